package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Row of stars for a grade control. The mark can be set from code; when editing is allowed a tap
 * or drag changes it and reports the new mark. With integer marks on, only whole stars are
 * chosen.
 */
public class StarBar extends AppCompatRatingBar {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private OnStarChangeListener mListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(false);
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser && mListener != null) {
                    mListener.onStarChange(rating);
                }
            }
        });
    }

    public void setStarMark(float mark) {
        setRating(mark);
    }

    public float getStarMark() {
        return getRating();
    }

    public void setStarCount(int count) {
        if (count > 0) {
            float step = getStepSize();
            setNumStars(count);
            setMax(count);
            setStepSize(step);
        }
    }

    public void setIntegerMark(boolean integerMark) {
        setStepSize(integerMark ? 1f : 0.5f);
    }

    public void setCanEdit(boolean canEdit) {
        setIsIndicator(!canEdit);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }
}
