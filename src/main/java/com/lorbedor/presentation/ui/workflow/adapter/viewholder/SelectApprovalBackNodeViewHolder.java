/*
 * Shows one node that a workflow approval can be sent back to: a row with the node's name and a
 * check icon shown only on the selected node. The constructor inflates the row, binds its views
 * through ButterKnife and forwards row clicks to the listener with the row's layout position. bind
 * stores the entity that the click handler reads, so bind must have run before a click arrives.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectApprovalBackNodeViewHolder extends RecyclerView.ViewHolder {

    TextView mTvName;
    ImageView mIvSelected;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Set by bind and read by the click handler; it is null until the first bind.
     */
    private WorkflowFlowNodeEntity mEntity;

    public SelectApprovalBackNodeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_approval_back_to_node, parent, false));
        ButterKnife.bind(this, itemView);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicking the node that is already selected does nothing, so the listener hears
                // only about a change of choice. A null listener turns every click into a no-op.
                if (!mEntity.mIsSelected && onRecyclerItemClickListener != null){
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkflowFlowNodeEntity entity){
        this.mEntity = entity;
        mTvName.setText(entity.mName);
        mIvSelected.setVisibility(entity.mIsSelected ? View.VISIBLE : View.GONE);
    }
}
