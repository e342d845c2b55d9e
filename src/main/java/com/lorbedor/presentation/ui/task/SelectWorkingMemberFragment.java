/*
 * Shows the people the user works with, on one page or two under a tab strip. The company and
 * source class come in as fragment arguments that `Bundler.inject` copies onto the fields.
 * `initData` picks a presenter call from the company id. The presenter then calls back either
 * `loadCompleteData`, which builds a working-with page and a subordinate page with tabs, or
 * `loadOnlyMemberData`, which builds the working-with page alone and hides the tabs. Both
 * callbacks give the pager its adapter and link the tab strip to it.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectWorkingMemberFragment extends BaseFragmentV2 implements ISelectWorkingMemberView {

    @Inject
    ISelectWorkingMemberPresenter mPresenter;
    /**
     * Filled from the fragment arguments; `initData` reads `companyId` from it without a null
     * check, so the arguments must carry a company.
     */
    Company mCompany;
    Class mFromClass;

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    List<Fragment> mFragments = new ArrayList<>();
    private BasePagerAdapter mAdapter;
    /**
     * Two slots that line up with the pages: slot 0 is set in `initData`, and slot 1 is set only
     * in `loadCompleteData`, so on the single-page path it stays null while the tab strip is
     * hidden.
     */
    private String[] titles = new String[2];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_working_member;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Copies the argument values onto `mCompany` and `mFromClass`, which must happen before
        // `initData` reads them.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        titles[0] = getString(R.string.work_with_me);
        // The literal goes first in the `equals` call, so a null `companyId` cannot throw there,
        // and `TextUtils.isEmpty` treats null like "". A null, empty or "project_mine" id loads
        // without a company; any other id, such as "abc", is passed to the combined call.
        if ("project_mine".equals(mCompany.companyId) ||
                TextUtils.isEmpty(mCompany.companyId)) {
            mPresenter.getWorkingWithMe();
        } else {
            mPresenter.getWorkingWithMeAndSubordinate(mCompany.companyId);
        }
    }

    @Override
    public void loadCompleteData(List<Contact> list, TeamWorkMemberCollection teamWorkMemberCollection) {
        mTabLayout.setWhiteTabStyle();
        titles[1] = getString(R.string.my_subordinate);
        // The page order here must match `titles`: working-with first, subordinates second.
        mFragments.add(Bundler.workingWithListFragment(mCompany,teamWorkMemberCollection,mFromClass).create());
        // The cast requires that the presenter hand over an `ArrayList`; any other `List` type
        // would throw `ClassCastException`.
        mFragments.add(Bundler.subordinateFragment(mCompany,mFromClass).list((ArrayList<Contact>) list).create());
        mAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void loadOnlyMemberData() {
        mTabLayout.setVisibility(View.GONE);
        // Takes its data from the presenter's stored response rather than from a parameter, and
        // builds a single page.
        mFragments.add(Bundler.workingWithListFragment(mCompany,mPresenter.getResponse(),mFromClass).create());
        mAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
    }
}
