/*
 * A full-screen overlay that darkens the screen, cuts holes around the highlighted views and
 * places a tip layout for each one. The constructor inflates one tip per ViewPosInfo, in list
 * order, and wires up its text, arrow padding, cancel clicks and margin-based gravity. onLayout
 * rebuilds the mask bitmap whenever the bounds change, and onDraw paints it before the children
 * are drawn, so the tips appear above the mask. Cancel-button clicks and touches inside a
 * highlighted rectangle all end in cancel(), which only forwards to the HighLightCallback set
 * through setHighLightCallback.
 */
package com.lorbedor.bubble.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorbedor.bubble.HighLight;
import com.lorbedor.bubble.enumtype.ArrowLocation;

import java.util.List;

/**
 * 作用容器
 */
public class HighLightView extends FrameLayout {
    //背景
    private int maskColor = 0xcc000000;
    private boolean isBlur = true;
    private HighLightCallback mLightCallback;
    private Bitmap mMaskBitmap;
    /**
     * Holds the caller's list reference, and its order matters because updateTipPos pairs the i-th
     * child with the i-th entry.
     */
    private List<HighLight.ViewPosInfo> mViewRects;
    private HighLight mHighLight;
    private LayoutInflater mInflater;
    private ArrowLocation mArrowLocation;

    public HighLightView(Context context, HighLight highLight, int maskColor, boolean isBlur, List<HighLight.ViewPosInfo> viewPosInfoList, ArrowLocation arrowLocation) {
        super(context);
        mHighLight = highLight;
        mInflater = LayoutInflater.from(context);
        mViewRects = viewPosInfoList;
        this.maskColor = maskColor;
        this.isBlur = isBlur;
        this.mArrowLocation = arrowLocation;
        // FrameLayout skips onDraw by default; clearing the flag lets onDraw paint the mask.
        setWillNotDraw(false);
        init();
    }

    private void init() {
        addViewForTip();
    }

    private void addViewForTip() {
        for (HighLight.ViewPosInfo viewPosInfo : mViewRects) {
            // Inflated against this view so the root's layout attributes become
            // FrameLayout.LayoutParams, which buildTipLayoutParams casts to; the view is not
            // attached yet.
            View view = mInflater.inflate(viewPosInfo.layoutId, this, false);

            if (view instanceof BubbleLinearLayout) {
                BubbleLinearLayout bubbleLinearLayout = (BubbleLinearLayout) view;
                bubbleLinearLayout.setArrowLocation(mArrowLocation);
                // Centres the arrow on the horizontal middle of the highlighted rectangle;
                // BubbleLinearLayout converts that into its own coordinates when it is sized.
                bubbleLinearLayout.setArrowParentPosition((viewPosInfo.getRectF().left + viewPosInfo.getRectF().right) / 2);
                // mArrowLocation must not be null here, or equals throws. A top arrow overlaps the
                // first child, so that child's top padding grows by the arrow height; a bottom
                // arrow does the same for the last child's bottom padding.
                if (mArrowLocation.equals(ArrowLocation.TOP)) {
                    View arrowView = bubbleLinearLayout.getChildAt(0);
                    if (arrowView != null && arrowView instanceof TextView) {
                        arrowView.setPadding(arrowView.getPaddingLeft(), arrowView.getPaddingTop() + (int) bubbleLinearLayout.getArrowHeight(), arrowView.getPaddingRight(), arrowView.getPaddingBottom());
                    }
                } else if (mArrowLocation.equals(ArrowLocation.BOTTOM)) {
                    View arrowView = bubbleLinearLayout.getChildAt(bubbleLinearLayout.getChildCount() - 1);
                    if (arrowView != null && arrowView instanceof TextView) {
                        arrowView.setPadding(arrowView.getPaddingLeft(), arrowView.getPaddingTop(), arrowView.getPaddingRight(), arrowView.getPaddingBottom() + (int) bubbleLinearLayout.getArrowHeight());
                    }
                }
            }

            // For any ViewGroup tip, child 0 is treated as the message text and child 1 as the
            // cancel control; empty text in ViewPosInfo keeps the layout's own text.
            if (view instanceof ViewGroup) {
                ViewGroup bubbleLayout = (ViewGroup) view;
                View tempView = bubbleLayout.getChildAt(0);
                if (tempView != null && tempView instanceof TextView && !TextUtils.isEmpty(viewPosInfo.text)) {
                    TextView textView = (TextView) tempView;
                    textView.setText(viewPosInfo.text);
                }

                if (bubbleLayout.getChildCount() > 1) {
                    View cancelView = bubbleLayout.getChildAt(1);
                    if (cancelView != null) {
                        cancelView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancel();
                            }
                        });
                        if (!TextUtils.isEmpty(viewPosInfo.cancelText) && cancelView instanceof TextView) {
                            TextView cancelTv = (TextView) cancelView;
                            cancelTv.setText(viewPosInfo.cancelText);
                        }

                        // A clickable overlay consumes touches, so views under the mask do not
                        // receive them.
                        setClickable(true);
                    } else {
                        setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancel();
                            }
                        });
                    }
                }
            }

            FrameLayout.LayoutParams layoutParams = buildTipLayoutParams(view, viewPosInfo);

            if (layoutParams == null) layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = (int) viewPosInfo.marginInfo.leftMargin;
            layoutParams.topMargin = (int) viewPosInfo.marginInfo.topMargin;
            layoutParams.rightMargin = (int) viewPosInfo.marginInfo.rightMargin;
            layoutParams.bottomMargin = (int) viewPosInfo.marginInfo.bottomMargin;
            // Gravity is chosen from which margins are zero: left and top zero anchors
            // bottom-right, left and bottom zero anchors top-right, and left and right zero
            // centres horizontally; otherwise the inflated gravity stays.
            if (layoutParams.leftMargin == 0 && layoutParams.topMargin == 0) {
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            } else if (layoutParams.leftMargin == 0 && layoutParams.bottomMargin == 0) {
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            } else if (layoutParams.leftMargin == 0 && layoutParams.rightMargin == 0) {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            }

            this.addView(view, layoutParams);
        }
    }

    // 构建View的蒙版
    private void buildMask() {
        // Sized to the measured bounds, so this must run after measurement; a zero width or height
        // makes createBitmap throw, and each call allocates a new bitmap.
        mMaskBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mMaskBitmap);
        // Fills with maskColor first so that each callback's DST_OUT drawing can clear its hole
        // out of it; entries without a callback leave the mask solid over their view.
        canvas.drawColor(maskColor);
        for (HighLight.ViewPosInfo viewPosInfo : mViewRects) {

            if (viewPosInfo.mOnHighLightBuildCallback != null) {
                viewPosInfo.mOnHighLightBuildCallback.buildMask(getContext(), canvas, viewPosInfo);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full size offered, whatever the mode, and measures the children against exact
        // specs of that size.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change in bounds rebuilds the mask, so a target view that moves while this
        // overlay keeps its size also keeps its old hole.
        if (changed) {
            buildMask();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press or cancel whose point lies inside any highlighted rectangle cancels; when
        // several rectangles overlap that point, cancel() runs once for each match.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_CANCEL) {
            for (HighLight.ViewPosInfo viewPosInfo : mViewRects) {
                if (viewPosInfo.getRectF().contains(event.getX(), event.getY())) {
                    cancel();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void cancel() {
        if (null != mLightCallback) {
            mLightCallback.onCancel();
        }
    }

    private void updateTipPos() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Pairs children and mViewRects by index, so the i-th child must belong to the i-th
            // entry.
            FrameLayout.LayoutParams fl = buildTipLayoutParams(child, mViewRects.get(i));
            if (fl != null) {
                child.setLayoutParams(fl);
            }
        }
    }

    /**
     * 构建提示布局参数
     */
    private FrameLayout.LayoutParams buildTipLayoutParams(View child, HighLight.ViewPosInfo viewPosInfo) {
        // Changes and returns the child's existing params rather than a copy; a null return means
        // no margin differs, so there is nothing to apply.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
        if (layoutParams.leftMargin == (int) viewPosInfo.marginInfo.leftMargin &&
                layoutParams.topMargin == (int) viewPosInfo.marginInfo.topMargin &&
                layoutParams.rightMargin == (int) viewPosInfo.marginInfo.rightMargin &&
                layoutParams.bottomMargin == (int) viewPosInfo.marginInfo.bottomMargin) {
            return null;
        }
        layoutParams.leftMargin = (int) viewPosInfo.marginInfo.leftMargin;
        layoutParams.topMargin = (int) viewPosInfo.marginInfo.topMargin;
        layoutParams.rightMargin = (int) viewPosInfo.marginInfo.rightMargin;
        layoutParams.bottomMargin = (int) viewPosInfo.marginInfo.bottomMargin;
        if (layoutParams.leftMargin == 0 && layoutParams.topMargin == 0) {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else if (layoutParams.leftMargin == 0 && layoutParams.bottomMargin == 0) {
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        } else if (layoutParams.leftMargin == 0 && layoutParams.rightMargin == 0) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        return layoutParams;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painted before super.onDraw and before the children, so the tips sit above the mask; the
        // bitmap must already exist from onLayout.
        canvas.drawBitmap(mMaskBitmap, 0, 0, null);
        super.onDraw(canvas);
    }

    public void setHighLightCallback(HighLightCallback highLightCallback) {
        this.mLightCallback = highLightCallback;
    }

    /**
     * Receives every cancel request; the overlay does not remove itself.
     */
    public interface HighLightCallback {
        void onCancel();
    }
}
