/*
 * Tests the collections list for two users. User 2 gets twelve collections added through the API.
 * The first page shows ten, a load-more brings the other two, and a row tap opens the newest
 * article. User 1 starts with two collections on the server. Uncollecting both, including a
 * repeated tap on a row already being removed, ends on the empty view with its own message.
 */
package com.elvitro.tennews.ui.personal_page.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.ui.personal_page.Ui;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    private static Activity open() {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
    }

    @Test
    public void pagesByTheLastAidAndOpensTheArticle() {
        Host.login("13800000002");
        // Ui.post sends each add as the stored user, so the twelve collections belong to user 2.
        for (int aId = 1; aId <= 12; aId++) Ui.post("app/collect/add", "aId", "" + aId);
        Activity collections = open();
        RecyclerView list = collections.findViewById(R.id.rv_content);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Lets any second reply from the first load arrive before load-more, so it cannot disturb
        // the count.
        Ui.settle();
        ((SmartRefreshLayout) collections.findViewById(R.id.collect_refresh)).autoLoadmore();
        Host.waitFor(() -> list.getAdapter().getItemCount() > 10);
        Ui.settle();
        // 12 is the ten of page 1 plus the two left for the next page.
        assertEquals(12, list.getAdapter().getItemCount());
        Ui.row(list, 0).performClick();
        // Row 0 is aId 12, the last one added, so the list is newest first.
        assertEquals("12", shadowOf(collections).getNextStartedActivity().getStringExtra("aId"));
    }

    @Test
    public void uncollectingEveryRowLeavesTheEmptyView() {
        Host.login("13800000001");
        Activity collections = open();
        RecyclerView list = collections.findViewById(R.id.rv_content);
        // User 1 starts with two collections on the server.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Ui.settle();
        View uncollect = Ui.row(list, 0).findViewById(R.id.iv_uncollected);
        uncollect.performClick();
        Host.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // a second tap on the row being removed does nothing
        uncollect.performClick();
        Ui.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        // The deleted confirmation text appears after the first removal.
        Host.waitFor(() -> Host.screenText(collections).contains(collections.getString(R.string.deleted)));
        Ui.row(list, 0).findViewById(R.id.iv_uncollected).performClick();
        View empty = collections.findViewById(R.id.view_list_empty);
        Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The empty view shows the collections-specific message.
        assertEquals(collections.getString(R.string.empty_collections),
                ((TextView) collections.findViewById(R.id.empty_text)).getText().toString());
    }
}
