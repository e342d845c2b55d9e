/*
 * Shows a list of contacts in ContactViewHolder rows built from item_contact_new and passes clicks
 * to an OnContactItemClickListener set on the adapter.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.ArrayList;

public class SelectExternalPortUserAdapter extends RecyclerView.Adapter {
    /**
     * Public, and the constructor replaces it with the caller's list; getItemCount reports zero
     * when it is null.
     */
    public ArrayList<Contact> mDataList = new ArrayList<>();
    private OnContactItemClickListener mOnContactItemClickListener;

    public SelectExternalPortUserAdapter(ArrayList<Contact> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the adapter needs no context of its
        // own.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_new, parent, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;

            contactViewHolder.bind(mDataList.get(position));
            // Set after bind each time a row is bound, so a listener changed later takes effect as
            // rows are rebound.
            contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
