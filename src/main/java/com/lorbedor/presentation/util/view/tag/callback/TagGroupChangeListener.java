/*
 * Receives a TaskTagVM when a tag is added or removed.
 */
package com.lorbedor.presentation.util.view.tag.callback;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

public interface TagGroupChangeListener {
    void onTagAdded(TaskTagVM taskTag);

    void onTagRemove(TaskTagVM taskTag);
}
