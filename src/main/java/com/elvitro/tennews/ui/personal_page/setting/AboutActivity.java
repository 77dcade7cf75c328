/*
 * Shows a static about screen. The layout is set and the shared header gets its title; the data
 * and listener hooks are left empty, so nothing else is loaded or wired here.
 */
package com.elvitro.tennews.ui.personal_page.setting;

import butterknife.BindView;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.widget.HeadPublicLayout;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.about_header)
    HeadPublicLayout about_header;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_about);
        setTransparent(true, null);
    }

    @Override
    protected void initUi() {
        about_header.setHeadTitle(getString(R.string.about));
        // The activity itself receives the header's button clicks, so that handling comes from the
        // inherited listener and not from this class.
        about_header.setButtonClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
