/*
 * Hosts the workflow progress view as a child fragment inside fl_container and stacks a field log
 * screen over it on request. Bundler.inject fills the @Arg fields from the arguments. setView
 * builds or reattaches the child WorkflowProgressFragment from mTitle, mWorkflowBeans and mApp,
 * and registers this fragment as the child's IProgressFragmentView callback. The child calls back
 * into jumpToLog, back and gotoFist: jumpToLog adds a log fragment on the back stack and back pops
 * it. mIsMyCreate is held here and forwarded to the child whenever the child exists, so
 * setIsMyCreate works before or after setView.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class WorkflowProgressFragmentContainer extends BaseFragmentV2 implements IProgressFragmentView {

    @Arg
    Class mClass;
    @Arg
    String mId;

    @Arg
    String mTitle;

    @Arg
    ArrayList<WorkflowBean> mWorkflowBeans;

    @Arg
    HomeApp mApp;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * The tag lets setView find a child that the child fragment manager restored, instead of
     * adding a second copy on top of it.
     */
    private static final String PROGRESS_FRAGMENT_TAG = "workflow_progress_fragment";

    private WorkflowProgressFragment mWorkflowProgressFragment;

    private WorkflowProgressFiledLogFragment mLogFragment;

    /**
     * Kept here so a value set before the child exists can still be passed to it when setView
     * creates it.
     */
    private boolean mIsMyCreate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initData() {

    }

    /**
     * setView builds the child from the fields this injection fills, so until it has run those
     * arguments are null.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The child is built once and reused. If setView runs again it is added only when it is
        // not already attached.
        if (mWorkflowProgressFragment == null) {
            mWorkflowProgressFragment = (WorkflowProgressFragment) getChildFragmentManager()
                    .findFragmentByTag(PROGRESS_FRAGMENT_TAG);
            if (mWorkflowProgressFragment == null) {
                mWorkflowProgressFragment = Bundler.workflowProgressFragment(mTitle, mWorkflowBeans, mApp).create();
            }
            // A child found by tag is a restored instance, which does not carry values set through
            // these setters, so they are set again here.
            mWorkflowProgressFragment.setProgressFragmentView(this);
            mWorkflowProgressFragment.setIsMyCreate(mIsMyCreate);
        }
        if (!mWorkflowProgressFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mWorkflowProgressFragment, PROGRESS_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void jumpToLog(String accountName, ArrayList<WorkflowFiledLogEntity> aduits, String appId, String workSheetId,
                          String rowId, ArrayList<String> logIds) {
        // Each call adds a new log fragment over the current view, and mLogFragment keeps only the
        // latest one. Because of addToBackStack(null), back() removes it again.
        mLogFragment = Bundler.workflowProgressFiledLogFragment(accountName, aduits).create();
        mLogFragment.setIProgressFragmentView(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mLogFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void close() {
    }

    @Override
    public void back() {
        // With an empty back stack nothing happens, so this never removes the progress child,
        // which was added without the back stack.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void gotoFist() {
        // Either branch pops at most the topmost back stack entry.
        if (getChildFragmentManager().getBackStackEntryCount() == 1) {
            back();
        } else {
            back();
        }
    }

    /**
     * Stores the flag for setView and, if the child already exists, forwards it at once.
     */
    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        if (mWorkflowProgressFragment != null) {
            mWorkflowProgressFragment.setIsMyCreate(isMyCreate);
        }
    }
}
