/*
 * Keeps one checked id across all RadioButtons anywhere under this view. Each button added through
 * addView, directly or inside a nested layout, gets a shared listener. When a button turns
 * checked, check walks the whole tree, checks the matching id, unchecks the rest, and tells the
 * registered listener if the id changed. The id is held here because RadioGroup's own tracking
 * covers only its direct children.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A radio group whose buttons may sit inside nested layouts: exactly one of all the RadioButtons
 * below it is checked. It is a RadioGroup so that checked-change listeners (RxRadioGroup) can follow it.
 */
public class DeepRadioGroup extends RadioGroup {

    private int mCheckedId = View.NO_ID;
    /**
     * True while check flips buttons, so the child listener ignores the changes that this pass
     * makes itself.
     */
    private boolean mUpdating;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && !mUpdating) {
                check(buttonView.getId());
            }
        }
    };

    public DeepRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The child's subtree is walked as it stands at this moment.
        listen(child);
    }

    private void listen(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(mChildListener);
            if (((RadioButton) view).isChecked()) {
                // When several buttons start checked, the last one walked is the one recorded.
                mCheckedId = view.getId();
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listen(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void check(int id) {
        boolean changed = id != mCheckedId;
        mCheckedId = id;
        mUpdating = true;
        setChecked(this, id);
        mUpdating = false;
        // Fires only on a new id. With 5 checked, check(5) changes nothing visible and stays
        // silent, while check(7) unchecks 5, checks 7 and reports 7.
        if (changed && mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    @Override
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private static void setChecked(View view, int id) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(view.getId() == id);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setChecked(((ViewGroup) view).getChildAt(i), id);
            }
        }
    }
}
