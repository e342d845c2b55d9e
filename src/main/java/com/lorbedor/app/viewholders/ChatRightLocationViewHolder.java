/*
 * Holds the views of a right-side location message and hands them to the adapter through
 * ICharLocation. Only the inherited rlMessage container is wired: a tap calls onMsgLocationClick
 * and a long press calls onMsgLocationLongClick, both with the row's layout position. Unlike the
 * video, voice and card holders, nothing is subscribed on the row view itself, so this class never
 * sends onItemClick.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatRightLocationViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.ICharLocation {

    ImageView mIvMap;
    TextView mTvTitle;
    TextView mTvTvAddress;

    public ChatRightLocationViewHolder(final View view, final ChatActivityAdapter.ActionListener listener) {
        // The view argument is used only by the parent, and the parent gets no listeners.
        super(view, null, null);
        setRlMessageOffset();
        setClickListener(listener);
    }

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

    private void setClickListener(final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgLocationClick(getLayoutPosition());
                }

            }
        });
        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    // The container is passed as the source of the long press, with a fixed true
                    // flag.
                    listener.onMsgLocationLongClick(rlMessage, getLayoutPosition(), true);
                }
            }
        });
    }
}
