/*
 * Row holder for a most-common group choice in the post filter list, showing a PostGroupVM's name
 * and selection on a radio-style button. Clicks on the row and on the button both report the same
 * item to the listener passed in at construction.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import rx.functions.Action1;

public class MostCommonViewHolder extends RecyclerView.ViewHolder {

    DrawableBoundsRadioButton mBtnMostCommon;

    public MostCommonViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_filter_most_common, parent, false));
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read at click time, so the reported index follows the
                    // holder's current position.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        // The button gets its own click stream because a clickable child consumes the touch, so
        // the row listener alone would miss taps on the button.
        RxViewUtil.clicks(mBtnMostCommon).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(PostGroupVM postGroupVM) {
        // The checked state is set from the view model on every bind, so a recycled holder does
        // not keep an earlier row's selection.
        mBtnMostCommon.setChecked(postGroupVM.isSelected());
        mBtnMostCommon.setText(postGroupVM.getName());
    }
}
