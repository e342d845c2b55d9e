/*
 * Contract for a user picker whose presenter renders contacts flagged as load-more or not, and
 * drives refresh, loading-more and has-more-pages state through three setters.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface ISelectExternalPortalUserView extends IBaseView {
    void renderUsers(ArrayList<Contact> contacts, boolean isLoadMore);
    void setRefresh(boolean isRefresh);
    void setIsMoreLoading(boolean isMoreLoading);
    void setHasLoadMore(boolean hasLoadMore);
}
