/*
 * Shows a list of PushPermission rows; the caller swaps in a new list with setDataList, which
 * redraws every row. A row's look comes only from its status: LOADING shows the spinner, SUCCESS
 * and FAIL show their icon, and any other status shows neither.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.PushPermission;

import java.util.ArrayList;

/**
 * The push self-test checks, one row each: its text, and a spinner while pending, a pass or fail
 * mark, or nothing (status 3).
 */
public class PushPermissionAdapter extends RecyclerView.Adapter<PushPermissionAdapter.PushPermissionViewHolder> {

    /**
     * Held by reference, not copied; may be null, in which case getItemCount reports no rows and
     * no row is bound.
     */
    private ArrayList<PushPermission> mDataList;

    public PushPermissionAdapter(ArrayList<PushPermission> dataList) {
        mDataList = dataList;
    }

    public void setDataList(ArrayList<PushPermission> dataList) {
        mDataList = dataList;
        // Full refresh, since rows keep no identity from one list to the next.
        notifyDataSetChanged();
    }

    @Override
    public PushPermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PushPermissionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_push_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(PushPermissionViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    static class PushPermissionViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDesc;
        ProgressBar mPbLoading;
        ImageView mIvStatus;

        PushPermissionViewHolder(View itemView) {
            super(itemView);
            mTvDesc = (TextView) itemView.findViewById(R.id.tv_push_permission_desc);
            mPbLoading = (ProgressBar) itemView.findViewById(R.id.pb_push_permission);
            mIvStatus = (ImageView) itemView.findViewById(R.id.iv_push_permission_status);
        }

        void bind(PushPermission permission) {
            mTvDesc.setText(permission.desc);
            // Spinner and icon are both set on every bind because a recycled holder may still show
            // the state of a row with another status.
            mPbLoading.setVisibility(permission.status == PushPermission.Status.LOADING ? View.VISIBLE : View.GONE);
            if (permission.status == PushPermission.Status.SUCCESS || permission.status == PushPermission.Status.FAIL) {
                mIvStatus.setVisibility(View.VISIBLE);
                // One image view serves both results; only the drawable tells pass from fail.
                mIvStatus.setImageResource(permission.status == PushPermission.Status.SUCCESS
                        ? R.drawable.ic_push_check_success : R.drawable.ic_push_check_fail);
            } else {
                mIvStatus.setVisibility(View.GONE);
            }
        }
    }
}
