/*
 * RecyclerView adapter that builds each row from a BaseAdapterItem chosen by the element's
 * getType() value. It reports row taps, with the tapped list element, to an OnItemClickListener.
 * It keeps counts of header and footer rows that subclasses add around the list, and uses the
 * header count to turn an adapter position back into a list index.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public abstract class BaseAdapter<T extends IListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    private OnItemClickListener<T> mItemClickListener;
    /**
     * Holds the caller's list itself, so changes to it must be followed by a notify call; a null
     * list gives a count of zero.
     */
    public List<T> mList = null;

    /**
     * Both counters stay at or above zero because the remove methods check before decrementing.
     */
    private int mHeaderViewSize = 0;
    private int mFooterViewSize = 0;

    public BaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Receives the value from getItemViewType, which here is the element's getType().
     */
    public abstract BaseAdapterItem onCreateItem(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseAdapterViewHolder(parent.getContext(), parent, onCreateItem(viewType));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BaseAdapterViewHolder) {
            holder.itemView.setClickable(true);
            // The click handlers read the live adapter position at tap time, not the bound
            // position: with one header, a tap on adapter row 3 passes list element 2 and position
            // 3.
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(mList.get(holder.getAdapterPosition() - mHeaderViewSize), holder.getAdapterPosition());
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(mList.get(holder.getAdapterPosition() - mHeaderViewSize), holder.getAdapterPosition());
                    }
                }
            });
            // Binding uses the position argument, not the live adapter position; the header adapter
            // has already taken its header rows off the argument.
            holder.itemView.setTag(position);
            ((BaseAdapterViewHolder) holder).mItem.bind(mList, mList.get(position), position + mHeaderViewSize);
        }
    }

    public void removeHeaderViewSize() {
        if (mHeaderViewSize > 0) {
            mHeaderViewSize--;
        }
    }

    public void addHeaderViewSize() {
        mHeaderViewSize++;
    }

    public void removeFooterViewSize() {
        if (mFooterViewSize > 0) {
            mFooterViewSize--;
        }
    }

    public void addFooterViewSize() {
        mFooterViewSize++;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Inflates the item's layout into parent without attaching it, then calls bindViews and
     * setViews once per holder; bind runs again on every rebind.
     */
    public static class BaseAdapterViewHolder extends RecyclerView.ViewHolder {
        public BaseAdapterItem mItem;

        public BaseAdapterViewHolder(Context context, ViewGroup parent, BaseAdapterItem item) {
            super(LayoutInflater.from(context).inflate(item.getLayoutResId(), parent, false));
            mItem = item;
            mItem.bindViews(itemView);
            mItem.setViews();
        }
    }
}
