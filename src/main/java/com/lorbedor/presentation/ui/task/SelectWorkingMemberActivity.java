/*
 * Hosts a two-step picker in R.id.fragment_container: a CompanyListFragment when there are several
 * companies, then a SelectWorkingMemberFragment for the chosen company, which also receives
 * mFromClass. initData asks the presenter for companies, and loadCompanies decides which fragment
 * to show first. A company picked from the list arrives as a CompanySelectEvent on the event bus,
 * which the activity joins in setView and leaves in onDestroy. Shown fragments are pushed on a
 * stack, and Back steps down that stack until one entry is left, then closes the activity.
 */
package com.lorbedor.presentation.ui.task;

import androidx.fragment.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberActivityView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SelectWorkingMemberActivity extends BaseActivityV2 implements ISelectWorkingMemberActivityView

{
    @Inject
    ISelectWorkingMemberActivityPresenter mPresenter;
    /**
     * Passed to the company list together with this class, and the same pair goes to event.check
     * before a CompanySelectEvent is handled.
     */
    private final String TAG = getClass().getSimpleName();
    @Arg
    Class mFromClass;
    /**
     * Fragments in the order they were shown, with the top one in the container. Each add or
     * replace pushes onto it and onBackPressed pops.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();

    @Override
    protected void initInjector()
    {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mPresenter;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_select_working_member;
    }

    @Override
    protected void setView()
    {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only between those two points.
        MDEventBus.getBus().register(this);
        resetTitle();
    }

    private void resetTitle()
    {
        setTitle(getString(R.string.select_person));
    }

    @Override
    protected void initData()
    {
        mPresenter.initData(true, null);
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering before super.onDestroy keeps events from reaching the activity during
        // teardown.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onSelectCompanyEvent(CompanySelectEvent event)
    {
        if (event.check(SelectWorkingMemberActivity.class, TAG))
        {
            // Friend companies get a fixed title string instead of the company name.
            if (event.mCompany.isMyFriendCompany())
            {
                setTitle(getString(R.string.personal_project_with_friend));
            }
            else
            {
                setTitle(event.mCompany.companyName);
            }
            SelectWorkingMemberFragment fragment = Bundler.selectWorkingMemberFragment(event.mCompany, mFromClass).create();
            // replace swaps out the company list but leaves it on mFragmentStack below the new
            // fragment, so Back can bring it back.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            mFragmentStack.add(fragment);
        }
    }

    @Subscribe
    public void onSelectFinish(EventTaskSelectWorkingWithMe event)
    {
    }

    @Override
    public void onBackPressed()
    {
        // Example: after the company list and then a member fragment the stack holds 2. Back pops
        // the member fragment, restores the default title and puts the list back with replace.
        // With 1 or 0 entries the normal Back runs.
        if (mFragmentStack.size() > 1)
        {
            mFragmentStack.pop();
            resetTitle();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragmentStack.peek()).commit();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void loadCompanies(List<Company> datas)
    {
        // An empty list adds no fragment and leaves the container empty.
        if (datas.size() == 0)
        {
            return;
        }
        // A single company skips the list and opens its members directly, so the stack starts with
        // one entry and Back closes the activity.
        if (datas.size() == 1)
        {
            SelectWorkingMemberFragment fragment = Bundler.selectWorkingMemberFragment(datas.get(0), mFromClass).create();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            mFragmentStack.add(fragment);
        }
        if (datas.size() > 1)
        {
            // The cast requires the list to be an ArrayList; any other List implementation throws
            // ClassCastException here.
            CompanyListFragment fragment = Bundler.companyListFragment(SelectWorkingMemberActivity.class, TAG, (ArrayList<Company>) datas).create();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            mFragmentStack.add(fragment);
        }
    }
}
