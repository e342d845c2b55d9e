/*
 * Shows a worksheet grade control read-only, either as stars or as a seek bar. The choice depends
 * on mEnumDefault, and the numeric value is parsed from the control's string value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class WorkSheetTableGradeViewHolder extends BaseWorkSheetTableViewControlViewHolder {
    @BindView(R.id.seek_bar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    private final Context mContext;

    public WorkSheetTableGradeViewHolder(View itemView) {
        super(itemView, itemView.getContext());

        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_grade_type, mRlContent, true);
        ButterKnife.bind(this, itemView);

        mContext = itemView.getContext();
    }

    public void bind(final WorksheetTemplateControl control, int pos) {
        // Both widgets are made non-editable on every bind, so this cell only displays the grade.
        mStarBar.setCanEdit(false);
        mSeekBar.setCanEdit(false);
        // mEnumDefault 1 selects the star bar. Any other value selects the seek bar.
        if (control.mEnumDefault == 1) {
            mStarBar.setVisibility(View.VISIBLE);
            mSeekBar.setVisibility(View.GONE);
            float starMark = 0;
            if (TextUtils.isEmpty(control.value)) {
                starMark = 0;
            } else {
                // A non-numeric value makes Float.parseFloat throw NumberFormatException.
                starMark = Float.parseFloat(control.value);
            }

            mStarBar.setStarMark(starMark);
        } else {
            mStarBar.setVisibility(View.GONE);
            mSeekBar.setVisibility(View.VISIBLE);
            // An empty value is treated as "0".
            float select = Float.parseFloat(TextUtils.isEmpty(control.value) ? "0" : control.value);
            // The cast drops the fraction, so "3.7" selects 3.
            mSeekBar.setSelect(((int) select));
        }
    }
}
