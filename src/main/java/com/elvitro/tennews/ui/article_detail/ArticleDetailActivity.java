/*
 * Shows one article: a zoomable header image, the title, the article body in a WebView, a
 * support/oppose vote with animated bubbles, a collect toggle, and two comment lists (hot and
 * latest). Callers launch it through toArticleDetail with an aId and updatedate. initData reads
 * these, asks ArticleDetailPresenter for the article and stores a local row for the aId. Results
 * come back through the five view contracts this class implements. showArticleInfo stores the data
 * in articleDetailBean and hands its two comment lists to the adapters, and later callbacks change
 * those same lists in place. The fields isCollect/cId, clickSide and currentPosition/currentType
 * carry a user's choice from the click to the matching result callback, and each vote is followed
 * by a full reload of the article.
 */
package com.elvitro.tennews.ui.article_detail;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.common.bean.NormalBean;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.ui.article_detail.bean.ArticleDetailBean;
import com.elvitro.tennews.ui.article_detail.contract.ArticleDetailContract;
import com.elvitro.tennews.ui.article_detail.contract.ArticleDetailPresenter;
import com.elvitro.tennews.ui.article_detail.view.CommentInputViewManager;
import com.elvitro.tennews.ui.dialogue.DialogListActivity;
import com.elvitro.tennews.ui.dialogue.adapter.CommentAdapter;
import com.elvitro.tennews.ui.dialogue.bean.AddCommentBean;
import com.elvitro.tennews.ui.dialogue.bean.DelCommentBean;
import com.elvitro.tennews.ui.dialogue.contract.AddCommentContract;
import com.elvitro.tennews.ui.dialogue.contract.AddCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.CommentLightPresenter;
import com.elvitro.tennews.ui.dialogue.contract.DelCommentContract;
import com.elvitro.tennews.ui.dialogue.contract.DelCommentPresenter;
import com.elvitro.tennews.ui.dialogue.contract.ReportContract;
import com.elvitro.tennews.ui.dialogue.contract.ReportPresenter;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.ui.main_page.bean.LocalArticleCountBean;
import com.elvitro.tennews.ui.personal_page.collect.CollectBean;
import com.elvitro.tennews.ui.personal_page.collect.CollectContract;
import com.elvitro.tennews.ui.personal_page.collect.CollectPresenter;
import com.elvitro.tennews.utils.DateUtils;
import com.elvitro.tennews.utils.ImageLoad;
import com.elvitro.tennews.utils.LoadingDialog;
import com.elvitro.tennews.utils.LogUtils;
import com.elvitro.tennews.utils.MathUtils;
import com.elvitro.tennews.utils.ScreenUtil;
import com.elvitro.tennews.utils.SoftKeyBordUtils;
import com.elvitro.tennews.utils.SpHelper;
import com.elvitro.tennews.utils.popupwindow.TitleMenuPopup;
import com.elvitro.tennews.widget.BombLayout;
import com.elvitro.tennews.widget.pulltozoomview.PullToZoomScrollViewEx;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

/**
 * Implements the view side of five presenter contracts, so each presenter's results are delivered
 * back into this one screen.
 */
public class ArticleDetailActivity extends BaseActivity implements ArticleDetailContract.View, AddCommentContract.View, CollectContract.View, DelCommentContract.View, ReportContract.View {

    /**
     * Loads the article (result in showArticleInfo) and sends votes (result in showSupportArticle,
     * which reloads the article).
     */
    @Inject
    ArticleDetailPresenter mArticleDetailPresenter;
    @BindView(R.id.article_detail_back_img)
    ImageButton mBackButton;
    /**
     * Hosts both inflated layouts built in initUi: the zoomable header and the scrolling content.
     * Views inside them are found with findViewById on those layouts rather than bound by
     * annotation.
     */
    @BindView(R.id.article_scrollview)
    PullToZoomScrollViewEx mZoomScrollView;
    @BindView(R.id.article_collect_img)
    ImageView mCollectImg;
    /**
     * Shows the comment count from the article data and is hidden when the count is zero.
     */
    @BindView(R.id.tv_comment_comment)
    TextView tv_comment_comment;

    @Inject
    AddCommentPresenter mAddCommentPresenter;
    @Inject
    CollectPresenter mCollectPresenter;
    @Inject
    DelCommentPresenter mDelCommentPresenter;
    @Inject
    ReportPresenter mReportPresenter;
    @Inject
    CommentLightPresenter mCommentLightPresenter;
    /**
     * When true, cId holds the server's collection id, which is needed to remove the collection
     * again. It is set by showArticleInfo and showCollectArticle and cleared by deleteCollect.
     */
    private boolean isCollect;
    private TitleMenuPopup mTitleMenuPopup;
    private List<String> mTitleMenuList;

    /**
     * mHotComment displays the article's recomment list through mHotAdapter; mNewComment displays
     * the comment list through mNewAdapter.
     */
    private RecyclerView mHotComment;
    private RecyclerView mNewComment;
    private CommentAdapter mHotAdapter;
    private CommentAdapter mNewAdapter;
    /**
     * Collection id sent to deleteCollect. deleteCollect does not reset it, and the next
     * successful collect overwrites it.
     */
    private String cId;
    private SimpleDraweeView mZoomArticleImg;
    private TextView mArticleTitle;
    private WebView mWebView;
    private WebSettings mWebSettings;
    private WebChrome mWebChrome;
    private LinearLayout ll_hot_Layout;
    private LinearLayout ll_new_Layout;
    private View v_comment_divider;
    private View ll_empty_layout;
    private TextView tv_hit;
    @BindView(R.id.ll_comment_layout)
    View CommentLayout;
    private TextView tv_support_text;
    private TextView tv_against_text;
    private TextView tvAgainstVote;
    private TextView tvSupportVote;
    /**
     * Copied from the article data on each showArticleInfo call and used for the vote percentages
     * and bubble heights.
     */
    private int supportCount;
    private int opposeCount;
    private BombLayout bomb_support;
    /**
     * Clickable vote bubbles. A click sends the vote, and the end of each bubble's animation may
     * start the matching Lottie icon.
     */
    private BombLayout bomb_against;
    private LottieAnimationView lot_support;
    private LottieAnimationView lot_grey_against;
    private LottieAnimationView lot_grey_support;
    private LottieAnimationView lot_against;
    /**
     * Frames holding the grey placeholder animations, shown until endGreyAnim hides them.
     */
    private FrameLayout fl_lot_grey_support;
    private FrameLayout fl_lot_grey_against;
    /**
     * Taken from the launch intent with a default of 0; used only to date the local
     * LocalArticleCountBean row.
     */
    private long updatedate;
    /**
     * Owns the comment input bar inside CommentLayout and reports each send through the listener
     * set in initListener.
     */
    CommentInputViewManager commentInputViewManager;
    ArticleDetailBean.DataBean articleDetailBean;
    /**
     * The same value is sent to the server as the vote string ("1" or "2") and checked in the
     * bubble animation-end callbacks.
     */
    int clickSide = 0; //0未点击，1点击支持，2点击反对
    private String aId;
    /**
     * Set by the long-click listeners before the popup opens, so onDelCommentResult knows which
     * list and which index to remove.
     */
    int currentPosition = 0;
    int currentType = 1;//1:recomend,2:comment

    /**
     * Supplies the layout for this screen and passes the zoom scroll view to setTransparent.
     */
    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_article_detail);
        setTransparent(false, mZoomScrollView);
    }

    /**
     * Starts the screen inside the caller's task. Both overloads put the two extras that initData
     * reads back.
     */
    public static void toArticleDetail(BaseActivity context, String aId, long updatedate) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("aId", aId);
        intent.putExtra("updatedate", updatedate);
        context.startActivity(intent);
    }

    /**
     * Used from a non-activity Context; Android requires FLAG_ACTIVITY_NEW_TASK when starting an
     * activity from such a context.
     */
    public static void toArticleDetail(Context context, String aId, long updatedate) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("aId", aId);
        intent.putExtra("updatedate", updatedate);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        // Attaching makes each presenter's callbacks reach this activity; onDestroy detaches them
        // again.
        mArticleDetailPresenter.attachView(this);
        mAddCommentPresenter.attachView(this);
        mCollectPresenter.attachView(this);
        mDelCommentPresenter.attachView(this);
        mReportPresenter.attachView(this);
        mLoadingDialog = new LoadingDialog(this);
        // Pushes the back button down by the status bar height, so it sits below the status bar
        // drawn over the header image.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBackButton.getLayoutParams();
        params.setMargins(0, ScreenUtil.getStatusBarHeight(), 0, 0);
        mBackButton.setLayoutParams(params);

        commentInputViewManager = new CommentInputViewManager(this, CommentLayout);
        // The header's size is set to screen width by width*11/16; for example, a width of 1080
        // gives a height of 11880/16, which integer division cuts to 742. The two layouts are
        // inflated without a parent and then handed to mZoomScrollView.
        final View zoomView = LayoutInflater.from(this).inflate(R.layout.article_detail_zoom_layout, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.article_detail_content, null, false);
        //设置放大的图片的高度
        mZoomScrollView.setHeaderViewSize(ScreenUtil.getScreenX(), (ScreenUtil.getScreenX()) * 11 / 16);
        mZoomScrollView.setZoomView(zoomView);
        mZoomScrollView.setScrollContentView(contentView);
        mZoomScrollView.setParallax(true);
        // These views live in the inflated content layout, so they are looked up on contentView
        // rather than on the activity.
        ll_hot_Layout = contentView.findViewById(R.id.ll_hot_layout);
        ll_new_Layout = contentView.findViewById(R.id.ll_new_layout);
        v_comment_divider = contentView.findViewById(R.id.v_comment_divider);
        ll_empty_layout = contentView.findViewById(R.id.ll_empty_layout);
        tv_hit = contentView.findViewById(R.id.tv_hit);
        // The header image lives in the zoom layout, so it is found on zoomView.
        mZoomArticleImg = zoomView.findViewById(R.id.iv_zoom);

        mArticleTitle = contentView.findViewById(R.id.tv_article_title);

        mWebView = contentView.findViewById(R.id.article_web);
        bomb_against = contentView.findViewById(R.id.bomb_against);
        bomb_support = contentView.findViewById(R.id.bomb_support);
        fl_lot_grey_against = contentView.findViewById(R.id.fl_lot_grey_against);
        fl_lot_grey_support = contentView.findViewById(R.id.fl_lot_grey_support);
        lot_against = contentView.findViewById(R.id.lot_against);
        lot_support = contentView.findViewById(R.id.lot_support);
        lot_grey_against = contentView.findViewById(R.id.lot_grey_against);
        lot_grey_support = contentView.findViewById(R.id.lot_grey_support);
        tvSupportVote = contentView.findViewById(R.id.tv_support_vote);
        tvAgainstVote = contentView.findViewById(R.id.tv_against_vote);

        tv_support_text = contentView.findViewById(R.id.tv_support_text);
        tv_against_text = contentView.findViewById(R.id.tv_against_text);


        mHotComment = contentView.findViewById(R.id.rv_hot_comment);
        mNewComment = contentView.findViewById(R.id.rv_new_comment);

    }


    @Override
    protected void initData() {
        // A missing updatedate extra falls back to 0.
        aId = getIntent().getStringExtra("aId");
        updatedate = getIntent().getLongExtra("updatedate",0);
        // The article request and the loading dialog start first; showArticleInfo later stops the
        // loading dialog and fills the adapters created below.
        mArticleDetailPresenter.getArticleInfo(aId);

        startLoading();

        // A one-column vertical staggered grid acts as a plain list.
        mHotComment.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mNewComment.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // With nested scrolling off, both lists move with the outer zoom scroll view instead of
        // scrolling on their own.
        mHotComment.setNestedScrollingEnabled(false);
        mNewComment.setNestedScrollingEnabled(false);

        mHotAdapter = new CommentAdapter(this);
        mNewAdapter = new CommentAdapter(this);
        mHotComment.setAdapter(mHotAdapter);
        mNewComment.setAdapter(mNewAdapter);

        // Queries LitePal for rows with this aId and saves a new row, dated from updatedate as
        // yyyy-MM-dd, only when none exists, so reopening the same article keeps a single row.
        List<LocalArticleCountBean> localList = DataSupport.where("aId = ?", "" + aId)
                .find(LocalArticleCountBean.class);

        if (localList.size() == 0){
            LocalArticleCountBean bean = new LocalArticleCountBean();
            bean.setArticleDate(DateUtils.getDay(updatedate,"yyyy-MM-dd"));
            bean.setaId(aId);
            bean.save();
        }
    }

    /******************************加载、点击事件开始*********************************/

    private void initWebView(String url) {
        // Called from showArticleInfo with the article's content value as the URL, so every reload
        // (including the one after a vote) reloads the page. It enables JavaScript and DOM
        // storage, and it fits wide pages to the screen width with a wide viewport, overview mode
        // and single-column layout.
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.supportMultipleWindows();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // getDir returns (creating if needed) an app-private directory named webCache, which
        // becomes the WebView's app cache path.
        String appCacheDir = this.getApplication().getDir("webCache", Context.MODE_PRIVATE).getPath();
        //设置路径
        mWebSettings.setAppCachePath(appCacheDir);
        //允许访问文件
        mWebSettings.setAllowFileAccess(true);
        //使用默认缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets the WebView take focus from touch, so form fields inside the page can receive
        // input.
        mWebView.requestFocusFromTouch();
        mWebView.setWebViewClient(new WebClient());
        mWebChrome = new WebChrome();
        mWebView.setWebChromeClient(mWebChrome);
        mWebView.loadUrl(url);
    }

    /**
     * Every override only calls super. Setting any WebViewClient still matters: with the default
     * shouldOverrideUrlLoading, links load inside this WebView instead of being handed to an
     * external browser.
     */
    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Only delegates onJsAlert to the default WebChromeClient behaviour.
     */
    private class WebChrome extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Only top-level comments (toUid == 0) are added locally. A reply changes nothing in the lists
     * here, and the loading dialog is closed and the keyboard hidden either way.
     */
    @Override
    public void onAddCommentResult(AddCommentBean addCommentBean) {
        stopLoading();
        SoftKeyBordUtils.closeSoftInput(this);
        ArticleDetailBean.DataBean.CommentBean commentBean = new ArticleDetailBean.DataBean.CommentBean();
        if (addCommentBean.getData().getToUid() == 0) {
            commentBean.setAcId(addCommentBean.getData().getAcId());
            commentBean.setAccreatedate(addCommentBean.getData().getAccreatedate());
            commentBean.setComment(addCommentBean.getData().getComment());
            commentBean.setFromUid(addCommentBean.getData().getFromUid());
            commentBean.setLight(addCommentBean.getData().getLight());
            commentBean.setToUid(addCommentBean.getData().getToUid());
            commentBean.setToUserName(addCommentBean.getData().getToUserName());

            // The server result does not include the author's avatar or nickname, so they are
            // filled from the logged-in user stored in SpHelper.
            commentBean.setHeadUrl(SpHelper.getUserBean().getHeadUrl());
            commentBean.setNickName(SpHelper.getUserBean().getNickName());

            // Inserts at index 0 of the same comment list that showArticleInfo gave mNewAdapter,
            // then shows the latest section, hides the empty view and refreshes the adapter.
            articleDetailBean.getComment().add(0,commentBean);
            ll_new_Layout.setVisibility(View.VISIBLE);
            ll_empty_layout.setVisibility(View.GONE);
            mNewAdapter.notifyDataSetChanged();
        }
        SoftKeyBordUtils.closeSoftInput(this);
    }


    /**
     * Back closes the screen. The comment button scrolls the outer view to the hot-comment list's
     * y after 500 ms. The collect icon toggles collection, but only for logged-in users.
     */
    @OnClick({R.id.article_detail_back_img, R.id.fl_comment_layout, R.id.article_collect_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.article_detail_back_img:
                finishThis();
                break;
            case R.id.fl_comment_layout:
                // The scroll target is read only when the delayed runnable runs, from
                // mHotComment's position at that moment.
                mHotComment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mZoomScrollView.getPullRootView().smoothScrollTo(0, (int) mHotComment.getY());
                    }
                }, 500);
                break;
            case R.id.article_collect_img:
                if (!AppUtils.checkIsLogin()) {
                    LoginActivity.toLogin(this);
                } else {
                    if (!isCollect) {
                        //收藏文章
                        mCollectPresenter.collectArticle(aId, mLoadingDialog);
                    } else {
                        // Without a cId the delete request is skipped, so the tap does nothing.
                        if (!TextUtils.isEmpty(cId)) {
                            //删除收藏
                            mCollectPresenter.deleteCollect(cId, mLoadingDialog);
                        }
                    }
                }
                break;
        }
    }
/******************************加载、点击事件结束**********************************/

    @Override
    protected void initListener() {
        // A null model means a new top-level comment on the article. Otherwise the text is a
        // reply, and the parent's acId and author uid are sent as strings. The result comes back
        // in onAddCommentResult.
        commentInputViewManager.setOnSendListener(new com.elvitro.tennews.ui.dialogue.view.CommentInputViewManager.OnSendListener() {
            @Override
            public void onSend(ArticleDetailBean.DataBean.CommentBean model, String text) {
                if (AppUtils.checkIsLogin()) {
                    // 发评论
                    startLoading();
                    if (model == null) {
                        mAddCommentPresenter.addComment(
                                aId,
                                text, mLoadingDialog);
                    } else {
                        mAddCommentPresenter.addComment(
                                aId,
                                model.getAcId() + "", model.getFromUid() + "", text, mLoadingDialog);
                    }
                } else {
                    LoginActivity.toLogin(ArticleDetailActivity.this);
                }

            }
        });

        // Hot-list listeners. The like (lamp) callbacks only show and hide the loading dialog.
        // Click and reply both go to onItemClick. Long-click records type 1 and the position
        // before opening the menu.
        mHotAdapter
                .setOnLampClickListener(new CommentAdapter.OnLampClickListener() {
                    @Override
                    public void onLampClick(int pos, ArticleDetailBean.DataBean.CommentBean bean) {
                        startLoading();
                    }

                    @Override
                    public void onLampFinish() {
                        stopLoading();
                    }
                }) // 评论点赞
                .setOnItemClickListener(new CommentAdapter.OnItemClickListener() { // 评论点击
                    @Override
                    public void onClick(int pos, ArticleDetailBean.DataBean.CommentBean bean) {
                        onItemClick(bean);
                    }
                }).setOnSeeAllCommentClickListener(new CommentAdapter.OnSeeAllCommentClickListener() { // 查看全部评论
                    @Override
                    public void onClick(int pos, ArticleDetailBean.DataBean.CommentBean bean) {
                        // Only opens the full dialogue list when a comment was passed; it gets the
                        // comment, the article id and the comment's acId.
                        if (bean != null) {
                            DialogListActivity.toDialogList(ArticleDetailActivity.this, bean, aId, bean.getAcId() + "");
                        }
                    }
                })
                .setReplayListener(new CommentAdapter.OnReplayListener() {
                    @Override
                    public void onReplay(ArticleDetailBean.DataBean.CommentBean bean) {
                        onItemClick(bean);
                    }
                })
                .setOnItemLongClickListener(new CommentAdapter.OnItemLongClickListener() {
                    @Override
                    public void onClick(int pos, ArticleDetailBean.DataBean.CommentBean bean, float rawX, float rawY) {
                        currentPosition = pos;
                        currentType = 1;
                        onItemLongClick(pos, bean, rawX, rawY);
                    }
                })
        ;

        // Same wiring as the hot list, except long-click records type 2, so later lookups use
        // mNewComment and the comment list.
        mNewAdapter
                .setOnLampClickListener(new CommentAdapter.OnLampClickListener() {
                    @Override
                    public void onLampClick(int pos, ArticleDetailBean.DataBean.CommentBean bean) {
                        startLoading();
                    }

                    @Override
                    public void onLampFinish() {
                        stopLoading();
                    }
                }) // 评论点赞
                .setOnItemClickListener(new CommentAdapter.OnItemClickListener() { // 评论点击
                    @Override
                    public void onClick(int pos, ArticleDetailBean.DataBean.CommentBean bean) {
                        onItemClick(bean);
                    }
                }).setOnSeeAllCommentClickListener(new CommentAdapter.OnSeeAllCommentClickListener() { // 查看全部评论
                    @Override
                    public void onClick(int pos, ArticleDetailBean.DataBean.CommentBean bean) {
                        if (bean != null) {
                            DialogListActivity.toDialogList(ArticleDetailActivity.this, bean, aId, bean.getAcId() + "");
                        }
                    }
                })
                .setReplayListener(new CommentAdapter.OnReplayListener() {
                    @Override
                    public void onReplay(ArticleDetailBean.DataBean.CommentBean bean) {
                        onItemClick(bean);
                    }
                })
                .setOnItemLongClickListener(new CommentAdapter.OnItemLongClickListener() {
                    @Override
                    public void onClick(int pos, ArticleDetailBean.DataBean.CommentBean bean, float rawX, float rawY) {
                        currentPosition = pos;
                        currentType = 2;
                        onItemLongClick(pos, bean, rawX, rawY);
                    }
                })
        ;

        // 动画监听
        lot_support.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Pinning progress to 1 keeps the support icon on its filled final frame after it
            // plays.
            @Override
            public void onAnimationEnd(Animator animator) {
                //动画结束时停留在最后一帧
                lot_support.setProgress(1f);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        //支持文字泡泡动画
        bomb_support.setOnAnimEndListener(new BombLayout.OnAnimEndListener() {
            // Plays the support icon only when the user tapped support (clickSide 1), not when the
            // bubble moved for any other reason.
            @Override
            public void onEnd() {
                //如果点击了支持就播放动画
                if (clickSide == 1) {
                    lot_support.playAnimation();
                }
            }
        }).setOnClickListener(new View.OnClickListener() {
            // The bubble colours switch to support at once, whether or not clickSupport sent the
            // vote or redirected to login.
            @Override
            public void onClick(View v) {
                //点击支持文字
                clickSide = 1;
                clickSupport(clickSide);

                bomb_support.setBackground(getResources().getDrawable(R.drawable.bomb_yellow_bg_shape));
                bomb_against.setBackground(getResources().getDrawable(R.drawable.bomb_grey_bg_shape));
            }
        });

        lot_against.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Pinning progress to 1 keeps the oppose icon on its filled final frame after it
            // plays.
            @Override
            public void onAnimationEnd(Animator animator) {
                //动画结束时停留在最后一帧
                lot_against.setProgress(1f);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        //反对文字泡泡动画
        bomb_against.setOnAnimEndListener(new BombLayout.OnAnimEndListener() {
            // Plays the oppose icon only when clickSide is 2.
            @Override
            public void onEnd() {
                //如果点击了反对就播放动画
                if (clickSide == 2) {
                    lot_against.playAnimation();
                }
            }
        }).setOnClickListener(new View.OnClickListener() {
            // The mirror of the support click: records side 2, sends it and highlights the oppose
            // bubble.
            @Override
            public void onClick(View v) {
                //点击反对文字
                clickSide = 2;
                clickSupport(clickSide);

                bomb_support.setBackground(getResources().getDrawable(R.drawable.bomb_grey_bg_shape));
                bomb_against.setBackground(getResources().getDrawable(R.drawable.bomb_yellow_bg_shape));
            }
        });

    }

    /**
     * The menu depends on ownership. If the logged-in uid equals the comment's fromUid, it offers
     * Copy/Delete; otherwise Copy/Report. The popup is anchored to the child view at pos in the
     * list chosen by currentType, at the raw touch point. Menu index 0 always copies the text;
     * index 1 deletes or reports.
     */
    private void onItemLongClick(int pos, final ArticleDetailBean.DataBean.CommentBean bean, float rawX, float rawY) {
        // 判断是不是自己的评论,来显示不同的菜单
        int uId = SpHelper.getUserBean().getuId();
        int fromUid = bean.getFromUid();

        if (uId == fromUid) {
            mTitleMenuList = new ArrayList<>();
            mTitleMenuList.add(getString(R.string.copy));
            mTitleMenuList.add(getString(R.string.delete));
            mTitleMenuPopup = new TitleMenuPopup(this, mTitleMenuList);
            if (currentType == 1) {
                mTitleMenuPopup.showPopWindow(mHotComment.getChildAt(pos), rawX, rawY);
                mTitleMenuPopup.updatePopWindow(mHotComment.getChildAt(pos));
            } else {
                mTitleMenuPopup.showPopWindow(mNewComment.getChildAt(pos), rawX, rawY);
                mTitleMenuPopup.updatePopWindow(mNewComment.getChildAt(pos));
            }
            mTitleMenuPopup.setMenuPopupClickListener(new TitleMenuPopup.OnMenuPopupClickListener() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            AppUtils.clipBoard(ArticleDetailActivity.this, bean.getComment());
                            showToast("复制成功");
                            break;
                        case 1:
                            startLoading();
                            // Sends the comment's acId for deletion. onDelCommentResult then
                            // removes the entry using currentPosition and currentType from this
                            // long-click.
                            mDelCommentPresenter.delComment(mLoadingDialog, bean.getAcId() + "");
                            break;
                    }
                }
            });

        } else {
            mTitleMenuList = new ArrayList<>();
            mTitleMenuList.add(getString(R.string.copy));
            mTitleMenuList.add(getString(R.string.report));
            mTitleMenuPopup = new TitleMenuPopup(this, mTitleMenuList);
            if (currentType == 1) {
                mTitleMenuPopup.showPopWindow(mHotComment.getChildAt(pos), rawX, rawY);
                mTitleMenuPopup.updatePopWindow(mHotComment.getChildAt(pos));
            } else {
                mTitleMenuPopup.showPopWindow(mNewComment.getChildAt(pos), rawX, rawY);
                mTitleMenuPopup.updatePopWindow(mNewComment.getChildAt(pos));
            }
            mTitleMenuPopup.setMenuPopupClickListener(new TitleMenuPopup.OnMenuPopupClickListener() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            AppUtils.clipBoard(ArticleDetailActivity.this, bean.getComment());
                            showToast("复制成功");
                            break;
                        case 1:
                            //举报
                            if (!AppUtils.checkIsLogin()) {
                                LoginActivity.toLogin(ArticleDetailActivity.this);
                            } else {
                                startLoading();
                                mReportPresenter.report(bean.getFromUid(), mLoadingDialog);
                            }
                            break;
                    }
                }
            });
        }

        // Runs after either menu has been set up, so a logged-out user is sent to login even
        // though the popup was opened.
        if (!AppUtils.checkIsLogin()) {
            LoginActivity.toLogin(ArticleDetailActivity.this);
        }
    }

    /**
     * Replying needs a login. Tapping your own comment only logs a message, while tapping someone
     * else's opens the input bar aimed at that comment.
     */
    private void onItemClick(ArticleDetailBean.DataBean.CommentBean bean) {
        if (AppUtils.checkIsLogin()) {
            int uId = SpHelper.getUserBean().getuId();
            int fromUid = bean.getFromUid();

            if (uId == fromUid) {
                //自己的评论判断
                LogUtils.e("评论自己");
            } else {
                commentInputViewManager.startComment(bean);
            }
        } else {
            LoginActivity.toLogin(ArticleDetailActivity.this);
        }
    }

    /**
     * Stops and hides both grey placeholder animations. It runs before a vote is sent and whenever
     * an existing vote is shown.
     */
    private void endGreyAnim() {
        lot_grey_support.cancelAnimation();
        fl_lot_grey_support.setVisibility(View.GONE);
        lot_grey_against.cancelAnimation();
        fl_lot_grey_against.setVisibility(View.GONE);
    }


    /**
     * The parameter shadows the field of the same name. Its value, 1 or 2, is sent as the vote
     * string, and the response arrives in showSupportArticle.
     */
    private void clickSupport(int clickSide) {
        if (!AppUtils.checkIsLogin()) {
            LoginActivity.toLogin(ArticleDetailActivity.this);
        } else {
            startLoading();
            endGreyAnim();
            mArticleDetailPresenter.supportArticle(aId, clickSide + "", mLoadingDialog);
        }
    }


    /**
     * Shared by all five contracts: it closes the loading dialog and shows the server message.
     */
    @Override
    public void showError(int code, String msg) {
        stopLoading();
        showToast(msg);
    }

    /**
     * Redraws the whole screen from the article data: image, title, WebView, collect state, count
     * badge, vote labels and vote result, and both comment lists. It runs on first load and again
     * after every vote.
     */
    @Override
    public void showArticleInfo(ArticleDetailBean.DataBean dataBean) {
        stopLoading();
        articleDetailBean = dataBean;
        ImageLoad.loadQNetImage(dataBean.getTitleurl(), mZoomArticleImg);
        mArticleTitle.setText(dataBean.getTitle());
        supportCount = dataBean.getSupport();
        opposeCount = dataBean.getOppose();
        initWebView(dataBean.getContent());
        // A non-empty isCollect string means the article is collected, and the string itself
        // becomes cId.
        if (!dataBean.getIsCollect().equals("")) {
            isCollect = true;
            mCollectImg.setImageResource(R.drawable.toolbar_icon_mark_pre);
            cId = dataBean.getIsCollect();
        } else {
            isCollect = false;
            mCollectImg.setImageResource(R.drawable.toolbar_icon_mark_nor);
        }

        //评论个数显示
        if (dataBean.getNumber() > 0) {
            tv_comment_comment.setVisibility(View.VISIBLE);
            tv_comment_comment.setText(String.valueOf(dataBean.getNumber()));
        } else {
            tv_comment_comment.setVisibility(View.GONE);
        }
        //支持和反对文字显示
        if (!dataBean.getSupportname().equals("")) {
            tv_support_text.setText(dataBean.getSupportname());
        }
        if (!dataBean.getOpposename().equals("")) {
            tv_against_text.setText(dataBean.getOpposename());
        }

        // 如果用户已经投票进行的事件
        if (!TextUtils.isEmpty(dataBean.getVote())) {
            //设置投票标志文字不显示
            tv_hit.setVisibility(View.GONE);
            //支持投票百分比显示
            String support_p = MathUtils.percent(supportCount, supportCount + opposeCount);
            //反对投票百分比显示
            String against_p = MathUtils.percent(opposeCount, supportCount + opposeCount);
            tvSupportVote.setText(support_p);
            tvAgainstVote.setText(against_p);
            //隐藏遮罩
            endGreyAnim();
            //支持获取反对文字的颜色和背景渲染
            if (dataBean.getVote().equals("1")) {
                lot_against.setProgress(0f);
                lot_support.playAnimation();
                bomb_support.setBackground(ContextCompat.getDrawable(this, R.drawable.bomb_yellow_bg_shape));
                bomb_against.setBackground(ContextCompat.getDrawable(this, R.drawable.bomb_grey_bg_shape));
            } else {
                lot_support.setProgress(0f);
                lot_against.playAnimation();

                bomb_support.setBackground(ContextCompat.getDrawable(this, R.drawable.bomb_grey_bg_shape));
                bomb_against.setBackground(ContextCompat.getDrawable(this, R.drawable.bomb_yellow_bg_shape));
            }
            //反对文字泡泡的计算位置
            double against_y = ((double) opposeCount / (opposeCount + supportCount)) * 100;
            //支持文字泡泡的计算位置
            double support_y = ((double) supportCount / (opposeCount + supportCount)) * 100;
            bomb_against.getUp((float) against_y);
            bomb_support.getUp((float) support_y);
        } else {
            tv_hit.setVisibility(View.VISIBLE);
        }

        // The hot section and its divider appear only for a non-null, non-empty recomment list.
        if (articleDetailBean.getRecomment()!=null && articleDetailBean.getRecomment().size()>0){
            ll_hot_Layout.setVisibility(View.VISIBLE);
            v_comment_divider.setVisibility(View.VISIBLE);
        } else {
            ll_hot_Layout.setVisibility(View.GONE);
            v_comment_divider.setVisibility(View.GONE);
        }
        if (articleDetailBean.getComment()!=null && articleDetailBean.getComment().size()>0){
            ll_new_Layout.setVisibility(View.VISIBLE);
        } else {
            ll_new_Layout.setVisibility(View.GONE);
        }
        // The empty view is shown only when both lists are null or empty.
        if ((articleDetailBean.getComment()!=null && articleDetailBean.getComment().size() > 0) || (articleDetailBean.getRecomment()!=null && articleDetailBean.getRecomment().size()>0)){
            ll_empty_layout.setVisibility(View.GONE);
        } else {
            ll_empty_layout.setVisibility(View.VISIBLE);
        }
        // The adapters get the very list objects that onAddCommentResult and onDelCommentResult
        // later change before calling notifyDataSetChanged.
        mHotAdapter.setData(articleDetailBean.getRecomment());
        mNewAdapter.setData(articleDetailBean.getComment());
    }

    /**
     * Removes the entry at currentPosition from the list chosen by currentType. For example, a
     * long-click on the third latest comment sets type 2 and position 2, so getComment().remove(2)
     * runs. The count badge and the empty view are left as they are.
     */
    @Override
    public void onDelCommentResult(DelCommentBean delCommentBean) {
        stopLoading();
        showToast("删除成功");
        LogUtils.e("currentPosition=-" + currentPosition);
        if (currentType == 1) {
            articleDetailBean.getRecomment().remove(currentPosition);
            mHotAdapter.notifyDataSetChanged();
        } else {
            articleDetailBean.getComment().remove(currentPosition);
            mNewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showCollectList(CollectBean dataBean) {

    }

    /**
     * Only resets the flag and icon; cId keeps its old value until the next collect replaces it.
     */
    @Override
    public void deleteCollect(NormalBean data) {
        isCollect = false;
        mCollectImg.setImageResource(R.drawable.toolbar_icon_mark_nor);
    }


    /**
     * The server's data value is turned into a string and kept as cId for a later delete.
     */
    @Override
    public void showCollectArticle(NormalBean dataBean) {
        cId = dataBean.getData() + "";
        isCollect = true;
        mCollectImg.setImageResource(R.drawable.toolbar_icon_mark_pre);
    }

    /**
     * The reload ends in showArticleInfo, which stops the loading dialog clickSupport started and
     * redraws the percentages, bubbles and icons.
     */
    @Override
    public void showSupportArticle() {
        // 投票成功后重新获取文章信息
        mArticleDetailPresenter.getArticleInfo(aId);
    }

    @Override
    public void onReportResult(NormalBean reportResult) {
        stopLoading();
        showToast("举报成功 ");
    }

    /**
     * The WebView is removed from its parent before being destroyed and then dropped. All
     * presenters are detached so late callbacks do not reach the destroyed views. The input-method
     * cleanup runs after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        if (mCommentLightPresenter != null) {
            mCommentLightPresenter.detachView();
        }

        if (mArticleDetailPresenter != null) {
            mArticleDetailPresenter.detachView();
        }

        if (mAddCommentPresenter != null) {
            mAddCommentPresenter.detachView();
        }

        if (mCollectPresenter != null) {
            mCollectPresenter.detachView();
        }
        if (mReportPresenter != null) {
            mReportPresenter.detachView();
        }
        if (mDelCommentPresenter != null) {
            mDelCommentPresenter.detachView();
        }
        super.onDestroy();
        SoftKeyBordUtils.fixInputMethodManagerLeak(this);
    }

}
