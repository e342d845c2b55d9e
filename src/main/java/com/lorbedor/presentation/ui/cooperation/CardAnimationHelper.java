/*
 * Animates one card of a CardStackView between its place in the stack and a larger detail frame,
 * and back again. The constructor records the card's current bounds, corner radius and elevation
 * as start values and works out the end values, so it must run after the stack has been laid out.
 * startAnimation drives a 0-to-1 value (1-to-0 for reverse) into update, which interpolates every
 * property. Its start and end listeners fade the card's text views and slide the other cards away
 * or back. The callbacks set through setCallback are optional and are called on start, end, each
 * frame and reset.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.lorbedor.R;

import me.brucezz.cardstackview.CardStackView;

import rx.functions.Action0;
import rx.functions.Action1;

public class CardAnimationHelper {
    /**
     * The card morph and the sliding of the other cards both use this duration, so they finish
     * together.
     */
    private final static long ANIMATION_DURATION_CARD  = 300;
    private final static long ANIMATION_DURATION_ALPHA  = 200;

    private Action1<Float> mUpdateAction;
    private Action1<Boolean> mStartAction;
    private Action1<Boolean> mEndAction;
    private Action0          mResetAction;
    /**
     * True from the animator's start callback until its end callback; a cancelled animation does
     * not clear it.
     */
    private boolean          mRunning;
    private CardStackView mCardStackView;
    private CardView      mCardView;
    private int           mIndex;

    private View mCardTitle;
    private View mCardDesc;
    private View mCardSubDesc;


    /**
     * Start bounds come from the card's layout in the constructor. Later layout passes do not
     * refresh them.
     */
    private int startLeft;
    private int startRight;
    private int startTop;
    private int startBottom;
    private int endLeft;
    private int endRight;
    private int endTop;
    private int endBottom;

    private float startRadius;
    private float endRadius;

    private float startElevation;
    private float endElevation;

    public CardAnimationHelper(CardStackView cardStackView, int index) {
        mIndex = index;
        mCardStackView = cardStackView;
        mCardView = (CardView)cardStackView.getChildAt(index);

        mCardTitle = mCardView.findViewById(R.id.card_title);
        mCardDesc = mCardView.findViewById(R.id.card_desc);
        mCardSubDesc = mCardView.findViewById(R.id.card_sub_desc);

        startLeft = mCardView.getLeft();
        startRight = mCardView.getRight();
        startTop = mCardView.getTop();
        startBottom = mCardView.getBottom();

        endLeft = 0 ;
        // The right edge adds the left margin twice plus one. For example, left 20 and width 300
        // gives 20 + 300 + 20 + 1 = 341.
        endRight = mCardView.getWidth()+ mCardView.getLeft() + mCardView.getLeft() + 1;
        endTop = 0;
        endBottom = cardStackView.getContext().getResources().getDimensionPixelSize(R.dimen.cooperation_card_detail_height);

        startRadius = mCardView.getRadius();
        // The end radius of 1 leaves the corners almost square in the detail frame.
        endRadius = 1;

        startElevation = mCardView.getMaxCardElevation();
        endElevation = 0;

    }

    public void  setCallback(Action1<Boolean> start,Action1<Boolean> end,Action1<Float> update, Action0 reset) {
        mStartAction = start;
        mEndAction = end;
        mUpdateAction = update;
        mResetAction = reset;

    }

    /**
     * Elevation stays at its start value for the first two-thirds of the progress, then falls
     * linearly to the end value. With an end of 0 and inter of 5/6, the result is start + (0 −
     * start) × (1/6) / (1/3) = start / 2.
     */
    private float getElevation(float inter){

        if(inter <= (float)2/3){
            return startElevation;
        }else{
            return  startElevation + (endElevation-startElevation)*(inter-(float)2/3) / ((float)1/3);


        }



    }

    /**
     * Reverse plays the same values backwards, from 1 to 0, with the same 300 ms duration as the
     * forward run.
     */
    public void startAnimation(final boolean reverse) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(
                reverse? 1:0
                , reverse? 0:1
        ).setDuration(reverse? ANIMATION_DURATION_CARD:ANIMATION_DURATION_CARD);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                update((Float)animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mRunning = true;
                // Text fades out when the forward run starts, but fades back in only after the
                // reverse run ends. This way the labels appear only once the card is back in the
                // stack.
                if(!reverse){
                    alphaInfoOnCard(false);
                }
                animOtherCards(mIndex,reverse);
                if(mStartAction != null) {
                    mStartAction.call(reverse);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mRunning = false;
                if(reverse){
                    alphaInfoOnCard(true);
                }


                if(mEndAction != null){
                    mEndAction.call(reverse);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        valueAnimator.start();



    }

    private void alphaInfoOnCard(boolean isVi){
        alphaView(mCardTitle,!isVi);
        alphaView(mCardDesc,!isVi);
        alphaView(mCardSubDesc,!isVi);
    }

    /**
     * Uses the same factor for radius, bounds and elevation. Integer bounds are truncated, so with
     * start left 20, end left 0 and inter 0.5, left becomes 10.
     */
    private void update(float inter) {

        mCardView.setRadius(getInterpolation(startRadius, endRadius, inter));

        int left;
        int right;
        int top;
        int bottom;
        left =  getInterpolation(startLeft,endLeft, inter);
        right = getInterpolation(startRight, endRight, inter);
        top = getInterpolation(startTop, endTop, inter);
        bottom = getInterpolation(startBottom, endBottom, inter);

        // The layout params get the interpolated size so the requestLayout that follows keeps it.
        // The direct layout call applies the frame at once.
        mCardView.getLayoutParams().width = right - left;
        mCardView.getLayoutParams().height = bottom - top;
        mCardView.layout(
                left,
                top,
                right,
                bottom);

        float elevation = getElevation(inter);

        mCardView.setMaxCardElevation(elevation);
        mCardView.setCardElevation(elevation);
        mCardView.requestLayout();

        if(mUpdateAction != null){
            mUpdateAction.call(inter);
        }

    }

    /**
     * Returns everything to the stacked state without animation: the other cards jump back,
     * update(0) restores the start geometry, and the text alpha is set straight to 1.
     */
    public void resetViews(){

        for (int i =0; i<mCardStackView.getChildCount();i++){
            if(i != mIndex){
                mCardStackView.getChildAt(i).setTranslationY(0);
            }
        }

        update(0);
        // The title, description and sub-description alpha are restored here.
        mCardTitle.setAlpha(1);
        mCardDesc.setAlpha(1);
        mCardSubDesc.setAlpha(1);
        if(mResetAction != null){
            mResetAction.call();
        }
    }

    /**
     * Skips the chosen card. When moving away, each other card is shifted down by the parent's
     * bottom minus its own top. A card with top 100 in a parent whose bottom is 800 moves down by
     * 700.
     */
    private void animOtherCards(int index,boolean backToStack) {
        for (int i =0; i<mCardStackView.getChildCount();i++){
            if(i != index){
                View tempCard = mCardStackView.getChildAt(i);
                if(backToStack){
                    translationView(tempCard,0);
                }else{
                    int del = tempCard.getTop();
                    translationView(tempCard,((ViewGroup)tempCard.getParent()).getBottom()-del);
                }
            }
        }

    }


    /**
     * Fades the view to alpha 0 when needHide is true and to alpha 1 otherwise, over 200 ms.
     */
    public void alphaView(View view, boolean needHide) {
        ViewCompat.animate(view)
                .alpha(needHide? 0:1)
                .setDuration(ANIMATION_DURATION_ALPHA)
                .start();
    }

    public void translationView(View view, float y) {
        ViewCompat.animate(view).translationY(y)
                .setDuration(ANIMATION_DURATION_CARD)
                .start();
    }

    /**
     * Lets callers avoid starting a second animation while one is still running.
     */
    public boolean isRunning(){
        return mRunning;
    }

    private float getInterpolation(float source, float target, float factor) {
        return source + (target - source) * factor;
    }

    /**
     * Narrowing to int truncates toward zero, so small steps near the end value can lag by one
     * pixel.
     */
    private int getInterpolation(int source, int target, float factor) {
        return (int)(source + (target - source) * factor);
    }


}
