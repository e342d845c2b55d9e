/*
 * Shows one print template in a selectable list and reports row clicks to the listener with the
 * current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectRowPrintViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_model_name)
    TextView mTvModelName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectRowPrintViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerClickListener) {
        // Inflated without attaching; RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_print_model,parent,false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks are dropped when no listener was given.
                if (onRecyclerClickListener != null)
                    onRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    /**
     * Draws the selection purely from mIsSelected: the check icon is VISIBLE or GONE, and the name
     * turns blue or uses the main text color, so each bind fully resets a recycled row.
     */
    public void bind(WorkSheetPrintModel workSheetPrintModel) {
        mTvModelName.setText(workSheetPrintModel.mName);
        mIvSelected.setVisibility(workSheetPrintModel.mIsSelected ? View.VISIBLE : View.GONE);
        mTvModelName.setTextColor(ResUtil.getColorRes(workSheetPrintModel.mIsSelected ? R.color.blue_lorbedor : R.color.text_main));

    }
}
