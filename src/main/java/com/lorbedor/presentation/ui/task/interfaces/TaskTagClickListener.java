/*
 * Callbacks for choosing a tag with a status code and for adding a new tag by name.
 */
package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

public interface TaskTagClickListener {

    void onTagItemClick(TaskTagVM task, int status);

    void onAddNewTagClick(String addTagName);
}
