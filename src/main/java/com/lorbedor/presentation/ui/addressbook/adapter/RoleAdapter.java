/*
 * Shows a list of contacts in RoleViewHolder rows built from item_role and forwards clicks to an
 * OnRoleItemClickListener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.RoleViewHolder;

import java.util.List;

public class RoleAdapter extends RecyclerView.Adapter<RoleViewHolder> {

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * The caller's list is kept as is and must not be null, since getItemCount reads its size
     * directly.
     */
    private List<Contact> mCompanyList;

    private OnRoleItemClickListener mOnRoleItemClickListener;

    public RoleAdapter(Context context, List<Contact> list) {
        mContext = context;
        this.mCompanyList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and the holder constructor gets true for every row.
        return new RoleViewHolder(mInflater.inflate(R.layout.item_role, parent, false), true);
    }

    @Override
    public void onBindViewHolder(RoleViewHolder holder, int position) {
        // The listener is reapplied on each bind, so one set after the rows exist reaches them
        // when they are next bound.
        holder.setOnRoleItemClickListener(mOnRoleItemClickListener);
        holder.bind(mCompanyList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }


    public void setOnRoleItemClickListener(OnRoleItemClickListener onRoleItemClickListener) {
        mOnRoleItemClickListener = onRoleItemClickListener;
    }

}
