/*
 * Message list view for MessagePost items, adding no members of its own.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessagePost;

public interface IMessagePostView extends IMessageBaseView<MessagePost> {
}
