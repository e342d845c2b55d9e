/*
 * Shows the contacts chosen for a worksheet member field as a list, lets users with edit
 * permission remove or add members, and keeps the list in step with other screens through the
 * event bus. The contacts, the edit flag, the mClass/mId pair and the worksheet identifiers arrive
 * as launch fields, and setView builds the adapter over mDataList and toggles the empty
 * placeholder. Removing a member edits mDataList and posts EventMemberMultipleRemove. Adding opens
 * the address book picker, whose ContactSelectResultEvent refills mDataList. The activity
 * registers on the bus in initInjector and unregisters in onDestroy, so it only receives events
 * between those two calls.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMultipleMemberAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMemberMultipleRemove;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetControlMembersListActivity extends BaseActivityV2 {

    /**
     * These five views are assigned by the companion ViewBinder from layout_recycler_view.
     */
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    ImageView mIvEmptyIcon;
    LinearLayout mNoPermission;
    TextView mTvNoPermission;

    /**
     * Current members: shown by the adapter, shortened by removals and refilled by picker results;
     * isShowEmpty treats null the same as empty.
     */
    ArrayList<Contact> mDataList;
    boolean hasEditPermission;
    /**
     * mClass and mId are copied into removal events and picker launches, and mId is also matched
     * against incoming picker results.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mWorkSheetControl;
    String mProjectId;
    String mWorkSheetId;
    String mAppId;

    private WorkSheetControlMultipleMemberAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Fills the launch fields from the intent extras; a field with no matching extra keeps its
        // default.
        Bundler.inject(this);

        // Registration is required for onContactSelectResultEvent to be called; it is undone in
        // onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.staff_selection);

        // Pull-to-refresh is disabled because the list only changes through removals and picker
        // events.
        mRefreshLayout.setEnabled(false);
        // setEmpty runs before isShowEmpty so the placeholder already has its text and icon when
        // it first becomes visible.
        setEmpty();
        isShowEmpty();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new WorkSheetControlMultipleMemberAdapter();
        mAdapter.setDataList(mDataList, hasEditPermission);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnMemberClickActionListener(new WorkSheetControlMultipleMemberAdapter.OnMemberClickActionListener() {
            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mDataList.get(position).contactId).start(WorkSheetControlMembersListActivity.this);
            }

            @Override
            public void onMoreActionClick(final int position) {
                ArrayList<TitleBottomSheetEntity> entityList = new ArrayList<>();
                // The only entry is a red Remove item whose id is the string resource, which
                // itemClick compares against.
                entityList.add(new TitleBottomSheetEntity(R.string.remove, res().getString(R.string.remove), 0, res().getColor(R.color.red)));
                Contact contact = mDataList.get(position);
                new TitleBottomSheet.Builder(WorkSheetControlMembersListActivity.this)
                        .setSheetTitle(contact.fullName)
                        .setEntityList(entityList)
                        .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                            @Override
                            public void itemClick(int id, BottomSheetDialog dialog) {
                                if (id == R.string.remove) {
                                    // The position was captured when the sheet opened. For
                                    // example, removing position 1 of three contacts leaves the
                                    // old positions 0 and 2.
                                    mDataList.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                    // The event carries the remaining list, not the removed
                                    // contact, tagged with mClass and mId. In the example above it
                                    // carries the two contacts that are left.
                                    EventMemberMultipleRemove eventMemberRemove = new EventMemberMultipleRemove(mClass, mId, mDataList);
                                    MDEventBus.getBus().post(eventMemberRemove);
                                    // Shows the placeholder once the last member has been removed.
                                    isShowEmpty();
                                }
                                // Any item click closes the sheet, whether or not it removed a
                                // member.
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

    }

    /**
     * A null or empty list shows the placeholder container, icon and text and hides the list.
     * Otherwise the container is hidden and the list is shown.
     */
    private void isShowEmpty() {
        if (mDataList == null || mDataList.size() == 0) {
            mNoPermission.setVisibility(View.VISIBLE);
            mIvEmptyIcon.setVisibility(View.VISIBLE);
            mTvNoPermission.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mNoPermission.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    private void setEmpty() {
        mTvNoPermission.setText(getString(R.string.add_user_hint_no_permission));
        mIvEmptyIcon.setImageResource(R.drawable.ic_contacts_empty);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemAdd = menu.findItem(R.id.menu_members_add);
        // Hides the add item when the user lacks edit permission, so only editors can reach
        // goToSelectMember from the menu.
        itemAdd.setVisible(hasEditPermission);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_members_add) {
            goToSelectMember();
        }
        return super.onOptionsItemSelected(item);
    }

    private void goToSelectMember() {
        // Controls that select external users launch the picker with 30 and also pass mAppId. All
        // other controls use 23 and pass no app id. Both launches pass the current list as the
        // preselection.
        if (mWorkSheetControl.isExternalUserSelect()) {
            Bundler.addressBookSelectActivity(30, mClass, mId).mSelectedContactList(mDataList).mWorkSheetControl(mWorkSheetControl).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).start(WorkSheetControlMembersListActivity.this);
        } else {
            Bundler.addressBookSelectActivity(23, mClass, mId).mSelectedContactList(mDataList).mWorkSheetControl(mWorkSheetControl).mProjectId(mProjectId).mWorkSheetId(mWorkSheetId).start(WorkSheetControlMembersListActivity.this);
        }
    }


    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // Only results tagged with WorkSheetRecordDetailFragment and this screen's mId are
        // applied; all other results are ignored.
        if (WorkSheetRecordDetailFragment.class.equals(contactSelectResultEvent.mClass) && TextUtils.equals(mId, contactSelectResultEvent.mId)) {
            if (mDataList == null){
                mDataList = new ArrayList<>();
                mAdapter.setDataList(mDataList, hasEditPermission);
            }
            // Refills the existing list object rather than assigning a new one, replacing the
            // whole selection with the picker's result.
            mDataList.clear();
            mDataList.addAll(contactSelectResultEvent.mSelectedContactList);
            mAdapter.notifyDataSetChanged();
            isShowEmpty();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no members yet and the user may edit, the picker opens straight away.
        // This relies on the launch fields already being set when super.onCreate returns.
        if ((mDataList == null || mDataList.size() == 0) && hasEditPermission) {
            goToSelectMember();
        }
    }
}
