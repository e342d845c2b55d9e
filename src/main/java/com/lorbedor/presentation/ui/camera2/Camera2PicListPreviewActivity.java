/*
 * Shows a list of captured photo and video paths in a full-screen pager. The user can mark up the
 * current photo in an image editor, delete entries, and then send the result back over the event
 * bus. Bundler fills the mode and list fields before setView builds the pager. After that, mIndex
 * and mDataList are shared by the title, the markup bar, and the delete and edit handlers. The
 * action button branches on mCurrentUiMode and then mCallBackMode. The OCR modes upload the first
 * file and wait for a result; the other paths post the list, post a moment selection event, or
 * upload each file in turn. Every result event carries mEventBusId, and most also carry mClass, so
 * that only the matching listener reacts.
 */
package com.lorbedor.presentation.ui.camera2;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.adapter.Camera2PicListPreviewAdapter;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2PicListPreviewView;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;
import com.tencentcloudapi.OcrHttpAsyncTask;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import me.alnerix.imaging.core.IMGMode;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

public class Camera2PicListPreviewActivity extends BaseActivityV2 implements ICamera2PicListPreviewView {


    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter. In the
     * attachment OCR mode it receives the uploaded URL.
     */
    @Inject
    ICamera2PicListPreviewPresenter mPresenter;

    /**
     * UI modes. Mode 4 sets the OCR title and button text, and both 4 and 6 send the action button
     * to startOcr instead of to the callback modes.
     */
    public static final int UI_MODE_OCR = 4;
    public static final int UI_MODE_ATTACHMENT_CAMERA2 = 6;

    /**
     * Callback modes. They are read only when the UI mode is neither 4 nor 6, and they choose what
     * tvUploadClick posts.
     */
    public static final int CALL_BACK_MODE_ONLY_GET_LIST = 0;
    public static final int CALL_BACK_MODE_FOR_MOMENT = 1;
    public static final int CALL_BACK_UPLOAD = 2;


    /**
     * File paths shown in the pager. Delete and returning edits change this list in place, and it
     * goes out in every result event.
     */
    ArrayList<String> mDataList = new ArrayList<>();
    /**
     * Position of the visible page. onPageSelected updates it, and edit, delete and the markup bar
     * all read it.
     */
    int mIndex;
    int mCurrentUiMode;
    Class mClass;
    String mEventBusId;
    int mCallBackMode;
    String mWorkSheetId;
    WorksheetTemplateControl mControl;
    /**
     * When true, the list is reversed before it is returned in callback mode 0.
     */
    boolean mNewFirst;

    ImageView mRbDoodle;
    ImageView mRbRect;
    ImageView mRbCircle;
    ImageView mRbArrow;
    ImageView mBtnText;
    ImageView mRbMosaic;
    ImageView mBtnClip;
    LinearLayout mRgModes;
    TextView mTvUpload;
    LinearLayout mBottomBar;
    ViewPager mViewPager;

    private Camera2PicListPreviewAdapter mAdapter;
    /**
     * Output path created for the image editor. onEventTakePhoto later puts it in place of the
     * current entry.
     */
    private String newPath;


    @Override
    protected void initInjector() {
        // Bundler.inject fills the extras fields before setView reads them. The bus registration
        // here is paired with the unregister in onDestroy.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera2_pic_list_preview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // refreshEditShow reads mDataList.get(mIndex), so the screen must open with at least one
        // path and with mIndex in range.
        refershShowTitle();
        refreshEditShow();
        refreshTvUpload();
        mAdapter = new Camera2PicListPreviewAdapter(mDataList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mIndex);
        if (mDataList != null) {
            // Sets the limit to the list size so that every page stays built on either side of the
            // current one. For example, with 5 files all pages are kept instead of being reloaded
            // on swipe.
            mViewPager.setOffscreenPageLimit(mDataList.size());
        }
        mAdapter.setPageAction(new ImagePreviewAdapter.OnPageAction() {
            @Override
            public void onVideoPlayClick(final int position) {
                // The same path is passed as both player arguments.
                Bundler.videoPlayerActivity(mDataList.get(position), mDataList.get(position))
                        .start(Camera2PicListPreviewActivity.this);
            }

            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLoadStatusUpdate(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping mIndex in step with the visible page lets edit, delete and the markup
                // bar act on the file the user sees.
                mIndex = position;
                refreshEditShow();
                refershShowTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initClick();
    }

    private void refreshTvUpload() {
        if (mCurrentUiMode == UI_MODE_OCR) {
            mTvUpload.setText(R.string.text_ocr);
        } else {
            mTvUpload.setText(R.string.upload);
        }
    }

    private void initClick() {
        // Each markup button opens the image editor on the current file with its own preset mode.
        RxViewUtil.clicks(mRbDoodle).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        intoImgEditByMode(IMGMode.DOODLE);
                    }
                }
        );
        RxViewUtil.clicks(mRbRect).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        intoImgEditByMode(IMGMode.RECT);
                    }
                }
        );
        RxViewUtil.clicks(mRbCircle).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        intoImgEditByMode(IMGMode.OVAL);
                    }
                }
        );
        RxViewUtil.clicks(mRbArrow).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        intoImgEditByMode(IMGMode.ARROW);
                    }
                }
        );
        RxViewUtil.clicks(mBtnText).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        intoImgEditByMode(IMGMode.TEXT);
                    }
                }
        );
        RxViewUtil.clicks(mRbMosaic).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        intoImgEditByMode(IMGMode.MOSAIC);
                    }
                }
        );
        RxViewUtil.clicks(mBtnClip).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        intoImgEditByMode(IMGMode.CLIP);
                    }
                }
        );
        RxViewUtil.clicks(mTvUpload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tvUploadClick();
            }
        });
    }

    private void tvUploadClick() {
        // Both OCR modes take the same route here, and they only diverge after the upload, in
        // startUpload.
        if (mCurrentUiMode == UI_MODE_OCR) {
            startOcr();
        } else if (mCurrentUiMode == UI_MODE_ATTACHMENT_CAMERA2) {
            startOcr();
        } else {
            if (mCallBackMode == CALL_BACK_MODE_ONLY_GET_LIST) {
                //这个只返回列表的
                if (mNewFirst) {//这是将控件的相片倒序返回的
                    // The shared list itself is reversed before it is posted. The screen then
                    // finishes, so the pager never shows the new order.
                    Collections.reverse(mDataList);
                }
                MDEventBus.getBus().post(new EventOnlyGetCamera2PicList(mDataList, mClass, mEventBusId, isNeedCompress()));
                finishView();
            } else if (mCallBackMode == CALL_BACK_MODE_FOR_MOMENT) {
                // Only video paths become ImageFile entries and photos are skipped. An empty list
                // posts nothing and leaves the screen open.
                if (mDataList != null && !mDataList.isEmpty()) {
                    ArrayList<ImageFile> list = new ArrayList<>();
                    for (String str : mDataList) {
                        //暂时只处理视频
                        if (FileUtil.isVideo(str)) {
                            File file = new File(str);
                            int rotation = FileUtil.getVideoRotation(this,file);
                            long videoDuration = FileUtil.getVideoDuration(this,file);
                            int horizontal;
                            int vertical;
                            if (rotation == 90 || rotation == 270) {
                                vertical = FileUtil.getVideoHeight(this,file);
                                horizontal = FileUtil.getVideoWidth(this,file);
                            } else {
                                horizontal = FileUtil.getVideoWidth(this,file);
                                vertical = FileUtil.getVideoHeight(this,file);
                            }
                            ImageFile imageFile = new ImageFile(new File(str));
                            imageFile.isVideo = true;
                            // The duration is stored as the helper returns it, whereas the upload
                            // branch divides it by 1000.
                            imageFile.duration = videoDuration;
                            list.add(imageFile);
                        }
                    }
                    SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();
                    ImageSelectResultEvent imageSelectResultEvent = new ImageSelectResultEvent(list, mClass, mEventBusId, false);
                    NodeSelectResultEvent nodeSelectResultEvent = new NodeSelectResultEvent();
                    event.imageSelectResultEvent = imageSelectResultEvent;
                    event.nodeSelectResultEvent = nodeSelectResultEvent;
                    event.mClass = mClass;
                    event.mId = mEventBusId;
                    MDEventBus.getBus().post(event);
                    finishView();
                }
            } else if (mCallBackMode == CALL_BACK_UPLOAD) {
                // Builds one upload record per path, with the path also used as the thumbnail.
                // doUpload then sends them one at a time.
                mUploadInfos = new ArrayList<>();
                for (String str : mDataList) {
                    AttachmentUploadInfo info = new AttachmentUploadInfo(str);
                    info.thumbnailPath = str;
                    if (FileUtil.isVideo(str)) {
                        // If reading the duration throws, the error is logged and the file is
                        // still queued with the duration it was constructed with.
                        try {
                            long videoDuration = FileUtil.getVideoDuration(this,new File(str));
                            info.duration = videoDuration / 1000;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mUploadInfos.add(info);
                }
                doUpload();
                showLoadingDialog();
            }
        }
    }

    private ArrayList<AttachmentUploadInfo> mUploadInfos;

    /**
     * Starts only the first record whose status is still 0 (waiting). Each completion calls this
     * again, so the files upload strictly in order. For example, with three files: A starts, A's
     * completion starts B, B's starts C, and C's finds none waiting.
     */
    private void doUpload() {
        synchronized (mUploadInfos) {
            for (AttachmentUploadInfo attachmentUploadInfo : mUploadInfos) {
                // 0: 等待上传
                if (attachmentUploadInfo.status == 0) {
                    doSingleUpload(attachmentUploadInfo);
                    break;
                }
            }
        }
    }

    private boolean isNeedCompress() {
        return mControl != null
                && mControl.isAttachmentNeedCompress();
    }

    private void doSingleUpload(final AttachmentUploadInfo info) {
        // 2: 上传中
        info.status = 2;
        doUpLoadTask(info);
    }

    private void doUpLoadTask(final AttachmentUploadInfo info) {
        // The cancellation signal reads info.canceled each time the upload library polls it, so
        // setting that flag stops this upload.
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return info.canceled;
            }
        })
                .compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .compose(RxUtil.<QiNiuUploadResult>error(this))
                .compose(RxUtil.<QiNiuUploadResult>loadingView(this))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        // uploadTime is taken from the first progress event only; later events
                        // just update percent.
                        if (info.uploadTime == 0) {
                            info.uploadTime = System.currentTimeMillis();
                        }
                        info.setPercent(qiNiuUploadResult.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // 1: 成功, 3: 失败
                        if (info.result) {
                            info.status = 1;
                        } else {
                            info.status = 3;
                        }
                        info.ext = FileUtil.getFileExtension(info.key);
                        L.d(String.format("Attachment: %s => success = %s", info.filename, info.result + ""));
                        // The next waiting file starts before this record's remaining fields are
                        // filled.
                        doUpload();
                        info.thumbnailFullPath = (info.server == null ? "" : info.server + (info.server.endsWith("/") ? "" : "/")) + info.key;
                        info.allowView = true;
                        updateSuccessCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error marks the file as failed and moves on to the next waiting
                        // file.
                        info.status = 3;
                        doUpload();
                        updateSuccessCount();
                    }
                });
    }

    /**
     * The screen closes once every record has finished, with status 1 or 3. The posted records
     * carry their status, so failed files can be told apart.
     */
    private void updateSuccessCount() {
        int successCount = 0;
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (info.status == 1 || info.status == 3) {
                successCount++;
            }
        }
        if (successCount == mUploadInfos.size()) {
            hideLoadingDialog();
            MDEventBus.getBus().post(new EventWorkSheetAttachmentUpload(mClass, mEventBusId, mUploadInfos));
            finishView();
        }
    }

    /**
     * OCR uses only the first path. Files of 20 MB (20,971,520 bytes) or more are first compressed
     * by Luban to within 1920x1920 and a 500 maximum size. If compression fails, the original file
     * is uploaded anyway.
     */
    private void startOcr() {
        showLoadingDialog();
        final QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo(mDataList.get(0), 0);
        if (FileUtil.getFileSize(qiNiuUploadInfo.filePath) >= (20 * 1024 * 1024)) {
            Luban.compress(this, new File(qiNiuUploadInfo.filePath))
                    .putGear(4)
                    .setMaxSize(500)
                    .setMaxWidth(1920)
                    .setMaxHeight(1920)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            qiNiuUploadInfo.filePath = file.getAbsolutePath();
                            startUpload(qiNiuUploadInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            startUpload(qiNiuUploadInfo);
                        }
                    });
        } else {
            startUpload(qiNiuUploadInfo);
        }
    }

    /**
     * The upload runs with no cancel signal. On completion, previewUrl goes to OcrHttpAsyncTask in
     * mode 4, or to the presenter with the worksheet and control ids in mode 6. The loading dialog
     * stays up until onEventOcrResult or getOcrControlBack finishes the screen; only an upload
     * error hides it here.
     */
    private void startUpload(final QiNiuUploadInfo qiNiuUploadInfo) {
        util().qiNiuUploadManage().upload(qiNiuUploadInfo, null)
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        L.d("ocr图片上传成功", qiNiuUploadInfo.previewUrl);
                        if (mCurrentUiMode == UI_MODE_OCR) {
                            new OcrHttpAsyncTask().execute(qiNiuUploadInfo.previewUrl, mEventBusId);
                        } else if (mCurrentUiMode == UI_MODE_ATTACHMENT_CAMERA2) {
                            mPresenter.startOcr(mWorkSheetId, getControlId(), qiNiuUploadInfo.previewUrl, qiNiuUploadInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {

                    }
                });
    }

    private String getControlId() {
        // Without a control, an empty id is sent.
        return mControl != null ? mControl.mControlId : "";
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        // Only an OCR result tagged with this screen's bus id closes it.
        if (event.check(mEventBusId)) {
            hideLoadingDialog();
            finishView();
        }
    }

    private void intoImgEditByMode(IMGMode mode) {
        String filePath = mDataList.get(mIndex);
        Uri fileUri = Uri.fromFile(new File(filePath));
        // If creating the camera file throws, newPath keeps its earlier value. While it is still
        // empty, the editor is given the source path as its output.
        try {
            newPath = FileUtil.createCameraFile(this).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundler.iMGEditActivity(fileUri, TextUtils.isEmpty(newPath) ? filePath : newPath, null, 10)
                .mDefaultMode(mode)
                .mClass(Camera2PicListPreviewActivity.class)
                .start(this);
    }


    /**
     * For video paths the markup bar becomes INVISIBLE, so it keeps its layout space and the pager
     * does not shift.
     */
    private void refreshEditShow() {
        if (FileUtil.isVideo(mDataList.get(mIndex))) {
            mRgModes.setVisibility(View.INVISIBLE);
        } else {
            mRgModes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, mIndex 0 of 3 items shows "1/3". Mode 4 always shows the fixed OCR title,
     * whatever the list holds.
     */
    private void refershShowTitle() {
        if (mCurrentUiMode == UI_MODE_OCR) {
            setTitle(R.string.photo_ocr);
        } else {
            if (mDataList == null || mDataList.isEmpty()) {
                setTitle("");
            } else {
                setTitle((mIndex + 1) + "/" + mDataList.size());
            }
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
        } else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), Color.WHITE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the black bar and the white title and icon each time the screen returns,
        // because onPause tints the icon back to the default toolbar color.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
        } else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), Color.WHITE);
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
        } else {
            ImageUtil.changeDrawableColor(mToolbar.getNavigationIcon(), getResources().getColor(R.color.toolbar_control_default));
        }
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate so that it applies when the layout is
        // created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_white, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Deletes the file from disk and from the list. If the last page was removed, mIndex steps
        // back; for example, deleting index 2 of 3 leaves 2 items and mIndex 1. Removing the only
        // item goes through onBackPressed, which reports the now empty list. Any exception is only
        // logged.
        if (item.getItemId() == R.id.menu_delete) {
            try {
                FileUtil.deleteFile(mDataList.get(mIndex));
                mDataList.remove(mIndex);
                if (mDataList != null && mDataList.size() > 0 && mIndex == mDataList.size()) {
                    mIndex--;
                }
                mAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(mIndex);
                refershShowTitle();
                if (mDataList.isEmpty()) {
                    onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the current list with the bus id after closing, so the listener sees deletions and
        // edits made here.
        MDEventBus.getBus().post(new EventRefreshRecordCamerList(mDataList, mEventBusId));
    }

    @Subscribe
    public void onEventTakePhoto(EventTakePhoto eventTakePhoto) {
        // Reacts only to events that name this activity's class. After 200 ms it puts newPath in
        // place of the entry at mIndex as it stands when the runnable runs.
        if (getClass().equals(eventTakePhoto.mClass)) {
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataList.remove(mIndex);
                    mDataList.add(mIndex, newPath);
                    mAdapter.notifyDataSetChanged();
                }
            }, 200);
        }
    }

    @Override
    public void getOcrControlBack(WorkSheetOcrOutData workSheetOcrBackData, QiNiuUploadInfo qiNiuUploadInfo) {
        L.d("获取结果返回");
        MDEventBus.getBus().post(new EventOCRControlBackData(workSheetOcrBackData, mEventBusId, mClass, qiNiuUploadInfo));
        finishView();
    }
}
