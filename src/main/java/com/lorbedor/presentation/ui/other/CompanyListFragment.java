/*
 * Shows a company list that arrives in the fragment's arguments and posts a CompanySelectEvent
 * when a row is tapped. The arguments fill the requesting class, entity id and companies. setView
 * builds the list and its click handler, and initData then loads the argument list into the
 * adapter. The list comes only from the arguments, since renderCompanies leaves the adapter
 * untouched.
 */
package com.lorbedor.presentation.ui.other;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompanyListFragment extends BaseFragmentV2 implements ICompanyListView {
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    Class mFromClass;
    String mFromEntityId;
    /**
     * This stays null when the arguments have no companies key, and the adapter then receives null
     * in initData.
     */
    ArrayList<Company> companies;

    @Inject ICompanyListPresenter mPresenter;

    private CompanyListAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRefreshLayout.setEnabled(false);
        // The fragment's host activity supplies the context for the layout manager, so the
        // fragment must be attached at this point.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // Unlike CompanyListActivity, nothing is finished after the post, so the fragment
                // stays on screen.
                MDEventBus.getBus().post(new CompanySelectEvent(mFromClass, mFromEntityId, company));
            }
        });
    }

    @Override
    protected void initData() {
        // This reads the companies field, which must already be filled from the arguments;
        // otherwise the adapter gets null.
        mAdapter.setCompanyList(companies);
        mAdapter.setHasTop(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_company;
    }

    @Override
    public void renderCompanies(List<Company> companies) {

    }

}
