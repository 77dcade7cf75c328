/*
 * Robolectric tests of ArticleDetailActivity against the fake server from Host.server(), with
 * users logged in by phone number through Host.login. open() starts the screen for an aId and
 * waits until the title has text. The helpers read TextViews, the collect icon's source resource,
 * the next started activity, and the comment lists. comments() forces a 1080×4000 measure and
 * layout so the RecyclerView has its rows as children, and row() relies on that. Several tests
 * reopen an article to show that a change was stored on the server, not only drawn on the screen.
 */
package com.elvitro.tennews.ui.article_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.ui.personal_page.Ui;
import com.facebook.drawee.view.SimpleDraweeView;

import host.Host;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    @Test
    public void showsTheArticleVotesAndComments() {
        Host.login("13800000001");
        Activity a = open("25");
        assertTrue(Host.screenText(a).contains("十年后的新闻"));
        assertTrue(((SimpleDraweeView) a.findViewById(R.id.iv_zoom)).hasController());
        assertEquals("http://ten.example/content/25.html", shadowOf((WebView) a.findViewById(R.id.article_web)).getLastLoadedUrl());
        // The comment counter shown in the toolbar.
        assertEquals("5", text(a, R.id.tv_comment_comment));
        // The not-collected icon, since this user has not collected article 25.
        assertEquals(R.drawable.toolbar_icon_mark_nor, icon(a));
        // user 1 voted for "会": 25+1 of 90+2 votes
        assertEquals(View.GONE, a.findViewById(R.id.tv_hit).getVisibility());
        // Trace: 26 / 92 ≈ 28.3%, shown as 28, and 66 / 92 ≈ 71.7%, shown as 72.
        assertEquals("会 28% 不会 72%", text(a, R.id.tv_support_text) + " " + text(a, R.id.tv_support_vote)
                + " " + text(a, R.id.tv_against_text) + " " + text(a, R.id.tv_against_vote));
        // hot: the lit comments, most lit first; new: newest first
        assertEquals(Arrays.asList("纸媒会少，但好新闻不会消失。", "I only read headlines now."), comments(a, R.id.rv_hot_comment));
        assertEquals(Arrays.asList("Short videos are the news for many people.", "I only read headlines now.",
                "纸媒会少，但好新闻不会消失。"), comments(a, R.id.rv_new_comment));
    }

    @Test
    public void loggedOutVoteCollectAndCommentGoToLogin() {
        Activity a = open("22");
        // The vote prompt stays visible when no one is logged in.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hit).getVisibility());
        a.findViewById(R.id.bomb_support).performClick();
        // getNextStartedActivity removes the intent it returns, so each of the three checks sees
        // only the start caused by its own click.
        assertEquals(LoginActivity.class.getName(), next(a));
        a.findViewById(R.id.article_collect_img).performClick();
        assertEquals(LoginActivity.class.getName(), next(a));
        send(a, "hello");
        assertEquals(LoginActivity.class.getName(), next(a));
    }

    @Test
    public void voteShowsTheShares() {
        Host.login("13800000003");
        Activity a = open("21");
        a.findViewById(R.id.bomb_against).performClick();
        // The prompt's disappearance signals that the vote was recorded.
        Host.waitFor(() -> a.findViewById(R.id.tv_hit).getVisibility() == View.GONE);
        // 57 for, 63+1 against
        assertEquals("47% 53%", text(a, R.id.tv_support_vote) + " " + text(a, R.id.tv_against_vote));
    }

    @Test
    public void collectAndUncollect() {
        Host.login("13800000003");
        Activity a = open("21");
        a.findViewById(R.id.article_collect_img).performClick();
        Host.waitFor(() -> icon(a) == R.drawable.toolbar_icon_mark_pre);
        // A fresh screen must show the collected icon, proving the state came from the server.
        Activity again = open("21");
        assertEquals(R.drawable.toolbar_icon_mark_pre, icon(again));
        again.findViewById(R.id.article_collect_img).performClick();
        Host.waitFor(() -> icon(again) == R.drawable.toolbar_icon_mark_nor);
        assertEquals(R.drawable.toolbar_icon_mark_nor, icon(open("21")));
    }

    @Test
    public void commentsGoOnTopAndDeletingRemovesExactlyThatRow() {
        Host.login("13800000003");
        Activity a = open("20");
        for (String s : new String[]{"一", "二", "三"}) {
            // The count is taken before each send and the loop waits for exactly one more row, so
            // the three comments are created in a known order.
            int n = comments(a, R.id.rv_new_comment).size();
            send(a, s);
            Host.waitFor(() -> comments(a, R.id.rv_new_comment).size() == n + 1);
        }
        // Newest first: the last one sent is on top.
        assertEquals(Arrays.asList("三", "二", "一"), comments(a, R.id.rv_new_comment));
        // Row 1 is "二", the middle one, so the deletion can be told apart from removing the top or
        // bottom row.
        row(a, R.id.rv_new_comment, 1).performLongClick();
        menu(a, "删除");
        Host.waitFor(() -> comments(a, R.id.rv_new_comment).size() == 2);
        assertEquals(Arrays.asList("三", "一"), comments(a, R.id.rv_new_comment));
        // A fresh screen shows the same two rows, so the deletion reached the server.
        assertEquals(Arrays.asList("三", "一"), comments(open("20"), R.id.rv_new_comment));
    }

    @Test
    public void replyCopyAndReportAnothersComment() {
        Host.login("13800000003");
        Activity a = open("23");
        assertEquals("1", text(a, R.id.tv_comment_comment));
        // tapping another's comment aims the input at it
        row(a, R.id.rv_new_comment, 0).performClick();
        send(a, "我也是");
        // The loading dialog closing marks the end of the reply request.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A reopened screen counts the reply among the article's comments.
        assertEquals("2", text(open("23"), R.id.tv_comment_comment));
        // a long press opens the menu only, not the reply input as well
        Ui.longPress(row(a, R.id.rv_new_comment, 0));
        assertFalse(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        menu(a, "复制");
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the comment's own text on the clipboard.
        assertEquals("抢票太难了。", clip.getPrimaryClip().getItemAt(0).getText().toString());
        row(a, R.id.rv_new_comment, 0).performLongClick();
        menu(a, "举报");
        // The expected toast text includes its trailing space.
        Host.waitFor(() -> "举报成功 ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedLoadEndsTheSpinner() throws Exception {
        // The proxy port in effect after Host.server() is saved. It is then replaced by a port
        // that was bound and immediately closed by the try-with-resources, so nothing listens
        // there and the load fails.
        Host.server();
        String port = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Host.open(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                    .putExtra("aId", "23").putExtra("updatedate", 1767643200000L));
            // The test passes only if the loading dialog closes despite the failed request.
            Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally so later tests reach the fake server again.
            System.setProperty("https.proxyPort", port);
        }
    }

    @Test
    public void lightAndUnlightAComment() {
        Host.login("13800000003");
        Activity a = open("24");
        // tv_amount on the first row is that comment's light count.
        assertEquals("2", amount(a));
        row(a, R.id.rv_new_comment, 0).findViewById(R.id.rl_lamp).performClick();
        Host.waitFor(() -> "3".equals(amount(a)));
        Host.idle(3000);
        Activity again = open("24");
        // The reopened screen keeps the count of 3, so lighting was stored on the server.
        assertEquals("3", amount(again));
        row(again, R.id.rv_new_comment, 0).findViewById(R.id.rl_lamp).performClick();
        Host.waitFor(() -> "2".equals(amount(again)));
        assertEquals("2", amount(open("24")));
    }

    private static Activity open(String aId) {
        Host.server();
        Activity a = Host.open(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("aId", aId).putExtra("updatedate", 1767643200000L));
        // A non-empty title is used as the sign that the article has loaded.
        Host.waitFor(() -> text(a, R.id.tv_article_title).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a) {
        // The shadow records which resource id the drawable was created from, which identifies the
        // icon without comparing bitmaps.
        return shadowOf(((ImageView) a.findViewById(R.id.article_collect_img)).getDrawable()).getCreatedFromResId();
    }

    private static String next(Activity a) {
        // Gives the click's startActivity time to be recorded. If nothing was started,
        // getNextStartedActivity returns null and the chained call fails the test.
        Host.idle(100);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Types into the bottom input and taps send. */
    private static void send(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_comment)).setText(text);
        a.findViewById(R.id.iv_send).performClick();
    }

    private static String amount(Activity a) {
        return ((TextView) row(a, R.id.rv_new_comment, 0).findViewById(R.id.tv_amount)).getText().toString();
    }

    private static View row(Activity a, int list, int position) {
        // comments() is called only for its measure and layout side effect. With nothing scrolled,
        // child index equals adapter position.
        comments(a, list);
        return ((RecyclerView) a.findViewById(list)).getChildAt(position);
    }

    /** The comment texts a list shows, top to bottom. */
    private static List<String> comments(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // Exact specs fix the list at 1080×4000 px, so every row these tests use is laid out as a
        // child.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_comment)).getText().toString());
        }
        return texts;
    }

    /** Taps an entry of the long-press menu shown over the screen. */
    private static void menu(Activity a, String item) {
        Host.idle(100);
        // Popup windows are attached through the window manager, so each root view is searched for
        // the menu's list.
        ShadowWindowManagerImpl windows = Shadow.extract(a.getWindowManager());
        for (View root : windows.getViews()) {
            ListView menu = root.findViewById(R.id.title_popup_listview);
            for (int i = 0; menu != null && i < menu.getCount(); i++) {
                if (item.equals(menu.getItemAtPosition(i))) {
                    // Builds the entry's view through the adapter and clicks that view, so the
                    // click listener the adapter attaches is what runs.
                    menu.getAdapter().getView(i, null, menu).performClick();
                    return;
                }
            }
        }
        // Reached only when no attached window shows that entry.
        throw new AssertionError("no menu entry " + item);
    }
}
