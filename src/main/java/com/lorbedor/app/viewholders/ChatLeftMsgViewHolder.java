package com.lorbedor.app.viewholders;

import android.view.View;
import com.lorbedor.app.views.gifview.MyTextViewEx;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * A received text message, plain or quoting another message.
 */
public class ChatLeftMsgViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatMsg {
    public MyTextViewEx tvMsg;
    public MyTextViewEx tvRefer;


    public ChatLeftMsgViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) listener.onItemClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) listener.onMsgTextClick(getLayoutPosition());
            }
        });
        // The words take a tap themselves (for their links): one on the words is the bubble's, one on a
        // link (the link is selected while it is pressed) is the link's alone.
        RxViewUtil.clicks(tvMsg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null && !tvMsg.hasSelection()) listener.onMsgTextClick(getLayoutPosition());
            }
        });
        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) listener.onMsgTextLongClick(rlMessage, getLayoutPosition(), false);
            }
        });
    }

    @Override
    public MyTextViewEx getTvMsg() {
        return tvMsg;
    }

    @Override
    public MyTextViewEx getTvRefer() {
        return tvRefer;
    }
}
