/*
 * Shows a "more" row in a list of projects and reports taps on it. The constructor inflates the
 * row and subscribes to clicks once, while bind and setMoreClickListener only store the state the
 * click handler reads when a tap happens.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.ProjectMoreExpandClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

import rx.functions.Action1;

public class MoreProjectViewHolder extends RecyclerView.ViewHolder {

    private CompanyProjectData mCompanyProjectData;
    private ProjectMoreExpandClickListener mMoreClickListener;

    public MoreProjectViewHolder(ViewGroup itemView) {
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_more_project, itemView, false));
        ButterKnife.bind(this, this.itemView);

        RxView.clicks(this.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both checks are needed because a tap can arrive before bind or
                // setMoreClickListener has been called on a newly created holder, and such a tap
                // is ignored.
                if(mCompanyProjectData != null && mMoreClickListener != null){
                    mMoreClickListener.onMoreExpandClick(mCompanyProjectData);
                }
            }
        });
    }

    public void bind(CompanyProjectData companyProjectData){
        this.mCompanyProjectData = companyProjectData;
    }

    public void setMoreClickListener(ProjectMoreExpandClickListener listener){
        this.mMoreClickListener = listener;
    }
}
