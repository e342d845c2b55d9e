package com.lorbedor.presentation.ui.camera2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.adapter.CameraPicListAdapter;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.camera2.view.AutoFitTextureView;
import com.lorbedor.presentation.ui.camera2.view.ICamera2RecordView;
import com.lorbedor.presentation.ui.camera2.view.OCRLineView;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import butterknife.ButterKnife;
import in.workarounds.bundler.Bundler;
import me.alnerix.imaging.core.IMGLatlongTime;

import org.greenrobot.eventbus.Subscribe;

/**
 * The camera screen: a live preview from the phone's camera (through Android's camera API), the
 * shutter keeps the preview frame as a picture, up to mMaxFileCount, shown in a strip below. "Next"
 * or a tap on the strip opens the pictures in Camera2PicListPreviewActivity with this screen's
 * modes; it hands them to the screen named by mClass and mId, and this screen then closes. Back
 * from the preview brings its list (less any deleted) back here. Without a camera the screen says
 * so and closes.
 */
public class Camera2RecordActivity extends BaseActivityV2 implements ICamera2RecordView {

    @Inject
    ICamera2RecordPresenter mPresenter;

    int mCallBackMode;
    int mMaxFileCount;
    Class mClass;
    String mId;
    int mCurrentUiMode;
    boolean mIsInputText;
    boolean isAddRelevanceRow;
    boolean photoDisabled;
    int mSearchType;
    String mTitle;
    WorksheetTemplateControl mCurrentControl;
    String mAppId;
    String mWorkSheetId;
    String mViewId;
    String mRowId;
    String mProjectId;
    ArrayList<WorksheetTemplateControl> mNeedScanInputControls;
    boolean mNewFirst;
    boolean mShowContinueCreate;
    boolean mIsFrontInput;
    boolean mIsFirstScan;

    AutoFitTextureView mTextureView;
    ProgressView mProgressView;
    TextView mTvZoomLevel;
    RecyclerView mRecyclerView;
    TextView mTvTips;
    ImageView mIvSwitchCamera;
    ImageView mIvClose;
    TextView mTvBalanceTime;
    ImageView mIvLightOn;
    RelativeLayout mRlTime;
    ImageView mIvVideoFocus;
    RelativeLayout mRlFocus;
    RelativeLayout mRlTakePhotoOrVideo;
    TextView mTvNumLeftCanTake;
    VideoCircleProgressBar2 mRecordingProgressBar;
    RelativeLayout mRlRecording;
    LinearLayout mLlPhotoMode;
    LinearLayout mLlVideoMode;
    LinearLayout mLlChangePhotoOrVideo;
    ImageView mIvPhotoMode;
    ImageView mIvVideoMode;
    TextView mTvPhotoMode;
    TextView mTvVideoMode;
    TextView mTvNextStep;
    TextView mTvDesc;
    RelativeLayout mRlPhotoVideoContainer;
    ImageView mIvSelectImage;
    TextView mTvTitle2;
    TextView mTvDesc2;
    TextView mTvTitle;
    LinearLayout mLlRightTopAction;
    ViewfinderView mViewfinderView;
    LinearLayout mLlBottomContainer;
    OCRLineView mOcrLineView;
    LinearLayout mLlTopBar;
    TextView mTvSkip;
    ImageView mIvPhotoSticker;
    RelativeLayout mRlPhotoPressed;

    private final ArrayList<String> mPictures = new ArrayList<>();
    private CameraDevice mCamera;
    private int mCameraIndex;
    private CameraPicListAdapter mPictureAdapter;
    /** Set while the pictures are in the preview; cleared when the preview comes back by back. */
    private boolean mPicturesHandedOver;

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera2_record;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        ButterKnife.bind(this);
        if (mTitle != null) mTvTitle.setText(mTitle);
        mPictureAdapter = new CameraPicListAdapter(mPictures);
        mPictureAdapter.setOnImageActionClickListener(new CameraPicListAdapter.OnImageActionClickListener() {
            @Override
            public void onImageClick(int position) {
                openPictures(position);
            }

            @Override
            public void onDelete(int position) {
                FileUtil.deleteFile(mPictures.remove(position));
                updateCount();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mPictureAdapter);
        updateCount();
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishView();
            }
        });
        mRlTakePhotoOrVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        mTvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handOver();
            }
        });
        mIvSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraIndex++;
                closeCamera();
                openCamera();
            }
        });
        // In a worksheet's front input the field may be skipped: the record goes on to its next input.
        mTvSkip.setVisibility(mIsFrontInput ? View.VISIBLE : View.GONE);
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEventBus.getBus().post(new EventWorkSheetFrontInputSkip(mClass, mId));
                finishView();
            }
        });
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                closeCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    protected void initData() {
        if (!hasCamera(this)) {
            cameraFailed();
        }
    }

    static boolean hasCamera(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (CameraAccessException | RuntimeException e) {
            return false;
        }
    }

    private void cameraFailed() {
        showMsg(R.string.camera_not_found);
        finishView();
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                cameraFailed();
                return;
            }
            manager.openCamera(ids[mCameraIndex % ids.length], new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCamera = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    mCamera = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCamera = null;
                    cameraFailed();
                }
            }, null);
        } catch (CameraAccessException | RuntimeException e) {
            cameraFailed();
        }
    }

    private void startPreview() {
        try {
            final Surface surface = new Surface(mTextureView.getSurfaceTexture());
            final CaptureRequest.Builder request = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            mCamera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        session.setRepeatingRequest(request.build(), null, null);
                    } catch (CameraAccessException | RuntimeException e) {
                        cameraFailed();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    cameraFailed();
                }
            }, null);
        } catch (CameraAccessException | RuntimeException e) {
            cameraFailed();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
    }

    private void takePicture() {
        if (photoDisabled || (mMaxFileCount > 0 && mPictures.size() >= mMaxFileCount)) {
            showMsg(R.string.max_choose);
            return;
        }
        Bitmap bitmap = mTextureView.getBitmap();
        if (bitmap == null) return;
        try {
            File file = FileUtil.createCameraFile(this);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            mPictures.add(file.getAbsolutePath());
            updateCount();
            if (mMaxFileCount == 1) {
                handOver();
            }
        } catch (Exception e) {
            showMsg(R.string.save_image_failed);
        }
    }

    private void updateCount() {
        int left = mMaxFileCount > 0 ? mMaxFileCount - mPictures.size() : 0;
        mTvNumLeftCanTake.setText(mMaxFileCount > 0 ? String.valueOf(left) : "");
        mTvNextStep.setVisibility(mPictures.isEmpty() ? View.GONE : View.VISIBLE);
        mPictureAdapter.notifyDataSetChanged();
    }

    private void handOver() {
        openPictures(0);
    }

    private void openPictures(int index) {
        if (mPictures.isEmpty()) return;
        mPicturesHandedOver = true;
        Bundler.camera2PicListPreviewActivity(new ArrayList<>(mPictures), index, mCallBackMode, mClass, mId,
                mCurrentUiMode, mNewFirst, mWorkSheetId, mCurrentControl).start(this);
    }

    @Subscribe
    public void onPicturesBack(EventRefreshRecordCamerList event) {
        if (!TextUtils.equals(event.mId, mId)) return;
        mPicturesHandedOver = false;
        mPictures.clear();
        mPictures.addAll(event.mNewList);
        updateCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview closed without going back: it has handed the pictures on.
        if (mPicturesHandedOver) {
            finishView();
        }
    }

    @Override
    public void handleScanResult(String qrcode, InvitationQrcodeEntity invitationQrcodeEntity) {
        mTvTips.setText(qrcode);
    }

    @Override
    public void renderShareInfo(WorkSheetShareIds workSheetShareIds) {
        continueScan();
    }

    @Override
    public void continueScan() {
        if (mCamera == null && mTextureView.isAvailable()) {
            openCamera();
        }
    }

    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData workSheetRelevanceRowData, ArrayList<WorksheetTemplateControl> receiveControls) {
        continueScan();
    }

    @Override
    public void renderCreateSuccess(WorkSheetRecordHistoryEntity entity) {
        showMsg(R.string.create_success);
        continueScan();
    }

    @Override
    public void renderCanRelevanceList(String[] datas, String keyWords) {
        continueScan();
    }

    @Override
    public void updateEntityRelevanceRow(WorksheetRecordListEntity worksheetRecordListEntity, RowDetailData rowDetailData, String sourcevalue) {
        continueScan();
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting, Company company) {
        mTvDesc.setText(company == null ? "" : company.companyName);
    }

    @Override
    public void renderIMGLatlongTime(IMGLatlongTime time, boolean fromExif) {
        mTvDesc2.setText(time.getAddress() == null || time.getAddress().isEmpty() ? time.getTime() : time.getTime() + " " + time.getAddress());
    }

    @Override
    public void getOcrControlBack(WorkSheetOcrOutData workSheetOcrOutData, QiNiuUploadInfo qiNiuUploadInfo) {
        MDEventBus.getBus().post(new EventOCRControlBackData(workSheetOcrOutData, mId, mClass, qiNiuUploadInfo));
        finishView();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        closeCamera();
        super.onDestroy();
    }
}
