/*
 * Lists app approval roles for management, with one row holder per role, and gives each holder the
 * click and long-click listeners. The role list is held by reference from the constructor. Both
 * listeners must be set through their setters before RecyclerView creates holders, because each
 * holder gets the listener values current at its creation.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.app.viewholder.AppApplyRoleManageViewHolder;

import java.util.ArrayList;

public class AppApplyRoleMnagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppApprovalRole> mDataList;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public AppApplyRoleMnagerAdapter(ArrayList<AppApprovalRole> appRoles) {
        mDataList = appRoles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders created before a setter call keep the old listener, so a listener set later does
        // not reach holders that already exist.
        return new AppApplyRoleManageViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppApplyRoleManageViewHolder) {
            AppApplyRoleManageViewHolder appItemViewHolder = (AppApplyRoleManageViewHolder) holder;
            // Row position maps directly to the list index; there are no header rows.
            appItemViewHolder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener (OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener listener) {
        mOnRecyclerItemLongClickListener = listener;
    }
}
