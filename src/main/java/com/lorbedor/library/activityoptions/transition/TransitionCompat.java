/*
 * Runs an entering animation by posting work to the content frame. Once the content is laid out,
 * listeners first prepare the views. The content is then drawn into a bitmap, which an ImageView
 * laid on top displays. A 0-to-1 ValueAnimator then drives the listeners through start, update,
 * and either end or cancel. The listener list and duration are static and shared by every
 * activity, so register listeners and set the duration before calling startTransition.
 */
package com.lorbedor.library.activityoptions.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The entering animation of a screen: a snapshot of the screen's content (the "from" view) is laid
 * over it and animated for the set duration while the registered listeners follow the progress;
 * at the end they get the snapshot and the real content (the "to" view) to swap them.
 */
public class TransitionCompat {

    /**
     * Follows an entering animation.
     */
    public interface ViewAnimationListener {
        /**
         * Called first, after layout and before the snapshot is drawn, so any change a listener
         * makes to rootView here shows in the snapshot.
         */
        void onInitAnimationViews(View rootView, int layoutResID);

        /**
         * Called from within start(); view is the snapshot overlay, as in every callback after
         * init.
         */
        void onViewAnimationStart(View view, Animator representative);

        /**
         * fraction comes from getAnimatedFraction, so it is the interpolated progress from 0 to 1,
         * not the raw elapsed share of the duration.
         */
        void onViewAnimationUpdate(View view, ValueAnimator animation, float fraction);

        /**
         * Gets the overlay and the real content; the overlay stays in the content frame unless a
         * listener removes it.
         */
        void onViewAnimationEnd(View fromView, View toView, Animator representative);

        /**
         * ValueAnimator also calls its end callback after a cancel, so onViewAnimationEnd follows
         * this call.
         */
        void onViewAnimationCancel(View view, Animator representative);
    }

    /**
     * Holds no duplicates because of the contains check in addViewAnimListener; every dispatch
     * iterates a copy, so listeners may add or remove listeners during a callback.
     */
    private static final List<ViewAnimationListener> sListeners = new ArrayList<>();
    /**
     * Milliseconds, read only when the animator is built inside the posted runnable, so a change
     * affects transitions whose runnable has not run yet.
     */
    private static long sViewAnimDuration = 300;

    public static void setViewAnimDuration(long duration) {
        sViewAnimDuration = duration;
    }

    public static void addViewAnimListener(ViewAnimationListener listener) {
        // Compared with equals, so registering the same listener twice keeps one entry and it gets
        // each callback once.
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeViewAnimationListener(ViewAnimationListener listener) {
        // Removing an unregistered listener does nothing; a removal during a dispatch takes effect
        // from the next callback.
        sListeners.remove(listener);
    }

    /**
     * Runs the entering animation of {@code activity}, whose content view is {@code layoutResID},
     * once the content has been laid out.
     */
    public static void startTransition(final Activity activity, final int layoutResID) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // If the content frame has no child, the frame itself is snapshotted and handed to
        // listeners as the real content.
        final View toView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        // The work runs on a later turn of the main looper instead of inside the caller, so the
        // content has normally been measured; a zero size is handled below.
        content.post(new Runnable() {
            @Override
            public void run() {
                for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                    listener.onInitAnimationViews(toView, layoutResID);
                }
                final ImageView fromView = new ImageView(activity);
                // With zero width or height no bitmap is made and the overlay stays empty; a 1080
                // by 1920 content takes 1080*1920*4 = 8,294,400 bytes as ARGB_8888.
                if (toView.getWidth() > 0 && toView.getHeight() > 0) {
                    Bitmap snapshot = Bitmap.createBitmap(toView.getWidth(), toView.getHeight(), Bitmap.Config.ARGB_8888);
                    toView.draw(new Canvas(snapshot));
                    fromView.setImageBitmap(snapshot);
                }
                // Added after the existing child, so it draws above the real content and covers
                // the whole frame.
                content.addView(fromView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // With the default 300 ms, update callbacks run for about 300 ms of frames before
                // the end callback.
                final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(sViewAnimDuration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                            listener.onViewAnimationUpdate(fromView, animation, animation.getAnimatedFraction());
                        }
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                            listener.onViewAnimationStart(fromView, animation);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                            listener.onViewAnimationCancel(fromView, animation);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The end callback is the only one that receives toView, so swapping the
                        // overlay for the real content must happen here.
                        for (ViewAnimationListener listener : new ArrayList<>(sListeners)) {
                            listener.onViewAnimationEnd(fromView, toView, animation);
                        }
                    }
                });
                animator.start();
            }
        });
    }
}
