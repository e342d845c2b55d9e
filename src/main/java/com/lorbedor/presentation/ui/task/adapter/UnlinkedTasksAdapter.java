/*
 * Shows a list of Task objects in a RecyclerView and binds each row through a TaskViewHolder.
 * Callers fill it with setData, which replaces the list, or with addData, which appends to it, and
 * both redraw the whole list. The click listener is handed to each holder when the holder is
 * built, so it has to be set before rows are created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnlinkedTasksAdapter extends RecyclerView.Adapter<TaskViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * The adapter owns this list and rows read only from it. Because setData and addData copy
     * elements into it, later changes to the caller's list are not seen here.
     */
    private final List<Task> data = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public UnlinkedTasksAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Passing null throws, since ArrayList.addAll rejects a null collection.
     */
    public void setData(List<Task> tasks) {
        this.data.clear();
        this.data.addAll(tasks);
        notifyDataSetChanged();
    }

    public void addData(List<Task> tasks) {
        this.data.addAll(tasks);
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(parent, mLayoutInflater, onRecyclerItemClickListener, null);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        holder.bind(getItem(position), false);
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to size minus 1.
     */
    public Task getItem(int position) {
        return data.get(position);
    }
}
