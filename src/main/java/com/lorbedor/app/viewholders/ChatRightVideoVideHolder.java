/*
 * Holds the views of an outgoing video message and forwards row taps, thumbnail taps and thumbnail
 * long presses to the adapter's ActionListener. Unlike the picture holder, it only shifts rl_card
 * with setRlMessageOffset instead of restyling rlMessage. It exposes the thumbnail, container and
 * duration text through ChatActivityAdapter.IChatVideo.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatRightVideoVideHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatVideo {

    public ImageView sdvPic;
    public TextView mTvVideoDuration;

    public ChatRightVideoVideHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // Null superclass listeners leave all tap handling to the subscriptions in
        // setClickListener.
        super(itemView, null, null);
        // This uses rl_card, which the ChatRightViewHolder constructor looks up, so it must come
        // after super.
        setRlMessageOffset();

        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // Positions are read at tap time with getLayoutPosition(), and a null listener turns every
        // tap into a no-op.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    // A thumbnail tap passes only the position, whereas the long press below also
                    // hands over the thumbnail view.
                    listener.onMsgVideoClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgVideoLongClick(sdvPic, getLayoutPosition(), true);
                }
            }
        });
    }

    @Override
    public ImageView getShapedDraweeView() {
        return sdvPic;
    }

    @Override
    public RelativeLayout getRlContainer() {
        return rlMessage;
    }

    @Override
    public TextView getTvDuration() {
        return mTvVideoDuration;
    }

}
