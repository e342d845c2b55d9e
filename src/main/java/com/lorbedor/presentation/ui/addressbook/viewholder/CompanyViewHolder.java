/*
 * Row holder for a company list that shows the company name and an optional due tip for disabled
 * companies, and reports row clicks with the company and its current position.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;

import rx.functions.Action1;

public class CompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_due_tips)
    TextView mTvDueTips;

    private Context mContext;
    /**
     * Fixed for each holder at construction; when false, the due tip never shows.
     */
    private boolean isShowDueTip;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    public CompanyViewHolder(View itemView, boolean isShowDueTip) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        this.isShowDueTip = isShowDueTip;
    }

    public void bind(final Company company) {
        // The tip shows only when both conditions hold. For example, isShowDueTip true with a
        // company whose isEnabled is false shows it, while an enabled company or isShowDueTip
        // false hides it with GONE.
        if (isShowDueTip && !company.isEnabled()) {
            mTvDueTips.setVisibility(View.VISIBLE);
        } else {
            mTvDueTips.setVisibility(View.GONE);
        }
        mTvCompanyName.setText(company.companyName);
        mTvCompanyName.requestLayout();
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnCompanyItemClickListener != null) {
                    // The position is read when the click fires and the listener is null-checked,
                    // so clicks before setOnCompanyItemClickListener are ignored.
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });
    }

    public void showDivider(boolean show) {
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }
}
