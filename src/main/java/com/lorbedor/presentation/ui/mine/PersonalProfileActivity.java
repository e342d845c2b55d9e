/*
 * Loads the current user through the presenter into editable fields and lets the user change and
 * save them. Changing the avatar goes: tap, SelectFileV4Fragment, a result event on the event bus,
 * the crop started by PhotoUtil, onActivityResult, the presenter's upload, then
 * uploadAvatarFinished, which stores the URL in mAvatarUrl; a later save sends that URL with the
 * text fields. On back, the fields are compared with the stored user, and the user is asked before
 * changes are dropped. The activity registers on the bus in initInjector and unregisters in
 * onDestroy.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.view.IPersonalProfileView;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * The signed-in user's profile: avatar, name, company, job title, birthday and gender. A new avatar
 * is cropped and uploaded at once; the rest is sent with the save menu item.
 */
public class PersonalProfileActivity extends BaseActivityV2 implements IPersonalProfileView {

    /**
     * Ties the crop result back to this screen: only a result with this code and RESULT_OK starts
     * an upload.
     */
    private static final int REQUEST_CODE_CAMERA_CROP = 0x68;

    @Inject
    IPersonalProfilePresenter mPresenter;

    ImageView mIvAvatar;
    EditText mEtFullName;
    EditText mEtCompany;
    EditText mEtTitle;
    EditText mEtBirth;
    RadioGroup mRgGender;

    /**
     * Kept so the picker can be dismissed when its result event arrives; replaced on each avatar
     * tap.
     */
    private SelectFileV4Fragment mSelectFragment;
    /**
     * The uploaded avatar's URL; empty while the avatar is unchanged.
     */
    private String mAvatarUrl = "";

    @Override
    protected void initInjector() {
        // Registered here, before the views exist, so the picker's result events reach this
        // activity; the matching unregister is in onDestroy.
        MDEventBus.getBus().register(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_profile;
    }

    @Override
    protected void setView() {
        setTitle(R.string.personal_profile);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mEtFullName = (EditText) findViewById(R.id.et_full_name);
        mEtCompany = (EditText) findViewById(R.id.et_company);
        mEtTitle = (EditText) findViewById(R.id.et_profession);
        mEtBirth = (EditText) findViewById(R.id.et_birth);
        mRgGender = (RadioGroup) findViewById(R.id.rg_gender);
        RxViewUtil.clicks(mIvAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A new picker limited to one image, with the knowledge, video and local file
                // sources turned off. PersonalProfileActivity.class with a null id tags the
                // request, and the result handlers below check the same tag.
                mSelectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), PersonalProfileActivity.class, null)
                        .setMaxSelectCount(1)
                        .setShowChooseKnowledge(false)
                        .setShowVideoFile(false)
                        .setShowLocalFile(false)
                        .create();
                mSelectFragment.show();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView() {
        CurUser curUser = mPresenter.getCurUser();
        // With no user, the fields stay empty.
        if (curUser == null) {
            return;
        }
        ImageLoader.displayAvatar(this, curUser.avatar, mIvAvatar);
        mEtFullName.setText(curUser.fullName);
        mEtCompany.setText(curUser.company);
        mEtTitle.setText(curUser.profession);
        mEtBirth.setText(curUser.birth);
        // Only gender 2 selects female; any other value, 0 included, shows male.
        mRgGender.check(curUser.gender == 2 ? R.id.rb_gender_female : R.id.rb_gender_male);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.menu_save_profile, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save_profile) {
            // The full name is required: a blank or whitespace-only name shows a toast and sends
            // nothing.
            if (TextUtils.isEmpty(mEtFullName.getText().toString().trim())) {
                Toastor.showToast(this, getString(R.string.full_name_empty));
                return true;
            }
            // Only the name is trimmed; company, title and birth are sent exactly as typed.
            mPresenter.saveProfile(mAvatarUrl, mEtFullName.getText().toString().trim(),
                    mEtCompany.getText().toString(), mEtTitle.getText().toString(),
                    mEtBirth.getText().toString(), selectedGender());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private int selectedGender() {
        // Maps the radio choice to the codes renderView reads: 2 for female, 1 for anything else.
        return mRgGender.getCheckedRadioButtonId() == R.id.rb_gender_female ? 2 : 1;
    }

    /**
     * True when a field differs from the stored user or a new avatar was uploaded.
     */
    private boolean isEdited() {
        CurUser curUser = mPresenter.getCurUser();
        // Stored nulls count as empty, so a field filled from a null value and left alone is not a
        // change. A stored gender of 0 is ignored: renderView shows it as male, selectedGender
        // then returns 1, and 0 != 1 would otherwise always ask for confirmation. Because && binds
        // tighter than ||, the whole gender test is one term.
        return curUser != null && (!TextUtils.isEmpty(mAvatarUrl)
                || !TextUtils.equals(nullToEmpty(curUser.fullName), mEtFullName.getText().toString())
                || !TextUtils.equals(nullToEmpty(curUser.company), mEtCompany.getText().toString())
                || !TextUtils.equals(nullToEmpty(curUser.profession), mEtTitle.getText().toString())
                || !TextUtils.equals(nullToEmpty(curUser.birth), mEtBirth.getText().toString())
                || curUser.gender != selectedGender() && curUser.gender != 0);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onBackPressed() {
        if (isEdited()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showExitConfirmDialog() {
        // Giving up finishes the activity without saving; nothing else in this dialog closes the
        // screen.
        new DialogBuilder(this)
                .content(R.string.profile_exit_without_save)
                .positiveText(R.string.give_up)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    @Subscribe
    public void onImageSelectResult(ImageSelectResultEvent imageSelectResultEvent) {
        // The picker is dismissed on any result event, even one tagged for another screen, before
        // the tag is checked.
        if (mSelectFragment != null) {
            mSelectFragment.dismiss();
        }
        if (imageSelectResultEvent.check(PersonalProfileActivity.class, null)) {
            String filePath = imageSelectResultEvent.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(filePath)) {
                // The chosen image is first cropped to 300 by 300; the crop result comes back in
                // onActivityResult under REQUEST_CODE_CAMERA_CROP. An empty path does nothing.
                PhotoUtil.startPhotoZoom(this, new File(filePath), 300, 300, REQUEST_CODE_CAMERA_CROP);
            }
        }
    }

    @Subscribe
    public void eventImageSelectResult(SelectKnowledgeAndImageEvent event) {
        // Results wrapped in SelectKnowledgeAndImageEvent are unwrapped into the same handler,
        // which checks the inner event's tag again.
        if (event.check(PersonalProfileActivity.class, null)) {
            onImageSelectResult(event.imageSelectResultEvent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA_CROP && resultCode == Activity.RESULT_OK) {
            // The upload path comes from FileUtil.createCropFile rather than from the returned
            // Intent.
            String path = FileUtil.createCropFile(this).getAbsolutePath();
            mPresenter.uploadAvatar(new QiNiuUploadInfo(path, 2));
        }
    }

    @Override
    public void uploadAvatarFinished(QiNiuUploadInfo uploadInfo) {
        // Storing the URL makes isEdited report a change and makes the next save send the new
        // avatar.
        mAvatarUrl = uploadInfo.getUrl();
        ImageLoader.displayAvatar(this, mAvatarUrl, mIvAvatar);
    }

    @Override
    public void uploadAvatarFailed() {
        Toastor.showToast(this, getString(R.string.upload_failed));
    }

    @Override
    public void onSaveProfileSuccess() {
        Toastor.showToast(this, getString(R.string.save_success));
        finish();
    }

    @Override
    public void onSaveProfileFailed() {
        // The fields keep what was typed, so saving can be tried again.
        Toastor.showToast(this, getString(R.string.save_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and pairs with the register in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
