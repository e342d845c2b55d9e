/*
 * Lists a task's members and pending join requests, and lets the user add, remove, entrust, accept
 * or reject them through ITaskMemberPresenter. The task arrives through Bundler.inject and is
 * handed to the presenter; the adapter is built over mTask, so changes show after
 * refreshMembers(). Adding members goes out to the address-book selection page and comes back as
 * event-bus events filtered by this class and the task id. For that reason the activity registers
 * on the bus in initInjector and unregisters in onDestroy. On finish it posts
 * EventTaskMemberChanged carrying mFromClass and the task.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberApplyViewHolder;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberViewHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskMemberView;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class TaskMemberActivity extends BaseActivityV2 implements ITaskMemberView {

    /**
     * These are the values for mType. gotoContactPage picks the selection call from them, and
     * getType() exposes the value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int DETAIL = 0;
        int CREATE = 1;
    }

    @Inject
    ITaskMemberPresenter mPresenter;

    /**
     * mTask, mFromClass and mType are filled by Bundler.inject from the launch extras.
     */
    Task mTask;
    Class mFromClass;
    int mType;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    private TaskMemberAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        // This must follow Bundler.inject, because mTask is still null before it.
        mPresenter.setData(mTask);
        // Registration here is paired with unregister in onDestroy; without it, contact selection
        // results would never arrive.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_joiner);
        // Pull-to-refresh is disabled, so the list is never reloaded by a swipe.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        // Permissions are read once here, so the flag passed to the adapter does not follow later
        // permission changes.
        mAdapter = new TaskMemberAdapter(mTask, mPresenter.canAddMember() || mPresenter.canDeleteMember());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnTaskMemberItemAction(new TaskMemberViewHolder.OnTaskMemberItemAction() {
            @Override
            public void onClickItem(int position) {
                Bundler.contactDetailActivity(mAdapter.getItem(position).contactId).start(TaskMemberActivity.this);
            }

            @Override
            public void onClickAction(int position) {
                // If neither entrusting nor deleting is allowed, no sheet is shown.
                if (!mPresenter.canEntrust() && !mPresenter.canDeleteMember()) {
                    return;
                }
                TaskMember taskMember = mAdapter.getItem(position);
                final BottomSheet.Builder builder = new BottomSheet.Builder(TaskMemberActivity.this)
                        .title(taskMember.fullName);
                if (mPresenter.canEntrust()) {
                    // Sheet item ids 0 and 1 are matched in the listener's switch below, so
                    // changing one requires changing the other.
                    builder.sheet(0, R.drawable.ic_contacts_me, R.string.task_member_set_as_charge_user);
                }
                if (mPresenter.canDeleteMember()) {
                    builder.sheet(1, R.drawable.ic_task_detail_menu_delete, R.string.remove);
                }
                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        switch (id) {
                            case 0:
                                mPresenter.entrust(taskMember);
                                break;
                            case 1:
                                mPresenter.removeMember(taskMember);
                                break;
                        }
                        return false;
                    }
                }).show();
            }
        });
        mAdapter.setOnTaskMemberApplyItemAction(new TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction() {
            @Override
            public void onClickItem(int position) {
                Bundler.contactDetailActivity(mAdapter.getItem(position).contactId).start(TaskMemberActivity.this);
            }

            @Override
            public void onClickInviter(int position) {
                Bundler.contactDetailActivity(mAdapter.getItem(position).inviter_id).start(TaskMemberActivity.this);
            }

            @Override
            public void onClickAgree(int position) {
                TaskMember taskMember = mAdapter.getItem(position);
                mPresenter.acceptMember(taskMember);
            }

            @Override
            public void onClickReject(int position) {
                TaskMember taskMember = mAdapter.getItem(position);
                mPresenter.rejectMember(taskMember);
            }
        });
    }

    @Override
    protected void initData() {
        // When the adapter has no rows, the contact picker opens straight away. The menu is then
        // rebuilt so the add item's visibility reflects the presenter.
        if (mAdapter.getItemCount() == 0) {
            gotoContactPage();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void refreshMembers() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void gotoContactPage() {
        // Contacts already in the task are hidden from the selection page
        ArrayList shieldContactList = new ArrayList<>();
        // The charge user is always shielded, along with every current member.
        shieldContactList.add(mTask.charge_user);
        if (mTask.members.size() > 0) {
            shieldContactList.addAll(mTask.members);
        }
        switch (mType) {
            // For DETAIL, the picker opens only with add permission, in selection mode 5, and
            // passes the task name as the source name. For CREATE, it opens in mode 3 without a
            // permission check.
            case Type.DETAIL:
                if (mPresenter.canAddMember()) {
                    Bundler.addressBookSelectActivity(5, TaskMemberActivity.class, mTask.task_id).mSourceName(mTask.task_name).mShieldContactList(shieldContactList).start(this);
                }
                break;
            case Type.CREATE:
                Bundler.addressBookSelectActivity(3, TaskMemberActivity.class, mTask.task_id).mShieldContactList(shieldContactList).start(this);
                break;
        }
    }

    @Subscribe
    @Override
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Results are accepted only when addressed to this class and this task id; a null or empty
        // selection is ignored.
        if (TaskMemberActivity.class.equals(event.mClass) && TextUtils.equals(mTask.task_id, event.mId)) {
            if (event.mSelectedContactList != null && event.mSelectedContactList.size() > 0) {
                mPresenter.addMembers(event.mSelectedContactList);
            }
        }
    }

    @Subscribe
    @Override
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
        // The same class and task id used when opening the picker are passed to check().
        if (event.check(TaskMemberActivity.class, mTask.task_id)) {
            mPresenter.addMemberFromInvitation(event.mSelectContact);
        }
    }

    @Override
    public void acceptMember(TaskMember taskMember) {
        // Every member with a matching contactId gets member_type 0 locally, then the list
        // redraws; if there are duplicates, all of them are updated.
        for (TaskMember member : mTask.members) {
            if (member.contactId.equals(taskMember.contactId)) {
                member.member_type = 0;
            }
        }
        refreshMembers();
    }

    @Override
    public void finish() {
        // The event is posted before super.finish(), so every path that calls finish() reports the
        // current task to listeners.
        MDEventBus.getBus().post(new EventTaskMemberChanged(mFromClass, mTask));
        super.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        MenuItem menuType = menu.findItem(R.id.menu_members_add);
        // Without a presenter, the add item keeps the visibility set in the menu XML.
        if (mPresenter != null) {
            menuType.setVisible(mPresenter.canAddMember());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The add item reopens the picker with the same shielding and type rules.
        if (id == R.id.menu_members_add) {
            gotoContactPage();
        }
        return super.onOptionsItemSelected(item);
    }
}
