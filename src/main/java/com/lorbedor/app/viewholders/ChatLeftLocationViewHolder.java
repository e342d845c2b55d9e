/*
 * Location-style incoming chat row. It exposes its three bound views through the ICharLocation
 * getters and forwards clicks and long clicks on rlMessage to the ActionListener, each with the
 * row's layout position.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatLeftLocationViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.ICharLocation{
    public ChatLeftLocationViewHolder(final View view, final ChatActivityAdapter.ActionListener listener) {
        // Null base listeners leave the base callbacks with nothing to forward. Unlike the card
        // and picture holders, no subscription is made on the item view itself here.
        super(view, null, null);
        setRlMessageOffset();
        setClickListener(listener);
    }
    private void setClickListener(final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Position is read when the tap arrives, so it matches the row the
                        // recycled holder shows at that moment. A null listener drops the tap.
                        if(listener != null)
                            listener.onMsgLocationClick(getLayoutPosition());
                    }
                });

        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(listener != null)
                            listener.onMsgLocationLongClick(rlMessage, getLayoutPosition(), false);
                    }
                });
    }

    /**
     * The binder sets these during super(). Like the other bound fields they have no initializer,
     * since one would reset them after super() returns.
     */
    ImageView mIvMap;

    TextView mTvTitle;

    TextView mTvTvAddress;

    @Override
    public ImageView getIvMap() {
        return mIvMap;
    }

    @Override
    public TextView getTvTitle() {
        return mTvTitle;
    }

    @Override
    public TextView getTvTvAddress() {
        return mTvTvAddress;
    }
}
