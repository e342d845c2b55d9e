/*
 * Shows one job name in a selection list, reading the CompanyJob inside each CompanyJobVM;
 * setViews has nothing to prepare.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class SelectJobsAdapterItem extends BaseAdapterItem<CompanyJobVM> {
    TextView mTvJobName;

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_select_jobs;
    }

    @Override
    public void bind(List<CompanyJobVM> list, CompanyJobVM companyJobVM, int position) {
        CompanyJob companyJob = companyJobVM.getData();
        // A VM without a job also blanks the text rather than leaving the prior row's value.
        if (companyJob != null) {
            // An empty name clears the text left from a recycled row.
            if (!TextUtils.isEmpty(companyJob.job_name)) {
                mTvJobName.setText(companyJob.job_name);
            } else {
                mTvJobName.setText("");
            }
        } else {
            mTvJobName.setText("");
        }
    }
}
