/*
 * Message list view for MessageSchedule items, adding no members of its own.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSchedule;

public interface IMessageScheduleView extends IMessageBaseView<MessageSchedule> {
}
