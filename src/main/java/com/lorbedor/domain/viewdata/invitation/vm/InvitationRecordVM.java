/*
 * Wraps an InvitationRecord as a view model that can be shown as a list item, always reporting
 * item type 0.
 */
package com.lorbedor.domain.viewdata.invitation.vm;

import com.lorbedor.data.model.net.invitation.InvitationRecord;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class InvitationRecordVM extends ViewModel<InvitationRecord> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
