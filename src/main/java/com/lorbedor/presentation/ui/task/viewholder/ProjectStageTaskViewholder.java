/*
 * Shows one task card inside a project stage. The card holds the title, the charge user's avatar,
 * a time-range line, sub-task and checklist counters, and a horizontal strip of control values.
 * The constructor only inflates item_stage_task and binds the views; all content is filled by
 * bind. Each time the task has filtered controls, bind builds a fresh
 * ProjectBoardShowControlAdapter for the strip.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardShowControlAdapter;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalRecyclerView;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalSmoothLayoutManager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class ProjectStageTaskViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_item_stage_task_title)
    TextView mTvItemStageTaskTitle;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_expire)
    TextView mTvExpire;
    @BindView(R.id.tv_sub_task)
    TextView mTvSubTask;
    @BindView(R.id.tv_check_item_num)
    TextView mTvCheckItemNum;
    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.rv_show_controls)
    NoVerticalRecyclerView mRvShowControls;

    @BindView(R.id.ll_show_controls)
    LinearLayout mLlShowControls;
    @BindView(R.id.tv_item_stage_task_load_more)
    TextView mTvItemStageTaskLoadMore;

    private final Context mContext;

    public ProjectStageTaskViewholder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stage_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(Task task) {
        mTvItemStageTaskTitle.setText(task.task_name);
        // task.charge_user is dereferenced, so every task bound here must have one.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mRivAvatar);
        SpannableString content = TaskBiz.getTaskDuringTimeList(task);
        mTvExpire.setText(content);
        // TextUtils.isEmpty treats null and zero-length text alike, so either one hides mTvExpire.
        if(TextUtils.isEmpty(content)) {
            mTvExpire.setVisibility(View.GONE);
        }else {
            mTvExpire.setVisibility(View.VISIBLE);
        }
        // Shows completed over total: completed_num 2 with sub_count 5 gives "2/5". With sub_count
        // 0 the view is hidden, but its text is still set.
        mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
        mTvSubTask.setText(task.completed_num + "/" + task.sub_count);
        // Same rule for checklist items: completedItemCount 3 of totalItemCount 4 shows "3/4", and
        // a total of 0 hides the counter.
        if (task.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
        } else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }

        // A null or empty control list hides the whole strip container and leaves the inner
        // RecyclerView untouched.
        if(task.getFilterShowControls() != null && task.getFilterShowControls().size() > 0){
            mLlShowControls.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every such bind, replacing whatever a
            // previous task put on this reused holder's RecyclerView.
            mRvShowControls.setLayoutManager(new NoVerticalSmoothLayoutManager(mContext));
            ProjectBoardShowControlAdapter showControlAdapter = new ProjectBoardShowControlAdapter();

            showControlAdapter.setDataList(task.getFilterShowControls());
            mRvShowControls.setAdapter(showControlAdapter);
        }else{
            mLlShowControls.setVisibility(View.GONE);
        }
    }
}
