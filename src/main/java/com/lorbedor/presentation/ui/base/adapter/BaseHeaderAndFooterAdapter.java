/*
 * Extends BaseAdapter with at most one header row before the list and one footer row after it,
 * each a caller-supplied View kept at key 0 of its own SparseArray. Positions run: header if
 * present, then list elements shifted by the header count, then footer. getItemViewType gives
 * headers and footers fixed types, so onCreateViewHolder wraps the stored views instead of calling
 * onCreateItem. Adding or removing either one also updates BaseAdapter's counters, which map taps
 * back to list elements.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.List;

public abstract class BaseHeaderAndFooterAdapter<T extends IListItem> extends BaseAdapter<T> {

    /**
     * onCreateViewHolder picks the header or footer holder from the view type alone, so list
     * elements must not return these values from getType().
     */
    private static final int HEADER_VIEW_TYPE = 0x1101;
    private static final int FOOTER_VIEW_TYPE = 0x1102;
    private SparseArray<View> mHeaderViews = null;
    private SparseArray<View> mFooterViews = null;

    public BaseHeaderAndFooterAdapter(Context context, List<T> list) {
        super(context, list);
        mHeaderViews = new SparseArray<>();
        mFooterViews = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            // Wraps the stored View itself, so the holder's itemView is the object that was passed
            // to addHeaderView.
            return new BaseHeaderAndFooterViewHolder(mHeaderViews.get(0));
        }
        else if (viewType == FOOTER_VIEW_TYPE){
            return new BaseHeaderAndFooterViewHolder(mFooterViews.get(0));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is refreshed only when it is a CommonEmptyLayout; a footer position matches
        // neither branch and is left unbound.
        if (position < mHeaderViews.size()) {//头部
            if (holder instanceof BaseHeaderAndFooterViewHolder && mHeaderViews.get(0) instanceof CommonEmptyLayout) {
                ((BaseHeaderAndFooterViewHolder) holder).refreshView((CommonEmptyLayout) mHeaderViews.get(0));
            }
        } else if (position >= mHeaderViews.size() && position < mList.size() + mHeaderViews.size()) {//body
            // Converts to a list index: with a header, adapter position 4 becomes index 3, and
            // BaseAdapter adds the header count back when it calls bind.
            super.onBindViewHolder(holder, position - mHeaderViews.size());
        }
        //footer
    }

    public void addHeaderView(View headView) {
        // Only one header is allowed; a second call throws until the first is removed.
        if (mHeaderViews.size() != 0) {
            throw new RuntimeException("The header view is added, must remove it.");
        }
        addHeaderViewSize();
        mHeaderViews.put(0, headView);
        // A count of 1 means the header is the only row, with an empty list and no footer, so the
        // whole data set is refreshed.
        if (getItemCount() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(0);
        }
    }

    /**
     * Removes the header at key 0 whatever view is passed and announces a removal at position 0;
     * the no-argument form refreshes everything instead.
     */
    public void removeHeaderView(View headView) {
        if (mHeaderViews.size() > 0) {
            removeHeaderViewSize();
            mHeaderViews.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void removeHeaderView() {
        if (mHeaderViews.size() > 0) {
            removeHeaderViewSize();
            mHeaderViews.remove(0);
            notifyDataSetChanged();
        }
    }

    public View getHeaderView() {
        if (mHeaderViews.size() > 0) {
            return mHeaderViews.get(0);
        }
        return null;
    }

    public void addFooterView(View footerView) {
        if (mFooterViews.size() != 0) {
            throw new RuntimeException("The footer view is added, must remove it.");
        }
        addFooterViewSize();
        // Read before the footer is stored, so the count excludes it and equals the footer's
        // index: one header and five items give an insertion at 6.
        int position = getItemCount();
        mFooterViews.put(0, footerView);
        notifyItemInserted(position);
    }

    public void removeFooterView(View footerView) {
        if (mFooterViews.size() > 0) {
            removeFooterViewSize();
            // Notified before the footer leaves the array, while getItemCount() - 1 still points
            // at the footer row.
            notifyItemRemoved(getItemCount() - 1);
            mFooterViews.remove(0);
        }
    }

    public View getFooterView() {
        if (mFooterViews.size() > 0) {
            return mFooterViews.get(0);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Unlike BaseAdapter's version, this one needs mList to be non-null.
        return mList.size() + mHeaderViews.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {//头部
            return HEADER_VIEW_TYPE;
        } else if (position < mHeaderViews.size() + mList.size()) {//需要减去头部个数
            return mList.get(position - mHeaderViews.size()).getType();
        } else {
            return FOOTER_VIEW_TYPE;
        }
    }
    
    /**
     * The notifyHF methods take list indexes and add 1 when a header exists, since addHeaderView
     * allows only one: list index 2 with a header notifies adapter position 3.
     */
    public void notifyHFItemChanged(int position){
        if (mHeaderViews.size() > 0) {
            notifyItemChanged(position +1);
        } else {
            notifyItemChanged(position);
        }
    }
    public void notifyHFItemChanged(int position, Object payload){
        if (mHeaderViews.size() > 0) {
            notifyItemChanged(position +1, payload);
        } else {
            notifyItemChanged(position, payload);
        }
    }
    public void notifyHFItemRangeChanged(int positionStart, int itemCount){
        if (mHeaderViews.size() > 0) {
            notifyItemRangeChanged(positionStart + 1, itemCount);
        } else {
            notifyItemRangeChanged( positionStart, itemCount);
        }
    }
    public void notifyHFItemRangeChanged(int positionStart, int itemCount, Object payload){
        if (mHeaderViews.size() > 0) {
            notifyItemRangeChanged( positionStart + 1, itemCount, payload);
        } else {
            notifyItemRangeChanged( positionStart, itemCount, payload);
        }
    }
    
    public void notifyHFItemInserted(int position){
        if (mHeaderViews.size() > 0) {
            notifyItemInserted(position +1);
        } else {
            notifyItemInserted(position);
        }
    }
    
    /**
     * Both ends of the move are shifted.
     */
    public void notifyHFItemMoved(int fromPosition, int toPosition){
        if (mHeaderViews.size() > 0) {
            notifyItemMoved(fromPosition + 1, toPosition + 1);
        } else {
            notifyItemMoved(fromPosition, toPosition);
        }
    }
    
    public void notifyHFItemRangeInserted(int positionStart, int itemCount){
        if (mHeaderViews.size() > 0) {
            notifyItemRangeInserted( positionStart + 1, itemCount);
        } else {
            notifyItemRangeInserted( positionStart, itemCount);
        }
    }
    
    public void notifyHFItemRemoved(int position){
        if (mHeaderViews.size() > 0) {
            notifyItemRemoved( position + 1);
        } else {
            notifyItemRemoved(position);
        }
    }
    
    public void notifyHFItemRangeRemoved(int positionStart, int itemCount){
        if (mHeaderViews.size() > 0) {
            notifyItemRangeRemoved(positionStart + 1, itemCount);
        } else {
            notifyItemRangeRemoved( positionStart, itemCount);
        }
    }

    /**
     * Keeps a typed reference only when the wrapped view is a CommonEmptyLayout; refreshView does
     * nothing for any other view.
     */
    private static final class BaseHeaderAndFooterViewHolder extends RecyclerView.ViewHolder {

        private CommonEmptyLayout mEmptyLayout;

        public BaseHeaderAndFooterViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof CommonEmptyLayout) {
                mEmptyLayout = (CommonEmptyLayout) itemView;
            }
        }

        /**
         * If the header was replaced after this holder was created, this copies the new header's
         * empty option onto the layout the holder still wraps.
         */
        public void refreshView(final CommonEmptyLayout newView) {
            if (mEmptyLayout != null) {
                mEmptyLayout.setEmptyOption(newView.getEmptyOption());
            }
        }

    }
}
