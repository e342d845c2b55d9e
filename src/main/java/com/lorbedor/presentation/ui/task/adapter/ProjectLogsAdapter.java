/*
 * Lists a project's log entries. Each row shows an icon for the entry type, the associated name
 * followed by formatted content, and a timestamp, and a single placeholder row appears when there
 * are no entries. The constructor keeps the caller's list, and setData and addAll change that same
 * object and then refresh the whole view. getItemCount and getItemViewType both depend only on
 * whether the list is empty, so placeholder and log rows never appear together.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.viewholder.EmptyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskActivityViewHolder;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectLogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_NORMAL = 2;

    private Context mContext;
    private List<ProjectLog> mFolderLogs = new ArrayList<>();

    /**
     * Stores the caller's list object itself, so later setData and addAll calls change that list.
     * A null list would fail at the first size check.
     */
    public ProjectLogsAdapter(Context context, List<ProjectLog> folderLogs){
        mFolderLogs = folderLogs;
        mContext = context;
    }

    public void setData(List<ProjectLog> folderLogs) {
        // Copies first so that passing the adapter's own list still works; clearing before copying
        // would empty the source before addAll.
        List<ProjectLog> logs = new ArrayList<>(folderLogs);
        mFolderLogs.clear();
        mFolderLogs.addAll(logs);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end, then refreshes every row.
     */
    public void addAll(List<ProjectLog> folderLogs) {
        mFolderLogs.addAll(folderLogs);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL: {
                final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_task_log, parent, false);
                return new TaskActivityViewHolder(itemView, null, null);
            }
            case TYPE_EMPTY:
                return new EmptyViewHolder(parent,
                        R.drawable.ic_task_log_null,
                        R.string.project_log_empty,
                        0,
                        0);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row needs no binding; only log rows are filled.
        if(holder instanceof TaskActivityViewHolder){
            onBindNormalViewHolder((TaskActivityViewHolder) holder, position);
        }
    }

    private void onBindNormalViewHolder(final TaskActivityViewHolder viewHolder, final int position) {
        ProjectLog projectLog = getItem(position);
        // The type is turned into text and parsed back to an int, so a value that is not an
        // integer throws NumberFormatException.
        viewHolder.imgIcon.setImageResource(TaskBiz.getActImgResByType(Integer.parseInt(String.valueOf(projectLog.type))));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(projectLog.associated_full_name).append(" ").append(new MDStringFormatter(projectLog.content).format());

        viewHolder.tvContent.insertGif(builder);
        // LinkMovementMethod lets the link spans in the formatted content react to taps.
        viewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.tvTime.setText(DateUtil.getDateStrFromAPI(projectLog.create_time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder.
        if(mFolderLogs.size()==0){
            return 1;
        }
        return mFolderLogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type, chosen by whether the list is empty.
        return mFolderLogs.size()==0?TYPE_EMPTY:TYPE_NORMAL;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    public ProjectLog getItem(int position){ return mFolderLogs.get(position);}
}
