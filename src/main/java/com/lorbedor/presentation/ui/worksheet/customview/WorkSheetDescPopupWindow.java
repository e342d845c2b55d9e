/*
 * Shows a speech-bubble popup holding a description next to a target view, capped at five lines
 * with a "look more" action when the text is longer. The constructor inflates the layout, dims the
 * activity window and installs a dismiss listener that restores it. setView wires the views and
 * defers measuring through two posted runnables, which record the bubble height and the arrow
 * pivot and then reposition the popup. showPop stores the target and its screen location and shows
 * the popup, or dismisses it if it is already showing. updatePosition places it below or above the
 * target, depending on the room above it.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.view.BubbleLinearLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class WorkSheetDescPopupWindow extends PopupWindow {

    private BubbleLinearLayout mBubbleLinearLayout;
    private OnLookMoreClickListener mOnLookMoreClickListener;
    private final String mDesc;
    private final Activity mContext;
    private TextView mTvDesc;
    private View mTvLookMore;
    /**
     * Bubble height that updatePosition uses to choose above or below; 0 until the inner posted
     * runnable runs.
     */
    private int mHeight;
    private View mLlContent;
    private View mTargetView;
    /**
     * Horizontal pivot of the opening animation, as a fraction of the bubble width, so the scale
     * grows out of the arrow.
     */
    private float mOffsetX;
    private int[] mTargetLocation;
    private int mToolBarHeith;

    public WorkSheetDescPopupWindow(Activity context, String desc) {
        mContext = context;
        mDesc = desc;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_worksheet_desc_bubble, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Dims the window as soon as the popup is built, before it is shown; the dismiss listener
        // undoes this.
        WindowManager.LayoutParams wl = context.getWindow().getAttributes();
        wl.alpha = 0.5f;
        context.getWindow().setAttributes(wl);
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = mContext.getWindow().getAttributes();
                wl.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(wl);
            }
        });
        setView(view);
    }

    private void setView(View view) {
        mBubbleLinearLayout = (BubbleLinearLayout) view.findViewById(R.id.bubble_layout);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        mTvLookMore = view.findViewById(R.id.tv_look_more);
        mLlContent = view.findViewById(R.id.ll_content);
        mTvDesc.setText(mDesc);
        // Posted so getLineCount reflects a laid-out TextView; the nested post waits for the
        // layout after setMaxLines before measuring the bubble.
        mTvDesc.post(new Runnable() {

            @Override
            public void run() {
                if (mTvDesc.getLineCount() > 5) {
                    mTvLookMore.setVisibility(View.VISIBLE);
                    mTvDesc.setMaxLines(5);
                } else {
                    mTvLookMore.setVisibility(View.GONE);
                }
                mTvDesc.post(new Runnable() {
                    @Override
                    public void run() {
                        mBubbleLinearLayout.setArrowPosition(DisplayUtil.dp2Px(64));
                        // mHeight is read before the new height below is applied, so it holds the
                        // bubble's previous measure.
                        mHeight = mBubbleLinearLayout.getMeasuredHeight();
                        ViewGroup.LayoutParams layoutParams = mBubbleLinearLayout.getLayoutParams();
                        layoutParams.height = mLlContent.getMeasuredHeight() + DisplayUtil.dp2Px(32);
                        mBubbleLinearLayout.setLayoutParams(layoutParams);
                        float arrowPosition = DisplayUtil.dp2Px(64 + 12);
                        float parentWidth = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32);
                        // Example: if dp2Px(76) is 228 and the screen is 1080px with dp2Px(32) at
                        // 96, mOffsetX is 228 / 984, about 0.23.
                        mOffsetX = arrowPosition / parentWidth;
                        // Re-places the popup with the measured height, using the target and
                        // location that showPop stored.
                        updatePosition(mTargetView, mTargetLocation, mToolBarHeith);
                    }
                });
            }
        });
        RxViewUtil.clicks(mTvLookMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks made before a listener is set are ignored.
                if (mOnLookMoreClickListener != null) {
                    mOnLookMoreClickListener.onLookMoreClick();
                }
            }
        });
    }

    public void showPop(View view, int toolBarHeith) {
        mTargetView = view;
        mTargetLocation = new int[2];
        mToolBarHeith = toolBarHeith;
        view.getLocationOnScreen(mTargetLocation);
        // Acts as a toggle: a second call while the popup is showing dismisses it instead.
        if (!isShowing()) {
            WindowManager.LayoutParams wl = mContext.getWindow().getAttributes();
            wl.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(wl);
            updatePosition(mTargetView, mTargetLocation, toolBarHeith);
        } else {
            dismiss();
        }
    }

    private void updatePosition(View view, int[] location, int toolBarHeith) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(mContext);
        // Compares the room between the bars and the target's top with the bubble height. Example:
        // target top 400, status bar 72 and toolbar 168 leave 160, so a 300px bubble goes below
        // the target. While mHeight is still 0, the bubble only goes below if that room is 0 or
        // less.
        if (location[1] - statusBarHeight - toolBarHeith <= mHeight) {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);
            // 显示在目标view底部
            showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getMeasuredHeight());
            // showAtLocation does nothing on a showing popup; update moves it there instead.
            update(0, location[1] + view.getMeasuredHeight(), -1, -1);
            // Scales from nothing to full size, with pivot X at mOffsetX and pivot Y at the top
            // edge, where the arrow points up at the target.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 0);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        } else {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);
            // 显示在目标view顶部
            showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - mHeight);
            update(0, location[1] - mHeight, -1, -1);
            // Here pivot Y is the bottom edge, where the arrow points down at the target.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 1f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        }
    }

    public void setOnLookMoreClickListener(OnLookMoreClickListener onLookMoreClickListener) {
        mOnLookMoreClickListener = onLookMoreClickListener;
    }

    public interface OnLookMoreClickListener {
        void onLookMoreClick();
    }
}
