/*
 * Row holder for a selectable company in a filter list. The click listener is wired once in the
 * constructor and reports the row's layout position along with the inverse of the current selected
 * state. The actual state change is left to the listener. bind only shows the company name and the
 * selected state from the view model.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CompanyFilterViewHolder extends RecyclerView.ViewHolder {
    TextView mTvCompany;

    public CompanyFilterViewHolder(ViewGroup parent, final OnCheckedListener onCheckedListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_filter, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCheckedListener != null) {
                    // Example: a selected row reports false, asking the listener to uncheck it.
                    onCheckedListener.onChecked(getLayoutPosition(), !mTvCompany.isSelected());
                }
            }
        });
    }

    public void bind(CompanyVM companyVM) {
        mTvCompany.setText(companyVM.getData().companyName);
        mTvCompany.setSelected(companyVM.isSelected());
    }

    public interface OnCheckedListener {
        void onChecked(int position, boolean isChecked);
    }
}
