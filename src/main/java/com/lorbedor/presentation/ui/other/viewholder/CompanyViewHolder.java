/*
 * Binds one Company row in a RecyclerView list: it shows the name, picks an avatar icon by whether
 * the company is a friend company, and greys out disabled companies while showing a due tip for
 * them. Taps on the row are forwarded to an optional listener with the row position and the
 * company.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

    /**
     * May be null; clicks are then ignored.
     */
    private final OnCompanyItemClickListener mOnCompanyItemClickListener;

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.iv_company_avatar)
    ImageView mIvCompanyAvatar;

    @BindView(R.id.tv_due_tips)
    TextView mTvDueTips;

    public CompanyViewHolder(ViewGroup parent, OnCompanyItemClickListener onCompanyItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        ButterKnife.bind(this, itemView);
        this.mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void bind(final Company company) {
        mTvCompanyName.setText(company.companyName);
        // The due tip is visible only when the company is not enabled, and the row, the name and
        // the tip all share that enabled state.
        mTvDueTips.setVisibility(company.isEnabled() ? View.GONE : View.VISIBLE);
        itemView.setEnabled(company.isEnabled());
        mTvCompanyName.setEnabled(company.isEnabled());
        mTvDueTips.setEnabled(company.isEnabled());
        mTvCompanyName.requestLayout();
        mIvCompanyAvatar.setImageResource(company.isMyFriendCompany() ? R.drawable.ic_knowledge_personal : R.drawable.ic_internet_blue);
        // A click subscription is set up on every bind, with the company captured for this
        // binding.
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnCompanyItemClickListener != null) {
                    // getLayoutPosition is read at click time rather than at bind time, so the
                    // position reflects the row's current place.
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });
    }
}
