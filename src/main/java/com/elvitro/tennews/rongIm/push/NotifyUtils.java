/*
 * Posts system notifications through one cached NotificationManager, in two forms: a custom
 * RemoteViews layout whose icon view is filled in later with a circle-cropped image loaded by
 * Glide, and a plain platform-builder notification with no custom layout. The overloads taking an
 * Activity class build a PendingIntent that opens that activity and delegate to the matching
 * PendingIntent overload. Every post uses notification id 0, so a new notification replaces the
 * one already shown. The manager is looked up on the first call of either PendingIntent overload
 * and reused afterwards.
 */
package com.elvitro.tennews.rongIm.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.elvitro.tennews.R;
import com.elvitro.tennews.common.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;

public class NotifyUtils {
    /**
     * Shared by all overloads; null until the first notify call fills it.
     */
    private static NotificationManager manager;

    /**
     * headString is passed straight to Glide's load as the image source for the icon view.
     */
    public static void notify(String title, String message, String headString, PendingIntent intent) {
        if (manager == null) {
            manager = (NotificationManager) AppUtils.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        RemoteViews rv = new RemoteViews(AppUtils.getContext().getPackageName(), R.layout.remoteview_notification);
        rv.setTextViewText(R.id.remoteview_notification_content, message);
        rv.setTextViewText(R.id.remoteview_notification_title, title);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppUtils.getContext());
        builder.setCustomContentView(rv)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.logo_shitiao)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(intent);
        Notification notification = builder.build();
        // The target redraws the icon view in rv and re-posts the notification under id 0, the
        // same id as manager.notify below, so it updates the shown notification rather than
        // adding a second one.
        NotificationTarget notificationTarget = new NotificationTarget(AppUtils.getContext(), R.id.remoteview_notification_icon, rv, notification, 0);
        // Glide's into() must be called on the main thread, so the load is posted to the main
        // looper, which lets this method be called from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(AppUtils.getContext())
                        .asBitmap()
                        .load(headString)
                        .apply(new RequestOptions().circleCrop())
                        .into(notificationTarget);
            }
        });
        // Posts the notification at once with the icon view not yet filled; when the image loads,
        // the target re-posts it with the picture.
        manager.notify(0, notification);
    }

    public static void notify(String title, String message, PendingIntent intent) {
        if (manager == null) {
            manager = (NotificationManager) AppUtils.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Uses the platform Notification.Builder, so this form shows the standard layout with the
        // small icon and text only.
        Notification notification = new Notification.Builder(AppUtils.getContext())
                .setAutoCancel(true)
                .setTicker(title)
                .setSmallIcon(R.mipmap.logo_shitiao)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(intent)
                .build();
        manager.notify(0, notification);
    }

    public static void notify(String title, String message, String headString, Class<? extends Activity> activity) {
        Intent intent = new Intent(AppUtils.getContext(), activity);
        // With request code 0 and FLAG_CANCEL_CURRENT, a matching PendingIntent that already
        // exists is cancelled and replaced, so the tap opens the freshly built intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppUtils.getContext(),
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notify(title, message, headString, pendingIntent);
    }

    public static void notify(String title, String message, Class<? extends Activity> activity) {
        Intent intent = new Intent(AppUtils.getContext(), activity);
        PendingIntent pendingIntent = PendingIntent.getActivity(AppUtils.getContext(),
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notify(title, message, pendingIntent);
    }
}
