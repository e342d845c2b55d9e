/*
 * Wraps a ProjectDetail as a list item whose getType always returns 2, shared with the other plain
 * view models.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ProjectDetailVM extends ViewModel<ProjectDetail> implements IListItem{
    @Override
    public int getType() {
        return 2;
    }
}
