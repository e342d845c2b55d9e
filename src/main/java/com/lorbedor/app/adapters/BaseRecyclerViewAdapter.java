/*
 * Supplies list adapters with a context, a layout inflater and settable tap and long-press
 * listeners. Subclasses build their rows as BaseViewHolder, whose constructor ties the row view to
 * whichever listener the adapter holds when the event arrives. Listeners may therefore be set or
 * replaced at any time, before or after rows exist.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of simple list adapters: keeps the context and an inflater, and passes taps and long
 * presses on a row (a BaseViewHolder) to the listeners set on the adapter.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Read at event time by every BaseViewHolder; while null, taps on rows are ignored.
     */
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * A row that reports its taps and long presses to the adapter's listeners.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * As an inner class the holder reaches the adapter's current listener fields, so it can
         * only be created through an adapter instance.
         */
        public BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION for a row that was removed or is not
                    // yet laid out; such a tap is dropped rather than reported with -1.
                    if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed when there is no listener
                    // or no valid position.
                    if (mOnItemLongClickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    mOnItemLongClickListener.onItemLongClick(v, getAdapterPosition());
                    return true;
                }
            });
        }
    }
}
