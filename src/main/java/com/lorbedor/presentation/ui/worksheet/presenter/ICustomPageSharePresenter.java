/*
 * Declares share setup from a CustomPageShareEntity and an id, sharing by type with a password
 * flag, and switching share status on or off.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICustomPageSharePresenter extends IPresenter {

    void initData(CustomPageShareEntity detail, String id);

    void share(int type, boolean hasPwd);

    void editShareStatus(boolean enable);
}
