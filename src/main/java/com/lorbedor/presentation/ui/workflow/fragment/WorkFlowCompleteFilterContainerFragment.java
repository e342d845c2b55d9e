/*
 * Hosts the work-flow completion filter as a stack of child fragments in fl_container: a first
 * page that holds the filter, with app-selection and duration pages pushed on top of it. Child
 * pages call back into this container, which forwards results such as the chosen app or duration
 * type to the first page and pops the stack. The arguments mFilterType and mWorkFlowFilter arrive
 * through Bundler.inject and seed the first page. getFilter, onAppChanged and onDurationSelected
 * all go through the first-page field, so they need setView to have set it.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class WorkFlowCompleteFilterContainerFragment extends BaseFragmentV2 implements IWorkFlowCompleteFilterContainerView, SelectWorkFlowFilterAppFragment.AppChageListener {

    FrameLayout mFlContainer;

    Unbinder unbinder;

    /**
     * Filled from the m_filter_type argument; keeps its default of 0 when the argument is absent.
     */
    @Arg
    public int mFilterType;

    /**
     * This one object is passed to the first and duration pages and is updated by
     * onDurationSelected.
     */
    @Arg
    public WorkFlowFilter mWorkFlowFilter;

    /**
     * Lets setView find a first page that the child fragment manager already holds.
     */
    private static final String TAG_FIRST_PAGE = "filter_first_page";

    private WorkFlowCompleteFilterFirstFragment mWorkFlowCompleteFilterFirstFragment;
    private SelectWorkFlowFilterAppFragment mSelectWorkFlowFilterAppFragment;
    private SelectWorkFlowDurationTimeFragment mSelectDurationTypeFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The first page is created once and added only if it is not already in the container.
        if (mWorkFlowCompleteFilterFirstFragment == null) {
            mWorkFlowCompleteFilterFirstFragment = (WorkFlowCompleteFilterFirstFragment) getChildFragmentManager().findFragmentByTag(TAG_FIRST_PAGE);
        }
        if (mWorkFlowCompleteFilterFirstFragment == null) {
            mWorkFlowCompleteFilterFirstFragment = Bundler.workFlowCompleteFilterFirstFragment(mFilterType, mWorkFlowFilter).create();
        }
        // Set on every call, so a page recovered by its tag also reports to this instance.
        mWorkFlowCompleteFilterFirstFragment.setProjectFilterContainerView(this);
        if (!mWorkFlowCompleteFilterFirstFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mWorkFlowCompleteFilterFirstFragment, TAG_FIRST_PAGE)
                    .commit();
        }
    }

    @Override
    protected void initData() {

    }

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter; this fragment only routes between its child pages.
        return null;
    }

    @Override
    public WorkFlowFilter getFilter() {
        return mWorkFlowCompleteFilterFirstFragment.getFilter();
    }

    @Override
    public void goToSelectAppFragment(HomeApp homeApp) {
        // The page is created once, with the initial app and this fragment as its listener; later
        // visits push the new app into it through setSelectApp.
        if (mSelectWorkFlowFilterAppFragment == null) {
            mSelectWorkFlowFilterAppFragment = Bundler.selectWorkFlowFilterAppFragment(homeApp).create();
            mSelectWorkFlowFilterAppFragment.setAppChageListener(this);
        } else {
            mSelectWorkFlowFilterAppFragment.setSelectApp(homeApp);
        }
        // The page is added on top of the first page rather than replacing it, and goes on the
        // back stack so gotoPreviousPage can pop it.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mSelectWorkFlowFilterAppFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBack() {
        gotoPreviousPage();
    }

    @Override
    public boolean gotoPreviousPage() {
        // Returns false when only the first page is left, which tells the caller that no child
        // page was closed.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void gotoFirstPage() {
        // Pops one entry; from a page one level deep, that returns to the first page.
        gotoPreviousPage();
    }

    @Override
    public void onAppChanged(HomeApp homeApp) {
        // A null homeApp, sent when the all row is clicked, is passed through unchanged.
        mWorkFlowCompleteFilterFirstFragment.setSelectApp(homeApp);
    }

    @Override
    public void onDurationClick() {
        if (mSelectDurationTypeFragment == null) {
            // Created once and seeded with mWorkFlowFilter's duration type at that moment; later
            // openings reuse the same page.
            mSelectDurationTypeFragment = Bundler.selectWorkFlowDurationTimeFragment(mWorkFlowFilter.mDurationType).create();
            mSelectDurationTypeFragment.setContainerView(this);
        }
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mSelectDurationTypeFragment)
                .addToBackStack(null)
                .commit();
    }

    public void onDurationSelected(Integer mTimeType) {
        // Stores the choice in the shared filter, updates the first page, then pops the duration
        // page through onBack.
        mWorkFlowFilter.mDurationType = mTimeType;
        mWorkFlowCompleteFilterFirstFragment.selectTime(mTimeType);
        onBack();
    }
}
