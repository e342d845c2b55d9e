/*
 * Holds the views of a left-side voice message row, routes taps to ActionListener with the row's
 * layout position, and exposes its views to the adapter through IChatVoice. Taps on the whole row
 * go to onItemClick, while taps and long presses on the inherited rlMessage container go to the
 * voice callbacks. The unread marker given to the adapter is the inherited flVoiceUnread view, not
 * one bound in this class.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftVoiceViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatVoice {

    public ImageView ivVoiceIcon;
    public View vVoiceLength;
    public TextView tvVoiceLength;

    public ChatLeftVoiceViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // The parent receives no listeners; tap handling for this row comes from the subscriptions
        // made in setClickListener.
        super(itemView, null, null);
        // NO_GRAVITY clears any gravity set on the message container, leaving children at their
        // default placement.
        rlMessage.setGravity(Gravity.NO_GRAVITY);
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is tolerated: each event checks it and does nothing when it is
                // absent.
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            }
        });
        // The container gets its own click stream, separate from the row's, and it reports
        // onMsgVoiceClick.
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
                    // The container itself is passed as the view the long press came from, with a
                    // fixed false flag.
                    listener.onMsgVoiceLongClick(rlMessage, getLayoutPosition(), false);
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
        return flVoiceUnread;
    }
}
