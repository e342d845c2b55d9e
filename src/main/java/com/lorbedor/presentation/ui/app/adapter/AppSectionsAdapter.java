/*
 * Backs the outer list of app sections, binding each AppSection to a holder that gets the shared
 * worksheet click listener. Sections with no worksheets stay in the list but are collapsed to zero
 * height when they attach to the window.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppSectionsViewHolder;

import java.util.ArrayList;

public class AppSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppSection> mDataList = new ArrayList<>();
    private OnWorkSheetClickListener mOnWorkSheetClickListener;

    /**
     * Only swaps the list reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setDataList(ArrayList<AppSection> dataList) {
        mDataList = dataList;
    }

    public AppSectionsAdapter(ArrayList<AppSection> mAppSectionList) {
        this.mDataList = mAppSectionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppSectionsViewHolder(parent, mOnWorkSheetClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The second argument is true only for the last section.
        if (holder instanceof AppSectionsViewHolder) {
            ((AppSectionsViewHolder) holder).bind(mDataList.get(position), position == mDataList.size() - 1);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int pos = holder.getLayoutPosition();
        AppSection appSection = mDataList.get(pos);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (appSection.mAppWorkSheets != null && !appSection.mAppWorkSheets.isEmpty()) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = 0;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, shows as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnWorkSheetClickListener(OnWorkSheetClickListener mOnWorkSheetClickListener) {
        this.mOnWorkSheetClickListener = mOnWorkSheetClickListener;
    }

    public interface OnWorkSheetClickListener {
        void onWorkSheetClick(int outPos, int innerPos, AppWorkSheet appWorkSheet);
        void onWorkSheetLongClick(int outPos, int innerPos, AppWorkSheet appWorkSheet);
        void onExpendClick(int pos);
    }
}
