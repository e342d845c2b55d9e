/*
 * Screen for viewing and editing a shared knowledge folder: it shows the name, the company label
 * and member avatars, plus a delete or exit button chosen by ownership. initInjector runs Dagger
 * injection, Bundler.inject and event-bus registration, setView wires the clicks and the member
 * adapter, and initData hands folderId to the presenter and requests the detail. The dialogs and
 * the add-member action read the presenter's cached detail and do nothing while it is null.
 * Contact picks and member changes arrive over the event bus, are filtered by this class and
 * folderId, and are forwarded to the presenter.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IEditShareFolderView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

// 编辑知识库/文件夹
public class EditShareFolderActivity extends BaseActivityV2 implements IEditShareFolderView {

    TextView mTvFolderName;
    TextView mTvCompanyName;
    Button mBtnExit;
    Button mBtnDelete;
    CommonMemberLayout<Contact> mCommonMemberLayout;
    LinearLayout mLlFolderName;

    /**
     * Identifies the folder for the presenter, the launched member and contact screens, and the
     * event filters; the companion bundler's Parser.into and restoreState assign it.
     */
    String folderId;

    @Inject
    IEditShareFolderPresenter mPresenter;

    private MemberLayoutAdapter<Contact> mMemberLayoutAdapter;

    @Override
    protected void initInjector() {
        // mPresenter stays null until this injection runs, and every click handler and lifecycle
        // method below depends on it.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with unregister in onDestroy; without this registration the @Subscribe handlers
        // below never receive contact or member events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.edit_root_folder));
        // Tapping anywhere on the member strip opens the full member list for this folder.
        RxViewUtil.clicks(mCommonMemberLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.folderMemberActivity(folderId).start(EditShareFolderActivity.this);
            }
        });
        RxViewUtil.clicks(mBtnDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDeleteConfirmDialog();
            }
        });
        RxViewUtil.clicks(mBtnExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showQuitConfirmDialog();
            }
        });
        RxViewUtil.clicks(mLlFolderName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showModifyFolderNameDialog();
            }
        });
        // Avatars are drawn as circles with a default placeholder, and the admin badge is never
        // shown on this screen.
        mMemberLayoutAdapter = new MemberLayoutAdapter<Contact> () {
            @Override
            public void displayAvatar(ImageView imageView, Contact data) {
                ImageLoader.displayCircleImage(EditShareFolderActivity.this, data.avatar, R.drawable.ic_default, imageView);
            }

            @Override
            public boolean displayAdminIcon(Contact data) {
                return false;
            }
        };
        mCommonMemberLayout.setAdapter(mMemberLayoutAdapter);
        mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<Contact>() {
            @Override
            public void onMemberClick(Contact contact, int position) {
                Bundler.contactDetailActivity(contact.contactId)
                        .start(EditShareFolderActivity.this);
            }

            @Override
            public void onAddClick() {
                // Before the detail loads there is no member list to exclude and no folder name,
                // so the tap is ignored.
                if(mPresenter.getDetail() == null) {return;}
                // Opens the address-book picker tagged with this class and folderId. Current
                // members go in as the shield list and the folder name as the source label. The
                // selection comes back as an event handled by onContactSelected or
                // onMoreInviteEvent.
                Bundler.addressBookSelectActivity(7, EditShareFolderActivity.class, folderId)
                        .mShieldContactList((ArrayList) mPresenter.getDetail().member)
                        .mSourceName(mPresenter.getDetail().root_name)
                        .start(EditShareFolderActivity.this);
            }
        });
    }

    // 修改知识库名称
    private void showModifyFolderNameDialog() {
        // Editing happens only when the detail has loaded and reports allowEdit; otherwise a tap
        // on the name row does nothing.
        boolean allowEdit = mPresenter.getDetail() != null && mPresenter.getDetail().allowEdit();
        if (allowEdit) {
            new DialogBuilder(this)
                    .title(R.string.modify_name)
                    .input("", mPresenter.getDetail().root_name, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Input that StringUtil.isBlank flags shows an error and changes
                            // nothing; other input is trimmed, so " Docs " is saved as "Docs".
                            if(StringUtil.isBlank(input.toString())) {
                                showMsg(R.string.content_cant_be_empty);
                            } else {
                                mPresenter.updateRootName(input.toString().trim());
                            }
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void initData() {
        // This order gives the presenter folderId before the detail request is made.
        mPresenter.init(folderId);
        mPresenter.getShareFolderDetail();
    }

    @Override
    public void renderDetail(RootDetail detail) {
        // Owners see only Delete and everyone else only Exit, so exactly one of the two buttons is
        // visible.
        mBtnDelete.setVisibility(detail.isOwner() ? View.VISIBLE : View.GONE);
        mBtnExit.setVisibility(detail.isOwner() ? View.GONE : View.VISIBLE);
        // Only members from getAlreadyInMember are listed, and the add tile appears only when the
        // detail allows editing.
        mMemberLayoutAdapter.setData(detail.getAlreadyInMember());
        mCommonMemberLayout.setAllowAdd(detail.allowEdit());
        mTvFolderName.setText(detail.root_name);
        // A null or empty company name falls back to the share-with-friend label.
        mTvCompanyName.setText(TextUtils.isEmpty(detail.company_name) ? getString(R.string.share_with_friend) : detail.company_name);
    }

    @Override
    public void showQuitConfirmDialog() {
        // Without a loaded detail there is no folder name for the title, so no dialog opens.
        if(mPresenter.getDetail() == null) {return;}
        new DialogBuilder(this)
                .title(mPresenter.getDetail().root_name)
                .content(R.string.folder_exit_confirm)
                .positiveColor(res().getColor(R.color.common_error))
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Runs only from the positive button; dismissing the dialog sends nothing.
                        mPresenter.quitShareFolder();
                    }
                })
                .show();
    }

    @Override
    public void showDeleteConfirmDialog() {
        // Same guard as the quit dialog: nothing opens until the detail has loaded.
        if(mPresenter.getDetail() == null) {return;}
        new DialogBuilder(this)
                .title(mPresenter.getDetail().root_name)
                .content(R.string.folder_delete_confirm)
                .positiveColor(res().getColor(R.color.common_error))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteShareFolder();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onContactSelected(ContactSelectResultEvent event) {
        // Picker results go to every subscriber, so check applies only a result started for this
        // class and this folderId; another open folder screen ignores it.
        if(event.check(EditShareFolderActivity.class, folderId)) {
            mPresenter.addMembersFromContact(event.mSelectedContactList);
        }
    }

    @Subscribe
    public void onMoreInviteEvent(ContactSingleSelectResultEvent event) {
        if(event.check(EditShareFolderActivity.class, folderId)) {
            // The single invited contact is wrapped in a one-item list to fit the list-based
            // presenter call.
            mPresenter.addMembersFromExtendInvitation(CollectionUtil.singleItemArrayList(event.mSelectContact));
        }
    }

    /**
     * MAIN forces delivery on the main thread, unlike the two handlers above, which use the
     * default mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberChanged(FolderMemberChangedEvent event) {
        // 更新当前页面的成员信息
        if(event.mRootDetail != null && TextUtils.equals(folderId, event.mRootDetail.root_id)) {
            mPresenter.updateMembers(event.mRootDetail);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_share_folder;
    }

}
