/*
 * Shows a list of companies and reports the user's choice through the app event bus. Launch extras
 * fill the requesting class, entity id, title, own company name and show-own-company flag. setView
 * builds the list and its click handler, initData asks the presenter for data, and the presenter
 * hands results back through renderCompanies. Tapping a row posts a CompanySelectEvent and closes
 * the page.
 */
package com.lorbedor.presentation.ui.other;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

/**
 * 企业列表页面
 */
public class CompanyListActivity extends BaseActivityV2 implements ICompanyListView {
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    /**
     * These are launch arguments; the Parser only overwrites those whose extra is present, so
     * mShowMyCompany stays true when the caller never sets it.
     */
    Class mFromClass;
    String mFromEntityId;
    String mTitle;
    String mMyCompanyName;
    boolean mShowMyCompany = true;


    @Inject ICompanyListPresenter mPresenter;

    private CompanyListAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This returns the field as is, so it is only usable once initInjector has run the Dagger
        // injection.
        return mPresenter;
    }

    @Override
    protected void setView() {
        // A null or empty mTitle falls back to the company_select string, so launching with
        // mTitle("") still shows the default heading.
        setTitle(TextUtils.isEmpty(mTitle) ? util().res().getString(R.string.company_select) : mTitle);
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                MDEventBus.getBus().post(new CompanySelectEvent(mFromClass, mFromEntityId, company));
                // The event carries the requesting class and entity id along with the chosen
                // company, and is posted before the page closes.
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
        // The flag and name tell the presenter whether and how to include the user's own company,
        // for example false hides it.
        mPresenter.initData(mShowMyCompany, mMyCompanyName);
    }

    @Override
    public void renderCompanies(List<Company> companies) {
        mAdapter.setCompanyList(companies);
        mAdapter.setHasTop(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

}
