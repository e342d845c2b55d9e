/*
 * Lists Contact entries with the item_contact_new layout, giving each created ContactViewHolder
 * the current click listener and binding it to the contact at its position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubordinateAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    /**
     * Replaced by the constructor's list, which must not be null because getItemCount calls size
     * on it directly.
     */
    private List<? extends Contact> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnContactItemClickListener mOnContactItemClickListener;

    public SubordinateAdapter(Context context, List<? extends Contact> list) {
        super();
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before holders are created; each holder receives the listener only once, in
     * onCreateViewHolder.
     */
    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        this.mOnContactItemClickListener = onContactItemClickListener;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since the RecyclerView adds the view itself.
        ContactViewHolder holder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
