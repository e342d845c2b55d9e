/*
 * Declares a presenter with one initData call, taking an order-contact flag and linked folder id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectWorkingMemberActivityPresenter extends IPresenter {

    void initData(boolean appendOrderContact,String linkFolderId);


}
