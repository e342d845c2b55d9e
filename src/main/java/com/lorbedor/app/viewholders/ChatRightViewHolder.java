/*
 * Base for outgoing chat rows: it adds a card wrapper, message container, error icon and sending
 * progress bar to ChatBaseViewHolder, caps the container's width in its constructor, and offers a
 * helper that offsets the card from the right edge.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

public class ChatRightViewHolder extends ChatBaseViewHolder {
    public CardView rl_card;
    public LimitedRelativeLayout rlMessage;
    public ImageView ivError;
    public ProgressBar pbSending;

    public ChatRightViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        // rl_card is not among the fields the binder sets, so it is looked up directly here.
        rl_card = (CardView) itemView.findViewById(R.id.rl_card);
        // rlMessage must already be bound when the superclass constructor returns; the width cap
        // is 250 passed through DisplayUtil.dp2Px.
        rlMessage.setMaxWidth(DisplayUtil.dp2Px(250));
    }

    public void setRlMessageOffset() {
        // The cast assumes rl_card's parent is a RelativeLayout; otherwise it throws
        // ClassCastException, and unlike setRlBackground nothing here catches it.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_card.getLayoutParams();
        lp.rightMargin = DisplayUtil.dp2Px(10);
        rl_card.setLayoutParams(lp);
    }
}
