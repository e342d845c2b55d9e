/*
 * Holds the child views of one schedule list row so that binding code can fill them without
 * searching the layout on every bind. The constructor lets the superclass wire the click and
 * long-click listeners, then looks up each widget once from itemView by its resource id.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;

public class ScheduleViewHolder extends BaseRecyclerViewHolder {
    public View vDivider;
    public TextView date;
    public RoundedImageView avatar;
    public CircleView ivColor;
    public TextView title;
    public TextView time;
    public ImageView repeatIcon;
    public ImageView privateIcon;

    public ScheduleViewHolder(View rView, OnRecyclerItemClickListener itemClickListener,
                              OnRecyclerItemLongClickListener itemLongClickListener) {
        super(rView, itemClickListener, itemLongClickListener);
        // These lookups run after super(...) because they read itemView. An id missing from the
        // inflated layout leaves its field null, and a widget of another type makes the cast throw
        // ClassCastException.
        date = (TextView)itemView.findViewById(R.id.tv_item_schedule_date);
        avatar = (RoundedImageView)itemView.findViewById(R.id.img_item_schedule_avatar);
        ivColor = (CircleView) itemView.findViewById(R.id.iv_item_schedule_color);
        title = (TextView)itemView.findViewById(R.id.tv_item_schedule_title);
        time = (TextView)itemView.findViewById(R.id.tv_item_schedule_time);
        vDivider = itemView.findViewById(R.id.v_item_schedule_divider);
        repeatIcon = (ImageView)itemView.findViewById(R.id.item_schedule_recycle);
        privateIcon = (ImageView)itemView.findViewById(R.id.item_schedule_private);
    }
}
