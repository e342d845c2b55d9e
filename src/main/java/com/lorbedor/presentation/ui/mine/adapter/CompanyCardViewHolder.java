/*
 * Holds and fills one company card row. The constructor inflates item_company_card against the
 * parent without attaching it, then lets ButterKnife fill the view fields. bind copies a Company's
 * names, code, department, job and flags, plus the given username, into those views. Edit taps are
 * reported through onCompanyCardItemAction with the company and the holder's current layout
 * position. The status text and its color both come from CompanyBiz lookups keyed by
 * companyStatus.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CompanyCardViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private ViewGroup mViewGroup;
    private onCompanyCardItemAction mAction;

    TextView mTvNetworkTitle;
    TextView mTvStatus;
    ImageView mIvEdit;
    TextView mTvId;
    View mPermissionLayout;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvDepartment;
    TextView mTvProfession;
    TextView mTvCreator;

    public interface onCompanyCardItemAction {
        void onEditClick(Company company, int position);
    }

    public CompanyCardViewHolder(Context context, ViewGroup viewGroup, onCompanyCardItemAction action) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_company_card, viewGroup, false));
        mContext = context;
        mViewGroup = viewGroup;
        mAction = action;
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Company company, String username) {
        // The action is checked at tap time, so a null action just ignores the tap. The Company
        // reported is the one captured by this bind call.
        RxViewUtil.clicks(mIvEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mAction != null) {
                    mAction.onEditClick(company, getLayoutPosition());
                }
            }
        });
        mTvNetworkTitle.setText(company.companyName);
        mTvId.setText(mContext.getString(R.string.company_network_code_content, company.companyCode));
        mTvCompany.setText(company.companyCard.companyName);
        mTvDepartment.setText(company.companyCard.department);
        mTvProfession.setText(company.companyCard.job);
        mTvName.setText(username);
        // The creator label shows only for companies the user created, and the permission layout
        // only for admins. GONE also frees their space in the card.
        mTvCreator.setVisibility(company.isCreate ? View.VISIBLE : View.GONE);
        mPermissionLayout.setVisibility(company.isAdmin ? View.VISIBLE : View.GONE);

        mTvStatus.setTextColor(ContextCompat.getColor(mContext, CompanyBiz.getCompanyStatusColorRes(company.companyStatus)));
        mTvStatus.setText(CompanyBiz.getCompanyStatusStringRes(company.companyStatus));
    }
}
