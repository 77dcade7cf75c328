/*
 * Checks the main feed against what the server serves: the first page, load-more and refresh
 * paging, the read counter, a failed load with its retry, and which screen the fab and date button
 * open, depending on login. Rows only exist as views after the RecyclerView is measured and laid
 * out, so tests call show before reading row text through Host.screenText. The counts 11 and 22
 * reflect that each page adds ten articles plus one read-circle row.
 */
package com.elvitro.tennews.ui.main_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.ui.datebrowse.DateBrowseActivity;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.ui.personal_page.PersonalPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import host.Host;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFeedTest {

    @Test
    public void startShowsTheServedFeed() {
        Activity main = Host.launch();
        assertTrue(main instanceof MainActivity);
        RecyclerView list = main.findViewById(R.id.main_article_list);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // a page of 10 articles and its "read x/y" circle row
        assertEquals(11, list.getAdapter().getItemCount());
        // Measuring with 0 specs is unconstrained; the layout pass that follows binds rows so
        // their text can be searched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the newest served article comes first
        assertTrue(Host.screenText(main).contains("十年后的新闻"));
    }

    @Test
    public void loadMoreRefreshAndTheReadCircle() {
        Activity main = Host.launch();
        RecyclerView list = main.findViewById(R.id.main_article_list);
        SmartRefreshLayout refresh = main.findViewById(R.id.main_refresh);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // the next page goes on after the last article shown (aId 16)
        refresh.autoLoadmore();
        // 22 is two pages of ten articles, each followed by its own circle row.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 22);
        // Position 11 is the first row of the second page, which holds the title being checked.
        show(list, 11);
        assertTrue(Host.screenText(main).contains("菜市场的新生意"));
        // tapping the first article opens it; opening it twice counts one read
        show(list, 0);
        for (int i = 0; i < 2; i++) {
            // Row 0 is the newest article, aId 25. The second pass reopens it to show that repeats
            // are not counted.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("25", detail.getStringExtra("aId"));
            Host.open(detail);
            Host.idle(100);
        }
        // a refresh after a load-more starts over from page 1
        refresh.autoRefresh();
        // Waits for both the count and the end of refreshing so the reset page is fully shown
        // before it is laid out.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 11 && !refresh.isRefreshing());
        // Position 10 is page 1's circle row, placed after its ten articles.
        show(list, 10);
        assertTrue(Host.screenText(main).contains("已读 1/10"));
    }

    @Test
    public void failedLoadShowsTheEmptyViewAndATapRetries() throws Exception {
        Activity main = Host.launch();
        RecyclerView list = main.findViewById(R.id.main_article_list);
        View empty = main.findViewById(R.id.ll_empty_view);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 11);
        String port = System.getProperty("https.proxyPort");
        // The socket is closed when the try block ends, so the port it held now refuses
        // connections and the next load fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        ((SmartRefreshLayout) main.findViewById(R.id.main_refresh)).autoLoadmore();
        Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(Host.screenText(main).contains("网络不给力，点击重试"));
        // While the empty view shows, the refresh layout is hidden entirely.
        assertEquals(View.GONE, main.findViewById(R.id.main_refresh).getVisibility());
        // The saved value is restored before the retry so the retry can reach the server again.
        System.setProperty("https.proxyPort", port);
        // the retry loads page 1 afresh
        empty.performClick();
        Host.waitFor(() -> empty.getVisibility() == View.GONE);
        // The retry yields one fresh page of 11, not the 22 that a successful load-more would have
        // given.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void fabAndDateButtonOpenTheirScreens() {
        Activity main = Host.launch();
        Host.waitFor(() -> ((RecyclerView) main.findViewById(R.id.main_article_list)).getAdapter().getItemCount() == 11);
        main.findViewById(R.id.main_article_fab).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        main.findViewById(R.id.date_progress).performClick();
        assertEquals(DateBrowseActivity.class.getName(), next(main));
        Host.login("13800000001");
        main.findViewById(R.id.main_article_fab).performClick();
        // Gives the logged-in fab path time to start its activity before the next one is read.
        Host.idle(600);
        assertEquals(PersonalPageActivity.class.getName(), next(main));
    }

    private static String next(Activity activity) {
        Host.idle(100);
        // Throws if nothing was started, which fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lays the list out with the given row at the top. */
    private static void show(RecyclerView list, int position) {
        // scrollToPosition only records the target. The measure and layout that follow use exact
        // phone-sized specs so the rows around it are bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
