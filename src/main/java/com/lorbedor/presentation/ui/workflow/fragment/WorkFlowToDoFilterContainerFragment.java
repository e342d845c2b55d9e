/*
 * Hosts the work-flow to-do filter pages inside fl_container, using its own child fragment
 * manager. setView places the first filter page once. onAppClick stacks a process-selection page
 * on top of it. onProcessClick records the chosen process on the remembered app, passes it to the
 * first page, stores it in the filter and pops back. getFilter reads the filter from the first
 * page.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class WorkFlowToDoFilterContainerFragment extends BaseFragmentV2 {

    @Nullable
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    Unbinder unbinder;

    @Arg
    public int mFilterType;
    @Arg
    public WorkFlowFilter mWorkFlowFilter;

    WorkFlowToDoFilterFirstFragment mWorkFlowToDoFilterFirstFragment;

    /**
     * The app from the latest onAppClick; onProcessClick does nothing until this is set.
     */
    private HomeApp mClickHomeApp;

    private static final String TAG_FIRST_PAGE = "work_flow_to_do_filter_first";

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Only built the first time. A page restored by the child manager is reused and not added again.
        if (mWorkFlowToDoFilterFirstFragment == null) {
            // After a state restore, the child manager has already recreated the page under this
            // tag, so it is reused instead of adding a second copy.
            Object restored = getChildFragmentManager().findFragmentByTag(TAG_FIRST_PAGE);
            if (restored instanceof WorkFlowToDoFilterFirstFragment) {
                mWorkFlowToDoFilterFirstFragment = (WorkFlowToDoFilterFirstFragment) restored;
            } else {
                mWorkFlowToDoFilterFirstFragment = Bundler.workFlowToDoFilterFirstFragment(mFilterType, mWorkFlowFilter).create();
            }
            // Runs for a restored page as well as a new one, so either is linked to this
            // container.
            mWorkFlowToDoFilterFirstFragment.setContainerView(this);
        }
        if (mWorkFlowToDoFilterFirstFragment.isAdded()) {
            return;
        }

        // Added without a back stack entry, so the back stack holds only pages pushed by
        // onAppClick.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mWorkFlowToDoFilterFirstFragment, TAG_FIRST_PAGE)
                .commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    public boolean gotoPreviousPage() {
        // Returns false on the first page, so the caller handles back itself. E.g. with one
        // selection page open, the count is 1, so that page is popped and true is returned.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pops a single entry, which reaches the first page while only one selection page is open.
     */
    public void gotoFirstPage() {
        gotoPreviousPage();
    }

    public void onBack() {
        gotoPreviousPage();
    }

    public WorkFlowFilter getFilter() {
        return mWorkFlowToDoFilterFirstFragment.getFilter();
    }

    public void onAppClick(HomeApp homeApp){
        mClickHomeApp = homeApp;
        // Uses add rather than replace, so the first page stays underneath and shows again once
        // this page is popped.
        SelectWorkFlowAppProcessFragment fragment = Bundler.selectWorkFlowAppProcessFragment(homeApp.projectId, homeApp.appId, mWorkFlowFilter.selectApp).create();
        fragment.setContainerView(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, fragment).addToBackStack(null).commit();
    }

    public void onProcessClick(WorkFlowProcess process){
        if (mClickHomeApp==null)
            return;
        mClickHomeApp.mSelectedProcess = process;
        if (mWorkFlowToDoFilterFirstFragment!=null){
            mWorkFlowToDoFilterFirstFragment.onAppPorcessClick(mClickHomeApp);
            // Stores the app, now holding its chosen process, as the filter's selection before the
            // page is popped.
            mWorkFlowFilter.selectApp = mClickHomeApp;
            onBack();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }
}
