/*
 * Shows the worksheets of one outer section as fixed-width cells, three per screen width, binding
 * each worksheet with a shared icon color. setDataList replaces the list, the color and the outer
 * position together, then redraws. The outer position also serves as the view type for every row.
 * The cell width is computed once, at construction, from the screen width.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppGradeWorksheetListViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class AppGradeWorksheetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppWorkSheet> mDataList;
    private String mIconColor;
    private int mOutpos;
    private final int mWidth;

    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;

    public void setDataList(ArrayList<AppWorkSheet> dataList, String iconColor, int outPos) {
        mDataList = dataList;
        mIconColor = iconColor;
        mOutpos = outPos;
        notifyDataSetChanged();
    }

    public AppGradeWorksheetListAdapter(AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        mOnWorkSheetClickListener = onWorkSheetClickListener;
        // Screen width minus four 8dp gaps, split into three columns: if dp2Px(8) gives 24 pixels
        // on a 1080-pixel screen, the width is (1080 - 96) / 3 = 328.
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8.0F) * 4) / 3;
    }

    /**
     * Without a listener argument, holders are created with a null worksheet click listener.
     */
    public AppGradeWorksheetListAdapter() {
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8.0F) * 4) / 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The outer position is taken when the holder is created; it is also the view type, so
        // holders made for another outer position are not reused after a later setDataList.
        return new AppGradeWorksheetListViewHolder(parent, mOnWorkSheetClickListener, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return mOutpos;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppGradeWorksheetListViewHolder) {
            AppGradeWorksheetListViewHolder viewHolder = (AppGradeWorksheetListViewHolder) holder;
            viewHolder.bind(mDataList.get(position), mIconColor);
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setDataList call the list is null, so no rows are shown.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder != null) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // The width is applied again on every attach, so the cell keeps the computed width
            // whatever width its inflated layout had.
            layoutParams.width = mWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(layoutParams);
        }
        super.onViewAttachedToWindow(holder);
    }
}
