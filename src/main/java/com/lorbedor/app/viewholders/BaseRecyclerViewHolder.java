/*
 * Turns taps on a chat list row's item view into position-based callbacks. The three-argument
 * constructor keeps the two listeners and registers the holder itself as the item view's click and
 * long-click handler. onClick and onLongClick then pass the tapped view and the holder's current
 * layout position to those listeners. The one-argument constructor registers nothing, so neither
 * method is reached through that constructor.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener,View.OnLongClickListener {

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;


    public BaseRecyclerViewHolder(View itemView,OnRecyclerItemClickListener onRecyclerItemClickListener,
                                  OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView);
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void setClickable(boolean clickable) {
        itemView.setClickable(clickable);
    }

    public void setLongClickable(boolean longClickable) {
        itemView.setLongClickable(longClickable);
    }

    @Override
    public void onClick(View view) {
        // A null click listener makes the tap do nothing, so subclasses can pass null and handle
        // taps another way.
        if (onRecyclerItemClickListener != null) {
            onRecyclerItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // With no long-click listener this returns true, so the long press counts as handled and
        // no ordinary click follows it. Otherwise the listener's own return value decides.
        return onRecyclerItemLongClickListener == null || onRecyclerItemLongClickListener.onItemLongClick(view, getLayoutPosition());
    }
}
