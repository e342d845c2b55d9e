/*
 * Shows a task's log entries as a list tab inside the task detail screen, with one
 * TaskLogAdapterItem per row. During injection it builds the task component, reads the task id
 * from its arguments and hands it to the presenter. The same presenter also serves as the
 * load-more presenter for the base tab fragment.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;

import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.adapteritem.TaskLogAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class TaskLogFragment extends BaseTaskDetailTabFragment<TaskLogVM> implements ITaskLogView {

    @Inject
    ITaskLogPresenter mPresenter;

    String mTaskId;

    @Override
    protected void initInjector() {
        // Dagger injection has to come first, because mPresenter is null until this line runs and
        // setTaskId below calls it.
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        // mTaskId is null if the arguments lacked the task id key, and it is passed on as is.
        mPresenter.setTaskId(mTaskId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        // The root gets a transparent background, and rows get the default divider between them.
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // Every view type maps to the same item, so the list has a single row layout.
        return new TaskLogAdapterItem();
    }
}
