package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Its single callback renders the TaskMember list of chargers to filter by.
 */
public interface IProjectFilterChargerView extends IBaseView {

    void renderTaskCharges(List<TaskMember> taskCharges);
}
