package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Progress control of a task or worksheet field: 0 to 100, moved by the finger when editing is
 * allowed. Each move reports the progress; lifting the finger reports it once more as the end
 * of the drag, which is when callers save it.
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public interface onProgressChangeListener {
        void onProgressChange(int progress);

        void onDragEnd(int progress);
    }

    private onProgressChangeListener mListener;
    private boolean mCanEdit = true;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mListener != null) {
                    mListener.onProgressChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onDragEnd(seekBar.getProgress());
                }
            }
        });
    }

    public void setSelect(int progress) {
        setProgress(Math.max(0, Math.min(getMax(), progress)));
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
        setEnabled(canEdit);
    }

    public boolean isCanEdit() {
        return mCanEdit;
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        mListener = listener;
    }
}
