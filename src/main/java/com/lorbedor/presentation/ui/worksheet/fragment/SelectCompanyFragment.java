/*
 * Shows the companies of one project as a vertical list and reports the tapped or preselected
 * company to a single external listener. Injection fills mPresenter and the mProjectId argument.
 * setView then builds the adapter, and initData asks the presenter for the project's companies.
 * The presenter answers through renderCompanies, which fills the adapter and, when a listener is
 * set, reports the first company as if row 0 were tapped. The listener must therefore be set
 * before the companies arrive, or no preselection happens.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCaompanyAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCompanyView;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.List;

import javax.inject.Inject;

public class SelectCompanyFragment extends BaseFragmentV2 implements ISelectCompanyView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ISelectCompanyPresenter mPresenter;

    private SelectCaompanyAdapter mAdapter;

    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    @Arg
    String mProjectId;

    private List<Company> mCompanies;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter through the worksheet component, then Bundler copies mProjectId
        // from the fragment arguments, so both are set before initData reads them.
        DaggerWorkSheetComponent.builder()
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectCaompanyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // The forwarded listener is null-checked, so a row tap before
                // setOnCompanyItemClickListener is ignored.
                if (mOnCompanyItemClickListener != null) {
                    mOnCompanyItemClickListener.onCompanyClick(position,company);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCompanies(mProjectId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void renderCompanies(List<Company> companies) {
        // The list is kept so that onDestroyView can clear it.
        this.mCompanies = companies;
        mAdapter.setCompanyList(companies);
        // Preselect the first company, if there is one
        if(mOnCompanyItemClickListener != null && !companies.isEmpty()){
            mOnCompanyItemClickListener.onCompanyClick(0,companies.get(0));
        }
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one. Passing null turns off
     * both forwarding and preselection.
     */
    public void setOnCompanyItemClickListener(OnCompanyItemClickListener OnCompanyItemClickListener) {
        this.mOnCompanyItemClickListener = OnCompanyItemClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mCompanies is still null if renderCompanies never ran, for example when the view is
        // destroyed before the presenter answers.
        if(mCompanies!=null){
            mCompanies.clear();
        }
    }
}
