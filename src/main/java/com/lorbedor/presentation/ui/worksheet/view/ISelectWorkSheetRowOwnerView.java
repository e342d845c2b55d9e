/*
 * Declares the contract for changing a row's owner, on top of IBaseView. It receives worksheet
 * detail, the result of a single owner change, and the result of a change across all rows.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISelectWorkSheetRowOwnerView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void changeOwnerSuccess(Contact contact);

    /**
     * Gets both the previous and the new Contact, so the implementation can replace every
     * occurrence of the old owner.
     */
    void changeAllOwnerSuccess(Contact oldContact, Contact newContact);
}
