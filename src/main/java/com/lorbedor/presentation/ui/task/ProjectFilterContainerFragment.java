/*
 * Hosts a stack of project filter pages inside R.id.fl_container. NewProjectFilterFragment is the
 * base page, and tag, custom option, sub-task sort and charger pages are pushed over it. setView
 * adds the base page once, each page-opening method adds one page on top with addToBackStack, and
 * gotoPreviousPage, goBack and gotoFirstPage pop one entry. Child pages report choices through the
 * ProjectFilterChangeListener callbacks, and the change callbacks forward them to the base page.
 * The TaskFilter lives in the base page, so getTaskFilter and the methods that read it depend on
 * setView having created that page first.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class ProjectFilterContainerFragment extends BaseFragmentV2 implements IProjectFilterContainerView, ProjectFilterChangeListener {

    /**
     * Package-private so that ProjectFilterContainerFragmentBundler.Parser.into can write these
     * five argument fields; nothing in this class assigns them.
     */
    String mProjectId;
    String mCompanyId;
    boolean projectOrStage;
    boolean isFromProjectList;
    boolean isSearch;

    /**
     * Set by the view binder's bind and nulled by its unbind; every page is added into this one
     * container.
     */
    FrameLayout mFlContainer;

    /**
     * Base page, built once and kept; it owns the TaskFilter that the other pages edit.
     */
    private NewProjectFilterFragment mProjectFilterFragment;
    /**
     * Reused across tag page openings, while the sub-task sort, charger and custom option fields
     * get a new instance on every open.
     */
    private ProjectFilterTagFragment mProjectFilterTagFragment;
    /**
     * Custom option page: the same tag fragment type built with false instead of true, recreated
     * on each gotoCustomOptionPage call.
     */
    private ProjectFilterTagFragment mProjectFilterTagFragment2;
    private ProjectFilterChargerFragment mProjectFilterChargerFragment;
    private ProjectFilterSubTaskSortFragment mProjectFilterSubTaskSortFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_task_filter_container;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // Status bar padding is applied only when projectOrStage is false; with true the container
        // starts at the top edge.
        if (!projectOrStage) {
            mFlContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        // Lazy creation keeps the same base page, and so the same filter, if setView runs again.
        if (mProjectFilterFragment == null) {
            mProjectFilterFragment = Bundler.newProjectFilterFragment(isFromProjectList)
                    .mProjectId(mProjectId).projectOrStage(projectOrStage).isSearch(isSearch).create();
            mProjectFilterFragment.setProjectFilterContainerView(this);
        }
        // The isAdded check prevents a second add of the same fragment. The base page goes in
        // without addToBackStack, so the back stack counts only pushed pages.
        if (!mProjectFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterFragment).commit();
        }
    }

    @Override
    public void gotoTagPage(ArrayList<TaskTagVM> taskTagVMList) {
        // The tag page is reused. Every open, the first included, pushes taskTagVMList through
        // setSelectedTagList.
        if (mProjectFilterTagFragment == null) {
            mProjectFilterTagFragment = Bundler.projectFilterTagFragment(true).mCompanyId(mCompanyId).mProjectId(mProjectId).create();
            mProjectFilterTagFragment.setFilterChangeListener(this);
        }
        mProjectFilterTagFragment.setSelectedTagList(taskTagVMList);
        // add, not replace, so the base page stays underneath with its state. The back stack entry
        // is what lets gotoPreviousPage remove this page.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterTagFragment).addToBackStack(null).commit();
    }

    @Override
    public void goToSubTaskSortPage(int subTaskSort) {
        // Built fresh with the passed sort value, so the page opens on the current choice.
        mProjectFilterSubTaskSortFragment = Bundler.projectFilterSubTaskSortFragment(subTaskSort).create();
        mProjectFilterSubTaskSortFragment.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterSubTaskSortFragment).addToBackStack(null).commit();
    }

    @Override
    public void goToChargerPage() {
        // Reads the current charge ids from the base page's filter, so this needs setView to have
        // run, because getTaskFilter returns null before that.
        mProjectFilterChargerFragment = Bundler.projectFilterChargerFragment(mProjectId, getTaskFilter().mChargeIds).create();
        mProjectFilterChargerFragment.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterChargerFragment).addToBackStack(null).commit();
    }


    @Override
    public void gotoCustomOptionPage(List<TaskProjectOption> options) {
        mProjectFilterTagFragment2 = Bundler.projectFilterTagFragment(false).mCompanyId(mCompanyId).mProjectId(mProjectId).create();
        mProjectFilterTagFragment2.setSelectedCustomOptionList(options);
        mProjectFilterTagFragment2.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterTagFragment2).addToBackStack(null).commit();
    }

    @Override
    public boolean gotoPreviousPage() {
        // A count of 0 means only the base page is showing, and false tells the caller that
        // nothing was popped. popBackStack is queued, so the page leaves after this call returns.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void gotoFirstPage() {
        // Pops a single entry, like gotoPreviousPage, which reaches the base page when one page is
        // pushed over it.
        gotoPreviousPage();
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Null until setView has created the base page.
        if (mProjectFilterFragment != null) {
            return mProjectFilterFragment.getTaskFilter();
        }
        return null;
    }

    @Override
    public void onTagChanged(TaskTagVM taskTagVM) {
        mProjectFilterFragment.onTagChanged(taskTagVM);
    }

    @Override
    public void onSubTaskSortChanged(int currentSubTaskSort) {
        mProjectFilterFragment.onSubTaskSortChanged(currentSubTaskSort);
    }

    @Override
    public void goBack() {
        gotoPreviousPage();
    }

    @Override
    public void onCustomTagChanged(TaskProjectOption option) {
        mProjectFilterFragment.onCustomTagChanged(option);
    }

    @Override
    public void onChargesChanged(String charges) {
        // The old ids are compared before they are overwritten below. Example: stored "a,b" and
        // charges "a" differ, so a new charger page built with "a" replaces the field. Stored ids
        // that are empty or equal to charges keep the field as it is.
        if (!TextUtils.isEmpty(getTaskFilter().mChargeIds)) {
            if (!getTaskFilter().mChargeIds.equals(charges)) {
                mProjectFilterChargerFragment = Bundler.projectFilterChargerFragment(mProjectId, charges).create();
                mProjectFilterChargerFragment.setFilterChangeListener(this);
            }
        }
        // Writes the new ids straight into the shared filter, then tells the base page of the
        // change.
        getTaskFilter().mChargeIds = charges;
        mProjectFilterFragment.onChargesChanged(charges);
    }

    @Override
    public void refreshCount() {
        // Null-guarded, unlike the other forwards, so it can be called before setView.
        if (mProjectFilterFragment != null) {
            mProjectFilterFragment.refreshCount();
        }
    }

}
