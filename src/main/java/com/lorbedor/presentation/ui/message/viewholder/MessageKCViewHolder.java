/*
 * Binds MessageSystem items with one fixed avatar and title whatever the item holds, so only the
 * star, time and content vary between rows.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.message.MessageSystem;

public class MessageKCViewHolder extends MessageBaseViewHolder<MessageSystem> {

    public MessageKCViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
    }

    @Override
    public void bind(MessageSystem messageSystem) {
        super.bind(messageSystem);

        displayAvatar(R.drawable.ic_message_knowledge_message);

        mTvTitle.setText(R.string.knowledge_center_message);

        // The message goes through MDStringFormatter into the content view, whose links the base
        // holder made clickable.
        mTvContent.setText(new MDStringFormatter(messageSystem.message)
                .addEvent(true, mContext).format());
    }
}
