/*
 * Forwards taps on a sent file row to the chat adapter's action listener and exposes the file
 * views through the IChatFile getters. The binder, not this constructor, assigns tvType, tvTitle
 * and ivIcon, so they are null before binding; rlMessage comes from the right-row base. Three
 * subscriptions report the holder's adapter position: a tap on the row, a tap on the bubble, and a
 * long press on the bubble.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * A sent file message: type, name and icon of the file.
 */
public class ChatRightFileViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatFile {
    public TextView tvType;
    public TextView tvTitle;
    public ImageView ivIcon;


    public ChatRightFileViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // The base gets no click listeners; every event goes through the Rx subscriptions below.
        super(itemView, null, null);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read when the tap happens, so it follows recycling; a null
                // listener drops the event.
                if (listener != null) listener.onItemClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) listener.onMsgFileClick(getLayoutPosition());
            }
        });
        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The bubble is the anchor view, and true here is where the received-file row
                // passes false.
                if (listener != null) listener.onMsgFileLongClick(rlMessage, getLayoutPosition(), true);
            }
        });
    }

    @Override
    public TextView getTvType() {
        return tvType;
    }

    @Override
    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public ImageView getIvIcon() {
        return ivIcon;
    }

    @Override
    public LimitedRelativeLayout getRlMessage() {
        return rlMessage;
    }
}
