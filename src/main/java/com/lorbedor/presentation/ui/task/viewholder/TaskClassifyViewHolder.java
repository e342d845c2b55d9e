/*
 * Parent row of an expandable task list, showing one classification's title, its task count and an
 * expand arrow. The constructor inflates the row and binds the three views. bind fills them from a
 * view model on each reuse. setExpanded swaps the arrow image whenever the expanded state is set.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;

public class TaskClassifyViewHolder extends ParentViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;

    public TaskClassifyViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_task_classify, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskClassifyVM taskClassifyVM) {
        // The classification code is turned into a string resource by TaskBiz, so the title
        // follows the app's locale.
        mTvTitle.setText(TaskBiz.getClassifyTextRes(taskClassifyVM.mTaskClassify.classify));
        // String.valueOf is needed because setText with a bare int would be read as a resource id.
        mTvCount.setText(String.valueOf(taskClassifyVM.mTaskClassify.taskCount));
        // INVISIBLE keeps the arrow's space in the layout, so rows without tasks keep the same
        // layout as rows with tasks.
        mIvExpand.setVisibility(taskClassifyVM.mTaskClassify.hasTasks() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The base class records the state first. The icon then follows the same flag: drop_down
        // when expanded, drop_down2 when collapsed.
        super.setExpanded(expanded);
        mIvExpand.setImageResource(expanded ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
    }
}
