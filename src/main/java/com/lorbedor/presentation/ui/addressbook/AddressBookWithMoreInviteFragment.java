/*
 * Shows two pages, an AddressBookFragment and an InviteExtendFragment, switched through a
 * SlidingTabLayout over a ViewPager. Bundler.inject in initInjector fills mSelectType, mSourceId,
 * mSourceName and mClass from the fragment arguments. setView needs those fields, so they must be
 * injected before it runs; it builds both child fragments from them, gives them to the inner
 * PagerAdapter and links the tab strip to the pager. Page changes are reported to the host's
 * listener, which shows search and the selection bottom view only on the first page.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class AddressBookWithMoreInviteFragment extends BaseAddressBookFragment {

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Set from the fragment arguments; AddressBookWithMoreInviteFragmentBundler.Parser.into leaves
     * a field at its Java default of 0 or null when its key is absent.
     */
    int mSelectType;
    String mSourceId;
    String mSourceName;
    Class mClass;

    private AddressBookFragment mAddressBookFragment;
    private InviteExtendFragment mInviteExtendFragment;
    private PagerAdapter mPagerAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound here; the screen only hosts the two child fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook_with_more_invite;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Only select type 11 passes mSourceId on as the current company id; every other type
        // builds the address book page without it.
        if (mSelectType == 11) {
            mAddressBookFragment = Bundler.addressBookFragment(2)
                    .mSelectType(mSelectType)
                    .mCurrentCompanyId(mSourceId)
                    .create();
        } else {
            mAddressBookFragment = Bundler.addressBookFragment(2)
                    .mSelectType(mSelectType)
                    .create();
        }
        // Map the select type to the invite type expected by InviteExtendFragment
        int inviteType = 0;
        // Types that are not listed keep inviteType 0. For example, 14 falls through to the case
        // for 2 and gives 1, and 7 gives 3.
        switch (mSelectType) {
            case 2:
            case 14:
                inviteType = 1;
                break;
            case 5:
                inviteType = 2;
                break;
            case 6:
                inviteType = 6;
                break;
            case 7:
                inviteType = 3;
                break;
            case 11:
                inviteType = 4;
                break;
            case 8:
                inviteType = 5;
                break;
        }
        // mSourceId, mClass and mSourceName go to the invite page unchanged for every select type,
        // so they can be null when the arguments lacked them.
        mInviteExtendFragment = Bundler.inviteExtendFragment(mSourceId, mClass, inviteType, 2).sourceName(mSourceName).create();
        // The order of adding fixes the page indexes, 0 for the address book and 1 for the invite
        // page, which getPageTitle and onPageSelected rely on.
        mFragments.add(mAddressBookFragment);
        mFragments.add(mInviteExtendFragment);
        // The adapter keeps a reference to this list, so both share one list;
        // getChildFragmentManager nests the pages under this fragment.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        // The page-change listener is attached only further down, so when type 11 opens on page 1
        // the listener is told here to hide search and the bottom view, as onPageSelected would
        // for position 1.
        if (mSelectType == 11) {
            mViewPager.setCurrentItem(1);
            if (mFragmentListener != null) {
                mFragmentListener.setSearchMenuItemVisible(false);
                mFragmentListener.showSelectedBottomView(false);
            }
        }

        mSlidingTabLayout.setWhiteTabStyle();
        mSlidingTabLayout.setCustomTabView(R.layout.tab_view_normal, R.id.tab_tv_name);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Position 0 is the address book page, so search and the selection bottom view are
                // shown there and hidden on the invite page.
                if (mFragmentListener != null) {
                    mFragmentListener.showSelectedBottomView(position == 0);
                    mFragmentListener.setSearchMenuItemVisible(position == 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    /**
     * Overrides the base default of false.
     */
    @Override
    public boolean setSearchStatus() {
        return true;
    }

    /**
     * Serves pages straight from the shared list, so its size is the page count and its order is
     * the page order.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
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
            // Titles exist only for positions 0 and 1; any other position gets an empty title.
            switch (position) {
                case 0:
                    return getString(R.string.address_book);
                case 1:
                    return getString(R.string.more_invite_way);
            }
            return "";
        }
    }
}
