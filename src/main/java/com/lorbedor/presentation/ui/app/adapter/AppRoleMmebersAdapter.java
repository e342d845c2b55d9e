/*
 * Shows everything attached to an app role in one scrolling list, in a fixed order: company jobs,
 * project roles, an optional whole-organization row, departments, department trees, then
 * individual members. The section lists are read from the AppRole in refreshDataList.
 * getItemCount, getItemViewType and onBindViewHolder each add up the same section sizes to map a
 * flat position to a section and an index inside it. Each row's more action is passed to
 * OnAppRoleMemberActionListener, which the holders receive when they are created.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleDepartmentsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleJobsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleMmebersViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleProjectRolesViewHolder;
import com.lorbedor.presentation.util.app.MDConstant;

import java.util.ArrayList;

public class AppRoleMmebersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType; their numeric values play no part in row order,
     * which comes only from the position ranges checked there.
     */
    private final static int TYPE_JOB = 3;
    private final static int TYPE_DEPARTMENT = 1;
    private final static int TYPE_DEPARTMENT_INCLUDE_CHILDREN = 5;
    private final static int TYPE_MEMBER = 2;
    private final static int TYPE_DEPARTMENT_ALL = 4;
    private final static int TYPE_PROJECT_ROLE = 6;

    /**
     * Each list below holds the same object as the matching AppRole list, because refreshDataList
     * assigns it rather than copying it, and none is left null, so the size sums need no null
     * checks.
     */
    private ArrayList<CompanyJob> mJobDataList = new ArrayList<>();
    private ArrayList<ProjectRole> mProjectRolesDataList = new ArrayList<>();
    private ArrayList<AppRole.AppRoleMember> mDataList = new ArrayList<>();
    private ArrayList<SelectDepartment> mDepartmentDataList = new ArrayList<>();
    private ArrayList<SelectDepartment> mDepartmentTreeDataList = new ArrayList<>();
    private final AppRole mAppRole;
    private final AppDetailData mAppDetailData;
    private final String mCurUserId;
    private OnAppRoleMemberActionListener mOnAppRoleMemberActionListener;

    /**
     * refreshDataList runs before mAppDetailData and mCurUserId are assigned; this works because
     * it reads only mAppRole and no holder has been bound yet.
     */
    public AppRoleMmebersAdapter(AppRole appRole, AppDetailData appDetailData, String curUserId) {
        this.mAppRole = appRole;
        refreshDataList();
        this.mAppDetailData = appDetailData;
        this.mCurUserId = curUserId;
    }

    /**
     * Re-reads all five lists from mAppRole and redraws every row; call it after the role's lists
     * are replaced. Each cast needs the field to hold an ArrayList or null, or a
     * ClassCastException is thrown. A null field becomes a fresh empty list that AppRole itself
     * does not hold.
     */
    public void refreshDataList() {
        this.mDepartmentDataList = (ArrayList<SelectDepartment>) mAppRole.mDepartments;
        if (this.mDepartmentDataList == null) {
            this.mDepartmentDataList = new ArrayList<>();
        }
        this.mDepartmentTreeDataList = (ArrayList<SelectDepartment>)mAppRole.mDepartmentTrees;
        if (mDepartmentTreeDataList == null) {
            mDepartmentTreeDataList = new ArrayList<>();
        }
        this.mJobDataList = (ArrayList<CompanyJob>) mAppRole.mJobs;
        if (this.mJobDataList == null) {
            this.mJobDataList = new ArrayList<>();
        }
        this.mProjectRolesDataList = (ArrayList<ProjectRole>) mAppRole.mProjectRoles;
        if (this.mProjectRolesDataList == null) {
            this.mProjectRolesDataList = new ArrayList<>();
        }
        this.mDataList = (ArrayList<AppRole.AppRoleMember>) mAppRole.users;
        if (this.mDataList == null) {
            this.mDataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_JOB) {
            return new AppRoleJobsViewHolder(parent, mOnAppRoleMemberActionListener);
        } else if (viewType == TYPE_DEPARTMENT) {
            return new AppRoleDepartmentsViewHolder(parent, mOnAppRoleMemberActionListener, false);
        } else if (viewType == TYPE_DEPARTMENT_ALL) {
            return new AppRoleDepartmentsViewHolder(parent, mOnAppRoleMemberActionListener, true);
        } else if (viewType == TYPE_DEPARTMENT_INCLUDE_CHILDREN) {
            return new AppRoleDepartmentsViewHolder(parent, mOnAppRoleMemberActionListener, true);
        } else if (viewType == TYPE_PROJECT_ROLE) {
            return new AppRoleProjectRolesViewHolder(parent, mOnAppRoleMemberActionListener);
        } else {
            return new AppRoleMmebersViewHolder(parent, mOnAppRoleMemberActionListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int orgHolder = mAppRole.isAllOrgSelected() ? 1 : 0;
        if (holder instanceof AppRoleDepartmentsViewHolder) {
            if (mAppRole.isAllOrgSelected() && position == (mJobDataList.size() + mProjectRolesDataList.size())) {
                // The whole-organization row has no backing element, so a department is built on
                // each bind from the app's project id, with an empty id when mAppDetailData is
                // null.
                SelectDepartment allGroupDepartment = new SelectDepartment();
                allGroupDepartment.departmentId = mAppDetailData != null ? mAppDetailData.projectId : "";
                allGroupDepartment.departmentName = MDConstant.AllGroupDepartmentName;
                ((AppRoleDepartmentsViewHolder) holder).bind(allGroupDepartment, mAppRole, mAppDetailData, mCurUserId);
            } else {
                // Department and department-tree rows share one holder class, so the view type
                // decides which list and which offset apply.
                if (getItemViewType(position) == TYPE_DEPARTMENT) {
                    ((AppRoleDepartmentsViewHolder) holder).bind(mDepartmentDataList.get(position - mJobDataList.size() - mProjectRolesDataList.size() - orgHolder), mAppRole, mAppDetailData, mCurUserId);
                } else if (getItemViewType(position) == TYPE_DEPARTMENT_INCLUDE_CHILDREN) {
                    ((AppRoleDepartmentsViewHolder) holder).bind(mDepartmentTreeDataList.get(position - mJobDataList.size() - mProjectRolesDataList.size() - orgHolder - mDepartmentDataList.size()), mAppRole, mAppDetailData, mCurUserId);
                }
            }
        } else if (holder instanceof AppRoleMmebersViewHolder) {
            ((AppRoleMmebersViewHolder) holder).bind(mDataList.get(position - mJobDataList.size() - mProjectRolesDataList.size() - mDepartmentDataList.size() - mDepartmentTreeDataList.size() - orgHolder), mAppRole, mAppDetailData, mCurUserId, mDataList);
        } else if (holder instanceof AppRoleJobsViewHolder) {
            ((AppRoleJobsViewHolder) holder).bind(mJobDataList.get(position), mAppRole, mAppDetailData, mCurUserId);
        } else if (holder instanceof AppRoleProjectRolesViewHolder) {
            ((AppRoleProjectRolesViewHolder) holder).bind(mProjectRolesDataList.get(position - mJobDataList.size()), mAppRole, mAppDetailData, mCurUserId);
        }
    }

    @Override
    public int getItemCount() {
        // Jobs, project roles, one extra row when the whole organization is selected, departments,
        // department trees and members; with the example above this is 2+1+1+3+1+4 = 12.
        return mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mDepartmentDataList.size() + mDepartmentTreeDataList.size() + mDataList.size() + mProjectRolesDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mJobDataList.size()) {
            return TYPE_JOB;
        } else if (position < (mJobDataList.size() + mProjectRolesDataList.size())) {
            return TYPE_PROJECT_ROLE;
        } else if (position < (mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mProjectRolesDataList.size())) {
            return TYPE_DEPARTMENT_ALL;
        } else if (position < (mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mDepartmentDataList.size() + mProjectRolesDataList.size())) {
            return TYPE_DEPARTMENT;
        } else if (position < (mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mDepartmentDataList.size() + mDepartmentTreeDataList.size() + mProjectRolesDataList.size())) {
            return TYPE_DEPARTMENT_INCLUDE_CHILDREN;
        } else {
            return TYPE_MEMBER;
        }
    }

    public void setOnAppRoleMemberActionListener(OnAppRoleMemberActionListener mOnAppRoleMemberActionListener) {
        this.mOnAppRoleMemberActionListener = mOnAppRoleMemberActionListener;
    }

    /**
     * Each callback receives the bound item and the clicked view; includeChild carries the flag
     * the department holder was created with.
     */
    public interface OnAppRoleMemberActionListener {
        void onMoreClick(AppRole.AppRoleMember member, View v);
        void onDepartmentMoreClick(SelectDepartment dpartment, View v, boolean includeChild);
        void onJobMoreClick(CompanyJob job, View v);
        void onPojectRoleMoreClick(ProjectRole projectRole, View v);
    }
}
