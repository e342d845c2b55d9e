/*
 * Lets the user review and change who is assigned to a workflow node, keeping current assignees
 * and newly added people in two separate lists. Current users arrive as a launch argument and all
 * start selected. They can be toggled one by one in a two-column grid, or all at once with the
 * toggle text. Additions come from the address book picker, which reports back through
 * ContactSelectResultEvent on the shared event bus. Saving posts an EventSelectFlowUserList with
 * the still-selected current users, the added users, mClass and mEventBusId, then closes the
 * screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFlowNodeUserAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.CurrentWorkFlowNodeUserAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFlowUserList;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkFlowNodeUserActivity extends BaseActivityV2 {
    /**
     * Identifies this selection session: it is handed to the address book picker and included in
     * the posted result so that listeners can match events to their own request.
     */
    @Arg
    String mEventBusId;
    /**
     * Passed back unchanged in EventSelectFlowUserList; this screen does not read it otherwise.
     */
    @Arg
    Class mClass;
    @Arg
    String mProjectId;
    /**
     * setView replaces a null value with an empty list before iterating it.
     */
    @Arg
    ArrayList<Contact> mCurrentUsersList = new ArrayList<>();
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_remove_user)
    TextView mTvRemoveUser;
    @BindView(R.id.recycler_view_current)
    RecyclerView mRecyclerViewCurrent;
    @BindView(R.id.layout_current)
    ConstraintLayout mLayoutCurrent;
    @BindView(R.id.tv_add_user)
    TextView mTvAddUser;
    @BindView(R.id.recycler_view_add)
    NestedRecyclerView mRecyclerViewAdd;
    @BindView(R.id.layout_add_user)
    ConstraintLayout mLayoutAddUser;
    @BindView(R.id.tv_all_selected)
    TextView mTvAllSelected;

    /**
     * Contacts chosen in the picker. It is the same list instance the add adapter displays, so it
     * is changed in place and the adapter notified rather than reassigned.
     */
    ArrayList<Contact> mAddedUsersList = new ArrayList<>();
    private CurrentWorkFlowNodeUserAdapter mCurrentUserAdapter;
    private AddFlowNodeUserAdapter mAddUserAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_flownode_owner;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so picker results reach this screen while
        // it exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.change_flownode_owner_title);
        if (mCurrentUsersList == null) {
            mCurrentUsersList = new ArrayList<>();
        }
        // Every current assignee starts selected, which is why the toggle text starts as
        // cancel_all_check.
        for (Contact contact : mCurrentUsersList) {
            contact.isSelected = true;
        }
        mTvAllSelected.setText(R.string.cancel_all_check);
        mRecyclerViewCurrent.setLayoutManager(new GridLayoutManager(this, 2));
        mCurrentUserAdapter = new CurrentWorkFlowNodeUserAdapter(mCurrentUsersList);
        mRecyclerViewCurrent.setAdapter(mCurrentUserAdapter);
        // 12dp gaps for the two-column grid; the added-user flow list below uses 4dp.
        mRecyclerViewCurrent.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(12.0F), 2));

        mRecyclerViewAdd.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewAdd.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0F)));
        mAddUserAdapter = new AddFlowNodeUserAdapter(mAddedUsersList);
        mRecyclerViewAdd.setAdapter(mAddUserAdapter);
        initClick();
    }

    private void initClick() {
        mCurrentUserAdapter.setOnCurrentFlowNodeUserListener(new CurrentWorkFlowNodeUserAdapter.OnCurrentFlowNodeUserListener() {
            @Override
            public void onItemSelectChanged(int position) {
                refreshAllSelectedShow();
            }
        });
        mAddUserAdapter.setOnAddFlowNodeUserListener(new AddFlowNodeUserAdapter.OnAddFlowNodeUserListener() {
            @Override
            public void onAddClick() {
                // A new list copy of the current users goes to the picker as the shield list, and
                // the added users as its selected list. The picker is tagged with this class and
                // mEventBusId so its result event is accepted here.
                ArrayList<Contact> tempList = new ArrayList<>(mCurrentUsersList);
                Bundler.addressBookSelectActivity(16, SelectWorkFlowNodeUserActivity.class, mEventBusId)
                        .mKnowledgeCompanyId(mProjectId)
                        .mShieldContactList(tempList)
                        .mSelectedContactList(mAddedUsersList)
                        .mSelectMode(2)
                        .start(SelectWorkFlowNodeUserActivity.this);
            }

            @Override
            public void onContactDelete(int position, Contact contact) {
                // Removes the item in place and notifies just that position, keeping the list and
                // adapter positions in step.
                mAddedUsersList.remove(position);
                mAddUserAdapter.notifyItemRemoved(position);
            }
        });
        RxViewUtil.clicks(mTvAllSelected).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Acts as a toggle: if every current user is selected, all are cleared, otherwise
                // all are selected. With one of three unchecked, a click selects all three.
                boolean isAllSelected = isAllSelected();
                makeCurrentAllSelected(!isAllSelected);
            }
        });
    }

    private void makeCurrentAllSelected(boolean isSelected) {
        for (Contact contact : mCurrentUsersList) {
            contact.isSelected = isSelected;
        }
        mCurrentUserAdapter.notifyDataSetChanged();
        refreshAllSelectedShow();
    }

    private void refreshAllSelectedShow() {
        boolean allSelected = isAllSelected();
        mTvAllSelected.setText(allSelected ? R.string.cancel_all_check : R.string.check_all);
    }

    /**
     * An empty or null list counts as not all selected, so with no current users the text reads
     * check_all after any refresh.
     */
    private boolean isAllSelected() {
        if (mCurrentUsersList == null || mCurrentUsersList.isEmpty()) {
            return false;
        }
        boolean allSelected = true;
        for (Contact contact : mCurrentUsersList) {
            if (!contact.isSelected) {
                allSelected = false;
            }
        }
        return allSelected;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only an event that check accepts for this class and mEventBusId is applied; its list
        // then replaces the added users wholesale rather than being merged in.
        if (event.check(getClass(), mEventBusId)) {
            mAddedUsersList.clear();
            mAddedUsersList.addAll(event.mSelectedContactList);
            mAddUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views that setView and the click handlers dereference.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Only current users still marked selected are sent, so deselected ones are dropped;
            // added users are sent in full.
            MDEventBus.getBus().post(new EventSelectFlowUserList(getCurrentSelectedList(), mAddedUsersList, mClass, mEventBusId));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    private ArrayList<Contact> getCurrentSelectedList() {
        ArrayList<Contact> selectedList = new ArrayList<>();
        for (Contact contact : mCurrentUsersList) {
            if (contact.isSelected) {
                selectedList.add(contact);
            }
        }
        return selectedList;
    }
}
