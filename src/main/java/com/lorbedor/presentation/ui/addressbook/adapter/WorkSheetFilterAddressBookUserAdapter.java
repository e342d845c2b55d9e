/*
 * Shows a list of Contact rows in a RecyclerView, each inflated from item_contact_new into a
 * ContactViewHolder that binds one contact and then calls hidePorjectProfession(true). The click
 * listener is handed to each holder when the holder is created, not when it is bound. So
 * setOnContactItemClickListener should be called before the list first lays out, because holders
 * already created keep the listener they were given.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetFilterAddressBookUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Contact> mDataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnContactItemClickListener mOnContactItemClickListener;

    public WorkSheetFilterAddressBookUserAdapter(Context context, List<Contact> addressbookUserList) {
        // Keeps the caller's list reference and replaces the empty default. A null list is
        // allowed, because getItemCount reports 0 for it.
        mDataList = addressbookUserList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = mInflater.inflate(R.layout.item_contact_new, viewGroup, false);
        ContactViewHolder contactViewHolder = new ContactViewHolder(root);
        contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        return contactViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only ever returns a ContactViewHolder, so this check passes for every
        // holder this adapter makes.
        if(viewHolder instanceof ContactViewHolder){
            ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
            contactViewHolder.bind(mDataList.get(i));
            contactViewHolder.hidePorjectProfession(true);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
