/*
 * Mention span for a group, keeping the group id beside the shown name.
 */
package com.lorbedor.presentation.util.view.span;

public class GroupColorSpan extends BaseAtSpan {
    public final String mGroupId;

    public GroupColorSpan(String groupId, String groupName) {
        super(groupName);
        this.mGroupId = groupId;
    }
}
