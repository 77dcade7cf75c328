/*
 * Shows the main article feed. A presenter fetches pages, and showMainArticle merges each page
 * into a local list, appends an "end" item holding the page's count and the day's locally recorded
 * reads, and hands the list to the adapter. Pull-to-refresh, onResume and a tap on the empty view
 * all restart with an empty anchor. Load-more continues from currentAid, and mCurrentState tells
 * showMainArticle whether to replace the list or append to it. Scrolling drives the date button
 * and fades the floating button, which a delayed Handler message restores; that button opens
 * login, or the personal page after a circular reveal.
 */
package com.elvitro.tennews.ui.main_page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.common.event.SystemPushEnum;
import com.elvitro.tennews.common.rx.RxBus;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.rongIm.IMClient;
import com.elvitro.tennews.ui.article_detail.ArticleDetailActivity;
import com.elvitro.tennews.ui.datebrowse.DateBrowseActivity;
import com.elvitro.tennews.ui.login.LoginActivity;
import com.elvitro.tennews.ui.main_page.adapter.MainArticleAdapter;
import com.elvitro.tennews.ui.main_page.bean.LocalArticleCountBean;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.ui.main_page.contract.MainArticleContract;
import com.elvitro.tennews.ui.main_page.contract.MainArticlePresenter;
import com.elvitro.tennews.ui.personal_page.PersonalPageActivity;
import com.elvitro.tennews.utils.DateUtils;
import com.elvitro.tennews.utils.SpHelper;
import com.elvitro.tennews.widget.DateProgressButton;
import com.elvitro.tennews.widget.refresh.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity implements Handler.Callback,MainArticleContract.View{

    /**
     * This is the what-code of the delayed message that brings the floating button back. fabHide
     * and fabShow remove any pending one before they reschedule it or cancel it.
     */
    private static final int HANDLER_HIDE_CONTROL =100;
    /**
     * Delay in milliseconds after the last fabHide before handleMessage shows the floating button
     * again.
     */
    private static final int HANDLER_HIDE_TIME =2000;
    /**
     * Anchor for load-more. It is empty after a refresh; otherwise it is the aId, as a string, of
     * the last article of the most recent non-empty page.
     */
    private String currentAid = "";
    private int pageSize= 10;
    private final int TYPE_REFRESH = 0;
    private final int TYPE_LOAD_MORE = 1;
    /**
     * Set just before each request. showMainArticle reads it to decide whether the response
     * replaces the list (TYPE_REFRESH) or is appended to it (TYPE_LOAD_MORE).
     */
    private  int mCurrentState = TYPE_REFRESH;
    private Disposable rxBusDisposable;


    @BindView(R.id.main_article_fab)
    FloatingActionButton mFab;
    @BindView(R.id.date_progress)
    DateProgressButton mDateProgressButton;
    @BindView(R.id.circular_reveal)
    View circular_reveal;
    @BindView(R.id.ll_empty_view)
    FrameLayout ll_empty_view;
    @BindView(R.id.empty_img)
    ImageView empty_img;
    @BindView(R.id.empty_text)
    TextView empty_text;

    @BindView(R.id.main_article_list)
    RecyclerView mMainRecyclerView;
    @BindView(R.id.main_article_layout)
    RelativeLayout main_article_layout;
    @BindView(R.id.main_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.material_header)
    MaterialHeader material_header;
    @Inject
    MainArticlePresenter mArticlePresenter;

    private Handler mFabHandler;
    /**
     * Backing list for the adapter, and the list that the scroll and click listeners index into.
     * It holds the articles plus one "end" item after each non-empty page.
     */
    private List<MainArticleBean.DataBean> mMainArticleBeanList;
    private MainArticleAdapter mMainArticleAdapter;


    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_main_article);
        setTransparent(false, mMainRecyclerView);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mArticlePresenter, which must be set before initUi attaches this view to it.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initUi() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnableAutoLoadmore(false);
        mArticlePresenter.attachView(this);
        empty_img.setBackgroundResource(R.drawable.default_icon_wifi);
        empty_text.setText(getString(R.string.empty_main_data));

        //@Case 隐藏
        rxBusDisposable = RxBus.registerEnum(SystemPushEnum.MAIN_VIEW_GONE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SystemPushEnum>() {
                    @Override
                    public void accept(@NonNull SystemPushEnum systemPushEnum) throws Exception {
                        // A MAIN_VIEW_GONE event undoes the reveal state, just as onRestart does.
                        // The visibility check makes repeated events do nothing.
                        if(circular_reveal.getVisibility() == View.VISIBLE) {
                            circular_reveal.setVisibility(View.GONE);
                            mFab.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only printed; under RxJava rules the subscription ends after
                        // an error, so no later events arrive.
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    protected void initData() {
        IMClient.connect(SpHelper.getUserBean().getToken());
        // The Handler calls back into this activity's handleMessage, which restores the floating
        // button.
        mFabHandler = new Handler(this);
        mMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and reaches the adapter only when showMainArticle runs.
        mMainArticleBeanList = new ArrayList<>();
        mMainArticleAdapter = new MainArticleAdapter();
        mMainRecyclerView.setAdapter(mMainArticleAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from the first page, so the list is rebuilt on
        // each resume.
        refreshArticle();
    }

    private void refreshArticle(){
        mCurrentState = TYPE_REFRESH;
        // With no anchor, the request asks for the first page, and the TYPE_REFRESH state makes
        // the response replace the list.
        currentAid = "";
        mArticlePresenter.getMainArticle("",pageSize);
    }

    @OnClick({R.id.main_article_fab, R.id.date_progress,R.id.ll_empty_view})
    void onClick(View view) {
        switch (view.getId()) {
            // A logged-out user goes to login. A logged-in user on Lollipop or later gets the
            // reveal animation, whose end opens the personal page; older versions open it
            // directly, because createCircularReveal needs API 21.
            case R.id.main_article_fab:
                if(!AppUtils.checkIsLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startExitAnimate();
                    }else{
                        startPersonalPage();
                    }
                }
                break;
            case R.id.date_progress:
                DateBrowseActivity.toDateBrowse(this);
                break;
            case R.id.ll_empty_view:
                // The empty view doubles as a retry button that reloads the first page.
                refreshArticle();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Undoes the reveal state left by opening the personal page, so the floating button is
        // visible again on return.
        if(circular_reveal.getVisibility() == View.VISIBLE) {
            circular_reveal.setVisibility(View.GONE);
            mFab.setVisibility(View.VISIBLE);
        }
    }

    private void startPersonalPage() {
        Intent intent = new Intent(this, PersonalPageActivity.class);
        startActivity(intent);
        // Replaces the default window transition with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startExitAnimate(){
        int []location = new int[2] ;
        mFab.getLocationOnScreen(location);
        int x =location[0];
        int y =location[1];
        // The circle is centred on the floating button: its on-screen position plus half its
        // measured size. For example, a 56 px button at (900, 1600) gives a centre of (928, 1628).
        // The radius grows from half the button's width to the refresh layout's height.
        Animator mAnimator = ViewAnimationUtils.createCircularReveal(circular_reveal,
                x + mFab.getMeasuredWidth()/2, y + mFab.getMeasuredHeight()/2, mFab.getWidth()/2, mRefreshLayout.getHeight());
        mAnimator.setDuration(400);
        mAnimator.setInterpolator(new AccelerateInterpolator());
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startPersonalPage();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The overlay appears and the button disappears as the animation starts, so the
                // expanding circle takes the button's place.
                circular_reveal.setVisibility(View.VISIBLE);
                mFab.setVisibility(View.GONE);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void initListener() {
        mMainRecyclerView.addOnScrollListener(new ArticleRecyclerviewScrollListener() {
            @Override
            public void scrollPosition(int dy,int firstVisibleItemPosition, int lastVisibleItemPosition) {
                // firstVisibleItemPosition indexes mMainArticleBeanList, and that list includes
                // the end items.
                long dateTime = mMainArticleBeanList.get(firstVisibleItemPosition).getUpdatedate();
                // The date label only follows scrolling while the button is in the NORMAL state.
                if(mDateProgressButton.getState() == DateProgressButton.NORMAL){
                    mDateProgressButton.setText(DateUtils.getDay(dateTime,"yyyy.MM.dd"));
                }
                // Full pages hold pageSize = 10 articles plus one end item, so each page spans 11
                // positions and 0, 11, 22… are the first article of each page. Scrolling down
                // calls startOk when such an item is first visible and recoverAnimation when it is
                // last visible; scrolling up swaps the two calls.
                if(dy > 0){
                    if(firstVisibleItemPosition % 11 == 0){
                        mDateProgressButton.startOk();
                    }else if(lastVisibleItemPosition % 11== 0){
                        mDateProgressButton.recoverAnimation();
                    }
                }else{
                    if(firstVisibleItemPosition % 11 == 0){
                        mDateProgressButton.recoverAnimation();
                    }else if(lastVisibleItemPosition % 11== 0){
                        mDateProgressButton.startOk();
                    }
                }
            }

            @Override
            public void fabHide() {
                // Disables and fades out the button, then reschedules the restore message, so the
                // button returns HANDLER_HIDE_TIME ms after the last hide.
                mFab.setEnabled(false);
                mFab.animate().alpha(0).start();
                mFabHandler.removeMessages(HANDLER_HIDE_CONTROL);
                mFabHandler.sendEmptyMessageDelayed(HANDLER_HIDE_CONTROL,HANDLER_HIDE_TIME);
            }

            @Override
            public void fabShow() {
                mFab.setEnabled(true);
                // Cancels the pending restore, because the button is being shown now.
                mFabHandler.removeMessages(HANDLER_HIDE_CONTROL);
                mFab.animate().alpha(1).start();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Continues from currentAid; the response is appended after the existing items.
                mCurrentState = TYPE_LOAD_MORE;
               mArticlePresenter.getMainArticle(currentAid,pageSize);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurrentState = TYPE_REFRESH;
                // refreshArticle also clears currentAid, so a pull always starts from the first
                // page again.
                refreshArticle();
            }
        });
        mMainArticleAdapter.setArticleClickListener(new MainArticleAdapter.OnMainArticleClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the same list the adapter holds; the article id is passed as a
                // string together with its update date.
                MainArticleBean.DataBean bean = mMainArticleBeanList.get(position);
                ArticleDetailActivity.toArticleDetail(MainActivity.this,bean.getaId()+"",bean.getUpdatedate());
            }
        });
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, so each one counts as handled.
        if(msg.what == HANDLER_HIDE_CONTROL){
            mFab.animate().alpha(1).start();
            mFab.setEnabled(true);
        }
        return true;
    }


    /**
     * The empty view and the content never show together: the empty view replaces the refresh
     * layout, the floating button and the date button.
     */
    private void showEmptyView(boolean isEmpty){
        if(isEmpty){
            ll_empty_view.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mFab.setVisibility(View.GONE);
            mDateProgressButton.setVisibility(View.GONE);
        }else{
            ll_empty_view.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mFab.setVisibility(View.VISIBLE);
            mDateProgressButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMainArticle(MainArticleBean mainArticleBean) {
        // Both finish calls run whichever request was pending, so neither indicator stays active.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        // Only a null response shows the empty view. A non-null response with no articles keeps
        // the content visible and leaves the list and currentAid unchanged.
        if(mainArticleBean == null){
            showEmptyView(true);
        }else{
            showEmptyView(false);
        }
        if (mainArticleBean != null && mainArticleBean.getData().size() > 0) {
            // The end item follows the page and carries the page's article count and the first
            // article's time. Its read count is the number of LocalArticleCountBean rows whose
            // articleDate equals that article's day in yyyy-MM-dd form.
            MainArticleBean.DataBean endBean = new MainArticleBean.DataBean();
            endBean.setType("end");
            endBean.setCount(mainArticleBean.getData().size());
            endBean.setArticleTime(DateUtils.getDay(mainArticleBean.getData().get(0).getUpdatedate(),"yyyy-MM-dd HH:mm:ss"));
            endBean.setUpdatedate(mainArticleBean.getData().get(0).getUpdatedate());
            List<LocalArticleCountBean> localList = DataSupport.where("articleDate = ?", DateUtils.getDay(mainArticleBean.getData().get(0).getUpdatedate(), "yyyy-MM-dd")).find(LocalArticleCountBean.class);
            endBean.setReadCount(localList.size());
            // A refresh clears the list before adding; load-more appends. Two full loads therefore
            // give 10 + 1 + 10 + 1 = 22 items.
            if(mCurrentState == TYPE_REFRESH){
                mMainArticleBeanList.clear();
                mMainArticleBeanList.addAll(mainArticleBean.getData());
                mMainArticleBeanList.add(endBean);
            }else{
                mMainArticleBeanList.addAll(mainArticleBean.getData());
                mMainArticleBeanList.add(endBean);
            }
            // The last article of the page, not the end item, becomes the anchor for the next
            // load-more.
            currentAid = mainArticleBean.getData().get(mainArticleBean.getData().size() -1).getaId()+ "";
        }
        // The adapter gets the list on every response, even when the list did not change.
        mMainArticleAdapter.setArticleBeanList(mMainArticleBeanList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mArticlePresenter != null){
            mArticlePresenter.detachView();
        }
        // rxBusDisposable is set only in initUi, hence the null check.
        if(rxBusDisposable != null){
            rxBusDisposable.dispose();
        }
    }

    @Override
    public void showError(int code, String msg) {
        // Every error code and message leads to the empty view, where a tap retries.
        showEmptyView(true);
    }


}
