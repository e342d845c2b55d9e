/*
 * Holds one list of message items for a RecyclerView and binds each row by giving its item to a
 * MessageBaseViewHolder. Subclasses only create the holders. setData replaces the list and addData
 * appends to it, each followed by a full refresh, and recycled rows have their avatar image load
 * cleared.
 */
package com.lorbedor.presentation.ui.message.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageBaseAdapter<F extends MessageBase, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * rv数据源
     */
    public final List<F> mData = new ArrayList<>();


    /**
     * 数据覆盖
     *
     * @param data 数据源
     */
    public final void setData(List<F> data) {
        // Clearing first means the list ends up holding exactly the given items, so passing an
        // empty list empties the adapter.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public final void addData(List<F> data) {
        mData.addAll(data);
        // The new items are not announced as a range, so every visible row is rebound.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        // Holders of any other type get no binding here, so a subclass that uses them must bind
        // them itself.
        if (holder instanceof MessageBaseViewHolder) {
            ((MessageBaseViewHolder) holder).bind(getItem(position));
        }
    }

    /**
     * 获取指定position上的数据
     *
     * @param position rv的position
     * @return 数据
     */
    public final F getItem(int position) {
        // A position outside 0 to size minus one makes the ArrayList throw
        // IndexOutOfBoundsException.
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onViewRecycled(@NonNull T holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MessageBaseViewHolder) {
            // The holder's avatar view is handed to ImageLoader.glideClear so that a reused row
            // starts without the previous row's image request.
            ImageLoader.glideClear(holder.itemView.getContext(), ((MessageBaseViewHolder) holder).mIvAvatar);
        }
    }
}
