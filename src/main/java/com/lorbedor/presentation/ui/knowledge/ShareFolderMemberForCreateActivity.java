/*
 * Shows and edits, entirely in memory, the member list handed in through the launch extras for a
 * folder that is still being created. initInjector fills mMembers from the extras and setView
 * builds the list adapter. initData wraps the members in a RootDetail and hands it to that
 * adapter, so it relies on setView having run first. A member's action opens a bottom sheet whose
 * choice rewrites that member's permission or removes the member, then redraws the list. When the
 * activity is destroyed, the current list is posted on the event bus.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.biz.ShareFolderBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class ShareFolderMemberForCreateActivity extends BaseActivityV2 {

    /**
     * Filled by Bundler.inject. initData stores this same list object in the RootDetail, so
     * removals made in the sheet change it directly.
     */
    ArrayList<FolderMember> mMembers;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    RelativeLayout emptyView;

    private RootDetail mRootDetail;
    private FolderMemberAdapter mAdapter;

    /**
     * Each sheet item id equals the permission value its choice assigns (2, 3, 4). ACTION_REMOVE
     * is the exception: it assigns 4 and also drops the member.
     */
    private static final int ACTION_SET_ADMIN = 2;
    private static final int ACTION_SET_EDITABLE = 3;
    private static final int ACTION_SET_READONLY = 4;
    private static final int ACTION_REMOVE = 5;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_folder_member;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.members_folder);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        (mAdapter = new FolderMemberAdapter() {
            @Override
            public boolean showActionIcon(RootDetail rootDetail, FolderMember member) {
                return !TextUtils.equals(member.contactId, getApplicationComponent().globalEntity().getCurUserId());
            }
        }).setMemberActionClickListener(new FolderMemberAdapter.SimpleOnMemberClickListener() {
            @Override
            public void onClick(FolderMember member) {
                Bundler.contactDetailActivity(member.contactId).start(ShareFolderMemberForCreateActivity.this);
            }

            @Override
            public void onAction(FolderMember member) {
                showAction(member);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showAction(final FolderMember member) {
        // Actions on the current user's own membership are ignored even if reached.
        if (TextUtils.equals(member.contactId, getApplicationComponent().globalEntity().getCurUser().contactId)) {
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(this).title(String.format("%s (%s)", member.fullName, ShareFolderBiz.getPermissionDescription(member.permission)));
        // Only the two roles the member does not already hold are offered. Permission 3 gets admin
        // and read-only, 4 gets admin and editable, and 2 gets editable and read-only. Any other
        // value offers removal alone.
        switch (member.permission) {
            case 3:
                builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                break;
            case 4:
                builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                break;
            case 2:
                builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                break;
        }
        // Removal is added after the switch, so it appears whatever the permission.
        builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The new permission is written onto the member object itself, so the change is
                // part of the list posted in onDestroy.
                switch (menuItem.getItemId()) {
                    case ACTION_SET_ADMIN:
                        member.permission = 2;
                        break;
                    case ACTION_SET_EDITABLE:
                        member.permission = 3;
                        break;
                    case ACTION_SET_READONLY:
                        member.permission = 4;
                        break;
                    case ACTION_REMOVE:
                        // A removed member is set to 4 before being taken out. remove(Object)
                        // finds the entry through FolderMember's equals.
                        member.permission = 4;
                        mRootDetail.member.remove(member);
                        break;
                }
                // Every choice redraws by handing the adapter the whole RootDetail again.
                mAdapter.setData(mRootDetail);
                return true;
            }
        }).show();
    }

    @Override
    protected void initData() {
        // The RootDetail is built locally from the passed members rather than loaded, and
        // permission 1 is set on it before the adapter first sees it.
        mRootDetail = new RootDetail();
        mRootDetail.member = mMembers;
        mRootDetail.permission = 1;
        mAdapter.setData(mRootDetail);
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, on every destroy, with the list as edited so far, for any
        // subscriber to CreateFolderMemberUpdateEvent.
        MDEventBus.getBus().post(new CreateFolderMemberUpdateEvent(mRootDetail.member));
        super.onDestroy();
    }
}
