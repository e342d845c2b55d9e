/*
 * Wraps a Task as a list item whose getType always returns 2, as the other plain view models here
 * do.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class TaskVM extends ViewModel<Task> implements IListItem {
    @Override
    public int getType() {
        return 2;
    }
}
