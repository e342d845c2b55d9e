/*
 * Shows a list page for external users whose presenter, an IExternalUserAddressBookPresenter,
 * comes from Dagger and is returned to the base class through bindPresenter. initInjector first
 * applies argument values with Bundler, then builds an address-book component from the application
 * component to fill mPresenter. setView only gives the RecyclerView a LinearLayoutManager, which
 * lays rows out vertically by default. The list and refresh view fields are set by the matching
 * view binder.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IExternalUserAddressBookView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class ExternalUserAddressBookFragment extends BaseAddressBookFragment implements IExternalUserAddressBookView {

    RecyclerView mRvAddressBook;
    RefreshLayout mRflAddressBook;

    /**
     * Set when the component's inject(this) runs, through the matching MembersInjector;
     * bindPresenter returns whatever this holds at the moment it is called.
     */
    @Inject
    IExternalUserAddressBookPresenter mPresenter;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Until this injection has run, mPresenter is null and so is the value from bindPresenter.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        mRvAddressBook.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
