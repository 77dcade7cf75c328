package com.elvitro.tennews.ui.main_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.elvitro.tennews.R;

import host.Host;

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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the newest served article comes first
        assertTrue(Host.screenText(main).contains("十年后的新闻"));
    }
}
