/*
 * Lets the user change their avatar and nickname, starting from the user bean stored in SpHelper.
 * The headUrl field holds the candidate avatar. It starts as the stored URL, and a picker result
 * replaces it with a local compressed file path, so comparing it with the stored URL shows whether
 * the avatar changed. Saving does one of three things: it uploads the image and then, in
 * upLoadImageResult, sends the nickname with the returned hash; or it sends only the nickname; or
 * it just closes. showUpLoadUserInfo stores the returned user and finishes. Leaving with unsaved
 * changes first asks for confirmation.
 */
package com.elvitro.tennews.ui.personal_page;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvitro.tennews.R;
import com.elvitro.tennews.base.BaseActivity;
import com.elvitro.tennews.di.component.AppComponent;
import com.elvitro.tennews.di.component.DaggerActivityComponent;
import com.elvitro.tennews.publics.TenNewsStaticValue;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.personal_page.bean.QiniuBean;
import com.elvitro.tennews.ui.personal_page.contract.UpLoadUserInfoContract;
import com.elvitro.tennews.ui.personal_page.contract.UpLoadUserInfoPresenter;
import com.elvitro.tennews.utils.ImageLoad;
import com.elvitro.tennews.utils.SoftKeyBordUtils;
import com.elvitro.tennews.utils.SpHelper;
import com.elvitro.tennews.widget.HeadPublicLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import javax.inject.Inject;

public class EditPersonalDataActivity extends BaseActivity implements UpLoadUserInfoContract.View {
    @Inject
    UpLoadUserInfoPresenter mPresenter;
    @BindView(R.id.iv_head_pic)
    SimpleDraweeView mHeadPic;
    @BindView(R.id.edit_personal_head)
    HeadPublicLayout mHeadPublicLayout;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.root_layout)
    RelativeLayout mRootView;
    /**
     * Candidate avatar: the stored remote URL until an image is picked, then the local path of the
     * compressed pick.
     */
    private String headUrl;

    /**
     * No extras are passed; the screen reads everything it shows from SpHelper.
     */
    public static void toEditPersonal(BaseActivity activity) {
        Intent intent = new Intent(activity, EditPersonalDataActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void requestLayout() {
        setContentView(R.layout.activity_edit_personal_data);
        setTransparent(true, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // initUi and the click handlers use mPresenter, which this inject call fills in.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initUi() {
        mHeadPublicLayout.setHeadTitle(getString(R.string.edit_data));
        mHeadPublicLayout.showRightTv(true);
        mHeadPublicLayout.setRightTv(getString(R.string.save));
        // Attaching lets the presenter's results reach showError, upLoadImageResult and
        // showUpLoadUserInfo; onDestroy detaches it.
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Starting equal to the stored URL makes an untouched avatar compare as unchanged on save
        // and on back.
        headUrl = SpHelper.getUserBean().getHeadUrl();
        ImageLoad.loadQCircleHead(SpHelper.getUserBean().getHeadUrl(), mHeadPic);
        mEditName.setText(SpHelper.getUserBean().getNickName());
        mEditName.setSelection(mEditName.getText().length());
    }

    @OnClick({R.id.root_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                SoftKeyBordUtils.closeSoftInput(this);
                break;
        }
    }

    @Override
    protected void initListener() {
        mEditName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditName.setSelection(mEditName.getText().length());
            }
        });
        // Tapping the avatar opens the image picker with a 1:1 crop and compression. Its result
        // returns to onActivityResult under request code 188, so that code must stay the same in
        // both places.
        mHeadPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 进入相册
                PictureSelector.create(EditPersonalDataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(1)// 多选 or 单选
                        .compressGrade(3)
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .compressMode(1)// 压缩模式
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .forResult(188);
            }
        });
        mHeadPublicLayout.setButtonClickListener(new HeadPublicLayout.OnButtonClickListener() {
            @Override
            public void onClickBack() {
                exitConfirm();
            }

            @Override
            public void onRightTextClick(View view) {
                // The spinner starts before the branch. showError or showUpLoadUserInfo stops it
                // on the upload paths.
                startLoading();
                // The avatar branch is checked first, and the nickname rides along later with the
                // image hash. Example: with the avatar changed and the name changed from "A" to
                // "B", uploadImage runs, then upLoadUserInfo("B", hash) follows in
                // upLoadImageResult.
                if (!SpHelper.getUserBean().getHeadUrl().equals(headUrl)) {
                    mPresenter.uploadImage(headUrl);
                } else if (!SpHelper.getUserBean().getNickName().equals(mEditName.getText().toString().trim())) {
                    // Reached only when the avatar is unchanged, so an empty string is sent in the
                    // hash slot.
                    mPresenter.upLoadUserInfo(mEditName.getText().toString().trim(), "");
                } else {
                    finishThis();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves headUrl and the displayed avatar as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The first entry's compressed path becomes the candidate avatar and is shown
                    // locally as a circle before any upload.
                    headUrl = selectList.get(0).getCompressPath();
                    ImageLoad.loadImageFileAsCircle(headUrl, mHeadPic);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes at once when both the avatar and the trimmed name match the stored values. Otherwise
     * it shows a dialog tagged DoSomething_FINISH_THIS. Example: stored name "Tom" with the field
     * reading "Tom " trims to equal, so no dialog appears.
     */
    private void exitConfirm() {
        if (SpHelper.getUserBean().getHeadUrl().equals(headUrl) &&
                SpHelper.getUserBean().getNickName().equals(mEditName.getText().toString().trim())) {
            finishThis();
        } else {
            showNormalDialog(getString(R.string.edit_personal_hint), TenNewsStaticValue.DoSomething_FINISH_THIS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held back key repeats; only its first press runs the check, which decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitConfirm();
            // Returning true consumes the key, so the default back handling does not close the
            // screen past the confirmation.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(int code, String msg) {
        stopLoading();
        showSnack(mRootView, msg);
    }

    @Override
    public void upLoadImageResult(QiniuBean qiniuBean) {
        // The upload hash; the headUrl field keeps the local file path.
        String headHash = qiniuBean.getHash();
        // Read fresh at this point, so the trimmed nickname is sent even when it was not edited.
        String nickName = mEditName.getText().toString().trim();
        mPresenter.upLoadUserInfo(nickName, headHash);
    }

    @Override
    public void showUpLoadUserInfo(LoginBean loginBean) {
        stopLoading();
        // Storing the returned user makes the next comparisons, and PersonalPageActivity's
        // onResume, read the new avatar and name.
        SpHelper.setUserBean(loginBean.getData());
        showToast(getString(R.string.update_user_info));
        finishThis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching stops the presenter's callbacks from reaching this destroyed activity.
            mPresenter.detachView();
        }
        SoftKeyBordUtils.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean supportSlideBack() {
        return false;
    }
}
