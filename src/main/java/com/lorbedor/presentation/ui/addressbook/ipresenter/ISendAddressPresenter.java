/*
 * Presenter contract for uploading a location string together with a label name.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISendAddressPresenter extends IPresenter {
    /**
     * 上传地址
     */
    void uploadAddress(String location, String lableName);
}
