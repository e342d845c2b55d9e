/*
 * Shows one worksheet filter or sort row: a title and, optionally, a second line with the current
 * choice. The constructor inflates item_worksheet_filter, binds the views and calls updateState,
 * which can be called again later to show or hide the second line. bind fills that line with a
 * selected count, and bindSort fills it with one of the control's filter strings.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorksheetRecordFilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_selected)
    TextView mTvSelected;

    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;

    public WorksheetRecordFilterViewHolder(ViewGroup parent, boolean hasSelected) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter, parent, false));
        ButterKnife.bind(this, itemView);
        updateState(hasSelected);
    }

    public void updateState(boolean hasSelected) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        // Hiding tv_selected also clears ALIGN_PARENT_TOP, since a value of 0 removes a
        // RelativeLayout rule, and centers the title vertically. Showing it pins the title to the
        // top of the row.
        if(!hasSelected) {
            mTvSelected.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            mTvSelected.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        // The changed params are set back on the title so that the new rules take effect in the
        // next layout.
        mTvTitle.setLayoutParams(layoutParams);
    }

    public void bind(WorksheetTemplateControl templateControl) {
        mTvTitle.setText(templateControl.mControlName);
        // select_x is formatted with selectedCount, so the second line shows the count from the
        // control.
        mTvSelected.setText(itemView.getContext().getString(R.string.select_x,templateControl.selectedCount));
    }
    public void bindSort(WorksheetTemplateControl templateControl) {
        mTvTitle.setText(templateControl.mControlName);
        // mIsAsc true picks index 0 of the array from getFilterSting, and false picks index 1. For
        // example, a control with mIsAsc false shows the second string.
        int position=templateControl.mIsAsc?0:1;
        String text=templateControl.getFilterSting(itemView.getContext())[position];
        mTvSelected.setText(text);
    }
}
