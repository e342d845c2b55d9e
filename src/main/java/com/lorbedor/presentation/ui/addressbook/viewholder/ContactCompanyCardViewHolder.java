/*
 * Fills a company contact card in a RecyclerView row from a ContactProject and a display name
 * passed in separately. The constructor has ButterKnife assign the widget fields from the row
 * view, so bind works only after construction has filled them. The company name, the contact name
 * and the card's company name are always written. Department, job, job number, work phone and work
 * site each hide their whole row when the value is null or empty.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.data.model.net.contact.ContactProject;

public class ContactCompanyCardViewHolder extends RecyclerView.ViewHolder {

    TextView mTvCompanyName;
    TextView mTvName;
    LinearLayout mLlName;
    TextView mTvCompany;
    LinearLayout mLlCompany;
    TextView mTvDepartment;
    LinearLayout mLlDepartment;
    TextView mTvJob;
    LinearLayout mLlJob;
    TextView mTvJobNumber;
    LinearLayout mLlJobNumber;
    TextView mTvWorkLocation;
    LinearLayout mLlWorkLocation;
    TextView mTvWorkPhone;
    LinearLayout mLlWorkPhone;

    public ContactCompanyCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * contactProject and its mProjectCard must be non-null, since both are dereferenced without
     * checks. Rows are recycled, so every optional row sets its visibility in both branches;
     * otherwise a row hidden for one contact would stay hidden for the next.
     */
    public void bind(ContactProject contactProject, String contactName) {
        mTvCompanyName.setText(contactProject.mCompanyName);
        mTvName.setText(contactName);
        mTvCompany.setText(contactProject.mProjectCard.mCompanyName);
        // TextUtils.isEmpty treats null and "" alike. For example, a card whose mDepartment is
        // null hides the department row and leaves the previous text in the hidden TextView.
        if (TextUtils.isEmpty(contactProject.mProjectCard.mDepartment)) {
            mLlDepartment.setVisibility(View.GONE);
        } else {
            mLlDepartment.setVisibility(View.VISIBLE);
            mTvDepartment.setText(contactProject.mProjectCard.mDepartment);
        }
        if (TextUtils.isEmpty(contactProject.mProjectCard.mJob)) {
            mLlJob.setVisibility(View.GONE);
        } else {
            mLlJob.setVisibility(View.VISIBLE);
            mTvJob.setText(contactProject.mProjectCard.mJob);
        }
        if (TextUtils.isEmpty(contactProject.mProjectCard.mJobNumber)) {
            mLlJobNumber.setVisibility(View.GONE);
        } else {
            mLlJobNumber.setVisibility(View.VISIBLE);
            mTvJobNumber.setText(contactProject.mProjectCard.mJobNumber);
        }
        if (TextUtils.isEmpty(contactProject.mProjectCard.mContactPhone)) {
            mLlWorkPhone.setVisibility(View.GONE);
        } else {
            mLlWorkPhone.setVisibility(View.VISIBLE);
            mTvWorkPhone.setText(contactProject.mProjectCard.mContactPhone);
        }
        if (TextUtils.isEmpty(contactProject.mProjectCard.mWorkSite)) {
            mLlWorkLocation.setVisibility(View.GONE);
        } else {
            mLlWorkLocation.setVisibility(View.VISIBLE);
            mTvWorkLocation.setText(contactProject.mProjectCard.mWorkSite);
        }
    }
}
