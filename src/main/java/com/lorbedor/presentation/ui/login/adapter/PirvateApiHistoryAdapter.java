/*
 * Shows private API host history entries in a RecyclerView with a single row type. Each holder
 * receives the click listener when it is created and binds one history entry by position.
 */
package com.lorbedor.presentation.ui.login.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.presentation.ui.login.viewholder.PirvateApiHistoryViewHolder;

import java.util.ArrayList;

public class PirvateApiHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount
     * handles null.
     */
    private ArrayList<PrivateApiHostHistory> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnItemClickListener;

    public PirvateApiHistoryAdapter(ArrayList<PrivateApiHostHistory> list) {
        mDataList = list;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Holders take whatever listener is set at creation time, so call setOnItemClickListener
        // before the list lays out rows.
        return new PirvateApiHistoryViewHolder(viewGroup, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof PirvateApiHistoryViewHolder) {
            PirvateApiHistoryViewHolder itemViewHolder = (PirvateApiHistoryViewHolder) viewHolder;
            itemViewHolder.bind(mDataList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList != null ? mDataList.size() : 0;
    }
}
