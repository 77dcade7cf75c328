/*
 * Tests MyCommentActivity with an ActivityController, so a test can pause and resume the screen to
 * trigger its reload. User 1 gets ten extra comments through the API on top of two it already has.
 * The list therefore shows ten, then twelve after load-more, and the oldest row opens either the
 * comment thread or the article. A stale token makes the server answer without data: load-more
 * keeps the shown rows, while the resume reload empties the list. A brand-new user sees the empty
 * view with the comments message.
 */
package com.elvitro.tennews.ui.personal_page.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.personal_page.Ui;
import com.elvitro.tennews.utils.SpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {

    @Test
    public void pagesByTheLastCommentAndOpensTheThreadOrTheArticle() {
        Host.login("13800000001");
        // Ten new comments, one per article 1 to 10, are added to the two user 1 already has.
        for (int aId = 1; aId <= 10; aId++) Ui.post("app/article/add", "aId", "" + aId, "comment", "评论" + aId);
        Host.server();
        // setup drives the activity through create, start and resume, so its first load starts
        // here.
        ActivityController<MyCommentActivity> controller = Robolectric.buildActivity(MyCommentActivity.class).setup();
        MyCommentActivity mine = controller.get();
        RecyclerView list = mine.findViewById(R.id.rv_content);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 10);
        Ui.settle();
        ((SmartRefreshLayout) mine.findViewById(R.id.collect_refresh)).autoLoadmore();
        Host.waitFor(() -> list.getAdapter().getItemCount() > 10);
        Ui.settle();
        // Twelve means page 1's ten plus the two older comments fetched by load-more.
        assertEquals(12, list.getAdapter().getItemCount());

        // the oldest: acId 2 on article 25
        Ui.row(list, 11).performClick();
        // A tap on the row itself opens the thread, carrying both aId and acId as string extras.
        Intent thread = shadowOf(mine).getNextStartedActivity();
        assertEquals("25", thread.getStringExtra("aId"));
        assertEquals("2", thread.getStringExtra("acId"));
        // ll_article inside the same row opens the article detail instead of the thread.
        Ui.row(list, 11).findViewById(R.id.ll_article).performClick();
        Intent article = shadowOf(mine).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("25", article.getStringExtra("aId"));

        // coming back shows page 1 again, not appended
        controller.pause().resume();
        // Waits for the count to change away from 12 before checking the reloaded size.
        Host.waitFor(() -> list.getAdapter().getItemCount() != 12);
        Ui.settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsGetsNoList() {
        Host.login("13800000001");
        Host.server();
        ActivityController<MyCommentActivity> controller = Robolectric.buildActivity(MyCommentActivity.class).setup();
        MyCommentActivity mine = controller.get();
        RecyclerView list = mine.findViewById(R.id.rv_content);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        Ui.settle();
        int shown = list.getAdapter().getItemCount();
        // the server answers "login needed" with no data: load more keeps the list, a refresh empties it
        LoginBean.DataBean user = SpHelper.getUserBean();
        // The stored token is replaced by one the server does not know.
        user.setToken("stale");
        SpHelper.setUserBean(user);
        ((SmartRefreshLayout) mine.findViewById(R.id.collect_refresh)).autoLoadmore();
        Ui.settle();
        // The failed load-more leaves the rows already shown untouched.
        assertEquals(shown, list.getAdapter().getItemCount());
        // Resuming reloads from page 1, and that failed reload empties the list.
        controller.pause().resume();
        View empty = mine.findViewById(R.id.view_list_empty);
        Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewUserSeesTheEmptyView() {
        // Phone 13900000000 is a user with no comments, so the first load is empty.
        Host.login("13900000000");
        Host.server();
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        View empty = mine.findViewById(R.id.view_list_empty);
        Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The empty view shows the comments-specific message.
        assertEquals(mine.getString(R.string.empty_comment), ((TextView) mine.findViewById(R.id.empty_text)).getText().toString());
    }
}
