/*
 * Keeps an in-memory list of tasks for a RecyclerView with a single row type, and offers list
 * edits that notify the view after each change. Each row is a TaskViewHolder bound to its task
 * plus a flag that says whether to show a folder heading. When sort-by-folder is on, that flag
 * comes from comparing the row's folder id with the previous row's. addByProject puts a new task
 * beside others in the same folder, and onViewRecycled clears the avatar before a holder is
 * reused.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskViewHolder> {
    private List<Task> mData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    /**
     * Read only at bind time. setSortByFolder does not notify, so the headings change only after a
     * later refresh such as setData.
     */
    private boolean isSortByFolder;

    public TaskListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public void setSortByFolder(boolean isSortByFolder) {
        this.isSortByFolder = isSortByFolder;
    }

    public void addAll(List<Task> list) {
        // The size is taken before adding so the inserted range starts at the old end. Example: 5
        // tasks plus 3 new ones notifies positions 5 to 7.
        final int size = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    public void add(int position, Task task) {
        mData.add(position, task);
        notifyItemInserted(position);
    }

    /**
     * Inserts the task just before the first row whose folder equals its own, which puts it at the
     * head of that folder's group. A task with no folder goes to position 0. Example: folders A,
     * A, B plus a new B task puts it at index 2, and a new C task with no match is appended at
     * index 4.
     */
    public void addByProject(Task task) {
        int position = -1;
        if (null != task.folder) {
            for (int i = 0; i < getItemCount(); i++) {
                Task curTask = mData.get(i);
                if (null != curTask.folder && curTask.folder.equals(task.folder)) {
                    position = i;
                    break;
                }
            }
        } else {
            // Without a folder the task is inserted at the top
            position = 0;
        }
        if (position != -1) {
            mData.add(position, task);
        } else {
            mData.add(mData.size(), task);
        }
        notifyDataSetChanged();
    }

    public void replace(int position, Task task) {
        mData.set(position, task);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public Task getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the backing list itself, so changes made through it skip the notify calls.
     */
    public List<Task> getData() {
        return mData;
    }

    public void setData(List<Task> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(parent, mLayoutInflater, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        holder.bind(getItem(position), isShowFolderName(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A heading appears on the first row and wherever the folder id differs from the previous
     * row's. Example: rows in folders A, A, B give true, false, true.
     */
    private boolean isShowFolderName(int position) {
        if (!isSortByFolder) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        Project lastFolder = getItem(position - 1).folder;
        // A missing folder counts as an empty id, so two adjacent rows without folders share one
        // heading.
        String lastFolderId = lastFolder == null ? "" : lastFolder.folder_id;
        Project currentFolder = getItem(position).folder;
        String currentFolderId = currentFolder != null ? currentFolder.folder_id : "";
        return !TextUtils.equals(lastFolderId, currentFolderId);
    }

    @Override
    public void onViewRecycled(TaskViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the avatar image through ImageLoader so a reused holder does not keep its
        // previous task's avatar.
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mIvAvatar);
    }
}
