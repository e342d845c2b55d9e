/*
 * Records a voice message with MediaRecorder while the button is held. ACTION_DOWN starts an
 * AMR-NB take into a new file in the cache's voice folder, and moves track whether the finger is
 * above the button. ACTION_UP or ACTION_CANCEL then stops the take. stopRecord measures the take
 * in whole seconds and either hands the file to Callback.startUploadAudio or deletes it and calls
 * unUploadAudio. mRecorder is non-null exactly while a take runs, so a second start or stop is
 * ignored.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.lorbedor.R;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import java.io.File;
import java.util.UUID;

/**
 * Hold to record a voice message, release to send it; sliding the finger up off the button and
 * releasing throws the take away, and so does a take shorter than a second. A take stops by itself
 * after a minute and is sent.
 */
public class RecordButton extends AppCompatButton {

    /**
     * Order of calls: beforeUploadAudio at start, then unUploadAudio if the start fails, else
     * onRecordEventStart; when a take stops with a callback set, onRecordEventEnd comes first and
     * then either startUploadAudio or unUploadAudio.
     */
    public interface Callback {
        void beforeUploadAudio();

        void unUploadAudio();

        void onRecordEventStart();

        void onRecordEventEnd();

        /** The recorded file and its length in seconds. */
        void startUploadAudio(String audioUrl, int audioLength);
    }

    /**
     * Seconds are truncated: a 1.9 s take counts as 1 and is sent, while a 0.9 s take counts as 0
     * and is too short.
     */
    private static final int MIN_SECONDS = 1;
    private static final int MAX_MILLIS = 60 * 1000;

    private Callback mCallback;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    /**
     * True while the finger is above the button's top edge; ACTION_UP sends only when this is
     * false.
     */
    private boolean mCancel;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the button, so a negative value means above its top edge;
                // the text changes only when that state flips during a take.
                boolean cancel = event.getY() < 0;
                if (cancel != mCancel && mRecorder != null) {
                    mCancel = cancel;
                    setText(cancel ? R.string.chat_input_release_to_cancel : R.string.chat_input_release_to_send);
                }
                return true;
            case MotionEvent.ACTION_UP:
                stopRecord(!mCancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopRecord(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        // Without a callback nothing is ever recorded; a non-null recorder means a take is already
        // running.
        if (mCallback == null || mRecorder != null) {
            return;
        }
        mCallback.beforeUploadAudio();
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        // A random name keeps takes from overwriting each other's files in the shared folder.
        mFile = new File(dir, UUID.randomUUID() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Reaching the limit fires the onInfo below, which stops and sends; the later
            // ACTION_UP then finds mRecorder null and does nothing.
            mRecorder.setMaxDuration(MAX_MILLIS);
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecord(true);
                    }
                }
            });
            // MediaRecorder needs source, format, encoder, output, prepare and start in this
            // order; a failure at any step goes to the catch.
            mRecorder.setOutputFile(mFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // Frees the recorder and file and calls unUploadAudio to answer the beforeUploadAudio
            // already sent.
            L.e("voice record", e);
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
            mCallback.unUploadAudio();
            return;
        }
        // The clock starts only after start succeeds, so setup time isn't counted in the length.
        mStartTime = SystemClock.elapsedRealtime();
        mCancel = false;
        setPressed(true);
        setText(R.string.chat_input_release_to_send);
        mCallback.onRecordEventStart();
    }

    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        // Measured before stop; for example 2500 ms gives 2 seconds.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // released before any sound was written: nothing to send
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        setPressed(false);
        setText(R.string.chat_input_hold_to_talk);
        // If setCallback(null) ran during the take, the file is deleted and nothing is reported.
        Callback callback = mCallback;
        if (callback == null) {
            mFile.delete();
            return;
        }
        callback.onRecordEventEnd();
        if (send && seconds >= MIN_SECONDS) {
            callback.startUploadAudio(mFile.getPath(), seconds);
        } else {
            if (send) {
                // The too-short toast shows only when the user meant to send; cancelled takes are
                // dropped quietly.
                Toastor.showToast(getContext(), R.string.chat_input_too_short);
            }
            mFile.delete();
            callback.unUploadAudio();
        }
    }
}
