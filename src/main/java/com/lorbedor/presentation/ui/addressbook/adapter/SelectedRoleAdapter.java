/*
 * Shows selected role contacts as avatar-only rows inflated from item_only_avatar, binding each
 * Contact and attaching an OnRoleOnlyAvatarClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.RoleOnlyAvatarViewHolder;

import java.util.List;

public class SelectedRoleAdapter extends RecyclerView.Adapter<RoleOnlyAvatarViewHolder> {

    private Context mContext;

    /**
     * Caller-owned list read directly; it must not be null, and changes to it show only after the
     * adapter is notified.
     */
    private List<Contact> mSelectedRoleList;

    private LayoutInflater mInflater;

    private OnRoleOnlyAvatarClickListener mRoleOnlyAvatarClickListener;

    public SelectedRoleAdapter(Context context, List<Contact> list) {
        mContext = context;
        this.mSelectedRoleList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RoleOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoleOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(RoleOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedRoleList.get(position));
        // Attached on every bind, so a listener set later reaches each row when it is next bound.
        holder.setClickListener(mRoleOnlyAvatarClickListener);
    }

    @Override
    public int getItemCount() {
        return mSelectedRoleList.size();
    }

    public void setRoleOnlyAvatarClickListener(OnRoleOnlyAvatarClickListener roleOnlyAvatarClickListener) {
        this.mRoleOnlyAvatarClickListener = roleOnlyAvatarClickListener;
    }
}
