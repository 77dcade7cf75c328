/*
 * Hosts two vote-list pages, support and against, in a ViewPager with tabs. Callers pick the
 * opening page through toSupport or toAgainst, which set a static flag before starting the
 * activity. initData then builds one VoteListFragment per vote type, wraps them in a
 * VotePageAdapter, connects the tabs and picks the page.
 */
package com.elvitro.tennews.ui.personal_page.support_against;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.ui.personal_page.support_against.adapter.VotePageAdapter;
import com.elvitro.tennews.widget.HeadPublicLayout;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class VoteListActivity extends BaseActivity {

    @BindView(R.id.header)
    HeadPublicLayout mHeadPublicLayout;
    @BindView(R.id.vp_content)
    ViewPager mContentVp;
    @BindView(R.id.tl_tab)
    TabLayout mTab;

    /**
     * Static, so it outlives the instance: a later launch that skips both helpers gets the last
     * choice, or the against page if none was ever made.
     */
    private static boolean isToSupport = false;

    /**
     * The flag is set before startActivity, so it is already in place when the new instance reads
     * it in initData.
     */
    public static void toAgainst(BaseActivity activity){
        isToSupport = false;
        Intent intent = new Intent(activity,VoteListActivity.class);
        activity.startActivity(intent);
    }

    public static void toSupport(BaseActivity activity){
        isToSupport = true;
        Intent intent = new Intent(activity,VoteListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent);
    }

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_vote_list);
        setTransparent(true, null);
    }

    @Override
    protected void initUi() {
        mHeadPublicLayout.setButtonClickListener(this);

    }

    @Override
    protected void initData() {
        // The title order must match the order of types below: index 0 is support (type "1") and
        // index 1 is against (type "2").
        final String[] titles = new String[2];
        titles[0] = getString(R.string.support);
        titles[1] = getString(R.string.Against);
        String[] types = new String[]{"1","2"};
        // There is no scheduler in this chain, so it runs at once on the calling thread. The
        // adapter is therefore set before setupWithViewPager and setCurrentItem run below.
        Observable.fromArray(types)
                .map(new Function<String, Fragment>() {
                    @Override
                    public Fragment apply(@NonNull String voteType) throws Exception {
                        return VoteListFragment.getInstance(voteType);
                    }
                })
                .toList()
                .map(new Function<List<Fragment>, VotePageAdapter>() {
                    @Override
                    public VotePageAdapter apply(@NonNull List<Fragment> fragments) throws Exception {
                        return VotePageAdapter.newInstance(getSupportFragmentManager(), fragments, titles);
                    }
                })
                .subscribe(new Consumer<VotePageAdapter>() {
                    @Override
                    public void accept(@NonNull VotePageAdapter votePageAdapter) throws Exception {
                        // A limit of 1 keeps the other page alive, so with only two pages both
                        // fragments stay loaded while the user swipes between them.
                        mContentVp.setOffscreenPageLimit(1);
                        mContentVp.setAdapter(votePageAdapter);
                    }
                });
        // The tabs take their labels from the adapter's titles, so this call needs the adapter to
        // be set first.
        mTab.setupWithViewPager(mContentVp);

        // Page 0 is support, so only the against case has to move. For example, toAgainst leaves
        // the flag false and page 1 is shown.
        if(!isToSupport){
            mContentVp.setCurrentItem(1);
        }

    }

    @Override
    protected void initListener() {

    }
}
