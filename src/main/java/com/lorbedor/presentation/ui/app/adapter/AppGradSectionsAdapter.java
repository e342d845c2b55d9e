/*
 * Shows app sections as rows, each bound with its AppSection and one shared icon color, and passes
 * a worksheet click listener to every row holder. Sections with no worksheets stay in the list but
 * are collapsed to zero height when their view is attached, so positions still match list indexes.
 * setDataList only swaps the list reference, and setOnWorkSheetClickListener must be called before
 * holders are created.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AppGradSectionsViewHolder;

import java.util.ArrayList;

public class AppGradSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppSection> mDataList = new ArrayList<>();
    private final String mIconColor;

    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;

    public AppGradSectionsAdapter(ArrayList<AppSection> dataList, String iconColor) {
        mDataList = dataList;
        mIconColor = iconColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppGradSectionsViewHolder(parent, mOnWorkSheetClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppGradSectionsViewHolder) {
            AppGradSectionsViewHolder viewHolder = (AppGradSectionsViewHolder) holder;
            viewHolder.bind(mDataList.get(position), mIconColor);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position is used directly as an index into mDataList; for example, an
        // attached row at position 2 takes its size from the third section.
        int layoutPosition = holder.getLayoutPosition();
        AppSection appSection = mDataList.get(layoutPosition);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // A null worksheet list and an empty one both take the collapsed branch.
        if (appSection.mAppWorkSheets != null && !appSection.mAppWorkSheets.isEmpty()) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // 当 workSheet 为空的时候，高度设置为0
            layoutParams.height = 0;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    public void setOnWorkSheetClickListener(AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        mOnWorkSheetClickListener = onWorkSheetClickListener;
    }

    public void setDataList(ArrayList<AppSection> appSections) {
        // No notify call is made here, so rows change only when the caller notifies the adapter or
        // a row is rebound.
        mDataList = appSections;
    }
}
