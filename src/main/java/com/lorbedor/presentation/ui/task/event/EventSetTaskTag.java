/*
 * Carries a task id and a list of tag view models, and hands the tags' data back in sorted order
 * to a receiver that first matches the task id with check.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventSetTaskTag {

    private List<TaskTagVM> mTagVMList;
    private String mTaskId;

    public EventSetTaskTag(String taskId, List<TaskTagVM> tagVMList) {
        mTaskId = taskId;
        mTagVMList = tagVMList;
    }

    public List<TaskTag> getTagList() {
        List<TaskTag> list = new ArrayList<>();
        // Sorts the list given to the constructor in place, so the caller's list is reordered by
        // TaskTagVM's natural order; a null list throws here.
        Collections.sort(mTagVMList);
        for (TaskTagVM vm : mTagVMList) {
            list.add(vm.getData());
        }
        return list;
    }

    public boolean check(String taskId) {
        // TextUtils.equals treats two nulls as equal, so a null id matches an event built with a
        // null id.
        return TextUtils.equals(taskId, mTaskId);
    }
}
