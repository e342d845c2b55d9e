/*
 * Lists every app in a list it is handed as the same kind of row. Each row is bound from the app
 * at its position. The list can be replaced later, and the whole list is then redrawn.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemActivityViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class ApkAppListActivityAdapter extends BaseRecyclerViewAdapter<ApkAppListItemActivityViewHolder> {

    private ArrayList<ApkApplication> mApkApplications;

    public ApkAppListActivityAdapter(ArrayList<ApkApplication> apkApplications) {
        mApkApplications = apkApplications;
    }

    /**
     * Every holder is built with null as its second argument, so rows from this adapter get no
     * listener passed in.
     */
    @Override
    public ApkAppListItemActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApkAppListItemActivityViewHolder(parent, null);
    }

    @Override
    public void onBindViewHolder(ApkAppListItemActivityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mApkApplications.get(position));
    }

    /**
     * A null list gives zero rows, so the list can be cleared by passing null.
     */
    @Override
    public int getItemCount() {
        return mApkApplications != null ? mApkApplications.size() : 0;
    }

    /**
     * The list is swapped by reference, not copied, and notifyDataSetChanged rebinds every visible
     * row.
     */
    public void setApkApplications(ArrayList<ApkApplication> apkApplications) {
        this.mApkApplications = apkApplications;
        notifyDataSetChanged();
    }
}
