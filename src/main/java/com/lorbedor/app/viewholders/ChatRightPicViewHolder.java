/*
 * Holds the views of an outgoing picture message in the chat list and forwards taps on it to the
 * adapter's ActionListener. The constructor builds the shared outgoing-row layout, restyles the
 * message container, then subscribes three click streams: a tap on the whole row, a tap on the
 * picture and a long press on the picture. The getters satisfy ChatActivityAdapter.IChatPic, so
 * the adapter can reach the picture, progress frame, progress text and container through that
 * interface alone.
 */
package com.lorbedor.app.viewholders;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class ChatRightPicViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatPic {

    public ImageView sdvPic;
    public FrameLayout mLayoutPicProgress;
    public TextView mTvPicProgress;

    public ChatRightPicViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // Both superclass click listeners are null, so every tap this holder handles goes through
        // the RxViewUtil subscriptions below.
        super(itemView, null, null);
        // setRlBackground reads rlMessage, so it can only run after the superclass constructor has
        // set that field.
        setRlBackground();

        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // Each callback reads getLayoutPosition() when the tap happens, so the position follows
        // the row's current place in the list rather than where it was first bound; a null
        // listener makes the tap do nothing.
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
                    listener.onMsgPicClick(getLayoutPosition(), sdvPic);
                }
            }
        });
        RxViewUtil.longClicks(sdvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    // The picture view itself is handed to the listener together with the
                    // position, while the plain picture tap above sends the view as the second
                    // argument instead.
                    listener.onMsgPicLongClick(sdvPic, getLayoutPosition(), true);
                }
            }
        });
    }

    @Override
    public ImageView getShapedDraweeView() {
        return sdvPic;
    }

    @Override
    public FrameLayout getProgressLayout() {
        return mLayoutPicProgress;
    }

    @Override
    public TextView getProgressTextView() {
        return mTvPicProgress;
    }

    @Override
    public void setRlBackground() {
        // The whole restyling sits in a catch-all, so a container whose layout params are not
        // RelativeLayout.LayoutParams, or any other failure here, is printed and skipped instead
        // of aborting construction of the holder.
        try {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlMessage.getLayoutParams();
            // The value 10 goes through DisplayUtil.dp2Px, and the params are set back with
            // setLayoutParams so the new margin is applied to the view.
            lp.rightMargin = DisplayUtil.dp2Px(10);
            rlMessage.setLayoutParams(lp);

            // NO_GRAVITY clears any alignment set on the bubble container.
            rlMessage.setGravity(Gravity.NO_GRAVITY);
            rlMessage.setRound(5);
            rlMessage.setBackgroundResource(R.drawable.shape_gray_light_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RelativeLayout getgetRlContainer() {
        return rlMessage;
    }
}
