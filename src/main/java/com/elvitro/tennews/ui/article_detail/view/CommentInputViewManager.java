/*
 * Runs the comment bar under an article, switching between a collapsed bar and an input row and
 * keeping a separate draft for each reply target. The global layout listener measures the soft
 * keyboard height. When the keyboard appears it calls openComment, and when it disappears it calls
 * closeComment. Click handlers and startComment only set the target (isDefault/currentComment) and
 * open or close the keyboard. The panel change itself therefore follows later from the layout
 * callback. Sending clears the draft and hands the text to onSendListener.
 */
package com.elvitro.tennews.ui.article_detail.view;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.ui.login.view.BaseViewManager;
import com.elvitro.tennews.utils.SoftKeyBordUtils;
import com.elvitro.tennews.utils.SpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论输入框view管理类
 */
public class CommentInputViewManager extends BaseViewManager {
    @BindView(R.id.article_comment_edit)
    TextView mCommentEdit;
    @BindView(R.id.fl_comment_layout)
    FrameLayout mFlComment;
    @BindView(R.id.tv_comment_comment)
    TextView mCommentCount;
    @BindView(R.id.article_collect_img)
    ImageView mCollectImg;
    @BindView(R.id.rl_show)
    RelativeLayout rl_show;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.iv_send)
    ImageView mSend;
    @BindView(R.id.et_comment)
    EditText mComment;
    @BindView(R.id.v_empty)
    View v_empty;

    /**
     * Mirror of the input's current text, updated on every change and written into saveComment
     * when the panel closes.
     */
    private String comment;

    /**
     * Comment being replied to; it is only consulted while isDefault is false.
     */
    private ArticleDetailBean.DataBean.CommentBean currentComment = null;

    /**
     * Drafts keyed by the replied-to comment's fromUid, or by defaultCommentId for a comment on
     * the article itself.
     */
    Map<Integer, String> saveComment = new HashMap<>();
    private int defaultCommentId = -1;

    /**
     * True for a comment on the article, false for a reply to currentComment.
     */
    boolean isDefault = true;

    com.elvitro.tennews.ui.dialogue.view.CommentInputViewManager.OnSendListener onSendListener;

    public CommentInputViewManager(BaseActivity context, View view) {
        super(context, view);
    }

    public void setOnSendListener(com.elvitro.tennews.ui.dialogue.view.CommentInputViewManager.OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    @Override
    public void initUI() {
        // Starting state: the collapsed bar is visible, and the input row and the overlay behind
        // it are hidden.
        v_empty.setVisibility(View.GONE);
        ll_input.setVisibility(View.GONE);
        rl_show.setVisibility(View.VISIBLE);
        v_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay only hides the keyboard; the layout listener then sees a
                // zero height and closes the panel.
                SoftKeyBordUtils.closeSoftInput(context);
            }
        });
    }

    /**
     * Chooses the hint and restores the saved draft for the active target before showing the input
     * row. For example, replying to a user with fromUid 7 reloads saveComment.get(7).
     */
    private void openComment() {
        if (!isDefault) {
            if (currentComment != null) {
                mComment.setHint("@" + currentComment.getNickName());
                mComment.setText(saveComment.get(currentComment.getFromUid()));
            }
        } else {
            mComment.setHint(context.getString(R.string.replay_comment));
            mComment.setText(saveComment.get(defaultCommentId));
        }
        mComment.requestFocus();
        ll_input.setVisibility(View.VISIBLE);
        rl_show.setVisibility(View.GONE);
        v_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the current text under the active target's key and then empties the field, so the next
     * target starts clean.
     */
    private void closeComment() {
        v_empty.setVisibility(View.GONE);
        rl_show.setVisibility(View.VISIBLE);
        ll_input.setVisibility(View.GONE);
        if (isDefault) {
            saveComment.put(defaultCommentId, comment);
        } else {
            saveComment.put(currentComment.getFromUid(), comment);
        }
        mComment.setText("");
    }

    /**
     * Keyboard height is the root height minus the visible frame's bottom minus the navigation
     * bar. For example, 1920 − 1200 − 120 gives 600. The result is 0 when nothing covers the
     * window.
     */
    public int getKeyBordHeight() {
        Rect r = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = context.getWindow().getDecorView().getRootView().getHeight();
        return screenHeight - r.bottom - SoftKeyBordUtils.getSoftButtonsBarHeight(context);
    }

    public boolean isCommentShow() {
        return ll_input.getVisibility() == View.VISIBLE;
    }

    /**
     * Only selects the reply target and raises the keyboard; openComment runs once the layout
     * listener detects the keyboard.
     */
    public void startComment(ArticleDetailBean.DataBean.CommentBean commentBean) {
        currentComment = commentBean;
        isDefault = false;
        mComment.requestFocus();
        SoftKeyBordUtils.openSoftInput(context, mComment);

    }

    @Override
    public void initListener() {
        mComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps comment in sync and enables Send only for non-empty text.
                comment = charSequence.toString();
                if (TextUtils.isEmpty(charSequence.toString())) {
                    mSend.setEnabled(false);
                } else {
                    mSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftKeyBordUtils.closeSoftInput(context);
            }
        });
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftKeyBordUtils.closeSoftInput(context);
                // Replying to one's own comment is refused with a toast and returns early, so the
                // draft and the input are left as they are.
                int uId = SpHelper.getUserBean().getuId();

                int fromUid = defaultCommentId;
                if (!isDefault && currentComment != null) {
                    fromUid = currentComment.getFromUid();
                    if (uId == fromUid) {
                        Toast.makeText(AppUtils.getContext(), "不能评论自己哦！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // With comment set to null, the closeComment triggered by the keyboard hiding
                // stores null for this key instead of the sent text.
                comment = null;
                if (isDefault) {
                    saveComment.remove(fromUid);
                } else {
                    saveComment.remove(fromUid);
                }
                if (onSendListener != null) {
                    if (isDefault) {

                        // A null first argument tells the listener the text is a comment on the
                        // article rather than a reply.
                        onSendListener.onSend(null, mComment.getText().toString());
                    } else {
                        onSendListener.onSend(currentComment, mComment.getText().toString());
                    }
                }

            }
        });

        mComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only a height of exactly 0 counts as hidden. The visibility checks stop repeated
                // layout passes from opening or closing the panel more than once.
                int keyBordHeight = getKeyBordHeight();
                if (keyBordHeight == 0) {
                    if (isCommentShow()) {
                        closeComment();
                    }
                } else {
                    if (!isCommentShow()) {
                        openComment();
                    }
                }
            }
        });

        mCommentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the collapsed field always switches back to commenting on the article,
                // whatever the previous reply target was.
                isDefault = true;
                mComment.requestFocus();
                SoftKeyBordUtils.openSoftInput(context, mComment);
            }
        });

    }
}
