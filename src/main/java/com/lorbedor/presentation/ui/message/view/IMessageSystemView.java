/*
 * Message list view for MessageSystem items, adding no members of its own.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSystem;

public interface IMessageSystemView extends IMessageBaseView<MessageSystem> {
}
