/*
 * Binds one row of the card editing list: the card's name, a switch for whether the card is shown,
 * and a handle for reordering. A long press on the handle passes this holder to the listener's
 * drag callback. Toggling the switch reports the row's current position and its new checked state.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.ui.cooperation.adapter.EditCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditCooperationCardViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_sort)
    ImageView mIvSort;
    @Bind(R.id.tv_card_name)
    TextView mTvCardName;
    @Bind(R.id.swBtn)
    SwitchButton mSwBtn;

    private final EditCooperationCardAdapter.OnEditCooperationCardListener mOnEditCooperationCardListener;

    public EditCooperationCardViewHolder(ViewGroup parent, final EditCooperationCardAdapter.OnEditCooperationCardListener onEditCooperationCardListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_cooperation_card, parent, false));
        ButterKnife.bind(this, itemView);
        this.mOnEditCooperationCardListener = onEditCooperationCardListener;
        // Subscribed once per holder; the holder itself is passed so the listener gets this exact
        // row, not a position.
        RxViewUtil.longClicks(mIvSort)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onEditCooperationCardListener != null) {
                            onEditCooperationCardListener.onDragLongClick(EditCooperationCardViewHolder.this);
                        }
                    }
                });
    }

    public void bind(CooperationModelCardData cardData) {
        mTvCardName.setText(cardData.getCardNameId());
        mSwBtn.setChecked(cardData.mCardShow);
        // A new listener replaces the old one on each bind, so it always belongs to the card now
        // shown.
        mSwBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnEditCooperationCardListener != null) {
                    // getLayoutPosition is read when the switch flips, not when the row is bound,
                    // so after rows are dragged the reported index is where the row now sits.
                    mOnEditCooperationCardListener.onShowChange(getLayoutPosition(), isChecked);
                }
            }
        });
    }
}
