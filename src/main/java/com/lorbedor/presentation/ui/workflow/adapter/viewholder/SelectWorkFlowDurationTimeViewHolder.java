/*
 * Draws one choice in a list of workflow duration options. bind takes the option's type code and
 * the selected type code. The row shows the option's label, with a check icon and highlight color
 * only when the two codes match. Row clicks report the layout position to the listener, which
 * leaves the mapping from position to type code to the caller.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectWorkFlowDurationTimeViewHolder extends RecyclerView.ViewHolder{

    TextView  mTvTime;
    ImageView mIvSelected;

    public SelectWorkFlowDurationTimeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_duration_time, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null){
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Example: bind(2, 2) shows the check and blue_lorbedor text, while bind(3, 2) hides the check
     * and uses text_main. Both the icon and the color are reset on every bind, so a recycled row
     * never keeps an earlier highlight.
     */
    public void bind (int timeType , int mSelectType){
        mIvSelected.setVisibility(timeType == mSelectType ? View.VISIBLE : View.GONE);
        mTvTime.setTextColor(timeType == mSelectType ? ResUtil.getColorRes(R.color.blue_lorbedor) : ResUtil.getColorRes(R.color.text_main));
        mTvTime.setText(WorkSheetControlUtils.getWorkFlowDurationByTypeEnum(timeType));
    }
}
