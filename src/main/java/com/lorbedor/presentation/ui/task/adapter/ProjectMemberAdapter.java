/*
 * Shows a project's members in a RecyclerView and, when the viewer is flagged as charger or admin,
 * also the members waiting for approval. Three methods build the row layout from the two lists in
 * ProjectDetail on every call, so getItemCount, getItemViewType and getItem must agree. With
 * applicants present and either flag set, the rows are an "unapproved" label, the applicants, a
 * "project members" label and then the members. Otherwise the rows are only the members. Click
 * listeners reach a holder only if they are set before that holder is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder;

public class ProjectMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on when holders are created and
     * bound.
     */
    private static final int TYPE_MEMBER = 0;

    private static final int TYPE_MEMBER_APPLY = 1;

    private static final int TYPE_MEMBER_LABEL = 2;

    private static final int TYPE_MEMBER_APPLY_LABEL = 3;

    /**
     * The adapter keeps this reference and asks it for both member lists on every count, type and
     * item lookup, so it holds no snapshot of its own.
     */
    private final ProjectDetail mProjectDetail;

    private ProjectMemberViewHolder.OnProjectMemberItemAction mOnProjectMemberItemAction;

    private TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;

    /**
     * Together with mMeIsAdmin, this flag decides whether the applicant section and both labels
     * appear; both flags are set only in the constructor.
     */
    private boolean mMeIsCharger;

    private boolean mMeIsAdmin;

    public ProjectMemberAdapter(ProjectDetail projectDetail, boolean meIsCharger, boolean meIsAdmin) {
        mProjectDetail = projectDetail;
        mMeIsCharger = meIsCharger;
        mMeIsAdmin = meIsAdmin;
    }

    /**
     * onCreateViewHolder hands the current value to each new holder, so a listener set after
     * holders exist does not reach them.
     */
    public void setOnProjectMemberItemAction(ProjectMemberViewHolder.OnProjectMemberItemAction OnProjectMemberItemAction) {
        mOnProjectMemberItemAction = OnProjectMemberItemAction;
    }

    public void setOnProjectMemberApplyItemAction(TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction onTaskMemberApplyItemAction) {
        mOnTaskMemberApplyItemAction = onTaskMemberApplyItemAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both label types inflate the same text layout; they differ only in the string that
        // onBindViewHolder sets.
        switch (viewType){
            case TYPE_MEMBER:
                return new ProjectMemberViewHolder(parent, mOnProjectMemberItemAction);
            case TYPE_MEMBER_APPLY:
                return new TaskMemberApplyViewHolder(parent, mOnTaskMemberApplyItemAction);
            case TYPE_MEMBER_LABEL:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), 3, null, null);
            case TYPE_MEMBER_APPLY_LABEL:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), 3, null, null);
        }
        // An unknown view type yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_MEMBER:
                ((ProjectMemberViewHolder) holder).bind(getItem(position), mMeIsCharger, mMeIsAdmin, mProjectDetail.charge_user.contactId);
                break;
            case TYPE_MEMBER_APPLY:
                ((TaskMemberApplyViewHolder) holder).bind(getItem(position));
                break;
            case TYPE_MEMBER_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.task_project_members);
                break;
            case TYPE_MEMBER_APPLY_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.unapproved);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Worked example: with 5 members and 2 applicants, a viewer with neither flag sees 5 rows,
        // while a charger or admin sees 5 + 2 + 2 = 9, the extra two being the labels.
        if (!mMeIsCharger && !mMeIsAdmin) {
            return mProjectDetail.getAlreadyInMembers().size();
        } else {
            if (mProjectDetail.getApplyingMembers().size() == 0) {
                return mProjectDetail.getAlreadyInMembers().size();
            }
            return mProjectDetail.getAlreadyInMembers().size() + mProjectDetail.getApplyingMembers().size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!mMeIsCharger && !mMeIsAdmin) {
            return TYPE_MEMBER;
        }
        // With 2 applicants: row 0 is the apply label, rows 1 to 2 are applicants, row 3 is the
        // member label, and rows 4 and later are members.
        int size = mProjectDetail.getApplyingMembers().size();
        if (size == 0) {
            return TYPE_MEMBER;
        }
        if (position == 0) {
            return TYPE_MEMBER_APPLY_LABEL;
        } else if (position > 0 && position < size + 1) {
            return TYPE_MEMBER_APPLY;
        } else if (position == size + 1) {
            return TYPE_MEMBER_LABEL;
        } else {
            return TYPE_MEMBER;
        }
    }

    /**
     * Maps a row position to a list entry using the same layout rules as getItemViewType.
     */
    public ProjectMember getItem(int position) {
        if (!mMeIsCharger && !mMeIsAdmin) {
            return mProjectDetail.getAlreadyInMembers().get(position);
        } else {
            int size = mProjectDetail.getApplyingMembers().size();
            if (size <= 0) {
                return mProjectDetail.getAlreadyInMembers().get(position);
            } else {
                if (position > 0 && position < size + 1) {
                    // Subtracts 1 because the apply label takes row 0, so row 1 is applicant index
                    // 0.
                    return mProjectDetail.getApplyingMembers().get(position - 1);
                }
                if (position >= size + 1) {
                    // Subtracts size + 2 to skip both labels and the applicants; with 2
                    // applicants, row 4 becomes member index 0.
                    return mProjectDetail.getAlreadyInMembers().get(position - size - 2);
                }
            }
        }
        // Reached for row 0, the apply label, which has no member.
        return null;
    }

}
