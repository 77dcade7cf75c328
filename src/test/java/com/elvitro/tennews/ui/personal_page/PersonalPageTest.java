/*
 * Opens the personal page from the main feed's fab as a logged-in user. It checks that the
 * server's profile overwrites the stored one, that the support and oppose counts come from the
 * server, and that a saved LocalPushBean with messageStatus 2 shows the message dot. It then taps
 * each row and checks the class of the activity it starts.
 */
package com.elvitro.tennews.ui.personal_page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.main_page.MainActivity;
import com.elvitro.tennews.utils.SpHelper;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    @Test
    public void fabOpensProfileCountsUnreadDotAndLinks() {
        LoginBean.DataBean user = Host.login("13800000001");
        // A different local nickname is stored so the later check proves the server's name
        // replaced it.
        user.setNickName("旧名字");
        SpHelper.setUserBean(user);
        LocalPushBean push = new LocalPushBean();
        push.setMessageStatus(2);
        push.save();
        // MainActivity is opened directly with an explicit intent, not through Host.launch.
        Activity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.main_article_fab).performClick();
        // The personal page is read only after this wait, as in MainFeedTest's logged-in fab
        // check.
        Host.idle(600);
        Activity page = Host.open(shadowOf(main).getNextStartedActivity());
        TextView name = page.findViewById(R.id.personal_page_name);
        TextView support = page.findViewById(R.id.tv_support_number);
        Host.waitFor(() -> name.getText().toString().equals("小明") && support.getText().toString().equals("2"));
        // the server's profile replaces the stored one
        assertEquals("小明", SpHelper.getUserBean().getNickName());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_oppose_number)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.push_noty_view).getVisibility());

        // rows and screens are parallel arrays: the text at index i must start the activity at the
        // same index. The messages row is matched by its literal text.
        String[] rows = {page.getString(R.string.support), page.getString(R.string.Against), page.getString(R.string.my_comment),
                page.getString(R.string.collection), "消息", page.getString(R.string.setting), page.getString(R.string.edit)};
        String[] screens = {"support_against.VoteListActivity", "support_against.VoteListActivity", "comment.MyCommentActivity",
                "collect.CollectionActivity", "message.MessageActivity", "setting.SettingActivity", "EditPersonalDataActivity"};
        for (int i = 0; i < rows.length; i++) {
            Ui.tap(page, rows[i]);
            assertEquals("com.elvitro.tennews.ui.personal_page." + screens[i],
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
