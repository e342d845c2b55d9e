/*
 * Message list view for MessageWorkflow items that also receives a pending count result.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageWorkflow;

public interface IMessageWorkflowView extends IMessageBaseView<MessageWorkflow> {
    void loadPendingCountResult(boolean hasExtraArg, int pendingCount);
}
