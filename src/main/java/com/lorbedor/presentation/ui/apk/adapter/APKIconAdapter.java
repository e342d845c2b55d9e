/*
 * Shows at most five app entries as icons. The first four positions draw each app's icon with its
 * color, and position 4 draws a "more" cell instead of the fifth app.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.APKIconViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class APKIconAdapter extends BaseRecyclerViewAdapter<APKIconViewHolder> {

    ArrayList<ApkApplication> mDataList;

    public APKIconAdapter(ArrayList<ApkApplication> dataList) {
        mDataList = dataList;
    }

    @Override
    public APKIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new APKIconViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(APKIconViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position < 4) {
            ApkApplication application = mDataList.get(position);
            holder.bind(application.iconUrl, application.iconColor);
        } else {
            holder.bindMore();
        }
    }

    /**
     * The count is capped at 5, so position 4 is the only one that can reach bindMore. With 8 apps
     * the count is 5: positions 0–3 show icons and 4 shows "more". With 5 apps the fifth app is
     * replaced by "more". With 3 apps all three show icons. A null list gives 0.
     */
    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() > 5 ? 5 : mDataList.size() : 0;
    }

}
