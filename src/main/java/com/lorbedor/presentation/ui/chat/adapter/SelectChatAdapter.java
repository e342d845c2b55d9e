/*
 * Shows the avatars of the sessions already chosen in a chat picker, with one holder for each
 * Session in the given list.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.viewholder.ChatOnlyAvatarViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class SelectChatAdapter extends RecyclerView.Adapter<ChatOnlyAvatarViewHolder> {

    /**
     * The caller's list is held by reference. After changing it, the caller has to call a notify
     * method so that the row count and bindings follow the change.
     */
    private final List<Session> mSelectedSessionList;
    private ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener mOnChatOnlyAvatarClickListener;

    public SelectChatAdapter(List<Session> selectedSessionList) {
        this.mSelectedSessionList = selectedSessionList;
    }

    @NonNull
    @Override
    public ChatOnlyAvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatOnlyAvatarViewHolder(parent, mOnChatOnlyAvatarClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedSessionList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSelectedSessionList.size();
    }

    /**
     * Holders receive the listener only when they are created, so it should be set before the
     * first layout.
     */
    public void setOnChatOnlyAvatarClickListener(ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener onChatOnlyAvatarClickListener) {
        this.mOnChatOnlyAvatarClickListener = onChatOnlyAvatarClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull ChatOnlyAvatarViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the avatar load on mRivAvatar before the holder is bound to another session.
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mRivAvatar);
    }
}
