/*
 * Shows one comment thread: a header view holding the main comment, a list of its replies under
 * it, and an input bar for posting new replies. toDialogList passes the main comment through the
 * static mainComment field and the two ids as Intent extras; initData reads the ids, and each
 * onResume reloads the thread from mDialogPresenter when acId is not empty. Taps, long presses and
 * sends go to one of five injected presenters, and each presenter calls back into the matching
 * on...Result method. Those methods close the loading dialog and edit commentList, mainComment or
 * the header. The presenters are attached in initUi and detached in onDestroy.
 */
package com.elvitro.tennews.ui.dialogue;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.ui.dialogue.adapter.CommentListAdapter;
import com.elvitro.tennews.ui.dialogue.bean.AddCommentBean;
import com.elvitro.tennews.ui.dialogue.bean.CommentLightBean;
import com.elvitro.tennews.ui.dialogue.bean.CommentListBean;
import com.elvitro.tennews.ui.dialogue.bean.DelCommentBean;
import com.elvitro.tennews.ui.dialogue.contract.AddCommentContract;
import com.elvitro.tennews.ui.dialogue.contract.AddCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightContract;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;
import com.elvitro.tennews.ui.dialogue.contract.DelCommentContract;
import com.elvitro.tennews.ui.dialogue.contract.DelCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.DialogContract;
import com.elvitro.tennews.ui.dialogue.contract.DialogPresenter;
import com.elvitro.tennews.ui.dialogue.contract.ReportContract;
import com.elvitro.tennews.ui.dialogue.contract.ReportPresenter;
import com.elvitro.tennews.ui.dialogue.view.CommentInputViewManager;
import com.elvitro.tennews.ui.dialogue.view.DialogHeadViewManager;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.utils.LoadingDialog;
import com.elvitro.tennews.utils.LogUtils;
import com.elvitro.tennews.utils.SoftKeyBordUtils;
import com.elvitro.tennews.utils.SpHelper;
import com.elvitro.tennews.utils.popupwindow.TitleMenuPopup;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.elvitro.tennews.widget.adapter.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

/**
 * 通知 列表
 * 随记 评论详情
 */
public class DialogListActivity extends BaseActivity implements DialogContract.View, AddCommentContract.View, CommentLightContract.View
        , ReportContract.View , DelCommentContract.View {

    /**
     * One presenter per server request, all set by setupActivityComponent; each can call back into
     * this activity only after initUi attaches it.
     */
    @Inject
    DialogPresenter mDialogPresenter;
    @Inject
    AddCommentPresenter mAddCommentPresenter;    //评论
    @Inject
    CommentLightPresenter mCommentLightPresenter;  //打call请求

    @Inject
    ReportPresenter mReportPresenter;   //举报请求

    @Inject
    DelCommentPresenter mDelCommentPresenter;

    @BindView(R.id.dialog_list_head)
    HeadPublicLayout mHeadPublicLayout;
    @BindView(R.id.rv_comment)
    RecyclerView mCommentRv;
    @BindView(R.id.rl_comment_input_layout)
    View mInputLayout;


    /**
     * Both managers are built in initData, and initListener registers listeners on them, so
     * initListener depends on initData having run first.
     */
    DialogHeadViewManager dialogHeadViewManager;
    CommentInputViewManager commentInputViewManager;

    CommentListAdapter mAdapter;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;

    /**
     * Static, so toDialogList can hand the bean over without putting it in the Intent; it is
     * shared by every instance and replaced by the first loaded item in onCommentList.
     */
    static ArticleDetailBean.DataBean.CommentBean mainComment;
    private String acId;
    private String aId;
    /**
     * 长按菜单
     */
    private TitleMenuPopup mTitleMenuPopup;
    /**
     * 长按菜单数据
     */
    private List<String> mTitleMenuList;
    /**
     * Nickname of the comment being answered, saved in onSend and copied into the toUserName of
     * the new reply in onAddCommentResult.
     */
    private String currentCommentUserName;

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_dialog_list);
        setTransparent(true, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the @Inject presenter fields, which stay null until this runs; onDestroy checks
        // each one for null before detaching it.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen; initData
     * later reads the two extras back under the same keys.
     */
    public static void toDialogList(Context context, ArticleDetailBean.DataBean.CommentBean mainComment, String aId, String acId) {
        Intent intent = new Intent(context, DialogListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DialogListActivity.mainComment = mainComment;
        intent.putExtra("aId", aId);
        intent.putExtra("acId", acId);
        context.startActivity(intent);
    }

    @Override
    protected void initUi() {
        mHeadPublicLayout.setButtonClickListener(this);
        mLoadingDialog = new LoadingDialog(this);
        // Attaching lets each presenter deliver results to the View methods below; detaching in
        // onDestroy stops callbacks after the screen is gone.
        mCommentLightPresenter.attachView(this);
        mAddCommentPresenter.attachView(this);
        mDialogPresenter.attachView(this);
        mDelCommentPresenter.attachView(this);
        mReportPresenter.attachView(this);
        mHeadPublicLayout.setHeadTitle(getString(R.string.comment_list));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialogPresenter != null) {
            mDialogPresenter.detachView();
        }
        if (mAddCommentPresenter != null) {
            mAddCommentPresenter.detachView();
        }
        if (mCommentLightPresenter != null) {
            mCommentLightPresenter.detachView();
        }
        if (mDelCommentPresenter != null) {
            mDelCommentPresenter.detachView();
        }
        if (mReportPresenter != null) {
            mReportPresenter.detachView();
        }
        SoftKeyBordUtils.fixInputMethodManagerLeak(this);

    }

    @Override
    protected void initData() {

        mAdapter = new CommentListAdapter(this);
        // The wrapper shows the head view as item 0, so a comment at mAdapter position p appears
        // at position p + 1.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);

        // A single vertical span makes the grid act as a one-column list.
        mCommentRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        commentInputViewManager = new CommentInputViewManager(this, mInputLayout);


        // The same inflated view becomes the list header and is filled by DialogHeadViewManager.
        View view = View.inflate(this, R.layout.view_dialog_list_head, null);
        headerAndFooterRecyclerViewAdapter.addHeaderView(view);

        dialogHeadViewManager = new DialogHeadViewManager(this, view);


        aId = getIntent().getStringExtra("aId");
        acId = getIntent().getStringExtra("acId");
        mCommentRv.setAdapter(headerAndFooterRecyclerViewAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload happens on every resume, the first one included, so the thread is fetched
        // again when the user comes back, for example from login; with an empty acId no request is
        // made.
        if (!TextUtils.isEmpty(acId)) {
            startLoading();
            mDialogPresenter.getCommentList(acId);
        }

    }

    @Override
    protected void initListener() {


        dialogHeadViewManager.setOnLampClickListener(new DialogHeadViewManager.OnLampClickListener() {
            @Override
            public void onLampClick(ArticleDetailBean.DataBean.CommentBean commentBean) {
                if (TextUtils.isEmpty(commentBean.getAcvote())) {  // = 未打call状态
                    if (AppUtils.checkIsLogin()) {
                        startLoading();
                        // The result arrives in onLightResult, which closes the loading dialog
                        // after the lamp animation.
                        mCommentLightPresenter.light(commentBean.getAcId() + "");
                    } else {
                        LoginActivity.toLogin(DialogListActivity.this);
                    }
                } else {
                    // An already lit lamp is cleared without a login check; onClearResult empties
                    // acvote, so the next tap takes the light branch again.
                    mCommentLightPresenter.clearLight(commentBean.getAcId() + "");
                }
            }
        });


        commentInputViewManager.setOnCancelListener(new CommentInputViewManager.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });

        commentInputViewManager.setOnSendListener(new CommentInputViewManager.OnSendListener() {
            @Override
            public void onSend(ArticleDetailBean.DataBean.CommentBean commentBean, String comment) {
                // Saved before the login check, so it is overwritten even when the user is sent to
                // log in.
                currentCommentUserName = commentBean.getNickName();   //当前评论人
                if (AppUtils.checkIsLogin()) {
                    startLoading();
                    // Sends the article id, the thread id, the uid of the comment being answered
                    // and the text; the new reply is added locally in onAddCommentResult.
                    mAddCommentPresenter.addComment(aId, acId + "", commentBean.getFromUid() + "", comment, mLoadingDialog);
                } else {
                    LoginActivity.toLogin(DialogListActivity.this);
                }
            }
        });

        mAdapter.setOnItemClickListener(new CommentListAdapter.OnItemClickListener() {
            @Override
            public void onClick(ArticleDetailBean.DataBean.CommentBean comment) {  //回复评论
                if (AppUtils.checkIsLogin()) {
                    int uId = SpHelper.getUserBean().getuId();  // 自己uid
                    int fromUid = comment.getFromUid();         //  评论人
                    if (uId == fromUid) {                       //  自己不能对自己评论
                        LogUtils.e("评论自己");
                    } else {
                        // Makes this comment the reply target of the input bar.
                        commentInputViewManager.startComment(comment);
                    }
                } else {
                    LoginActivity.toLogin(DialogListActivity.this);
                }
            }
        }).setOnLampClickListener(new CommentListAdapter.OnLampClickListener() {   //打call点击
            @Override
            public void onClick(int position, ArticleDetailBean.DataBean.CommentBean bean) {
                // The loading dialog opened here is closed in onLampFinish, the adapter's signal
                // that its own lamp handling is over.
                startLoading();
            }

            @Override
            public void onLampFinish() {
                stopLoading();
            }
        }).setOnItemLongClickListener(new CommentListAdapter.onItemLongClickListener() {   //长按事件
            @Override
            public void onLongClick(final int position, final ArticleDetailBean.DataBean.CommentBean commentBean, float rawX, float rawY) {
                // Kept for onDelCommentResult, which removes this entry from commentList; it is
                // the adapter position, without the header offset.
                currentPosition = position;
                final int uId = SpHelper.getUserBean().getuId();  // 自己uid
                final int fromUid = commentBean.getFromUid();         //  评论人
                if (uId == fromUid) {                       //  自己
                    // Menu order matches the switch below: index 0 is always copy, index 1 is
                    // delete for the user's own comment and report for anyone else's.
                    mTitleMenuList = new ArrayList<>();
                    mTitleMenuList.add(getString(R.string.copy));
                    mTitleMenuList.add(getString(R.string.delete));
                } else {                    //  别人
                    mTitleMenuList = new ArrayList<>();
                    mTitleMenuList.add(getString(R.string.copy));
                    mTitleMenuList.add(getString(R.string.report));
                }
                mTitleMenuPopup = new TitleMenuPopup(DialogListActivity.this, mTitleMenuList);
                // The row sits at adapter position + 1: the head view is item 0.
                View row = mCommentRv.getLayoutManager().findViewByPosition(position + 1);
                mTitleMenuPopup.showPopWindow(row, rawX, rawY);
                mTitleMenuPopup.updatePopWindow(row);
                mTitleMenuPopup.setMenuPopupClickListener(new TitleMenuPopup.OnMenuPopupClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // This position is the menu index and shadows the list position of the
                        // outer method.
                        switch (position) {
                            case 0:
                                AppUtils.clipBoard(DialogListActivity.this, commentBean.getComment());
                                showToast("复制成功");
                                break;
                            case 1:
                                // uId and fromUid were captured when the menu opened, so the
                                // action matches the menu that was shown.
                                if (uId == fromUid) {       //  自己         1:删除
                                    startLoading();
                                    mDelCommentPresenter.delComment(mLoadingDialog, commentBean.getAcId() + "");
                                } else {                    //  别人         1:举报
                                    startLoading();
                                    mReportPresenter.report(commentBean.getFromUid(), mLoadingDialog);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

            }
        });
    }

    /**
     * Adapter index of the last long-pressed comment; it stays 0 until a long press happens.
     */
    int currentPosition = 0;

    @Override
    public void showError(int code, String msg) {
        stopLoading();
        showToast(msg);
        // For code 10003 the locally stored push records for this aId and acId are deleted and the
        // screen closes; any other code only shows the message.
        if (code == 10003) {
            DataSupport.deleteAll(LocalPushBean.class, "aId=? and acId=?", aId + "", acId + "");
            finishThis();
        }
    }

    /**
     * The same list object handed to the adapter in onCommentList. It is null until the first list
     * arrives, and the add and delete results edit it in place, so those edits reach the screen
     * only while the adapter keeps this list.
     */
    List<ArticleDetailBean.DataBean.CommentBean> commentList = null;

    @Override
    public void onCommentList(CommentListBean dialogBean) {
        stopLoading();
        commentList = dialogBean.getData();
        mAdapter.setData(dialogBean.getData());
        // The first item is taken as the main comment: it moves into the header, becomes the
        // default reply target, and is removed from the list. Example: 4 items load, the header
        // shows item 0, and the list and the count show the other 3.
        if (dialogBean.getData() != null && !dialogBean.getData().isEmpty()) {
            mainComment = dialogBean.getData().get(0);
            dialogHeadViewManager.setData(mainComment);
            commentInputViewManager.setDefaultComment(mainComment);
            dialogBean.getData().remove(mainComment);
        }
        // Runs after the removal, so the count leaves out the main comment; a null list counts as
        // 0.
        dialogHeadViewManager.setCommentSize(dialogBean.getData() == null ? 0 : dialogBean.getData().size());

    }

    @Override
    public void onAddCommentResult(AddCommentBean addCommentBean) {
        stopLoading();
        SoftKeyBordUtils.closeSoftInput(this);
        //  添加评论成功
        ArticleDetailBean.DataBean.CommentBean commentBean = new ArticleDetailBean.DataBean.CommentBean();
        commentBean.setAcId(addCommentBean.getData().getAcId());
        commentBean.setAccreatedate(addCommentBean.getData().getAccreatedate());
        commentBean.setComment(addCommentBean.getData().getComment());
        commentBean.setFromUid(addCommentBean.getData().getFromUid());
        commentBean.setLight(addCommentBean.getData().getLight());
        commentBean.setToUid(addCommentBean.getData().getToUid());
        commentBean.setToUserName(currentCommentUserName);
        commentBean.setHeadUrl(SpHelper.getUserBean().getHeadUrl());
        commentBean.setNickName(SpHelper.getUserBean().getNickName());
        // Index 0 puts the new reply at the top of the list, just under the header.
        commentList.add(0, commentBean);
        mAdapter.notifyDataSetChanged();
        SoftKeyBordUtils.closeSoftInput(this);
    }

    @Override
    public void onLightResult(CommentLightBean commentLightBean) {
        stopLoading();
        // mainComment is updated only when the animation ends, and the listener then removes
        // itself so that later plays of the lamp do not count again.
        dialogHeadViewManager.getLamp().addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dialogHeadViewManager.getLamp().setProgress(1f);
                dialogHeadViewManager.setLamp(true);
                //   设置打call数 && 打call状态
                mainComment.setLight(mainComment.getLight() + 1);
                mainComment.setAcvote("1");
                dialogHeadViewManager.getLamp().removeAnimatorListener(this);
                stopLoading();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dialogHeadViewManager.getLamp().loop(false);
        dialogHeadViewManager.setAmountColor(true);
        // The shown count rises at once, while mainComment keeps the old value until the animation
        // ends. Example: light 5 shows 6 now, and mainComment becomes 6 on onAnimationEnd.
        dialogHeadViewManager.setLight(mainComment.getLight() + 1);
        dialogHeadViewManager.getLamp().playAnimation();

    }

    @Override
    public void onClearResult(CommentLightBean commentLightBean) {
        stopLoading();
        dialogHeadViewManager.setLamp(false);
        // Both the shown count and mainComment drop by one, for example from 6 to 5.
        dialogHeadViewManager.setLight(mainComment.getLight() - 1);
        dialogHeadViewManager.setAmountColor(false);
        mainComment.setLight(mainComment.getLight() - 1);
        mainComment.setAcvote("");
    }

    @Override
    public void onReportResult(NormalBean reportResult) {
        showToast("举报成功");
        stopLoading();
    }

    /**
     * 删除自己评论
     */
    @Override
    public void onDelCommentResult(DelCommentBean delCommentBean) {
        stopLoading();
        // Removes the entry at the index saved in onLongClick; the header is not part of
        // commentList.
        commentList.remove(currentPosition);
        mAdapter.notifyDataSetChanged();
        showToast("删除成功");
    }
}
