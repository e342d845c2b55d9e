/*
 * Message list view for MessageWorksheet items, adding no members of its own.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageWorksheet;

public interface IMessageWorksheetView extends IMessageBaseView<MessageWorksheet> {

}
