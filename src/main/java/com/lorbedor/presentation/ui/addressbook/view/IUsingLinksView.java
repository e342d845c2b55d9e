/*
 * Load-more view that deletes an invitation by id and can show a confirm dialog for an id with its
 * InvitationEntityVM.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IUsingLinksView extends IBaseLoadMoreView {
    void delete(int invitationId);
    void showConfirmDialog(final int id, InvitationEntityVM iventity);
}
