/*
 * Shows one clipboard split string as a selectable row: bind writes the text and shows the check
 * icon only when the item is selected, and a row click reports the layout position to the
 * listener. The holder only reads mIsSelected during bind, so the icon changes only after the
 * item's state is changed and the row is bound again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ClipBoardSplitViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.iv_selected)
    ImageView mIvSelected;

    public ClipBoardSplitViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clip_board_split, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ClipBoardSplitString clipBoardSplitString) {
        mTvContent.setText(clipBoardSplitString.mSplitString);
        // GONE rather than INVISIBLE, so an unselected row gives the icon's space back to the
        // layout.
        mIvSelected.setVisibility(clipBoardSplitString.mIsSelected ? View.VISIBLE : View.GONE);
    }
}
