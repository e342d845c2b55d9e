/*
 * Subscribes click and long-click streams on each holder's item view at every bind and forwards
 * them to the two listener fields, which are read at click time. The position passed is
 * getAdapterPosition at the moment of the tap, so it follows moves made after binding. Subclasses
 * that override onBindViewHolder must call super to keep these events.
 */
package com.lorbedor.presentation.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public ItemClickListener mItemClickListener;
    public ItemLongClickListener mItemLongClickListener;


    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // A fresh subscription is made on each bind, including binds of recycled holders.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                }
            }
        });

        RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 条目点击事件
     */
    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int pos);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int pos);

    }

    /**
     * 设置条目点击监听
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }


}
