/*
 * Flattens a list of top projects and a list of per-company project data into the rows of one
 * RecyclerView. When there are top projects, the first rows are a header: a label, one row per top
 * project, then a divider. Everything below the header comes from mWrapperProjectDataList, which
 * updateWrapperProjectData builds from the company data. Each company gets a header row, and an
 * expanded company also gets its folders, its projects and then either one "more" row or three
 * expanded rows. updateCompanyData and onMoreExpandClick edit that row list in place and send
 * ranged notify calls. Every wrapper index is shifted by getFontSize() to get an adapter position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.interfaces.ProjectMoreExpandClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.model.WrapperProjectData;
import com.lorbedor.presentation.ui.task.viewholder.CompanyInProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.MoreProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.OtherProjectCollectionViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBlankViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProjectMoreExpandClickListener so each "more" row built in onCreateViewHolder reports
 * back to onMoreExpandClick on this adapter.
 */
public class ProjectHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ProjectMoreExpandClickListener {
    /**
     * Header view types are negative, so they can never clash with the wrapper types 1 to 7 that
     * getItemViewType returns for rows below the header.
     */
    private static final int ITEM_TYPE_TOP_PROJECT = -1;
    private static final int ITEM_TYPE_LABEL_TOP = -2;
    private static final int ITEM_TYPE_DIVIDER = -3;

    /**
     * Kept by reference. setCompanyProjectData clears and refills this same list, and
     * updateCompanyData and onMoreExpandClick change flags such as isLoading and isExpandedMore on
     * its elements in place.
     */
    private List<CompanyProjectData> mCompanyProjectDataList;
    /**
     * Flat row list for everything below the header: wrapper index i is adapter position i +
     * getFontSize().
     */
    private List<WrapperProjectData> mWrapperProjectDataList = new ArrayList<>();
    /**
     * Kept by reference and refilled in place by setTopProjectData. Its size alone decides how
     * many header rows there are.
     */
    private List<Project> mTopProjectList;

    private CompanyInProjectClickListener mCompanyInProjectListener;
    private ProjectViewHolder.OnProjectItemClickListener mOnProjectItemClickListener;
    private ProjectFolderViewHolder.OnProjectFolderItemClickListener mOnProjectFolderItemClickListener;
    private OnProjectMoreClickListener mOnProjectMoreClickListener;

    /**
     * Builds the wrapper rows once from the given lists. Both lists must be non-null, because one
     * is iterated and the other's size is read.
     */
    public ProjectHomeAdapter(List<CompanyProjectData> companyProjectDataList, List<Project> topProjectList) {
        mCompanyProjectDataList = companyProjectDataList;
        mTopProjectList = topProjectList;
        updateWrapperProjectData();
    }

    // wrapper types: 1 company, 2 folder, 3 project, 4 more, 5-7 expanded "more" rows
    private void updateWrapperProjectData() {
        // Appends to the row list rather than rebuilding it, so callers clear the list first, as
        // setCompanyProjectData does. Running it twice without clearing would duplicate every row.
        for (final CompanyProjectData companyProjectData : mCompanyProjectDataList) {
            Company company = companyProjectData.mCompany;
            mWrapperProjectDataList.add(new WrapperProjectData<>(
                    1, company, companyProjectData));
            // A loading or collapsed company contributes only its header row. Example: an expanded
            // company with 2 folders, 3 projects and isExpandedMore false gives 1 + 2 + 3 + 1 = 7
            // rows.
            if (!companyProjectData.isLoading && companyProjectData.isExpanded) {
                for (ProjectFolder projectFolder : companyProjectData.mProjectFolderList) {
                    mWrapperProjectDataList.add(new WrapperProjectData<>(
                            2, company, projectFolder));
                }

                for (Project project : companyProjectData.mProjectList) {
                    mWrapperProjectDataList.add(new WrapperProjectData<>(
                            3, company, project));
                }

                // When isExpandedMore is true, the three expanded rows take the place of the
                // single "more" row.
                if (companyProjectData.isExpandedMore) {
                    mWrapperProjectDataList.add(new WrapperProjectData<>(
                            5, company, null));
                    mWrapperProjectDataList.add(new WrapperProjectData<>(
                            6, company, null));
                    mWrapperProjectDataList.add(new WrapperProjectData<>(
                            7, company, null));
                } else {
                    mWrapperProjectDataList.add(new WrapperProjectData<>(
                            4, company, companyProjectData));
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Negative types build the header rows. The literals 1 to 7 match the wrapper types stored
        // by updateWrapperProjectData.
        switch (viewType) {
            case ITEM_TYPE_TOP_PROJECT:
                return new ProjectViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_top_project, parent, false), mOnProjectItemClickListener);
            case ITEM_TYPE_LABEL_TOP:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_project_top_label, parent, false);
                return new TextViewHolder(itemView, Gravity.START, null, null);
            case ITEM_TYPE_DIVIDER:
                return new ProjectBlankViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_project_blank, parent, false));
            case 1:
                CompanyInProjectViewHolder companyInProjectViewHolder = new CompanyInProjectViewHolder(parent);
                companyInProjectViewHolder.setCompanyInProjectListener(mCompanyInProjectListener);
                return companyInProjectViewHolder;
            case 2:
                ProjectFolderViewHolder projectFolderViewHolder = new ProjectFolderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_project_folder, parent, false));
                projectFolderViewHolder.setProjectFolderItemClickListener(mOnProjectFolderItemClickListener);
                return projectFolderViewHolder;
            case 3:
                return new ProjectViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_project, parent, false), mOnProjectItemClickListener);
            case 4:
                MoreProjectViewHolder moreProjectViewHolder = new MoreProjectViewHolder(parent);
                // The "more" row reports to this adapter rather than to an outside listener, so
                // onMoreExpandClick can swap that row in place.
                moreProjectViewHolder.setMoreClickListener(this);
                return moreProjectViewHolder;
            case 5:
            case 6:
            case 7:
                OtherProjectCollectionViewHolder holder = new OtherProjectCollectionViewHolder(parent);
                holder.setOnProjectMoreClickListener(mOnProjectMoreClickListener);
                return holder;
        }
        // An unknown view type yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WrapperProjectData wrapperProjectData = null;
        // Rows before projectSize are header rows with no wrapper, so wrapperProjectData stays
        // null for them. Example: 3 top projects give projectSize 5, and position 7 reads wrapper
        // index 2.
        final int projectSize = getFontSize();

        if (position >= projectSize) {
            wrapperProjectData = mWrapperProjectDataList.get(position - projectSize);
        }


        final int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_TOP_PROJECT:
                //position 0 is the label, so the list index is position - 1
                ((ProjectViewHolder) holder).bindProject(mTopProjectList.get(position - 1), false);
                break;
            case ITEM_TYPE_LABEL_TOP:
                if (holder instanceof TextViewHolder) {
                    ((TextViewHolder) holder).tv.setText(R.string.task_top_project);
                }
                break;
            case ITEM_TYPE_DIVIDER:
                break;
            case 1:
                CompanyInProjectViewHolder companyInProjectViewHolder = (CompanyInProjectViewHolder) holder;
                if (wrapperProjectData != null) {
                    companyInProjectViewHolder.bind(wrapperProjectData.getCompanyProjectData());
                }
                break;
            case 2:
                ProjectFolderViewHolder projectFolderViewHolder = (ProjectFolderViewHolder) holder;
                if (wrapperProjectData != null) {
                    projectFolderViewHolder.bindProjectFolder(wrapperProjectData.mCompany.companyId,
                            wrapperProjectData.getProjectFolder(), true);
                }
                break;
            case 3:
                ProjectViewHolder projectViewHolder = (ProjectViewHolder) holder;
                if (wrapperProjectData != null) {
                    projectViewHolder.bindProject(wrapperProjectData.getProject(), true);
                }
                break;
            case 4:
                MoreProjectViewHolder moreViewHolder = (MoreProjectViewHolder) holder;
                if (wrapperProjectData != null) {
                    moreViewHolder.bind(wrapperProjectData.getCompanyProjectData());
                }
                break;
            case 5:
            case 6:
            case 7:
                OtherProjectCollectionViewHolder holder1 = (OtherProjectCollectionViewHolder) holder;
                if (wrapperProjectData != null) {
                    // The type itself (5, 6 or 7) is passed on, so one holder class can draw each
                    // of the three expanded rows.
                    holder1.bind(wrapperProjectData.mCompany, type);
                }
                break;

        }
    }


    @Override
    public int getItemViewType(int position) {
        //such as top project and divider
        if (position < getFontSize()) {
            // With N top projects the header spans N + 2 rows: the label at 0, the projects at 1
            // to N, and the divider at N + 1.
            if (position == 0) {
                return ITEM_TYPE_LABEL_TOP;
            } else if (position == getFontSize() - 1) {
                return ITEM_TYPE_DIVIDER;
            } else {
                return ITEM_TYPE_TOP_PROJECT;
            }
        } else {
            // Below the header, the stored wrapper type is used directly as the view type.
            return mWrapperProjectDataList.get(position - getFontSize()).mWrapperType;
        }
    }

    @Override
    public int getItemCount() {
        return mWrapperProjectDataList.size() + getFontSize();
    }

    /**
     * Refills the list object passed to the constructor and rebuilds every wrapper row. No notify
     * call is made here.
     */
    public void setCompanyProjectData(List<CompanyProjectData> companyProjectData) {
        //clear all data
        mCompanyProjectDataList.clear();
        mWrapperProjectDataList.clear();
        mCompanyProjectDataList.addAll(companyProjectData);
        updateWrapperProjectData();
    }

    /**
     * A different top-list size changes getFontSize and so shifts the position of every wrapper
     * row. Nothing is notified here.
     */
    public void setTopProjectData(List<Project> topProjectData) {
        mTopProjectList.clear();
        mTopProjectList.addAll(topProjectData);
    }

    public void updateCompanyData(CompanyProjectData companyProjectData) {
        Company company = companyProjectData.mCompany;
        WrapperProjectData wrapperProjectData = new WrapperProjectData<>(
                1, company, companyProjectData);

        // A match is found only when a stored wrapper equals this newly built type-1 wrapper under
        // WrapperProjectData's equality. With no match the method returns without changing
        // anything.
        int companyIndex = mWrapperProjectDataList.indexOf(wrapperProjectData);
        //-1 means can't find
        if (companyIndex == -1) {
            return;
        }

        // Expanding assumes the company has no child rows yet. Rows go in from companyIndex + 1
        // onward: folders, then projects, then a single type-4 row.
        if (companyProjectData.isExpanded) {
            // Clearing isLoading matches the flags to the rows inserted below, which is what
            // updateWrapperProjectData would build for an expanded company.
            companyProjectData.isLoading = false;
            int folderOrAddCount = companyProjectData.mProjectFolderList.size();
            for (int i = 0; i < folderOrAddCount; i++) {
                ProjectFolder projectFolder = companyProjectData.mProjectFolderList.get(i);
                mWrapperProjectDataList.add(companyIndex + 1 + i, new WrapperProjectData<>(
                        2, company, projectFolder));
            }


            int fragProjectCount = companyProjectData.mProjectList.size();
            for (int i = 0; i < fragProjectCount; i++) {
                Project project = companyProjectData.mProjectList.get(i);
                mWrapperProjectDataList.add(companyIndex + 1 + i + folderOrAddCount,
                        new WrapperProjectData<>(
                        3, company, project));
            }


            mWrapperProjectDataList.add(companyIndex + 1 + folderOrAddCount + fragProjectCount,
                    new WrapperProjectData<>(4, company, companyProjectData));

            // Wrapper indices are shifted into adapter positions. Example: with header size 5, a
            // company at index 0 with 2 folders and 3 projects refreshes position 5 and inserts 6
            // rows at positions 6 to 11.
            notifyItemChanged(companyIndex + getFontSize());
            notifyItemRangeInserted(companyIndex + 1 + getFontSize(), folderOrAddCount + fragProjectCount + 1);
        } else {
            int folderOrAddCount = companyProjectData.mProjectFolderList.size();
            int fragProjectCount = companyProjectData.mProjectList.size();
            //after the projects comes either the single "more" row or the three expanded rows
            int count = folderOrAddCount + fragProjectCount + (companyProjectData.isExpandedMore ? 3 : 1);
            // The counts come from the current lists, so they must still match the rows built at
            // expand time. Removal runs from the last child back, so each index still points at
            // this company's child. Example: 2 folders, 3 projects and isExpandedMore true give
            // count 8, which removes indices companyIndex + 8 down to companyIndex + 1.
            for (int i = count - 1; i >= 0; i--) {
                mWrapperProjectDataList.remove(i + companyIndex + 1);
            }
            // Reset so that the rows built when this company is expanded again match its flags.
            companyProjectData.isExpandedMore = false;
            notifyItemChanged(companyIndex + getFontSize());
            notifyItemRangeRemoved(companyIndex + 1 + getFontSize(), count);
        }
    }

    @Override
    public void onMoreExpandClick(CompanyProjectData companyProjectData) {
        Company company = companyProjectData.getCompany();
        // The flag is set before the lookup, so it stays true even when no "more" row is found.
        companyProjectData.isExpandedMore = true;
        WrapperProjectData wrapperProjectData = new WrapperProjectData<>(
                4, company, null);
        // The probe carries null data, so finding the stored type-4 row depends on
        // WrapperProjectData's equality for that pair.
        int expandMoreIndex = mWrapperProjectDataList.indexOf(wrapperProjectData);
        if (expandMoreIndex == -1) {
            return;
        }

        // Turns one row into three: the "more" row's slot becomes type 5, reported as a change,
        // and types 6 and 7 are inserted after it. Example: header size 5 and the "more" row at
        // index 9 change position 14 and insert positions 15 and 16.
        mWrapperProjectDataList.set(expandMoreIndex, new WrapperProjectData<>(
                5, company, null));
        mWrapperProjectDataList.add(expandMoreIndex + 1, new WrapperProjectData<>(
                6, company, null));
        mWrapperProjectDataList.add(expandMoreIndex + 2, new WrapperProjectData<>(
                7, company, null));
        notifyItemChanged(expandMoreIndex + getFontSize());
        notifyItemRangeInserted(expandMoreIndex + 1 + getFontSize(), 2);
    }

    private int getFontSize() {
        // The header is left out entirely when there are no top projects. Otherwise it is the list
        // size plus the label and divider rows, so 3 projects give 5.
        return mTopProjectList.size() == 0 ? 0 : mTopProjectList.size() + 2;
    }


    /**
     * The listener setters take effect only for holders created afterwards, because
     * onCreateViewHolder hands over the current field value.
     */
    public void setCompanyInProjectListener(CompanyInProjectClickListener listener) {
        mCompanyInProjectListener = listener;
    }

    public void setOnProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener listener) {
        mOnProjectItemClickListener = listener;
    }

    public void setOnProjectFolderItemClickListener(ProjectFolderViewHolder.OnProjectFolderItemClickListener listener) {
        mOnProjectFolderItemClickListener = listener;
    }

    public void setOnProjectMoreClickListener(OnProjectMoreClickListener listener) {
        mOnProjectMoreClickListener = listener;
    }
}
