/*
 * Lists group members for the mention picker and narrows them by a search keyword. setData copies
 * the given members into mData, and search stores the keyword. Both then rebuild mFilterData
 * through filter before notifying, so positions, counts and binding all refer to the filtered list
 * and never to mData directly.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.chat.viewholder.ChatMemberAtViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatMemberAtAdapter extends RecyclerView.Adapter<ChatMemberAtViewHolder> {

    private final List<GroupMemberVM> mData = new ArrayList<>();
    private final List<GroupMemberVM> mFilterData = new ArrayList<>();
    /**
     * Each holder receives this listener when it is created, so it has to be set before the list
     * first builds its rows. Holders that already exist keep the listener they were given.
     */
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mKeywords;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void search(String keywords) {
        this.mKeywords = keywords;
        notifyDataSetChange();
    }

    public void notifyDataSetChange() {
        filter();
        notifyDataSetChanged();
    }

    public void setData(List<GroupMemberVM> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChange();
    }

    @NonNull
    @Override
    public ChatMemberAtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatMemberAtViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatMemberAtViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public GroupMemberVM getItem(int position) {
        return mFilterData.get(position);
    }

    @Override
    public int getItemCount() {
        return mFilterData.size();
    }

    private void filter() {
        mFilterData.clear();
        // A null or empty keyword keeps every member. Otherwise a member stays only when getData()
        // contains the keyword exactly as it was passed in.
        if (TextUtils.isEmpty(mKeywords)) {
            mFilterData.addAll(mData);
        } else {
            for (GroupMemberVM vm : mData) {
                if (vm.getData().contains(mKeywords)) {
                    mFilterData.add(vm);
                }
            }
        }
    }

}
