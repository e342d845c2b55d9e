package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.R;

/**
 * "Loading more" row at the end of a task group in the classified task list.
 */
public class TaskClassifyLoadMoreViewHolder extends LoadMoreViewHolder {

    public TaskClassifyLoadMoreViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_task_classify_load_more, parent, false));
    }
}
