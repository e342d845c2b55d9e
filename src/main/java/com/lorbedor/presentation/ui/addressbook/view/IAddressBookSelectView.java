/*
 * View contract for a screen that selects address book entries, with a dialog for going over the
 * selectable count.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAddressBookSelectView extends IBaseView {
    void handleConfirmButton(String loadingResult);

    void confirmSelect();

    void setToolBarTitle();

    void showOverSelectableCountDialog();
}
