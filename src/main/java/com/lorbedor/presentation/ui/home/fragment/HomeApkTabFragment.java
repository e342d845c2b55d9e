/*
 * Hosts a two-page pager whose pages are "my apks" at index 0 and "apk library" at index 1, plus a
 * search bar and a QR-code button that open other screens. onCreateView binds the view fields,
 * setView builds the pages and wires the tabs, the pager and the click handlers, and onDestroyView
 * unbinds the fields. The fragment registers on the event bus in initInjector and unregisters in
 * onDestroyView. In between, the two event handlers switch pages: an install success shows page 0,
 * and a jump-to-library event shows page 1.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class HomeApkTabFragment extends BaseFragmentV2 {

    /**
     * These view fields are package-private so the ViewBinder can assign them in onCreateView;
     * after onDestroyView they are null.
     */
    ImageView mIvSearch;
    ImageView mIvQrCode;
    RelativeLayout mRlSearch;
    TabLayout mTabLayout;
    View mShadowView;
    ViewPager mViewPager;

    private HomePagerAdapter mPagerAdapter;
    Unbinder unbinder;

    /**
     * mFragments and mFragmentTitles are parallel lists: the title at index i labels the fragment
     * at index i, and the adapter gets both.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    List<String> mFragmentTitles = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // This registration is paired with the unregister call in onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returning null means this screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_apk_tab;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Native elevation replaces the shadow view where it is supported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the separate shadow view is hidden and the tab bar gets an
            // elevation of 3 dp converted to pixels instead.
            mShadowView.setVisibility(View.GONE);
            ViewCompat.setElevation(mTabLayout, DisplayUtil.dip2px(getActivity(), 3.0f));
        }
        // Both lists are cleared first, so a recreated view does not add a second copy of each
        // page and title.
        mFragments.clear();
        mFragmentTitles.clear();
        mFragments.add(Bundler.myHomeAppsV2Fragment().create());
        mFragmentTitles.add(util().res().getString(R.string.my_apks));
        mFragments.add(Bundler.homeAppCategoryListFragment().create());
        mFragmentTitles.add(util().res().getString(R.string.apk_library));
        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(),
                mFragments, mFragmentTitles);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 covers every page here, so neither page is destroyed when the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds the tabs from the adapter, and the listener below also moves
        // the pager to whichever tab is selected.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returning to "my apps" clears the project chosen for installing
                if (position == 0) {
                    // Selecting page 0 stores an empty string under this preference key. Other
                    // positions leave the key unchanged.
                    util().preferenceManager().uPut("install_app_project_id", "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initClickListener();
    }

    private void initClickListener() {
        // Each RxViewUtil click stream is subscribed once per setView call, and the subscription
        // is not kept.
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(0)
                        .start(getActivity());
            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The scanner is started with NewCooperationFragmentV5 as its class, an empty id
                // and search type 1.
                Bundler.qRCodeScannerActivity()
                        .mClass(NewCooperationFragmentV5.class)
                        .mId("")
                        .mSearchType(1)
                        .start(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView has inflated the layout, and the returned unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so any view access after this point would see
        // null.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        // The page is changed only when it differs from the current one, which avoids a redundant
        // page switch.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Subscribe
    public void onEventJumpToAppLibraryFragment(EventJumpToAppLibraryFragment event) {
        // Index 1 is the library page because it was added second in setView.
        if (mViewPager.getCurrentItem() != 1) {
            mViewPager.setCurrentItem(1);
        }
    }
}
