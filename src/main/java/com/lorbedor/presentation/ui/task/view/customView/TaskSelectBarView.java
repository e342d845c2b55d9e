/*
 * A SeekBar capped at 5 whose inner change listener forwards every progress change, and the value
 * when the touch is released, to one outer listener.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Six-step selector (positions 0 to 5) used to pick how many task levels the Gantt chart shows.
 */
public class TaskSelectBarView extends AppCompatSeekBar {

    public interface onProgressChangeListener {
        void onProgressChange(int progress);

        void onDragEnd(int completeness);
    }

    private onProgressChangeListener mListener;

    public TaskSelectBarView(Context context) {
        this(context, null);
    }

    public TaskSelectBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(5);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the fromUser check in CustomSeekBar, changes set from code are reported
                // too, so calling setProgress also triggers onProgressChange.
                if (mListener != null) {
                    mListener.onProgressChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    // The end-of-drag value is the bar's progress position, from 0 to 5, passed as
                    // the completeness argument.
                    mListener.onDragEnd(seekBar.getProgress());
                }
            }
        });
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        mListener = listener;
    }
}
