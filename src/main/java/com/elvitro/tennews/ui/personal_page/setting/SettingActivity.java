/*
 * Runs the settings screen: it shows the app's cache size and gives one action per entry. These
 * include opening account binding or about, clearing the cache, opening the service terms in a web
 * view, and asking to confirm logout. The cache label is filled in initData and re-read after each
 * clear, so it always comes from FileUtils and is never computed here.
 */
package com.elvitro.tennews.ui.personal_page.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.publics.TenNewsStaticValue;
import com.elvitro.tennews.utils.FileUtils;
import com.elvitro.tennews.widget.HeadPublicLayout;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_head)
    HeadPublicLayout mHeadPublicLayout;

    @BindView(R.id.tv_app_cache)
    TextView mCache;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_setting);
        setTransparent(true, null);
    }

    @Override
    protected void initUi() {
        mHeadPublicLayout.setHeadTitle(getString(R.string.setting));
        mHeadPublicLayout.setButtonClickListener(this);
    }

    @Override
    protected void initData() {
        // The size comes back already formatted as text and is shown as it is.
        mCache.setText(FileUtils.getAppCacheSize());
    }

    @Override
    protected void initListener() {

    }

    /**
     * These public methods take a View, which is the signature the framework needs for click
     * handlers named in a layout.
     */
    public void accountBind(View view){
        startActivity(new Intent(this,AccountBindActivity.class));
    }

    public void clearCache(View view){
        FileUtils.cleanAppCache();
        // The size is read again after cleaning, so the label shows what is left and not a value
        // assumed to be zero.
        mCache.setText(FileUtils.getAppCacheSize());
    }

    public void serve(View view){
        String url = "http://203.0.113.10:8080/tennews_about.html";
        // The page opens in WebViewActivity, with the service-protocol string as its title
        // argument.
        WebViewActivity.startServer(this,url,getString(R.string.server_protocal));
    }

    public void logout(View view){
        // dialog request code for the logout confirmation
        showNormalDialog(getString(R.string.login_out_hint),TenNewsStaticValue.DoSomething_LOGINOUT);
    }

    public void about(View view){
        startActivity(new Intent(this,AboutActivity.class));
    }
}
