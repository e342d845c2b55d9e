/*
 * Shows one CompanyJob row: its pinYin text in the initial view, the job name, and a check mark
 * when the job is selected. Taps are reported to an OnRecyclerItemClickListener with the row's
 * layout position. The click subscription is made once in the constructor, so bind only updates
 * views and can be repeated as the holder is recycled.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectJobViewHolder extends RecyclerView.ViewHolder
{
    TextView mTvInitial;

    TextView mTvJobName;

    ImageView mIvSelected;

    public SelectJobViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListenr)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_role_jobs, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (onRecyclerItemClickListenr != null)
                        {
                            // The position is read when the tap happens, so it matches the row's
                            // current place even if items moved since bind.
                            onRecyclerItemClickListenr.onItemClick(SelectJobViewHolder.this.itemView, getLayoutPosition());
                        }

                    }
                });
    }

    public void bind(CompanyJob companyJob, boolean showPinyin)
    {

        // INVISIBLE rather than GONE keeps the initial view's space, so job names stay aligned
        // whether or not showPinyin is true. The text is still set when the view is hidden.
        mTvInitial.setVisibility(showPinyin ? View.VISIBLE : View.INVISIBLE);
        mTvInitial.setText(companyJob.pinYin);
        mTvJobName.setText(companyJob.job_name);
        mIvSelected.setVisibility(companyJob.isSelected ? View.VISIBLE : View.GONE);
    }
}
