/*
 * Inflates one row of an area picker and reports each tap on the row to the listener with the
 * layout position read at click time. bind shows a ProvinceCity name and colors it blue when it is
 * selected.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectAreaViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_area_name)
    TextView mTvAreaName;

    public SelectAreaViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_area, parent, false));

        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(ProvinceCity provinceCity, boolean selected) {
        mTvAreaName.setText(provinceCity.name);
        // Both states set a color, so a recycled row that was highlighted returns to the main text
        // color when it is not selected.
        mTvAreaName.setTextColor(ResUtil.getColorRes(selected ? R.color.blue_lorbedor : R.color.text_main));
    }
}
