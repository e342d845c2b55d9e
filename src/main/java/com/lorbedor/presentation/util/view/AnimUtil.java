/*
 * Static helpers for view animations: alpha fades that show or hide a cover view, a RecyclerView
 * scroll listener that re-expands an AppBarLayout after a fling ends at the top, vertical slide
 * animations for a floating action button, and a circular reveal that shows or hides a bottom view
 * from the button's position. The short showFab/hideFab overloads all pass FAB_TRANSLATION to the
 * four-argument versions, with 300 ms when no duration is given. Each helper starts its animation
 * at once and keeps no state between calls apart from the two flags inside each installed scroll
 * listener.
 */
package com.lorbedor.presentation.util.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class AnimUtil {

    public static final long WORKSHEET_BTN_DURATION = 500;

    /**
     * Fades cover from transparent to opaque over 300 ms. It is made VISIBLE when the fade starts,
     * so it can be seen during the animation.
     */
    public static void showCover(final View cover) {
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(300);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(alphaAnim);
    }

    /**
     * Fades cover out over 300 ms and sets it GONE only when the fade ends, so it stays on screen
     * while fading.
     */
    public static void hideCover(final View cover) {
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(300);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cover.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cover.startAnimation(alphaAnim);
    }

    /**
     * Adds a listener that expands appbar, with animation, when a scroll that went through the
     * settling (fling) state comes to rest with adapter position 0 fully visible. Only a
     * LinearLayoutManager (or subclass) is checked. Example: drag, release into a fling, stop at
     * the top → expand; drag and stop at the top without a fling → nothing.
     */
    public static void setAppBarFlingWithRecyclerView(final AppBarLayout appbar, final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Per-listener flags for the current gesture; both are cleared whenever the list goes
            // idle.
            private boolean mScrolling = false;
            private boolean mFling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 静止
                        if (mScrolling && mFling) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager instanceof LinearLayoutManager) {
                                int firstItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                                if (firstItem == 0) {
                                    appbar.setExpanded(true, true);
                                }
                            }
                        }
                        mFling = false;
                        mScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 拖动中
                        mScrolling = true;
                        mFling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 惯性滑动
                        mFling = true;
                        mScrolling = true;
                        break;
                    default:
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
    }

    public static void showFab(final View fab) {
        showFab(fab, FAB_TRANSLATION, 300, null);
    }

    public static void showFab(final View fab, long duration) {
        showFab(fab, FAB_TRANSLATION, duration, null);
    }

    public static void showFab(final View fab, long duration, Animator.AnimatorListener listener) {
        showFab(fab, FAB_TRANSLATION, duration, listener);
    }

    public static void showFab(final View fab, Animator.AnimatorListener listener) {
        showFab(fab, FAB_TRANSLATION, 300, listener);
    }

    public static void hideFab(final View fab) {
        hideFab(fab, FAB_TRANSLATION, 300, null);
    }

    public static void hideFab(final View fab, long duration) {
        hideFab(fab, FAB_TRANSLATION, duration, null);
    }

    public static void hideFab(final View fab, long duration, Animator.AnimatorListener listener) {
        hideFab(fab, FAB_TRANSLATION, duration, listener);
    }

    /**
     * Default slide distance for the FAB overloads: the value DisplayUtil.dp2Px gives for 100.
     */
    public static final int FAB_TRANSLATION = DisplayUtil.dp2Px(100);
    public static final int FAB_TRANSLATION_RESPONSE_DIFF = DisplayUtil.dp2Px(6);

    /**
     * Animates fab's translationY from fabTranslation back to 0 over duration ms, setting the
     * integer value on each frame. It returns early when translationY is already exactly 0.
     * Otherwise the animation always starts from fabTranslation, not from the current offset, so a
     * FAB at a different offset jumps there first. listener, when non-null, receives the
     * animator's events.
     */
    public static void showFab(final View fab, int fabTranslation, long duration, Animator.AnimatorListener listener) {
        if (fab == null)
            return;
        if (fab.getTranslationY() == 0)
            return;
        ValueAnimator animator = ValueAnimator.ofInt(fabTranslation, 0);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                fab.setTranslationY(value);
            }
        });
        if (null != listener)
            animator.addListener(listener);
        animator.start();
    }

    /**
     * Mirror of showFab: animates translationY from 0 to fabTranslation over duration ms, always
     * starting at 0 whatever the current offset.
     */
    public static void hideFab(final View fab, int fabTranslation, long duration, Animator.AnimatorListener listener) {
        if (fab == null)
            return;
        // This check compares against fabTranslation, so a FAB already hidden at that offset is
        // left as it is.
        if (fab.getTranslationY() == fabTranslation)
            return;
        ValueAnimator animator = ValueAnimator.ofInt(0, fabTranslation);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                fab.setTranslationY(value);
            }
        });
        if (null != listener)
            animator.addListener(listener);
        animator.start();
    }

    //出席动画
    public static void showOrHideAttendanceView(View fab, View fam, final View bottom, final boolean isShow) {
        int[] familocation = new int[2];
        fam.getLocationInWindow(familocation);
        int[] fablocation = new int[2];
        fab.getLocationInWindow(fablocation);

        int[] bottomlocation = new int[2];
        bottom.getLocationInWindow(bottomlocation);

        if (isShow) {
            // bottom must be visible before a reveal starts or nothing is drawn; when hiding, it
            // is set GONE only once the shrink ends.
            bottom.setVisibility(View.VISIBLE);
        }

        int endRadius = DisplayUtil.getScreenWidthPixel();

        int cy = 0;
        // cx is the horizontal centre of fab in window coordinates.
        int cx = (fablocation[0] + fab.getMeasuredWidth() / 2);
        // cy is the fab centre's distance below the top of bottom, clamped at 0. Example: fab at y
        // 1500 with height 112 and bottom at y 1200 gives 300 + 56 = 356; a fab centre above
        // bottom gives 0.
        if ((fablocation[1] - bottomlocation[1]) + fab.getMeasuredHeight() / 2 > 0) {
            cy = (fablocation[1] - bottomlocation[1]) + fab.getMeasuredHeight() / 2;
        }

        // Below Lollipop the reveal comes from the io.codetail SupportAnimator; from Lollipop on,
        // the platform ViewAnimationUtils is used with the same centre, radii, interpolator and
        // duration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(
                    bottom,
                    cx,
                    cy,
                    isShow ? 0 : endRadius,
                    isShow ? endRadius : 0);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);
            animator.addListener(new SupportAnimator.AnimatorListener() {

                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    if (!isShow) {
                        bottom.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            animator.start();
        } else {
            Animator anim = android.view.ViewAnimationUtils.createCircularReveal(
                    bottom,
                    cx,
                    cy,
                    isShow ? 0 : endRadius,
                    isShow ? endRadius : 0);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(300);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isShow) {
                        bottom.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            anim.start();
        }
    }
}
