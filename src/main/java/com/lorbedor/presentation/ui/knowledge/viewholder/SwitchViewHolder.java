/*
 * Row holder that exposes a switch button, its text and the surrounding layout as public fields,
 * so the adapter sets them up directly. The base holder receives the click and long-click
 * listeners, and ButterKnife binds the fields after super returns.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;

public class SwitchViewHolder extends BaseRecyclerViewHolder {


    @BindView(R.id.btn_switch)
    public ImageView mSwitchBtn;

    @BindView(R.id.tv_switch)
    public TextView mSwitchTv;

    @BindView(R.id.layout_switch)
    public View mSwitchLayout;

    public SwitchViewHolder(View view, OnRecyclerItemClickListener clickListener,
                            OnRecyclerItemLongClickListener longClickListener) {
        super(view, clickListener, longClickListener);
        // The fields stay null until this line runs, so nothing may touch them inside the base
        // constructor.
        ButterKnife.bind(this, view);
    }

}
