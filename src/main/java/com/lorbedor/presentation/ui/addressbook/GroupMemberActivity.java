/*
 * Shows the members of a chat or group in a pull-to-refresh list and lets the user act on them
 * through the presenter. initInjector fills the fields from the intent, registers for bus events
 * and hands any passed GroupDetail to the presenter. setView builds the adapter and its listeners
 * only when the presenter has a detail. initData then either asks the presenter to load the detail
 * by id, or starts a member refresh and wires search. The presenter writes back through
 * updateGroupMember and addGroupMember, which both change the one list shared with the adapter.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupMemberAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupMemberActivity extends BaseActivityV2 implements IGroupMemberView {

    /**
     * Holds a Type value from the intent extras; it picks the title, whether admin controls show,
     * the bottom-sheet actions and the selection mode sent to the address book picker.
     */
    int mType;
    String mGroupId;

    @Inject
    IGroupMemberPresenter mPresenter;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    CommonEmptyLayout mCel;


    /**
     * The adapter is given this same instance, so updates change it in place and call
     * notifyDataSetChanged instead of replacing it.
     */
    private final List<IGroupMember> mGroupMemberList = new ArrayList<>();
    private GroupMemberAdapter mGroupMemberAdapter;
    GroupDetail mGroupDetail;

    /**
     * mClass and mId are never read here except to be sent back in the EventGroupMemberChanged
     * posted from onDestroy.
     */
    Class mClass;
    String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_with_empty;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Runs after Dagger injection and before setGroupDetail, so the presenter receives the
        // intent's GroupDetail, which may be null.
        Bundler.inject(this);

        // Paired with the unregister in onDestroy; while registered, the @Subscribe handlers below
        // receive contact selection results.
        MDEventBus.getBus().register(this);

        mPresenter.setGroupDetail(mGroupDetail);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void setView() {
        invalidateOptionsMenu();
        setTitle(mType == Type.CHAT ? R.string.chat_member : R.string.group_member);

        // Without a detail, no layout manager, adapter, refresh subscription or listeners are set
        // up at this point.
        if (mPresenter.getGroupDetail() == null) return;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Admin controls need both a CHAT or GROUP type and inGroupAuth equal to 1; for example
        // GROUP with inGroupAuth 0 gives false.
        boolean isGroupAdmin = (mType == Type.CHAT || mType == Type.GROUP)
                && mPresenter.getGroupDetail().inGroupAuth == 1;
        mGroupMemberAdapter = new GroupMemberAdapter(this,
                mGroupMemberList,
                isGroupAdmin,
                mPresenter.getCurrentUserId(), mType);
        mRecyclerView.setAdapter(mGroupMemberAdapter);

        // Each pull gesture asks the presenter to refresh; bindToDestroyEvent ends the
        // subscription when the activity is destroyed.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.refreshGroupMember();
                    }
                });
        mGroupMemberAdapter.setOnItemClickListener(new OnItemClickListener<IGroupMember>() {
            @Override
            public void onItemClick(IGroupMember IGroupMember, int position) {
                // Only GroupMemberVM rows open the contact detail screen; clicks on any other
                // IGroupMember item do nothing.
                if (IGroupMember instanceof GroupMemberVM) {
                    Bundler.contactDetailActivity(((GroupMemberVM) IGroupMember).getData().contactId)
                            .start(GroupMemberActivity.this);
                }
            }
        });

        // Pending join requests are accepted or refused by the member's contactId.
        mGroupMemberAdapter.setPendingGroupMemberClick(new GroupMemberAdapter.OnPendingGroupMemberClickListener() {
            @Override
            public void onAgreeClick(GroupMember groupMember, int position) {
                mPresenter.agreeJoinGroup(groupMember.contactId);
            }

            @Override
            public void onRefuseClick(GroupMember groupMember, int position) {
                mPresenter.refuseJoinGroup(groupMember.contactId);
            }
        });

        mGroupMemberAdapter.setMoreOperateClickListener(new GroupMemberAdapter.OnGroupMemberMoreOperateClickListener() {
            @Override
            public void onMoreOperateClick(GroupMemberVM groupMemberVM, int position) {
                showMoreOperate(groupMemberVM);
            }
        });
    }

    @Override
    public void initData() {
        // Only when neither the intent nor the presenter has a detail is it loaded by mGroupId;
        // otherwise the spinner shows, members refresh and search is installed.
        if (mGroupDetail == null && mPresenter.getGroupDetail() == null) {
            mPresenter.initGroupDetail(mGroupId);
        } else {
            mRefreshLayout.postRefreshing(true);
            mPresenter.refreshGroupMember();
            // Submitted and debounced text both run the same search; closing search passes null to
            // the presenter.
            addSearchCallback(new SearchCallback() {
                @Override
                public void onSearchTextSubmit(String searchText) {
                    mPresenter.searchGroupMember(searchText);
                }

                @Override
                public void onSearchTextDebounceSubmit(String debounceSearchText) {
                    mPresenter.searchGroupMember(debounceSearchText);
                }

                @Override
                public void onSearchClose() {
                    mPresenter.searchGroupMember(null);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);

        // Listeners are told only when the presenter reports that members changed, and receive the
        // mClass and mId this screen was opened with.
        if (mPresenter.isDataChanged()) {
            MDEventBus.getBus().post(new EventGroupMemberChanged(mClass, mId));
        }

        super.onDestroy();
    }

    @Override
    public void updateGroupMember(List<IGroupMember> groupMemberList) {
        // Replaces the whole contents, then stops the spinner and switches between list and empty
        // layout.
        mGroupMemberList.clear();
        mGroupMemberList.addAll(groupMemberList);
        mGroupMemberAdapter.notifyDataSetChanged();

        mRefreshLayout.postRefreshing(false);

        // An empty result hides the refresh layout and shows the empty layout; any other size does
        // the reverse.
        if (groupMemberList.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mCel.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mCel.setVisibility(View.GONE);
        }
    }

    @Override
    public void addGroupMember(List<? extends IGroupMember> groupMemberList) {
        // Appends without stopping the spinner or changing which of the list and empty layout is
        // shown.
        mGroupMemberList.addAll(groupMemberList);
        mGroupMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreOperate(final GroupMemberVM groupMemberVM) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this)
                .title(groupMemberVM.getData().fullName);

        // For GROUP, a member with groupMemberStatus 2 gets re-invite and cancel invite; otherwise
        // the admin toggle follows groupUserRole 1, plus remove. Any other type offers remove
        // only.
        if (mType == Type.GROUP) {
            if (groupMemberVM.getData().groupMemberStatus == 2) {
                builder.sheet(R.id.action_re_invite, R.string.re_invite_schedule);
                builder.sheet(R.id.action_cancel_invite, R.string.cancel_invite);
            } else {
                if (groupMemberVM.getData().groupUserRole == 1) {
                    builder.sheet(R.id.action_cancel_admin, R.string.cancel_admin);
                } else {
                    builder.sheet(R.id.action_set_as_admin, R.string.set_as_admin);
                }
                builder.sheet(R.id.action_remove_member, R.string.remove_member);
            }

        } else {
            builder.sheet(R.id.action_remove_member, R.string.remove_member);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the id given to sheet(); cancelling an invite and removing a member
                // both go through removeMember.
                switch (which) {
                    case R.id.action_re_invite:
                        mPresenter.reInvite(groupMemberVM);
                        break;
                    case R.id.action_cancel_invite:
                    case R.id.action_remove_member:
                        mPresenter.removeMember(groupMemberVM);
                        break;
                    case R.id.action_set_as_admin:
                        mPresenter.setAsAdmin(groupMemberVM);
                        break;
                    case R.id.action_cancel_admin:
                        mPresenter.cancelAdmin(groupMemberVM);
                        break;
                }
            }
        }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_member, menu);
        MenuItem item = menu.findItem(R.id.menu_invite);

        // Invite shows unless the detail is a post that forbids invites and the user's inGroupAuth
        // is not 1; for example isPost true, isForbidInvite true and inGroupAuth 0 hides it.
        item.setVisible(mPresenter.getGroupDetail() == null
                || !mPresenter.getGroupDetail().isPost
                || !mPresenter.getGroupDetail().isForbidInvite
                || mPresenter.getGroupDetail().inGroupAuth == 1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_invite && mPresenter.getGroupDetail() != null) {
            // Raw list of the current members' data objects, passed as mShieldContactList to the
            // picker.
            ArrayList shieldMember = new ArrayList<>();

            for (IGroupMember groupMember : mGroupMemberList) {
                if (groupMember instanceof GroupMemberVM) {
                    shieldMember.add(((GroupMemberVM) groupMember).getData());
                }
            }
            // Passes this class and the group id so the result events below can be matched by
            // event.check; mode is 2 for GROUP and 14 otherwise.
            Bundler.addressBookSelectActivity(mType == Type.GROUP ? 2 : 14,
                    GroupMemberActivity.class,
                    mPresenter.getGroupDetail().groupId)
                    .mSourceName(mPresenter.getGroupDetail().groupName)
                    .mShieldContactList(shieldMember)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Results whose check against this class and group id fails are ignored, since every
        // registered subscriber receives each posted event.
        if (!event.check(GroupMemberActivity.class, mPresenter.getGroupDetail().groupId)) return;

        mPresenter.addMembers(event.mSelectedContactList);
    }

    @Override
    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
        if (!event.check(GroupMemberActivity.class, mPresenter.getGroupDetail().groupId)) return;

        mPresenter.addMemberFromInvitation(event.mSelectContact);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    /**
     * SOURCE retention: the annotation only constrains int arguments at compile time and leaves no
     * trace at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CHAT = 0x00;
        int GROUP = 0x01;
    }
}
