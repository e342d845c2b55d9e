/*
 * Message list view for MessageTask items, adding no members of its own.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageTask;

public interface IMessageTaskView extends IMessageBaseView<MessageTask> {
}
