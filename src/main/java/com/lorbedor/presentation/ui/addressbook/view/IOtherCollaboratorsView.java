/*
 * Contract for a contact list that renders data with a refresh flag and reports load-more errors
 * separately.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IOtherCollaboratorsView extends IBaseView {
    void renderData(List<Contact> data, boolean isRefresh);
    void showLoadMoreError();
}
