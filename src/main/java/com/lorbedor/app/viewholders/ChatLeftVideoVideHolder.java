/*
 * Holds the views of a left-side video message row, turns taps on them into ActionListener calls
 * that carry the row's layout position, and gives them to the adapter through IChatVideo. The
 * constructor gives the parent no listeners, then wires three Rx streams: a tap on the whole row,
 * a tap on the picture and a long press on the picture. The container returned to the adapter is
 * the inherited rlMessage view.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftVideoVideHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatVideo {

    public ImageView sdvPic;
    public TextView mTvVideoDuration;

    public ChatLeftVideoVideHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // The parent gets no listeners; taps here are routed by the subscriptions set up in
        // setClickListener.
        super(itemView, null, null);
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is checked on every event, so a holder built with a null listener
                // simply ignores taps.
                if (listener != null) {
                    // getLayoutPosition is read when the tap happens, giving the row's position in
                    // the latest layout rather than its position when the holder was built.
                    listener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgVideoClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    // The picture view itself is passed as the view the long press came from,
                    // together with a fixed false flag.
                    listener.onMsgVideoLongClick(sdvPic, getLayoutPosition(), false);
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
