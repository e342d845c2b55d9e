/*
 * Row holder for select mode: a check-box layout is inflated into the base control content, and
 * bind copies a row's selected flag onto the check box.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.SunRowData;

public class WorkSheetTableViewSelectViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    CheckBox mCbBox;
    public View mViewCover;


    public WorkSheetTableViewSelectViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        // The inflate comes before ButterKnife.bind so the views the binder requires can be found
        // under itemView.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_select_sun_relevance_row, mRlContent, true);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SunRowData sunRowData, int outPosition) {
        // A null row leaves the check box as it was.
        if (sunRowData != null) {
            mCbBox.setChecked(sunRowData.isSelected);
        }
    }
}
