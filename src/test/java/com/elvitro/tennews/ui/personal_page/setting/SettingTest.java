/*
 * Robolectric tests of SettingActivity against the Host server replacement. One writes a 2048-byte
 * cache file and checks that the cache label reads 2KB on opening and 0B after the 清除缓存 step. It
 * then checks that the bind, terms and about rows start their screens. The other connects the Rong
 * IM client through MainActivity and confirms 退出登录. It then checks that the user is logged out,
 * disconnected and sent back to MainActivity, whose FAB then asks for LoginActivity.
 */
package com.elvitro.tennews.ui.personal_page.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.ui.main_page.MainActivity;
import com.elvitro.tennews.ui.personal_page.Ui;

import host.Host;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Host.open creates, starts and resumes the screen, so its views are ready for finds.
     */
    private static Activity open(Class<? extends Activity> screen) {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void cacheIsSizedAndClearedAndRowsOpenBindTermsAbout() throws Exception {
        Host.login("13800000001");
        // The file is written before opening because the label is checked straight away; 2048
        // bytes reads as 2KB, so sizes are shown in units of 1024.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.img").toPath(), new byte[2048]);
        Activity setting = open(SettingActivity.class);
        TextView cache = setting.findViewById(R.id.tv_app_cache);
        assertEquals("2KB", cache.getText().toString());
        Ui.tap(setting, "清除缓存");
        assertEquals("0B", cache.getText().toString());

        Ui.tap(setting, setting.getString(R.string.account_bind));
        Activity bind = Host.open(shadowOf(setting).getNextStartedActivity());
        assertTrue(Host.screenText(bind).contains(setting.getString(R.string.account_bind)));
        // the terms page is only asked for, never loaded here
        Ui.tap(setting, setting.getString(R.string.server_protocal));
        // getNextStartedActivity takes intents from a queue in start order, so each tap's intent
        // is read before the next tap.
        Intent terms = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8080/tennews_about.html", terms.getStringExtra("url"));
        Ui.tap(setting, setting.getString(R.string.about));
        Activity about = Host.open(shadowOf(setting).getNextStartedActivity());
        assertTrue(Host.screenText(about).contains(setting.getString(R.string.about)));
    }

    @Test
    public void logoutAfterConfirmLeavesTheAppLoggedOut() {
        Host.login("13800000001");
        Activity main = open(MainActivity.class);
        // Logout is checked against a live IM connection, so waitFor idles the main looper, for up
        // to 15 seconds, until the client reports CONNECTED.
        Host.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == ConnectionStatus.CONNECTED);
        Activity setting = open(SettingActivity.class);
        Ui.tap(setting, "退出登录");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout completes on later looper passes, so the checks below first wait for the screen
        // to finish.
        Host.waitFor(setting::isFinishing);
        assertFalse(AppUtils.checkIsLogin());
        assertEquals(ConnectionStatus.DISCONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_article_fab).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
