/*
 * Carries a folder member list. The final field keeps the exact list reference passed in, so later
 * changes by the sender are visible to every receiver.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.FolderMember;

import java.util.List;

public class CreateFolderMemberUpdateEvent {

    public final List<FolderMember> mMembers;

    public CreateFolderMemberUpdateEvent(List<FolderMember> members) {
        mMembers = members;
    }

}
