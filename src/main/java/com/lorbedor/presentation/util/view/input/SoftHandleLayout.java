/*
 * Stacks a function panel above a bottom input bar and keeps the panel at the soft keyboard's
 * height, so switching between keyboard and panel leaves the bar in place. Keyboard open and close
 * callbacks from the parent class move mKeyboardState among NONE, FUNC and BOTH and show or hide
 * the panel. The panel view must be given to setAutoHeightLayoutView before any of these run.
 * Visibility changes are posted, while the state changes at once.
 */
package com.lorbedor.presentation.util.view.input;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;

/**
 * 主view位于底部, 另一个子view位于主view之上
 */
public class SoftHandleLayout extends SoftListenLayout {

    /**
     * Decides whether the next keyboard close also hides the panel: closeSoftKeyboard clears it so
     * the panel stays, and each close sets it back to true.
     */
    private boolean isAutoViewNeedHide = true;
    /**
     * Lower bound for the panel height, read from resources as the field is initialised.
     */
    private int miniViewHeight = getResources().getDimensionPixelOffset(R.dimen.keyboard_layout_mini_height);
    protected Context mContext;

    /**
     * Panel height in pixels: at first the larger of the minimum and the saved keyboard height,
     * then each new keyboard height reported.
     */
    protected int mAutoViewHeight;
    /**
     * Id of the main bar, which the second child is placed above.
     */
    protected int mAutoHeightLayoutId;

    protected View mAutoHeightLayoutView;
    public OnInputLayoutListener mOnInputLayoutListener;

    public interface OnInputLayoutListener {
        void onAutoViewPop();
        void onAutoViewClose();
        void onSoftKeyboardPop();
        void onSoftKeyboardClose();
        boolean onSend(String content, String billId, String name, boolean isLeft);
        void onFileCardClick();
        void onTaskCardClick();
        void onVoteCardClick();
        void onScheduleCardClick();
        void onPostCardClick();
        void onDisableInputViewClick();
        void onAddClick();
        void onReferClick(String keyword);
        void onEmojiSelected(ChatEmoji emoji);
        void onBearSelected(ChatEmoji emoji);
        void onPicCardClick();
        void onSmallVideoCardClick();
        void onLocationCardClick();
        void onSwitchToVoice();
        void onSwitchToText();
    }

    /**
     * In the layout editor the panel height is left at 0.
     */
    public SoftHandleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if (isInEditMode()) return;
        // 面板高度不低于最小高度
        mAutoViewHeight = Math.max(miniViewHeight, KeyBoardUtils.getDefKeyboardHeight(mContext));
    }

    /**
     * Takes at most two direct children, and a third add throws. The first is the main bar pinned
     * to the bottom, given a fallback id when getId() is below 0; the second is placed above it by
     * that id. Both children's params are cast to RelativeLayout.LayoutParams.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        int childNum = getChildCount();
        if (childNum > 1) {
            throw new IllegalStateException("can host only one direct child");
        }
        super.addView(child, index, params);
        if (childNum == 0) {//如果是mainview 加入
            mAutoHeightLayoutId = child.getId();
            if (mAutoHeightLayoutId < 0) {
                child.setId(R.id.id_chat_input_main_view);
                mAutoHeightLayoutId = R.id.id_chat_input_main_view;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            child.setLayoutParams(layoutParams);
        } else if (childNum == 1) {// 如果是autoView 加入
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, mAutoHeightLayoutId);
            child.setLayoutParams(layoutParams);
        }
    }

    /**
     * 这个方法必须调用，否则无效
     *
     */
    public void setAutoHeightLayoutView(View view) {
        mAutoHeightLayoutView = view;
    }

    /**
     * 设置功能面板高度, 0 时隐藏
     *
     */
    public void setAutoViewHeight(final int height) {
        // Height 0 hides the panel with GONE, and any other value shows it at that height. Its
        // params are cast to LinearLayout.LayoutParams, and mAutoHeightLayoutView must already be
        // set.
        if (height == 0) {
            mAutoHeightLayoutView.setVisibility(GONE);
        } else {
            mAutoHeightLayoutView.setVisibility(VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAutoHeightLayoutView.getLayoutParams();
            params.height = height;
            mAutoHeightLayoutView.setLayoutParams(params);
        }
    }

    /**
     * The hide and listener call wait in the view's message queue, but the state becomes NONE at
     * once, so getKeyboardState changes before the panel does.
     */
    protected void hideAutoView() {
        post(new Runnable() {
            @Override
            public void run() {
                setAutoViewHeight(0);
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onAutoViewClose();
                }
            }
        });
        mKeyboardState = KEYBOARD_STATE_NONE;
    }

    /**
     * Shows the panel at mAutoViewHeight on a later pass, while the state becomes FUNC at once and
     * the next keyboard close will again hide the panel.
     */
    protected void showAutoView() {
        post(new Runnable() {
            @Override
            public void run() {
                setAutoViewHeight(mAutoViewHeight);
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onAutoViewPop();
                }
            }
        });
        isAutoViewNeedHide = true;
        mKeyboardState = KEYBOARD_STATE_FUNC;
    }

    public boolean autoViewIsNotShow() {
        return mKeyboardState == KEYBOARD_STATE_NONE;
    }

    /**
     * 软体键盘弹出, 保存当前键盘高度, 显示功能面板
     */
    @Override
    public void OnSoftKeyboardPop(int height) {
        if (isInEditMode()) return;
        // A new keyboard height is stored here and through KeyBoardUtils, and the panel is shown
        // at that height behind the keyboard. Example: stored 600, keyboard reports 700, so the
        // height becomes 700, one show is posted, and the later check sees BOTH and posts no
        // second show.
        if (height > 0) {
            // 保存当前键盘高度
            if (height != mAutoViewHeight) {
                mAutoViewHeight = height;
                KeyBoardUtils.setDefKeyboardHeight(height);
                // 显示功能面板
                showAutoView();
                mKeyboardState = KEYBOARD_STATE_BOTH;
            }
        }
        // With an unchanged height and the state still NONE or FUNC, the panel is shown once;
        // ending in BOTH records that keyboard and panel are both up.
        if (mKeyboardState != KEYBOARD_STATE_BOTH) {
            showAutoView();
        }
        mKeyboardState = KEYBOARD_STATE_BOTH;
    }

    @Override
    public void OnSoftKeyboardClose() {
        // BOTH falls to FUNC and any other state to NONE; when the panel is hidden below,
        // hideAutoView sets NONE anyway.
        mKeyboardState = mKeyboardState == KEYBOARD_STATE_BOTH ? KEYBOARD_STATE_FUNC : KEYBOARD_STATE_NONE;
        // When closeSoftKeyboard cleared the flag, the panel stays open in place of the keyboard,
        // raised to the minimum height if the keyboard was shorter.
        if (isAutoViewNeedHide) {
            hideAutoView();
        } else {
            // 面板高度不足最小高度时补足
            if (mAutoViewHeight < miniViewHeight) {
                mAutoViewHeight = miniViewHeight;
                showAutoView();
            }
        }
        isAutoViewNeedHide = true;
    }
    //==============================================================================================
    /**
     * 功能区和软键盘都隐藏
     */
    public static final int KEYBOARD_STATE_NONE = 100;
    /**
     * 功能区显示状态
     */
    public static final int KEYBOARD_STATE_FUNC = 101;
    /**
     * 功能区和软键盘同时显示状态
     */
    public static final int KEYBOARD_STATE_BOTH = 102;
    /**
     * Starts at NONE; only the show, hide and keyboard callbacks in this class change it.
     */
    protected int mKeyboardState = KEYBOARD_STATE_NONE;

    public void openSoftKeyboard(EditText editText) {
        // With keyboard and panel both up, the panel is hidden first so the keyboard opens alone.
        if(mKeyboardState == KEYBOARD_STATE_BOTH) {//软键盘弹出开启状态下,不要管其他的view
            hideAutoView();
        }
        Context context = editText.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public int getKeyboardState() {
        return mKeyboardState;
    }

    protected void closeSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // mContext is cast to Activity, so this layout needs an Activity context. The hide request
        // is skipped when no view has focus, but the flag is cleared either way, so the next
        // keyboard close keeps the panel.
        if (imm != null && ((Activity) mContext).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        isAutoViewNeedHide = false;// 键盘关闭时不隐藏功能面板
    }

}
