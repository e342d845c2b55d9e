/*
 * Lets the user move a task to another stage of its project. initData wraps the task's stages in
 * ProjectBoardVM items and marks the current stage. A tap on a different stage selects it at once
 * and asks the presenter to save the change. The presenter reports back through updateSuccess,
 * which posts an EventModifyStage and closes the screen, or through updateFailed, which restores
 * the earlier selection using mLastPos.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ModifyStageAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;
import com.lorbedor.presentation.ui.task.view.IModifyStageView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

public class ModifyStageActivity extends BaseActivityV2 implements IModifyStageView {

    @Inject
    IModifyStagePresenter mPresenter;

    Task mTask;

    TextView mTvFolderName;

    RecyclerView mRecyclerView;

    private ModifyStageAdapter mAdapter;

    List<ProjectBoardVM> mStageVMList;

    /**
     * Holds the index of the stage that was selected before the latest tap, or -1 if none was.
     * updateFailed reads it to restore the selection.
     */
    private int mLastPos;

    @Override
    protected void setView() {
        setTitle(R.string.modify_stage);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ModifyStageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mTvFolderName.setText(mTask.folder.folder_name);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the stage that is already selected closes the screen without calling the
                // presenter.
                if (mStageVMList.get(position).isSelected()) {
                    finishView();
                    return;
                }
                mLastPos = -1;
                for (int i = 0; i < mStageVMList.size(); i++) {
                    ProjectBoardVM projectBoardVM = mStageVMList.get(i);
                    // Remembers the previous selection so updateFailed can restore it; if none was
                    // selected, mLastPos stays -1.
                    if (projectBoardVM.isSelected()) {
                        mLastPos = i;
                    }
                    projectBoardVM.setSelected(false);
                }
                // The tapped stage is shown as selected before the presenter reports back;
                // updateFailed undoes this if saving fails.
                mStageVMList.get(position).setSelected(true);
                mPresenter.mProjectModifyStage(mTask, position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // This uses mAdapter, which setView creates, so setView must have run first. Any stage
        // whose stage_id equals the task's stage_id starts out selected.
        mStageVMList = VMUtil.toVMList(mTask.stages, ProjectBoardVM.class);
        for (ProjectBoardVM projectBoardVM : mStageVMList) {
            ProjectBoard projectBoard = projectBoardVM.getData();
            if (projectBoard.stage_id.equals(mTask.stage_id)) {
                projectBoardVM.setSelected(true);
            }
        }
        mAdapter.setData(mStageVMList);
    }

    @Override
    public void updateFailed(int position) {
        // Example: stage 0 is selected and the user taps stage 2, so mLastPos is 0. On failure
        // stage 2 is cleared and stage 0 is selected again. If no stage was selected before the
        // tap, every stage stays cleared.
        mStageVMList.get(position).setSelected(false);
        if (mLastPos >= 0) {
            mStageVMList.get(mLastPos).setSelected(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSuccess(int position) {
        // Listeners on the event bus receive the chosen stage before this screen closes.
        MDEventBus.getBus().post(new EventModifyStage(mStageVMList.get(position)));
        finishView();
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // This fills mTask from the launching Intent's extras. setView and initData both read
        // mTask, so it has to be set before they run.
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_stage;
    }
}
