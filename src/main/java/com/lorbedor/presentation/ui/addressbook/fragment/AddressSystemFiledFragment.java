/*
 * Shows a list of contacts in a RecyclerView and, when the current mode passes isSelect, hands a
 * tapped contact to the base class's selectContact. mSelectMode comes from the fragment's
 * arguments through Bundler.inject in initInjector. The view fields are bound in onCreateView and
 * released in onDestroyView. setView fills mContacts through WorkSheetControlUtils, passes the
 * list to checkContactList, and gives it to the adapter, whose click listener drives the
 * selection.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.adapter.WorkSheetFilterAddressBookUserAdapter;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class AddressSystemFiledFragment extends BaseAddressBookFragment {

    /**
     * AddressSystemFiledFragmentBundler.Parser.into writes this only when the arguments hold the
     * select-mode key, so otherwise it keeps Java's default of 0.
     */
    int mSelectMode;

    /**
     * These view fields are package-private rather than private so the view binder in this package
     * can assign and clear them.
     */
    RecyclerView mRvAddressBook;
    RefreshLayout mRflAddressBook;
    LinearLayout mLlRoot;

    /**
     * Set from ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it must have
     * been set before the view is destroyed.
     */
    Unbinder unbinder;

    /**
     * Starts as an empty list; setView passes it to getFilterSystemContactList, then to
     * checkContactList and to the adapter.
     */
    private ArrayList<Contact> mContacts = new ArrayList<>();
    private WorkSheetFilterAddressBookUserAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        // Returns no presenter, because this fragment gets its contacts straight from
        // WorkSheetControlUtils.
        return null;
    }

    @Override
    protected void initInjector() {
        // Applies the fragment's arguments, such as the select mode, to its fields.
        Bundler.inject(this);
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
        WorkSheetControlUtils.getFilterSystemContactList(mContacts);
        checkContactList(mContacts);
        mRvAddressBook.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkSheetFilterAddressBookUserAdapter(getActivity(), mContacts);
        mRvAddressBook.setAdapter(mAdapter);
        mAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Taps are ignored unless isSelect accepts the current mSelectMode.
                if (isSelect(mSelectMode)){
                    selectContact(contact, mAdapter.toString());
                    // Redraws only the tapped row after the selection call, rather than the whole
                    // list.
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views found inside the view returned by super.onCreateView, so the fields
        // point into the view this fragment shows.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the unbinder throws if this runs a second time for the
        // same binding.
        unbinder.unbind();
    }
}
