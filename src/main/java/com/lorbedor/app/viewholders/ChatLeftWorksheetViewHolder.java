/*
 * Supplies a distinct holder type for left-side worksheet messages that adds nothing to
 * ChatLeftViewHolder, handing the click and long-click listeners directly to the parent
 * constructor.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class ChatLeftWorksheetViewHolder extends ChatLeftViewHolder {
    public ChatLeftWorksheetViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
    }
}
