/*
 * Builds a delete-confirmation dialog from an inflated custom layout that holds a content line,
 * two delete choices and a cancel choice, and passes taps on those choices to a caller-supplied
 * callback. The constructor inflates the layout and wires the click listeners at once, so the text
 * setters and setHasSubTask can be chained right after construction. build() then hands the custom
 * view to the parent builder before it creates the MaterialDialog. The callback is read only when
 * a tap arrives, so it can be set before or after build().
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

public class DialogDeleteTaskProjectBuilder extends DialogBuilder implements View.OnClickListener {

    private final Context mContext;
    private View mCustomView;
    private TextView mTvContent;
    private TextView mTvDeleteCurrent;
    private TextView mTvDeleteAll;
    private TextView mTvCancel;
    private LinearLayout mLlOnClick;
    /**
     * Optional listener; while it is null, taps on the three choices do nothing.
     */
    private OnClickCallback mOnClickCallback;
    public DialogDeleteTaskProjectBuilder(Context context) {
        super(context);
        mContext = context;
        // Inflation must happen here, because every setter below works on the views found by this
        // call.
        setMyContentView();
    }

    public DialogDeleteTaskProjectBuilder setMyContentView() {
        // Inflated with no parent and attachToRoot false; the view is attached to the dialog only
        // in build().
        mCustomView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_task_project, null, false);
        mTvContent = mCustomView.findViewById(R.id.tv_content);
        mTvDeleteCurrent = mCustomView.findViewById(R.id.tv_only_delete_current);
        mTvDeleteAll = mCustomView.findViewById(R.id.tv_delete_all);
        mTvCancel = mCustomView.findViewById(R.id.tv_cancel);
        mLlOnClick = mCustomView.findViewById(R.id.ll_onclick);
        // The three choices share this object as listener, and onClick tells them apart by view
        // id.
        mTvDeleteCurrent.setOnClickListener(this);
        mTvDeleteAll.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        return this;
    }

    public DialogDeleteTaskProjectBuilder setContent(int strResId) {
        // The null check turns the call into a no-op when the layout lacks this view.
        if (mTvContent != null) {
            mTvContent.setText(strResId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setOnlyDeleteText(int strResId) {
        if (mTvDeleteCurrent != null) {
            mTvDeleteCurrent.setText(strResId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setDeleteAllText(int strResId) {
        if (mTvDeleteAll != null) {
            mTvDeleteAll.setText(strResId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setCancelText(int strResId) {
        if (mTvCancel != null) {
            mTvCancel.setText(strResId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setHasSubTask(boolean hasSubTask) {
        // Unlike the text setters, this has no null check, so the layout must contain ll_onclick.
        // When hasSubTask is false the container is GONE and takes no space.
        mLlOnClick.setVisibility(hasSubTask ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public MaterialDialog build() {
        if (mCustomView != null) {
            // Passes the inflated view to the parent builder's customView before the dialog is
            // built; without this step the dialog shows none of the choices.
            customView(mCustomView, true);
        }
        return super.build();
    }

    @Override
    public void onClick(View v) {
        // Only the three wired views reach here. Any other id matches no case and is ignored.
        switch (v.getId()){
            case R.id.tv_only_delete_current:
                if (mOnClickCallback != null){
                    mOnClickCallback.onDeleteCurrentClick();
                }
                break;
            case R.id.tv_delete_all:
                if (mOnClickCallback != null){
                    mOnClickCallback.onDeleteAllClick();
                }
                break;
            case R.id.tv_cancel:
                if (mOnClickCallback != null){
                    mOnClickCallback.oncancelClick();
                }
                break;
        }
    }

    /**
     * Replaces any earlier callback; passing null turns taps into no-ops.
     */
    public DialogDeleteTaskProjectBuilder onClickCallBack(OnClickCallback onClickCallback){
        this.mOnClickCallback = onClickCallback;
        return this;
    }
    public interface OnClickCallback{
        void onDeleteCurrentClick();
        void onDeleteAllClick();
        void oncancelClick();
    }
}
