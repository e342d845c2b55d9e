/*
 * Shows a list row with sub-task progress text, built from a Task's completed and total sub-task
 * counts.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;

public class SubTaskCountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_count)
    TextView mTvCount;
    private final Context mContext;

    public SubTaskCountViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_count, parent, false));
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();
    }

    public void bind(Task task) {
        // The sub_task_count string gets completed_num as its first argument and sub_count as its
        // second, so a task with 2 of 5 sub-tasks done passes 2 then 5.
        mTvCount.setText(mContext.getString(R.string.sub_task_count, task.completed_num, task.sub_count));
    }
}
