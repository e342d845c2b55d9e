/*
 * Shows the selected groups as avatar-only rows inflated from item_only_avatar; each row is bound
 * to one Group, and taps go to an OnGroupOnlyAvatarClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupOnlyAvatarViewHolder;

import java.util.List;

public class SelectedGroupAdapter extends RecyclerView.Adapter<GroupOnlyAvatarViewHolder> {

    private Context mContext;

    /**
     * Caller-owned list read directly by bind and getItemCount; it must not be null.
     */
    private List<Group> mSelectedGroupList;

    private LayoutInflater mInflater;

    private OnGroupOnlyAvatarClickListener mOnGroupOnlyAvatarClickListener;

    public SelectedGroupAdapter(Context context, List<Group> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mSelectedGroupList = list;
    }

    @Override
    public GroupOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupOnlyAvatarViewHolder holder = new GroupOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
        // The listener is handed over only at creation, so setGroupOnlyAvatarClickListener must be
        // called before the rows are first created.
        holder.setGroupOnlyAvatarClickListener(mOnGroupOnlyAvatarClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupOnlyAvatarViewHolder holder, int position) {
        // Binding only swaps the group, so a recycled holder keeps the listener it was created
        // with.
        holder.bind(mSelectedGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSelectedGroupList.size();
    }

    public void setGroupOnlyAvatarClickListener(OnGroupOnlyAvatarClickListener groupOnlyAvatarClickListener) {
        this.mOnGroupOnlyAvatarClickListener = groupOnlyAvatarClickListener;
    }
}
