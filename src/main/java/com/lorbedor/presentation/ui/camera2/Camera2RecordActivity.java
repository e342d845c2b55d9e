/*
 * Control runs from the preview texture: once its surface exists, openCamera opens the camera at
 * mCameraIndex, and onOpened calls startPreview, which streams frames into that texture. The
 * shutter reads mVideoMode and mRecorder to choose between a still grab (takePicture, which stamps
 * the watermark via stamp) and starting or stopping a MediaRecorder session that replaces the
 * preview session. mPictures is shared with the strip adapter and is copied to the preview by
 * openPictures. The flag mPicturesHandedOver and onResume decide whether this screen closes after
 * the preview. Event-bus registration in initInjector pairs with the unregister in onDestroy.
 */
package com.lorbedor.presentation.ui.camera2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Address;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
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
import com.lorbedor.presentation.ui.camera2.event.EventSetWaterMarker;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.camera2.view.AutoFitTextureView;
import com.lorbedor.presentation.ui.camera2.view.ICamera2RecordView;
import com.lorbedor.presentation.ui.camera2.view.OCRLineView;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.util.system.LocationUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
 * from the preview brings its list (less any deleted) back here. Where the caller offers video (ui
 * mode 2) the screen switches to it: the shutter starts and stops a recording, which goes to the
 * asking screen as EventVideoRecordEnd. The watermark lines that the sticker settings turn on (the
 * user, the time, the place and its coordinates; a worksheet control may fix them) show on the
 * screen and are drawn on each picture. Without a camera the screen says so and closes.
 */
public class Camera2RecordActivity extends BaseActivityV2 implements ICamera2RecordView {

    /**
     * Filled by the Dagger component in initInjector; bindPresenter returns this same instance.
     */
    @Inject
    ICamera2RecordPresenter mPresenter;

    /**
     * Never read here except to pass it on to Camera2PicListPreviewActivity in openPictures.
     */
    int mCallBackMode;
    /**
     * Zero or less means no limit: takePicture then never blocks on count, and updateCount shows
     * no remaining number.
     */
    int mMaxFileCount;
    /**
     * mClass and mId name the asking screen; they go into every event posted from here, and
     * onPicturesBack ignores events whose id differs from mId.
     */
    Class mClass;
    String mId;
    /**
     * Only the value UI_MODE_PHOTO_OR_VIDEO (2) shows the photo/video switch and lets setVideoMode
     * turn video on; it is also passed to the preview.
     */
    int mCurrentUiMode;
    boolean mIsInputText;
    boolean isAddRelevanceRow;
    /**
     * When true, a shutter press in photo mode only shows the max_choose message.
     */
    boolean photoDisabled;
    int mSearchType;
    String mTitle;
    /**
     * Source of fixed watermark lines in readWaterMark; it is also handed to the sticker settings
     * and to the preview.
     */
    WorksheetTemplateControl mCurrentControl;
    String mAppId;
    String mWorkSheetId;
    String mViewId;
    String mRowId;
    String mProjectId;
    ArrayList<WorksheetTemplateControl> mNeedScanInputControls;
    boolean mNewFirst;
    boolean mShowContinueCreate;
    /**
     * Shows the skip button in setView.
     */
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

    /**
     * Absolute paths of the taken JPEG files, in shutter order; the adapter holds this same list
     * object, so every change is followed by updateCount, which notifies it.
     */
    private final ArrayList<String> mPictures = new ArrayList<>();
    /**
     * Null while no camera is open; set in onOpened and cleared by closeCamera and by the
     * disconnect and error callbacks.
     */
    private CameraDevice mCamera;
    /**
     * Only ever grows; openCamera takes it modulo the id count, so with two cameras 0 opens
     * ids[0], 1 opens ids[1] and 2 opens ids[0] again.
     */
    private int mCameraIndex;
    private CameraPicListAdapter mPictureAdapter;
    /** Set while the pictures are in the preview; cleared when the preview comes back by back. */
    private boolean mPicturesHandedOver;
    private static final int UI_MODE_PHOTO_OR_VIDEO = 2;
    private static final int VIDEO_WIDTH = 1280;
    private static final int VIDEO_HEIGHT = 720;
    /**
     * True only when video was asked for and the ui mode allows it, as setVideoMode enforces.
     */
    private boolean mVideoMode;
    /**
     * Non-null from startRecording until stopRecording, recordingFailed or onDestroy releases it;
     * the shutter uses this null check to choose start or stop.
     */
    private MediaRecorder mRecorder;
    private String mVideoPath;
    /**
     * SystemClock.elapsedRealtime at recorder start; stopRecording subtracts it to get the length
     * in milliseconds.
     */
    private long mRecordStart;
    /**
     * The four mark flags are written only by readWaterMark and read by waterMarkLines.
     */
    private boolean mMarkUser;
    private boolean mMarkTime;
    private boolean mMarkPlace;
    private boolean mMarkLatLng;
    /**
     * Stays empty until the location callback gives an address; an empty place adds no line.
     */
    private String mPlace = "";
    /**
     * {latitude, longitude}, null until the first location answer, so no coordinate line before
     * then.
     */
    private double[] mPosition;
    /** The camera's answers come on the main thread. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initInjector() {
        // Registering on the event bus here makes onWaterMarkSet and onPicturesBack live until
        // onDestroy unregisters.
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
        // The adapter shares mPictures rather than a copy, so removals below show after
        // notifyDataSetChanged in updateCount.
        mPictureAdapter = new CameraPicListAdapter(mPictures);
        mPictureAdapter.setOnImageActionClickListener(new CameraPicListAdapter.OnImageActionClickListener() {
            @Override
            public void onImageClick(int position) {
                openPictures(position);
            }

            @Override
            public void onDelete(int position) {
                // remove returns the removed path, so the entry leaves the list and its file is
                // deleted from storage in one step.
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
        // One button serves three roles: in photo mode it grabs a picture, in video mode it starts
        // a recording when none runs and stops the running one otherwise.
        mRlTakePhotoOrVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mVideoMode) {
                    takePicture();
                } else if (mRecorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        // The switch is offered only in ui mode 2; other modes stay in photo mode because
        // setVideoMode refuses video there.
        mLlChangePhotoOrVideo.setVisibility(mCurrentUiMode == UI_MODE_PHOTO_OR_VIDEO ? View.VISIBLE : View.GONE);
        mLlPhotoMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoMode(false);
            }
        });
        mLlVideoMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoMode(true);
            }
        });
        // Start in photo mode with the recording indicator hidden; startRecording shows it only
        // once the recorder has started.
        setVideoMode(false);
        mRlRecording.setVisibility(View.GONE);
        mIvPhotoSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The control travels to the sticker settings through WeakDataHolder; saved
                // changes come back as EventSetWaterMarker, which calls readWaterMark.
                WeakDataHolder.getInstance().saveData(WeakDataHolder.PHOTO_WATERMARK_CONTROL, mCurrentControl);
                Bundler.photoSticketConfigActivity().start(Camera2RecordActivity.this);
            }
        });
        // At this point no address or position is known, so only the user and time lines can
        // appear until the location callback fires.
        readWaterMark();
        LocationUtils.getInstance(this).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address address, double lat, double lon) {
                // Uses the first address line, or an empty place when there is no address or no
                // line, which drops the place line from the watermark.
                mPlace = address == null || address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
                mPosition = new double[]{lat, lon};
                readWaterMark();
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
                // Closing first frees the current device; the new one starts its own preview from
                // onOpened.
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
        // The camera opens only when the texture's surface exists, because startPreview and
        // startRecording build their Surface from it.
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
                // Returning true lets the texture release its surface texture once the camera has
                // been closed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    protected void initData() {
        // Checked once at start; openCamera checks again on each open in case no camera id is
        // listed then.
        if (!hasCamera(this)) {
            cameraFailed();
        }
    }

    /**
     * False when there is no camera service, it lists no camera, or the listing throws, so callers
     * need not catch anything.
     */
    static boolean hasCamera(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (CameraAccessException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Called from several camera callbacks as well as initData; each call shows the message and
     * closes the screen.
     */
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
            // The modulo keeps any mCameraIndex inside the id array; callbacks arrive on mHandler,
            // which is the main thread.
            manager.openCamera(ids[mCameraIndex % ids.length], new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    mCamera = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // A disconnect closes the device without a message; continueScan can reopen it
                    // later if the texture is still there.
                    camera.close();
                    mCamera = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCamera = null;
                    cameraFailed();
                }
            }, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            cameraFailed();
        }
    }

    private void startPreview() {
        try {
            // The preview session has this single target; startRecording later builds a second
            // session that adds the recorder's surface.
            final Surface surface = new Surface(mTextureView.getSurfaceTexture());
            final CaptureRequest.Builder request = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            mCamera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        // A repeating request keeps frames flowing into the texture until another
                        // session replaces this one or the camera closes.
                        session.setRepeatingRequest(request.build(), null, null);
                    } catch (CameraAccessException | RuntimeException e) {
                        cameraFailed();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    cameraFailed();
                }
            }, mHandler);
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
        // With mMaxFileCount 9 and 9 pictures taken the shutter refuses; with a limit of 0 only
        // photoDisabled can refuse.
        if (photoDisabled || (mMaxFileCount > 0 && mPictures.size() >= mMaxFileCount)) {
            showMsg(R.string.max_choose);
            return;
        }
        // getBitmap returns the frame now shown in the texture at the view's size; it is null
        // while the texture is not ready, and then nothing happens.
        Bitmap bitmap = mTextureView.getBitmap();
        if (bitmap == null) return;
        bitmap = stamp(bitmap);
        try {
            File file = FileUtil.createCameraFile(this);
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 90; the finally closes the stream even if compress throws, and
                // the outer catch then shows the failure message.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            // The path is added only after the file was written without an exception.
            mPictures.add(file.getAbsolutePath());
            updateCount();
            // With a limit of one the single picture goes straight to the preview, with no "next"
            // press.
            if (mMaxFileCount == 1) {
                handOver();
            }
        } catch (Exception e) {
            showMsg(R.string.save_image_failed);
        }
    }

    /** The watermark lines turned on: the control's when it fixes them, else the saved choices. */
    private void readWaterMark() {
        // The control decides only when it has watermark lines and that list is non-empty;
        // otherwise the four saved preferences decide, each defaulting to off.
        ArrayList<String> fixed = WorkSheetControlUtils.hasControlWaterMark(mCurrentControl)
                ? WorkSheetControlUtils.getControlWaterMark(mCurrentControl) : null;
        boolean byControl = fixed != null && !fixed.isEmpty();
        mMarkUser = byControl ? WorkSheetControlUtils.isControlWaterUserOpen(fixed) : util().preferenceManager().get("photo_user_open", false);
        mMarkTime = byControl ? WorkSheetControlUtils.isControlWaterTimeOpen(fixed) : util().preferenceManager().get("photo_time_open", false);
        mMarkPlace = byControl ? WorkSheetControlUtils.isControlWaterAddressOpen(fixed) : util().preferenceManager().get("photo_location_open", false);
        mMarkLatLng = byControl ? WorkSheetControlUtils.isControlWaterLatlngOpen(fixed) : util().preferenceManager().get("Photo_location_lnglat_open", false);
        // The same lines that stamp draws are shown joined by two spaces, so the screen matches
        // what the pictures get; the time line is the time of this call.
        mTvDesc2.setText(TextUtils.join("  ", waterMarkLines()));
    }

    @Subscribe
    public void onWaterMarkSet(EventSetWaterMarker event) {
        readWaterMark();
    }

    private List<String> waterMarkLines() {
        // Order is user, time, place, coordinates; for example 31.2304 and 121.4737 give
        // "31.230400, 121.473700", and Locale.ROOT keeps the decimal point a dot.
        List<String> lines = new ArrayList<>();
        if (mMarkUser) lines.add(getApplicationComponent().globalEntity().getCurUser().fullName);
        if (mMarkTime) lines.add(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        if (mMarkPlace && !mPlace.isEmpty()) lines.add(mPlace);
        if (mMarkLatLng && mPosition != null) lines.add(String.format(Locale.ROOT, "%.6f, %.6f", mPosition[0], mPosition[1]));
        return lines;
    }

    /** The picture with the watermark lines drawn at its lower left. */
    private Bitmap stamp(Bitmap bitmap) {
        List<String> lines = waterMarkLines();
        // With no line turned on, the frame is saved as taken, without a copy.
        if (lines.isEmpty()) return bitmap;
        // A mutable ARGB_8888 copy is needed because a Canvas can only draw into a mutable bitmap.
        Bitmap marked = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text size is a twenty-fourth of the width, at least 12; a 1080-pixel-wide frame gives
        // 45, which also serves as the left margin.
        paint.setTextSize(Math.max(12f, marked.getWidth() / 24f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        Canvas canvas = new Canvas(marked);
        // Each line takes 1.2 times the text size; with 45 and three lines that is 54 per line, so
        // baselines sit at height minus 162, 108 and 54.
        float y = marked.getHeight() - paint.getTextSize() * 1.2f * lines.size();
        for (String line : lines) {
            canvas.drawText(line, paint.getTextSize(), y, paint);
            y += paint.getTextSize() * 1.2f;
        }
        return marked;
    }

    private void setVideoMode(boolean video) {
        // A request for video is silently turned into photo mode unless the ui mode is 2, so the
        // mode icons never show video where it is not offered.
        mVideoMode = video && mCurrentUiMode == UI_MODE_PHOTO_OR_VIDEO;
        mIvVideoMode.setSelected(mVideoMode);
        mIvPhotoMode.setSelected(!mVideoMode);
    }

    /** Records the camera's picture and the microphone into a new video file, shown as it goes. */
    private void startRecording() {
        // Needs an open camera and a ready texture; otherwise the press does nothing and mRecorder
        // stays null.
        if (mCamera == null || !mTextureView.isAvailable()) return;
        try {
            File picture = FileUtil.createCameraFile(this);
            // The video sits next to a fresh camera picture name, with IMG_ turned into VID_ and
            // .jpg into .mp4.
            mVideoPath = new File(picture.getParent(), picture.getName().replace("IMG_", "VID_").replace(".jpg", ".mp4")).getPath();
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: sources, then output format, then file, encoders and
            // size, then prepare, and getSurface is valid only after prepare.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setOutputFile(mVideoPath);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoSize(VIDEO_WIDTH, VIDEO_HEIGHT);
            mRecorder.prepare();
            // Creating this session replaces the preview session, so the preview keeps showing
            // through its own target while the recorder's surface gets the same frames.
            Surface preview = new Surface(mTextureView.getSurfaceTexture());
            Surface recording = mRecorder.getSurface();
            final CaptureRequest.Builder request = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            request.addTarget(preview);
            request.addTarget(recording);
            mCamera.createCaptureSession(Arrays.asList(preview, recording), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        session.setRepeatingRequest(request.build(), null, null);
                        // The recorder starts only once frames can reach its surface; the start
                        // time is taken after a successful start.
                        mRecorder.start();
                        mRecordStart = SystemClock.elapsedRealtime();
                        mRlRecording.setVisibility(View.VISIBLE);
                    } catch (CameraAccessException | RuntimeException e) {
                        recordingFailed();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    recordingFailed();
                }
            }, mHandler);
        } catch (IOException | CameraAccessException | RuntimeException e) {
            recordingFailed();
        }
    }

    /**
     * Drops the recorder so the next shutter press starts a new recording; the screen stays open.
     */
    private void recordingFailed() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        showMsg(R.string.record_video_failed);
    }

    /** Ends the recording and hands the video, its size and length to the asking screen. */
    private void stopRecording() {
        // Length in milliseconds, counted from the recorder's start to this press.
        long duration = SystemClock.elapsedRealtime() - mRecordStart;
        boolean stopped = false;
        try {
            // MediaRecorder.stop throws a RuntimeException when no frame was recorded, which the
            // flag below turns into the failure path.
            mRecorder.stop();
            stopped = true;
        } catch (RuntimeException e) {
            // A recording stopped at once holds no frame; nothing is handed on.
        } finally {
            mRecorder.release();
            mRecorder = null;
        }
        // On failure the partial file is deleted and the preview session is rebuilt, since the
        // recording session aimed at the released recorder's surface.
        if (!stopped) {
            FileUtil.deleteFile(mVideoPath);
            mRlRecording.setVisibility(View.GONE);
            recordingFailed();
            if (mCamera != null) startPreview();
            return;
        }
        // The size sent is the fixed 1280 by 720 set on the recorder, with the length in
        // milliseconds; this screen then closes.
        MDEventBus.getBus().post(new EventVideoRecordEnd(mVideoPath, VIDEO_WIDTH, VIDEO_HEIGHT, duration, mId, mClass, false));
        finishView();
    }

    private void updateCount() {
        // With a limit of 9 and 3 taken the counter shows 6; without a limit it is blank, and the
        // next button shows only when there is a picture.
        int left = mMaxFileCount > 0 ? mMaxFileCount - mPictures.size() : 0;
        mTvNumLeftCanTake.setText(mMaxFileCount > 0 ? String.valueOf(left) : "");
        mTvNextStep.setVisibility(mPictures.isEmpty() ? View.GONE : View.VISIBLE);
        mPictureAdapter.notifyDataSetChanged();
    }

    private void handOver() {
        openPictures(0);
    }

    private void openPictures(int index) {
        // Nothing opens with no pictures; the preview gets a copy, so its deletions reach this
        // list only through EventRefreshRecordCamerList.
        if (mPictures.isEmpty()) return;
        // Set before starting the preview so that onResume closes this screen unless the preview
        // returns the list first.
        mPicturesHandedOver = true;
        Bundler.camera2PicListPreviewActivity(new ArrayList<>(mPictures), index, mCallBackMode, mClass, mId,
                mCurrentUiMode, mNewFirst, mWorkSheetId, mCurrentControl).start(this);
    }

    @Subscribe
    public void onPicturesBack(EventRefreshRecordCamerList event) {
        // Events for another asking screen are ignored; the returned list replaces this one
        // entirely and clears the flag, so onResume keeps the screen open.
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
        // The scanned text only replaces the tips line; the camera keeps running.
        mTvTips.setText(qrcode);
    }

    @Override
    public void renderShareInfo(WorkSheetShareIds workSheetShareIds) {
        continueScan();
    }

    @Override
    public void continueScan() {
        // Reopens only when no camera is open and the texture still exists; otherwise the texture
        // listener will open it later.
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
        // A missing company leaves the description empty.
        mTvDesc.setText(company == null ? "" : company.companyName);
    }

    @Override
    public void renderIMGLatlongTime(IMGLatlongTime time, boolean fromExif) {
        // This replaces the watermark line text; the next readWaterMark call writes the watermark
        // lines over it again.
        mTvDesc2.setText(time.getAddress() == null || time.getAddress().isEmpty() ? time.getTime() : time.getTime() + " " + time.getAddress());
    }

    @Override
    public void getOcrControlBack(WorkSheetOcrOutData workSheetOcrOutData, QiNiuUploadInfo qiNiuUploadInfo) {
        // The OCR result goes to the asking screen with its id and class, and the camera screen
        // closes.
        MDEventBus.getBus().post(new EventOCRControlBackData(workSheetOcrOutData, mId, mClass, qiNiuUploadInfo));
        finishView();
    }

    @Override
    protected void onDestroy() {
        // Unregister first so no event reaches a screen being torn down; the recorder is released
        // before the camera it records from is closed.
        MDEventBus.getBus().unregister(this);
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        closeCamera();
        super.onDestroy();
    }
}
