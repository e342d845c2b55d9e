/*
 * Message list view for MessageExamine items, adding no members of its own.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageExamine;

public interface IMessageExamineView extends IMessageBaseView<MessageExamine> {
}
