/*
 * Position 0 can hold an explanatory label, and the projects follow it, shifted by labelCount. The
 * label appears only when it is switched on and there is at least one project. An empty list
 * therefore shows no rows at all, not a lone label.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat list of projects for the hidden, archived and directory pages. With the label on, a first
 * row explains what the hidden or archived projects are.
 */
public class CommonProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_LABEL = 0;
    private static final int TYPE_PROJECT = 1;

    private final Context mContext;
    private final int mPageType;
    private final String mTitle;
    private List<Project> mProjects;
    private boolean mHasLabel;
    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;

    public CommonProjectAdapter(Context context, List<Project> projects, int pageType, String title) {
        mContext = context;
        // A null list is replaced by an empty one, so size() and isEmpty() can't throw.
        mProjects = projects == null ? new ArrayList<Project>() : projects;
        mPageType = pageType;
        mTitle = title;
    }

    public void setData(List<Project> projects) {
        mProjects = projects == null ? new ArrayList<Project>() : projects;
        notifyDataSetChanged();
    }

    public void setHasLabel(boolean hasLabel) {
        mHasLabel = hasLabel;
        notifyDataSetChanged();
    }

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener listener) {
        mProjectItemClickListener = listener;
    }

    /**
     * Example: with the label on and 3 projects this returns 1, getItemCount gives 4, and position
     * 2 maps to project index 1. With no projects it returns 0 and the count is 0.
     */
    private int labelCount() {
        return mHasLabel && !mProjects.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the label row.
        return position < labelCount() ? TYPE_LABEL : TYPE_PROJECT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_LABEL) {
            return new TextViewHolder(inflater.inflate(R.layout.layout_text_view, parent, false), Gravity.START, null, null);
        }
        // The click listener is read when a holder is created, so set it before the list first
        // lays out.
        return new ProjectViewHolder(inflater.inflate(R.layout.item_project, parent, false), mProjectItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Hidden and archived pages use fixed texts. Any other page type shows the title
            // passed to the constructor.
            if (mPageType == CommonProjectActivity.Type.HIDDEN_PROJECT) {
                textViewHolder.tv.setText(R.string.task_hidden_project_label);
            } else if (mPageType == CommonProjectActivity.Type.FIELD_PROJECT) {
                textViewHolder.tv.setText(R.string.task_archived_project_label);
            } else {
                textViewHolder.tv.setText(mTitle);
            }
            return;
        }
        ((ProjectViewHolder) holder).bindProject(mProjects.get(position - labelCount()), false);
    }

    @Override
    public int getItemCount() {
        return mProjects.size() + labelCount();
    }
}
