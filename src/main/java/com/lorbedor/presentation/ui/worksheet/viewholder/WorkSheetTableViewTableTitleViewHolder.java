/*
 * Header cell for a worksheet table column: it shows a control's name, then sizes and styles the
 * cell by the row kind and select mode.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetTableViewTableTitleViewHolder extends RecyclerView.ViewHolder {
    TextView mTvControlName;
    LinearLayout mRootView;

    public WorkSheetTableViewTableTitleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_control_name, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Every path sets typeface, height, text size and padding, so a recycled holder never keeps
     * the style of its previous row.
     */
    public void bind(WorksheetTemplateControl mControl, boolean isSunRowTitleTitle, boolean isSelectMode, boolean isRowDetailSunRow) {
        mTvControlName.setText(mControl.mControlName);
        // mRootView's own params object is edited in place below; no setLayoutParams call follows.
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        // setTextSize(float) takes scaled pixels. A detail sun row gets bold 12 sp text in a cell
        // of height dp2Px(44); any other row gets normal 14 sp text with dp2Px(24).
        if (isRowDetailSunRow) {
            mTvControlName.setTypeface(Typeface.create(mTvControlName.getTypeface(), Typeface.BOLD), Typeface.BOLD);
            mTvControlName.invalidate();
            layoutParams.height = DisplayUtil.dp2Px(44);
            mTvControlName.setTextSize(12.0f);
        } else {
            mTvControlName.setTypeface(Typeface.create(mTvControlName.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            mTvControlName.invalidate();
            layoutParams.height = DisplayUtil.dp2Px(24);
            mTvControlName.setTextSize(14.0f);
        }

        // Select mode with a title row gives dp2Px(32) left padding; select mode alone, or a title
        // row alone, gives dp2Px(6).
        if (isSelectMode && isSunRowTitleTitle) {
            mTvControlName.setPadding(DisplayUtil.dp2Px(32), 0, 0, 0);
        } else {
            mTvControlName.setPadding(DisplayUtil.dp2Px(6), 0, 0, 0);
        }

    }
}
