/*
 * Hosts two selection pages in a ViewPager with tabs: an address-book picker at index 0 and an
 * external portal user picker at index 1. Its argument fields are filled by Bundler.inject in
 * initInjector. setView passes the same select type, maximum count, worksheet control, project id
 * and worksheet id to both child fragments, and gives mAppId only to the external one.
 * setupWithViewPager gives the tab strip its titles from the adapter, and isExternalFragment
 * reports whether the second page is showing.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class ExternalUserSelectTabFragment extends BaseAddressBookFragment {

    TabLayout mSlidingTab;
    View mVDivider;
    ViewPager mViewPager;

    /**
     * This and the following argument fields are forwarded unchanged to both child pages in
     * setView; mAppId goes to the external portal page alone.
     */
    int mSelectType;

    int mMaxSelectableCount;

    WorksheetTemplateControl mWorkSheetControl;

    String mWorkSheetId;

    String mProjectId;

    /**
     * Public, unlike the other argument fields; only the external portal user page receives it.
     */
    public String mAppId;

    String mSourceName;

    private AddressBookFragment mNormalUserSelectFragment;
    private SelectExternalPortalUserFragment mExternalUserFragment;
    /**
     * Titles and pages are parallel lists: the title at index i labels the page at index i.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ExternalUserSelectPageAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_external_user_select_out_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Each setView call builds fresh child fragments from the current argument fields.
        mNormalUserSelectFragment = Bundler.addressBookFragment(2)
                .mSelectType(mSelectType)
                .mMaxSelectableCount(mMaxSelectableCount)
                .mWorkSheetControl(mWorkSheetControl)
                .mProjectId(mProjectId)
                .mWorkSheetId(mWorkSheetId)
                .create();
        mExternalUserFragment = Bundler.selectExternalPortalUserFragment(2, mAppId)
                .mSelectType(mSelectType)
                .mMaxSelectableCount(mMaxSelectableCount)
                .mWorkSheetControl(mWorkSheetControl)
                .mProjectId(mProjectId)
                .mWorkSheetId(mWorkSheetId)
                .create();

        // Clearing first stops a repeated setView from appending a second pair of pages after the
        // first.
        mFragments.clear();
        mFragments.add(mNormalUserSelectFragment);
        mFragments.add(mExternalUserFragment);

        mTitles.clear();
        // Titles are added in page order: the first labels the address-book page, the second the
        // external portal page.
        mTitles.add("常规");
        mTitles.add("外部门户");
        // The child FragmentManager is used rather than the activity's, so the pages are
        // attached to this fragment.
        mAdapter = new ExternalUserSelectPageAdapter(getChildFragmentManager(), mFragments, mTitles);
        // The adapter must be set before setupWithViewPager so the tabs can be built from its
        // titles.
        mViewPager.setAdapter(mAdapter);
        mSlidingTab.setupWithViewPager(mViewPager);
    }

    public boolean isExternalFragment(){
        // Index 1 is the external portal page only because it was added second; reordering
        // mFragments would change what this reports.
        return mViewPager.getCurrentItem() == 1;
    }

    /**
     * A static nested class, so it holds no reference to the outer fragment; it works on the lists
     * it is handed.
     */
    static class ExternalUserSelectPageAdapter extends FragmentPagerAdapter {
        private ArrayList<String> mTitles = new ArrayList<>();
        private ArrayList<Fragment> mFragments = new ArrayList<>();

        public ExternalUserSelectPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            // Keeps the caller's list objects themselves, replacing the empty lists created at
            // declaration.
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException if there are fewer titles than pages.
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list, not the title list.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public boolean setSearchStatus() {
        // Reports true regardless of which tab is showing.
        return true;
    }
}
