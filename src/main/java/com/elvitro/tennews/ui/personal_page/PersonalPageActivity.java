/*
 * Shows the user's profile: avatar, nickname, support and oppose counts, and a push indicator
 * view. initUi attaches two presenters. initData then requests fresh personal info and vote
 * counts, which arrive in showPersonalInfo and showVoteNumber, and subscribes to PUSH_MESSAGE
 * events on the RxBus to reveal the indicator. Each onResume repaints the avatar and name from
 * SpHelper, so edits saved by EditPersonalDataActivity appear on return, and re-checks stored
 * pushes whose messageStatus is "2". onDestroy disposes the push subscription.
 */
package com.elvitro.tennews.ui.personal_page;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.common.event.SystemPushEnum;
import com.elvitro.tennews.common.rx.RxBus;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.main_page.bean.MainArticleBean;
import com.elvitro.tennews.ui.personal_page.bean.VoteNumberBean;
import com.elvitro.tennews.ui.personal_page.collect.CollectionActivity;
import com.elvitro.tennews.ui.personal_page.comment.MyCommentActivity;
import com.elvitro.tennews.ui.personal_page.contract.PersonalContract;
import com.elvitro.tennews.ui.personal_page.contract.PersonalPresenter;
import com.elvitro.tennews.ui.personal_page.contract.VoteContract;
import com.elvitro.tennews.ui.personal_page.contract.VotePresenter;
import com.elvitro.tennews.ui.personal_page.message.MessageActivity;
import com.elvitro.tennews.ui.personal_page.setting.SettingActivity;
import com.elvitro.tennews.ui.personal_page.support_against.VoteListActivity;
import com.elvitro.tennews.utils.ImageLoad;
import com.elvitro.tennews.utils.LoadingDialog;
import com.elvitro.tennews.utils.SpHelper;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

public class PersonalPageActivity extends BaseActivity implements VoteContract.View,PersonalContract.View {

    @Inject
    PersonalPresenter mPersonalPresenter;
    @Inject
    VotePresenter mVotePresenter;

    @BindView(R.id.personal_page_head)
    HeadPublicLayout mHeadPublicLayout;

    @BindView(R.id.personal_page_headimg)
    SimpleDraweeView mHeadPic;

    @BindView(R.id.personal_page_name)
    TextView mNameText;

    @BindView(R.id.push_noty_view)
    View push_noty_view;

    @BindView(R.id.tv_oppose_number)
    TextView tv_oppose_number;

    @BindView(R.id.tv_support_number)
    TextView tv_support_number;
    /**
     * Held so onDestroy can dispose the push subscription.
     */
    private Disposable rxbusDisposable;
    /**
     * Set true in onResume and false in onPause; getLocalPushData shows the indicator only while
     * it is true.
     */
    private boolean isResume=true;

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_personal_page);
        setTransparent(true, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    /**
     * Entry points to the vote lists and other profile sections. Each takes the clicked View to
     * fit the click-handler signature and does not use it.
     */
    public void toAgainst(View v) {
        VoteListActivity.toAgainst(this);
    }

    public void toSupport(View v) {
        VoteListActivity.toSupport(this);
    }

    public void toComment(View v) {
        startActivity(new Intent(this,MyCommentActivity.class));
    }

    public void toSetting(View v) {
        startActivity(new Intent(this,SettingActivity.class));
    }

    public void toCollection(View v) {
        startActivity(new Intent(this,CollectionActivity.class));
    }

    public void toMessage(View v) {
        startActivity(new Intent(this,MessageActivity.class));
    }

    @Override
    protected void initUi() {
        mHeadPublicLayout.setHeadTitle(getString(R.string.me));
        mHeadPublicLayout.showRightTv(true);
        mHeadPublicLayout.setRightTv(getString(R.string.edit));
        mPersonalPresenter.attachView(this);
        mVotePresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // mLoadingDialog is not declared in this class. It is created here and passed to the
        // personal-info request along with the user id.
        mLoadingDialog=new LoadingDialog(this);
        // Appending "" turns the numeric user id into the String the presenter expects.
        mPersonalPresenter.getPersonalInfo(SpHelper.getUserBean().getuId()+"",mLoadingDialog);
        mVotePresenter.getVoteNumber();
        rxbusDisposable = registerPush();
    }

    private Disposable registerPush() {
        // subscribeOn only decides where the subscription is made, not where events arrive. Events
        // come on the sender's thread, which is why accept switches to the UI thread before
        // touching the view.
        return RxBus.registerEnum(SystemPushEnum.PUSH_MESSAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SystemPushEnum>() {
                               @Override
                               public void accept(@NonNull SystemPushEnum systemPushEnum) throws Exception {
                                   runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           push_noty_view.setVisibility(View.VISIBLE);
                                       }
                                   });
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
    }


    private void getLocalPushData() {
        // LitePal query for LocalPushBean rows whose messageStatus equals "2". Example: three such
        // rows while resumed make the indicator VISIBLE. Zero rows make it GONE, even if a push
        // event showed it earlier.
        List<LocalPushBean> localPushBeanList = DataSupport.where("messageStatus = ?","2").find(LocalPushBean.class);
        if (localPushBeanList.size()>0&&isResume){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    push_noty_view.setVisibility(View.VISIBLE);
                }
            });
        }else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    push_noty_view.setVisibility(View.GONE);
                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set before getLocalPushData so that its visibility check passes on this resume.
        isResume=true;
        getLocalPushData();
        // Repainted from SpHelper rather than from the last server reply, so a just-saved edit
        // shows at once.
        ImageLoad.loadQCircleHead(SpHelper.getUserBean().getHeadUrl(), mHeadPic);
        mNameText.setText(SpHelper.getUserBean().getNickName());
        // One second after each resume, MAIN_VIEW_GONE goes out on the RxBus from the main thread;
        // every resume sends it again.
        mNameText.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.send(SystemPushEnum.MAIN_VIEW_GONE);
            }
        },1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume=false;
    }

    @Override
    protected void initListener() {
        mHeadPublicLayout.setButtonClickListener(new HeadPublicLayout.OnButtonClickListener() {
            @Override
            public void onClickBack() {
                finishThis();
            }

            @Override
            public void onRightTextClick(View view) {
                EditPersonalDataActivity.toEditPersonal(PersonalPageActivity.this);
            }
        });
    }

    /**
     * Errors from both presenters arrive here, and nothing is displayed for them.
     */
    @Override
    public void showError(int code, String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops later push events from reaching this page's views after destruction.
        if (null != rxbusDisposable) {
            rxbusDisposable.dispose();
        }
    }

    @Override
    public void showPersonalInfo(LoginBean data) {
        ImageLoad.loadQCircleHead(data.getData().getHeadUrl(), mHeadPic);
        mNameText.setText(data.getData().getNickName());
        // The server copy replaces the stored user, so the next onResume and
        // EditPersonalDataActivity read it.
        SpHelper.setUserBean(data.getData());
    }

    /**
     * Required by VoteContract.View; this page only uses the vote counts.
     */
    @Override
    public void showVoteListData(MainArticleBean data) {

    }

    @Override
    public void showVoteNumber(VoteNumberBean voteNumberBean) {
        // String.valueOf is needed because setText with an int would treat the number as a string
        // resource id.
        tv_support_number.setText(String.valueOf(voteNumberBean.getData().getSupportNumber()));
        tv_oppose_number.setText(String.valueOf(voteNumberBean.getData().getOpposeNumber()));
    }
}
