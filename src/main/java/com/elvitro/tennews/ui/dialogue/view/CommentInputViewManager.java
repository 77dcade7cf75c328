/*
 * Runs the reply bar under a comment dialog. It opens and closes with the soft keyboard, keeps an
 * unsent draft for each reply target, and hands sends and cancels to listeners. A global layout
 * listener measures the keyboard height on every layout pass. A nonzero height calls openComment,
 * which shows the send/cancel row and lifts the parent by that height. Zero calls closeComment,
 * which saves the draft and resets the bar. startComment aims the reply at a given comment, and a
 * tap on the hint line aims it at the default comment. setDefaultComment or startComment must run
 * before the keyboard opens, because openComment reads currentComment's nickname for the hint.
 */
package com.elvitro.tennews.ui.dialogue.view;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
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

public class CommentInputViewManager extends BaseViewManager {
    @BindView(R.id.rl_process_btn)
    RelativeLayout mProcessBtn;
    @BindView(R.id.tv_cancel)
    TextView mCancel;
    @BindView(R.id.iv_send)
    ImageView mSend;
    @BindView(R.id.et_comment)
    EditText mComment;
    @BindView(R.id.tv_hit)
    TextView mHit;
    @BindView(R.id.v_empty)
    View v_empty;
    /**
     * The comment the next send replies to and whose nickname fills the hint; a null value makes
     * openComment and the send click throw.
     */
    private ArticleDetailBean.DataBean.CommentBean currentComment = null;
    private ArticleDetailBean.DataBean.CommentBean defaultComment = null;//一直保留默认评论
    OnCancelListener onCancelListener;
    OnSendListener onSendListener;
    private String comment;
    /**
     * Drafts keyed by the replied-to comment's fromUid, or by defaultCommentId when replying to
     * the default comment.
     */
    Map<Integer, String> saveComment = new HashMap<>();
    /**
     * Sentinel key under which the default comment's draft is stored.
     */
    private int defaultCommentId = -1;
    //当前评论框是不是默认值 作者id
    boolean isDefault = true;

    //表示全局键盘高度
    int keyBordHeight;

    public CommentInputViewManager(BaseActivity context, View parent) {
        super(context, parent);
    }

    /**
     * Setting isDefault to false makes drafts use this comment's fromUid as their key; opening the
     * keyboard triggers the layout listener, which then calls openComment.
     */
    public void startComment(ArticleDetailBean.DataBean.CommentBean commentBean) {
        currentComment = commentBean;
        isDefault = false;
        mComment.requestFocus();
        SoftKeyBordUtils.openSoftInput(context, mComment);
    }

    public void setDefaultComment(ArticleDetailBean.DataBean.CommentBean commentBean) {
        this.defaultComment = commentBean;
        this.currentComment = defaultComment;
    }

    public void openComment() {
        v_empty.setVisibility(View.VISIBLE);
        if (isDefault) {
            // With no saved draft the map returns null; setText also fires onTextChanged, which
            // refreshes comment and the send button state.
            mComment.setText(saveComment.get(defaultCommentId));
        } else {
            mComment.setText(saveComment.get(currentComment.getFromUid()));
        }

        // The parent's params are cast to RelativeLayout.LayoutParams, so the parent must sit
        // inside a RelativeLayout; the bottom margin equal to the keyboard height keeps the bar
        // above the keyboard.
        if (keyBordHeight != 0) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) parent
                    .getLayoutParams();
            param.setMargins(0, 0, 0, keyBordHeight);
            parent.setLayoutParams(param);
        }
        mComment.setHint("@" + currentComment.getNickName());
        mComment.requestFocus();
        mProcessBtn.setVisibility(View.VISIBLE);
        mHit.setVisibility(View.GONE);
    }

    public void closeComment() {
        v_empty.setVisibility(View.GONE);
        SoftKeyBordUtils.closeSoftInput(context);
        mHit.setVisibility(View.VISIBLE);
        mProcessBtn.setVisibility(View.GONE);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) parent
                .getLayoutParams();
        param.setMargins(0, 0, 0, 0);
        parent.setLayoutParams(param);

        // The draft is saved before setText("") below, because clearing the text fires
        // onTextChanged and overwrites comment with an empty string.
        if (isDefault) {
            saveComment.put(defaultCommentId, comment);
        } else {
            saveComment.put(currentComment.getFromUid(), comment);
        }

        mComment.setText("");
    }

    /**
     * 评论框是否显示
     */
    public boolean isCommentShow() {
        // The send/cancel row's visibility doubles as the open/closed flag that the layout
        // listener checks.
        return mProcessBtn.getVisibility() == View.VISIBLE;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * Subtracts the bottom of the visible window frame and the soft button bar from the root view
     * height; for example, a root of 1920, a visible bottom of 1100 and a 120 bar give 700, while
     * a visible bottom of 1800 gives 0, read as keyboard closed.
     */
    public int getKeyBordHeight() {
        Rect r = new Rect();
        //获取屏幕的可用的高度
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = context.getWindow().getDecorView().getRootView()
                .getHeight();
        //获取键盘的高度
        return screenHeight - r.bottom - SoftKeyBordUtils.getSoftButtonsBarHeight(context);
    }

    @Override
    public void initUI() {
        v_empty.setVisibility(View.GONE);
        mHit.setVisibility(View.VISIBLE);
        mProcessBtn.setVisibility(View.GONE);
        v_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyBordUtils.closeSoftInput(context);
            }
        });
    }

    @Override
    public void initListener() {
        /**
         * 键盘弹出 监听事件
         */

        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is kept in the field so openComment can apply it as a margin; the
                // visibility checks make repeated layout passes with the same state do nothing.
                keyBordHeight = getKeyBordHeight();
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
        };

        mComment.getViewTreeObserver()
                .addOnGlobalLayoutListener(onGlobalLayoutListener);


        //点击回复
        mHit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint line always replies to the default comment. Without one, currentComment
                // keeps its last value; with neither there is no one to reply to yet.
                if (defaultComment == null && currentComment == null) return;
                isDefault = true;
                mComment.requestFocus();
                SoftKeyBordUtils.openSoftInput(context, mComment);
                if (defaultComment != null) {
                    currentComment = defaultComment;
                } else {
                    new Exception("can find default cId!").printStackTrace();
                }

            }
        });

        // Mirrors the text into comment for closeComment to save, and enables send only for
        // non-empty text.
        mComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                comment = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    mSend.setEnabled(false);
                } else {
                    mSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the keyboard is hidden here; the bar itself closes when the next layout pass
        // measures a zero keyboard height.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                SoftKeyBordUtils.closeSoftInput(context);
            }
        });
        // The keyboard-driven close runs on a later layout pass, so nulling comment here makes
        // closeComment store no draft, while the text is still read below before it is cleared.
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyBordUtils.closeSoftInput(context);
                int uId = SpHelper.getUserBean().getuId();
                int fromUid = currentComment.getFromUid();
                // Replying to one's own comment shows a toast and keeps the draft and the text.
                if (uId == fromUid) {
                    Toast.makeText(AppUtils.getContext(), "不能评论自己哦！", Toast.LENGTH_SHORT).show();
                } else {
                    if (isDefault) {
                        saveComment.remove(defaultCommentId);
                    } else {
                        saveComment.remove(fromUid);
                    }
                    comment = null;
                    if (onSendListener != null && currentComment != null) {
                        onSendListener.onSend(currentComment
                                , mComment.getText()
                                .toString());
                    }
                }

            }
        });

    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Receives the comment being replied to and the typed text; it is only called when the user
     * ids differ.
     */
    public interface OnSendListener {
        void onSend(ArticleDetailBean.DataBean.CommentBean commentBean
                , String comment);
    }
}
