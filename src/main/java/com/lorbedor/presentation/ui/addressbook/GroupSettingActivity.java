/*
 * Shows and edits the settings of a group or group chat, and the detail page of a one-to-one chat,
 * picking which rows to show from mType, the session type and whether the loaded group is a post
 * group. Launch arguments and the injected presenter arrive in initInjector. setView wires the
 * clicks and switch listeners once, and initData either fills the one-to-one view directly or
 * hands the group id to the presenter to load. The presenter calls updatePage with its
 * GroupDetail, and its edit, exit and disband callbacks refresh the page, revert a switch or close
 * the page. Picker and edit screens report back through event-bus events matched against
 * getEntityId.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupSettingView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupSettingActivity extends BaseActivityV2 implements IGroupSettingView
{
	/**
	 * Launch mode; when it is CHAT, mSession must be set, since the CHAT branches read
	 * mSession.type without a null check.
	 */
	@Type
	int mType;

	/**
	 * Source-retained int constants, so the annotation only marks which values mType may hold and
	 * leaves nothing at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type
	{
		int DEFAULT = 0;
		int CHAT = 1;
	}

	/**
	 * Group to load; in CHAT mode with a session type other than 1, initData overwrites it with
	 * the session id, and for type 1 it is left as launched.
	 */
	String mGroupId;

	Session mSession;

	/**
	 * Holds the loaded GroupDetail; most handlers call getGroupDetail() without a null check, so
	 * they assume the load has finished.
	 */
	@Inject
	IGroupSettingPresenter mPresenter;

	@BindView(R.id.riv_group_avatar)
	RoundedImageView mRivGroupAvatar;
	@BindView(R.id.tv_group_name)
	TextView mTvGroupName;
	@BindView(R.id.tv_group_bulletin)
	TextView mTvGroupBulletin;
	@BindView(R.id.sb_mute_notifications)
	SwitchButton mSbMuteNotifications;
	@BindView(R.id.sb_need_approve)
	SwitchButton mSbNeedApprove;
	@BindView(R.id.ll_need_approve)
	LinearLayout mLlNeedApprove;
	@BindView(R.id.ll_container)
	LinearLayout mLlContainer;
	@BindView(R.id.ll_group_avatar)
	LinearLayout mLlGroupAvatar;
	@BindView(R.id.ll_group_name)
	LinearLayout mLlGroupName;
	@BindView(R.id.ll_mute_notifications)
	LinearLayout mLlMuteNotifications;
	@BindView(R.id.ll_chat_history)
	LinearLayout mLlChatHistory;
	@BindView(R.id.ll_group_bulletin)
	LinearLayout mLlGroupBulletin;
	@BindView(R.id.cml_members)
	CommonMemberLayout<Contact> mCmlMembers;
	/**
	 * Feeds mCmlMembers; it is created in setView, so initData and updatePage must run after
	 * setView.
	 */
	private MemberLayoutAdapter<Contact> mMemberLayoutAdapter;
	@BindView(R.id.ll_group_convert)
	LinearLayout mLlGroupConvert;
	@BindView(R.id.tv_group_name_label)
	TextView mTvGroupNameLabel;
	@BindView(R.id.sb_invite_permission)
	SwitchButton mSbInvitePermission;
	@BindView(R.id.ll_invite_permission)
	LinearLayout mLlInvitePermission;
	@BindView(R.id.ll_chat_mute)
	LinearLayout mLlChatMute;
	@BindView(R.id.sb_chat_mute)
	SwitchButton mSbChatMute;
	@BindView(R.id.ll_group_file)
	LinearLayout mLlGroupFile;
	@BindView(R.id.ll_group_post)
	LinearLayout mLlGroupPost;
	@BindView(R.id.ll_group_qr)
	LinearLayout mLlGroupQr;
	@BindView(R.id.ll_group_title)
	LinearLayout mLlGroupTitle;
	@BindView(R.id.ll_group_talk_file)
	LinearLayout mLlGroupTalkFile;
	@BindView(R.id.ll_chat_report)
	LinearLayout mLlChatReport;

	// Cleared while a switch is set from code so its change listener does not call the server
	private boolean isResponseApproveChanged;
	private boolean isResponsePushChanged;
	private boolean isResponseInviteChanged;
	private boolean isResponseChatMute;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields from the content view; every later view access depends on
		// this.
		ButterKnife.bind(this);
	}

	@Override
	protected void initInjector()
	{
		// Injects mPresenter before bindPresenter returns it or any handler uses it.
		DaggerAddressBookComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build().inject(this);
		// Reads the launch arguments into this activity's fields.
		Bundler.inject(this);
		// Registered here and unregistered in onDestroy, so the @Subscribe handlers receive events
		// only while the activity lives.
		MDEventBus.getBus().register(this);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_group_setting;
	}

	@Override
	protected IPresenter bindPresenter()
	{
		return mPresenter;
	}

	@Override
	protected Integer getBackgroundColor()
	{
		return res().getColor(R.color.bg_gray);
	}

	@Override
	protected void setView()
	{
		// The chat-mute row is hidden in every mode.
		mLlChatMute.setVisibility(View.GONE);

		mMemberLayoutAdapter = new MemberLayoutAdapter<Contact>()
		{
			@Override
			public void displayAvatar(ImageView iv, Contact data)
			{
				ImageLoader.displayCircleImage(GroupSettingActivity.this, data.avatar, R.drawable.ic_default, iv);
			}

			@Override
			public boolean displayAdminIcon(Contact data)
			{
				// The admin badge shows only for GroupMember entries with groupUserRole 1; plain
				// Contact items, such as the one-to-one contact, never show it.
				return data instanceof GroupMember
						&& ((GroupMember) data).groupUserRole == 1;
			}
		};
		mCmlMembers.setAdapter(mMemberLayoutAdapter);
		mMemberLayoutAdapter.setMemberLayoutListener(new MemberLayoutListener<Contact>()
		{
			@Override
			public void onMemberClick(Contact data, int position)
			{
				// Opens contact detail for any tapped avatar, including the other party of a
				// one-to-one chat.
				Bundler.contactDetailActivity(data.contactId).start(GroupSettingActivity.this);
			}

			@Override
			public void onAddClick()
			{
				// One-to-one chat: pick people to start a new chat with. The shield list holds the
				// other party and the current user so neither can be picked;
				// onContactSelectResultEvent then puts the other party first and creates the chat.
				if (mType == Type.CHAT && mSession.type == 1)
				{

					ArrayList<Contact> list = new ArrayList<>();
					list.add(getPrivateSessionContact());
					list.add(mPresenter.getCurUser());
					// The result returns to onContactSelectResultEvent, matched by this class and
					// getEntityId.
					Bundler.addressBookSelectActivity(12,
							GroupSettingActivity.class,
							getEntityId())
							.mShieldContactList(list)
							.start(GroupSettingActivity.this);
				}
				else
				{
					// Group or group chat: the picker mode is 2 for a post group and 14 otherwise,
					// and the group name is passed as the source name.
					AddressBookSelectActivityBundler.Builder builder =
							Bundler.addressBookSelectActivity(
									mPresenter.isPost()
											? 2 : 14,
									GroupSettingActivity.class,
									getEntityId());
					builder.mSourceName(mPresenter.getGroupDetail().groupName);
					// Existing members and the current user are shielded only when a member list
					// has loaded; with a null or empty list nothing is shielded.
					if (mPresenter.getGroupDetail().mMembers != null && !mPresenter.getGroupDetail().mMembers.isEmpty())
					{
						ArrayList<Contact> list = new ArrayList<>();
						list.addAll(mPresenter.getGroupDetail().mMembers);
						list.add(mPresenter.getCurUser());
						builder.mShieldContactList(list);
					}
					builder.start(GroupSettingActivity.this);

				}
			}
		});
		RxViewUtil.clicks(mLlChatReport).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				// The sheet item ids reuse the string resource ids, so the switch below matches on
				// them; each item opens its own page in webViewActivity.
				new BottomSheet.Builder(GroupSettingActivity.this)
						.sheet(R.string.chat_report, R.string.chat_report)
						.sheet(R.string.search_report_result, R.string.search_report_result)
						.listener(new MenuItem.OnMenuItemClickListener()
						{
							@Override
							public boolean onMenuItemClick(MenuItem item)
							{
								switch (item.getItemId())
								{
									case  R.string.chat_report:
										Bundler.webViewActivity("https://www.workspace.example/form/9877cd6f85d447fc9bc630129d523814",
												GroupSettingActivity.class,
												null)
												.start(GroupSettingActivity.this);

										break;
									case R.string.search_report_result:
										Bundler.webViewActivity("https://www.workspace.example/public/query/611240a8d155dacd0332d127",
												GroupSettingActivity.class,
												null)
												.start(GroupSettingActivity.this);
										break;
								}
								return false;
							}
						}).show();
			}
		});
		RxViewUtil.clicks(mCmlMembers).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				// A one-to-one chat has no member page, so tapping the member area does nothing
				// there.
				if (mType == Type.CHAT && mSession.type == 1)
				{
					return;
				}
				gotoGroupMemberPage();
			}
		});
		RxViewUtil.clicks(mLlChatHistory).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				gotoViewChatHistoryPage();
			}
		});
		RxViewUtil.clicks(mLlGroupConvert).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				gotoCompanySelectView();
			}
		});
		RxViewUtil.clicks(mLlGroupAvatar).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				gotoEditPage(false);
			}
		});
		RxViewUtil.clicks(mLlGroupName).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				// Only a member with inGroupAuth 1 of a non-post chat gets the inline rename
				// dialog; every other case goes to gotoEditPage, which itself does nothing unless
				// inGroupAuth is 1.
				if (mType == Type.CHAT && !mPresenter.isPost() && mPresenter.getGroupDetail().inGroupAuth == 1)
				{
					showGroupNameEdieDialog();
				}
				else
				{
					gotoEditPage(false);
				}
			}
		});
		RxViewUtil.clicks(mLlGroupQr).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				mPresenter.getQRCode();
			}
		});
		RxViewUtil.clicks(mLlGroupPost).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				Bundler.postActivity(2, mGroupId)
						.start(GroupSettingActivity.this);
			}
		});
		RxViewUtil.clicks(mLlGroupBulletin).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				gotoEditPage(true);
			}
		});
		RxViewUtil.clicks(mLlNeedApprove).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				// Tapping the whole row toggles the switch, which fires its checked-change
				// listener below just as a direct tap would.
				mSbNeedApprove.toggle();
			}
		});
		RxViewUtil.clicks(mLlMuteNotifications).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				mSbMuteNotifications.toggle();
			}
		});
		RxViewUtil.clicks(mLlInvitePermission).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				mSbInvitePermission.toggle();
			}
		});
		RxView.clicks(mLlGroupFile).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				Bundler.chatFileActivity(mGroupId).start(GroupSettingActivity.this);
			}
		});
		RxView.clicks(mLlGroupTalkFile).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
		{
			@Override
			public void call(Void aVoid)
			{
				// Opens the same chat-file page as the group-file row.
				Bundler.chatFileActivity(mGroupId).start(GroupSettingActivity.this);
			}
		});
		// RxCompoundButton emits the current state on subscribe as well as on each change; the
		// flag is still false at that point, so that first emission never reaches the server.
		RxCompoundButton.checkedChanges(mSbNeedApprove).subscribe(new Action1<Boolean>()
		{
			@Override
			public void call(Boolean checked)
			{
				if (isResponseApproveChanged)
				{
					// Sends the new approval state; on failure editNeedApproveFailed reverts the
					// switch.
					mPresenter.editGroupNeedApprove(mGroupId, checked);
				}
			}
		});
		RxCompoundButton.checkedChanges(mSbMuteNotifications).subscribe(new Action1<Boolean>()
		{
			@Override
			public void call(Boolean checked)
			{
				if (isResponsePushChanged)
				{
					// The switch shows muting, so the push value sent is its inverse: checked true
					// sends editPush(id, false).
					mPresenter.editPush(mGroupId, !checked);
				}
			}
		});
		RxCompoundButton.checkedChanges(mSbInvitePermission).subscribe(new Action1<Boolean>()
		{
			@Override
			public void call(Boolean checked)
			{
				if (isResponseInviteChanged)
				{
					// Checked means invites are forbidden, matching how updatePage sets the switch
					// from isForbidInvite.
					mPresenter.editGroupForbidInvite(mGroupId, checked);
				}
			}
		});
	}

	@Override
	protected void initData()
	{
		// Rebuilds the menu for the current mode; updatePage rebuilds it again once the detail has
		// loaded.
		invalidateOptionsMenu();
		if (mType == Type.CHAT)
		{
			// Session type 1 is filled locally from mSession: the member list holds only the other
			// party, and the method returns before the presenter gets a group id or is asked to
			// load.
			if (mSession.type == 1)
			{
				setTitle(R.string.chat_detail);
				mLlContainer.setVisibility(View.VISIBLE);
				List<Contact> list = new ArrayList<>();
				list.add(getPrivateSessionContact());
				mMemberLayoutAdapter.setData(list);
				mLlGroupTalkFile.setVisibility(View.GONE);
				mLlGroupTitle.setVisibility(View.GONE);
				return;
			}
			else
			{
				// Group chats load by the session id.
				mGroupId = mSession.id;
			}
		}
		mPresenter.setGroupId(mGroupId);
		mPresenter.initData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// DEFAULT is tested first, so mSession is read only in CHAT mode; session type 1 gets no
		// menu.
		if (mType == Type.DEFAULT || mSession.type == 2)
		{
			getMenuInflater().inflate(R.menu.group_settings, menu);
			// Before the detail loads, disband stays hidden; it appears once updatePage rebuilds
			// the menu and inGroupAuth is 1.
			boolean visible = mPresenter.getGroupDetail() != null
					&& mPresenter.getGroupDetail().inGroupAuth == 1;
			menu.findItem(R.id.action_disband_group).setVisible(visible);
			menu.findItem(R.id.action_disband_group).setTitle(mPresenter.isPost() ? R.string.group_delete : R.string.group_chat_delete);
			menu.findItem(R.id.action_exit_group).setTitle(mPresenter.isPost() ? R.string.quit_group : R.string.quit_chat);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_disband_group:
				// Both actions ask for confirmation first; success arrives as disbandGroupSucceed
				// or exitGroupSucceed, which close the page.
				new DialogBuilder(this)
						.content(mPresenter.isPost() ? R.string.group_delete : R.string.group_chat_delete)
						.onPositive(new MaterialDialog.SingleButtonCallback()
						{
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which)
							{
								mPresenter.disbandGroup(mGroupId);
							}
						}).show();
				return true;
			case R.id.action_exit_group:
				new DialogBuilder(this)
						.content(mPresenter.isPost() ? R.string.quit_group : R.string.quit_chat)
						.onPositive(new MaterialDialog.SingleButtonCallback()
						{
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which)
							{
								mPresenter.exitGroup(mGroupId);
							}
						}).show();
				return true;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Called with a loaded GroupDetail; it redraws every row from it, so onEditGroupEvent can
	 * patch the detail in place and call this again.
	 */
	@Override
	public void updatePage()
	{
		invalidateOptionsMenu();
		setTitle(mPresenter.isPost() ? R.string.group_setting : R.string.chat_detail);
		mTvGroupNameLabel.setText(mPresenter.isPost() ? R.string.group_name : R.string.chat_name);
		// The name and mute rows are hidden for a one-to-one chat; mSession is read only when
		// mType is CHAT.
		mLlGroupName.setVisibility(mType == Type.CHAT && mSession.type == 1 ? View.GONE : View.VISIBLE);
		mLlMuteNotifications.setVisibility(mType == Type.CHAT && mSession.type == 1 ? View.GONE : View.VISIBLE);
		// The convert row appears only for a non-post chat opened from a session, when inGroupAuth
		// is 1.
		mLlGroupConvert.setVisibility(mType == Type.CHAT && !mPresenter.isPost()
				&& mPresenter.getGroupDetail().inGroupAuth == 1 ? View.VISIBLE : View.GONE);
		// Avatar, title and bulletin rows belong to post groups; the talk-file row shows only for
		// non-post chats.
		mLlGroupAvatar.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
		mLlGroupTitle.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
		mLlGroupTalkFile.setVisibility(mPresenter.isPost() ? View.GONE : View.VISIBLE);
		mLlGroupBulletin.setVisibility(mPresenter.isPost() ? View.VISIBLE : View.GONE);
		mLlNeedApprove.setVisibility(mPresenter.isPost()
				&& mPresenter.getGroupDetail().inGroupAuth == 1
				? View.VISIBLE : View.GONE);
		mLlInvitePermission.setVisibility(mPresenter.isPost()
				&& mPresenter.getGroupDetail().inGroupAuth == 1
				? View.VISIBLE : View.GONE);
		// Adding is always allowed for a non-post chat; a post group needs invites not forbidden
		// or inGroupAuth 1. Example: post group, isForbidInvite true, inGroupAuth 0 gives false.
		mCmlMembers.setAllowAdd(!mPresenter.isPost()
				|| !mPresenter.getGroupDetail().isForbidInvite
				|| mPresenter.getGroupDetail().inGroupAuth == 1);

		mCmlMembers.setTitle(util().res().getString(mPresenter.isPost() ? R.string.group_member_without_zu : R.string.chat_member));
		mMemberLayoutAdapter.setData(mPresenter.getGroupDetail().mMembers);
		mCmlMembers.setMemberCount(mPresenter.getGroupDetail().userCount);

		ImageLoader.displayThumbnail(this, mPresenter.getGroupDetail().avatar, mRivGroupAvatar);
		mTvGroupName.setText(mPresenter.getGroupDetail().groupName);

		// An empty or null bulletin shows a placeholder text.
		if (!TextUtils.isEmpty(mPresenter.getGroupDetail().about))
		{
			mTvGroupBulletin.setText(mPresenter.getGroupDetail().about);
		}
		else
		{
			mTvGroupBulletin.setText(getString(R.string.no_group_bulletin));
		}
		// Each switch is set with its flag cleared, so its listener sees the change but sends no
		// request.
		isResponseApproveChanged = false;
		mSbNeedApprove.setChecked(mPresenter.getGroupDetail().isApproval);
		isResponseApproveChanged = true;
		isResponsePushChanged = false;
		// The mute switch shows the inverse of isPushNotice: a group with push on shows an
		// unchecked switch.
		mSbMuteNotifications.setChecked(!mPresenter.getGroupDetail().isPushNotice);
		isResponsePushChanged = true;

		isResponseInviteChanged = false;
		mSbInvitePermission.setChecked(mPresenter.getGroupDetail().isForbidInvite);
		isResponseInviteChanged = true;

		isResponseChatMute = false;
		mSbChatMute.setChecked(mPresenter.getGroupDetail().isForbidSpeak);
		isResponseChatMute = true;
		// The container becomes visible only after every row has been set.
		mLlContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void gotoEditPage(boolean focusIntroduce)
	{
		// Only a loaded detail with inGroupAuth 1 reaches the edit screen; otherwise the tap does
		// nothing.
		if (mPresenter.getGroupDetail() != null
				&& mPresenter.getGroupDetail().inGroupAuth == 1)
		{
			Group group = new Group();
			group.groupId = mPresenter.getGroupDetail().groupId;
			group.groupName = mPresenter.getGroupDetail().groupName;
			group.avatar = mPresenter.getGroupDetail().avatar;
			// projectId is carried as companyId, and the first argument to groupCreateActivity is
			// true when it is empty.
			group.companyId = mPresenter.getGroupDetail().projectId;
			group.about = mPresenter.getGroupDetail().about;
			group.companyName = mPresenter.getGroupDetail().companyName;

			Bundler.groupCreateActivity(TextUtils.isEmpty(group.companyId))
					.isEditMode(true)
					.mGroup(group)
					.mFocusIntroduce(focusIntroduce)
					.start(this);
		}
	}

	@Override
	public void gotoGroupMemberPage()
	{
		// The mode argument is 1 for a post group and 0 otherwise; the detail itself is passed
		// along with its id.
		Bundler.groupMemberActivity(GroupSettingActivity.class, getEntityId(),
				mPresenter.isPost() ? 1 : 0,
				mPresenter.getGroupDetail().groupId, mPresenter.getGroupDetail())
				.start(this);
	}

	@Override
	public void showGroupQrcode(String url)
	{
		// The QR type is 2 for a post group and 1 otherwise.
		Bundler.qRPreviewActivity(url, mPresenter.getGroupDetail().groupName,
				mPresenter.isPost() ? 2 : 1)
				.mAvatarUrl(mPresenter.getGroupDetail().avatar)
				.enterAnimRes(R.anim.page_scale_in)
				.exitAnimRes(R.anim.page_scale_out)
				.start(this);
	}

	@Override
	public void gotoViewChatHistoryPage()
	{
		switch (mType)
		{
			// DEFAULT mode has no session, so one of type 2 is built from the loaded detail; CHAT
			// passes the launching session unchanged.
			case Type.DEFAULT:
				Session session = new Session();
				session.id = mPresenter.getGroupDetail().groupId;
				session.type = 2;
				session.name = mPresenter.getGroupDetail().groupName;
				session.avatar = mPresenter.getGroupDetail().avatar;
				session.ispost = mPresenter.getGroupDetail().isPost;
				session.ispush = mPresenter.getGroupDetail().isPushNotice;
				Bundler.chatHistoryActivity(session).start(this);
				break;
			case Type.CHAT:
				Bundler.chatHistoryActivity(mSession).start(this);
				break;
		}
	}

	@Override
	public void exitGroupSucceed()
	{
		finishView();
	}

	@Override
	public void exitGroupFailed()
	{
	}

	@Override
	public void disbandGroupSucceed()
	{
		finishView();
	}

	@Override
	public void disbandGroupFailed()
	{

	}

	@Override
	public void editNeedApproveSucceed()
	{
	}

	/**
	 * Flips the switch back to its state before the user's change, with the flag cleared so the
	 * revert sends no second request.
	 */
	@Override
	public void editNeedApproveFailed()
	{
		isResponseApproveChanged = false;
		mSbNeedApprove.setChecked(!mSbNeedApprove.isChecked());
		isResponseApproveChanged = true;
	}

	@Override
	public void editMuteNotificationsSucceed()
	{
	}

	@Override
	public void editMuteNotificationsFailed()
	{
		isResponsePushChanged = false;
		// Same revert, done with setCheckedImmediately so the switch jumps back without animating.
		mSbMuteNotifications.setCheckedImmediately(!mSbMuteNotifications.isChecked());
		isResponsePushChanged = true;
	}

	@Override
	public void editInvitePermissionSucceed()
	{
	}

	@Override
	public void editInvitePermissionFailed()
	{
		isResponseInviteChanged = false;
		mSbInvitePermission.setCheckedImmediately(!mSbInvitePermission.isChecked());
		isResponseInviteChanged = true;
	}

	@Subscribe
	@Override
	public void onContactSelectResultEvent(ContactSelectResultEvent event)
	{
		// Picker results carry the class and entity id they were started with; results meant for
		// another page are ignored.
		if (!event.check(GroupSettingActivity.class, getEntityId())) return;
		if (mType == Type.CHAT && mSession.type == 1)
		{
			// Inserts into the event's own list, so the other party is first when createChat
			// receives it.
			event.mSelectedContactList.add(0, getPrivateSessionContact());
			mPresenter.createChat(event.mSelectedContactList);
		}
		else
		{
			// Group or group chat: the picked contacts are added as members.
			mPresenter.addMembers(event.mSelectedContactList);
		}
	}

	@Subscribe
	@Override
	public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event)
	{
		if (!event.check(GroupSettingActivity.class, getEntityId())) return;
		// Invitation results do not apply to a one-to-one chat.
		if (mType == Type.CHAT && mSession.type == 1) return;
		mPresenter.addMemberFromInvitation(event.mSelectContact);
	}

	@Subscribe
	@Override
	public void onEventGroupMemberChanged(EventGroupMemberChanged event)
	{
		if (!event.check(GroupSettingActivity.class, getEntityId())) return;
		// Reloads the whole detail so the member list and count update through updatePage.
		mPresenter.initData();
	}

	/**
	 * For a one-to-one chat mGroupId is left empty, so the session id keys the events; otherwise
	 * the group id does.
	 */
	private String getEntityId()
	{
		return TextUtils.isEmpty(mGroupId) ? mSession.id : mGroupId;
	}

	@Subscribe
	@Override
	public void onCompanySelectEvent(final CompanySelectEvent event)
	{
		// Converting needs a second confirmation after the company is picked.
		if (!event.check(GroupSettingActivity.class, getEntityId())) return;
		new DialogBuilder(this).title(R.string.chat_convert_to_group_confirm_title)
				.content(R.string.chat_convert_to_group_confirm_description)
				.onPositive(new MaterialDialog.SingleButtonCallback()
				{
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which)
					{
						// event.mCompany is captured from the final parameter and used only if the
						// user confirms.
						mPresenter.convertToGroup(event.mCompany);
					}
				}).show();
	}

	@Subscribe
	@Override
	public void onEditGroupEvent(EditGroupEvent event)
	{
		// Unlike the other handlers, this one runs no entity check. It patches the presenter's
		// detail in place instead of reloading; company fields are copied only when the event's
		// detail has a groupId, so an event without one keeps the current company.
		GroupDetail groupDetail = event.getGroupDetail();
		mPresenter.getGroupDetail().avatar = groupDetail.avatar;
		mPresenter.getGroupDetail().groupName = groupDetail.groupName;
		mPresenter.getGroupDetail().about = groupDetail.about;
		if (!TextUtils.isEmpty(groupDetail.groupId))
		{
			mPresenter.getGroupDetail().projectId = groupDetail.projectId;
			mPresenter.getGroupDetail().companyName = groupDetail.companyName;
		}
		updatePage();
	}

	private Contact getPrivateSessionContact()
	{
		// Returns a new Contact on each call, built only from the session's id, name and avatar.
		Contact contact = new Contact();
		contact.contactId = mSession.id;
		contact.fullName = mSession.name;
		contact.avatar = mSession.avatar;
		return contact;
	}

	@Override
	public void gotoChatView(Session session)
	{
		// SINGLE_TOP with CLEAR_TOP returns to an existing chat activity in the task and closes
		// the pages above it, instead of stacking a new one.
		startActivity(Bundler.chatActivity(session).intent(this)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Override
	public void gotoCompanySelectView()
	{
		Bundler.companyListActivity(GroupSettingActivity.class, getEntityId())
				.mTitle(util().res().getString(R.string.company_select_belong))
				.mMyCompanyName(util().res().getString(R.string.myself_group))
				.start(this);

	}

	@Override
	public void showGroupNameEdieDialog()
	{
		// Prefilled with the current name; whitespace-only input is dropped without a request.
		new DialogBuilder(this).title(R.string.input_chat_name)
				.input("", mPresenter.getGroupDetail().groupName, false,
						new MaterialDialog.InputCallback()
				{
					@Override
					public void onInput(MaterialDialog dialog, CharSequence input)
					{
						if (StringUtil.isBlank(input.toString()))
						{
							return;
						}
						else
						{
							mPresenter.editGroupName(input.toString());
						}

					}
				}).show();
	}

	@Override
	public void editForbidSpeakSucceed()
	{
	}

	@Override
	public void editForbidSpeakFailed()
	{
		// Reverts the chat-mute switch in the same way as the other failure handlers.
		isResponseChatMute = false;
		mSbChatMute.setCheckedImmediately(!mSbChatMute.isChecked());
		isResponseChatMute = true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unregistered after super.onDestroy, matching the registration in initInjector.
		MDEventBus.getBus().unregister(this);
	}
}
