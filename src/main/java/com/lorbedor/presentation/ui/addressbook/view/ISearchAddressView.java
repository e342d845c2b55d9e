/*
 * Toggles an address search's no-data placeholder, and does not extend IBaseView.
 */
package com.lorbedor.presentation.ui.addressbook.view;

public interface ISearchAddressView {
    void showNodata();
    void hideNodata();
}
