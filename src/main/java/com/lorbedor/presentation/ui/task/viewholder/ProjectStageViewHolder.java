/*
 * Shows one stage column of a project board. It displays either the stage's title, menu icon, task
 * list and add-task bar, or an add-stage panel in their place. The constructor inflates
 * item_stage_v2 and binds the views. bind picks the panel by stage_id and shows the menu and
 * add-task bar according to the edit permission. bind also gives the inner list a vertical
 * LinearLayoutManager but no adapter.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

public class ProjectStageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_item_stage_title)
    TextView mTvItemStageTitle;
    @BindView(R.id.img_item_stage_menu)
    ImageView mImgItemStageMenu;
    @BindView(R.id.title)
    LinearLayout mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_item_stage_add_task)
    TextView mTvItemStageAddTask;
    @BindView(R.id.rl_item_stage_add_task)
    LinearLayout mRlItemStageAddTask;
    @BindView(R.id.v_item_stage_bottom)
    View mVItemStageBottom;

    @BindView(R.id.ll_stage_content)
    LinearLayout mLlStageContent;
    @BindView(R.id.ll_add_stage)
    LinearLayout mLlAddStage;

    private Context mContext;

    public ProjectStageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage_v2, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(PresentationProjectBoard projectBoard, boolean hasProjectPermissionEditTaskManager) {
        // stage_id "-3" shows mLlAddStage and hides mLlStageContent; any other id does the
        // reverse. stage_id must be non-null, since equals is called on it.
        if(projectBoard.stage_id.equals("-3")){
            mLlStageContent.setVisibility(View.GONE);
            mLlAddStage.setVisibility(View.VISIBLE);
        }else{
            mLlStageContent.setVisibility(View.VISIBLE);
            mLlAddStage.setVisibility(View.GONE);
        }
        mTvItemStageTitle.setText(projectBoard.stage_name);
        mImgItemStageMenu.setVisibility(hasProjectPermissionEditTaskManager ? View.VISIBLE : View.GONE);
        // The add-task bar needs both the edit permission and a stage_id other than "-1". For
        // example, permission true with id "-1" hides it, and permission false hides it for every
        // id.
        if (hasProjectPermissionEditTaskManager) {
            if (!projectBoard.stage_id.equals("-1")) {
                mRlItemStageAddTask.setVisibility(View.VISIBLE);
            } else {
                mRlItemStageAddTask.setVisibility(View.GONE);
            }
        } else {
            mRlItemStageAddTask.setVisibility(View.GONE);
        }

        // A new LinearLayoutManager is attached on every bind, replacing the one a previous stage
        // left on this reused holder.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
