/*
 * Shows the member list of one shared knowledge folder, identified by mRootId. From it the current
 * user can open a member's contact page, answer join requests, change a member's permission,
 * remove members, hand the folder to someone else and invite new members. The injected presenter
 * holds the loaded RootDetail and the current user. The activity asks it to load, renders what it
 * returns through FolderMemberAdapter and forwards each user choice back to it as a single call.
 * Contacts are picked in the address book screen, whose results come back as event-bus events;
 * they are accepted only when they name this class and the same mRootId.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.ShareFolderBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IFolderMemberView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class FolderMemberActivity extends BaseActivityV2 implements IFolderMemberView {

    /**
     * Item ids for the bottom-sheet entries built in showAction. The click listener switches on
     * them, so each must stay distinct.
     */
    private static final int ACTION_TRANSFER_OWNER = 1;
    private static final int ACTION_SET_ADMIN = 2;
    private static final int ACTION_SET_EDITABLE = 3;
    private static final int ACTION_SET_READONLY = 4;
    private static final int ACTION_REMOVE = 5;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    @Inject
    IFolderMemberPresenter mPresenter;

    /**
     * Id of the folder shown. Bundler.inject fills it from the launching intent or saved state. It
     * is also the tag that address-book result events must match before they are acted on.
     */
    String mRootId;

    FolderMemberAdapter mAdapter;
    /**
     * Add-member menu item. It stays null until onCreateOptionsMenu runs, which is why
     * updateMenuVisible checks for null.
     */
    private MenuItem mAddMember;

    @Override
    protected void initInjector() {
        // Dagger injection comes first so mPresenter exists before bindPresenter returns it.
        // Bundler.inject then reads mRootId. Registering on the event bus here lets the @Subscribe
        // methods receive results for the whole life of the activity; onDestroy undoes it.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.members_folder);
        mAdapter = new FolderMemberAdapter() {
            @Override
            public boolean showActionIcon(RootDetail detail, FolderMember folderMember) {
                // A member whose permission is not 1 gets the action icon when the folder allows
                // administration. A permission-1 member gets it only when the viewer is the owner.
                if (folderMember.permission != 1) {
                    return detail.allowAdmin();
                }
                return detail.isOwner();
            }
        };
        mAdapter.setMemberActionClickListener(new FolderMemberAdapter.OnMemberClickListener() {
            @Override
            public void onClick(FolderMember member) {
                Bundler.contactDetailActivity(member.contactId)
                        .start(FolderMemberActivity.this);
            }

            @Override
            public void onAction(FolderMember member) {
                showAction(member);
            }

            @Override
            public void onApplyAgree(FolderMember member) {
                mPresenter.agreeMemberApplying(member);
            }

            @Override
            public void onApplyRefuse(FolderMember member) {
                mPresenter.refuseMemberApplying(member);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Each pull-to-refresh gesture re-runs initData, which re-initialises the presenter with
        // the same root id and reloads the detail.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        initData();
                    }
                });
    }

    /**
     * Builds a bottom sheet whose entries depend on whether the tapped member is the current user
     * and on that member's permission value. It does nothing until the detail has loaded, or when
     * the viewer is neither owner nor admin. For example, tapping another member with permission 3
     * offers set-as-admin, set-as-readonly and remove. Tapping yourself with permission 1 offers
     * only the transfer entry. Another member with permission 1, or any permission outside 1 to 4,
     * gives a sheet with only its title.
     */
    private void showAction(final FolderMember member) {
        if (mPresenter.getDetail() == null) {
            return;
        }
        if (!(mPresenter.getDetail().isOwner() || mPresenter.getDetail().isAdmin())) {
            return;
        }

        // The title pairs the member's name with the text ShareFolderBiz returns for the
        // permission value.
        BottomSheet.Builder builder = new BottomSheet.Builder(this)
                .title(String.format("%s (%s)", member.fullName, ShareFolderBiz.getPermissionDescription(member.permission)));

        //自己
        if (TextUtils.equals(member.contactId, mPresenter.getCurUser().contactId)) {
            switch (member.permission) {
                case 1:
                    builder.sheet(ACTION_TRANSFER_OWNER, R.drawable.ic_transfer, R.string.give_another);
                    break;
                case 2:
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    break;
                default:
                    break;
            }
        }
        //不是自己
        else {
            switch (member.permission) {
                case 1:
                    break;
                case 2:
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
                case 3:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
                case 4:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
                default:
                    break;
            }
        }

        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Permission changes go straight to the presenter. Removal first asks for
                // confirmation and transfer opens a contact picker, so neither takes effect from
                // the sheet alone.
                switch (item.getItemId()) {
                    case ACTION_TRANSFER_OWNER:
                        transferOwner();
                        break;
                    case ACTION_SET_ADMIN:
                        mPresenter.setAsAdmin(member);
                        break;
                    case ACTION_SET_EDITABLE:
                        mPresenter.setAsEditable(member);
                        break;
                    case ACTION_SET_READONLY:
                        mPresenter.setAsReadOnly(member);
                        break;
                    case ACTION_REMOVE:
                        showConfirmRemoveDialog(member);
                        break;
                    default:
                        break;
                }
                // Returning true marks every click as handled, including ids that match no case.
                return true;
            }
        }).show();
    }

    /**
     * Removal reaches the presenter only when the red positive button is pressed; dismissing the
     * dialog leaves the member untouched.
     */
    private void showConfirmRemoveDialog(final FolderMember member) {
        new DialogBuilder(this)
                .title(R.string.make_sure_remove_member)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.common_error))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.removeFolderMember(member);
                    }
                })
                .show();
    }

    /**
     * Opens the address book picker tagged with this class and mRootId, limited to the folder's
     * company. The current user is hidden from the picker, so ownership cannot be handed to
     * oneself. The chosen contact comes back through onTransferOwnerSelected.
     */
    private void transferOwner() {
        if (mPresenter.getDetail() == null) {
            return;
        }

        Bundler.addressBookSelectActivity(13, FolderMemberActivity.class, mRootId)
                .mKnowledgeCompanyId(mPresenter.getDetail().project_id)
                .mShieldContactList(CollectionUtil.singleItemArrayList(mPresenter.getCurUser()))
                .start(this);
    }

    @Subscribe
    public void onTransferOwnerSelected(KnowledgeAdminSelectResultEvent event) {
        // Other screens may post the same event type, so only results tagged for this class and
        // root id are taken. A result without a contact is also dropped.
        if (!event.check(FolderMemberActivity.class, mRootId)) {
            return;
        }

        if (event.mContact == null) {
            return;
        }

        mPresenter.updateFolderOwner(event.mContact);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initData() {
        // init must run before getShareFolderDetail so the presenter knows which folder to load.
        mPresenter.init(mRootId);
        mPresenter.getShareFolderDetail();
    }

    @Override
    public void renderView(RootDetail detail) {
        // The adapter gets the whole detail, not just the member list, because showActionIcon
        // reads its owner and admin flags.
        mAdapter.setData(detail);
    }

    @Override
    public void refresh() {
        // Reloads without calling init again, so it relies on the root id that initData set
        // earlier.
        mPresenter.getShareFolderDetail();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        mAddMember = menu.findItem(R.id.menu_members_add);
        // The presenter may not have loaded yet at this point. updateMenuVisible is also part of
        // the view interface, so it can be called again once data arrives.
        updateMenuVisible();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without a loaded detail no invite can be set up, so the selection is reported as not
        // handled.
        if (mPresenter.getDetail() == null) {
            return false;
        }
        if (item.getItemId() == R.id.menu_members_add) {
            // When the folder does not allow administration, the invite flow gets a notice text;
            // otherwise the text stays null. It is posted sticky so the address-book screen can
            // still read it after it starts.
            String infoText = null;
            if (!mPresenter.getDetail().allowAdmin()) {
                infoText = res().getString(R.string.invite_success_wait);
            }

            MDEventBus.getBus().postSticky(new InviteExtendExtraEvent(infoText, null));
            // Current members are passed as the list to hide from the picker, and the folder name
            // as the source name. The selection returns through onContactSelected.
            Bundler.addressBookSelectActivity(7, FolderMemberActivity.class, mRootId)
                    .mShieldContactList((ArrayList) mPresenter.getDetail().member)
                    .mSourceName(mPresenter.getDetail().root_name)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelected(ContactSelectResultEvent event) {
        // As with transfer, only results tagged for this class and root id are taken. An empty
        // selection makes no presenter call.
        if (!event.check(FolderMemberActivity.class, mRootId)) {
            return;
        }

        if (event.mSelectedContactList.size() == 0) {
            return;
        }

        mPresenter.addMembersFromContact(event.mSelectedContactList);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops event delivery to a finished activity. It
        // pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void updateMenuVisible() {
        if (mAddMember == null) return;
        // Visibility follows the presenter's rule, so the add button appears only when the
        // presenter allows it.
        mAddMember.setVisible(mPresenter.allowAddMember());
    }

    @Subscribe
    public void onMoreInviteEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent) {
        // A single contact from the extended-invite flow is wrapped in a one-item list so it goes
        // through the same list-based presenter call.
        if (contactSingleSelectResultEvent.check(FolderMemberActivity.class, mRootId)) {
            mPresenter.addMembersFromExtendInvitation(CollectionUtil.singleItemArrayList(contactSingleSelectResultEvent.mSelectContact));
        }
    }
}
