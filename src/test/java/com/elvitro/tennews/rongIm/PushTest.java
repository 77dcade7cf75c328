/*
 * connect and pushReply are shared helpers, also used by PushForegroundTest. connect logs in,
 * opens MainActivity, waits for the IM connection, and then fakes the process importance that
 * ActivityManager reports. pushReply delivers a type-100 reply and waits for its stored row. The
 * test then checks the stored fields, the per-user database file, the red dot, and that the
 * notification opens MessageActivity.
 */
package com.elvitro.tennews.rongIm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.elvitro.tennews.R;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.ui.main_page.MainActivity;
import com.elvitro.tennews.ui.personal_page.PersonalPageActivity;
import com.elvitro.tennews.ui.personal_page.message.MessageActivity;

import host.Host;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reply pushed over IM while the app is in the background: stored unread, the dot, a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Connects IM the way the app does at start (MainActivity) and sets the app's process importance. */
    static void connect(Application app, int importance) {
        Host.login("13800000001");
        Host.open(new Intent(app, MainActivity.class));
        // Waits until the client reports CONNECTED, so deliveries made afterwards go to a
        // connected session.
        Host.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // Registers a single process entry for this package and pid. Its importance is set after
        // connecting, so it is the value in effect when a push arrives.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        info.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }

    static void pushReply() {
        TextMessage text = TextMessage.obtain("");
        // The extra carries type 100 and a data object with aId 25, acId 7 and the comment text,
        // which the test reads back from the stored row.
        text.setExtra("{\"type\":100,\"data\":{\"aId\":25,\"acId\":7,\"comment\":\"说得好\","
                + "\"createdate\":1500000000000,\"headUrl\":\"http://ten.example/h.png\",\"nickName\":\"小明\"}}");
        assertTrue(RongIMClient.deliver(Message.obtain(text)));
        // The size must be exactly 1, so a reply stored twice would keep this wait from
        // succeeding.
        Host.waitFor(() -> DataSupport.where("messageStatus = ?", "2").find(LocalPushBean.class).size() == 1);
    }

    @Test
    public void backgroundPushIsStoredDottedAndNotified() {
        Application app = RuntimeEnvironment.getApplication();
        connect(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        PersonalPageActivity personal = (PersonalPageActivity) Host.open(new Intent(app, PersonalPageActivity.class));
        View dot = personal.findViewById(R.id.push_noty_view);
        // The dot must start hidden so that its later visibility can only come from the push.
        assertEquals(View.GONE, dot.getVisibility());

        pushReply();
        LocalPushBean row = DataSupport.where("type = ?", "100").find(LocalPushBean.class).get(0);
        assertEquals(7, row.getAcId());
        assertEquals("说得好", row.getComment());
        // the row is in the logged-in user's own store
        assertTrue(app.getDatabasePath("1pushBean.db").exists());
        // The dot updates asynchronously after the row is saved, hence the wait rather than a
        // direct assertion.
        Host.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification notification = shadowOf(nm).getNotification(0);
        assertEquals("说得好", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Takes the intent saved inside the notification's PendingIntent; opening it must land on
        // MessageActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(Host.open(open) instanceof MessageActivity);
    }
}
