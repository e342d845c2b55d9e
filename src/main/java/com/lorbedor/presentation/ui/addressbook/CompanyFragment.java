/*
 * Shows one company's address book as two swipeable tabs, all colleagues and groups, each built as
 * a child fragment from the company id. initInjector fills the presenter, reads mCompany and
 * mSelectMode from the arguments and registers on the event bus. setView then builds the pager
 * from those values, and it dereferences mCompany, so the arguments must carry a company. The add
 * menu item invites colleagues on tab 0 and creates a group on tab 1. The chosen contacts come
 * back as a ContactSelectResultEvent, which is passed to the presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 公司Tab
 */
public class CompanyFragment extends BaseAddressBookFragment implements ICompanyView {

    /**
     * Set by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    ICompanyPresenter mCompanyPresenter;
    /**
     * Package-private so CompanyFragmentBundler.Parser.into can assign them from the arguments; a
     * missing select-mode key leaves the default 0.
     */
    int mSelectMode;
    Company mCompany;
    /**
     * Package-private so the view binder can assign them; they are null again after unbinding.
     */
    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;

    /**
     * The list order is the tab order: index 0 is colleagues and index 1 is groups, which
     * getPageTitle and the menu's current-item checks rely on.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private CompanyGroupFragment mGroupFragment;
    private CompanyColleagueFragment mColleagueFragment;

    /**
     * An inner, non-static class, so getPageTitle can call the fragment's getString.
     */
    class CompanyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public CompanyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.all_colleague);
                case 1:
                    return getString(R.string.group);
            }
            // Any position other than 0 or 1 gets an empty title.
            return "";
        }
    }

    @Override
    protected void initInjector() {
        // Dagger injection comes first, then Bundler.inject reads the argument fields that setView
        // needs.
        DaggerAddressBookComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);

        // Registered here and unregistered in onDestroyView, so events reach this fragment only in
        // between.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mCompanyPresenter;
    }

    @Override
    protected void setView() {
        // The options menu is shown only when isSelect(mSelectMode) is false.
        setHasOptionsMenu(!isSelect(mSelectMode));
        // The colleague tab gets the same select mode as this fragment, while the group tab is
        // built with false.
        mColleagueFragment = Bundler.companyColleagueFragment(mCompany.companyId, mSelectMode).create();
        mGroupFragment = Bundler.companyGroupFragment(mCompany.companyId, false).create();
        // Clearing first means that if setView runs again, the list still holds two pages instead
        // of growing to four.
        mFragmentList.clear();
        mFragmentList.add(mColleagueFragment);
        mFragmentList.add(mGroupFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new CompanyPagerAdapter(getChildFragmentManager(), mFragmentList));
        mSlidingTabLayout.setWhiteTabStyle();
        mSlidingTabLayout.setCustomTabView(R.layout.tab_view_normal, R.id.tab_tv_name);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change rebuilds the menu, so onCreateOptionsMenu can retitle the add
                // item for the new tab.
                CompanyFragment.this.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_add, menu);
        // The pager may still be null when the menu is created. In that case, as on tab 0, the
        // item reads "invite colleague"; only tab 1 shows "create group".
        if (mViewPager != null && mViewPager.getCurrentItem() == 1)
            menu.findItem(R.id.action_add).setTitle(R.string.create_group);
        else
            menu.findItem(R.id.action_add).setTitle(R.string.invite_colleague);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_add) {
            // Tab 0 invites colleagues; any other tab creates a group.
            if (mViewPager.getCurrentItem() == 0)//邀请同事
                gotoInviteColleague();
            else//创建群聊
                gotoCreateGroup();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void gotoInviteColleague() {
        // Request code 11, this class and the company id are passed to the select activity;
        // onSelectContact2InviteResult later matches the result by class and company id. Companies
        // that are neither normal nor free get the due dialog instead.
        if (mCompany.isNormalOrFree())
            Bundler.addressBookSelectActivity(11, getClass(), mCompany.companyId).mSourceName(mCompany.companyName).start(mActivity);
        else {
            showCompanyDueDialog();
        }
    }

    @Override
    public void showCompanyDueDialog() {
        new MaterialDialog.Builder(mActivity)
                .title(R.string.notification)
                .content(R.string.project_due_tips)
                .positiveText(R.string.confirm)
                .build().show();
    }

    @Override
    public void gotoCreateGroup() {
        if (mCompany.isNormalOrFree())
            Bundler.groupCreateActivity(false).mDefaultCompany(mCompany).start(mActivity);
        else
            showCompanyDueDialog();
    }

    @Override
    public void inviteColleagueSuccess() {
        Toastor.showToast(mActivity, R.string.invite_colleague_success);
    }

    @Override
    @Subscribe
    public void onSelectContact2InviteResult(ContactSelectResultEvent event) {
        // The bus delivers every result event to all subscribers, so only events that match this
        // class and company trigger an invite.
        if (event.check(getClass(), mCompany.companyId))
            mCompanyPresenter.inviteColleague(mCompany.companyId, event.mSelectedContactList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so select results are no longer received once the view is
        // destroyed.
        MDEventBus.getBus().unregister(this);
    }
}
