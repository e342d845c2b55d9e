/*
 * Presenter contract for searching external portal users by keyword, with a flag for appending
 * further results.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectExternalPortalUserPresenter extends IPresenter {
    void getExternalUser(String keywords, boolean loadingMore);
}
