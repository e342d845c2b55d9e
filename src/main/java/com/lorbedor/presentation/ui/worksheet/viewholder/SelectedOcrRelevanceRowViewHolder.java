/*
 * A list row that shows one record's title by inflating its own layout and binding mTvRowName in
 * the constructor, so bind can use the field at once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

public class SelectedOcrRelevanceRowViewHolder extends RecyclerView.ViewHolder {

    TextView mTvRowName;

    public SelectedOcrRelevanceRowViewHolder(ViewGroup parent) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // holder views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_select_row, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(WorksheetRecordListEntity rowInfo){
        mTvRowName.setText(rowInfo.mTitle);
    }
}
