/*
 * Shows the account-binding screen: a titled header above three bound switches. The lifecycle
 * hooks set the layout and header only, and no code here reads or changes the switches, so they
 * keep whatever state the layout gives them.
 */
package com.elvitro.tennews.ui.personal_page.setting;

import android.widget.Switch;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.widget.HeadPublicLayout;

public class AccountBindActivity extends BaseActivity {

    @BindView(R.id.bind_head)
    HeadPublicLayout mHeadPublicLayout;

    //switch
    @BindView(R.id.sw_weChat)
    Switch mWeChat;
    @BindView(R.id.sw_weiBo)
    Switch mWeiBo;
    @BindView(R.id.sw_QQ)
    Switch mQQ;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_account_bind);
        setTransparent(true, null);
    }

    @Override
    protected void initUi() {
        mHeadPublicLayout.setHeadTitle(getString(R.string.account_bind));
        // Header button clicks go to the activity itself, through the listener it inherits.
        mHeadPublicLayout.setButtonClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
