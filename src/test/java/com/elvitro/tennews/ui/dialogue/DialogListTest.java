/*
 * Tests DialogListActivity opened the way toDialogList does it with a null bean: the intent it
 * starts on the application is captured and opened through Host. reply() taps tv_hit, fills the
 * input, and taps send. The tests cover a new reply showing directly under the head comment, a
 * long press opening no keyboard, a refused reply shown as a toast and not added, replying to
 * oneself refused, and a deleted thread closing and removing only its own push rows.
 */
package com.elvitro.tennews.ui.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.personal_page.Ui;
import com.elvitro.tennews.utils.SpHelper;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogListTest {

    /** Opens the thread as Messages and My comments do (no bean). */
    private static Activity open(String aId, String acId) {
        Application app = RuntimeEnvironment.getApplication();
        DialogListActivity.toDialogList(app, null, aId, acId);
        // The shadow records the intent toDialogList started, and Host opens that same intent.
        return Host.open(shadowOf(app).getNextStartedActivity());
    }

    private static void reply(Activity a, String text) {
        // Taps tv_hit before typing, as a user would to open the input.
        a.findViewById(R.id.tv_hit).performClick();
        ((EditText) a.findViewById(R.id.et_comment)).setText(text);
        a.findViewById(R.id.iv_send).performClick();
    }

    @Test
    public void replyToTheHeadShowsFirst() {
        Host.login("13800000004");
        Activity a = open("25", "1");
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        Host.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        // head comment in the header, its replies below
        assertTrue(Host.screenText(a).contains("纸媒会少，但好新闻不会消失。"));
        // The row count before replying, used to show that exactly one row is added and that none
        // is added after the refused reply.
        int rows = rv.getAdapter().getItemCount();
        // a long press on a reply opens the menu only, not the reply input as well
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        Ui.longPress(rv.getLayoutManager().findViewByPosition(1));
        assertFalse(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        reply(a, "换个地方看新闻");
        Host.waitFor(() -> rv.getAdapter().getItemCount() == rows + 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Position 0 is the head comment's header, so the newest reply sits at position 1.
        TextView first = rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_comment);
        assertEquals("换个地方看新闻", first.getText().toString());
        // a reply the server refuses (a session it no longer knows) is said, not added
        LoginBean.DataBean user = SpHelper.getUserBean();
        // A token the server no longer knows, stored where the app reads the session.
        user.setToken("stale");
        SpHelper.setUserBean(user);
        reply(a, "再说一句");
        Host.waitFor(() -> "需要登陆，不能请求该资源".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(rows + 1, rv.getAdapter().getItemCount());
    }

    @Test
    public void replyingToOneselfIsRefused() {
        Host.login("13800000002");   // Alice wrote the head comment of thread 1
        Activity a = open("25", "1");
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        Host.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        reply(a, "自说自话");
        // Checked right after the click with no wait, so the refusal happens before any request is
        // made.
        assertEquals("不能评论自己哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeletedThreadClosesAndDropsItsPushRows() {
        Host.login("13800000001");
        // Two push rows for article 25: acId 99 names a thread the server no longer has, and acId
        // 1 names an existing one.
        for (int acId : new int[]{99, 1}) {
            LocalPushBean push = new LocalPushBean();
            push.setAId(25);
            push.setAcId(acId);
            push.save();
        }
        Activity a = open("25", "99");
        // The screen closes itself once the server reports the thread as gone.
        Host.waitFor(a::isFinishing);
        assertEquals("该评论已被删除", ShadowToast.getTextOfLatestToast());
        // Only the rows of the deleted thread are removed; the row for thread 1 survives.
        assertEquals(0, DataSupport.where("acId=?", "99").find(LocalPushBean.class).size());
        assertEquals(1, DataSupport.where("acId=?", "1").find(LocalPushBean.class).size());
    }
}
