/*
 * Hosts three tabbed pages (loading, uploaded and downloaded) behind a storage write permission
 * request. setView asks for the permission and, only when it is granted, creates the three
 * fragments and fills mFragments in that order. It then wires the pager, the tab strip and a page
 * listener that keeps currentPosition up to date; a denial shows a message and leaves the pager
 * without an adapter. The pager adapter reassigns the fragment fields from the instances the
 * FragmentManager returns. The home button first asks the visible page to reset, and otherwise
 * closes the screen.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class TransmissionCenterActivity extends BaseActivityV2 {

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;
    private LoadingFragment mLoadingFragment;
    private UploadedFragment mUploadedFragment;
    private DownloadedFragment mDownloadedFragment;
    /**
     * List order fixes the page positions: 0 loading, 1 uploaded, 2 downloaded. getPageTitle,
     * instantiateItem and onOptionsItemSelected all rely on that order.
     */
    private List<BaseFragmentV2> mFragments = new ArrayList<>();
    /**
     * Index of the selected page, updated by the page listener. It stays 0 when the permission is
     * denied.
     */
    private int currentPosition = 0;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

        setTitle(getString(R.string.load_list));
        setShadowViewVisible(false);
        // All pager setup sits inside onNext, so nothing is shown until the permission result
        // arrives.
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    mLoadingFragment = Bundler.loadingFragment().create();
                    mUploadedFragment = Bundler.uploadedFragment().create();
                    mDownloadedFragment = Bundler.downloadedFragment().create();

                    mFragments.add(mLoadingFragment);
                    mFragments.add(mUploadedFragment);
                    mFragments.add(mDownloadedFragment);

                    DownUploadPagerAdapter adapter = new DownUploadPagerAdapter(getSupportFragmentManager());
                    mViewPager.setAdapter(adapter);
                    mSlidingTabLayout.setWhiteTabStyle();
                    mSlidingTabLayout.setViewPager(mViewPager);
                    // With three pages, a limit of 2 keeps every page attached, so switching tabs
                    // does not rebuild them.
                    mViewPager.setOffscreenPageLimit(2);
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            currentPosition = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Seeds currentPosition from the pager's current item rather than waiting for
                    // a page change.
                    currentPosition = mViewPager.getCurrentItem();
                } else {
                    // On denial the fragments are never created, and their fields stay null unless
                    // the pager adapter fills them.
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for a
     * position. Otherwise instantiateItem hands back the existing one.
     */
    private class DownUploadPagerAdapter extends FragmentPagerAdapter {

        public DownUploadPagerAdapter(FragmentManager fm) {
            super(fm);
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
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may return fragments it already holds rather than those in mFragments,
            // so the fields are reassigned from what it returns. The casts assume the position
            // order of mFragments.
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    mLoadingFragment = (LoadingFragment) item;
                    break;
                case 1:
                    mUploadedFragment = (UploadedFragment) item;
                    break;
                case 2:
                    mDownloadedFragment = (DownloadedFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.loading_);
                case 1:
                    return getString(R.string.uploaded);
                case 2:
                    return getString(R.string.downloaded);
            }
            // Any position other than 0, 1 or 2 gets an empty title.
            return "";
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home button is handled here; every other item goes straight to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // For the visible page, a non-zero showType resets the page and consumes the event.
            // For example, on page 0 with showType 1, reSet runs and true is returned. A showType
            // of 0 calls finish() and then falls through to the final superclass call. A missing
            // fragment or adapter passes the item to the superclass.
            if (currentPosition == 0) {
                if (mLoadingFragment != null && mLoadingFragment.getAdapter() != null) {
                    if (mLoadingFragment.getAdapter().showType != 0) {
                        mLoadingFragment.reSet();
                        return true;
                    } else {
                        finish();
                    }
                } else {
                    return super.onOptionsItemSelected(item);
                }
            }

            if (currentPosition == 1) {
                if (mUploadedFragment != null && mUploadedFragment.getAdapter() != null) {
                    if (mUploadedFragment.getAdapter().showType != 0) {
                        mUploadedFragment.reSet();
                        return true;
                    } else {
                        finish();
                    }
                } else {
                    return super.onOptionsItemSelected(item);
                }
            }

            if (currentPosition == 2) {
                if (mDownloadedFragment != null && mDownloadedFragment.getAdapter() != null) {
                    if (mDownloadedFragment.getAdapter().showType != 0) {
                        mDownloadedFragment.reSet();
                        return true;
                    } else {
                        finish();
                    }
                } else {
                    return super.onOptionsItemSelected(item);
                }
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission_center;
    }
}
