/*
 * Shows one sort row in the item_worksheet_filter layout: the control name as the title and its
 * mSortValue on the second line. Unlike the filter row, the title's position and color are fixed
 * once in the constructor from hasSelected. No method is shown that changes them afterwards.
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

public class WorksheetRecordSortViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_selected)
    TextView mTvSelected;

    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;

    public WorksheetRecordSortViewHolder(ViewGroup parent, boolean hasSelected) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter, parent, false));
        ButterKnife.bind(this, itemView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        // Without a selection, the second line is hidden and the title is centered vertically.
        // With one, the second line is shown, the title gets an ALIGN_TOP rule and its text turns
        // blue_lorbedor.
        if(!hasSelected) {
            mTvSelected.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            mTvSelected.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP);
            mTvTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.blue_lorbedor));
        }
        // Setting the params back is what applies the rule added above.
        mTvTitle.setLayoutParams(layoutParams);
    }


    public void bind(WorksheetTemplateControl templateControl) {
        mTvTitle.setText(templateControl.mControlName);
        // mSortValue goes to setText as it is. Its declared type decides which setText overload
        // Java picks.
        mTvSelected.setText(templateControl.mSortValue );
    }
}
