/*
 * A row in the list of chosen organization roles. It shows the role's mOrganizeName and reports
 * taps as item clicks with the row's layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

/**
 * 选中的 组织角色
 */

public class ProjectRoleSelectedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_child_count)
    DrawableBoundsTextView mTvChildCount;

    /**
     * The listener is only captured by the click handler and is not kept in a field. With a null
     * listener, taps do nothing.
     */
    public ProjectRoleSelectedViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_selected_department, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * The child count view is hidden on every bind, so role rows never show it whatever the
     * layout's default.
     */
    public void bind(ProjectRole projectRole) {
        mTvValue.setText(projectRole.mOrganizeName);
        mTvChildCount.setVisibility(View.GONE);
    }
}
