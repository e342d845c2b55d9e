/*
 * Gives left-side worksheet rows their own holder type while reusing ChatLeftViewHolder unchanged,
 * passing both recycler listeners straight to it and binding no views of its own.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class ChatLeftWorksheetRowViewHolder extends ChatLeftViewHolder {
    public ChatLeftWorksheetRowViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
    }
}
