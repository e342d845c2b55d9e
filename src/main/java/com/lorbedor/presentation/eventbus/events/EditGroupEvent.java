/*
 * Carries a GroupDetail object to subscribers; getGroupDetail returns the same reference passed to
 * the constructor.
 */
package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.net.group.GroupDetail;

public class EditGroupEvent {

    private GroupDetail mGroupDetail;

    public EditGroupEvent(GroupDetail groupDetail) {
        mGroupDetail = groupDetail;
    }

    public GroupDetail getGroupDetail() {
        return mGroupDetail;
    }
}
