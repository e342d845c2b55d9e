/*
 * Lists the contacts picked for a flow node and adds one trailing tile for adding another contact.
 * Positions below the contact count are member rows bound to a Contact. The extra last position
 * uses AddFlowUserAddViewHolder, which gets only the shared listener and no data. Both kinds of
 * holder report deletes and add taps through OnAddFlowNodeUserListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddFlowNodeUserViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddFlowUserAddViewHolder;

import java.util.ArrayList;

public class AddFlowNodeUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnAddFlowNodeUserListener mOnAddFlowNodeUserListener;
    private final ArrayList<Contact> mDataList;
    private static final int TYPE_ADD_NEXT_TAB = 2;
    private static final int TYPE_ITEM_MEMBER = 3;

    public AddFlowNodeUserAdapter(ArrayList<Contact> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_ITEM_MEMBER:
                return new AddFlowNodeUserViewHolder(viewGroup, mOnAddFlowNodeUserListener);
            case TYPE_ADD_NEXT_TAB:
                return new AddFlowUserAddViewHolder(viewGroup, mOnAddFlowNodeUserListener);
        }
        // getItemViewType only ever returns the two types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The add tile has no data, so only member holders are given a contact.
        if (viewHolder instanceof AddFlowNodeUserViewHolder) {
            ((AddFlowNodeUserViewHolder) viewHolder).bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // One slot past the contacts is kept for the add tile: three contacts give four items,
        // with positions 0 to 2 as members and 3 as the add tile.
        return mDataList != null ? mDataList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position<mDataList.size()){
            return TYPE_ITEM_MEMBER;
        }else {
            return TYPE_ADD_NEXT_TAB;
        }
    }

    public void setOnAddFlowNodeUserListener(OnAddFlowNodeUserListener onAddFlowNodeUserListener) {
        mOnAddFlowNodeUserListener = onAddFlowNodeUserListener;
    }

    public interface OnAddFlowNodeUserListener {
        void onContactDelete(int position,Contact contact);

        void onAddClick();
    }

}
