/*
 * Shows post messages with MessagePostViewHolder rows, using the listener type that holder
 * declares. Data, binding and avatar clearing come from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessagePostViewHolder;

public class MessagePostAdapter extends MessageBaseAdapter<MessagePost, MessageBaseViewHolder<MessagePost>> {
    private MessagePostViewHolder.ActionListener mActionListener;

    public void setActionListener(MessagePostViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public MessageBaseViewHolder<MessagePost> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is passed when a holder is created, so a later setActionListener call does
        // not reach holders that already exist.
        return new MessagePostViewHolder(parent, mActionListener);
    }
}
