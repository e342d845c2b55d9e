/*
 * Callbacks a presenter uses to refresh a share screen and send content to messages, tasks or
 * posts.
 */
package com.lorbedor.presentation.ui.share.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IShareToLorbedorView extends IBaseView {

    void showEmptyShareContent();

    void updateShareUI();

    void dealShareTextInfo();

    void sendToMessage();

    void sendToTask();

    void sendToPost();
}
