/*
 * Robolectric tests of VoteListActivity, whose ViewPager holds two fragments, each with a
 * SmartRefreshLayout around an rv_content list. The first checks the tab titles and that the pager
 * opens on the second tab. It also checks that a load-more grows the first list from 10 to 12
 * rows, and that tapping the last row starts a screen with aId "1". The second makes a refresh
 * fail by sending HTTPS to a closed port. The third expects the empty view and its text on both
 * tabs.
 */
package com.elvitro.tennews.ui.personal_page.support_against;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.personal_page.Ui;
import com.elvitro.tennews.ui.personal_page.support_against.adapter.VotePageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import host.Host;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoteListTest {

    private static Activity open() {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), VoteListActivity.class));
    }

    private static View tab(Activity votes, int i) {
        ViewPager pager = votes.findViewById(R.id.vp_content);
        return ((VotePageAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void tabsPageByTheLastAidAndOpenTheArticle() {
        Host.login("13800000001");
        // Ten posts to app/article/support, with aId 1 to 10 and vote 1, come before opening, and
        // the first list is then expected to hold ten rows.
        for (int aId = 1; aId <= 10; aId++) Ui.post("app/article/support", "aId", "" + aId, "vote", "1");
        Activity votes = open();
        TabLayout tabs = votes.findViewById(R.id.tl_tab);
        assertEquals(votes.getString(R.string.support), tabs.getTabAt(0).getText());
        assertEquals(votes.getString(R.string.Against), tabs.getTabAt(1).getText());
        ViewPager pager = votes.findViewById(R.id.vp_content);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView support = tab(votes, 0).findViewById(R.id.rv_content);
        RecyclerView against = tab(votes, 1).findViewById(R.id.rv_content);
        // Both lists fill from background replies, so the test waits for the counts instead of
        // asserting at once.
        Host.waitFor(() -> support.getAdapter().getItemCount() == 10 && against.getAdapter().getItemCount() == 1);
        Ui.settle();
        ((SmartRefreshLayout) tab(votes, 0).findViewById(R.id.fragment_refresh)).autoLoadmore();
        // The stub's autoLoadmore, called just before, posts its listener call to the message
        // queue; this wait idles the looper so that call and the reply that follows both run.
        Host.waitFor(() -> support.getAdapter().getItemCount() > 10);
        Ui.settle();
        assertEquals(12, support.getAdapter().getItemCount());

        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        Ui.row(support, 11).performClick();
        assertEquals("1", shadowOf(votes).getNextStartedActivity().getStringExtra("aId"));
    }

    @Test
    public void aFailedRefreshEndsTheRefresh() throws Exception {
        Host.login("13800000001");
        Activity votes = open();
        RecyclerView against = tab(votes, 1).findViewById(R.id.rv_content);
        Host.waitFor(() -> against.getAdapter().getItemCount() == 1);
        Ui.settle();
        // Keeps the old port, then binds and releases a free port so that nothing listens on it;
        // requests routed through that proxy are refused and the refresh fails.
        String port = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        SmartRefreshLayout refresh = tab(votes, 1).findViewById(R.id.fragment_refresh);
        try {
            refresh.autoRefresh();
            // This passes only if the fragment ends the refresh on failure as well.
            Host.waitFor(() -> !refresh.isRefreshing());
        } finally {
            // The port is restored in finally so later requests in the JVM reach the server
            // replacement again.
            System.setProperty("https.proxyPort", port);
        }
        assertEquals(1, against.getAdapter().getItemCount());
    }

    @Test
    public void noVotesShowTheEmptyView() {
        Host.login("13800000004");
        Activity votes = open();
        for (int i = 0; i < 2; i++) {
            View empty = tab(votes, i).findViewById(R.id.view_list_empty);
            Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(votes.getString(R.string.empty_vote), ((TextView) empty.findViewById(R.id.empty_text)).getText().toString());
        }
    }
}
