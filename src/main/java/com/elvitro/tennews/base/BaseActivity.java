/*
 * Sets one startup order for the screens that extend it. requestLayout runs first so a content
 * view exists, then ButterKnife binds its views, then dependencies are injected from the shared
 * AppComponent, and only then do initUi, initData and initListener run. The loading, toast,
 * snackbar and confirm-dialog helpers are available to subclasses, and the loading helpers share
 * one lazily created LoadingDialog. A confirmed dialog passes its code to doSomething, which
 * either logs out and returns to MainActivity or just closes the screen through finishThis, the
 * same exit the header back button uses.
 */
package com.elvitro.tennews.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elvitro.tennews.common.qq.QQSDK;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.publics.TenNewsStaticValue;
import com.elvitro.tennews.rongIm.IMClient;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.main_page.MainActivity;
import com.elvitro.tennews.utils.LoadingDialog;
import com.elvitro.tennews.utils.SpHelper;
import com.elvitro.tennews.widget.HeadPublicLayout;

public abstract class BaseActivity extends AppCompatActivity implements HeadPublicLayout.OnButtonClickListener {

    /**
     * Stays null until the first startLoading call and is reused after that, which is why
     * stopLoading checks for null.
     */
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because binding looks up required views in the layout
        // set here; in the other order the lookups would fail.
        requestLayout();
        ButterKnife.bind(this);
        // Injection comes before initUi so that all three init steps can use injected members; it
        // reads the component that BaseApplication built in its own onCreate.
        setupActivityComponent(BaseApplication.getInstance().getAppComponent());
        initUi();
        initData();
        initListener();
    }

    /**
     * setContentView 在这里调用
     */
    protected abstract void requestLayout();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    protected abstract void initUi();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 透明状态栏。fitsSystemWindows 为 true 时内容留出状态栏高度并使用深色状态栏图标；
     * view 为要设置 fitsSystemWindows 的控件，为 null 时取页面根布局。
     */
    protected void setTransparent(boolean fitsSystemWindows, View view) {
        // The status bar colour can only be set from Lollipop on; on older versions the window
        // flags are left alone and only fitsSystemWindows below is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE draws content under the bar. Dark icons are
            // added only when content is padded clear of the bar and the version is Marshmallow or
            // later, so fitsSystemWindows false keeps the default icons.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (fitsSystemWindows && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        if (view == null) {
            // The first child of the content frame is the root of the layout set through
            // setContentView; it is null if no layout was set, hence the check below.
            view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        if (view != null) {
            view.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    protected void startLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void stopLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.close();
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showSnack(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 确认对话框，点确定后执行 doSomething(code)
     */
    protected void showNormalDialog(String msg, final int code) {
        // The cancel button has no listener, so only the positive button reaches doSomething, with
        // the code given here.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doSomething(code);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 对话框确认后的操作，code 见 TenNewsStaticValue.DoSomething_*
     */
    protected void doSomething(int code) {
        switch (code) {
            case TenNewsStaticValue.DoSomething_LOGINOUT:
                // 清除登录用户，结束QQ会话，断开聊天服务，回到首页
                SpHelper.setUserBean(new LoginBean.DataBean());
                QQSDK.getTencent().logout(this);
                IMClient.close();
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity and removes
                // the screens above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finishThis();
                break;
            case TenNewsStaticValue.DoSomething_FINISH_THIS:
                finishThis();
                break;
            default:
                break;
        }
    }

    /**
     * doSomething and onClickBack both close the screen through this method, so overriding it
     * changes both paths.
     */
    protected void finishThis() {
        finish();
    }

    public boolean supportSlideBack() {
        return true;
    }

    @Override
    public void onClickBack() {
        finishThis();
    }

    @Override
    public void onRightTextClick(View view) {

    }
}
