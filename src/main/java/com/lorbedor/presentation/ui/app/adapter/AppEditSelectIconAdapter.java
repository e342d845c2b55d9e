/*
 * Shows selectable icons for an app, binding each AppIcon with the current background color and
 * the outer position given at construction. setBgColor recolors all icons: it stores the new color
 * and rebinds every row. The icon list and outer position stay fixed.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.presentation.ui.app.viewholder.AppEditSelectIconViewHolder;

import java.util.ArrayList;

public class AppEditSelectIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppIcon> mDataList = new ArrayList<>();
    private String mBgColor;
    private final int mOutPos;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;

    public AppEditSelectIconAdapter(ArrayList<AppIcon> dataList, String bgColor, int outPos, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        mDataList = dataList;
        mBgColor = bgColor;
        mOutPos = outPos;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppEditSelectIconViewHolder(parent, mOnEditAppHeaderListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppEditSelectIconViewHolder) {
            AppEditSelectIconViewHolder viewHolder = (AppEditSelectIconViewHolder) holder;
            // Every row gets the same mBgColor and mOutPos; only the icon differs per position.
            viewHolder.bind(mDataList.get(position), mBgColor, mOutPos);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setBgColor(String bgColor) {
        mBgColor = bgColor;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
