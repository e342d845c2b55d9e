/*
 * Lists companies and lets one be picked; the choice is posted on the event bus and the screen
 * closes. initInjector fills the presenter through Dagger, setView sets up a CompanyAdapter over
 * mCompanyList and a pull-to-refresh stream, and initData asks the presenter for the first list.
 * The presenter answers through the IChooseCompanyView methods: updateCompanyList swaps in new
 * contents and stops the refresh spinner, and showLoading and hideLoading drive the same spinner.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.CompanyAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.error.CustomException;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChooseCompanyActivity extends BaseActivityV2 implements IChooseCompanyView {
    @Inject IChooseCompanyPresenter mChooseCompanyPresenter;

    RefreshLayout mRflChooseCompany;
    RecyclerView mRvCompany;

    private CompanyAdapter mCompanyAdapter;
    /**
     * Given to the adapter in setView and changed only in place afterwards, so the list object
     * handed over is never replaced.
     */
    private List<Company> mCompanyList = new ArrayList<>();

    @Override
    protected void initInjector() {
        // The Dagger component has to inject before bindPresenter reads mChooseCompanyPresenter,
        // or it would return null.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mChooseCompanyPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_company;
    }

    @Override
    protected void setView() {
        mCompanyAdapter = new CompanyAdapter(this, mCompanyList);
        mCompanyAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // A disabled company is never chosen; the user gets the project_due_tips message
                // as an error instead.
                if (company.isEnabled()) {
                    chooseCompany(company);
                } else {
                    showError(new CustomException(getString(R.string.project_due_tips)));
                }
            }
        });
        mRvCompany.setLayoutManager(new LinearLayoutManager(this));
        mRvCompany.setAdapter(mCompanyAdapter);

        // Each refresh gesture on the layout calls refreshCompanyList; the stream is composed with
        // bindToDestroyEvent.
        RxSwipeRefreshLayout.refreshes(mRflChooseCompany)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mChooseCompanyPresenter.refreshCompanyList();
                    }
                });
    }

    @Override
    protected void initData() {
        mChooseCompanyPresenter.getCompanyListFormDB();
    }

    @Override
    public void updateCompanyList(List<Company> companyList) {
        // Clearing before addAll replaces the previous results instead of appending to them; an
        // empty companyList leaves the list empty.
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        mCompanyAdapter.notifyDataSetChanged();
        // Also ends a refresh spinner that a pull gesture started.
        mRflChooseCompany.postRefreshing(false);
    }

    @Override
    public void hideLoading() {
        mRflChooseCompany.postRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRflChooseCompany.postRefreshing(true);
    }

    @Override
    public void chooseCompany(Company company) {
        // The chosen company reaches listeners through MDEventBus, and finish closes the screen
        // right after, so no result Intent is set.
        MDEventBus.getBus().post(new ChooseCompanyEvent(company));
        finish();
    }
}
