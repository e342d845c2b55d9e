/*
 * Card-style incoming chat row. It hands its bound views to ChatActivityAdapter through the
 * IChatCard getters and turns taps into ActionListener calls. Butter Knife sets the views during
 * the super constructor call. The constructor body then gathers the three vote views into one
 * list, applies the message offset, and subscribes to clicks on the item view and to clicks and
 * long clicks on rlMessage. Tap callbacks report getLayoutPosition, while viewHolderPosition
 * reports getAdapterPosition.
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

public class ChatLeftCardViewHolder extends ChatLeftViewHolder implements ChatActivityAdapter.IChatCard{

    public ChatLeftCardViewHolder(View itemView, final ChatActivityAdapter.ActionListener listener) {
        // With both base listeners null, BaseRecyclerViewHolder's onClick does nothing and its
        // onLongClick only returns true. This holder's real callbacks come from the RxViewUtil
        // subscriptions below.
        super(itemView, null, null);
        // mDbtvVote1 to mDbtvVote3 are already set because the binding ran inside super().
        // mDbtvVotes was created by its initializer right after super() returned, so it is empty
        // here, and indexes 0 to 2 end up holding votes 1 to 3.
        mDbtvVotes.add(mDbtvVote1);
        mDbtvVotes.add(mDbtvVote2);
        mDbtvVotes.add(mDbtvVote3);
        setRlMessageOffset();
        setClickListener(itemView, listener);
    }

    private void setClickListener(View itemView, final ChatActivityAdapter.ActionListener listener) {
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener is captured once at construction. A null listener makes
                        // each tap a no-op rather than a crash.
                        if(listener != null)
                            listener.onItemClick(getLayoutPosition());
                    }
                });

        RxViewUtil.clicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(listener != null)
                            listener.onMsgCardClick(getLayoutPosition());
                    }
                });

        RxViewUtil.longClicks(rlMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Like the click handlers, this one checks the listener for null.
                        if(listener != null)
                            listener.onMsgCardLongClick(rlMessage, getLayoutPosition(), false);
                    }
                });
    }

    @Override
    public RelativeLayout getRlCardContainer() {
        return rlMessage;
    }

    /**
     * These fields have no initializers, so they keep the values the binder assigned during
     * super(). An initializer, even = null, would overwrite them once super() returns.
     */
    LinearLayout mLlContent;

    public TextView mTvContent;

    public TextView mTvTitle;

    ImageView mIvType;

    DrawableBoundsTextView mDbtvType;

    ImageView mIvAttachmentFlag;

    TextView mTvUser;

    TextView mTvTime1;

    TextView mTvTime2;

    LinearLayout mLlVote;

    DrawableBoundsTextView mDbtvVote1;

    DrawableBoundsTextView mDbtvVote2;

    DrawableBoundsTextView mDbtvVote3;

    /**
     * Filled in the constructor and returned as this same instance by getDbtvVotes, so callers
     * read and can change this list directly.
     */
    private List<DrawableBoundsTextView> mDbtvVotes = new ArrayList<>();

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

    @Override
    public int viewHolderPosition() {
        // Unlike the tap callbacks, this uses getAdapterPosition, which is
        // RecyclerView.NO_POSITION (-1) when the holder has no adapter position, such as after its
        // item was removed.
        return getAdapterPosition();
    }
}
