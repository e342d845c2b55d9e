/*
 * Lists the phone's contacts so the user can invite them, either with one tap per invitation or by
 * checking several and confirming from the menu. initData shows a loading dialog and requests the
 * contacts permission. When it is granted, the presenter loads contacts and calls back
 * showPhoneContacts; when it is denied, a no-permission layout replaces the list, and tapping that
 * layout asks again. Search text, pull-to-refresh and the menu action are forwarded to the
 * presenter together with sourceId and inviteType. isMultipleChoice decides the menu, how the
 * adapter is built and what a row tap does.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.adapter.PhoneContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.addressbook.view.IInvitePhoneContactsView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class InviteContactsFragment extends BaseFragmentV2 implements IInvitePhoneContactsView {
    @Arg
    int inviteType;
    @Arg
    String sourceId;

    /**
     * Stays false unless the arguments supply it. The adapter reads it once in setView and the
     * menu and tap handlers read it on every call, so it must be set before setView runs.
     */
    @Arg
    boolean isMultipleChoice = false;

    @Inject
    IInviteContactsPresenter mPresenter;

    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;

    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
    @BindView(R.id.contact_no_permission_layout)
    LinearLayout mContactNoPermissionLayout;

    private PhoneContactAdapter mAdapter;

    /**
     * The same list object is kept for the fragment's whole life and handed to the adapter in
     * setView; showPhoneContacts refills it in place and never assigns a new list.
     */
    private List<PhoneContact> mPhoneContacts = new ArrayList<>();

    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    @Override
    protected void initInjector() {
        // The presenter comes from a component built on the application component; Bundler.inject
        // is called right after, for the @Arg fields.
        DaggerAddressBookComponent.builder()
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
        setHasOptionsMenu(true);
        mAdapter = new PhoneContactAdapter(getActivity(), mPhoneContacts, isMultipleChoice);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRvCommonRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCommonRecycler.setAdapter(mAdapter);
        mRflCommonLayout.setOnRefreshListener(mRefreshListener);
        mContactNoPermissionLayout.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items from earlier inflations from piling up. Multiple-choice mode
        // gets the menu whose finish item calls invitePhoneContacts; single-choice mode gets the
        // plain search menu.
        menu.clear();
        if (isMultipleChoice) {
            inflater.inflate(R.menu.menu_invite_contact, menu);
        }else {
            inflater.inflate(R.menu.menu_search_normal, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_finish:
                // No contacts are passed here; the selection exists only as the isChecked flags
                // toggled in mOnItemClickListener.
                mPresenter.invitePhoneContacts(sourceId, inviteType);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadPhoneContactsWithPermisson();
        }
    };

    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchTextChanged(String value) {
            super.onSearchTextChanged(value);
            mPresenter.showSearchPhoneContacts(value);
        }

        @Override
        public void onSearchClear() {
            super.onSearchClear();
            mPresenter.showAllPhoneContacts();
        }
    };

    /**
     * Each call requests READ_CONTACTS again, so pull-to-refresh and a tap on the no-permission
     * layout both recheck it. A grant shows the list and loads; a refusal shows the no-permission
     * layout.
     */
    private void loadPhoneContactsWithPermisson() {
        requestPermission(android.Manifest.permission.READ_CONTACTS)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            loadPhoneContacts();
                        } else {
                            showNoPermission();
                        }
                    }
                });
    }

    private void showNoPermission() {
        hideLoadingDialog();
        mRflCommonLayout.setVisibility(View.GONE);
        mContactNoPermissionLayout.setVisibility(View.VISIBLE);
    }

    private void loadPhoneContacts() {
        mContactNoPermissionLayout.setVisibility(View.GONE);
        mRflCommonLayout.setVisibility(View.VISIBLE);
        mPresenter.loadPhoneContacts();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.contact_no_permission_layout:
                    loadPhoneContactsWithPermisson();
                    break;
                default:
                    break;
            }
        }
    };

    private OnItemClickListener<PhoneContact> mOnItemClickListener = new OnItemClickListener<PhoneContact>() {
        @Override
        public void onItemClick(PhoneContact phoneContact, int position) {
            // In multiple-choice mode a tap only flips isChecked and redraws that one row. In
            // single mode it sends one invitation at once, and does nothing when sourceId is null
            // or empty.
            if (isMultipleChoice) {
                phoneContact.isChecked = !phoneContact.isChecked;
                mAdapter.notifyItemChanged(position);
            } else {
                if (!TextUtils.isEmpty(sourceId)) {
                    mPresenter.invitePhoneContact(phoneContact, sourceId, inviteType);
                }
            }
        }
    };

    @Override
    protected void initData() {
        // The dialog is hidden in showPhoneContacts once the presenter delivers a list.
        showLoadingDialog();
        loadPhoneContactsWithPermisson();
        addSearchCallback(mSearchCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_invite_layout;
    }

    @Override
    public void showPhoneContacts(List<PhoneContact> phoneContactList) {
        hideLoadingDialog();
        // Also stops the pull-to-refresh spinner, because the same callback answers both the first
        // load and every refresh.
        mRflCommonLayout.setRefreshing(false);
        mPhoneContacts.clear();
        mPhoneContacts.addAll(phoneContactList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity().start(getActivity());
        finishView();
    }
}
