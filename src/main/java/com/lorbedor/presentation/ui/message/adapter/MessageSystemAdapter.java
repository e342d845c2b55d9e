/*
 * Shows general system messages with MessageSystemViewHolder rows on top of MessageBaseAdapter's
 * list, binding and recycling. All rows share one view type.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageSystemViewHolder;

/**
 * @description: 一般系统信息消息
 */
public class MessageSystemAdapter extends MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> {

    private MessageBaseViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public MessageBaseViewHolder<MessageSystem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder takes the listener current at creation, which is null until setActionListener
        // is called, so set it before the list is shown.
        return new MessageSystemViewHolder(parent, mActionListener);
    }
}
