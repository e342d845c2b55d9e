/*
 * Shows up to two sections in one RecyclerView: top projects under a label, then companies under
 * their own label, with a divider between them when both are present. setData caches the two list
 * sizes, and getItemCount, getItemViewType and onBindViewHolder all derive the row layout from
 * those counts. When only one list has items, that section appears alone under its label with no
 * divider. Project and company rows get their click listeners when their holders are created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.CompanyOfProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBlankViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are plain indices; getItemViewType also returns 0 (the top label) as its
     * fallback.
     */
    private static final int TYPE_LABEL_TOP = 0;
    private static final int TYPE_PROJECT = 1;
    private static final int TYPE_DIVIDER = 2;
    private static final int TYPE_COMPANY = 3;
    private static final int TYPE_LABEL_COMPANY = 4;

    private Context context;
    private List<Project> mProjects;
    private List<Company> mCompanies;

    /**
     * Cached by setData and used for every position calculation, so a list that changes size needs
     * another setData call.
     */
    private int projectCount;
    private int companyCount;

    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;
    private CompanyOfProjectViewHolder.OnCompanyItemClickListener mCompanyItemClickListener;

    public void setCompanyItemClickListener(CompanyOfProjectViewHolder.OnCompanyItemClickListener listener) {
        mCompanyItemClickListener = listener;
    }

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener listener) {
        mProjectItemClickListener = listener;
    }

    /**
     * The activity serves as the context for inflating every row layout.
     */
    public ProjectMainAdapter(final Activity activity,
        final ArrayList<Project> projects, ArrayList<Company> companies) {
        this.context = activity;
        setData(projects, companies);
    }

    /**
     * Stores the lists by reference and recomputes the counts, treating a null list as zero. No
     * notify call is made here.
     */
    public void setData(final List<Project> projects, final List<Company> companies) {
        this.mProjects = projects;
        this.mCompanies = companies;
        if (projects != null) {
            projectCount = projects.size();
        } else {
            projectCount = 0;
        }
        if (mCompanies != null) {
            companyCount = companies.size();
        } else {
            companyCount = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LABEL_TOP://projects
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_project_top_label, parent, false);
                return new TextViewHolder(itemView, Gravity.START, null, null);
            case TYPE_PROJECT:
                View item = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
                return new ProjectViewHolder(item, mProjectItemClickListener);
            case TYPE_DIVIDER:
                View blankView = LayoutInflater.from(context).inflate(R.layout.item_project_blank, parent, false);
                return new ProjectBlankViewHolder(blankView);

            case TYPE_COMPANY:
                View company = LayoutInflater.from(context).inflate(R.layout.item_company_of_project, parent, false);
                CompanyOfProjectViewHolder companyViewHolder = new CompanyOfProjectViewHolder(company);
                companyViewHolder.setCompanyItemClickListener(mCompanyItemClickListener);
                return companyViewHolder;
            case TYPE_LABEL_COMPANY:
                View companyLabel = LayoutInflater.from(context).inflate(R.layout.item_project_top_label, parent, false);
                return new TextViewHolder(companyLabel, Gravity.START, null, null);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Company company = null;
        final int type = getItemViewType(position);

        switch (type) {
            case TYPE_LABEL_TOP:
                if (holder instanceof TextViewHolder) {
                    ((TextViewHolder) holder).tv.setText(R.string.task_top_project);
                }
                break;
            case TYPE_DIVIDER:
                break;
            case TYPE_PROJECT:
                if (holder instanceof ProjectViewHolder) {
                    ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
                    //position 0 is the label, so the list index is position - 1
                    if (projectCount > 0) {
                        if (position >= 1 && position < 1 + projectCount) {
                            viewHolder.bindProject(mProjects.get(position - 1), false);
                        }
                    }
                }
                break;
            case TYPE_LABEL_COMPANY:
                if (holder instanceof TextViewHolder) {
                    ((TextViewHolder) holder).tv.setText(R.string.net);
                }
                break;
            case TYPE_COMPANY:
                if (holder instanceof CompanyOfProjectViewHolder) {
                    CompanyOfProjectViewHolder companyViewHolder = (CompanyOfProjectViewHolder) holder;
                    // With both sections present, the company label, divider and p projects plus
                    // the top label take p + 3 rows. Example: p = 2 puts companies from position
                    // 5, and position 6 reads index 1. With no projects only the company label
                    // comes first, so the index is position - 1.
                    if (companyCount > 0 && projectCount > 0) {
                        company = mCompanies.get(position - 3 - projectCount);
                    }
                    if (companyCount > 0 && projectCount == 0) {
                        company = mCompanies.get(position - 1);
                    }
                    // company stays null when companyCount is 0. The holder also receives the
                    // position and both counts.
                    companyViewHolder.bindCompany(company, position, projectCount, companyCount);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both sections add two labels and a divider; one section adds only its label; both empty
        // show nothing.
        if (companyCount > 0 && projectCount > 0) {
            return projectCount + companyCount + 3;
        } else if (projectCount == 0 && companyCount > 0) {
            return companyCount + 1;
        } else if (projectCount > 0 && companyCount == 0) {
            return projectCount + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 projects and 3 companies give the label at 0, projects at 1 and 2, the
        // divider at 3, the company label at 4, and companies at 5 to 7.
        if (companyCount > 0 && projectCount > 0) {
            if (position == 0) {
                return TYPE_LABEL_TOP;
            } else if (position == projectCount + 1) {
                return TYPE_DIVIDER;
            } else if (position == projectCount + 2) {
                return TYPE_LABEL_COMPANY;
            } else if (position > 0 && position <= projectCount) {
                return TYPE_PROJECT;
            } else if (position > projectCount + 2) {
                return TYPE_COMPANY;
            }
        } else if (projectCount == 0 && companyCount > 0) {
            if (position == 0) {
                return TYPE_LABEL_COMPANY;
            } else {
                return TYPE_COMPANY;
            }
        } else if (projectCount > 0 && companyCount == 0) {
            if (position == 0) {
                return TYPE_LABEL_TOP;
            } else {
                return TYPE_PROJECT;
            }
        }
        // Any position outside the computed ranges, and any call with both counts zero, falls back
        // to 0, the top label type.
        return 0;
    }
}
