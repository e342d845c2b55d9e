/*
 * Builds the action rows offered when creating a task, each pairing a fixed index with a drawable
 * and a localized title fetched through the resource helper. The list builders call the per-row
 * factories in a fixed order: member, description, then the deadline row when it is wanted.
 * Equality compares only the index, so two rows with the same index but different titles count as
 * equal.
 */
package com.lorbedor.presentation.ui.task.view.util;

import com.lorbedor.R;
import com.lorbedor.data.util.IResUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskCreateHandle {
    public static final int HANDLE_INDEX_MEMBER = 1;
    public static final int HANDLE_INDEX_DESCRIPTION = 2;
    public static final int HANDLE_INDEX_DEADLINE = 3;

    public int index;
    public int imgRes;
    public String title;

    /**
     * Returns a new mutable list of all three rows, in index order 1, 2, 3.
     */
    public static List<TaskCreateHandle> getHandles(IResUtil resUtil) {
        List<TaskCreateHandle> handles = new ArrayList<>();
        handles.add(getMemberHandle(resUtil));
        handles.add(getDescriptionHandle(resUtil));
        handles.add(getDeadlineHandle(resUtil));
        return handles;
    }

    /**
     * Same as getHandles but stops after the description row, giving a two-element list without
     * the deadline.
     */
    public static List<TaskCreateHandle> getHandlesNoDeadline(IResUtil resUtil) {
        List<TaskCreateHandle> handles = new ArrayList<>();
        handles.add(getMemberHandle(resUtil));
        handles.add(getDescriptionHandle(resUtil));
        return handles;
    }

    public static TaskCreateHandle getMemberHandle(IResUtil resUtil){
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_MEMBER;
        handle.imgRes = R.drawable.ic_contacts_group;
        handle.title = resUtil.getString(R.string.task_joiner);
        return handle;
    }

    public static TaskCreateHandle getDescriptionHandle(IResUtil resUtil){
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_DESCRIPTION;
        handle.imgRes = R.drawable.ic_task_task_description;
        handle.title = resUtil.getString(R.string.description);
        return handle;
    }

    public static TaskCreateHandle getDeadlineHandle(IResUtil resUtil){
        TaskCreateHandle handle = new TaskCreateHandle();
        handle.index = HANDLE_INDEX_DEADLINE;
        handle.imgRes = R.drawable.ic_date;
        handle.title = resUtil.getString(R.string.task_set_time);
        return handle;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof TaskCreateHandle)) {
            return false;
        }

        // Only index decides equality and imgRes and title are ignored, so a List.contains check
        // matches any row built by the same factory.
        return this.index == ((TaskCreateHandle)obj).index;
    }
}
