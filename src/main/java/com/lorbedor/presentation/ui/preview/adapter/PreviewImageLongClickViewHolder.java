/*
 * Row holder that inflates the item_select_area layout into the parent without attaching it, binds
 * its text view, and forwards taps on the whole row to a listener given at construction; bind then
 * only sets the displayed text.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class PreviewImageLongClickViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_area_name)
    TextView mTvAreaName;

    public PreviewImageLongClickViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_area, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            // The position is read from the layout at click time, not captured
                            // when the holder is made, so a recycled holder reports the row it
                            // currently shows.
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(String areaName) {
        mTvAreaName.setText(areaName);
    }
}
