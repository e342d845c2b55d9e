/*
 * Lists strings followed by one extra "add mobile phone" row, so the count is the list size plus
 * one and an empty list still shows that row. Both kinds of row use the same
 * InviteOtherViewHolder, and onBindViewHolder picks the text by view type.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.viewholder.InviteOtherViewHolder;

import java.util.List;

public class InviteOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_NORMAL = 0;
    private Context mContext;
    private List<String> mList;

    public InviteOtherAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteOtherViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteOtherViewHolder viewHolder = ((InviteOtherViewHolder) holder);
        // With 2 strings, positions 0 and 1 show them and position 2 shows the add text; the add
        // row never indexes mList, so it cannot go out of range.
        viewHolder.bind(getItemViewType(position) == TYPE_ADD ?
                mContext.getString(R.string.add_mobile_phone) :
                mList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // the last row is the "add" entry
        return position == getItemCount() - 1 ? TYPE_ADD : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }
}
