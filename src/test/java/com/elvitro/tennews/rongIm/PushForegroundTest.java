/*
 * A Robolectric test showing that IM pushes received while the process is marked foreground are
 * still handled but raise no notification. It reuses PushTest's connect and pushReply helpers.
 */
package com.elvitro.tennews.rongIm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushForegroundTest {

    @Test
    public void foregroundPushIsStoredWithoutNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the process as foreground, which is the condition that should suppress the
        // notification.
        PushTest.connect(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // messages whose extra is not JSON or has no data are dropped, and later ones still arrive
        for (String extra : new String[]{"not json", "{\"type\":100}"}) {
            TextMessage text = TextMessage.obtain("");
            text.setExtra(extra);
            // Each malformed message must still be accepted by deliver, and the valid reply sent
            // afterwards must still be stored.
            assertTrue(RongIMClient.deliver(Message.obtain(text)));
        }
        // pushReply waits until the reply row is stored, so the notification count below is
        // checked after the push was handled.
        PushTest.pushReply();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }
}
