/*
 * Inflates one row of the mention picker for a group member and binds its name and round avatar. A
 * tap reports only the row's position to the listener, so the listener must look up the member in
 * its own list.
 */
package com.lorbedor.presentation.ui.chat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

/**
 * A group member that can be mentioned: avatar and name; a tap picks the member.
 */
public class ChatMemberAtViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvAvatar;
    TextView mTvName;

    /**
     * The listener may be null, in which case a tap does nothing. getLayoutPosition() is read at
     * tap time, so it gives the row's current place even after the holder has been reused for
     * another member.
     */
    public ChatMemberAtViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_member_at, parent, false));
        mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, getLayoutPosition());
                }
            }
        });
    }

    /**
     * The name and avatar come from the GroupMember wrapped by the view model. The default avatar
     * drawable is passed to the loader together with the member's avatar address.
     */
    public void bind(GroupMemberVM member) {
        GroupMember data = member.getData();
        mTvName.setText(data.fullName);
        ImageLoader.displayCircleImage(itemView.getContext(), data.avatar, R.drawable.default_avatar, mIvAvatar);
    }
}
