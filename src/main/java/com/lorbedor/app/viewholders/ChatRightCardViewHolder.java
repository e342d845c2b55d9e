/*
 * Holds the views of a right-side card message, sends row and container taps to ActionListener,
 * and hands its views to the adapter through IChatCard. The constructor gives the parent no
 * listeners, copies the three vote option views into a list, applies the parent's message offset
 * and then subscribes to clicks. Only mTvContent and mTvTitle are public; the other view fields
 * are package-private, and the binder in this package can still write to them.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ChatRightCardViewHolder extends ChatRightViewHolder implements ChatActivityAdapter.IChatCard {

    public TextView mTvContent;
    public TextView mTvTitle;
    ImageView mIvType;
    DrawableBoundsTextView mDbtvType;
    ImageView mIvAttachmentFlag;
    LinearLayout mLlContent;
    TextView mTvUser;
    TextView mTvTime1;
    TextView mTvTime2;
    LinearLayout mLlVote;
    DrawableBoundsTextView mDbtvVote1;
    DrawableBoundsTextView mDbtvVote2;
    DrawableBoundsTextView mDbtvVote3;

    /**
     * Lists the vote options in the order one, two, three, so index 0 of getDbtvVotes is
     * mDbtvVote1.
     */
    private List<DrawableBoundsTextView> mDbtvVotes = new ArrayList<>();

    public ChatRightCardViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        super(itemView, null, null);
        // The list stores whatever the fields hold at this moment. If they were still null it
        // would hold three nulls, and later changes to the fields do not show up in it.
        mDbtvVotes.add(mDbtvVote1);
        mDbtvVotes.add(mDbtvVote2);
        mDbtvVotes.add(mDbtvVote3);
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each callback checks the listener at event time, so with a null listener taps
                // are dropped.
                if (listener != null) {
                    listener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onMsgCardClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(rlMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    // The container is passed as the view the long press came from, with a fixed
                    // true flag.
                    listener.onMsgCardLongClick(rlMessage, getLayoutPosition(), true);
                }
            }
        });
    }

    @Override
    public RelativeLayout getRlCardContainer() {
        return rlMessage;
    }

    @Override
    public TextView getTvUser() {
        return mTvUser;
    }

    @Override
    public TextView getTvContent() {
        return mTvContent;
    }

    @Override
    public ImageView getIvType() {
        return mIvType;
    }

    @Override
    public ImageView getIvAttachmentFlag() {
        return mIvAttachmentFlag;
    }

    @Override
    public DrawableBoundsTextView getDbtvType() {
        return mDbtvType;
    }

    @Override
    public TextView getTvTitle() {
        return mTvTitle;
    }

    @Override
    public TextView getTvTime1() {
        return mTvTime1;
    }

    @Override
    public TextView getTvTime2() {
        return mTvTime2;
    }

    @Override
    public LinearLayout getLlVote() {
        return mLlVote;
    }

    @Override
    public List<DrawableBoundsTextView> getDbtvVotes() {
        return mDbtvVotes;
    }

    /**
     * Unlike the click callbacks, which read getLayoutPosition, this returns getAdapterPosition.
     * That value is RecyclerView.NO_POSITION (-1) when the holder currently has no adapter
     * position, for example while updates are pending or after removal.
     */
    @Override
    public int viewHolderPosition() {
        return getAdapterPosition();
    }
}
