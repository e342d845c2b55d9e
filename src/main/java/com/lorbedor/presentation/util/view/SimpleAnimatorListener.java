/*
 * Empty bodies for all four AnimatorListener callbacks, so a subclass overrides only the ones it
 * needs, such as onAnimationEnd.
 */
package com.lorbedor.presentation.util.view;

import android.animation.Animator;

/**
 * An Animator listener whose callbacks do nothing unless overridden.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
