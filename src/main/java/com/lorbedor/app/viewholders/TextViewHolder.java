/*
 * Holds a simple text row, with a main label, a tip label and top and bottom dividers, resolved
 * once from the given row view.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class TextViewHolder extends BaseRecyclerViewHolder {
    public View itemView;
    public TextView tv;
    public TextView tvTips;
    public View dividerTop;
    public View dividerBottom;

    public TextViewHolder(View rView, int gravity,
                          OnRecyclerItemClickListener itemClickListener,
                          OnRecyclerItemLongClickListener itemLongClickListener) {
        super(rView, itemClickListener, itemLongClickListener);
        // This class declares its own itemView field, which hides the inherited one. It must
        // therefore be assigned before the lookups below read it.
        this.itemView = rView;
        tv = (TextView)itemView.findViewById(R.id.tv_layout_text_view);
        tvTips = (TextView)itemView.findViewById(R.id.tv_create_tips);
        dividerTop = itemView.findViewById(R.id.v_divider_top);
        dividerBottom = itemView.findViewById(R.id.v_divider_bottom);
    }
}
