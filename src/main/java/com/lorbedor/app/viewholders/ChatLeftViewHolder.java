package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

/**
 * Shared base for received-message rows: the sender's avatar and name, and the bubble.
 */
public class ChatLeftViewHolder extends ChatBaseViewHolder {
    public CardView rl_card;
    public ImageView ivAvatar;
    public TextView tvName;
    public LimitedRelativeLayout rlMessage;
    /**
     * The unread dot of a voice message; only the voice row's container has it.
     */
    public View flVoiceUnread;

    public ChatLeftViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        rl_card = (CardView) itemView.findViewById(R.id.rl_card);
        flVoiceUnread = itemView.findViewById(R.id.fl_voice_unread);
        rlMessage.setMaxWidth(DisplayUtil.dp2Px(250));
    }

    /**
     * Adds a 10dp left margin to the card, mirroring ChatRightViewHolder.
     */
    public void setRlMessageOffset() {
        if (rl_card == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_card.getLayoutParams();
        lp.leftMargin = DisplayUtil.dp2Px(10);
        rl_card.setLayoutParams(lp);
    }
}
