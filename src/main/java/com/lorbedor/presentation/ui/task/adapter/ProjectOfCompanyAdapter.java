/*
 * Lists a company's ProjectFolder entries followed by its Project entries in a RecyclerView,
 * ending with a footer row. setData stores both lists and refreshes the view. getItemViewType
 * derives each row's type from its position: folder rows come first, project rows next, and the
 * footer is last. When both lists are empty, an empty-state row is shown above the footer.
 * Listeners are handed to holders when they are created, so set them first. setMoreExpanded only
 * changes what the footer binds.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TaskMainFooterViewHolder;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.task.viewholder.EmptyProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectOfCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes are public, so code outside the adapter can compare against getItemViewType
     * results.
     */
    public static final int TYPE_EMPTY = -1;
    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_PROJECT = 1;
    public static final int TYPE_PROJECT_DIRECTORY = 2;

    /**
     * Passed to the footer on every bind; it is changed only through setMoreExpanded.
     */
    private boolean isMoreExpanded = false;
    /**
     * Holds the Project entries, which are placed after all ProjectFolder rows.
     */
    private List<Project> mFolders;
    private List<ProjectFolder> mFiles;

    /**
     * Used to inflate the row layouts, except the empty row, whose holder takes the parent
     * instead.
     */
    private Context context;

    private String mCompanyId;

    private ProjectFolderViewHolder.OnProjectFolderItemClickListener mProjectFolderItemClickListener;
    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;
    private View.OnClickListener mFooterItemClickListener;

    /**
     * The folder list comes before the project list here, but setData takes them in the opposite
     * order.
     */
    public ProjectOfCompanyAdapter(Activity context, String companyId, ArrayList<ProjectFolder> files, ArrayList<Project> ProjectList){
        this.context = context;
        this.mCompanyId = companyId;
        setData(ProjectList, files);
    }

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener projectItemClickListener) {
        mProjectItemClickListener = projectItemClickListener;
    }

    public void setProjectFolderItemClickListener(ProjectFolderViewHolder.OnProjectFolderItemClickListener projectFolderItemClickListener) {
        mProjectFolderItemClickListener = projectFolderItemClickListener;
    }

    public void setData(List<Project> folders, List<ProjectFolder> files){
        mFolders = folders;
        mFiles = files;
        notifyDataSet();
    }

    /**
     * Full refresh; every visible row is rebound.
     */
    public void notifyDataSet() {
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(context).inflate(R.layout.layout_task_main_footer, parent, false);
                // The footer holder gets null for its first two listener arguments and only the
                // footer click listener.
                return new TaskMainFooterViewHolder(footerView, null, null, mFooterItemClickListener);
            case TYPE_PROJECT:
                View Viw = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
                return new ProjectViewHolder(Viw, mProjectItemClickListener);
            case TYPE_PROJECT_DIRECTORY:
                View typeVies = LayoutInflater.from(context).inflate(R.layout.item_project_folder, parent, false);
                ProjectFolderViewHolder holder = new ProjectFolderViewHolder(typeVies);
                // The folder holder receives its listener through a setter rather than its
                // constructor.
                holder.setProjectFolderItemClickListener(mProjectFolderItemClickListener);
                return holder;
            case TYPE_EMPTY:
                return new EmptyProjectViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_PROJECT:
                if (holder instanceof ProjectViewHolder) {
                    ProjectViewHolder pro = (ProjectViewHolder) holder;
                    // Project rows follow the folder rows, so the folder count is subtracted; with
                    // 3 folders, row 5 becomes project index 2.
                    int index = position - (mFiles == null ? 0 : mFiles.size());
                    pro.bindProject(mFolders.get(index), false);
                }
                break;
            case TYPE_PROJECT_DIRECTORY:
                if (holder instanceof ProjectFolderViewHolder) {
                    ProjectFolderViewHolder pro = (ProjectFolderViewHolder) holder;
                    // Folder rows start at row 0, so the position indexes mFiles directly.
                    pro.bindProjectFolder(mCompanyId, mFiles != null ? mFiles.get(position) : null, false);
                }
                break;
            case TYPE_FOOTER:
                if (holder instanceof TaskMainFooterViewHolder) {
                    TaskMainFooterViewHolder footer = (TaskMainFooterViewHolder) holder;
                    // The footer renders according to the current expanded flag.
                    footer.bind(isMoreExpanded);
                }
                break;
        }
    }

    public void setMoreExpanded(boolean moreExpanded) {
        isMoreExpanded = moreExpanded;
        // A full refresh is needed so the footer is rebound with the new flag.
        notifyDataSetChanged();
    }

    /**
     * Read only when a footer holder is created, so set it before the list is first laid out.
     */
    public void setFooterItemClickListener(View.OnClickListener footerItemClickListener) {
        mFooterItemClickListener = footerItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Worked example: 3 folders and 4 projects give 7 + 1 = 8 rows; no entries give 2 rows,
        // the empty row and the footer.
        int size = getAllSize();
        if (size == 0) {
            return 2;
        } else {
            return size + 1;
        }//目录+folder+footer
    }

    private int getAllSize() {
        // Total of both list sizes as reported by CollectionUtil.getSize; zero switches the list
        // to its empty-state layout.
        return CollectionUtil.getSize(mFiles) + CollectionUtil.getSize(mFolders);
    }

    @Override
    public int getItemViewType(int position) {
        // The empty row is at 0. Position 1 is then typed as the footer.
        if (getAllSize() == 0) {
            return position == 0 ? TYPE_EMPTY : TYPE_FOOTER;
        }
        // With 3 folders and 4 projects: rows 0 to 2 are folders, rows 3 to 6 are projects and row
        // 7 is the footer.
        if (mFiles != null && mFolders != null) {
            if (position == mFiles.size() + mFolders.size()) {
                return TYPE_FOOTER;
            } else if (position >= 0 && position <= mFiles.size() - 1) {
                return TYPE_PROJECT_DIRECTORY;
            } else if (position >= mFiles.size() && position < mFiles.size() + mFolders.size()) {
                return TYPE_PROJECT;
            } else {
                return TYPE_FOOTER;
            }
        } else if (mFiles != null && mFolders == null) {
            // With only folders, the row just past the last folder is the footer.
            if (position == mFiles.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_PROJECT_DIRECTORY;
            }
        } else if (mFiles == null && mFolders != null) {
            // With only projects, the row just past the last project is the footer.
            if (position == mFolders.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_PROJECT;
            }
        } else if (mFiles == null && mFolders == null) {
            return TYPE_FOOTER;
        }
        // Fallback when no branch above matched.
        return TYPE_FOOTER;
    }

}
