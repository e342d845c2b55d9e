/*
 * Message list view for MessageSystem items that can also open a share folder for a RootDetail.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.knowledge.RootDetail;

public interface IMessageKCView extends IMessageBaseView<MessageSystem> {
    void gotoShareFolder(RootDetail model);
}
