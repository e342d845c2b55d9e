/*
 * Shows worksheet messages, choosing each row's view type from the item's delete flag, its
 * inboxType and its attachments. It then builds a MessageWorksheetViewHolder for that type. Data
 * and binding come from MessageBaseAdapter.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorksheetViewHolder;

/**
 * @description: 工作表类型的adapter
 */
public class MessageWorksheetAdapter extends MessageBaseAdapter<MessageWorksheet, MessageBaseViewHolder<MessageWorksheet>> {
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_NORMAL_ATTACHMENT = 2;
    public static final int TYPE_DELETE = 4;
    private MessageWorksheetViewHolder.ActionListener mActionListener;

    public void setActionListener(MessageWorksheetViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public MessageBaseViewHolder<MessageWorksheet> onCreateViewHolder(@NonNull ViewGroup parent,
                                                                      int viewType) {
        // The view type goes to the holder, so one holder class serves all four types.
        return new MessageWorksheetViewHolder(parent, mActionListener, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        MessageWorksheet data = mData.get(position);
        // Deleted rows get TYPE_DELETE before inboxType is checked, so their attachments never
        // affect the type.
        if (data.is_delete) {//行已删除
            return TYPE_DELETE;
        }
        int type = TYPE_SYSTEM;
        // The inboxType values 37 to 39 and 41 to 43 are normal rows, and any other value is a
        // system row. For example, inboxType 38 with one attachment gives TYPE_NORMAL_ATTACHMENT,
        // while a null or empty attachment list gives TYPE_NORMAL.
        switch (data.inboxType) {
            case 37:
            case 38:
            case 39:
            case 41:
            case 42:
            case 43:
                type = TYPE_NORMAL;
                if (data.attachments != null && !data.attachments.isEmpty()) {
                    type = TYPE_NORMAL_ATTACHMENT;
                }
                break;
            default:
                type = TYPE_SYSTEM;
                break;
        }
        return type;
    }
}
