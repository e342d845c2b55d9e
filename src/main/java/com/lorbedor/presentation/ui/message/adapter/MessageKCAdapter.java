/*
 * Shows MessageSystem items in rows built by MessageKCViewHolder. Every row shares one view type,
 * and list handling and binding come from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageKCViewHolder;

public class MessageKCAdapter extends MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> {

    private MessageBaseViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public MessageBaseViewHolder<MessageSystem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder receives the listener held at creation time, or null if setActionListener
        // was never called.
        return new MessageKCViewHolder(parent, mActionListener);
    }
}
