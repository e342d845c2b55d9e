/*
 * Shows a group's profile screen: avatar, name, type, company, description, member avatars and
 * count, plus join, message and trends actions. The presenter fetches the group and calls back
 * updateGroupInfo, which stores the GroupDetail and derives every visibility and label from its
 * groupStatus, inGroup, isPost and projectId fields. The options menu reads the same stored detail
 * and is rebuilt at the end of each update. Edits arrive through the event bus, registered in
 * initInjector and unregistered in onDestroy, and join attempts report back through
 * applyJoinResult.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupDetailActivity extends BaseActivityV2 implements IGroupDetailView {

    /**
     * Set by the Dagger component in initInjector; bindPresenter hands this same instance to the
     * base class, so it is null if read before injection.
     */
    @Inject
    IGroupDetailPresenter mGroupDetailPresenter;

    Toolbar mGroupToolbar;
    TextView mTvGroupName;
    TextView mTvGroupType;
    TextView mTvGroupCompany;
    TextView mTvGroupInfo;
    Button mBtnApplyJoin;
    Button mBtnSendMessage;
    Button mBtnViewTrends;
    GroupMemberLayout mGroupMemberLayout;
    RoundedImageView mIvGroupAvatar;
    TextView mTvMemberCount;
    ImageView mIvEnterpriseSymbol;
    TextView mTvGroupClosed;

    /**
     * Package-visible so the bundler's Parser.into can assign them from the launching extras; a
     * GroupDetail passed this way lets initData draw the screen without waiting for the first
     * fetch.
     */
    String mGroupId;
    GroupDetail mGroupDetail;

    /**
     * Feeds member avatars to mGroupMemberLayout; created in setView and refilled with the member
     * list on every updateGroupInfo.
     */
    private GroupMemberLayoutAdapter<GroupMember> mGroupMemberLayoutAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initInjector() {
        // Paired with the unregister in onDestroy; the @Subscribe handler below expects
        // mGroupDetail to be set when an event arrives.
        MDEventBus.getBus().register(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills mGroupId and mGroupDetail from the launching Intent's extras.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupDetailPresenter;
    }

    @Override
    protected void setView() {
        // Clears the toolbar title; the group name is shown in mTvGroupName instead.
        mToolbar.setTitle("");

        mGroupMemberLayoutAdapter = new GroupMemberLayoutAdapter<GroupMember>() {

            @Override
            protected View generateItemView() {
                // Inflated with a null parent, so the root's XML layout parameters are not applied
                // here.
                return LayoutInflater.from(GroupDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, GroupMember groupMember) {
                ImageView ivAvatar = (ImageView) view;
                // A member without an avatar URL leaves the item's image as it is instead of
                // calling the loader.
                if (TextUtils.isEmpty(groupMember.avatar)) {
                    return;
                }
                ImageLoader.displayAvatar(GroupDetailActivity.this, groupMember.avatar, ivAvatar);
            }
        };
        mGroupMemberLayout.setAdapter(mGroupMemberLayoutAdapter);

        RxViewUtil.clicks(mBtnApplyJoin)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGroupDetailPresenter.applyJoinGroup(mGroupId);
                    }
                });

        RxViewUtil.clicks(mBtnSendMessage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Reuses a locally stored chat session for this group id when one exists;
                        // otherwise builds a new one, filled from mGroupDetail only if the detail
                        // has loaded, so a tap before loading carries just the id and type.
                        Session session = util().socketManager().getSessionFromLocal(mGroupId);
                        if (session == null) {
                            session = new Session();
                            session.id = mGroupId;
                            // group session
                            session.type = 2;
                            if (mGroupDetail != null) {
                                session.avatar = mGroupDetail.avatar;
                                session.name = mGroupDetail.groupName;
                                session.ispost = mGroupDetail.isPost;
                                session.ispush = mGroupDetail.isPushNotice;
                            }
                        }
                        // CLEAR_TOP with SINGLE_TOP returns to an existing chat activity in the
                        // task, closing those above it, instead of stacking a second copy.
                        startActivity(Bundler.chatActivity(session)
                                .intent(GroupDetailActivity.this)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                });

        RxViewUtil.clicks(mBtnViewTrends)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.postActivity(2, mGroupId)
                                .mSourceTitle(mGroupDetail.groupName)
                                .start(GroupDetailActivity.this);
                    }
                });

        RxViewUtil.clicks(mIvGroupAvatar)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Previews only after a detail has loaded, since the avatar URL comes from
                        // it.
                        if (mGroupDetail != null) {
                            PreviewUtil.justPreview(GroupDetailActivity.this, mGroupDetail.avatar);
                        }
                    }
                });
    }

    @Override
    protected void initToolbar() {
        // Points the inherited mToolbar at the toolbar bound from this layout before the base
        // setup runs, so that setup acts on it.
        mToolbar = mGroupToolbar;
        super.initToolbar();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        // A detail passed in the extras is drawn at once; otherwise a fetch is requested. onResume
        // also requests a fetch every time, so passed-in data is redrawn whenever the presenter
        // reports back.
        if (mGroupDetail == null) {
            mGroupDetailPresenter.getGroupInfo(mGroupId);
        } else {
            updateGroupInfo(mGroupDetail);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_detail, menu);
        // Settings shows only for a loaded group that is neither closed nor disbanded and that the
        // user belongs to. For example, any other status with inGroup true shows it, while status
        // 0 or inGroup false hides it.
        MenuItem settingItem = menu.findItem(R.id.action_settings);
        // status 0: closed, 2: disbanded
        boolean visiable = mGroupDetail != null && mGroupDetail.groupStatus != 0
                && mGroupDetail.groupStatus != 2
                && mGroupDetail.inGroup;
        settingItem.setVisible(visiable);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // Reachable only while the item is visible, which requires mGroupDetail to be loaded.
            Bundler.groupSettingActivity(0, mGroupDetail.groupId, null).start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateGroupInfo(GroupDetail detail) {
        // Stored first because the menu check, the click handlers and the edit handler all read
        // mGroupDetail.
        mGroupDetail = detail;
        ImageLoader.displayAvatar(GroupDetailActivity.this, detail.avatar, mIvGroupAvatar, 512, 512);
        mTvGroupName.setText(mGroupDetail.groupName);
        mGroupMemberLayoutAdapter.setData(mGroupDetail.mMembers);
        mTvMemberCount.setText(getString(R.string.group_member_count_format, mGroupDetail.userCount));
        // The description appears only to members, and only when it is non-empty.
        if (!TextUtils.isEmpty(mGroupDetail.about) && mGroupDetail.inGroup) {
            mTvGroupInfo.setVisibility(View.VISIBLE);
            mTvGroupInfo.setText(mGroupDetail.about);
        } else {
            mTvGroupInfo.setVisibility(View.GONE);
        }
        // A non-empty projectId marks an enterprise group, which shows the badge and company name;
        // otherwise the type label depends on isPost alone.
        if (!TextUtils.isEmpty(mGroupDetail.projectId)) {
            mIvEnterpriseSymbol.setVisibility(View.VISIBLE);
            mTvGroupType.setText(R.string.enterprise_group);
            mTvGroupCompany.setVisibility(View.VISIBLE);
            mTvGroupCompany.setText(mGroupDetail.companyName);
        } else {
            mIvEnterpriseSymbol.setVisibility(View.GONE);
            if (mGroupDetail.isPost) {
                mTvGroupType.setText(R.string.personal_group);
            } else {
                mTvGroupType.setText(R.string.chat_group);
            }
            mTvGroupCompany.setVisibility(View.GONE);
        }

        // status 0: closed, 2: disbanded
        if (mGroupDetail.groupStatus == 0
                || mGroupDetail.groupStatus == 2) {
            if (mGroupDetail.groupStatus == 0) {
                mTvGroupClosed.setText(getString(R.string.this_group_is_closed));
            } else {
                if (mGroupDetail.isPost) {
                    mTvGroupClosed.setText(getString(R.string.this_group_is_disband));
                } else {
                    mTvGroupClosed.setText(getString(R.string.this_chat_group_is_disband));
                }
            }
            mTvGroupClosed.setVisibility(View.VISIBLE);
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnViewTrends.setVisibility(View.GONE);
            mBtnApplyJoin.setVisibility(View.GONE);
        } else {
            // In an active group, members get the message button, plus trends for post groups,
            // while non-post groups relabel it. Non-members see only the join button, and only for
            // post groups. For example, inGroup false with isPost false leaves all three buttons
            // hidden.
            if (mGroupDetail.inGroup) {
                mTvGroupClosed.setVisibility(View.GONE);
                mBtnSendMessage.setVisibility(View.VISIBLE);
                if (mGroupDetail.isPost) {
                    mBtnViewTrends.setVisibility(View.VISIBLE);
                    mBtnApplyJoin.setVisibility(View.GONE);
                } else {
                    mBtnSendMessage.setText(R.string.initiate_a_chat);
                    mBtnViewTrends.setVisibility(View.GONE);
                    mBtnApplyJoin.setVisibility(View.GONE);
                }
            } else {
                mTvGroupClosed.setVisibility(View.GONE);
                mBtnSendMessage.setVisibility(View.GONE);
                mBtnViewTrends.setVisibility(View.GONE);
                if (mGroupDetail.isPost) {
                    mBtnApplyJoin.setVisibility(View.VISIBLE);
                } else {
                    mBtnApplyJoin.setVisibility(View.GONE);
                }
            }
        }

        // Re-runs onCreateOptionsMenu so the settings item follows the new status and membership.
        invalidateOptionsMenu();
    }

    @Override
    @Subscribe
    public void updateDetailInfoAfterEdit(EditGroupEvent event) {
        // Copies only avatar, name and description into the held detail, so members, status and
        // membership flags stay as loaded. Project and company are taken only when the event's
        // detail carries a non-empty groupId.
        GroupDetail copyOfDetail = event.getGroupDetail();
        mGroupDetail.avatar = copyOfDetail.avatar;
        mGroupDetail.groupName = copyOfDetail.groupName;
        mGroupDetail.about = copyOfDetail.about;
        if (!TextUtils.isEmpty(copyOfDetail.groupId)) {
            mGroupDetail.projectId = copyOfDetail.projectId;
            mGroupDetail.companyName = copyOfDetail.companyName;
        }
        updateGroupInfo(mGroupDetail);
    }

    @Override
    public void addGroupMember() {
    }

    @Override
    public void applyJoinResult(boolean result) {
        if (result) {
            // Without approval the join takes effect at once, so the group is fetched again to
            // switch the screen to its member layout. When approval is required, only a waiting
            // notice is shown.
            if (!mGroupDetail.isApproval) {
                Toastor.showToast(this, R.string.join_success);
                mGroupDetailPresenter.getGroupInfo(mGroupId);
            } else {
                Toastor.showToast(this, R.string.apply_success_wait);
            }
        } else {
            showError(new CustomException(this.getString(R.string.apply_join_failed)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so changes made in screens opened from here, such as settings,
        // appear on return.
        mGroupDetailPresenter.getGroupInfo(mGroupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EditGroupEvent delivery once the activity is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mGroupToolbar);
    }
}
