package com.lorbedor.presentation.ui.workflow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoActivityView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * To-do page of the workflow pager: three lists in tabs (index 0 waiting approval, 1 waiting
 * input, 2 waiting view), whose titles carry the unread counts. The pager activity's filters and
 * keywords are handed on to the tab at the same index.
 */
public class NewWorkFlowToDoFragment extends BaseFragmentV2 implements INewWorkFlowToDoActivityView {

    /** The to-do type of each tab, in tab order. */
    private static final int[] TODO_TYPES = {4, 3, 5};

    @Inject
    INewWorkFlowToDoActivityPresenter mPresenter;

    WorkFlowUnreadCount mWorkFlowUnreadCount;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    private NewWorkFlowToDoPagerActivity mContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_workflow_to_do;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        mTabLayout = (TabLayout) mView.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) mView.findViewById(R.id.view_pager);
        if (mWorkFlowUnreadCount == null) {
            mWorkFlowUnreadCount = new WorkFlowUnreadCount();
        }
        mFragments.clear();
        for (int type : TODO_TYPES) {
            mFragments.add(Bundler.newWorkFlowToDoListFragment(type, false)
                    .mWorkFlowUnreadCount(mWorkFlowUnreadCount).create());
        }
        mFragmentTitles.clear();
        mFragmentTitles.addAll(getTabTitles(mWorkFlowUnreadCount));
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mFragmentTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mContainerView != null) {
                    mContainerView.onTodoPageChangeListener(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getWorkFlowCount();
    }

    /**
     * Tab titles in tab order, each with its count, e.g. "To approve (3)".
     */
    List<String> getTabTitles(WorkFlowUnreadCount count) {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.work_flow_todo_approval_tab, count.mWaitApprovalCount));
        titles.add(getString(R.string.work_flow_todo_input_tab, count.mWaitInputCount));
        titles.add(getString(R.string.work_flow_todo_look_tab, count.mWaitLook));
        return titles;
    }

    @Override
    public void refreshTabCount(WorkFlowUnreadCount workFlowUnreadCount) {
        if (workFlowUnreadCount == null) {
            return;
        }
        mWorkFlowUnreadCount = workFlowUnreadCount;
        List<String> titles = getTabTitles(workFlowUnreadCount);
        for (int i = 0; i < titles.size(); i++) {
            mFragmentTitles.set(i, titles.get(i));
            TabLayout.Tab tab = mTabLayout != null ? mTabLayout.getTabAt(i) : null;
            if (tab != null) {
                tab.setText(titles.get(i));
            }
            ((NewWorkFlowToDoListFragment) mFragments.get(i)).setWorkFlowUnreadCount(workFlowUnreadCount);
        }
        // The home screen's workflow badge listens for the new counts.
        MDEventBus.getBus().post(new EventRegreshWorkFlowCount(workFlowUnreadCount));
    }

    public void setContainerView(NewWorkFlowToDoPagerActivity containerView) {
        mContainerView = containerView;
    }

    /**
     * Positions outside 0 to 2 are ignored.
     */
    public void setFragmentFilterByPosition(int position, WorkFlowFilter filter) {
        if (position >= 0 && position < mFragments.size()) {
            ((NewWorkFlowToDoListFragment) mFragments.get(position)).setFilter(filter);
        }
    }

    /**
     * Positions outside 0 to 2 are ignored.
     */
    public void setKeyWords(int position, String keyWords) {
        if (position >= 0 && position < mFragments.size()) {
            ((NewWorkFlowToDoListFragment) mFragments.get(position)).setKeyWords(keyWords);
        }
    }

    @Subscribe
    public void onEventTodoDetail(EventTodoDetail event) {
        mPresenter.getWorkFlowCount();
    }

    @Subscribe
    public void onEventRefreshWorkFlowTodoCount(EventRefreshWorkFlowTodoCount event) {
        mPresenter.getWorkFlowCount();
    }

    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit event) {
        mPresenter.getWorkFlowCount();
    }

    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit event) {
        mPresenter.getWorkFlowCount();
    }

    @Subscribe
    public void onEventEntityReadClear(EventEntityReadClear event) {
        mPresenter.getWorkFlowCount();
    }
}
