/*
 * Robolectric test of MessageActivity. After Host.login it saves three unread LocalPushBean rows
 * and opens the screen. It then checks that opening marks the rows read, that the tab fragments
 * keyed "100" and "101" list two rows and one row, that a long-press followed by the popup's first
 * item deletes a row from both list and database, and that a tap starts DialogListActivity with
 * string aId and acId extras.
 */
package com.elvitro.tennews.ui.personal_page.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.ui.dialogue.DialogListActivity;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Status 2 counts as unread here. Call this only after Host.login, which switches LitePal to
     * the user's own pushBean database; rows saved earlier land in another database.
     */
    private static void push(int type, int aId, int acId, String comment) {
        LocalPushBean bean = new LocalPushBean();
        bean.setMessageStatus(2);
        bean.setType(type);
        bean.setAId(aId);
        bean.setAcId(acId);
        bean.setComment(comment);
        bean.setNickName("小明");
        bean.setCreatedate(1500000000000L);
        bean.save();
    }

    /**
     * Lays the matching fragment's list out at 1080×1920 because RecyclerView makes view holders
     * only during layout; before that, findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView list(MessageActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_content);
                rv.measure(0, 0);
                rv.layout(0, 0, 1080, 1920);
                return rv;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_message_content);
    }

    private static String text(RecyclerView rv, int position, int id) {
        TextView view = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return view.getText().toString();
    }

    @Test
    public void messagesListMarkReadDeleteAndOpenThread() {
        Host.login("13800000001");
        push(100, 25, 1, "旧回复");
        push(101, 24, 5, "");
        push(100, 23, 9, "新回复");
        MessageActivity activity = (MessageActivity) Host.open(
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        // opening marks every message read
        assertEquals(0, DataSupport.where("messageStatus = ?", "2").find(LocalPushBean.class).size());
        // All three rows remain, now with status 1, so opening updates the status rather than
        // deleting rows.
        assertEquals(3, DataSupport.where("messageStatus = ?", "1").find(LocalPushBean.class).size());

        RecyclerView replies = list(activity, "100");
        assertEquals(2, replies.getAdapter().getItemCount());
        // The reply saved last (acId 9) comes first, though all rows share one date.
        assertEquals("新回复", text(replies, 0, R.id.tv_other_comment));
        RecyclerView lits = list(activity, "101");
        assertEquals(1, lits.getAdapter().getItemCount());
        assertEquals("点亮了你的评论", text(lits, 0, R.id.tv_push_type_hint));

        // long-press the newest reply, then "delete" in the menu
        row(replies, 0).performLongClick();
        // The popup is found through the application's shadow as the latest one shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.title_popup_listview);
        // The menu's list fills only on a later looper pass; waitFor idles the main looper until
        // it does.
        Host.waitFor(() -> items.getChildCount() > 0);
        items.getChildAt(0).performClick();
        assertEquals(1, replies.getAdapter().getItemCount());
        // The deleted row is gone from the database, not only from the adapter.
        assertTrue(DataSupport.where("acId = ?", "9").find(LocalPushBean.class).isEmpty());

        // a tap opens the comment thread
        replies.layout(0, 0, 1080, 1920);
        row(replies, 0).performClick();
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogListActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("25", thread.getStringExtra("aId"));
        assertEquals("1", thread.getStringExtra("acId"));
    }
}
