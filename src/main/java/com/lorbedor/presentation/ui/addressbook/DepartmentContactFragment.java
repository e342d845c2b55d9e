/*
 * Shows the contacts of one department in a refreshable, fast-scrollable list and lets the user
 * select contacts or select all of them. initInjector injects the presenter, reads the arguments
 * and joins the event bus. The bound views are set up in setView, and initData asks the presenter
 * for the contacts. The presenter answers through updateDepartmentContact. Selection changes made
 * elsewhere arrive as SelectContactEvent and refresh the list. The views are only usable between
 * onCreateView binding them and onDestroyView unbinding them.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class DepartmentContactFragment extends BaseAddressBookFragment implements IDepartmentContactView {

    /**
     * Set from the arguments. When this is 1, the select-all menu item stays hidden.
     */
    int mMaxSelectableCount;
    /**
     * Set from the arguments. Select-all is offered only when this is 2.
     */
    int mSelectMode;
    /**
     * Supplies the department name and id for every contact request. It must be present in the
     * arguments, or initData and refresh dereference null.
     */
    SelectDepartment mDepartment;
    String mCompanyId;
    RecyclerView mRvDepartmentContact;
    RefreshLayout mRflDepartmentContact;
    RecyclerViewFastScroller mFastScroller;
    CommonEmptyLayout mLayoutEmpty;
    @Inject
    IDepartmentContactPresenter mDepartmentContactPresenter;
    Unbinder unbinder;
    private ContactAdapter mContactAdapter;
    /**
     * The same list object is kept for the life of the fragment and refilled in place.
     */
    private List<Contact> mContactList = new ArrayList<>();
    /**
     * Tracks what the select-all item last chose, so the next tap does the opposite.
     */
    private boolean isAllSelect;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Copies the argument values into the fields above. Only keys present in the arguments
        // overwrite a field.
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // destroyed and the view fields are null.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Non-null only because initInjector ran first and injected it.
        return mDepartmentContactPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mRvDepartmentContact.setLayoutManager(new LinearLayoutManager(mActivity));
        // Pins the header view with id tv_initial while scrolling.
        mRvDepartmentContact.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        mRvDepartmentContact.setAdapter(mContactAdapter);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The adapter's string form is passed as a tag. updateContactList skips its full
                // redraw when event.check matches this same tag, and only this one row is redrawn.
                selectContact(contact,mContactAdapter.toString());
                mContactAdapter.notifyItemChanged(position);
            }
        });
        mFastScroller.setRecyclerView(mRvDepartmentContact);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is turned off while the fast scroller is dragged, so a drag on
                // the list does not start a refresh.
                mRflDepartmentContact.setEnabled(!isScrolling);
            }
        });

        mRflDepartmentContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats exactly the request made in initData.
                mDepartmentContactPresenter.getDepartmentContact(mCompanyId, mDepartment.departmentName, mDepartment.departmentId);
            }
        });
    }

    @Override
    protected void initData() {
        mDepartmentContactPresenter.getDepartmentContact(mCompanyId, mDepartment.departmentName, mDepartment.departmentId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_select, menu);
        MenuItem selectAll = menu.findItem(R.id.action_select_all);
        // For example, with mode 2, 5 contacts and a maximum of 0, the item shows. With 0 contacts
        // or a maximum of 1, it is hidden. The title also reflects the current state, so it offers
        // Cancel when everything is already selected.
        if (mSelectMode == 2 && mContactList.size() != 0 && mMaxSelectableCount != 1) {
            selectAll.setVisible(true);
            isAllSelect = checkIsAllSelect();
            selectAll.setTitle(isAllSelect ? R.string.cancel : R.string.check_all);
        } else {
            selectAll.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_select_all) {
            // Flips the stored state and applies it to the whole list through the inherited
            // selectAllContact.
            isAllSelect = !isAllSelect;
            selectAllContact(mContactList, isAllSelect);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean checkIsAllSelect() {
        for (Contact contact : mContactList) {
            // Shielded contacts count as selected. So a list with one selected contact and one
            // shielded contact counts as all selected, and an empty list does too.
            if (!contact.isSelected && !contact.isShield) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateDepartmentContact(List<Contact> contactList) {
        // The list is cleared and refilled in place rather than replaced, keeping the same object
        // that was handed to the adapter in setView.
        mContactList.clear();
        mContactList.addAll(contactList);
        // The inherited checkContactList runs on the new data before the adapter is told to
        // redraw.
        checkContactList(mContactList);
        mContactAdapter.notifyDataSetChanged();
        // Stops the refresh spinner once results arrive, whether the request came from a pull or
        // from initData.
        mRflDepartmentContact.postRefreshing(false);
        if (contactList.size() == 0) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        checkContactList(mContactList);
        // A full redraw is skipped when the event carries this adapter's own tag, because the
        // click handler already redrew that row.
        if (!event.check(mContactAdapter.toString())) {
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_contact;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields only after the superclass has inflated the layout. Until this
        // point those fields are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls all four view fields. A second call would
        // throw.
        unbinder.unbind();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // Posting defers setRefreshing until the layout's message queue runs it, rather than
        // calling it right away.
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(true);            }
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
