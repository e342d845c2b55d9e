package com.lorbedor.presentation.ui.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

/**
 * The card at the start of a group chat's history telling that the group was created; a group with
 * a post feed says so. A tap opens the group.
 */
public class ChatGroupCreateViewHolder extends RecyclerView.ViewHolder {

    public ChatGroupCreateViewHolder(ViewGroup parent, final ChatActivityAdapter.ActionListener listener, boolean isPost) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_group_create, parent, false));
        ((TextView) itemView.findViewById(R.id.tv_group_create)).setText(isPost
                ? R.string.chat_group_created_with_post : R.string.chat_group_created);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGroupCreateCardClick();
                }
            }
        });
    }
}
