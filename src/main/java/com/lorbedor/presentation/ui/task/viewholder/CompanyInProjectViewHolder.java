/*
 * Shows one company row with a name, an expand arrow and a loading spinner, and toggles it between
 * collapsed and expanded on each tap. The constructor inflates the row, binds the views and
 * subscribes to clicks. bind stores the data object and redraws from its isLoading and isExpanded
 * flags. The click handler changes those flags on the stored object, rebinds, and then tells the
 * optional listener. bind must run before the first tap, since the handler reads the stored data.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import rx.functions.Action1;

public class CompanyInProjectViewHolder extends RecyclerView.ViewHolder {

    TextView mTvCompanyName;
    ImageView mIvExpandFlag;
    ProgressBar mPbLoading;
    private CompanyProjectData mCompanyProjectData;

    private CompanyInProjectClickListener mCompanyInProjectListener;

    public CompanyInProjectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_company2, parent, false));
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // While a load is pending, taps are ignored so the flags cannot flip again
                // mid-load.
                if (mCompanyProjectData.isLoading) {
                    return;
                }
                // Loading is switched on only when expanding: collapsed (loading false, expanded
                // false) becomes (true, true), while expanded and not loading (false, true)
                // becomes (false, false).
                mCompanyProjectData.isLoading = !mCompanyProjectData.isExpanded;
                mCompanyProjectData.isExpanded = !mCompanyProjectData.isExpanded;
                bind(mCompanyProjectData);
                if (mCompanyInProjectListener != null) {
                    if (mCompanyProjectData.isExpanded) {
                        mCompanyInProjectListener.onExpanded(mCompanyProjectData);
                    } else {
                        mCompanyInProjectListener.onCollapsed(mCompanyProjectData);
                    }
                }
            }
        });
    }

    public void bind(CompanyProjectData companyProjectData) {
        mCompanyProjectData = companyProjectData;
        mTvCompanyName.setText(companyProjectData.mCompany.companyName);
        if (companyProjectData.isLoading) {
            mIvExpandFlag.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.VISIBLE);
        } else {
            mPbLoading.setVisibility(View.GONE);
            mIvExpandFlag.setVisibility(View.VISIBLE);
            mIvExpandFlag.setImageResource(companyProjectData.isExpanded ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
        }
    }

    public void setCompanyInProjectListener(CompanyInProjectClickListener companyInProjectListener) {
        mCompanyInProjectListener = companyInProjectListener;
    }
}
