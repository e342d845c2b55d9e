/*
 * Shows examine messages with one MessageExamineViewHolder per row, whatever the view type. Each
 * holder gets the listener set through setActionListener. Data, binding and recycling come from
 * MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageExamineViewHolder;

public class MessageExamineAdapter extends MessageBaseAdapter<MessageExamine, MessageBaseViewHolder<MessageExamine>> {

    private MessageBaseViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageBaseViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public MessageBaseViewHolder<MessageExamine> onCreateViewHolder(@NonNull ViewGroup
                                                                            parent, int viewType) {
        // The listener is read when a holder is created, so set it before rows appear; holders
        // built earlier were given the earlier value.
        return new MessageExamineViewHolder(parent, mActionListener);
    }

}
