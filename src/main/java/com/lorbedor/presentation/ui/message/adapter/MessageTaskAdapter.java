/*
 * Shows task messages with one MessageTaskViewHolder per row, using the listener type that holder
 * declares. List storage, binding and recycling are inherited from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageTaskViewHolder;

/**
 * @description: 任务类型的adapter
 */
public class MessageTaskAdapter extends MessageBaseAdapter<MessageTask, MessageBaseViewHolder<MessageTask>> {
    private MessageTaskViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageTaskViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public MessageBaseViewHolder<MessageTask> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is handed over only here at creation, so holders made before
        // setActionListener was called keep the earlier value.
        return new MessageTaskViewHolder(parent, mActionListener);
    }
}
