/*
 * Shows the arrow cell of a sub-table row. It inflates its layout into the base class's content
 * container and shifts the arrow right by a left padding that depends on how many columns are
 * present.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetSunTableRowArrowViewHolder extends BaseWorkSheetTableViewControlViewHolder {
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    public WorkSheetSunTableRowArrowViewHolder(View itemView) {
        super(itemView, itemView.getContext());

        // Inflating before the ButterKnife call puts root_view and iv_arrow into the hierarchy
        // that the binding searches.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_sunrow_arrow, mRlContent, true);
        ButterKnife.bind(this, itemView);
    }

    public void bind(int rowWidth, int realCount, int pos) {
        int count = 4;
        if (realCount == count) {
            mRootView.setPadding(0, 0, 0, 0);
        } else {
            // Each missing column of the expected four adds one row width of padding. With
            // realCount 2 and rowWidth 100, the padding is (4 - 2) * 100 = 200.
            int padding = (count - realCount) * rowWidth;
            mRootView.setPadding(padding, 0, 0, 0);
        }
    }
}
