/*
 * Shows one company name in a selection list, coloring the company whose id matches a given
 * project id, and passes taps to an item-click listener with the row's view and layout position.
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
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubordinateSelectCompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    public SubordinateSelectCompanyViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subordinate_selct_company, parent, false));
        ButterKnife.bind(this, itemView);

        // Subscribed once for the life of the holder, so recycled rows keep reporting taps; with a
        // null listener taps are ignored.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });

    }

    public void bind(Company company, String projectId) {
        mTvCompanyName.setText(company.companyName);
        // equals is called on company.companyId, so a null companyId throws while a null projectId
        // simply counts as no match. Both branches set a color, so a recycled row never keeps the
        // previous row's highlight.
        if (company.companyId.equals(projectId)) {
            mTvCompanyName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvCompanyName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
    }
}
