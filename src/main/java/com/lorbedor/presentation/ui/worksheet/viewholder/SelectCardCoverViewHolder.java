/*
 * Shows one WorksheetTemplateControl row as its name plus a check mark that appears only when the
 * control is selected. The constructor inflates item_select_card_cover without attaching it, since
 * RecyclerView attaches it later. It then fills the view fields through ButterKnife and subscribes
 * to item clicks once for the holder's lifetime. bind only refreshes the two views, so a recycled
 * holder keeps the same click subscription.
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectCardCoverViewHolder extends RecyclerView.ViewHolder
{
    TextView mTvControlName;

    ImageView mIvSelected;

    public SelectCardCoverViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_card_cover, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (onRecyclerItemClickListener != null)
                        {
                            // getLayoutPosition is read at tap time, so the listener gets the
                            // row's current position rather than the position at the last bind.
                            onRecyclerItemClickListener.onItemClick(SelectCardCoverViewHolder.this.itemView, getLayoutPosition());
                        }

                    }
                });
    }

    public void bind(WorksheetTemplateControl control)
    {
        mTvControlName.setText(control.mControlName);
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.GONE);
    }
}
