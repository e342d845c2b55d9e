/*
 * Owns one Camera and at most one MediaRecorder. startPreView opens the camera with the wanted
 * facing, picks a size for both video and preview, and starts the preview on the given holder.
 * record hands that camera to a new recorder writing H.264 to targetDir/targetName, adding AAC
 * from the microphone when the type is 1. stopRecorder ends the take and locks the camera again so
 * the preview can go on. The surface view, target dir and name and other settings must be set
 * before record, which reads them.
 */
package com.lorbedor.presentation.util.audio;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dalteza.assist.L;

import java.io.File;
import java.util.List;

/**
 * Records a short video from the camera into targetDir/targetName, showing the camera's preview
 * on a SurfaceView; the back camera first, switchCamera toggles to the front one.
 */
public class MediaUtils {

    public interface OnRecordStartListener {
        void onRecordStart();
    }

    /**
     * chooseVideoSize aims for this width.
     */
    private static final int PREFERRED_WIDTH = 960;

    private final Activity mActivity;
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    /**
     * This is set by the last startPreView and stays null until a camera has opened.
     */
    private Camera.Size mVideoSize;
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int mRecorderType;
    private int mMaxDurationSeconds;
    private int mScreenOrientation;
    private File mTargetDir;
    private String mTargetName;
    private File mTargetFile;
    private OnRecordStartListener mOnRecordStartListener;

    public MediaUtils(Activity activity) {
        mActivity = activity;
    }

    /** The recorder's audio source kind: 1 records sound from the microphone with the picture. */
    public void setRecorderType(int recorderType) {
        mRecorderType = recorderType;
    }

    public void setTargetDir(File targetDir) {
        mTargetDir = targetDir;
    }

    public void setTargetName(String targetName) {
        mTargetName = targetName;
    }

    public String getTargetFilePath() {
        // Before any take, the path is built from the current dir and name. After a take, it is
        // the file that take wrote, even if the dir or name has changed since.
        return mTargetFile != null ? mTargetFile.getPath() : new File(mTargetDir, mTargetName).getPath();
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceView.getHolder();
    }

    /** The longest take in seconds; the recorder stops by itself after it. */
    public void setMaxDuration(int maxDurationSeconds) {
        mMaxDurationSeconds = maxDurationSeconds;
    }

    /** 0 for an upright take, 1 for a sideways one: the file is marked to play that way up. */
    public void setScreenOrention(int screenOrientation) {
        mScreenOrientation = screenOrientation;
    }

    public void setOnRecordStartListener(OnRecordStartListener listener) {
        mOnRecordStartListener = listener;
    }

    public Camera.Size getVideSize() {
        return mVideoSize;
    }

    public void startPreView(SurfaceHolder holder) {
        // Any camera already held is released first, so switching or reopening never keeps two
        // open.
        releaseCamera();
        try {
            mCamera = Camera.open(cameraId());
            Camera.Parameters parameters = mCamera.getParameters();
            mVideoSize = chooseVideoSize(parameters);
            // The preview uses the recording size when the camera supports it as a preview size,
            // and otherwise the camera's preferred preview size for video.
            Camera.Size previewSize = parameters.getSupportedPreviewSizes().contains(mVideoSize)
                    ? mVideoSize : parameters.getPreferredPreviewSizeForVideo();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            // The preview is always turned 90 degrees, whatever the facing or the screen
            // orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            L.e("camera preview", e);
            // After any failure mCamera is null, which record checks before it starts.
            releaseCamera();
        }
    }

    public void stopCameraPreview() {
        releaseCamera();
    }

    public void switchCamera() {
        mCameraFacing = mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        startPreView(getSurfaceHolder());
    }

    public void record() {
        // Opens the camera if no preview is running, and gives up quietly if it still could not
        // open.
        if (mCamera == null) {
            startPreView(getSurfaceHolder());
        }
        if (mCamera == null) {
            return;
        }
        if (!mTargetDir.exists()) {
            mTargetDir.mkdirs();
        }
        mTargetFile = new File(mTargetDir, mTargetName);
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: unlock the camera and pass it in, set the sources,
            // then the output format, then the encoders and size, and only then the output file,
            // prepare and start.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);
            if (mRecorderType == 1) {
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (mRecorderType == 1) {
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setVideoSize(mVideoSize.width, mVideoSize.height);
            // The bit rate comes from the device's 480p camcorder profile whatever size was
            // chosen.
            mMediaRecorder.setVideoEncodingBitRate(CamcorderProfile.get(CamcorderProfile.QUALITY_480P).videoBitRate);
            mMediaRecorder.setOrientationHint(orientationHint());
            if (mMaxDurationSeconds > 0) {
                // Seconds become milliseconds, so 15 becomes 15000. Zero or less sets no limit.
                mMediaRecorder.setMaxDuration(mMaxDurationSeconds * 1000);
            }
            mMediaRecorder.setPreviewDisplay(getSurfaceHolder().getSurface());
            mMediaRecorder.setOutputFile(mTargetFile.getPath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            if (mOnRecordStartListener != null) {
                mOnRecordStartListener.onRecordStart();
            }
        } catch (Exception e) {
            L.e("video record", e);
            // A failed start discards the partial file, releases the recorder and locks the camera
            // again.
            stopRecordUnSave();
        }
    }

    public void stopRecordSave() {
        stopRecorder();
    }

    /** Stops and throws the take away. */
    public void stopRecordUnSave() {
        stopRecorder();
        if (mTargetFile != null && mTargetFile.exists()) {
            mTargetFile.delete();
        }
    }

    private void stopRecorder() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written: the file holds nothing
            L.e("video record stop", e);
        }
        // The recorder is released even when stop threw.
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (mCamera != null) {
            // Locking takes the camera back from the recorder so this object can drive the preview
            // again.
            mCamera.lock();
        }
    }

    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == mCameraFacing) {
                return id;
            }
        }
        // Falls back to camera 0 when no camera faces the wanted way.
        return 0;
    }

    /** The supported size nearest to 960 pixels wide. */
    private static Camera.Size chooseVideoSize(Camera.Parameters parameters) {
        // getSupportedVideoSizes returns null when the camera has no separate video sizes, and the
        // preview sizes are used then.
        List<Camera.Size> sizes = parameters.getSupportedVideoSizes() != null
                ? parameters.getSupportedVideoSizes() : parameters.getSupportedPreviewSizes();
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            // The strict < keeps the earlier of two equally near sizes. For widths 640, 1280 and
            // 1024 the distances are 320, 320 and 64, so 1024 wins.
            if (Math.abs(size.width - PREFERRED_WIDTH) < Math.abs(best.width - PREFERRED_WIDTH)) {
                best = size;
            }
        }
        return best;
    }

    private int orientationHint() {
        boolean front = mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Example: a sideways take on the front camera gives 180, and an upright take on the back
        // camera gives 90.
        if (mScreenOrientation == 1) {
            return front ? 180 : 0;
        }
        return front ? 270 : 90;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped before the camera is released.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
