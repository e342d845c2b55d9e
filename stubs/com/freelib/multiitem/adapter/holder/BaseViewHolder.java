// Stand-in for MultiItem's BaseViewHolder.
package com.freelib.multiitem.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Position of the item in its adapter's data. */
    public int getItemPosition() {
        return getAdapterPosition();
    }
}
