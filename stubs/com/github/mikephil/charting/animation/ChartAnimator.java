// Stand-in for MPAndroidChart's ChartAnimator: animates the chart's X and Y phases from 0 to 1.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateXY(int durationX, int durationY, final Easing.EasingFunction easing, final boolean animateX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Unlike MPAndroidChart, which gives X and Y separate animators with their own durations,
        // this stub drives both phases from one animator that runs for the longer duration.
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = easing.getInterpolation((Float) animation.getAnimatedValue());
                phaseY = phase;
                if (animateX) phaseX = phase;
                listener.onAnimationUpdate(animation);
            }
        });
        phaseY = 0f;
        if (animateX) phaseX = 0f;
        animator.start();
    }
}
