/*
 * Lists ProjectFolder entries using the shared FFileViewHolder layout, with each entry's file name
 * shown as its title. Click and long-click listeners are given to holders at creation, so both
 * should be set before the list is first displayed. The list passed to the constructor is kept by
 * reference and shared with the caller. Each bind also sets the row's divider, which is hidden
 * only on the last row.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.FFileViewHolder;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectFolderListAdapter extends RecyclerView.Adapter<FFileViewHolder> {
    public static final String TAG = "ProjectFolderListAdapter";

    /**
     * The constructor replaces this initial list with the caller's list.
     */
    private List<ProjectFolder> data = new ArrayList<>();

    private Context context;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;


    public ProjectFolderListAdapter(final Context context, final List<ProjectFolder> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    @Override
    public FFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's. The view is not attached to
        // the parent because RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ffile, parent, false);
        return new FFileViewHolder(view, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(FFileViewHolder holder, int position) {
        ProjectFolder resFile = data.get(position);
        holder.tvTitle.setText(resFile.file_name);

        // With four folders, only position 3 hides its divider. Visibility is set on every bind
        // because a recycled holder keeps the state from its previous row.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
