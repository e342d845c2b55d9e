/*
 * Shows a list of companies as filter choices inside the contact screen's drawer and reports the
 * user's pick. Dagger supplies the presenter, and initData asks it to load the companies;
 * updateCompany replaces the shown list with whatever it is given. A click updates a single
 * ContactFilter object that the adapter also holds. It then tells a MyContactActivity host
 * directly and posts a ContactFilterEvent for other listeners.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactFilterAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactFilterView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyContactFilterFragment extends BaseFragmentV2 implements IMyContactFilterView {

    RecyclerView mRvCompany;

    @Inject
    IMyContactFilterPresenter mFilterPresenter;

    /**
     * The adapter receives this list and this filter by reference, so both are changed in place
     * and never replaced.
     */
    private ArrayList<Company> mCompanyList = new ArrayList<>();
    private ContactFilter mContactFilter = new ContactFilter();


    private ContactFilterAdapter mContactFilterAdapter;

    @Override
    protected void initInjector() {

        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mFilterPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_contact_filter;
    }

    @Override
    protected void setView() {

        mRvCompany.setLayoutManager(new LinearLayoutManager(mActivity));

        mContactFilterAdapter = new ContactFilterAdapter(mActivity, mCompanyList, mContactFilter);

        mRvCompany.setAdapter(mContactFilterAdapter);

        mContactFilterAdapter.setFilterItemClickListener(new ContactFilterAdapter.OnFilterItemClickListener() {
            @Override
            public void onFilterClick(int type, Company company) {

                mContactFilter.setType(type);
                mContactFilter.setCompany(company);

                // The adapter holds the same filter object, so redrawing all rows is enough for it
                // to show the new selection.
                mContactFilterAdapter.notifyDataSetChanged();


                // A host that is not a MyContactActivity gets no direct call, but the event below
                // is posted in every case.
                if (mActivity instanceof MyContactActivity) {
                    ((MyContactActivity) mActivity).updateFilter(mContactFilter);
                }

                /**
                 * 更新联系人列表
                 */
                MDEventBus.getBus().post(new ContactFilterEvent(mContactFilter));
            }
        });
    }

    @Override
    protected void initData() {

        mFilterPresenter.initCompanyList();
    }

    @Override
    public void updateCompany(List<Company> companies) {

        // Clearing and refilling keeps the list instance the adapter was built with; companies
        // must not be null, or addAll throws.
        mCompanyList.clear();
        mCompanyList.addAll(companies);

        mContactFilterAdapter.notifyDataSetChanged();
    }
}
