/*
 * Shows a header tab in the filter list. Its label is chosen from an integer type.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetFilterSizerTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_tab)
    TextView mTvTab;

    public WorkSheetFilterSizerTabViewHolder(ViewGroup parent, int type) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_tab, parent, false));
        ButterKnife.bind(this, itemView);
        // Calling bind here means the label is already set when the holder is created, before any
        // adapter rebinds it.
        bind(type);
    }

    /**
     * Type 2 shows the "my filter" string. Type 1, and any other value such as 0 or 3, shows the
     * public-filter string.
     */
    public void bind(int type) {
        switch (type) {
            case 1:
                mTvTab.setText(R.string.public_filter);
                break;
            case 2:
                mTvTab.setText(R.string.my_filter);
                break;
            default:
                mTvTab.setText(R.string.public_filter);
                break;
        }
    }
}
