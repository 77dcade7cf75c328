/*
 * Hosts a two-tab pager of message lists: initData builds one MessageFragment per type code, wraps
 * them in a VotePageAdapter with the localized titles, and attaches the tab strip to the pager. It
 * then rewrites stored LocalPushBean rows with messageStatus 2 to status 1. initUi and initData
 * use the bound header, tab and pager views, so the content view set in requestLayout must already
 * be inflated and bound when they run.
 */
package com.elvitro.tennews.ui.personal_page.message;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.ui.personal_page.support_against.adapter.VotePageAdapter;
import com.elvitro.tennews.widget.HeadPublicLayout;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.header)
    HeadPublicLayout mHeadPublicLayout;
    @BindView(R.id.tl_tab)
    TabLayout mTab;
    @BindView(R.id.vp_content)
    ViewPager mContentVp;

    /**
     * Chooses the starting tab: while true the pager stays on index 0, and false moves it to index
     * 1. Nothing in this class changes it.
     */
    boolean isToReply = true;

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_vote_list);
        setTransparent(true, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initUi() {
        // Passes the activity itself as the header's click listener, so this class or BaseActivity
        // must supply the listener type HeadPublicLayout accepts.
        mHeadPublicLayout.setButtonClickListener(this);
    }

    @Override
    protected void initData() {

        final String[] titles = {getString(R.string.reply), getString(R.string.lit)};
        // Position-matched with titles: "100" feeds the first tab and "101" the second.
        // MessageFragment queries LocalPushBean rows by this type string, and the adapter shows
        // the reply hint for 100.
        final String[] types = {"100", "101"};

        // The chain has no scheduler, so it runs synchronously on the calling thread, and the
        // adapter is already on the pager when setupWithViewPager reads it below.
        Observable.fromArray(types)
                .map(new Function<String, Fragment>() {
                    @Override
                    public Fragment apply(@NonNull String type) throws Exception {
                        return MessageFragment.getInstance(type);
                    }
                })
                .toList()
                .map(new Function<List<Fragment>, VotePageAdapter>() {
                    @Override
                    public VotePageAdapter apply(@NonNull List<Fragment> fragments) throws Exception {
                        // Titles are matched to fragments by index, so types and titles must keep
                        // the same length and order.
                        return VotePageAdapter.newInstance(getSupportFragmentManager(), fragments, titles);
                    }
                }).subscribe(new Consumer<VotePageAdapter>() {
            @Override
            public void accept(@NonNull VotePageAdapter votePageAdapter) throws Exception {
                //预加载 1
                mContentVp.setOffscreenPageLimit(1);
                mContentVp.setAdapter(votePageAdapter);
            }
        });

        // Must follow the adapter assignment, because setupWithViewPager builds its tabs from the
        // adapter's page titles.
        mTab.setupWithViewPager(mContentVp);

        if (!isToReply) mContentVp.setCurrentItem(1);

        //全部消息设为已读
        List<LocalPushBean> localPushBeanList = DataSupport.where("messageStatus = ?", "2").find(LocalPushBean.class);
        // Each matching row is updated and saved on its own, so there is one write per stored
        // message.
        for (LocalPushBean localPushBean : localPushBeanList) {
            localPushBean.setMessageStatus(1);
            localPushBean.save();
        }
    }

    @Override
    protected void initListener() {

    }

}
