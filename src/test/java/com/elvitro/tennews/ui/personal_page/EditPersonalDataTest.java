/*
 * Tests EditPersonalDataActivity for a logged-in user, judging each result from the user bean
 * stored in SpHelper. The first test covers back with unsaved changes, which asks before dropping
 * them, and then saving a nickname alone. The second test picks an avatar through
 * PictureSelectorActivity. Saving that avatar fails while the server's upload token lifetime is 0
 * and succeeds once it is an hour.
 */
package com.elvitro.tennews.ui.personal_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.utils.SpHelper;
import com.luck.picture.lib.PictureSelectorActivity;

import host.Host;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditPersonalDataTest {

    private static Activity openEdit() {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), EditPersonalDataActivity.class));
    }

    @Test
    public void backAsksBeforeDroppingChangesAndANicknameAloneIsSaved() {
        // User 13800000002 is stored with nickname Alice and avatar u2.png, as the asserts below
        // show.
        Host.login("13800000002");
        Activity edit = openEdit();
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Dropped");
        // A full back press needs both the down and the up event.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(edit.isFinishing());
        // The positive button drops the edit and closes the screen, so the stored nickname is
        // still Alice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(edit::isFinishing);
        assertEquals("Alice", SpHelper.getUserBean().getNickName());

        Activity again = openEdit();
        ((EditText) again.findViewById(R.id.edit_name)).setText(" Alice B ");
        // The nickname is typed with surrounding spaces, and it is saved trimmed.
        Ui.tap(again, again.getString(R.string.save));
        Host.waitFor(again::isFinishing);
        assertEquals("Alice B", SpHelper.getUserBean().getNickName());
        // headUrl "" keeps the avatar
        assertEquals("http://ten.example/img/u2.png", SpHelper.getUserBean().getHeadUrl());
        assertEquals(again.getString(R.string.update_user_info), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedAvatarIsRefusedWithAnExpiredTokenThenUploadedAndSaved() throws Exception {
        Host.login("13800000001");
        Activity edit = openEdit();
        // Tapping the avatar starts the picker; its intent is kept so the result can be delivered
        // against it.
        edit.findViewById(R.id.iv_head_pic).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        File dir = new File(edit.getCacheDir(), "Pictures");
        dir.mkdirs();
        // Writes a single 64x48 PNG into cache/Pictures. EXTRA_DIRECTORY then points the picker at
        // that folder, so it lists exactly this image.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "me.png"));
        Activity picker = Host.open(new Intent(pick).putExtra(PictureSelectorActivity.EXTRA_DIRECTORY, dir.getPath()));
        ViewGroup content = picker.findViewById(android.R.id.content);
        // The image list is found by position, as the second child of the content root's first
        // child.
        ListView images = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        images.performItemClick(null, 0, 0);
        // Hands the picker's result back to the edit screen as the answer to the pick intent.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // With a token lifetime of 0 the upload is refused: the server-error text shows, the
        // screen stays open and the old avatar u1.png is kept.
        Host.server().uploadTokenMillis = 0;
        Ui.tap(edit, edit.getString(R.string.save));
        Host.waitFor(() -> Host.screenText(edit).contains("服务器出错"));
        assertFalse(edit.isFinishing());
        assertEquals("http://ten.example/img/u1.png", SpHelper.getUserBean().getHeadUrl());

        // 3600_000 ms is one hour. The same save now uploads the image, and the stored URL points
        // under /file/.
        Host.server().uploadTokenMillis = 3600_000;
        Ui.tap(edit, edit.getString(R.string.save));
        Host.waitFor(edit::isFinishing);
        assertTrue(SpHelper.getUserBean().getHeadUrl().startsWith("http://ten.example/file/"));
    }
}
