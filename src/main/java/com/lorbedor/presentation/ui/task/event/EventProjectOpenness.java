/*
 * Holds the openness settings chosen for a project: display text, submitted groups, a visibility
 * value and the selected group list.
 */
package com.lorbedor.presentation.ui.task.event;

import java.util.List;

public class EventProjectOpenness {

    public String groupNames;           // 展示的文字
    public String groups;               // 提交的组织有值
    public int visibility;              // 隐私的值
    public List<String> selectedGroup;  // 已经选择好的组织

    /**
     * The argument order differs from the field order, with groups coming first and groupNames
     * third.
     */
    public EventProjectOpenness(String groups, int visibility, String groupNames, List<String> selectedGroup) {
        this.groupNames = groupNames;
        this.groups = groups;
        this.visibility = visibility;
        this.selectedGroup = selectedGroup;
    }
}
