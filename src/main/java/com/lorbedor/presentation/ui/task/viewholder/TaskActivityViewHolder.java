/*
 * Holds the icon, time and message views of a task activity row, found by id in the given item
 * view, and hands the click and long-click listeners on to BaseRecyclerViewHolder.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class TaskActivityViewHolder extends BaseRecyclerViewHolder
{
    public ImageView		imgIcon;
    public TextView		    tvTime;
    public MyTextViewEx		tvContent;

    public TaskActivityViewHolder(View itemView, OnRecyclerItemClickListener onItemClickListener,
            OnRecyclerItemLongClickListener onItemLongClickListener)
    {
        super(itemView, onItemClickListener, onItemLongClickListener);
        // The icon is read from iv_avatar and the content from tv_message; callers fill these
        // public fields directly, and an id absent from the layout leaves its field null.
        imgIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
        tvContent = (MyTextViewEx) itemView.findViewById(R.id.tv_message);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);

    }

}
