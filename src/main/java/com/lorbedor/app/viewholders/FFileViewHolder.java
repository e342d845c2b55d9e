/*
 * Holds the title text and divider of a list row, both looked up by id in the constructor, while
 * the click and long-click listeners are passed straight up to BaseRecyclerViewHolder.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class FFileViewHolder extends BaseRecyclerViewHolder {
    public TextView tvTitle;
    public View divider;

    public FFileViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_item_ffile_title);
        // divider is kept as a plain View with no cast, and findViewById returns null if the id is
        // not inside itemView, which leaves the field null without an error here.
        divider = itemView.findViewById(R.id.v_item_ffile_divider);
    }
}
