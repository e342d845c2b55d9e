/*
 * Shows the selected contacts as avatar-only rows inflated from item_only_avatar; each row is
 * bound to one contact and wired to an OnContactOnlyAvatarClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactOnlyAvatarViewHolder;

import java.util.List;

public class SelectedContactAdapter extends RecyclerView.Adapter<ContactOnlyAvatarViewHolder> {

    /**
     * The caller's list is kept directly, so this adapter must be notified after the caller
     * changes it. It must not be null, because getItemCount reads its size.
     */
    private List<Contact> mSelectedContactList;

    private Context mContext;

    private OnContactOnlyAvatarClickListener mContactOnlyAvatarClickListener;

    private LayoutInflater mInflater;

    public SelectedContactAdapter(Context context, List<Contact> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mSelectedContactList = list;
    }


    @Override
    public ContactOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedContactList.get(position));
        // The listener is set on every bind, so setContactOnlyAvatarClickListener may be called
        // after rows exist; they pick it up when next bound.
        holder.setClickListener(mContactOnlyAvatarClickListener);
    }

    @Override
    public int getItemCount() {
        return mSelectedContactList.size();
    }

    public void setContactOnlyAvatarClickListener(OnContactOnlyAvatarClickListener contactOnlyAvatarClickListener) {
        this.mContactOnlyAvatarClickListener = contactOnlyAvatarClickListener;
    }
}
