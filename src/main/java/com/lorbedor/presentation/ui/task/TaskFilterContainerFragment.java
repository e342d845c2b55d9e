/*
 * Hosts the task-filter screens inside one FrameLayout. It shows a TaskFilterFragment first and
 * stacks a TaskFilterTagFragment over it when tags are chosen. Its argument fields seed the filter
 * fragment that setView creates. The child fragments call back through ITaskFilterContainerView,
 * and the container forwards tag picks, filter reads and writes, and count refreshes to the filter
 * fragment. Confirmation goes to a listener set from outside, and back navigation pops the child
 * back stack.
 */
package com.lorbedor.presentation.ui.task;

import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TaskFilterContainerFragment extends BaseFragmentV2 implements ITaskFilterContainerView {

    /**
     * Bound to R.id.fl_container by the view binder; every child fragment is added into it.
     */
    FrameLayout mFlContainer;

    private static final String TAG_TASK_FILTER = "task_filter";

    private TaskFilterFragment mTaskFilterFragment;
    private TaskFilterTagFragment mTaskFilterTagFragment;
    /**
     * Holds one of the PageType values and is passed to the filter fragment together with
     * isStartTask.
     */
    @PageType
    int mType;

    boolean isStartTask;

    /**
     * Stays false unless the arguments carry "is_subordinate", since the Parser writes only the
     * keys that are present.
     */
    boolean isSubordinate = false;

    public TaskFilter mTaskFilter;
    private TaskFilterFragment.OnConfirmButtonClickListener mConfirmButtonClickListener;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        int DEFAULT = 0;
        int STAR_TASK = 1;
        int COLLEAGUE_TASK = 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // After recreation the child fragment manager brings back the fragment it held under
        // TAG_TASK_FILTER, so looking it up first keeps a second copy from being stacked in
        // fl_container.
        if (mTaskFilterFragment == null) {
            mTaskFilterFragment = (TaskFilterFragment) getChildFragmentManager().findFragmentByTag(TAG_TASK_FILTER);
        }
        if (mTaskFilterFragment == null) {
            mTaskFilterFragment = Bundler.taskFilterFragment(mType, isStartTask).mTaskFilter(mTaskFilter).isSubordinate(isSubordinate).create();
        }
        // Done even for a fragment found by tag, so that its callbacks reach this instance.
        mTaskFilterFragment.setTaskFilterContainerView(this);
        if (!mTaskFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mTaskFilterFragment, TAG_TASK_FILTER).commit();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void setOnConfirmButtonClickListener(TaskFilterFragment.OnConfirmButtonClickListener listener) {
        mConfirmButtonClickListener = listener;
    }

    @Override
    public void onConfirm(TaskFilter taskFilter) {
        if (mConfirmButtonClickListener != null) {
            mConfirmButtonClickListener.onConfirmClick();
        }
    }

    @Override
    public void gotoTagPage(List<TaskTagVM> selectedTagVMList) {
        // The tag fragment is built once and reused, and later visits only update its selected
        // list. The list must be an ArrayList, because it is cast for the builder.
        if (mTaskFilterTagFragment == null) {
            mTaskFilterTagFragment = Bundler.taskFilterTagFragment((ArrayList<TaskTagVM>) selectedTagVMList).create();
            mTaskFilterTagFragment.setTaskFilterContainerView(this);
        } else {
            mTaskFilterTagFragment.setSelectedTagList(selectedTagVMList);
        }
        // Added on the back stack, so gotoPreviousPage pops it and the filter page shows again.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mTaskFilterTagFragment).addToBackStack(null).commit();
    }

    @Override
    public boolean gotoPreviousPage() {
        // Returns false when the filter page is the only page, which leaves the caller to handle
        // back itself.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void gotoFirstPage() {
        gotoPreviousPage();
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilterFragment.getTaskFilter();
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.setTaskFilter(taskFilter);
        }
    }

    @Override
    public void onTagSelected(TaskTagVM taskTagVM) {
        mTaskFilterFragment.onTagSelected(taskTagVM);
    }

    @Override
    public void onTagCanceled(TaskTagVM taskTagVM) {
        mTaskFilterFragment.onTagCanceled(taskTagVM);
    }

    public void refreshCount() {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.refreshCount();
        }
    }

    public void showNewStatusFilter(boolean show) {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.showNewStatusFilter(show);
        }
    }

}
