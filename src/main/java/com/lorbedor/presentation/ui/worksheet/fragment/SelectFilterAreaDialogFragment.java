/*
 * Shows a tabbed pager for picking a province, and for some select types also a city and an area,
 * then reports the pick to a container. Arguments are copied into the @Arg fields by
 * Bundler.inject in onCreate, and setData then builds one SelectAreaFragment and one tab per
 * level. Selection events arrive on MDEventBus. When the event's level is the last one for
 * mSelectType, it ends the pick through addCityValueAndDismiss. Otherwise it renames the tab,
 * moves to the next page and hands the choice to the next-level fragment. setContainerView must be
 * called before any click or event arrives, since those callbacks use mContainerView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectFilterAreaDialogFragment extends BaseFragmentV2 {

    // 19: province only, 23: province and city, 24: province, city and area
    @Arg
    public int mSelectType;
    public interface OnDismissListener{
        void onDialogDismiss();
    }
    Unbinder unbinder;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    @BindView(R.id.my_view_pager)
    ViewPager mMyViewPager;
    /**
     * The two lists run in parallel: mTitles at index i labels the page mFragments at index i, and
     * the adapter reads both.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    @Arg
    public String mRowId;
    @Arg//是否返回
    boolean mShowBack;
    @Arg
    public Class mClass;
    /**
     * All outcomes of the dialog go here; it stays null until setContainerView is called.
     */
    private IAddWorkSheetFilterConditionContainer mContainerView;
    /**
     * The level fragments are kept in fields so the event handlers can reach the next level. Only
     * the levels that mSelectType needs are ever created, so the others stay null.
     */
    private SelectAreaFragment mProvinceFragment;
    private SelectAreaFragment mCityFragment;
    private SelectAreaFragment mAreaFragment;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    protected void initInjector() {

    }

    private OnDismissListener mOnDismissListener;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy keeps the fragment on the bus for its
        // whole lifetime, including while its view is destroyed.
        MDEventBus.getBus().register(this);
        super.onCreate(savedInstanceState);
        // This copies the arguments into the @Arg fields, so mSelectType, mClass, mRowId and
        // mShowBack are ready before setData runs in onViewCreated.
        Bundler.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views were bound in onCreateView, so setData can reach the pager and tab layout
        // here.
        setData();
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mBtnRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The remove button clears every chosen value through the container.
                mContainerView.removeAllCitys();
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Going back first navigates the container, then clears the city value it holds.
                mContainerView.goBack();
                mContainerView.clearCityValue();
            }
        });
    }

    /**
     * Example: with mSelectType 23 this builds two pages with level arguments 1 and 2 and titles
     * province and city2. The offscreen limit is then 2, so both pages stay alive.
     */
    private void setData() {
        if (!mFragments.isEmpty()) {
            // The levels survive a view recreation, so they are reused as they are.
        } else if (mSelectType == 19) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mTitles.add(getString(R.string.province));
        } else if (mSelectType == 23) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, 2, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
        } else if (mSelectType == 24) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, 2, mClass, mRowId).create();
            mAreaFragment = Bundler.selectAreaFragment(mSelectType, 3, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mFragments.add(mAreaFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
            mTitles.add(getString(R.string.county));
        }
        // A new adapter is built over the same lists each time. For a select type other than 19,
        // 23 or 24 the lists stay empty and the pager shows no pages.
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mMyViewPager.setAdapter(adapter);
        // The limit equals the page count, so no level page is torn down while the user moves
        // between tabs.
        mMyViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setupWithViewPager(mMyViewPager);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
        // The lists are emptied together with the bus unregistration, which releases the level
        // fragments they hold.
        mFragments.clear();
        mTitles.clear();
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        // An event without a chosen value is ignored at every level.
        if (event.mProvinceCity != null) {
            // For type 19 the province is the last level, so picking it ends the dialog. Otherwise
            // tab 0 shows the name, the pager moves to page 1, and the city page gets the
            // province.
            if (mSelectType == 19) {
                mContainerView.addCityValueAndDismiss();
            } else {
                mTabLayout.getTabAt(0).setText(event.mProvinceCity.name);
                mMyViewPager.setCurrentItem(1);
                //重置二级三级
                mCityFragment.setProvince(event.mProvinceCity);
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            // For type 23 the city is the last level. Under type 24 tab 1 shows the name, page 2
            // opens, and the area page gets the city.
            if (mSelectType == 23) {
                mContainerView.addCityValueAndDismiss();
            } else {
                mTabLayout.getTabAt(1).setText(event.mProvinceCity.name);
                mMyViewPager.setCurrentItem(2);
                //重置三级
                mAreaFragment.setCity(event.mProvinceCity);
            }

        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null) {
            // Only type 24 has an area level, so an area pick ends the dialog only then.
            if (mSelectType == 24) {
                mContainerView.addCityValueAndDismiss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_select_area;
    }

    @Override
    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from the view returned by the base class, and the
        // unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields once the view is gone. The fragment and its page lists
        // outlive the view.
        unbinder.unbind();
    }
}
