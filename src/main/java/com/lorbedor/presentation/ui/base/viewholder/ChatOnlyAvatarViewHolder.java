/*
 * RecyclerView row that shows only a session's circular avatar. The constructor inflates
 * item_only_avatar without attaching it to the parent, binds mRivAvatar and subscribes once to
 * avatar clicks. Each click reports the row's layout position at click time, so the index stays
 * right after the holder is rebound. bind only loads the image, with default_avatar as the
 * placeholder.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    public ImageView mRivAvatar;

    public ChatOnlyAvatarViewHolder(ViewGroup parent, final OnChatOnlyAvatarClickListener onChatOnlyAvatarClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_avatar, parent, false));
        // Has to come before the click subscription, which needs mRivAvatar set.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mRivAvatar)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With a null listener the click is ignored.
                        if (onChatOnlyAvatarClickListener != null)
                            onChatOnlyAvatarClickListener.onSessionClick(getLayoutPosition());
                    }
                });
    }

    public void bind(Session session) {
        ImageLoader.displayCircleImage(mRivAvatar.getContext(), session.avatar, R.drawable.default_avatar, mRivAvatar);
    }

    public interface OnChatOnlyAvatarClickListener {
        void onSessionClick(int position);
    }
}
