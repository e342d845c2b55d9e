/*
 * Shows app categories in a vertical list with pull-to-refresh. Dagger injects the presenter, and
 * bindPresenter hands it to the base class. initData asks the presenter for categories, and the
 * presenter answers through renderCategories and hideRefresh. A pull-to-refresh calls initData
 * again. The adapter holds the same mDataList instance, so rendering changes that list in place
 * and then notifies the adapter.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppCategoryAdapter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeAppCategoryListFragment extends BaseFragmentV2 implements IHomeAppCategoryListView {

    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;

    /**
     * This field is assigned by the members injector during initInjector, so bindPresenter returns
     * null if it is called before that.
     */
    @Inject IHomeAppCategoryListPresenter mPresenter;

    private HomeAppCategoryAdapter mAdapter;

    /**
     * The adapter is given this exact list in setView, so it must be changed in place and never
     * replaced with a new list.
     */
    private ArrayList<AppCategory> mDataList = new ArrayList<>();

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // The component is built on the application component and injects mPresenter into this
        // fragment.
        DaggerAPKComponent.builder().applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_whith_refresh;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeAppCategoryAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes through the same presenter call as the first load.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAppsCategoryInfo();
    }

    @Override
    public void renderCategories(ArrayList<AppCategory> data) {
        // Clearing then adding all items replaces the contents of the list without swapping the
        // list itself. For example, 3 old categories and 5 new ones leave exactly 5.
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefresh() {
        // The refresh stop is posted only while the indicator is showing, so calling this when no
        // refresh is running does nothing.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike the tab fragment, this one has no event-bus registration to undo here.
        unbinder.unbind();
    }
}
