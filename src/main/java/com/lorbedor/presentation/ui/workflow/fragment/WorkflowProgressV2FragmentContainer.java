/*
 * Hosts a workflow progress fragment inside one FrameLayout and stacks log screens over it in the
 * same container. Bundler.inject fills the argument fields in initInjector. setView then reuses
 * the progress fragment the child manager restored by tag, or builds one from those fields, and
 * registers this container as its progress view. jumpToLog adds a log fragment on the child back
 * stack, and back and gotoFist pop it. The own-creation flag can come before or after setView and
 * is forwarded either way.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5Fragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class WorkflowProgressV2FragmentContainer extends BaseFragmentV2 implements IProgressFragmentView {
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    /**
     * Package-visible because the Bundler's Parser.into writes these fields directly from the
     * fragment arguments.
     */
    Class mClass;
    String mId;
    ArrayList<WorkflowBean> mWorkflowBeans;
    NewWorkflowDetailInfoEntity mEntity;
    boolean needLoadFromNet;
    boolean mIsAppAdmin;
    boolean mIsFromRow;
    private WorkflowProgressV2Fragment mWorkflowProgressFragment;
    private Fragment mLogFragment;
    private boolean mIsMyCreate;
    /**
     * The tag lets setView find a progress fragment the child manager re-created after a restore,
     * instead of adding a second copy.
     */
    private static final String PROGRESS_TAG = "workflow_progress";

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
        if (mWorkflowProgressFragment == null) {
            Fragment restored = getChildFragmentManager().findFragmentByTag(PROGRESS_TAG);
            // A restored instance is a new object, so the callback and the flag below must be set
            // on it again.
            if (restored instanceof WorkflowProgressV2Fragment) {
                mWorkflowProgressFragment = (WorkflowProgressV2Fragment) restored;
            } else {
                mWorkflowProgressFragment = Bundler.workflowProgressV2Fragment(mWorkflowBeans, mEntity, needLoadFromNet, mIsAppAdmin, mIsFromRow).create();
            }
            mWorkflowProgressFragment.setProgressFragmentView(this);
            mWorkflowProgressFragment.setIsMyCreate(mIsMyCreate);
        }
        // Guards against adding the fragment twice if setView runs again while it is still
        // attached.
        if (!mWorkflowProgressFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkflowProgressFragment, PROGRESS_TAG).commit();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


    @Override
    public void jumpToLog(String mAccountName, ArrayList<WorkflowFiledLogEntity> entityArrayList, String appId, String workSheetId, String rowId, ArrayList<String> logIds) {

        // Old private deployments or no log ids fall back to the native log list
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "3.7.0") || (logIds == null || logIds.isEmpty())) {
            // A new log fragment is built on each call so it shows the account name, entries or
            // ids passed in.
            mLogFragment = Bundler.workflowProgressFiledLogFragment(mAccountName, entityArrayList).create();
            ((WorkflowProgressFiledLogFragment) mLogFragment).setIProgressFragmentView(this);
        } else {
            // The H5 log screen is opened with the given log ids and marked with the flag true.
            mLogFragment = Bundler.workSheetRowLogH5Fragment(workSheetId, rowId, true)
                    .mLogIds(logIds).create();
            ((WorkSheetRowLogH5Fragment) mLogFragment).setIProgressFragmentView(this);
        }

        // The log screen goes on top of the progress fragment in the same container and onto the
        // back stack, so back() can remove it and show the progress again.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mLogFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void back() {
        // The progress fragment was added without addToBackStack, so with an empty stack nothing
        // is popped and it stays visible.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void gotoFist() {
        // Both branches pop a single entry: with two log screens stacked, one remains after this
        // call.
        if (getChildFragmentManager().getBackStackEntryCount() == 1) {
            back();
        } else {
            back();
        }
    }

    @Override
    public void close() {
    }

    /**
     * May be called before setView has created the fragment; the stored value is applied at
     * creation.
     */
    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        if (mWorkflowProgressFragment != null) {
            mWorkflowProgressFragment.setIsMyCreate(isMyCreate);
        }
    }
}
