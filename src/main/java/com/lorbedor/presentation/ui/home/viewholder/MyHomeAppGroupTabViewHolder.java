/*
 * Shows a single tab row that carries no bound data and whose taps are reported through
 * onGroupTabClick to the listener from MyHomeGroupAppOutV2Adapter.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class MyHomeAppGroupTabViewHolder extends RecyclerView.ViewHolder {
    public MyHomeAppGroupTabViewHolder(ViewGroup viewGroup, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener mOnHomeAppActionListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_home_app_group_tab, viewGroup, false));
        ButterKnife.bind(this, itemView);
        // Subscribed once in the constructor, so the holder needs no per-position setup. A null
        // listener makes taps do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnHomeAppActionListener != null) {
                    mOnHomeAppActionListener.onGroupTabClick();
                }
            }
        });
    }
}
