/*
 * Shows cooperation cards of four kinds in a RecyclerView. getItemViewType maps each item's
 * mDataType to a card kind, onCreateViewHolder builds the matching holder with that kind's click
 * listener, and onBindViewHolder hands the item to the holder chosen by its class. Listeners are
 * given to holders only when they are created, so the setters must run before the list first lays
 * out for their listeners to reach the cards.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationKnowledgeCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationPostCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationScheduleCardViewHolder;
import com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder;

import java.util.ArrayList;

public class NewCooperationCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SCHEDULE = 1;
    private static final int TYPE_TASK = 2;
    private static final int TYPE_POST = 3;
    private static final int TYPE_KNOWLEDGE = 4;

    /**
     * Public and replaced whole by setDataList; the constructor stores the given list without
     * notifying.
     */
    public ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();

    private OnScheduleCardClickListener mOnScheduleCardClickListener;
    private OnTaskCardClickListener mOnTaskCardClickListener;
    private OnPostCardClickListener mOnPostCardClickListener;
    private OnKnowledgeCardClickListener mOnKnowledgeCardClickListener;

    public void setDataList(ArrayList<CooperationModelCardData> dataList) {
        mDataList = dataList;
        // Full refresh, since the new list may differ in size and card kinds.
        notifyDataSetChanged();
    }

    public NewCooperationCardAdapter(ArrayList<CooperationModelCardData> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_SCHEDULE:
                // The listener current at creation is passed in; changing it later does not reach
                // holders already built.
                return new CooperationScheduleCardViewHolder(parent, mOnScheduleCardClickListener);
            case TYPE_TASK:
                return new CooperationTaskCardViewHolder(parent, mOnTaskCardClickListener);
            case TYPE_POST:
                return new CooperationPostCardViewHolder(parent, mOnPostCardClickListener);
            case TYPE_KNOWLEDGE:
                return new CooperationKnowledgeCardViewHolder(parent, mOnKnowledgeCardClickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type, which gives the same result
        // because each type creates exactly one holder class.
        if (holder instanceof CooperationScheduleCardViewHolder) {
            ((CooperationScheduleCardViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CooperationTaskCardViewHolder) {
            ((CooperationTaskCardViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CooperationPostCardViewHolder) {
            ((CooperationPostCardViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CooperationKnowledgeCardViewHolder) {
            ((CooperationKnowledgeCardViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: mDataType 3 gives a post card; 1 or any value other than 2, 3 and 4 falls back
        // to a schedule card.
        switch (mDataList.get(position).mDataType) {
            case 2:
                return TYPE_TASK;
            case 3:
                return TYPE_POST;
            case 4:
                return TYPE_KNOWLEDGE;
            default:
                return TYPE_SCHEDULE;
        }
    }

    public void setOnScheduleCardClickListener(OnScheduleCardClickListener onScheduleCardClickListener) {
        mOnScheduleCardClickListener = onScheduleCardClickListener;
    }

    public void setOnTaskCardClickListener(OnTaskCardClickListener onTaskCardClickListener) {
        mOnTaskCardClickListener = onTaskCardClickListener;
    }

    public void setOnPostCardClickListener(OnPostCardClickListener onPostCardClickListener) {
        mOnPostCardClickListener = onPostCardClickListener;
    }

    public void setOnKnowledgeCardClickListener(OnKnowledgeCardClickListener onKnowledgeCardClickListener) {
        mOnKnowledgeCardClickListener = onKnowledgeCardClickListener;
    }

    public interface OnScheduleCardClickListener {
        void onReload();

        void onMoreClick(View anchorView);
    }

    /**
     * Only the task card has actions beyond reload and the more menu: adding a task, opening more
     * tasks and toggling a task's finished state at a given position.
     */
    public interface OnTaskCardClickListener {
        void onAddTaskClick();

        void onMoreTaskClick();

        void onTaskFinishClick(int position, boolean isFinished);

        void onReload();

        void onMoreClick(View anchorView);
    }

    public interface OnPostCardClickListener {
        void onReload();

        void onMoreClick(View anchorView);
    }

    public interface OnKnowledgeCardClickListener {
        void onReload();

        void onMoreClick(View anchorView);
    }
}
