/*
 * The recent items a task or record can be linked to (type, source), as a paged list. A tap
 * sends the item back to the opener (mClass, mId) as an AssociatedControlsEvent and closes the
 * screen holding the list.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsFormItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNodeItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNormalItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;

import in.workarounds.bundler.Bundler;
import javax.inject.Inject;

/**
 * Uses the same presenter interface and row items as AssociatedControlsActivity, but has no
 * search, title or member step.
 */
public class RecentlyFragment extends BaseLoadMoreFragment<AssociatedControlsVM> implements IAssociatedControlsView {

    @Inject
    IAssociatedControlsPresenter mPresenter;

    /**
     * Filled by Bundler.inject in initInjector and then handed on: type and source fields to the
     * presenter, mClass and mId to the posted event.
     */
    Class mClass;
    String mId;
    int type;
    int source_type;
    String source_id;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        // Must run after both injections; before Bundler.inject these fields still hold 0 and
        // null.
        mPresenter.setData(type, source_type, source_id);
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
        mAdapter.setOnItemClickListener(new OnItemClickListener<AssociatedControlsVM>() {
            @Override
            public void onItemClick(AssociatedControlsVM vm, int position) {
                // A tap reuses showAddMemberToTaskSuccess, so taps and presenter callbacks send
                // the item back the same way.
                showAddMemberToTaskSuccess(vm);
            }
        });
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        if (viewType == AssociatedControlsVM.TYPE_NODE) {
            return new AssociatedControlsNodeItem();
        } else if (viewType == AssociatedControlsVM.TYPE_FORM) {
            return new AssociatedControlsFormItem();
        }
        return new AssociatedControlsNormalItem();
    }

    @Override
    public void showAddMemberToTaskSuccess(AssociatedControlsVM value) {
        MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, value.getData()));
        // The event is posted before finishView runs, and no member is added to a task on this
        // path.
        finishView();
    }
}
