/*
 * Wraps a GetApprovalUser network model as an IListItem row, always reporting view type 0, the
 * same type ContactVM reports.
 */
package com.lorbedor.domain.viewdata.contact.vm;

import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class GetApprovalUserVM extends ViewModel<GetApprovalUser> implements IListItem{
    @Override
    public int getType() {
        return 0;
    }
}
