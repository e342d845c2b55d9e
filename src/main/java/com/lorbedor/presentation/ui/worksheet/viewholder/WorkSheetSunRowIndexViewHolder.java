package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;

/**
 * Row-number cell of a sub-table in the record detail: the 1-based index, blue for rows added
 * and not yet saved.
 */
public class WorkSheetSunRowIndexViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTitle;

    public WorkSheetSunRowIndexViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sun_row_index_title, parent, false));
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public void bind(SunRowData sunRowData, int position) {
        mTvTitle.setText(String.valueOf(position + 1));
        mTvTitle.setTextColor(ResUtil.getColorRes(sunRowData.isNewAdd ? R.color.blue_lorbedor : R.color.text_gray_9e));
    }
}
