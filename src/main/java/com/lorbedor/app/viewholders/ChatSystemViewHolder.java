/*
 * Holds the single text view of a system message row and reports any tap on the row to the
 * adapter's ActionListener with the row's position at tap time; a null listener leaves taps
 * unhandled.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatSystemViewHolder extends ChatBaseViewHolder {
    public TextView chat_tv_xiaomi;

    public ChatSystemViewHolder(View view, final ChatActivityAdapter.ActionListener actionListener) {
        super(view, null, null);

        RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }
}
