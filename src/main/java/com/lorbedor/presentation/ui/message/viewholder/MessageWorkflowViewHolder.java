/*
 * Binds one workflow message into the shared row of MessageBaseViewHolder and keeps only avatar,
 * title and text. The star, image grid, attachment area and bottom bar are hidden once at
 * construction, and this class's bind leaves them hidden.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.message.MessageWorkflow;

/**
 * A workflow message: who sent it and its text. Workflow messages are not starred.
 */
public class MessageWorkflowViewHolder extends MessageBaseViewHolder<MessageWorkflow> {

    public MessageWorkflowViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(parent, actionListener);
        mIvStar.setVisibility(View.GONE);
        mNglImages.setVisibility(View.GONE);
        mLlOtherContainer.setVisibility(View.GONE);
        mLlBottomContainer.setVisibility(View.GONE);
    }

    @Override
    public void bind(MessageWorkflow message) {
        super.bind(message);
        // Without a sender, the row falls back to the generic workflow title and the grey workflow
        // icon.
        if (message.create_user != null) {
            mTvTitle.setText(message.create_user.fullName);
            displayAvatar(message.create_user.avatar);
        } else {
            mTvTitle.setText(R.string.message_workflow);
            displayAvatar(R.drawable.ic_btn_workflow_gray);
        }
        mTvContent.setText(new MDStringFormatter(message.message).addEvent(true, mContext).format());
    }
}
