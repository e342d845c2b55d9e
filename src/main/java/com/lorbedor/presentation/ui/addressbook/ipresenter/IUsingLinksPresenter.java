/*
 * Presenter contract for deleting an invitation entry by list position and for setting the source
 * id it works on.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IUsingLinksPresenter extends IPresenter {
    void delete(int position, InvitationEntityVM viewData);

    void setSourceId(String sourceId);
}
