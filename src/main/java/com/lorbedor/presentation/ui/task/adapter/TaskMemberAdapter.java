/*
 * Lists a task's members in a RecyclerView, with a section for pending applicants when the viewer
 * is the charger. Item counts, view types and items are all worked out from mTask's official and
 * unapproved member lists on each call rather than cached. getItemCount, getItemViewType and
 * getItem must therefore follow the same row layout. Member rows bind through their own holders,
 * which receive their action listener when they are created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;

public class TaskMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_MEMBER_APPLY = 1;
    private static final int TYPE_MEMBER_LABEL = 2;
    private static final int TYPE_MEMBER_APPLY_LABEL = 3;

    private final Task mTask;
    private final boolean mIsCharger;
    /**
     * Both listeners are passed to holders when they are created, so set them before the list
     * first lays out; later changes don't reach holders that already exist.
     */
    private TaskMemberViewHolder.OnTaskMemberItemAction mOnTaskMemberItemAction;
    private TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;

    public TaskMemberAdapter(Task task, boolean isCharger) {
        mTask = task;
        mIsCharger = isCharger;
    }

    public void setOnTaskMemberItemAction(TaskMemberViewHolder.OnTaskMemberItemAction onTaskMemberItemAction) {
        mOnTaskMemberItemAction = onTaskMemberItemAction;
    }

    public void setOnTaskMemberApplyItemAction(TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction onTaskMemberApplyItemAction) {
        mOnTaskMemberApplyItemAction = onTaskMemberApplyItemAction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MEMBER:
                return new TaskMemberViewHolder(parent, mOnTaskMemberItemAction);
            case TYPE_MEMBER_APPLY:
                return new TaskMemberApplyViewHolder(parent, mOnTaskMemberApplyItemAction);
            case TYPE_MEMBER_LABEL:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), Gravity.LEFT, null, null);
            case TYPE_MEMBER_APPLY_LABEL:
                return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_view, parent, false), Gravity.LEFT, null, null);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_MEMBER:
                TaskMemberViewHolder taskMemberViewHolder = (TaskMemberViewHolder) holder;
                taskMemberViewHolder.bind(getItem(position), mIsCharger);
                break;
            case TYPE_MEMBER_APPLY:
                TaskMemberApplyViewHolder taskMemberApplyViewHolder = (TaskMemberApplyViewHolder) holder;
                taskMemberApplyViewHolder.bind(getItem(position));
                break;
            case TYPE_MEMBER_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.task_members);
                break;
            case TYPE_MEMBER_APPLY_LABEL:
                ((TextViewHolder) holder).tv.setText(R.string.unapproved);
                break;
        }
    }

    /**
     * Non-chargers, and chargers with no unapproved members, see only official members. Otherwise
     * two label rows are added; for example, 2 applicants and 3 members give 7 rows.
     */
    @Override
    public int getItemCount() {
        if (!mIsCharger) {
            return mTask.getOfficialMembers().size();
        }
        int unApprovedCount = mTask.getUnApprovedMembers().size();
        if (unApprovedCount <= 0) {
            return mTask.getOfficialMembers().size();
        }
        return mTask.getOfficialMembers().size() + unApprovedCount + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (!mIsCharger) {
            return TYPE_MEMBER;
        }
        int unApprovedCount = mTask.getUnApprovedMembers().size();
        if (unApprovedCount <= 0) {
            return TYPE_MEMBER;
        }
        // Charger layout with n applicants: row 0 is the unapproved label, rows 1 to n are the
        // applicants, row n+1 is the members label, and the rest are official members. With n = 2,
        // the official members start at row 4.
        if (position == 0) {
            return TYPE_MEMBER_APPLY_LABEL;
        } else if (position > 0 && position < unApprovedCount + 1) {
            return TYPE_MEMBER_APPLY;
        } else if (position == unApprovedCount + 1) {
            return TYPE_MEMBER_LABEL;
        } else {
            return TYPE_MEMBER;
        }
    }

    /**
     * Maps a row to its member using the same layout as getItemViewType. For n = 2, row 1 gives
     * applicant 0 and row 4 gives official member 0 (4-2-2). Label rows have no member and must
     * not be passed in; row 0 would give a negative index.
     */
    public TaskMember getItem(int position) {
        if (!mIsCharger) {
            return mTask.getOfficialMembers().get(position);
        }
        int unApprovedCount = mTask.getUnApprovedMembers().size();
        if (unApprovedCount <= 0) {
            return mTask.getOfficialMembers().get(position);
        }
        if (position > 0 && position < unApprovedCount + 1) {
            return mTask.getUnApprovedMembers().get(position - 1);
        } else {
            return mTask.getOfficialMembers().get(position - unApprovedCount - 2);
        }
    }
}
