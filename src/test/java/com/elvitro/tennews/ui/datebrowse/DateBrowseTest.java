/*
 * One Robolectric test driving DateBrowseActivity against the fake server. It checks that articles
 * are grouped into rows of ten, each headed by its first article's date, that load-more appends a
 * row, and that refresh goes back to the first page. It also checks that tapping an article in a
 * nested row starts ArticleDetailActivity with its aId, but not while that row's adapter has
 * changes waiting for layout. layout() forces a 1080×1920 measure and layout so view holders exist
 * before they are looked up.
 */
package com.elvitro.tennews.ui.datebrowse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import host.Host;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateBrowseTest {

    @Test
    public void dayRowsPageRefreshAndOpen() {
        Host.server();
        Activity browse = Host.open(new Intent(RuntimeEnvironment.getApplication(), DateBrowseActivity.class));
        RecyclerView days = browse.findViewById(R.id.date_browse_recycler_view);
        SmartRefreshLayout refresh = browse.findViewById(R.id.date_browse_refresh);
        // 20 articles in rows of 10, each row titled with the day of its first article (aId 25, 15)
        Host.waitFor(() -> days.getAdapter().getItemCount() == 2);
        layout(days);
        String text = Host.screenText(browse);
        assertTrue(text.contains(day(1767643200000L)) && text.contains(day(1767470400000L)));
        assertTrue(text.contains("十年后的新闻"));
        // the next page goes on after the last article (aId 6): 5 left, one more row
        refresh.autoLoadmore();
        Host.waitFor(() -> days.getAdapter().getItemCount() == 3);
        refresh.autoRefresh();
        // Refresh resets to the two first-page rows, and the refresh state must be cleared too.
        Host.waitFor(() -> days.getAdapter().getItemCount() == 2 && !refresh.isRefreshing());
        // tapping an article of a row opens it
        layout(days);
        // Outer position 1 is the second day row, whose inner RecyclerView lists its articles.
        RecyclerView row = days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_datebrowse_view);
        View article = row.findViewHolderForAdapterPosition(0).itemView;
        // a tap while the row's data was just swapped and waits for layout opens nothing
        row.getAdapter().notifyDataSetChanged();
        article.performClick();
        // The tap is ignored, so no activity start is recorded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A new layout applies the pending change, after which the same position accepts taps.
        layout(days);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // aId is passed as a String extra.
        assertEquals("15", detail.getStringExtra("aId"));
    }

    private static String day(long time) {
        return new SimpleDateFormat("MM月dd日").format(new Date(time));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
