/*
 * Shows schedule messages, creating one MessageScheduleViewHolder per row with the listener type
 * that holder declares. The list, the binding of each item and the avatar clearing on recycle all
 * come from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageScheduleViewHolder;

/**
 * @description: 日程类型的adapter
 */
public class MessageScheduleAdapter extends MessageBaseAdapter<MessageSchedule, MessageBaseViewHolder<MessageSchedule>> {

    private MessageScheduleViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageScheduleViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public MessageBaseViewHolder<MessageSchedule> onCreateViewHolder(@NonNull ViewGroup
                                                                             parent, int viewType) {
        // viewType is ignored because every row uses the same holder, and a listener set after
        // creation does not reach existing holders.
        return new MessageScheduleViewHolder(parent, mActionListener);
    }

}
