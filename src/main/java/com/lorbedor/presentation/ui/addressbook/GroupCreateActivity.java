/*
 * Screen for creating a new group or editing an existing one, collecting a name, an introduction,
 * an avatar and, for non-personal groups, a company. Launch extras are injected in initInjector
 * and read in setView and initData: isPersonalGroup hides the company row, isEditMode picks the
 * title, header image and submit call, and mGroup prefills the form. The avatar goes from a picker
 * dialog through an image-select event, a crop activity and onActivityResult to an upload by the
 * presenter, which ends in uploadAvatarFinished storing the URL on mGroup. finishCreate validates
 * the form and calls the presenter, which answers through createSuccess or editGroupResult. The
 * company comes from the extras, from the presenter's default, or from a ChooseCompanyEvent.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupCreateActivity extends BaseActivityV2
        implements IGroupCreateView{
    private static final String TAG = GroupCreateActivity.class.getSimpleName();
    /**
     * Set from the launch extras; true hides the company row and lets finishCreate submit without
     * a company.
     */
    boolean isPersonalGroup;
    /**
     * Set from the launch extras; decides between editGroup and createGroup, and also picks the
     * status bar style, title and header image.
     */
    boolean isEditMode;
    /**
     * Group being edited, or one created lazily by finishCreate or uploadAvatarFinished; it
     * carries the uploaded avatar URL until the form is submitted.
     */
    Group mGroup;
    Toolbar mToolbarCreate;
    LinearLayout mLlGroupCompany;
    EditText mEtGroupName;
    EditText mEtGroupIntroduce;
    RoundedImageView mIvGroupAvatar;
    TextView mTvCompanyName;
    ImageView mIvToolbarBg;
    @Inject
    IGroupCreatePresenter mGroupCreatePresenter;
    /**
     * Optional company from the launch extras; setView copies it into mCompany for non-personal
     * groups.
     */
    Company mDefaultCompany;
    /**
     * When true, setView gives the introduction field focus.
     */
    boolean mFocusIntroduce;
    /**
     * Request code for the crop activity; it must match the code passed to
     * PhotoUtil.startPhotoZoom so onActivityResult recognises the crop result.
     */
    private final int REQUEST_CODE_CAMERA_CROP = 0x67; //截图
    private MaterialDialog mCreatingDialog;
    /**
     * Company the group will belong to; it stays null until one comes from the extras, edit
     * prefill, presenter or choice event, and finishCreate rejects a non-personal group while it
     * is null.
     */
    private Company mCompany;
    /**
     * Kept so dismissDialog can close the picker once its selection event arrives.
     */
    private SelectFileV4Fragment mSelectFragment;
    @Override
    protected void initInjector() {
        // Pairs with the unregister in onDestroy; without it the @Subscribe methods below receive
        // no company or image events.
        MDEventBus.getBus().register(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(this.getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into the fields above (see
        // GroupCreateActivityBundler.Parser.into); setView and initData depend on them.
        Bundler.inject(this);
    }

    @Override
    protected void initToolbar() {
        // Points the base class toolbar at this layout's toolbar before the base setup runs on it.
        mToolbar = mToolbarCreate;
        super.initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.group_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The done action submits the form; any other item goes to the base handling.
        if (itemId == R.id.action_done) {
            finishCreate();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupCreatePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void setStatusBar() {
        // Create mode gets a solid status bar colour, while edit mode makes the status bar
        // translucent over the toolbar, whose header image is set in setView.
        if (!isEditMode) {
            StatusBarUtils.setColor(GroupCreateActivity.this, 0x546e7a);
        } else {
            StatusBarUtils.setTranslucentForImageView(this, mToolbarCreate);
        }
    }
    @Override
    protected Integer getBackgroundColor(){
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        if (mFocusIntroduce) {
            mEtGroupIntroduce.requestFocus();
        }
        // A non-personal group needs a company: the one from the extras if given, otherwise in
        // create mode the presenter is asked for a default, which returns through
        // setDefaultCompany.
        if (isPersonalGroup) {
            mLlGroupCompany.setVisibility(View.GONE);
        } else {
            mLlGroupCompany.setVisibility(View.VISIBLE);
            if (mDefaultCompany != null) {
                mCompany = mDefaultCompany;
                mTvCompanyName.setText(mDefaultCompany.companyName);
            } else {
                // In edit mode the company comes instead from updateEditInfo, called by initData.
                if (!isEditMode) {
                    mGroupCreatePresenter.getDefaultCompany();
                }
            }
        }
        // Both click streams end with the activity's destroy event, so no subscription outlives
        // it.
        RxViewUtil.clicks(mIvGroupAvatar)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseAvatar();
                    }
                });
        RxViewUtil.clicks(mLlGroupCompany)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });
        // Group names are single-line: drop a newline right after it is typed
        mEtGroupName.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mEtGroupName.getText();
                int end = mEtGroupName.getSelectionStart();
                if (end > 0){
                    String substring = editable.toString().substring(end - 1, end);
                    if (substring.equals("\n")){
                        editable.replace(end - 1, end, "");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        if(isEditMode){
            setTitle(R.string.edit_group);
            mIvToolbarBg.setImageResource(R.drawable.bg_card_detail);
            // Disabling the company row stops the company from being changed when editing.
            mLlGroupCompany.setEnabled(false);
        }else{
            setTitle(R.string.create_group);
            mIvToolbarBg.setImageResource(R.drawable.bg_group_create);
        }
    }

    @Override
    protected void initData() {
        // The form is prefilled only when editing and a group was passed in.
        if (isEditMode && mGroup != null) {
            updateEditInfo(mGroup);
        }
    }

    @Override
    public void chooseAvatar() {
        // Limits the picker to one image, with no knowledge, video or local files. The class and
        // null tag passed here are what the event handlers check, so results meant for other
        // screens are ignored.
        mSelectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(),GroupCreateActivity.class,null)
                .setMaxSelectCount(1)
                .setShowChooseKnowledge(false)
                .setShowVideoFile(false)
                .setShowLocalFile(false)
                .create();
        mSelectFragment.show();
    }

    @Override
    public void chooseCompany() {
        // The choice comes back as a ChooseCompanyEvent handled in onCompanyChoose, not through
        // onActivityResult.
        Bundler.chooseCompanyActivity().start(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped image is read from the crop file path, uploaded by the presenter, and
        // reported back in uploadAvatarFinished.
        if (requestCode == REQUEST_CODE_CAMERA_CROP && resultCode == Activity.RESULT_OK) {
            String path = FileUtil.createCropFile(this).getAbsolutePath();
            QiNiuUploadInfo uploadInfo = new QiNiuUploadInfo(path, 2);
            mGroupCreatePresenter.uploadAvatar(util().qiNiuUploadManage(), uploadInfo);
        }
    }

    @Override
    public void finishCreate() {
        // A blank name is checked first, then a missing company for non-personal groups; either
        // one shows an error and returns without calling the presenter.
        if (StringUtil.isBlank(mEtGroupName.getText().toString())) {
            showError(new CustomException(getString(R.string.group_name_cant_be_empty)));
            return;
        }
        if (!isPersonalGroup && mCompany == null) {
            showError(new CustomException(getString(R.string.please_select_a_project)));
            return;
        }
        // mGroup may already exist from edit mode or an earlier avatar upload, and reusing it
        // keeps that avatar URL.
        if (mGroup == null) {
            mGroup = new Group();
        }
        mGroup.groupName = mEtGroupName.getText().toString();
        mGroup.about = mEtGroupIntroduce.getText().toString();
        // companyId is only overwritten when a company is set, so a personal group keeps whatever
        // companyId mGroup already had.
        if(mCompany != null){
            mGroup.companyId = mCompany.companyId;
        }
        if(isEditMode){
            mGroupCreatePresenter.editGroup(mGroup);
        }else{
            mGroupCreatePresenter.createGroup(mGroup);
        }

    }

    @Override
    public void createSuccess(GroupDetail groupDetail) {
        // Opens the new group's detail screen, posts CreateGroupResultEvent, stores the onboarding
        // flag, and finishes so going back does not return to this form.
        Bundler.groupDetailActivity(groupDetail.groupId)
                .mGroupDetail(groupDetail)
                .start(GroupCreateActivity.this);
        MDEventBus.getBus().post(new CreateGroupResultEvent());
        util().preferenceManager().uPut("onboard_group_created", true);
        finish();
    }

    @Override
    public void updateEditInfo(Group group) {
        ImageLoader.displayThumbnail(this,group.avatar,mIvGroupAvatar);
        mEtGroupName.append(group.groupName);
        mEtGroupIntroduce.append(group.about);
        // A non-empty companyId decides whether the company row shows; this runs from initData and
        // overrides the visibility chosen in setView.
        if(!TextUtils.isEmpty(group.companyId)){
            mCompany = new Company();
            mCompany.companyId = group.companyId;
            mCompany.companyName = group.companyName;
            mLlGroupCompany.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(group.companyName);
        }else{
            mLlGroupCompany.setVisibility(View.GONE);
        }
    }

    @Override
    public void editGroupResult(Boolean aBoolean) {
        // On success the edited values are posted as an EditGroupEvent and the screen closes; on
        // failure an error is shown and the form stays open.
        if( aBoolean){
            GroupDetail groupDetail = new GroupDetail();
            groupDetail.avatar = mGroup.avatar;
            groupDetail.groupName = mGroup.groupName;
            groupDetail.about = mGroup.about;
            // Company fields are copied only when the group has a companyId, which is sent as
            // projectId.
            if(!TextUtils.isEmpty(mGroup.companyId)){
                groupDetail.companyName = mGroup.companyName;
                groupDetail.projectId = mGroup.companyId;
            }
            MDEventBus.getBus().post(new EditGroupEvent(groupDetail));
            finish();
        }else{
            showError(new CustomException(util().res().getString(R.string.edit_fail_try_later)));
        }
    }

    @Override
    public void uploadAvatarFinished(QiNiuUploadInfo qiNiuUploadInfo) {
        // A failed upload leaves mGroup and the displayed avatar unchanged.
        if (qiNiuUploadInfo.result) {
            if (mGroup == null) {
                mGroup = new Group();
            }
            mGroup.avatar = qiNiuUploadInfo.getUrl();
            ImageLoader.displayAvatar(this, mGroup.avatar, mIvGroupAvatar);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and then reused; autoDismiss(false) and no cancel on outside
        // touch keep it up until hideLoading.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }


    @Subscribe
    @Override
    public void onCompanyChoose(ChooseCompanyEvent companyEvent) {
        // mCompany is replaced even when the event carries null, and finishCreate then rejects a
        // non-personal group; the label is only updated for a non-null company.
        mCompany = companyEvent.getChooseCompany();
        if (mCompany != null) {
            mTvCompanyName.setText(mCompany.companyName);
        }
    }

    @Subscribe
    @Override
    public void onImageSelectResult(ImageSelectResultEvent imageSelectResultEvent) {
        // The picker is closed first. A matching event with a non-empty path opens a 300 by 300
        // crop whose result returns to onActivityResult under REQUEST_CODE_CAMERA_CROP.
        dismissDialog();
        if (imageSelectResultEvent.check(GroupCreateActivity.class, null)) {
            String filePath = imageSelectResultEvent.getSingleSelectedImagePath();
            if (!TextUtils.isEmpty(filePath)) {
                PhotoUtil.startPhotoZoom(this, new File(filePath), 300, 300, REQUEST_CODE_CAMERA_CROP);
            }
        }
    }

    @Subscribe
    public void eventImageSelectResult(SelectKnowledgeAndImageEvent event) {
        dismissDialog();
        if (event.check(GroupCreateActivity.class, null)) {
            onImageSelectResult(event.imageSelectResultEvent);
        }
    }

    @Override
    public void setDefaultCompany(Company defaultCompany) {
        // Callback for the getDefaultCompany request made in setView.
        mCompany = defaultCompany;
        mTvCompanyName.setText(defaultCompany.companyName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector.
        MDEventBus.getBus().unregister(this);
        mSelectFragment = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each condition is checked because the picker may never have been created, or its dialog may
     * already be gone or hidden.
     */
    private void dismissDialog() {
        if (mSelectFragment != null && mSelectFragment.getDialog() != null && mSelectFragment.getDialog().isShowing()) {
            mSelectFragment.dismiss();
        }
    }
}
