/*
 * Records a short video with a live camera preview and hands the result to the caller through the
 * event bus. A long press on the action area starts recording through MediaUtils. The release
 * either discards a take shorter than about one second or saves it, then loops the saved file on
 * the same SurfaceView for review; confirming posts an EventVideoRecordEnd with path, frame size
 * and duration and finishes. One handler schedules all timed work by message code: recording
 * ticks, compress spinner turns, playback position polls, hiding the focus marker and fading the
 * hint. The orientation sensor rotates the icons and decides, at record start, whether the take
 * counts as portrait or landscape.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.EventVideoFocus;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.other.view.VideoCircleProgressBar;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.MediaUtils;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;

public class VideoRecordActivity extends BaseActivityV2 implements SurfaceHolder.Callback {

    /**
     * Log tag built from the runtime class name, used when the icon rotation changes.
     */
    private final String TAG = getClass().getName();
    /**
     * View fields are package-visible because the companion ViewBinder assigns them and clears
     * them directly.
     */
    SurfaceView mMainSurfaceView;
    TextView mTvInfo;
    RelativeLayout mRlAction;
    VideoCircleProgressBar mProgressBar;
    ImageView mIvExit;
    ImageView mIvChangeCamera;
    ImageView mIvStartRecord;
    ImageView mIvConfirmVideo;
    ImageView mIvVideoCompressing;
    ImageView mIvRestRecord;
    ProgressBar mPbPlayVideo;
    RelativeLayout mRlSurface;
    ImageView mIvVideoFocus;
    RelativeLayout mRlRootView;
    RelativeLayout mRlFocus;

    private SurfaceHolder holder;
    private OrientationEventListener mOrienEventListener;
    /**
     * Last raw sensor angle in degrees, -1 when the device lies flat; read by getSaveOriention
     * when a recording starts.
     */
    private int mSaveOriention;
    /**
     * Icon rotation target picked from the sensor angle; 0 and 360 both mean upright, so the
     * animation can wrap the short way.
     */
    private int mOrientation;
    /**
     * Rotation last applied to the icons, used as the start value of the next rotation animation.
     */
    private int mOldOriental;
    /**
     * 0 for a portrait take, 1 for landscape; set only by getSaveOriention at record start and
     * later used to size the playback surface and to pick the reported frame size.
     */
    private int mSreenOren;
    /**
     * True while a recording runs: startRecord sets it and resetView clears it. The tick and
     * hint-fade messages both check it.
     */
    private boolean mIsCancelRecord;
    /**
     * Once true, ends the compress spinner loop in message 1; the redo button also sets it to end
     * a pending spin.
     */
    private boolean mCompressEnd;
    /**
     * Gates the tap-to-focus marker: false during a recording, true again after reset or a camera
     * switch.
     */
    private boolean mCanFocus = true;
    private MediaPlayer mMediaPlayer;
    private MediaUtils mMediaUtils;
    /**
     * Length in milliseconds of the saved file, captured after prepare and sent with the result
     * event.
     */
    private int mDuration;
    /**
     * Recording ticks of 100 ms each, so 10 equals about one second; also the value shown on the
     * circular progress bar.
     */
    private int mProgress;
    private String mOutputPath;

    /**
     * Every timed UI step goes through this handler. Repeating cases repost themselves and stop
     * when the same code is removed or when the flag they check changes.
     */
    private Handler mHandler = new WeakReferenceHandler<>(this, new HandlerCallBack() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 录制计时
                    if (mIsCancelRecord) {
                        // Each tick is 100 ms: after 57 ticks the bar shows 57 and the text reads
                        // 00:05.
                        mProgress += 1;
                        mProgressBar.setProgress(mProgress);
                        updateRecordTime();

                        // Reposting keeps the count going; resetView and showConfirmVideo remove
                        // code 0 to stop it.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 100);
                    }
                    break;
                case 1:
                    //转换进度
                    final ObjectAnimator rotate = ObjectAnimator.ofFloat(mIvVideoCompressing, "rotation", new float[]{0, 360}).setDuration(1000);
                    rotate.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            mHandler.removeMessages(1);
                            mIvVideoCompressing.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Once compression has been flagged done, a finished turn hides the
                            // icon and drops queued turns instead of spinning on.
                            if (mCompressEnd) {
                                rotate.cancel();
                                mHandler.removeMessages(1);
                                mIvVideoCompressing.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (mCompressEnd) {
                                rotate.cancel();
                            }
                        }
                    });

                    rotate.start();

                    // Queues the next turn to start as this one ends, so the spin looks continuous
                    // until mCompressEnd is set.
                    if (!mCompressEnd) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
                    }

                    break;
                case 2:
                    if (mMediaPlayer != null) {
                        // Position and progress maximum are both in milliseconds, because
                        // startPlayVideo sets the maximum from getDuration.
                        int currentPosition = mMediaPlayer.getCurrentPosition();
                        mPbPlayVideo.setProgress(currentPosition);
                        // Polling stops on its own once the player is released and the field
                        // becomes null.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(2), 100);
                    }
                    break;
                case 3:
                    // Hides the focus marker 3 seconds after the last tap.
                    mIvVideoFocus.setVisibility(View.GONE);
                    break;
                case 4:
                    // The hint fades only when no recording is running, because during a recording
                    // it shows the elapsed time.
                    if (!mIsCancelRecord) {
                        hideTvInfo();
                    }
                    break;
            }

        }
    });

    private View.OnTouchListener mRecordListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // Timestamps are in milliseconds and are compared with the time of the last
                    // release.
                    mCurrentDown = new Date().getTime();
                    L.d("mCurrentDown - mLastDown:" + (mCurrentDown - mLastDown) + " last:" + mLastDown + " current:" + mCurrentDown);

                    // A press within one second of the last release is ignored. For example, a
                    // down at 5400 after an up at 5000 gives 400 and is rejected.
                    if (mCurrentDown - mLastDown < 1000) {
                        return false;
                    }

                    // The start icon is hidden while a take is being reviewed, so presses are
                    // refused until resetView shows it again.
                    if (mIvStartRecord.getVisibility() != View.VISIBLE) {
                        return false;
                    }

                    startRecord();
                    // Consuming the down event lets the matching up event reach this listener and
                    // end the recording.
                    return true;

                case MotionEvent.ACTION_UP:
                    // Fewer than 10 ticks means under about one second, so the take is stopped
                    // without saving and the screen resets.
                    if (mProgress < 10) {
                        resetView();
                        Toastor.showToast(VideoRecordActivity.this, "时间太短");
                        mMediaUtils.stopRecordUnSave();

                        mLastDown = new Date().getTime();
                    } else {
                        mLastDown = new Date().getTime();
                        // Saving is skipped when the player is already playing. That is the case
                        // after the progress bar hit its limit, which already saved the take and
                        // started review.
                        if ((mMediaPlayer != null && !mMediaPlayer.isPlaying()) || mMediaPlayer == null) {
                            mMediaUtils.stopRecordSave();
                            showConfirmVideo();
                        }
                    }
                    break;
            }

            return false;
        }
    };

    @Override
    protected void initInjector() {
        // Registering here is what lets onEventFocus receive EventVideoFocus; onDestroy undoes it.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sensor angles feed both the icon rotation and the orientation captured at record start.
        mOrienEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            public void onOrientationChanged(int orientation) {
                changeViewOrientataion(orientation);
            }
        };

        // Without an orientation sensor the listener stays off and mSaveOriention keeps 0, so
        // every take is treated as portrait.
        if (mOrienEventListener.canDetectOrientation()) {
            mOrienEventListener.enable();
        } else {
            mOrienEventListener.disable();
        }
    }

    /**
     * Buckets the angle into a rotation for the exit and camera icons and animates them when the
     * bucket changes; for example, 100 degrees gives 270. The exact boundaries 0, 45, 135, 225 and
     * 315, and -1, match no branch, so mOrientation keeps its previous value.
     */
    private void changeViewOrientataion(int orientation) {
        mSaveOriention = orientation;
        if (orientation < 45 && orientation > 0) {  //竖屏
            mOrientation = 360;
        } else if (orientation < 135 && orientation > 45) { //右横屏幕
            mOrientation = 270;
        } else if (orientation < 225 && orientation > 135) { //反竖屏
            mOrientation = 180;
        } else if (orientation < 315 && orientation > 225) { //左横屏幕
            mOrientation = 90;
        } else if (orientation < 360 && orientation > 315) { //竖屏
            mOrientation = 0;
        }

        // Comparing modulo 360 treats 0 and 360 as the same, so moving between the two upright
        // buckets animates nothing.
        if (mOldOriental % 360 != mOrientation % 360) {
            Log.e(TAG, "mOldOriental:" + mOldOriental + "      mOrientation:" + mOrientation);
            // Going from 0 to 270 would spin the icons three quarters of a turn backwards;
            // starting from 360 makes it a 90 degree turn. The next check does the same for 360 to
            // 90.
            if (mOldOriental == 0 && mOrientation == 270) {
                mOldOriental = 360;
            }
            if (mOldOriental == 360 && mOrientation == 90) {
                mOldOriental = 0;
            }
            ObjectAnimator.ofFloat(mIvChangeCamera, "Rotation", new float[]{mOldOriental, mOrientation}).setDuration(700).start();
            ObjectAnimator.ofFloat(mIvExit, "Rotation", new float[]{mOldOriental, mOrientation}).setDuration(700).start();
            mOldOriental = mOrientation;
        }
    }

    @Override
    protected void setView() {
        initCompress();

        // The whole action area receives the long press, not just the start icon.
        mRlAction.setOnTouchListener(mRecordListener);

        // all() folds the three results into one Boolean that is true only if each permission was
        // granted. Recording is set up only then; otherwise the dialog leads out of the screen.
        requestPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                }).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    initRecordUtils();
                } else {
                    showNoPermissionDialog();
                }
            }
        });

        RxViewUtil.clicks(mIvExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        RxViewUtil.clicks(mIvChangeCamera).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                requestPermission(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                // A camera switch re-checks only the camera permission, at the
                                // moment of the tap.
                                if (permission.granted) {
                                    mCanFocus = true;
                                    mMediaUtils.switchCamera();
                                } else {
                                    showMsg(R.string.please_grant_permission);
                                }
                            }
                        });

            }
        });

        RxViewUtil.clicks(mIvRestRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Marking compression done first stops any spinner loop before the screen goes
                // back to recording mode.
                mCompressEnd = true;
                resetView();
            }
        });

        RxViewUtil.clicks(mIvConfirmVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm hands the saved take back to the caller and closes the screen.
                compressVideo();
            }
        });

        // Reaching the bar's maximum time ends the take the way a long-enough release would: it
        // saves the take and starts review.
        mProgressBar.setOnProgressEndListener(new VideoCircleProgressBar.OnProgressEndListener() {
            @Override
            public void onProgressEndListener() {
                mMediaUtils.stopRecordSave();
                showConfirmVideo();
            }
        });

        // Fades the first hint after 2 seconds unless a recording has started by then.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 2000);
    }

    /**
     * Reuses one MediaUtils for the activity's life and restarts the camera preview on the main
     * surface. resetView also calls this to return to preview after a review.
     */
    private void initRecordUtils() {
        if (mMediaUtils == null) {
            mMediaUtils = new MediaUtils(this);
        }

        mMediaUtils.setRecorderType(1);
        mMediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        mMediaUtils.setSurfaceView(mMainSurfaceView);
        mMediaUtils.startPreView(mMediaUtils.getSurfaceHolder());

        // The recorder limit and the progress bar maximum come from one value, so the recorder and
        // the bar's end listener agree on when a take is full.
        mMediaUtils.setMaxDuration(mProgressBar.getMaxRecordeTime());
    }

    private void showNoPermissionDialog() {
        // Not cancelable, so the user must choose. Either button finishes the screen, and the
        // settings path finishes even if the settings intent cannot be started.
        new DialogBuilder(this)
                .title(R.string.request_permission)
                .content(R.string.need_video_permission)
                .positiveText(R.string.setting)
                .negativeText(R.string.cancel)
                .negativeColor(Color.RED)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        try {
                            startActivity(DeviceUtil.getPermissionIntent(VideoRecordActivity.this));
                            finish();
                        } catch (Exception e) {
                            L.e(e);
                            util().toastor().showToast(R.string.open_setting_fail);
                            finish();
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    private void showConfirmVideo() {
        // Stops the recording tick and any spinner before swapping the controls for the review
        // ones and playing the saved file.
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);

        hideStartRecordIcon();
        hideProgressBar();
        showConfirmAnimation();
        showResetRecord();
        mIvVideoCompressing.setVisibility(View.GONE);
        hideTvInfo();
        mPbPlayVideo.setVisibility(View.VISIBLE);
        startPlayVideo();
    }

    /**
     * Slides the redo button in from near the screen centre to its laid-out position. For example,
     * with a 1080 px screen at 3 px per dp, 48 dp is 144 px, center is 540 - 72 = 468, and disX is
     * 468 - 96 = 372.
     */
    public void showResetRecord() {
        mIvRestRecord.setVisibility(View.VISIBLE);
        int dp24 = DisplayUtil.dp2Px(48);

        float center = DisplayUtil.getScreenWidthPixel() / 2 - dp24 / 2;
        float disX = center - DisplayUtil.dp2Px(32);

        final ObjectAnimator animator = ObjectAnimator.ofFloat(mIvRestRecord, "translationX", new float[]{disX, 0f});
        animator.setDuration(600);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mIvRestRecord.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }
        });

        animator.start();
    }

    private void startPlayVideo() {
        // The camera preview is stopped first because playback draws on the same SurfaceView.
        mMediaUtils.stopCameraPreview();

        try {
            releaseMediaPlayer();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            Uri.parse(new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
            // Only this second player is configured and kept; the one built just above is
            // released.
            mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置显示需要一个surfaceholder
            holder = mMainSurfaceView.getHolder();

            //surfaceholder的状态监听  version-->刷新模式
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // With this activity added as surface callback, surfaceCreated calls startPlayVideo
            // again whenever the surface is recreated; resetView removes the callback.
            holder.addCallback(this);
            mMediaPlayer.setDisplay(holder);
            //设置循环播放
            mMediaPlayer.setLooping(true);

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

            //同步准备   -->准备好之后才能进行视频的播放需要时间
            mMediaPlayer.prepare();

            // prepare is synchronous, so the video size and duration read below are already
            // available.
            changeSurfaceSize();
            mDuration = mMediaPlayer.getDuration();
            mMediaPlayer.start();
            // The maximum and the code 2 poll both use milliseconds. Any queued poll is removed
            // first, so exactly one poll loop runs.
            mPbPlayVideo.setMax(mMediaPlayer.getDuration());
            mHandler.removeMessages(2);
            mHandler.sendEmptyMessage(2);

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.seekTo(0);
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only landscape takes are resized: the surface keeps the screen width and takes its height
     * from the video's aspect ratio. For example, a 1280 x 720 video on a 1080 px wide screen
     * gives 1080 * 720 / 1280 = 607 px.
     */
    private void changeSurfaceSize() {
        if (mSreenOren == 1) {
            double videoWidth = Double.parseDouble(mMediaPlayer.getVideoHeight() + ".0") / Double.parseDouble(mMediaPlayer.getVideoWidth() + ".0");
            int width = DisplayUtil.getScreenWidthPixel();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlSurface.getLayoutParams();
            params.width = width;
            params.height = (int) (width * videoWidth);
        }
    }

    /**
     * Returns from review, or from a too-short take, to live preview. The player is stopped, the
     * surface callback is removed so surface events no longer restart playback, and the surface
     * goes back to full screen. Ticks, spins and polls are cancelled, the controls are restored, a
     * hint fade is queued for 3 seconds, and the preview is restarted last.
     */
    public void resetView() {
        mCanFocus = true;
        mIsCancelRecord = false;
        stopPlayVideo();
        mMainSurfaceView.getHolder().removeCallback(this);
        resetSurfaceSize();

        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);

        mProgressBar.setVisibility(View.GONE);
        mIvChangeCamera.setVisibility(View.VISIBLE);
        hideProgressBar();
        mProgressBar.setProgress(0);
        mProgress = 0;
        mIvRestRecord.setVisibility(View.GONE);
        mIvConfirmVideo.setVisibility(View.GONE);
        mIvVideoCompressing.setVisibility(View.GONE);
        mPbPlayVideo.setVisibility(View.GONE);
        mTvInfo.setText(res().getString(R.string.long_click_record_video));
        showTvInfo();
        showStartRecordIcon();

        mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 3000);
        initRecordUtils();
    }

    /**
     * Full screen size, undoing the landscape sizing from changeSurfaceSize.
     */
    private void resetSurfaceSize() {
        int width = DisplayUtil.getScreenWidthPixel();
        int height = DisplayUtil.getScreenHeightPixel();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlSurface.getLayoutParams();
        params.width = width;
        params.height = height;
    }

    /**
     * Only a playing player is stopped and released here; a paused one keeps its field.
     */
    private void stopPlayVideo() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            releaseMediaPlayer();
        }
    }

    /**
     * Nulling the field also ends the code 2 poll, which checks for null.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * A random UUID name gives each take its own file. The orientation is fixed now, so turning
     * the phone during a take does not change mSreenOren.
     */
    private void startRecord() {
        mCanFocus = false;
        mMediaUtils.setTargetName(UUID.randomUUID() + ".mp4");

        mIsCancelRecord = true;
        mMediaUtils.setScreenOrention(getSaveOriention());
        mMediaUtils.setOnRecordStartListener(new MediaUtils.OnRecordStartListener() {
            @Override
            public void onRecordStart() {
                // The tick starts only once the recorder reports it has started, so mProgress
                // measures actual recording time.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 100);
            }
        });

        mMediaUtils.record();

        hideStartRecordIcon();
        showProgressBar();
        showTvInfo();

        mIvChangeCamera.setVisibility(View.GONE);

        // Cancels the pending hint fade so the elapsed time stays readable during the take.
        mHandler.removeMessages(4);
    }


    /**
     * Grows the ring from a quarter of its size to full size over one second.
     */
    private void showProgressBar() {
        // 显示
        mProgressBar.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mProgressBar, "scaleX", 0.25f, 1f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mProgressBar, "scaleY", 0.25f, 1f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(animatorX, animatorY);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });

        set.start();
    }

    /**
     * Forces the bar visible first so the shrink can be seen, then sets it GONE when the animation
     * ends.
     */
    private void hideProgressBar() {
        // 显示
        mProgressBar.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mProgressBar, "scaleX", 1f, 0.25f, 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mProgressBar, "scaleY", 1f, 0.25f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(animatorX, animatorY);
        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });

        set.start();
    }

    private void hideStartRecordIcon() {
        // If the shrink is cancelled, the icon is shown again instead of being left half hidden.
        mIvStartRecord.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIvStartRecord, "scaleX", 1f, 0.25f, 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIvStartRecord, "scaleY", 1f, 0.25f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvStartRecord.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationCancel(animation);
            }
        });

        set.start();
    }

    /**
     * Both end and cancel leave the icon visible, which the touch listener requires before a new
     * press can start.
     */
    private void showStartRecordIcon() {
        mIvStartRecord.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIvStartRecord, "scaleX", 0.25f, 1f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIvStartRecord, "scaleY", 0.25f, 1f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationCancel(animation);
            }
        });
        set.start();
    }


    /**
     * Shrinks and fades the confirm button together, then removes it from the layout.
     */
    private void hideConfirmAnimation() {
        mIvConfirmVideo.setVisibility(View.VISIBLE);

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleX", 1f, 0.25f, 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleY", 1f, 0.25f, 0f);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvConfirmVideo, "alpha", 1.0f, 0.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY, alpha);
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvConfirmVideo.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });

        set.start();
    }

    /**
     * Grows and fades in the confirm button, which stays shown until resetView or
     * hideConfirmAnimation.
     */
    private void showConfirmAnimation() {
        mIvConfirmVideo.setVisibility(View.VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleX", 0.25f, 1f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleY", 0.25f, 1f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvConfirmVideo, "alpha", 0.0f, 1f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY, alpha);
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });

        set.start();
    }

    /**
     * Reduces the saved angle to portrait (0) or landscape (1). 0 to 44, 136 to 224 and 316 to 360
     * count as portrait, so 100 gives 1 and 180 gives 0. The boundaries 45, 135, 225 and 315, and
     * -1 for a flat device, give 1.
     */
    private int getSaveOriention() {
        if ((mSaveOriention >= 0 && mSaveOriention < 45) || (mSaveOriention > 135 && mSaveOriention < 225) || (mSaveOriention > 315 && mSaveOriention <= 360)) {
            mSreenOren = 0;
        } else {
            mSreenOren = 1;
        }

        return mSreenOren;
    }

    /**
     * Fades the hint to transparent. A normal end leaves it VISIBLE at alpha 0; only a cancel sets
     * it GONE.
     */
    private void hideTvInfo() {
        mTvInfo.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvInfo, "alpha", 1.0f, 0.0f, 0.0f);
        animator.setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mTvInfo.setVisibility(View.GONE);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }

    /**
     * End and cancel both force full alpha, so the hint is readable even if the fade is
     * interrupted.
     */
    private void showTvInfo() {
        mTvInfo.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvInfo, "alpha", 0.0f, 1.0f, 1.0f);
        animator.setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setAlpha(1.0f);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setAlpha(1.0f);
                super.onAnimationEnd(animation);
            }
        });
        animator.start();
    }

    private void updateRecordTime() {
        // Ticks divided by 10 give whole seconds, padded to two digits: 57 ticks gives 00:05 and
        // 123 gives 00:12.
        mTvInfo.setText("00:" + (mProgress / 10 > 9 ? mProgress / 10 : ("0" + mProgress / 10)));
    }

    public void compressVideo() {
        // Prepares the output location, then reports the recorded file itself through compressEnd,
        // which finishes the screen.
        mOutputPath = CompressUtils.getPostOutPutPath(VideoRecordActivity.this);

        File outputFile = new File(mOutputPath);
        if (!outputFile.getParentFile().exists()) {
            outputFile.mkdirs();
        }
        if (outputFile.exists()) {
            outputFile.delete();
        }

        compressEnd(mMediaUtils.getTargetFilePath());
    }

    /**
     * Shows the spinner, posts the result with the stored output path and the frame size for the
     * take's orientation, then finishes.
     */
    private void execCommand(String command) {
        showCompressing();
        mCompressEnd = false;
        mCompressEnd = true;

        if (mSreenOren == 1) {
            // Landscape takes report 960 wide by 544 high; portrait takes report the reverse.
            MDEventBus.getBus().post(new EventVideoRecordEnd(mOutputPath, 960, 544, mDuration, mId, mClass,true));
        } else {
            MDEventBus.getBus().post(new EventVideoRecordEnd(mOutputPath, 544, 960, mDuration, mId, mClass,true));
        }

        finish();
    }

    /**
     * Logs both paths, then builds the compress arguments from the recorded file and mOutputPath
     * and passes them to execCommand.
     */
    public void mp4Compress(final String inPath, final String outPath) {
        L.w("video inPath: " + inPath);
        L.w("video outPath: " + outPath);

        showCompressing();
        mCompressEnd = false;
        execCommand(getCompressCmd(mMediaUtils.getTargetFilePath(), mOutputPath));
    }

    /**
     * Posts the result for outPath with the same orientation-based size as execCommand and
     * finishes. If compression was not yet marked done, it is marked first, which lets the spinner
     * loop stop.
     */
    private void compressEnd(String outPath) {
        if (!mCompressEnd) {
            mCompressEnd = true;
            if (mSreenOren == 1) {
                MDEventBus.getBus().post(new EventVideoRecordEnd(outPath, 960, 544, mDuration, mId, mClass,true));
            } else {
                MDEventBus.getBus().post(new EventVideoRecordEnd(outPath, 544, 960, mDuration, mId, mClass,true));
            }

            finish();
        } else {
            if (mSreenOren == 1) {
                MDEventBus.getBus().post(new EventVideoRecordEnd(outPath, 960, 544, mDuration, mId, mClass,true));
            } else {
                MDEventBus.getBus().post(new EventVideoRecordEnd(outPath, 544, 960, mDuration, mId, mClass,true));
            }
            finish();
        }
    }

    private void showCompressing() {
        // Guard so that repeated calls do not start a second spinner loop on the handler.
        if (mIvVideoCompressing.getVisibility() == View.VISIBLE) {
            return;
        }

        hideConfirmAnimation();
        mIvVideoCompressing.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Builds ffmpeg-style arguments: overwrite the output, no auto-rotation, x264 at CRF 24, AAC
     * at 44.1 kHz stereo and 96k, max rate 1024k, and a frame 960 wide with its height scaled from
     * the recorder's video size. It reads the player, so it needs a live MediaPlayer.
     */
    public String getCompressCmd(String inPath, String outPath) {
        int videoWidth = mMediaPlayer.getVideoWidth();
        int videoHeight = mMediaPlayer.getVideoHeight();

        //-noautorotate参数代表屏蔽自动旋转
        StringBuilder command = new StringBuilder();
        command.append("-y -noautorotate -i ").append(inPath).append(" ")
                .append("-strict -2").append(" ")
                .append("-vcodec").append(" ")
                .append("libx264 -crf 24").append(" ")
                .append("-acodec").append(" ")
                .append("aac -ar 44100 -ac 2 -b:a 96k").append(" ")
                .append("-maxrate 1024k").append(" ")
                .append("-s").append(" ")
                .append("960*" + (int) (Double.parseDouble(mMediaUtils.getVideSize().height + ".0") / Double.parseDouble(mMediaUtils.getVideSize().width + ".0") * 960))
                .append(" ")
                .append(outPath);

        return command.toString();
    }

    @Override
    protected void onPause() {
        // Pausing also stops the position poll, so the bar does not advance while the screen is in
        // the background.
        super.onPause();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeMessages(2);
        }
    }

    /**
     * start() resumes a paused player, and the poll restarts with it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disabling the sensor listener stops angle callbacks once the screen is gone.
        mOrienEventListener.disable();

        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }

            // Listeners are cleared before reset and release, so no callback runs on a released
            // player.
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnPreparedListener(null);

            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        // Pairs with the registration in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // When the surface is recreated while the callback is attached, review playback restarts
        // from the saved file.
        holder = surfaceHolder;
        startPlayVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        holder = surfaceHolder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Drops the holder reference once the surface is gone.
        holder = null;
    }

    @Subscribe
    public void onEventFocus(EventVideoFocus event) {
        MotionEvent motionEvent = event.mMotionEvent;
        if (motionEvent != null) {
            // Only the press shows the marker. Raw coordinates are screen positions, which matches
            // the margin math in showFocusAnimation.
            if (event.mMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {//按下
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();

                if (mCanFocus) {
                    showFocusAnimation(x, y);
                }
            }
        }
    }

    /**
     * Centers the marker on the tap and clamps it at the top-left edge. Raw coordinates include
     * the status bar, so its height is subtracted from the top margin. For example, a tap at 300,
     * 500 with a 120 px marker gives left 240 and top 440; with a 72 px status bar the top margin
     * is 368.
     */
    private void showFocusAnimation(float x, float y) {
        mHandler.removeMessages(3);
        mIvVideoFocus.setVisibility(View.VISIBLE);

        int focusWidth = mIvVideoFocus.getMeasuredWidth();
        int focusHeight = mIvVideoFocus.getMeasuredHeight();

        float tempLeft = x - focusWidth / 2;
        int left = tempLeft < 0 ? 0 : (int) tempLeft;

        float tempTop = y - focusHeight / 2;
        int top = tempTop < 0 ? 0 : (int) tempTop;

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRlFocus.getLayoutParams();

        marginLayoutParams.setMargins(left, top - DisplayUtil.getStatusBarHeight(this) < 0 ? 0 : (top - DisplayUtil.getStatusBarHeight(this)), 0, 0);
        mRlFocus.setLayoutParams(marginLayoutParams);

        // Zooms from double size to normal size around the centre, and fillAfter keeps the final
        // scale.
        ScaleAnimation scaleAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        mIvVideoFocus.startAnimation(scaleAnimation);
        // Queued again on every tap after the removal above, so the 3-second hide timer restarts.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 3000);
    }

    private void initCompress() {

    }

    @Override
    public boolean needAdaptiveNotchScreen() {
        return true;
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen supplies no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Press and release times in milliseconds for the one-second guard in the touch listener.
     */
    public long mCurrentDown;
    public long mLastDown;
    /**
     * Carried unchanged into every EventVideoRecordEnd this screen posts.
     */
    public Class mClass;
    public String mId;
}
