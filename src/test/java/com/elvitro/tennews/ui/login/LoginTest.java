/*
 * Drives the login screen in Robolectric, reaching it the way a logged-out user does: by tapping
 * the main feed's fab. The tests cover SMS code login, QQ and Weibo sign-in, and WeChat with no
 * app installed. For QQ and Weibo, the third-party answer is delivered through receiveResult in
 * place of the real auth screen. Outcomes are read from AppUtils.checkIsLogin, the stored user
 * bean, toasts, and whether LoginActivity finishes. The server from Host.server issues the SMS
 * code that a test types, so the code can only be read after it has been requested.
 */
package com.elvitro.tennews.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.common.qq.QQSDK;
import com.elvitro.tennews.ui.personal_page.Ui;
import com.elvitro.tennews.ui.personal_page.setting.SettingActivity;
import com.elvitro.tennews.utils.SpHelper;
import com.sina.weibo.sdk.web.WeiboSdkWebActivity;
import com.tencent.tauth.AuthActivity;
import com.tencent.tauth.Tencent;

import host.Host;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tenserver.TenServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The QQ session lives as long as the process; each test starts without one. */
    @Before
    public void endQqSession() {
        // If a QQ session were still valid, a tap on QQ would reuse it instead of starting the
        // auth screen, as the unbound-account test shows. The QQ tests here capture that auth
        // screen and would then find no started activity.
        QQSDK.getTencent().logout(RuntimeEnvironment.getApplication());
    }

    /** Opens the login screen as the main feed's fab does for a logged-out user. */
    private static Activity openLogin() {
        return openLogin(Host.launch());
    }

    /**
     * Takes the main activity as an argument so a test can go back to login from whatever screen a
     * logout starts.
     */
    private static Activity openLogin(Activity main) {
        main.findViewById(R.id.main_article_fab).performClick();
        // Robolectric records the fab's intent instead of running it. If the fab started nothing,
        // next is null and the following line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent has to be opened as a real activity before its views can be found.
        return Host.open(next);
    }

    /** Types a phone, taps get code and waits for the code panel. */
    private static View requestCode(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // The lookup is scoped to root_layout because the code panel has its own tv_get_code, the
        // resend button that is checked later.
        login.findViewById(R.id.root_layout).findViewById(R.id.tv_get_code).performClick();
        View codePanel = login.findViewById(R.id.code_root_layout);
        // The panel only becomes visible once the code request returns, so the test waits for it
        // instead of asserting at once.
        Host.waitFor(() -> codePanel.getVisibility() == View.VISIBLE);
        Host.idle(400);
        return codePanel;
    }

    @Test
    public void smsLoginStoresUserConnectsImAndCloses() {
        TenServer server = Host.server();
        Activity login = openLogin();
        View codePanel = requestCode(login, "13800000001");
        // A successful send hides the phone form as INVISIBLE, not GONE, while the code panel is
        // shown.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.root_layout).getVisibility());
        assertEquals("13800000001", ((TextView) codePanel.findViewById(R.id.tv_phone)).getText().toString());
        // The panel's own get-code button stays disabled right after a code is sent.
        assertFalse(codePanel.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) codePanel.findViewById(R.id.et_code)).setText(server.lastSmsCode("13800000001"));
        // Typing the full code is enough to log in, with no submit tap; success is seen as the
        // activity finishing.
        Host.waitFor(login::isFinishing);
        assertTrue(AppUtils.checkIsLogin());
        // Phone 13800000001 maps to uId 1 on this server, the same user that qqSignIn expects from
        // QQOPENID0001.
        assertEquals(1, SpHelper.getUserBean().getuId());
        // The IM connection finishes after the activity closes, so it is awaited rather than
        // asserted.
        Host.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    @Test
    public void illegalPhoneSendsNothingAndWrongCodeStaysLoggedOut() {
        TenServer server = Host.server();
        Activity login = openLogin();
        ((EditText) login.findViewById(R.id.et_phone)).setText("12345678901");
        // 12345678901 fails the phone check, so the error text shows and no code is requested.
        login.findViewById(R.id.root_layout).findViewById(R.id.tv_get_code).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_phone_error).getVisibility());
        // Idling first gives a request time to reach the server if one had been sent, so the null
        // check that follows means something.
        Host.idle(500);
        assertNull(server.lastSmsCode("12345678901"));

        View codePanel = requestCode(login, "13800000002");
        // Picks a code that is sure to differ from the issued one. If the server sent 000000 the
        // test types 111111, otherwise it types 000000.
        String wrong = server.lastSmsCode("13800000002").equals("000000") ? "111111" : "000000";
        ((EditText) codePanel.findViewById(R.id.et_code)).setText(wrong);
        // The screen shows the wrong-code text, and the user stays logged out on an open login
        // screen.
        Host.waitFor(() -> Host.screenText(login).contains("验证码错误"));
        assertFalse(AppUtils.checkIsLogin());
        assertFalse(login.isFinishing());
    }

    /** Taps QQ on the login screen and answers the QQ sign-in screen with the bound user's openid. */
    private static void qqSignIn(Activity login) {
        // ll_other_layout is tapped before any social icon in every test here.
        login.findViewById(R.id.ll_other_layout).performClick();
        login.findViewById(R.id.iv_QQ).performClick();
        // The captured auth intent is answered directly. The JSON response carries openid
        // QQOPENID0001, which the server has bound to uId 1.
        ShadowActivity.IntentForResult auth = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(auth.intent, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE,
                "{\"openid\":\"QQOPENID0001\",\"access_token\":\"t\",\"expires_in\":7776000}"));
        Host.waitFor(login::isFinishing);
        assertTrue(AppUtils.checkIsLogin());
        assertEquals(1, SpHelper.getUserBean().getuId());
    }

    @Test
    public void qqSignInLogsTheBoundUserInAgainAfterLogout() {
        qqSignIn(openLogin());

        // Settings is opened directly, because logging out there is how the session ends.
        Activity setting = Host.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Taps the log-out row and confirms the dialog that follows.
        Ui.tap(setting, "退出登录");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(setting::isFinishing);
        assertFalse(AppUtils.checkIsLogin());
        // Settings starts a new screen on logout; it is opened and used as the main feed for a
        // second sign-in with the same openid, which must give uId 1 again.
        qqSignIn(openLogin(Host.open(shadowOf(setting).getNextStartedActivity())));
    }

    @Test
    public void anUnboundQqAccountCanBeTriedAgain() {
        Activity login = openLogin();
        login.findViewById(R.id.ll_other_layout).performClick();
        login.findViewById(R.id.iv_QQ).performClick();
        ShadowActivity.IntentForResult auth = shadowOf(login).getNextStartedActivityForResult();
        // QQOPENID9999 has no user on the server, so the login is refused with the not-bound
        // toast.
        shadowOf(login).receiveResult(auth.intent, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE,
                "{\"openid\":\"QQOPENID9999\",\"access_token\":\"t\",\"expires_in\":7776000}"));
        Host.waitFor(() -> "未绑定".equals(ShadowToast.getTextOfLatestToast()));
        // the QQ session is still valid: a second tap asks again with its openid and the spinner ends
        int toasts = ShadowToast.shownToastCount();
        // The toast count is taken just before this tap, so the wait below needs a new toast and
        // is not satisfied by the old one.
        login.findViewById(R.id.iv_QQ).performClick();
        Host.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("未绑定", ShadowToast.getTextOfLatestToast());
        // The progress dialog opened for the retry has to be dismissed once the not-bound answer
        // arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unboundWeiboIsSaidAndNoWeChatApp() {
        Activity login = openLogin();
        login.findViewById(R.id.ll_other_layout).performClick();
        // No WeChat app exists in the test environment, so the tap only shows the not-installed
        // toast.
        login.findViewById(R.id.iv_weChat).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.iv_WeiBo).performClick();
        ShadowActivity.IntentForResult auth = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(WeiboSdkWebActivity.class.getName(), auth.intent.getComponent().getClassName());
        // The Weibo screen's result carries uid 5999999999, which has no bound user.
        shadowOf(login).receiveResult(auth.intent, Activity.RESULT_OK, new Intent()
                .putExtra(WeiboSdkWebActivity.EXTRA_UID, "5999999999"));
        Host.waitFor(() -> "未绑定".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused Weibo login the user is still logged out and the screen stays open.
        assertFalse(AppUtils.checkIsLogin());
        assertFalse(login.isFinishing());
    }
}
