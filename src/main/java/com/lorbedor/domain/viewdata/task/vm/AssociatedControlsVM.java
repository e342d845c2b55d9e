/*
 * Wraps a RelevanceControl as a list item whose getType value is chosen from the control's type
 * code, so a list can show tasks, projects, schedules, nodes and forms differently.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * 任务关联附件
 */

public class AssociatedControlsVM extends ViewModel<RelevanceControl> implements IListItem{
    public static final int TYPE_TASK = 10;
    public static final int TYPE_PROJECT = 11;
    public static final int TYPE_SCHEDULE = 12;
    public static final int TYPE_NODE = 13;
    public static final int TYPE_FORM = 14;
    @Override
    public int getType() {
        // 将关联类型(1~5)映射为列表项类型
        switch (getData().type) {
            case 1:
                return TYPE_TASK;

            case 2:
                return TYPE_PROJECT;

            case 3:
                return TYPE_SCHEDULE;

            case 4:
                return TYPE_NODE;

            case 5:
                return TYPE_FORM;
            default:
                // Any other code, such as 0 or 6, falls back to 2, the value the other list view
                // models in this package return.
                return 2;

        }
    }
}
