/*
 * Renders one company as a child row of an expandable list. bindCompany picks the icon from the
 * company id, sets the name text and colour by whether the company is enabled, and wires a tap on
 * the whole row to the optional listener with the row's current layout position. The listener
 * field is read when the tap happens, so it may be set before or after binding.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

import rx.functions.Action1;

public class CompanyOfProjectViewHolder extends ChildViewHolder {

    public ImageView companyIcon;
    public TextView companyName;

    private OnCompanyItemClickListener mCompanyItemClickListener;

    public CompanyOfProjectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindCompany(final Company company, int position, int projectCount, int companyCount) {
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCompanyItemClickListener != null) {
                    mCompanyItemClickListener.onCompanyItemClick(getLayoutPosition(), company);
                }
            }
        });
        // An empty id and the id "project_mine" both get the personal icon; any other id gets the
        // company icon.
        if (TextUtils.isEmpty(company.companyId) || TextUtils.equals("project_mine", company.companyId)) {
            companyIcon.setImageResource(R.drawable.contacts_me);
        } else {
            companyIcon.setImageResource(R.drawable.contacts_company);
        }

        if (company.isEnabled()) {
            companyName.setText(company.companyName);
            companyName.setTextColor(companyIcon.getContext().getResources().getColor(R.color.text_main));
        } else {
            // A disabled company keeps its name but has the bracket_due string appended and is
            // drawn in the secondary text colour.
            companyName.setText(company.companyName + companyIcon.getContext().getString(R.string.bracket_due));
            companyName.setTextColor(companyIcon.getContext().getResources().getColor(R.color.text_sub));
        }
        companyIcon.setVisibility(View.VISIBLE);
    }

    public interface OnCompanyItemClickListener {
        void onCompanyItemClick(int position, Company company);
    }

    public void setCompanyItemClickListener(OnCompanyItemClickListener companyItemClickListener) {
        mCompanyItemClickListener = companyItemClickListener;
    }
}
