/*
 * Holds the views of an outgoing voice message and routes row taps, taps on the message container
 * and long presses on it to the adapter's ActionListener. Unlike the picture and video rows, the
 * listeners sit on rlMessage rather than on an inner image, so the whole bubble reacts. The
 * getters satisfy ChatActivityAdapter.IChatVoice. getVVoiceUnRead always returns null because this
 * row binds no unread view, so callers of that getter have to handle null.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatRightVoiceViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatVoice {

    public ImageView ivVoiceIcon;
    public View vVoiceLength;
    public TextView tvVoiceLength;

    public ChatRightVoiceViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // With null superclass listeners, the subscriptions in setClickListener are the only tap
        // handling.
        super(itemView, null, null);
        // NO_GRAVITY removes any alignment set on the bubble.
        rlMessage.setGravity(Gravity.NO_GRAVITY);

        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // Each callback reads getLayoutPosition() at tap time, and a null listener makes the tap
        // do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgVoiceClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    // The container view is passed along with the position, since the long press
                    // is attached to rlMessage itself.
                    listener.onMsgVoiceLongClick(rlMessage, getLayoutPosition(), true);
                }
            }
        });
    }

    @Override
    public ImageView getIvVoiceIcon() {
        return ivVoiceIcon;
    }

    @Override
    public View getVVoiceLength() {
        return vVoiceLength;
    }

    @Override
    public TextView getTvVoiceLength() {
        return tvVoiceLength;
    }

    @Override
    public View getVVoiceUnRead() {
        return null;
    }
}
