/*
 * The trailing "add" row of the flow-node user list. Tapping anywhere on it calls the listener's
 * onAddClick.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFlowNodeUserAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddFlowUserAddViewHolder extends RecyclerView.ViewHolder {

    public AddFlowUserAddViewHolder(ViewGroup parent, final AddFlowNodeUserAdapter.OnAddFlowNodeUserListener onAddFlowNodeUserListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_flownode_user_add, parent, false));
        // The row has no view fields to bind, so the whole item view is the click target; a null
        // listener makes clicks do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAddFlowNodeUserListener != null) {
                    onAddFlowNodeUserListener.onAddClick();
                }
            }
        });
    }
}
