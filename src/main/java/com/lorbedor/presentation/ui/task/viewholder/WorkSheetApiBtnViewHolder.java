/*
 * Shows a worksheet control that acts as an API button, with its state kept in the control's
 * apiBtnStatus. State 0 is idle and shows the button name. State 1 is loading and shows a progress
 * bar. State 2 is finished and shows the name plus a done icon. bind records the edit permission
 * and then picks the views for the state. A tap tells the item click listener and switches the row
 * to loading at once. For states 0 and 2 the button's enabled flag follows mHasPermissionEdit.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetApiBtnViewHolder extends BaseWorkSheetControlViewHolder {

    ImageView mIvLoadingFinished;
    TextView mTvBtn;
    LinearLayout mLlStatusText;
    ProgressBar mPbLoading;
    RelativeLayout mRlBtn;

    private boolean mHasPermissionEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_api_btn;
    }

    public WorkSheetApiBtnViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(parent, onNormalOtherClickListener);
        // Taps are handled only when a listener exists. The control is then marked loading (1) and
        // the views refresh at once, which disables the button until a later bind shows another
        // status.
        RxViewUtil.clicks(mRlBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    mControl.apiBtnStatus = 1;
                    refreshLoadingStatus(mControl);
                }
            }
        });
    }

    @Override
    public void bind(WorksheetTemplateControl customControl, boolean haspermissionEdit) {
        // The base bind always receives false here; this holder applies the real permission itself
        // below.
        super.bind(customControl, false);
        mHasPermissionEdit = haspermissionEdit;
        mRlBtn.setEnabled(haspermissionEdit);
        if (haspermissionEdit) {
            refreshLoadingStatus(customControl);
        }
        else {
            // Without edit rights only the name is set and status views show the idle state.
            mLlStatusText.setVisibility(View.VISIBLE);
            mIvLoadingFinished.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.GONE);
            mTvBtn.setText(customControl.getApiBtnName(mContext));
        }
    }

    private void refreshLoadingStatus(WorksheetTemplateControl customControl) {
        // A status other than 0, 1 or 2 changes no view, so whatever the previous bind showed
        // stays.
        switch (customControl.apiBtnStatus) {
            case 0:
                mLlStatusText.setVisibility(View.VISIBLE);
                mIvLoadingFinished.setVisibility(View.GONE);
                mTvBtn.setText(customControl.getApiBtnName(mContext));
                mPbLoading.setVisibility(View.GONE);
                mRlBtn.setEnabled(mHasPermissionEdit);
                break;

            case 1:
                mLlStatusText.setVisibility(View.GONE);
                mIvLoadingFinished.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                // Loading always disables the button, whatever the permission, so it cannot be
                // tapped again while in this state.
                mRlBtn.setEnabled(false);
                break;

            case 2:
                mLlStatusText.setVisibility(View.VISIBLE);
                mIvLoadingFinished.setVisibility(View.VISIBLE);
                mTvBtn.setText(customControl.getApiBtnName(mContext));
                mPbLoading.setVisibility(View.GONE);
                mRlBtn.setEnabled(mHasPermissionEdit);
                break;
        }
    }
}
