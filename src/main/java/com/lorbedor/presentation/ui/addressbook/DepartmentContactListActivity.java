/*
 * Shows the contacts of one department and is fed by a presenter that it asks for data and that
 * calls back renderData and the loading methods. initInjector fills mDepartment and mProjectId
 * from the launch arguments through Bundler and then has Dagger inject the presenter. setView
 * wires the list, pinned headers, fast scroller and pull-to-refresh, and initData requests the
 * first load. The first load and each pull-to-refresh call the presenter with the same project id,
 * department name and department id. mContactList is shared with the adapter, so each render
 * replaces its contents in place.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactListView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DepartmentContactListActivity extends BaseActivityV2 implements IDepartmentContactListView {

    @Inject
    IDepartmentContactListPresenter mPresenter;
    @BindView(R.id.rv_department_contact)
    RecyclerView mRvDepartmentContact;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.rfl_department_contact)
    RefreshLayout mRflDepartmentContact;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;

    /**
     * Set from the launch arguments in initInjector; setView and initData read its fields
     * directly, so it must be present before they run.
     */
    SelectDepartment mDepartment;
    String mProjectId;

    /**
     * The same list instance is handed to the adapter in setView, so it is changed with clear and
     * addAll rather than replaced, and the adapter is then notified.
     */
    private List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;


    @Override
    protected void initInjector() {
        // The arguments are read before Dagger injection and before setView, which needs
        // mDepartment for the title and the queries.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mDepartment.departmentName);
        mRvDepartmentContact.setLayoutManager(new LinearLayoutManager(this));
        // Adds a pinned-header decoration keyed on the tv_initial view id of the item layout.
        mRvDepartmentContact.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mContactAdapter = new ContactAdapter(this, mContactList, true);
        mRvDepartmentContact.setAdapter(mContactAdapter);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Takes the contact from mContactList by position rather than using the passed
                // contact, then opens its detail screen by contact id.
                Bundler.contactDetailActivity(mContactList.get(position).contactId).start(DepartmentContactListActivity.this);
            }
        });

        mFastScroller.setRecyclerView(mRvDepartmentContact);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is disabled while the fast scroller is being dragged, so that
                // dragging does not also start a refresh.
                mRflDepartmentContact.setEnabled(!isScrolling);
            }
        });
        mRflDepartmentContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the same department with the same arguments as
                // initData.
                mPresenter.getDepartContacts(mProjectId, mDepartment.departmentName, mDepartment.departmentId);
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter.getDepartContacts(mProjectId, mDepartment.departmentName, mDepartment.departmentId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_contact_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are bound here after super.onCreate, so the views they name must be
        // in the content view by then.
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(ContactStamp contactStamp) {
        // An empty or missing result hides the list and shows the empty layout, but it leaves
        // mContactList and the adapter unchanged.
        if (contactStamp == null ||
                contactStamp.contacts == null ||
                contactStamp.contacts.size() == 0) {
            mRvDepartmentContact.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mRvDepartmentContact.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mContactList.clear();
            mContactList.addAll(contactStamp.contacts);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // Posted to the view's queue rather than called directly, so the spinner change runs after
        // the view's pending work. The same applies when hideLoadingDialog turns the spinner off.
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(false);
            }
        });
    }
}
