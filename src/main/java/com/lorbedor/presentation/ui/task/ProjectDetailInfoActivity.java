/*
 * Shows one task project's details (name, organization name, charger, description and member
 * avatars) above a sticky tab pager holding the reply, log and file pages. initData asks the
 * presenter for the detail. loadData stores it in mProjectDetail, derives the isCharger and
 * isAdmin flags from its permission value, fills the header and builds the pager once. Taps on the
 * header open other screens, whose results return on the event bus, are matched against this class
 * and projectId, and are handed to the presenter; its success callbacks then update the views. The
 * bus subscription lasts from initInjector until onDestroy, and mTopicCount follows the comment
 * count, delete and reply events.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCommentDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectCommentCount;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.ui.task.view.IProjectDetailInfoView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class ProjectDetailInfoActivity extends BaseActivityV2 implements IProjectDetailInfoView {

    @Override
    protected void initInjector() {
        // Fills the @Arg field projectId before Dagger supplies mPresenter, so both are ready
        // before any request; the bus registration here is undone in onDestroy.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mComment.setVisibility(View.VISIBLE);
        // The description is shown read-only here; editing happens in the rich text editor that
        // the mVEditorCover tap handler opens.
        mReDescription.setEditable(false);
        mReDescription.setPlaceholder(util().res().getString(R.string.task_project_description));
        mReDescription.setEditorBackgroundColor(Color.TRANSPARENT);
        mReDescription.setBackgroundColor(Color.TRANSPARENT);
        mReDescription.setTextBackgroundColor(Color.TRANSPARENT);
        mReDescription.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // Only the charger can choose a new charger. The current charger is passed as a shielded
        // contact so it is not offered again, and the pick returns through onSelectChargerEvent,
        // keyed by this class and projectId.
        RxViewUtil.clicks(mChargeContainer).subscribe(aVoid -> {
            if (isCharger) {
                ArrayList<Contact> shieldContactList = new ArrayList<>();
                shieldContactList.add(mProjectDetail.charge_user);
                Bundler.addressBookSelectActivity(1, ProjectDetailInfoActivity.class, projectId)
                        .mShieldContactList(shieldContactList)
                        .mSourceName(mProjectDetail.folder_name)
                        .start(this);
            }
        });
        // Charger or admin may rename. All-blank input is dropped and other input is trimmed, so "
        // Plan  " is sent as "Plan"; the saved title comes back through changedTitleSuccess.
        RxViewUtil.clicks(mTvProjectName).subscribe(aVoid -> {
            if (isCharger || isAdmin) {
                new DialogBuilder(this).title(R.string.task_project_title).input("", mProjectDetail.folder_name, false,
                        (dialog, input) -> {
                            if (StringUtil.isBlank(input.toString())) {
                                return;
                            }
                            mPresenter.updateProjectDetail(null, input.toString().trim(),projectId,null, mProjectDetail.project_id);
                        }).show();
            }
        });
        RxViewUtil.clicks(mVEditorCover).subscribe(aVoid -> {
            if (mProjectDetail != null) {
                // Anyone can open the editor once the detail is loaded, but the third argument
                // allows editing only for charger or admin; submitted content returns through
                // onEventDescriptionSubmit.
                Bundler.richTextEditorActivity(ProjectDetailInfoActivity.class, projectId, isCharger || isAdmin)
                        .mContent(mProjectDetail.folder_description)
                        .start(ProjectDetailInfoActivity.this);
            }
        });
        RxViewUtil.clicks(mFlMembers).compose(bindToDestroyEvent()).subscribe(aVoid ->
                Bundler.projectMemberActivity(projectId).start(ProjectDetailInfoActivity.this));
        RxViewUtil.clicks(mComment)
                .compose(bindToDestroyEvent())
                .subscribe(aVoid -> {
                    sendProjectReply();
                });
        // The toolbar title follows the project name. While the name's top is still below toolbar
        // plus status bar plus 2dp the title is blank; once it scrolls past, folder_name shows.
        // Example: toolbar 168px, status bar 72px, 2dp as 6px: a name at y=250 gives 4 > 0, so the
        // title is blank; at y=240 it gives -6, so the name shows.
        mSnlFragTaskDetail.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int l, int t, int oldl, int oldt, boolean scrollFinish) {
                int[] location = new int[2];
                mTvProjectName.getLocationOnScreen(location);
                if (location[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(ProjectDetailInfoActivity.this) - DisplayUtil.dp2Px(2) > 0) {
                    setTitle("");
                } else {
                    if (mProjectDetail != null && !TextUtils.isEmpty(mProjectDetail.folder_name)) {
                        setTitle(mProjectDetail.folder_name);
                    }
                }
            }
        });
        RxViewUtil.clicks(mTvTopicCount).subscribe(aVoid -> scrollToCommentArea());
    }

    /**
     * Selects page 0, which is the replies page added first in loadData. After 50 ms, giving the
     * pager time to switch, it scrolls the sticky layout down by the top view's height so the tab
     * strip reaches the top.
     */
    private void scrollToCommentArea() {
        if (mViewpager.getCurrentItem() != 0) {
            mViewpager.setCurrentItem(0);
        }
        mViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnlFragTaskDetail.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);
    }

    /**
     * Does nothing until the detail has loaded. It then opens the post composer aimed at
     * ProjectCommentsFragment with the project name and the member list from getPrjectMembers.
     */
    private void sendProjectReply() {
        if (mProjectDetail != null) {
            Bundler.newSendPostActivity(4, projectId, null, ProjectCommentsFragment.class)
                    .mSourceName(mProjectDetail.folder_name)
                    .mMembers(getPrjectMembers())
                    .start(this);
        }
    }

    @Override
    protected void initData() {
        // The avatar adapter is set before the detail request, so initMemberText can always fill
        // it. Items are single ImageViews, and members with an empty avatar leave the view as
        // inflated.
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<ProjectMember>() {

            @Override
            protected View generateItemView() {
                return LayoutInflater.from(ProjectDetailInfoActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, ProjectMember item) {
                ImageView iv = (ImageView) itemView;
                if (TextUtils.isEmpty(item.avatar))
                    return;
                ImageLoader.displayAvatar(ProjectDetailInfoActivity.this, item.avatar, iv);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);
        mPresenter.getProjectDetailById(projectId);
    }

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.re_description)
    MDRichEditor mReDescription;
    @BindView(R.id.v_editor_cover)
    View mVEditorCover;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.tv_task_member_count)
    TextView mTvTaskMemberCount;
    @BindView(R.id.tv_un_approve)
    TextView mTvUnApprove;
    @BindView(R.id.tv_un_approve_count)
    BadgeView mTvUnApproveCount;
    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;
    @BindView(R.id.ll_members_empty)
    LinearLayout mLlMembersEmpty;
    @BindView(R.id.fl_members)
    FrameLayout mFlMembers;
    @BindView(R.id.id_stickynavlayout_topview)
    WrapLinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    RelativeLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.snl_frag_task_detail)
    StickyNavLayout mSnlFragTaskDetail;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_charge_user)
    TextView mTvChargeUser;
    @BindView(R.id.charge_container)
    LinearLayout mChargeContainer;
    @BindView(R.id.rl_comment)
    RelativeLayout mComment;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_topic_count)
    TextView mTvTopicCount;

    /**
     * Filled by Bundler.inject. It is sent with every presenter call and is the key that the
     * result events are checked against.
     */
    @Arg
    String projectId;
    private GroupMemberLayoutAdapter<ProjectMember> mMemberLayoutAdapter;
    /**
     * Null until loadData; the click handlers that open other screens check it first.
     */
    private ProjectDetail mProjectDetail;
    /**
     * Both stay false until loadData sets them from the permission value.
     */
    private boolean isCharger, isAdmin;

    @Inject
    IProjectDetailInfoPresenter mPresenter;
    /**
     * Null until the first loadData, and it is what keeps the pager from being rebuilt on later
     * loads.
     */
    private ProjectViewPagerAdapter mAdapter;
    /**
     * Kept so title changes can be forwarded to the replies page.
     */
    private IProjectCommentsFragmentView mCommentView;
    /**
     * Reply count shown in mTvTopicCount; set by count events and then moved by one on each delete
     * or reply event.
     */
    private int mTopicCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        // Permission 5 sets isCharger and 8 sets isAdmin. Charger name and avatar are set only
        // when charge_user exists, otherwise they keep their previous values. The pager is built
        // only on the first call, so later loads refresh the header but the replies page keeps the
        // member list it was given the first time.
        mProjectDetail = projectDetail;
        isCharger = mProjectDetail.permission == 5;
        isAdmin = mProjectDetail.permission == 8;
        mTvProjectName.setText(mProjectDetail.folder_name);
        mTvCompanyName.setText(mProjectDetail.project_name);
        if (projectDetail.charge_user != null) {
            mTvChargeUser.setText(projectDetail.charge_user.fullName);
            ImageLoader.displayImage(ProjectDetailInfoActivity.this, projectDetail.charge_user.avatar, mIvAvatar);
        }
        renderDescription(); //更新项目描述
        initMemberText();
        if (mAdapter == null) {
            mAdapter = new ProjectViewPagerAdapter(getSupportFragmentManager());
            mCommentView = Bundler.projectCommentsFragment(getPrjectMembers())
                    .companyId(mProjectDetail.project_id)
                    .folderId(projectId)
                    .create();
            mAdapter.addTab(((Fragment) mCommentView), util().res().getString(R.string.task_reply));
            mAdapter.addTab(Bundler.projectLogsFragment().companyId(mProjectDetail.project_id).folderId(projectId).create(),
                    util().res().getString(R.string.project_log));
            mAdapter.addTab(Bundler.projectFileFragment(projectId).create(), getString(R.string.file));
            mViewpager.setAdapter(mAdapter);
            // A limit of 2 keeps both neighbours of any page alive, so all three pages stay
            // created while switching.
            mViewpager.setOffscreenPageLimit(2);
            mTablayout.setTabsFromPagerAdapter(mAdapter);
            mTablayout.setTabMode(TabLayout.MODE_FIXED);
            mTablayout.setupWithViewPager(mViewpager);
            // Tab taps move the pager; unselect and reselect do nothing.
            mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mViewpager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    @Override
    public void changedTitleSuccess(String title) {
        // The new title goes to the replies page (if built), the header and the stored detail.
        // EventProjectEdit then carries the whole updated detail, and EventRefreshProjectList
        // targets ProjectHomeFragment.
        if (mCommentView != null) mCommentView.setFolderName(title);
        mTvProjectName.setText(title);
        mProjectDetail.folder_name = title;
        EventProjectEdit event = new EventProjectEdit();
        event.mProject = mProjectDetail;
        MDEventBus.getBus().post(event);
        EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
        eventRefreshProjectList.mClass = ProjectHomeFragment.class;
        MDEventBus.getBus().post(eventRefreshProjectList);
    }

    @Override
    public void updateChargerSuccess(Contact contact) {
        // Only the header changes; mProjectDetail.charge_user keeps its old value.
        ImageLoader.displayAvatar(this, contact.avatar, mIvAvatar);
        mTvChargeUser.setText(contact.fullName);
    }

    private void initMemberText() {
        // Observable.just emits the applying list and then the joined list. limit(6) counts
        // emitted items, not list entries, so both pass and the block runs twice, leaving the
        // adapter on the joined list. With pending applicants and permission 5 or 8, a red badge
        // shows their count: 2 applying with permission 8 shows "2". Otherwise it shows the joined
        // count, an add-member prompt when nobody has joined and permission allows, or nothing.
        Observable.just(
                mProjectDetail.getApplyingMembers(),
                mProjectDetail.getAlreadyInMembers()).limit(6).subscribe(groupMembers -> {
            mMemberLayoutAdapter.setData(groupMembers);
            int applyingCount = mProjectDetail.getApplyingMembers().size();
            boolean isJion = mProjectDetail.permission == 5
                    || mProjectDetail.permission == 8;
            if (applyingCount > 0 && isJion) {
                mTvTaskMemberCount.setVisibility(View.GONE);
                mTvUnApprove.setVisibility(View.VISIBLE);
                mTvUnApproveCount.setVisibility(View.VISIBLE);
                mTvUnApproveCount.setText(String.valueOf(applyingCount));
                mTvUnApproveCount.setBackground(1000, Color.RED);
                mLlMembersEmpty.setVisibility(View.GONE);
            } else {
                mTvTaskMemberCount.setVisibility(View.VISIBLE);
                mTvUnApprove.setVisibility(View.GONE);
                mTvUnApproveCount.setVisibility(View.GONE);
                if (mProjectDetail.getAlreadyInMembers().size() > 0) {
                    mLlMembers.setVisibility(View.VISIBLE);
                    mLlMembersEmpty.setVisibility(View.GONE);
                    mTvTaskMemberCount.setText(util().res().getString(R.string.project_member_count, mProjectDetail.getAlreadyInMembers().size()));
                } else if (mProjectDetail.hasAddMemberPermission()) {
                    mLlMembers.setVisibility(View.GONE);
                    mLlMembersEmpty.setVisibility(View.VISIBLE);
                    mTvTaskMemberCount.setText(R.string.add_project_member);
                } else {
                    mLlMembersEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void renderDescription() {
        // A null or empty description is set as "", so HTML from an earlier load is cleared rather
        // than kept.
        if (!TextUtils.isEmpty(mProjectDetail.folder_description)) {
            mReDescription.setHtml(mProjectDetail.folder_description);
        } else {
            mReDescription.setHtml("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void updateMemberEvent(EventProjectMemberChanged event) {
        mProjectDetail.members.clear();
        mProjectDetail.members.addAll(event.mProjectDetail.members);
        initMemberText();
    }

    @Subscribe
    public void onSelectChargerEvent(ContactSelectResultEvent resultEvent) {
        // Results for other screens or projects are ignored. The single chosen contact goes to the
        // presenter, and success comes back through updateChargerSuccess.
        if (!resultEvent.check(ProjectDetailInfoActivity.class, projectId)) {
            return;
        }
        mPresenter.updateProjectCharger(resultEvent.getSingleSelectedContact(), projectId, mProjectDetail.project_id);
    }

    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult eventRichEditorResult) {
        // Only results keyed to this class and projectId are taken; the new HTML goes to the
        // presenter with the current detail.
        if (!eventRichEditorResult.check(ProjectDetailInfoActivity.class, projectId)) {
            return;
        }
        mPresenter.updateProjectDescription(mProjectDetail, eventRichEditorResult.mContent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_project_settings:
                // Before the detail loads the item does nothing beyond the default handling.
                if (mProjectDetail == null) {
                    return super.onOptionsItemSelected(item);
                }
                Bundler.projectMoreSettingActivity()
                        .projectId(projectId)
                        .companyId(mProjectDetail.project_id)
                        .mProjectDetail(mProjectDetail)
                        .start(this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the charger first, only when its contactId is non-empty, followed by the joined
     * members. With charger A and members B, C the result is [A, B, C]; before loading it is
     * empty.
     */
    public ArrayList<Contact> getPrjectMembers() {
        ArrayList<Contact> allMembers = new ArrayList<>();
        if (mProjectDetail != null) {
            if (!TextUtils.isEmpty(mProjectDetail.getChargerMember().contactId)) {
                allMembers.add(mProjectDetail.getChargerMember());
            }
            allMembers.addAll(mProjectDetail.getAlreadyInMembers());
        }
        return allMembers;
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted eventProjectDeleted){
        finish();
    }

    @Subscribe
    public void onEventProjectCommentCount(EventProjectCommentCount eventProjectCommentCount) {
        // The replies page reports the full count, which replaces the local one.
        mTopicCount = eventProjectCommentCount.count;
        refreshCount();
    }

    private void refreshCount() {
        // Zero is shown as blank text, so 0 gives "" and 3 gives "3".
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Subscribe
    public void onEventCommentDeleted(EventCommentDeleted eventCommentDeleted) {
        // Each deleted comment lowers the shown count by one.
        mTopicCount --;
        refreshCount();
    }

    @Subscribe
    public void onReplyProjectResult(ProjectReplyResultEvent projectReplyResultEvent) {
        // Only replies that carry a comment view model count, so 4 becomes 5.
        if (projectReplyResultEvent.mProjectCommentVM != null) {
            mTopicCount ++;
            refreshCount();
        }
    }

    /**
     * Fixed tabs held by position in two parallel lists. addTab must run before setAdapter,
     * because getCount reads the list size and the tabs are taken from the adapter then.
     */
    private class ProjectViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public ProjectViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
