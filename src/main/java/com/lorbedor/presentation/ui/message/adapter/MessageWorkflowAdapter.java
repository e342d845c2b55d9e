/*
 * Lists workflow messages below a fixed header row at position 0 that shows a pending count.
 * Position 0 gets the pending view type and its own holder. Every later row is shifted back by one
 * index before the base binding. setPendingCount sends a partial update that refreshes only the
 * header's count.
 */
package com.lorbedor.presentation.ui.message.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorkflowPendingViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorkflowViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class MessageWorkflowAdapter extends MessageBaseAdapter<MessageWorkflow, RecyclerView.ViewHolder> {
    private static final int TYPE_PENDING = 0;
    private static final int TYPE_NORMAL = 1;

    public static final String KEY_UPDATE_PENDING = "update_pending";

    public interface ActionListener extends MessageBaseViewHolder.ActionListener {
        void todoClick();
    }

    private ActionListener mActionListener;

    /**
     * Stays at -1 until setPendingCount is called, and the header binds that value before then.
     */
    private int mPendingCount = -1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PENDING) {
            return new MessageWorkflowPendingViewHolder(parent);
        } else {
            return new MessageWorkflowViewHolder(parent, mActionListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // With no payload, RecyclerView.Adapter's default forwards to the two-argument
            // onBindViewHolder below, which does a full bind.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object o : payloads) {
                // Only the KEY_UPDATE_PENDING payload is handled, and only on the header holder;
                // any other payload leads to no binding at all.
                if (o.equals(KEY_UPDATE_PENDING)) {
                    if (holder instanceof MessageWorkflowPendingViewHolder) {
                        ((MessageWorkflowPendingViewHolder) holder).bind(mPendingCount);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_PENDING) {
            ((MessageWorkflowPendingViewHolder) holder).bind(mPendingCount);
            RxViewUtil.clicks(holder.itemView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mActionListener != null)
                                mActionListener.todoClick();
                        }
                    });
        } else if (type == TYPE_NORMAL) {
            // Row positions are one ahead of the list: with three items, position 2 binds mData
            // index 1.
            super.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return super.getItemCount() + 1;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setPendingCount(int pendingCount) {
        this.mPendingCount = pendingCount;
        // The payload sends the change through the payload overload, so only the header's count is
        // rebound and not the whole row.
        notifyItemChanged(0, KEY_UPDATE_PENDING);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every other position is a list item.
        if (position == 0) {
            return TYPE_PENDING;
        } else {
            return TYPE_NORMAL;
        }
    }
}
