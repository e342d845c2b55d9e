/*
 * Shows and edits the attachments of a task, a task field or a worksheet field in a four-column
 * grid. When forUpload is set, the user adds photos, videos, local files, knowledge nodes and
 * links; each becomes an AttachmentUploadInfo that goes to the injected presenter. The presenter
 * holds the list, runs uploads and sends the list back through updateView. When forUpload is not
 * set, the screen only previews mPreviewInfos. Pickers, camera screens and background uploads
 * answer through event-bus events filtered by this class, so the activity must stay registered
 * from initInjector until onDestroy. On leaving, exit posts an AttachmentUploadEvent with the
 * uploaded attachments and knowledge files for the caller.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentPreviewAdapter;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentUploadAdapter;
import com.lorbedor.presentation.ui.reactnative.component.DaggerReactNativeComponent;
import com.lorbedor.presentation.ui.reactnative.component.ReactNativeComponent;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.DeleteAttachmentBottomSheet;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetUploading;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements the view side of the presenter contract. The presenter calls updateView, showLoading,
 * hideLoading, doExit and the over-limit dialog methods, and reads getType, getControlId,
 * getTaskID and the flag methods.
 */
public class AttachmentUploadActivity extends BaseActivityV2 implements IAttachmentUploadView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add_attachment)
    ImageView mIvAddAttachment;
    @BindView(R.id.ll_add_attachment)
    LinearLayout mLlAddAttachment;
    @BindView(R.id.fab_add_file)
    FloatingActionButton mFabAddFile;

    /**
     * When non-empty, new local files, images and videos are not added at once. Their total size
     * is first passed with the project id to the presenter's checkSelectFileOver.
     */
    public String mProjectId;
    /**
     * Passed to the worksheet preview screens along with the delete permission.
     */
    public boolean mCanDownload;
    @Inject
    IAttachmentUploadPresenter mPresenter;
    private AttachmentUploadAdapter mUploadAdapter;
    private AttachmentPreviewAdapter mPreviewAdapter;
    /**
     * Attachments already on the record. initData hands them to the presenter when forUpload is
     * set, and this is the only place they are read.
     */
    ArrayList<AttachmentUploadInfo> mUploadedList = new ArrayList<>();
    /**
     * Backs the read-only preview adapter used when forUpload is false. The image preview filters
     * it down to pictures.
     */
    ArrayList<AttachmentPreviewInfo> mPreviewInfos = new ArrayList<>();
    public boolean mHasDeleteControlPermission;       //是否有删除工作表控件权限
    /**
     * Field definition that drives the add button. mEnumDefault2 and strDefault pick the picker or
     * recorder, its max count caps selections, and isNewFirst and the compression rule are passed
     * on. When it is null the add button stays hidden.
     */
    WorksheetTemplateControl mControl;
    ArrayList<ImageFile> selectImageFiles;     // 如果是传过来的已选择图片要直接上传
    /**
     * Knowledge nodes handed in at launch. Like selectImageFiles, they are added in initData
     * before the user does anything.
     */
    ArrayList<Node> selectNodeList;
    /**
     * Passed unchanged in the AttachmentUploadEvent posted by exit.
     */
    Class mClass;

    @Type
    int mType;//附件上传页面类型

    /**
     * Compared with incoming upload-result events, which are dropped when the control differs, and
     * returned by getControlId.
     */
    String mControlId;
    /**
     * Row or task id. It is compared with the preview-delete event id and with upload-result row
     * ids, where a null value counts as an empty string.
     */
    String mTaskId;
    String mSourceName;
    /**
     * Passed through to the image and file preview screens.
     */
    int mTypeFrom;
    /**
     * Chooses between the editable upload grid and the read-only preview grid. It also decides
     * whether back and exit post a result event.
     */
    boolean forUpload;
    /**
     * When set on a worksheet field page, initData queues any files passed in and then leaves at
     * once through the back logic.
     */
    boolean mNeedClose;
    /**
     * Limit given to the image-only and document-only pickers opened from the add button, in place
     * of the computed maxCount.
     */
    int maxImageCount;
    int maxKnowledeCount;
    /**
     * A local file, and a link with title and URL, that initData adds when present at launch. The
     * link is added only when both title and URL are non-empty.
     */
    String localPath;
    String linkFileTitle;
    String linkFileLinkUrl;

    /**
     * The annotation is dropped at compile time. The int constants are the values actually stored
     * in mType and compared in the code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Task_Attachments = 1;        //任务附件
        int Task_Control_Attachments = 2;       //任务字段附件
        int Worksheet_Control_Attachments = 3;    //工作表字段附件
    }

    /**
     * Lets the presenter read the page type.
     */
    @Override
    public int getType() {
        return mType;
    }

    /**
     * In approval mode the picker limits come from the current list (10 minus the knowledge or
     * non-knowledge items already there), and the zero-capacity check is skipped.
     */
    boolean isFromApproval;

    /**
     * Asks for the camera permission and, once it is granted, opens the in-app camera capped at
     * the number of items the control still accepts. The cap is 10 unless the control has its own
     * maximum. A remaining count of 0 shows the limit message and opens nothing.
     */
    private void requestsCameraPermission() {
        requestPermission("android.permission.CAMERA").subscribeOn(AndroidSchedulers.mainThread()).subscribe(permission -> {
            if (permission.granted) {
                int maxCount = 10;
                if (mControl != null &&
                        mControl.isAttachmentHasMaxCount()) {
                    // The remaining count comes from the helper, given the number of items now in
                    // the upload grid, or 0 when there is no upload adapter.
                    maxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
                }
                if (maxCount == 0) {
                    showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
                    return;
                }
                Bundler
                        .camera2RecordActivity(0, maxCount, AttachmentUploadActivity.class, null, 1)
                        .mNewFirst(mControl.isNewFirst())
                        .mCurrentControl(mControl).start(this);
            } else {
                DeviceUtil.showNoPermissionDialog(this, getString(R.string.need_camera_permission));
            }
        });
    }

    /**
     * Launches the system camera writing into a fresh temp file. With request code
     * REQUEST_CAMERA, onActivityResult opens the image editor on success and deletes the file
     * otherwise.
     */
    private void showCameraAction() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            Uri photoURI = null;
            // Kept in a field because the camera only returns a result code; onActivityResult and
            // onEventTakePhoto read the path from here.
            mTmpFile = FileUtil.createCameraFile(this);
            // A URI built from the file, plus the read-grant flag, gives the camera app access to
            // the output path.
            photoURI = AppOpenUtil.getUriFromFile(this, mTmpFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    private MaterialDialog mLoadingDialog;
    private File mTmpFile;

    /**
     * Must match the request code passed in showCameraAction.
     */
    private final int REQUEST_CAMERA = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in this handler is printed and swallowed.
        try {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CAMERA: {
                        if (mTmpFile != null) {
                            // Opens the image editor on the captured photo, naming this class as
                            // the receiver.
                            Bundler.iMGEditActivity(Uri.fromFile(mTmpFile), mTmpFile.getAbsolutePath(), null, 10).mClass(getClass()).start(this);
                        }
                        break;
                    }
                }
            } else {
                // A cancelled or failed capture removes the temp file, so no empty photo is left
                // behind.
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        L.d("附件onEventOnlyGetCamera2PicList,进入");
        // Only events addressed to this class with a null id are handled.
        if (event.check(getClass(), null)) {
            L.d("附件onEventOnlyGetCamera2PicList,selectFragment=" + (selectFragment == null));
            // If the picker dialog is still open, this event only closes it, and its pictures are
            // dropped.
            if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
                //若有弹框 关闭
                selectFragment.dismiss();
                return;
            }
            List<String> piclist = event.piclist;
            if (event.piclist == null || event.piclist.isEmpty()) {
                return;
            } else {
                List<ImageFile> imageFiles = new ArrayList<>();
                for (String path : piclist) {
                    File file = new File(path);
                    ImageFile imageFile = new ImageFile(file);
                    // When mNeedCompress is false, the file is marked as original, so compression
                    // is not requested for it.
                    imageFile.isOriginFile = !event.mNeedCompress;
                    if (FileUtil.isVideo(path)) {
                        imageFile.isVideo = true;
                        // Only videos get a duration, cast to int here. generateImageAndVideoBean
                        // later divides it by 1000.
                        imageFile.duration = (int) FileUtil.getVideoDuration(this, file);
                    }
                    imageFiles.add(imageFile);
                }
                SelectKnowledgeAndImageEvent selectKnowledgeAndImageEvent = new SelectKnowledgeAndImageEvent();
                // The built event names this class with a null id, so the check in
                // onSelectImageAndKnowledgeResult accepts it.
                selectKnowledgeAndImageEvent.imageSelectResultEvent = new ImageSelectResultEvent(imageFiles, AttachmentUploadActivity.class, null);
                selectKnowledgeAndImageEvent.nodeSelectResultEvent = null;
                selectKnowledgeAndImageEvent.mClass = AttachmentUploadActivity.class;
                selectKnowledgeAndImageEvent.mId = null;
                onSelectImageAndKnowledgeResult(selectKnowledgeAndImageEvent);
            }
        }
    }

    @Subscribe
    public void onEventTakePhoto(EventTakePhoto takePhotoEvent) {
        if (takePhotoEvent.mClass.equals(getClass())) {
            ImageFile imageFile = new ImageFile(mTmpFile);
            imageFile.isOriginFile =!WorkSheetControlUtils.isControlNeedCompress(mControl);
            List<ImageFile> list = new ArrayList<>();
            list.add(imageFile);
            SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
            event.imageSelectResultEvent = new ImageSelectResultEvent(list, AttachmentUploadActivity.class, null);
            event.nodeSelectResultEvent = null;
            event.mClass = AttachmentUploadActivity.class;
            event.mId = null;
            onSelectImageAndKnowledgeResult(event);
        }
    }
    /**
     * The picker currently open. It is kept so later results and camera events can close it, and
     * cleared in onDestroy.
     */
    private SelectFileV4Fragment selectFragment;
    @Override
    protected void setView() {
        mToolbar.setNavigationIcon(R.drawable.btn_back_gray);
        setTitle(R.string.attachment);
        mPresenter.setControl(mControl);
        // Four columns with 4 dp spacing between cells, for both adapters.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 4));
        if (forUpload) {
            // The second flag is true only when no control was passed in.
            mUploadAdapter = new AttachmentUploadAdapter(mCanEdit, mControl == null);
            mUploadAdapter.setOnUploadAction(new AttachmentUploadAdapter.OnUploadAction() {
                @Override
                public void onDelete(AttachmentUploadInfo uploadInfo) {
                    mPresenter.removeAttachment(uploadInfo);
                    // Every delete, re-upload or add sets mFileChange. For worksheet fields,
                    // onBackPressed uses it to choose between posting a result and just finishing.
                    mFileChange = true;
                }

                @Override
                public void onReUpload(AttachmentUploadInfo uploadInfo) {
                    mPresenter.reUploadAttachment(uploadInfo);
                    mFileChange = true;
                }

                @Override
                public void onPreview(int position, AttachmentUploadInfo uploadInfo, ArrayList<AttachmentUploadInfo> uploadInfos) {
                    // In delete mode a tap toggles the item's selection and rebuilds the menu, so
                    // the delete action's enabled state follows the count. Otherwise a preview
                    // opens, chosen by file kind and page type.
                    if (uploadInfo.isPic) {
                        if (mIsDelete) {
                            // The selection is toggled on the presenter's list at the adapter
                            // position, so both lists must keep the same order.
                            mPresenter.getData().get(position).isSelected = !mPresenter.getData().get(position).isSelected;
                            mUploadAdapter.notifyItemChanged(position);
                            AttachmentUploadActivity.this.invalidateOptionsMenu();
                        } else {
                            // images holds the picture and video subset for the gallery. The
                            // tapped item's index in it sets the start page.
                            images = mPresenter.getUploadImages();
                            if (mType == Type.Worksheet_Control_Attachments) {
                                // Worksheet fields use a gallery that also gets the full list, the
                                // delete permission and the download flag.
                                PreviewUtil.previewWorkSheetCanDeleteImages(AttachmentUploadActivity.this, images, images.indexOf(uploadInfo), mTypeFrom, mTaskId,
                                        mSourceName, mPresenter.getData(), mHasDeleteControlPermission, mTaskId, mCanDownload);
                            } else {
                                PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, images, uploadInfo);
                            }
                        }
                    } else {
                        if (mIsDelete) {
                            mPresenter.getData().get(position).isSelected = !mPresenter.getData().get(position).isSelected;
                            mUploadAdapter.notifyItemChanged(position);
                            AttachmentUploadActivity.this.invalidateOptionsMenu();
                        } else if (mIsTaskUpload) {
                            if (FileUtil.isVideo(uploadInfo.originalFileName) || FileUtil.isVideo(uploadInfo.originalFileFullPath)) {
                                AttachmentUploadActivity.this.images = mPresenter.getUploadImages();
                                if (mType == Type.Worksheet_Control_Attachments) {
                                    PreviewUtil.previewWorkSheetCanDeleteImages(AttachmentUploadActivity.this, images, images.indexOf(uploadInfo), mTypeFrom, mTaskId,
                                            mSourceName, mPresenter.getData(), mHasDeleteControlPermission, mTaskId, mCanDownload);
                                } else {
                                    PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, AttachmentUploadActivity.this.images, uploadInfo);
                                }
                            } else if (mType == Type.Worksheet_Control_Attachments) {
                                PreviewUtil.previewWorkSheetCanDeleteFile(AttachmentUploadActivity.this, RnModelUtil.uploadInfo2File(uploadInfo),
                                        mHasDeleteControlPermission, mTaskId, mPresenter.getData().indexOf(uploadInfo), mCanDownload, mPresenter.getData());
                            } else {
                                PreviewUtil.previewFile(AttachmentUploadActivity.this, mPresenter.uploadInfo2File(uploadInfo));
                            }
                        } else {
                            // When mIsTaskUpload is false, only videos open a preview; a tap on
                            // any other file does nothing.
                            if (FileUtil.isVideo(uploadInfo.originalFileName)) {
                                AttachmentUploadActivity.this.images = mPresenter.getUploadImages();
                                PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, AttachmentUploadActivity.this.images, uploadInfo);
                            }
                        }
                    }
                }

                @Override
                public void showWayDialog() {
                    showSelectWayDialog();
                }
            });
            mRecyclerView.setAdapter(mUploadAdapter);
        } else {
            // Read-only mode: no add, delete or upload actions are wired, only image and file
            // previews.
            mPreviewAdapter = new AttachmentPreviewAdapter();
            mPreviewAdapter.setOnPreviewAction(new AttachmentPreviewAdapter.OnPreviewAction() {
                @Override
                public void onImagePreview(AttachmentPreviewInfo info) {
                    // Only pictures go to the gallery. The tapped item's index in that filtered
                    // list sets the start page.
                    List<AttachmentPreviewInfo> previewInfos = RxUtil.filter(mPreviewInfos, new Func1<AttachmentPreviewInfo, Boolean>() {
                        @Override
                        public Boolean call(AttachmentPreviewInfo previewInfo) {
                            return FileUtil.isPicture(previewInfo.getFileName());
                        }
                    });
                    PreviewUtil.previewNormalImages(AttachmentUploadActivity.this, previewInfos, previewInfos.indexOf(info), mTypeFrom, "", "");
                }

                @Override
                public void onFilePreview(AttachmentPreviewInfo info) {
                    PreviewUtil.previewFile(AttachmentUploadActivity.this, info);
                }
            });
            mPreviewAdapter.setPreviewInfos(mPreviewInfos);
            mRecyclerView.setAdapter(mPreviewAdapter);
        }
        // Sets the add button's visibility now that the adapter exists.
        refreshAddAttachmentShow();

        // Routes the add button by mEnumDefault2. For 0 it opens the full picker. For 1 it opens
        // the camera when strDefault starts with '1', else a picker with video, knowledge and
        // local files hidden. For 2 it records video when strDefault starts with '1' or is empty,
        // else opens a video-only picker. For 3 it opens a picker with every source hidden when
        // strDefault starts with '1', else the picker without knowledge and local entries. Without
        // a control nothing opens.
        RxViewUtil.clicks(mFabAddFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // The default cap is 10 items per selection. A control with a max count replaces
                // it with its remaining capacity, and 0 stops here with the limit message.
                int maxCount = 10;
                if (mControl != null &&
                        mControl.isAttachmentHasMaxCount()) {
                    maxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
                }
                if (maxCount == 0) {
                    showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
                    return;
                }
                if (mControl != null) {
                    if (mControl.mEnumDefault2 == 0) {
                        showSelectWayDialog();
                    } else if (mControl.mEnumDefault2 == 1) {

                        if (!TextUtils.isEmpty(mControl.strDefault)) {
                            if (mControl.strDefault.length() > 0 &&
                                    ('1' == mControl.strDefault.charAt(0))) {
                                requestsCameraPermission();
                            } else {
                                selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                                        .setMaxSelectCount(maxImageCount).setShowChooseKnowledge(false).setShowVideoFile(false).setShowLocalFile(false)
                                        .setIsNewFirst(mControl.isNewFirst()).create();
                                selectFragment.show();
                            }
                        } else {
                            selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                                    .setMaxSelectCount(maxImageCount).setShowChooseKnowledge(false).setShowVideoFile(false).setShowLocalFile(false)
                                    .setIsNewFirst(mControl.isNewFirst()).create();
                            selectFragment.show();
                        }
                    } else if (mControl.mEnumDefault2 == 2) {
                        if (mControl.strDefault.length() > 0) {
                            if ('1' == mControl.strDefault.charAt(0)) {
                                requestsToVideoRecord();
                            } else {
                                selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                                        .setMaxSelectCount(maxCount).setShowChooseKnowledge(false).setShowVideoFile(true).setShowImageFile(false).setShowLocalFile(false)
                                        .setIsNewFirst(mControl.isNewFirst()).create();
                                selectFragment.show();
                            }
                        } else {
                            // An empty strDefault goes straight to video recording.
                            requestsToVideoRecord();
                        }
                    } else if (mControl.mEnumDefault2 == 3) {

                        if (!TextUtils.isEmpty(mControl.strDefault) && mControl.strDefault.length() > 0) {
                            if ('1' == mControl.strDefault.charAt(0)) {
                                selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null)
                                        .setMaxSelectCount(maxImageCount).setShowChooseKnowledge(false).setShowVideoFile(false).setShowImageFile(false).setIsNewFirst(mControl.isNewFirst()).setShowLocalFile(false).create();
                                selectFragment.show();
                            } else {
                                showSelectWayOnlyLocalDialog();
                            }
                        } else {
                            showSelectWayOnlyLocalDialog();
                        }
                    }
                }
            }
        });
    }


    /**
     * Needs storage, camera and audio permissions. all() folds the results into one boolean, so a
     * single denial shows the video-permission dialog. When all are granted, it opens the in-app
     * recorder with the same remaining-capacity cap as the camera path.
     */
    private void requestsToVideoRecord() {
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO").subscribeOn(AndroidSchedulers.mainThread()).all(permission -> permission.granted)
                .subscribe(granted -> {
                    if (granted) {

                        int maxCount = 10;
                        if (mControl != null &&
                                mControl.isAttachmentHasMaxCount()) {
                            maxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
                        }
                        if (maxCount == 0) {
                            showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
                            return;
                        }
                        Bundler
                                .camera2RecordActivity(0, maxCount, AttachmentUploadActivity.class, null, 2)
                                .mNewFirst(mControl.isNewFirst())
                                .mCurrentControl(mControl).start(AttachmentUploadActivity.this);
                    } else {
                        DeviceUtil.showNoPermissionDialog(this, getString(R.string.need_video_permission));
                    }
                });
    }


    /**
     * Multi-select delete mode. Taps toggle selection, the menu shows the delete action and the
     * add button is hidden.
     */
    private boolean mIsDelete;
    /**
     * References from the latest menu build. They are replaced every time invalidateOptionsMenu
     * rebuilds the menu.
     */
    private MenuItem mDeleteMenuItem, mSelectFileMenuItem;
    /**
     * Set by any add, delete, re-upload, link edit, preview delete or upload-progress event. It is
     * never reset.
     */
    private boolean mFileChange;
    private String TAG = "AttachmentUploadActivity";

    /**
     * The add button shows only when there is a control and editing is allowed. The icon follows
     * mEnumDefault2 for 0, 1 and 2, and other values leave it as it was.
     */
    private void refreshAddAttachmentShow() {
        if (mControl == null) {
            mFabAddFile.setVisibility(View.GONE);
        } else if (mCanEdit) {
            mFabAddFile.setVisibility(View.VISIBLE);
            if (mControl != null) {
                if (mControl.mEnumDefault2 == 0) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_task_add_a_new_task);
                } else if (mControl.mEnumDefault2 == 1) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_take_photo_src);
                } else if (mControl.mEnumDefault2 == 2) {
                    mIvAddAttachment.setImageResource(R.drawable.ic_video);
                }
            }
        } else {
            mFabAddFile.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        if (mCanEdit) {
            if (mIsDelete) {
                mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
                getMenuInflater().inflate(R.menu.menu_attachment_delete, menu);
                mDeleteMenuItem = menu.findItem(R.id.delete);
                mDeleteMenuItem.setEnabled(mPresenter.getSelectedNum() != 0);
            } else {
                mToolbar.setNavigationIcon(R.drawable.btn_back_gray);
                getMenuInflater().inflate(R.menu.menu_attachment, menu);
                mSelectFileMenuItem = menu.findItem(R.id.select_file);
                mSelectFileMenuItem.setEnabled(!isUploading());
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Scans the presenter's upload infos. A null list counts as not uploading.
     */
    private boolean isUploading() {
        if (mPresenter.getUploadInfos() != null) {
            for (AttachmentUploadInfo uploadInfo : mPresenter.getUploadInfos()) {
                // status 2: upload in progress
                if (uploadInfo.status == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returned by mIsTaskUpload(). With nothing uploading, onBackPressed either saves through the
     * presenter when this is true or exits when it is false.
     */
    boolean mIsTaskUpload = true;
    /**
     * Passed to the upload adapter. It also gates the menu and the add button's visibility.
     */
    boolean mCanEdit = true;

    @Override
    public boolean mIsTaskAttachment() {
        return mType == Type.Task_Attachments;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.select_file:
                switchDeleteMode(true);
                break;
            case R.id.delete:
                new DeleteAttachmentBottomSheet(this, mPresenter.getSelectedNum(), new DeleteAttachmentBottomSheet.OnActionCallBack() {
                    @Override
                    public void delete() {
                        mFileChange = true;
                        mPresenter.deleteSelected();
                        switchDeleteMode(false);
                    }
                }).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the full picker. Outside approval, the cap is the control's remaining capacity, or 10,
     * for both files and knowledge, and 0 stops with the message. In approval mode each kind has
     * its own budget of 10 minus what is already listed: with 3 knowledge items and 4 others, the
     * picker allows 6 more files and 7 more nodes. Link files are offered only on the two task
     * page types.
     */
    private void showSelectWayDialog() {
        int kcMaxCount = 0;
        int attacMaxCount = 0;
        if (isFromApproval && mUploadAdapter != null) {
            for (AttachmentUploadInfo attac : mUploadAdapter.getUploadInfos()) {
                if (attac.isKnowledge) {
                    kcMaxCount++;
                } else {
                    attacMaxCount++;
                }
            }
        }
        int maxCount = 10;
        if (mControl != null &&
                mControl.isAttachmentHasMaxCount()) {
            maxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
        }
        if (!isFromApproval && maxCount == 0) {
            showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
            return;
        }
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null).setShowVideoFile(true)
                .setShowLinkFile(mType == Type.Task_Attachments || mType == Type.Task_Control_Attachments)
                .setMaxSelectCount(isFromApproval ? 10 - attacMaxCount : maxCount)
                .setMaxKnowledgeCount(isFromApproval ? 10 - kcMaxCount : maxCount).setIsFromApproval(isFromApproval).setIsNewFirst(mControl == null || mControl.isNewFirst()).create();
        selectFragment.show();
    }

    /**
     * 选择弹框，不显示知识库和本地文件入口
     */
    private void showSelectWayOnlyLocalDialog() {
        // Counting and limits match showSelectWayDialog, approval budgets included. This builder
        // leaves isNewFirst at its default.
        int kcMaxCount = 0;
        int attacMaxCount = 0;
        if (isFromApproval && mUploadAdapter != null) {
            for (AttachmentUploadInfo attac : mUploadAdapter.getUploadInfos()) {
                if (attac.isKnowledge) {
                    kcMaxCount++;
                } else {
                    attacMaxCount++;
                }
            }
        }
        int maxCount = 10;
        if (mControl != null &&
                mControl.isAttachmentHasMaxCount()) {
            maxCount = WorkSheetControlUtils.getControlCanMaxSelectCount(mControl, mUploadAdapter != null ? mUploadAdapter.getItemCount() : 0);
        }
        if (!isFromApproval && maxCount == 0) {
            showMsg(res().getString(R.string.row_attachment_max_count_select, mControl.getAttachmentMaxCount()));
            return;
        }
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), AttachmentUploadActivity.class, null).setShowVideoFile(true)
                .setShowLinkFile(mType == Type.Task_Attachments || mType == Type.Task_Control_Attachments)
                .setMaxSelectCount(isFromApproval ? 10 - attacMaxCount : maxCount)
                .setMaxKnowledgeCount(isFromApproval ? 10 - kcMaxCount : maxCount).setIsFromApproval(isFromApproval)
                .setShowChooseKnowledge(false).setShowLocalFile(false)
                .create();
        selectFragment.show();
    }

    /**
     * Leaving delete mode clears the presenter's selection and redraws every cell. Entering it
     * hides the add button, which refreshAddAttachmentShow restores on the way out. Uses
     * mUploadAdapter, so it only applies to the forUpload grid.
     */
    private void switchDeleteMode(boolean isDelete) {
        mIsDelete = isDelete;
        mUploadAdapter.setDeleteMode(isDelete);
        invalidateOptionsMenu();
        if (!isDelete) {
            mPresenter.clearSelected();
            mUploadAdapter.notifyDataSetChanged();
        }
        if (isDelete) {
            if (mFabAddFile.getVisibility() == View.VISIBLE) {
                mFabAddFile.setVisibility(View.GONE);
            }
        } else {
            refreshAddAttachmentShow();
        }
    }

    @Override
    protected void initData() {
        if (forUpload) {
            mPresenter.init(mUploadedList, mControlId, mTaskId);
        }
        if (selectImageFiles != null && selectImageFiles.size() > 0) {
            uploadImage(selectImageFiles);
        }
        if (selectNodeList != null && selectNodeList.size() > 0) {
            uploadKnowledge(selectNodeList);
        }
        if (!TextUtils.isEmpty(this.localPath)) {
            uploadLocalFile(localPath);
        }
        if (!TextUtils.isEmpty(this.linkFileLinkUrl) && !TextUtils.isEmpty(this.linkFileTitle)) {
            uploadLinkFile(linkFileTitle, linkFileLinkUrl);
            // Link entries are added without an upload pass, so the view is refreshed here to show
            // them.
            mPresenter.updateView();
        }
        // A worksheet field page opened with mNeedClose starts the launch items and then leaves
        // through the normal back logic.
        if (mNeedClose && mType == AttachmentUploadActivity.Type.Worksheet_Control_Attachments) {
            onbackPressed();
        }
    }

    @Subscribe
    public void onSelectFileResult(FileSelectResultEvent event) {
        if (event.check(AttachmentUploadActivity.class, null)
                && !TextUtils.isEmpty(event.getSelectedFilePath())) {
            uploadLocalFile(event.getSelectedFilePath());
        }
    }

    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        L.d("附件 attachmentupac:onSelectImageAndKnowledgeResult");
        if (event.check(AttachmentUploadActivity.class, null)) {
            if (event.imageSelectResultEvent != null && event.imageSelectResultEvent.getSelectedImages() != null) {
                uploadImage(event.imageSelectResultEvent.getSelectedImages());
            }
            if (event.nodeSelectResultEvent != null && event.nodeSelectResultEvent.mSelectedNodeList != null) {
                uploadKnowledge(event.nodeSelectResultEvent.mSelectedNodeList);
            }
        }

    }

    /**
     * Zero-size files are rejected with an error. Pictures and videos go through
     * generateImageAndVideoBean with a duration; other files get a plain entry marked viewable and
     * downloadable. With a project id, the size check decides what happens next; without one, the
     * entry is added and the upload starts.
     */
    private void uploadLocalFile(String filePath) {
        mFileChange = true;
        dismissSelectFragment();
        long fileSize = FileUtil.getFileSize(filePath);
        if (fileSize == 0L) {
            showError(new CustomException(getString(R.string.file_size_is_zero)));
        } else {
            AttachmentUploadInfo uploadInfo;
            File file = new File(filePath);
            boolean isVideo = FileUtil.isVideo(filePath);
            boolean isPicture = FileUtil.isPicture(filePath);
            if (isVideo || isPicture) {
                // The duration is read for pictures as well as videos, then cast to int and
                // divided by 1000 in generateImageAndVideoBean.
                long duration = FileUtil.getVideoDuration(this, file);
                uploadInfo = generateImageAndVideoBean(filePath, (int) duration);
                uploadInfo.thumbnailPath = filePath;
            } else {
                uploadInfo = new AttachmentUploadInfo(filePath);
                uploadInfo.thumbnailFullPath = filePath;
                uploadInfo.filePath = filePath;
                uploadInfo.originalFileFullPath = filePath;
                uploadInfo.allowView = true;
                uploadInfo.allowDown = true;
            }

            if (!TextUtils.isEmpty(mProjectId)) {
                long allFileSize = WorkSheetControlUtils.formaluateAllFileSize(null, filePath);
                mPresenter.checkSelectFileOver(allFileSize, mProjectId, uploadInfo, null);
            } else {
                mPresenter.addAttachment(uploadInfo);
                mPresenter.doUpload();
            }
        }
    }

    @Override
    public void showAttachmentOverDialog(String projectId) {
        mPresenter.getCompayAndShowAttachmentDialog(projectId);
    }

    @Override
    public void showAttachmentOverDialogByCompany(Company companyInfo) {
        WorkSheetControlUtils.showAttachmentOverDialog(companyInfo, this);
    }


    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        mFileChange = true;
        //当linkurl不为空标示，是编辑操作
        if (!TextUtils.isEmpty(event.originLinkUrl)) {
            for (AttachmentUploadInfo attac : mPresenter.getData()) {
                if (TextUtils.equals(attac.viewUrl, event.originLinkUrl) || TextUtils.equals(attac.originLinkUrl, event.originLinkUrl)) {
                    attac.originalFileName = attac.filename = event.title;
                    attac.viewUrl = attac.originLinkUrl = event.linkUrl;
                    attac.allowEdit = true;
                    break;
                }
            }
        } else {
            uploadLinkFile(event.title, event.linkUrl);
        }
        mPresenter.updateView();
    }

    /**
     * Only adds the entry. Links are never passed to doUpload, so the caller must refresh the
     * view.
     */
    private void uploadLinkFile(String title, String url) {
        AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(title, url);
        mPresenter.addAttachment(uploadInfo);
    }

    /**
     * Knowledge entries are created with status 1 and isKnowledge set, and doUpload is never
     * called. Each node is also passed to addKcListFile. All entries are added in one call and
     * then shown.
     */
    private void uploadKnowledge(List<Node> nodeList) {
        mFileChange = true;
        dismissSelectFragment();
        ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
        for (Node knowledge : nodeList) {

            PostDocFromKnowledge docFromKnowlege = new PostDocFromKnowledge(knowledge);
            AttachmentUploadInfo uploadBean = new AttachmentUploadInfo(knowledge.file_path);
            uploadBean.thumbnailFullPath = knowledge.thumbnail;
            uploadBean.filePath = knowledge.file_path;
            uploadBean.uploadTime = System.currentTimeMillis();
            uploadBean.ext = FileUtil.getFileExtension(knowledge.node_name);
            uploadBean.isPic = FileUtil.isPicture(knowledge.node_name);
            uploadBean.originalFileName = knowledge.node_name;
            uploadBean.originalFileFullPath = knowledge.file_path;
            uploadBean.allowView = true;
            uploadBean.allowDown = true;
            uploadBean.isKnowledge = true;
            uploadBean.status = 1;
            uploadBean.nodeId = knowledge.node_id;
            // Overrides the true set a few lines above, so the download permission follows the
            // node.
            uploadBean.allowDown = knowledge.is_downloadable;
            uploadBean.size = knowledge.size;
            uploadBean.isNewAddNode = true;
            uploadBean.clickSelectTime = knowledge.clickSelectTime;
            // A node with no recorded selection time gets the current time.
            if(uploadBean.clickSelectTime == 0) {
                uploadBean.clickSelectTime = System.currentTimeMillis();
            }
            // For type 2 nodes the view URL depends on the kind. Pictures use the thumbnail
            // without its query string ("a/b.jpg?s=1" gives "a/b.jpg"). Videos keep duration and
            // thumbnail. A node named exactly ".url" uses its origin link, and anything else uses
            // file_path.
            if (knowledge.type == 2) {
                if (FileUtil.isPicture(knowledge.node_name)) {
                    uploadBean.viewUrl = knowledge.thumbnail.split("\\?")[0];
                } else if (FileUtil.isVideo(knowledge.node_name)) {
                    uploadBean.duration = knowledge.duration;
                    uploadBean.thumbnailPath = knowledge.thumbnail;
                } else {
                    if (".url".equals(knowledge.node_name)) {
                        uploadBean.viewUrl = knowledge.origin_link_url;
                    } else {
                        uploadBean.viewUrl = knowledge.file_path;
                    }
                }
            }
            // The origin link is kept so a later link edit in onLinkFileEvent can match this
            // entry.
            if (!TextUtils.isEmpty(knowledge.origin_link_url)) {
                uploadBean.originLinkUrl = knowledge.origin_link_url;
            }
            uploadInfos.add(uploadBean);
            mPresenter.addKcListFile(docFromKnowlege);
        }
        mPresenter.addAttachments(uploadInfos);
        mPresenter.updateView();
    }

    private List<AttachmentUploadInfo> images;

    @Subscribe
    public void onSelectImagesResult(ImageSelectResultEvent imageSelectResultEvent) {
        if (imageSelectResultEvent.check(getClass(), null)) {
            uploadImage(imageSelectResultEvent.getSelectedImages());
        }
    }

    /**
     * Builds one entry per file, using its path as thumbnail and keeping the original flag and
     * selection time (now when absent). With a project id, the size of the whole batch is checked
     * at once; otherwise all entries are added together and a single upload pass starts.
     */
    private void uploadImage(List<ImageFile> imageFiles) {
        mFileChange = true;
        dismissSelectFragment();
        ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
        for (ImageFile imageFile : imageFiles) {
            AttachmentUploadInfo uploadBean = generateImageAndVideoBean(imageFile.path, imageFile.duration);
            uploadBean.thumbnailPath = imageFile.path;
            uploadBean.isOriginFile = imageFile.isOriginFile;
            uploadBean.uploadTime = System.currentTimeMillis();
            uploadBean.clickSelectTime = imageFile.clickSelectTime;
            if(uploadBean.clickSelectTime == 0) {
                uploadBean.clickSelectTime = System.currentTimeMillis();
            }
            uploadInfos.add(uploadBean);
        }
        if (!TextUtils.isEmpty(mProjectId)) {
            long allFileSize = WorkSheetControlUtils.formaluateAllFileSizeAttachmentUploadInfo(uploadInfos, null);
            mPresenter.checkSelectFileOver(allFileSize, mProjectId, null, uploadInfos);
        } else {
            mPresenter.addAttachments(uploadInfos);
            mPresenter.doUpload();
        }
    }

    /**
     * Shared base for pictures and videos: the path fills every path field, and view and download
     * are allowed. duration / 1000 is integer division, so 5300 becomes 5.
     */
    private AttachmentUploadInfo generateImageAndVideoBean(String path, long duration) {
        AttachmentUploadInfo uploadBean = new AttachmentUploadInfo(path);
        uploadBean.thumbnailFullPath = path;
        uploadBean.filePath = path;
        uploadBean.originalFileFullPath = path;
        uploadBean.allowView = true;
        uploadBean.allowDown = true;
        uploadBean.duration = duration / 1000;
        return uploadBean;
    }

    /**
     * Same flow as a single local file, but the duration arrives already in seconds as a double,
     * so 5.3 stays 5.3. isPic is forced false.
     */
    private void uploadVideo(String filePath, double duration) {
        mFileChange = true;
        AttachmentUploadInfo uploadBean = new AttachmentUploadInfo(filePath);
        uploadBean.thumbnailFullPath = filePath;
        uploadBean.isPic = false;
        uploadBean.filePath = filePath;
        uploadBean.originalFileFullPath = filePath;
        uploadBean.allowView = true;
        uploadBean.allowDown = true;
        uploadBean.duration = duration;
        uploadBean.thumbnailPath = filePath;
        if (!TextUtils.isEmpty(mProjectId)) {
            long allFileSize = WorkSheetControlUtils.formaluateAllFileSizeAttachmentUploadInfo(null, filePath);
            mPresenter.checkSelectFileOver(allFileSize, mProjectId, uploadBean, null);
        } else {
            mPresenter.addAttachment(uploadBean);
            mPresenter.doUpload();
        }

    }

    @Subscribe
    public void onKcFileSelectResult(NodeSelectResultEvent event) {
        if (!event.check(AttachmentUploadActivity.class, null)) {
            return;
        }
        uploadKnowledge(event.mSelectedNodeList);
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd eventVideoRecordEnd) {
        if (!eventVideoRecordEnd.check(getClass(), null)) {
            return;
        }
        dismissSelectFragment();
        // Converts milliseconds to seconds and keeps the fraction: 5300 gives 5.3.
        uploadVideo(eventVideoRecordEnd.filePath, (double) eventVideoRecordEnd.duration / 1000);
    }

    /**
     * Closes the picker only when its dialog exists and is showing, so repeated calls do nothing.
     */
    private void dismissSelectFragment() {
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.uploading)
                    .contentGravity(GravityEnum.CENTER).progress(true, 0)
                    .autoDismiss(false).cancelable(false).canceledOnTouchOutside(false).build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public String getControlId() {
        return mControlId;
    }

    @Override
    public String getTaskID() {
        return mTaskId;
    }


    @Override
    public void doExit() {
        exit();
    }

    /**
     * 是否是任务
     */
    @Override
    public boolean mIsTaskUpload() {
        return mIsTaskUpload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attachment_upload;
    }

    @Override
    protected void initInjector() {
        ReactNativeComponent component = DaggerReactNativeComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
        //采用Bundler方式初始化
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onBackPressed() {
        if (forUpload) {
            if (mIsDelete) {
                switchDeleteMode(false);
            } else {
                if (mPresenter.isUploading()) {
                    if (mType == Type.Worksheet_Control_Attachments) {
                        exit();
                    } else {
                        showExistConfirmDialog();
                    }
                } else if (mIsTaskUpload) {
                    if (mType == Type.Worksheet_Control_Attachments) { //工作表字段编辑详情页附件字段
                        if (mFileChange) {
                            exit();
                        } else {
                            finish();
                        }
                    } else {
                        if (mIsTaskAttachment()) { //任务附件
                            mPresenter.updateTaskAttachments();
                        } else { //任务字段信息
                            mPresenter.updateControlValue();
                        }
                    }

                } else {
                    exit();
                }
            }
        } else {
            exit();
        }
    }

    @Override
    public void onbackPressed() {
        onBackPressed();
    }

    @Override
    public boolean isNeedClose() {
        return mNeedClose;
    }

    /**
     * Only the positive button exits. Dismissing the dialog keeps the screen, with its uploads,
     * open.
     */
    private void showExistConfirmDialog() {
        new DialogBuilder(this)
                .content(R.string.file_upload_not_finish)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        AttachmentUploadActivity.this.exit();
                    }
                })
                .show();
    }

    /**
     * In upload mode, posts the uploaded attachments, the knowledge files, mClass, the task id and
     * the control id (empty without a control) before finishing. Preview mode just finishes.
     */
    private void exit() {
        if (forUpload) {
            MDEventBus.getBus().post(
                    new AttachmentUploadEvent(mPresenter.getUploadedAttachments(),
                            mClass, mTaskId, mPresenter.getUpLoadKcFiles(), mControl != null ? mControl.mControlId : ""));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        selectFragment = null;
        if (images != null) {
            images.clear();
        }
        images = null;
    }

    @Override
    public void updateView(List<AttachmentUploadInfo> data) {
        mUploadAdapter.setUploadInfos(data);
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onEventUploadWorksheetFileResult(EventUploadWorksheetFileResult eventUploadWorksheetFileResult) {
        //rowId 为 null 时按 "" 处理
        if (eventUploadWorksheetFileResult.mRowId == null) {
            eventUploadWorksheetFileResult.mRowId = "";
        }
        // Both ids must match. An event with a null row id reaches a screen with a null mTaskId,
        // because both become "".
        if (!eventUploadWorksheetFileResult.mRowId.equals(mTaskId != null ? mTaskId : "")) {
            return;
        }
        if (!eventUploadWorksheetFileResult.mControlId.equals(mControlId)) {
            return;
        }
        // Paused updates are ignored, without touching the menu or the list.
        if (eventUploadWorksheetFileResult.mIsPaus) {
            return;
        }
        invalidateOptionsMenu();
        try {
            mFileChange = true;
            ArrayList<AttachmentUploadInfo> netList = new ArrayList<>();
            if (eventUploadWorksheetFileResult.mUploadInfos != null) {
                List<AttachmentUploadInfo> listData = mUploadAdapter.getUploadInfos();
                for (AttachmentUploadInfo uploadInfo : listData) {
                    for (AttachmentUploadInfo netInfo : eventUploadWorksheetFileResult.mUploadInfos) {
                        // Entries are matched by uploadUUID. Knowledge entries and entries without
                        // a UUID are never updated.
                        if (!uploadInfo.isKnowledge && !TextUtils.isEmpty(uploadInfo.uploadUUID) && uploadInfo.uploadUUID.equals(netInfo.uploadUUID)) {
                            uploadInfo.percent = netInfo.percent;
                            uploadInfo.status = netInfo.status;
                            uploadInfo.server = netInfo.server;
                            uploadInfo.size = netInfo.size;
                            uploadInfo.key = netInfo.key;
                            if (!TextUtils.isEmpty(uploadInfo.key)) {
                                // The extension is taken from the server key once it is known.
                                uploadInfo.ext = FileUtil.getFileExt(uploadInfo.key);
                            }
                        }
                    }
                }
                // The merged adapter list is written back to the presenter so both keep the same
                // progress.
                mPresenter.setUploadWorksheetInfo((ArrayList<AttachmentUploadInfo>) mUploadAdapter.getUploadInfos());
            }
            mUploadAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void postUploading() {
        MDEventBus.getBus().post(new EventUpdateWorkSheetUploading(mTaskId, mControlId));
    }


    @Subscribe
    public void onEventUpdateWorkSheetImagePreviewDelete(EventUpdateWorkSheetImagePreviewDelete event) {
        if (event.eventBusId.equals(mTaskId)) {
            try {
                List<AttachmentUploadInfo> uploadInfos = (List<AttachmentUploadInfo>) WeakDataHolder.getInstance().getData("preview_all_files");
                ArrayList<AttachmentUploadInfo> listData = (ArrayList<AttachmentUploadInfo>) mPresenter.getData();
                L.d("");
                if (event.mDeleteInfo != null) {
                    mFileChange = true;
                    if (listData.indexOf(event.mDeleteInfo) >= 0) {
                        event.mDeleteInfo.isSelected = true;
                        mFileChange = true;
                        mPresenter.deleteSelected();
                    }
                    mUploadAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
