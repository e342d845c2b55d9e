/*
 * View contract extending IBaseView for sharing a custom page. It opens a QR view or chat
 * selection with a share URL, restores whether the page is shared and announces a changed
 * CustomPageShareEntity.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICustomPageShareView extends IBaseView {
    void intoQrViewActivity(String shareUrl);

    void jumpToChatSelect(String shareUrl);

    void restoreShareStatus(boolean hasShare);

    void sendShareEntityChangedEvent(CustomPageShareEntity shareEntity);
}
