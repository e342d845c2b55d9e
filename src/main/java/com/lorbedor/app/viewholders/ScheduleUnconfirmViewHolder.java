/*
 * Holds the text views and the confirm and refuse buttons of one row in a list of unconfirmed
 * schedule entries. Each view is looked up by id once in the constructor and kept in a public
 * field for whatever code fills the row. Click and long-click handling is left to
 * BaseRecyclerViewHolder through the two listeners passed up.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class ScheduleUnconfirmViewHolder extends BaseRecyclerViewHolder {

    public TextView title;
    public TextView time;
    public TextView address;
    public TextView founder;
    public TextView name;
    public TextView confirm;
    public TextView unconfirm;
    public TextView description;
    public TextView createDatetime;
    public Button btnConfirm;
    public Button btnRefuse;

    public ScheduleUnconfirmViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(itemView, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        // Each cast assumes its id names a TextView or Button in this row's layout; an id missing
        // from itemView makes findViewById return null, so that field stays null without an error
        // until it is used.
        name = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_name);
        title = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_title);
        time = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_time);
        address = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_address);
        founder = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_founder);
        confirm = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_confirm);
        unconfirm = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_unconfirm);
        description = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_description);
        createDatetime = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_create_datetime);
        // The two buttons are looked up like the text fields, so nothing in this holder attaches
        // their click handling.
        btnConfirm = (Button) itemView.findViewById(R.id.btn_frag_schedule_unconfirm_confirm);
        btnRefuse = (Button) itemView.findViewById(R.id.btn_frag_schedule_unconfirm_refuse);
    }
}
