package com.elvitro.tennews.rongIm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushForegroundTest {

    @Test
    public void foregroundPushIsStoredWithoutNotification() {
        Application app = RuntimeEnvironment.getApplication();
        PushTest.connect(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        PushTest.pushReply();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }
}
