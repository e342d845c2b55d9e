/*
 * Shows one WorkSheetOcrControl value as text on a green background when selected and a grey one
 * otherwise, and forwards row taps by layout position. The constructor inflates the row, binds
 * mTvValue and subscribes to clicks once. bind stores the control and repaints both the text and
 * the background, so a recycled holder never keeps the previous item's colour.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectOcrControlResultViewHolder extends RecyclerView.ViewHolder
{
    TextView mTvValue;

    private WorkSheetOcrControl mControl;

    public SelectOcrControlResultViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_ocr_control_result, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (onRecyclerItemClickListener != null)
                        {
                            // This holder does not change mIsSelected on a tap. The green or grey
                            // state changes only when bind runs again with an updated control.
                            onRecyclerItemClickListener.onItemClick(SelectOcrControlResultViewHolder.this.itemView, getLayoutPosition());
                        }

                    }
                });
    }

    public void bind(WorkSheetOcrControl control)
    {
        mControl = control;
        mTvValue.setText(control.mValue);
        mTvValue.setBackground(control.mIsSelected ? ResUtil.getDrawableRes(R.drawable.shape_select_ocr_result_green) : ResUtil.getDrawableRes(R.drawable.shape_select_ocr_result_grey));
    }
}
