// Stand-in for MultiItem's OnItemLongClickListener.
package com.freelib.multiitem.listener;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;

public abstract class OnItemLongClickListener {
    protected abstract void onItemLongClick(BaseViewHolder viewHolder);

    public void performLongClick(BaseViewHolder viewHolder) {
        onItemLongClick(viewHolder);
    }
}
