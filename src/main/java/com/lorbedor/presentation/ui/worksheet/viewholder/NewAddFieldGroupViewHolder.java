/*
 * Shows one group of worksheet fields that can be added: a heading for the group type and a
 * four-column grid of the group's fields. bind builds the grid from the given list each time. It
 * passes the click listener received by the constructor on to the grid's adapter, so taps on a
 * field reach that listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFieldAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;

import java.util.ArrayList;

public class NewAddFieldGroupViewHolder extends RecyclerView.ViewHolder {

    TextView mTvFiledType;
    RecyclerView mRecyclerView;

    private AddFieldAdapter mAdapter;
    private final Context mContext;
    private final NewAddFieldGroupAdapter.OnFiledClickListener mOnFiledClickListener;

    public NewAddFieldGroupViewHolder(ViewGroup parent, NewAddFieldGroupAdapter.OnFiledClickListener onFiledClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_worksheet_filed_group, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnFiledClickListener = onFiledClickListener;
    }

    public void bind(int filedType, ArrayList<WorkSheetField> filedList) {
        // A new layout manager and adapter are created on every bind, so a recycled holder never
        // shows the previous group's fields.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new AddFieldAdapter(filedList);
        mAdapter.setOnRecyclerClickListener(mOnFiledClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // Only 0, 1 and 2 set a heading; any other value leaves whatever text the view already
        // had.
        switch (filedType) {
            case 0:
                mTvFiledType.setText(mContext.getString(R.string.common_filed));
                break;
            case 1:
                mTvFiledType.setText(mContext.getString(R.string.advanced_filed));
                break;
            case 2:
                mTvFiledType.setText(mContext.getString(R.string.special_filed));
                break;
        }
    }
}
