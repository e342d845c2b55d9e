/*
 * Feeds a RecyclerView of custom-page components for the final configuration step. Each holder is
 * bound with its component and the widget type fixed when the adapter is built. The click listener
 * passes to holders only as they are created, so it must be set before the list first shows.
 * getItem maps a clicked position back to its component, and setDataList swaps the whole list and
 * redraws.
 */
package com.lorbedor.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.widget.viewholder.WidgetSelectComponentViewHolder;

import java.util.ArrayList;

public class WidgetSelectComponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ArrayList<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();

    /**
     * Set once in the constructor and passed unchanged to every bind, so one adapter never mixes
     * widget types.
     */
    private final int mWidgetType;

    public WidgetSelectComponentAdapter(ArrayList<CustomPageData.CustomPageComponent> workSheetList, int widgetType) {
        // The caller's list is used directly, and a null list gives zero items through
        // getItemCount.
        this.mDataList = workSheetList;
        this.mWidgetType = widgetType;
    }

    public void setDataList(ArrayList<CustomPageData.CustomPageComponent> workSheetList) {
        this.mDataList = workSheetList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured at creation; changing it later does not affect holders that
        // already exist.
        return new WidgetSelectComponentViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WidgetSelectComponentViewHolder) {
            WidgetSelectComponentViewHolder viewHolder = (WidgetSelectComponentViewHolder) holder;
            viewHolder.bind(mDataList.get(position), mWidgetType);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

    public CustomPageData.CustomPageComponent getItem(int position) {
        return mDataList.get(position);
    }
}
