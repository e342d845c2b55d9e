/*
 * Supplies card views to a card stack from a list of Card models, reusing an old view when its tag
 * holds a ViewHolder. getView creates or reuses the holder, binds the card at the position and
 * stores the holder in the view's tag for the next reuse. getOrder reports each card's mOrder to
 * the stack. ViewHolder inflates item_cooperation_card, wires its fields through ButterKnife and
 * fills them from a Card.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

import me.brucezz.cardstackview.CardAdapter;

public class CooperationCardAdapter extends CardAdapter {
    /**
     * May be null, in which case getItemCount reports zero. getView and getOrder index into this
     * list directly.
     */
    private List<Card> mCards;

    public CooperationCardAdapter(List<Card> cards) {
        mCards = cards;
    }

    @Override
    public View getView(View oldView, int position, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A missing old view, or one whose tag is not a ViewHolder, gets a freshly inflated
        // layout. Otherwise the old view and its holder are reused.
        if (oldView == null || !(oldView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder(parent);
            view = holder.itemView;
        } else {
            holder = (ViewHolder) oldView.getTag();
            view = oldView;
        }
        holder.bind(mCards.get(position));
        // Tagging on every call puts the holder on new views, so their next pass through getView
        // takes the reuse branch.
        view.setTag(holder);
        return view;
    }

    @Override
    public int getItemCount() {
        return mCards != null ? mCards.size() : 0;
    }

    @Override
    public int getOrder(int position) {
        // The card stack receives the card's mOrder for this position, not the position itself.
        return mCards.get(position).mOrder;
    }

    public static class ViewHolder {
        View itemView;
        @BindView(R.id.card_image)
        ImageView mCardImage;
        @BindView(R.id.card_title)
        TextView mCardTitle;
        @BindView(R.id.tv_beta)
        TextView mTvBeta;
        @BindView(R.id.card_desc)
        DrawableBoundsTextView mCardDescription;
        @BindView(R.id.card_sub_desc)
        TextView mCardSubDesc;
        @BindView(R.id.card)
        CardView mCard;

        public ViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false, so the layout gets params from the parent but is
            // left for the card stack to add.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_card, parent, false);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Card card) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCardDescription.getLayoutParams();
            // The description sits 16dp below the preceding view when there is no sub-description,
            // and 12dp when there is one. The margin is changed on the existing params object and
            // is applied by the requestLayout call at the end.
            layoutParams.topMargin = DisplayUtil.dp2Px(TextUtils.isEmpty(card.mSubDescription) ? 16.0f : 12.0f);
            mCardTitle.setText(card.mTitle);
            mCardImage.setImageResource(card.mImage);
            Drawable drawable = null;
            // The white dot appears to the right of the description only for new cards. Otherwise
            // drawable stays null, which clears any dot left by a previous card in a reused view.
            if (card.mNew) {
                drawable = itemView.getContext().getResources().getDrawable(R.drawable.white_dot);
            }
            mCardDescription.setCompoundDrawables(null, null, drawable, null);
            // The 8dp padding separates the dot from the text and drops to 0 when no dot is shown.
            mCardDescription.setCompoundDrawablePadding(card.mNew ? DisplayUtil.dp2Px(8.0f) : 0);
            mCardDescription.setText(card.mDescription);
            mCardSubDesc.setText(card.mSubDescription);
            // The card background colour is set from mBgColor only below Lollipop. On Lollipop and
            // later it is left unchanged here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mCard.setCardBackgroundColor(ResUtil.getColorRes(card.mBgColor));
            }
            mCard.requestLayout();
        }
    }
}
