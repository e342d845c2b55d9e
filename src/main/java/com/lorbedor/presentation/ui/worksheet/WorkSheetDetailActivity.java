/*
 * Shows the details of one worksheet: name, project, description, row and button labels, the
 * person in charge, admin and member avatars, plus a pager of comment, file and log fragments.
 * initInjector injects the presenter and the Bundler arguments, such as mWorkSheetId, and
 * registers on the event bus. setView builds the pager and the click handlers, and initData asks
 * the presenter for the detail and the role summaries. Presenter callbacks and bus events all
 * update the single shared mWorkSheetDetail model in place and then call render or refresh
 * methods, which redraw the views from it. Most handlers return early while that model is still
 * null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateNormalMember;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetAdmins;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetNotifys;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

/**
 * Acts both as the view the presenter calls back into and as the listener for comment deletions
 * from the comment fragment.
 */
public class WorkSheetDetailActivity extends BaseActivityV2 implements IWorkSheetDetailView, ITaskCommentView.OnTaskCommentDeletedListener {

    @Inject
    IWorkSheetDetailPresenter mPresenter;
    TextView mTvWorkSheetName;
    TextView mTvCompanyName;
    ImageView mIvAvatar;
    TextView mTvFromApp;
    LinearLayout mLlFromApp;
    TextView mEtDescription;
    TextView mTvRowNameTips;
    TextView mEtRowName;
    TextView mTvAddBtnTips;
    TextView mEtAddNewRowBtnTitle;
    TextView mTvCharger;
    RoundedImageView mRivChargerAvatar;
    RelativeLayout mRlCharger;
    TextView mTvManager;
    GroupMemberLayout mGmlAdmins;
    TextView mTvAdminsNum;
    ImageView mIvAdminRight;
    LinearLayout mLlAdmins;
    RelativeLayout mRlAdmins;
    TextView mTvMembers;
    GroupMemberLayout mGmlMembers;
    BadgeView mTvUnApproveCount;
    TextView mTvMembersNum;
    LinearLayout mLlMembers;
    RelativeLayout mRlNormalMembers;
    WrapLinearLayout mIdStickynavlayoutTopview;
    SlidingTabLayout mIdStickynavlayoutIndicator;
    View mLine1;
    ViewPager mIdStickynavlayoutViewpager;
    StickyNavLayout mSnlFragTaskDetail;
    TextView mTvTopicCount;
    RelativeLayout mComment;
    RelativeLayout mRlRowName;
    RelativeLayout mRlBtnName;
    /**
     * Never read or written in the code shown here.
     */
    private boolean mIsEditingBtn;
    /**
     * Filled by the view binder from the normal_detail_tabs array before setView runs, and it sets
     * both the tab labels and the page count.
     */
    String[] mTitles;
    /**
     * Set by Bundler.inject in initInjector, and used as the key for every presenter call and as
     * the filter for contact-selection events.
     */
    String mWorkSheetId;
    private ArrayList<Contact> mWorkSheetMembers;
    private IWorkSheetCommentView mWorkSheetCommentView;
    private IWorkSheetLogView mWorkSheetLogView;
    private IWorkSheetFileView mIWorkSheetFileView;
    /**
     * Null until renderWorkSheetDetail receives a non-null detail; the click handlers and several
     * event handlers guard on this value.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Passed to the comment and file fragments when they are created, so it holds whatever name
     * was known at that moment.
     */
    private String mWorkSheetName;
    private GroupMemberLayoutAdapter<Contact> mAdminsAdapter;
    private GroupMemberLayoutAdapter<Contact> mMembersAdapter;
    private SummaryRole mAdminRole;
    private SummaryRole mNormalSummaryRole;
    private SummaryRole mNotifyRole;
    /**
     * Remembered between the contact picker's result event and the presenter's renderChargerResult
     * callback, which applies it only when the update succeeded.
     */
    private Contact mSelectChargeContact;
    /**
     * Kept locally and adjusted by bus events and deletions, then shown through refreshCount.
     */
    private int mTopicCount;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; without it the bus would keep this activity
        // reachable after it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Switching off horizontal scrolling and lifting the line cap lets the description wrap
        // across many lines; renderDescription then trims the text to about five lines' worth.
        mComment.setVisibility(View.VISIBLE);
        mEtDescription.setHorizontallyScrolling(false);
        mEtDescription.setMaxLines(Integer.MAX_VALUE);
        mSnlFragTaskDetail.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt, boolean needScroll) {
                // The title bar shows the worksheet name only after the inline name has scrolled
                // up under the toolbar. For example, with the name's top at y=300, a 168px
                // toolbar, a 72px status bar and 2dp equal to 6px, the result is 300-168-72-6 = 54
                // > 0, so the title stays blank.
                int[] location = new int[2];
                mTvWorkSheetName.getLocationOnScreen(location);
                if (location[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(WorkSheetDetailActivity.this) - DisplayUtil.dp2Px(2) > 0) {
                    WorkSheetDetailActivity.this.setTitle("");
                } else {
                    if (mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.mName)) {
                        WorkSheetDetailActivity.this.setTitle(mWorkSheetDetail.mName);
                    }
                }
            }
        });
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // that position, and each fragment is also cached in a field so the activity can call into
        // it directly.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Only positions 0 to 2 have fragments (comments, files, log), so the title array
                // that sets getCount must not list more than three entries or getItem returns
                // null.
                switch (position) {
                    case 0:
                        if (mWorkSheetCommentView == null) {
                            // The comment fragment receives the member list as it stands at
                            // creation time; renderWorkSheetDetail pushes a fresh list into it
                            // later through setMembers.
                            mWorkSheetCommentView = Bundler.workSheetCommentFragment(mWorkSheetId, getWorkSheetMembers()).mWorkSheetName(mWorkSheetName).create();
                            mWorkSheetCommentView.setOnTaskCommentDeletedListener(WorkSheetDetailActivity.this);
                        }
                        return (Fragment) mWorkSheetCommentView;
                    case 1:
                        if (mIWorkSheetFileView == null) {
                            mIWorkSheetFileView = Bundler.workSheetFileFragment(mWorkSheetId, mWorkSheetName).create();
                        }
                        return (Fragment) mIWorkSheetFileView;
                    case 2:
                        if (mWorkSheetLogView == null) {
                            mWorkSheetLogView = Bundler.workSheetLogFragment(mWorkSheetId, null).create();
                        }
                        return (Fragment) mWorkSheetLogView;
                }
                return null;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        };
        // A limit of 3 keeps all three pages alive, so the fragments and their cached field
        // references are not torn down as the user swipes between tabs.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(adapter);
        //稍作处理，不使用默认的布局方式
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(util().res().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        mIdStickynavlayoutIndicator.setDividerColors(Color.TRANSPARENT);
        mIdStickynavlayoutIndicator.setIndicatorDrawMode(4);

        //send discussion
        RxViewUtil.clicks(mComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opening the post screen needs the worksheet's name and members, so clicks before
                // the detail has loaded are ignored.
                if (mWorkSheetDetail == null) {
                    return;
                }
                // The value 7 passed here is the same source type that onCommentAddSuccess checks
                // before it counts a new comment.
                Bundler.newSendPostActivity(7, mWorkSheetId, null, WorkSheetDetailActivity.class)
                        .mMembers(getWorkSheetMembers())
                        .mSourceName(mWorkSheetDetail.mName)
                        .start(WorkSheetDetailActivity.this);
            }
        });

        // The admin and member adapters inflate the same avatar item, and they skip loading when a
        // contact has no avatar URL, which leaves the inflated placeholder.
        mAdminsAdapter = new GroupMemberLayoutAdapter<Contact>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(WorkSheetDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, Contact taskMember) {
                if (TextUtils.isEmpty(taskMember.avatar)) {
                    return;
                }
                ImageLoader.displayAvatar(WorkSheetDetailActivity.this, taskMember.avatar, (ImageView) view);
            }
        };
        mGmlAdmins.setAdapter(mAdminsAdapter);

        mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(WorkSheetDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, Contact taskMember) {
                if (TextUtils.isEmpty(taskMember.avatar)) {
                    return;
                }
                ImageLoader.displayAvatar(WorkSheetDetailActivity.this, taskMember.avatar, (ImageView) view);
            }
        };

        mGmlMembers.setAdapter(mMembersAdapter);

        initClick();
    }

    private void initClick() {
        // 应用表名
        RxViewUtil.clicks(mTvWorkSheetName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Renaming is offered only when mPermissionType is 1 or 2, the same values
                // isCharger and isAdmin test for.
                if (mWorkSheetDetail == null || (mWorkSheetDetail.mPermissionType != 1 &&
                        mWorkSheetDetail.mPermissionType != 2)) {
                    return;
                }
                new DialogBuilder(WorkSheetDetailActivity.this)
                        .title(R.string.work_sheet_name)
                        .input("", mWorkSheetDetail.mName, false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // Blank input is dropped, and any other input is trimmed before it
                                // is sent; the view changes only when the presenter calls
                                // updateNameSuccess.
                                if (StringUtil.isBlank(input.toString())) {
                                    return;
                                }
                                mPresenter.updateWorkSheetName(mWorkSheetId, input.toString().trim());
                            }
                        })
                        .inputRange(0, 100)
                        .show();
            }
        });
        //点击管理员成员
        RxViewUtil.clicks(mRlAdmins).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both the role summary and the detail must have arrived, since the admin screen
                // is launched with the three roles and the current member lists.
                if (mAdminRole == null || mWorkSheetDetail == null) {
                    return;
                }
                Bundler.workSheetAdminsActivity(mWorkSheetDetail.mAdminMembers, mWorkSheetDetail.mAdminMembersFromApk, mWorkSheetId, mAdminRole, mWorkSheetDetail.mPermissionType, mNormalSummaryRole, mNotifyRole, mWorkSheetDetail.mAllMembers, mWorkSheetDetail.mChargeAccount)
                        .mApkEntity(mWorkSheetDetail.mApk)
                        .mEntityName(mWorkSheetDetail.mEntityname)
                        .start(WorkSheetDetailActivity.this);
            }
        });
        //点击普通成员布局
        RxViewUtil.clicks(mRlNormalMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mNormalSummaryRole == null || mWorkSheetDetail == null) {
                    return;
                }
                Bundler.workSheetMembersActivity(mWorkSheetDetail.mNormalMembers, mWorkSheetDetail.mApkMembers, mWorkSheetId, mNormalSummaryRole, mWorkSheetDetail.mPermissionType, mAdminRole, mNotifyRole, mWorkSheetDetail.mAllMembers)
                        .mApkEntity(mWorkSheetDetail.mApk)
                        .mEntityName(mWorkSheetDetail.mEntityname)
                        .start(WorkSheetDetailActivity.this);
            }
        });

        //charger
        RxViewUtil.clicks(mRlCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetDetail == null) {
                    return;
                }
                showChargerUserAction();
            }
        });

        RxViewUtil.clicks(mEtDescription).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetDetail == null) {
                    return;
                }
                // Description, row name and button label can be edited only by an admin or the
                // person in charge; the edit screens report back through the EventEditWorkSheet*
                // bus events handled below.
                if (!hasAdminAndChargePermision()) {
                    return;
                }
                Bundler.editWorkSheetDescActivity(mWorkSheetDetail.mDesc, 0)
                        .start(WorkSheetDetailActivity.this);
            }
        });

        RxViewUtil.clicks(mEtRowName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetDetail == null) {
                    return;
                }
                if (!hasAdminAndChargePermision()) {
                    return;
                }
                Bundler.editWorkSheetRowNameActivity(mEtRowName.getText().toString()).start(WorkSheetDetailActivity.this);
            }
        });

        RxViewUtil.clicks(mEtAddNewRowBtnTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetDetail == null) {
                    return;
                }
                if (!hasAdminAndChargePermision()) {
                    return;
                }
                Bundler.editWorkSheetBtnNameActivity(mEtAddNewRowBtnTitle.getText().toString()).start(WorkSheetDetailActivity.this);
            }
        });

        RxViewUtil.clicks(mTvTopicCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                scrollToCommentArea();
            }
        });
    }

    /**
     * The page switch happens first, and the scroll is posted so that it runs after the pager has
     * laid out the comment page. Scrolling by the top view's measured height brings the tab strip
     * up to the top of the sticky layout.
     */
    private void scrollToCommentArea() {
        if (mIdStickynavlayoutViewpager.getCurrentItem() != 0) {
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        }
        mIdStickynavlayoutViewpager.post(new Runnable() {
            @Override
            public void run() {
                mSnlFragTaskDetail.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        });
    }

    //编辑工作表描述
    @Subscribe
    public void onEditDesc(EventEditWorkSheetDesc event) {
        // The presenter reports the outcome through renderDescResult.
        mPresenter.editDesc(mWorkSheetId, event.mDesc);
    }

    @Subscribe
    public void onEditRowName(EventEditWorkSheetRowName event) {
        if (mWorkSheetDetail != null) {
            // The project id is taken from the loaded detail, so an edit arriving before the
            // detail has loaded is dropped; the outcome comes back through updateRowNameResult.
            mPresenter.updateEntityName(mWorkSheetId, event.mRowName, mWorkSheetDetail.mProjectId);
        }
    }

    @Subscribe
    public void onEditBtnName(EventEditWorkSheetBtnName event) {
        if (mWorkSheetDetail != null) {
            mPresenter.editBtnName(mWorkSheetId, event.mBtnName);
        }
    }

    //工作表负责人的操作
    private void showChargerUserAction() {
        // Nothing is shown when the user can neither change the person in charge nor view a
        // profile.
        if (!mPresenter.canChangeCharger() && TextUtils.isEmpty(mWorkSheetDetail.mChargeAccount.contactId)) {
            return;
        }

        // Each sheet item uses its string resource id as its item id too, which is why the
        // listener below can switch on those resource ids.
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        if (!TextUtils.isEmpty(mWorkSheetDetail.mChargeAccount.contactId)) {
            builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
        }
        if (mPresenter.canChangeCharger()) {
            builder.sheet(R.string.change_worksheet_charger, R.string.change_worksheet_charger);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.look_personal_detail:
                        Bundler.contactDetailActivity(mWorkSheetDetail.mChargeAccount.contactId).start(WorkSheetDetailActivity.this);
                        break;
                    case R.string.change_worksheet_charger:
                        gotoCharUserSelectPage();
                        break;
                }
            }
        });

        builder.show();
    }

    //去选择负责人
    private void gotoCharUserSelectPage() {
        // The current person in charge is passed to the picker in the shield list. The picked
        // contact comes back as a ContactSelectResultEvent tagged with this class and
        // mWorkSheetId.
        ArrayList<Contact> list = new ArrayList<>();
        list.add(mWorkSheetDetail.mChargeAccount);
        Bundler.addressBookSelectActivity(1, WorkSheetDetailActivity.class, mWorkSheetId)
                .mShieldContactList(list)
                .start(WorkSheetDetailActivity.this);
    }

    @Override
    protected void initData() {
        // The detail and the role summaries are requested separately, and each click handler
        // checks for the piece it needs.
        mPresenter.getWorkSheetDetail(mWorkSheetId);
        mPresenter.getEntitySummaryRole(mWorkSheetId);
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // A null detail leaves the previous model and views unchanged.
        if (workSheetDetail == null) {
            return;
        }
        mWorkSheetDetail = workSheetDetail;
        renderWorkSheetName();
        // An empty project id selects the personal-project label in place of the project name.
        mTvCompanyName.setText(TextUtils.isEmpty(workSheetDetail.mProjectId) ?
                res().getString(R.string.personal_project_with_friend) : workSheetDetail.mProjectName);
        renderDescription();
        renderBtnName();
        renderRowName();
        renderCharger();
        renderApkEntity();
        renderAllTpeMembers();
        // The comment fragment may already exist with an older member list, so it is refreshed
        // from the new detail.
        if (mWorkSheetCommentView != null) {
            mWorkSheetCommentView.setMembers(getWorkSheetMembers());
        }
    }

    //渲染工作表名字
    private void renderWorkSheetName() {
        // An empty name leaves both the label and mWorkSheetName untouched.
        if (!TextUtils.isEmpty(mWorkSheetDetail.mName)) {
            mTvWorkSheetName.setText(mWorkSheetDetail.mName);
            this.mWorkSheetName = mWorkSheetDetail.mName;
        }
    }

    private void renderApkEntity() {
        if (mWorkSheetDetail.apkEntity != null && !TextUtils.isEmpty(mWorkSheetDetail.apkEntity.apkName)) {
            mLlFromApp.setVisibility(View.VISIBLE);
            mTvFromApp.setText(res().getString(R.string.work_sheet_from, mWorkSheetDetail.apkEntity.apkName));
        } else {
            mLlFromApp.setVisibility(View.GONE);
        }
    }

    private void renderRowName() {
        mEtRowName.setText(mWorkSheetDetail.mEntityname);
    }

    private void renderAllTpeMembers() {
        // When the detail's member collection is empty, the admin and member sections keep their
        // previous contents.
        if (mWorkSheetDetail.member.isEmpty()) {
            return;
        }
        refreshAdmins();
        refreshNormalMembers();
        refreshPushMembers();
    }

    private void renderCharger() {
        if (mWorkSheetDetail != null && mWorkSheetDetail.mChargeAccount != null) {
            ImageLoader.displayAvatar(this, mWorkSheetDetail.mChargeAccount.avatar, mRivChargerAvatar);
        }
    }

    @Override
    public void editBtnResult(Boolean apiCallResult, String newBtnName) {
        // The model is updated only on success, but the label is re-rendered in both cases so a
        // failed edit shows the stored value again.
        if (apiCallResult) {
            mWorkSheetDetail.mBtnName = newBtnName;
        }
        renderBtnName();
    }

    @Override
    public void updateRowNameResult(Boolean success, String rowName) {
        if (success) {
            mWorkSheetDetail.mEntityname = rowName;
        }
        renderRowName();
    }

    private void renderBtnName() {
        mEtAddNewRowBtnTitle.setText(mWorkSheetDetail.mBtnName);
    }

    private void renderDescription() {
        if (!TextUtils.isEmpty(mWorkSheetDetail.mDesc)) {
            String str = mWorkSheetDetail.mDesc;
            L.d("截取前的：" + mWorkSheetDetail.mDesc);
            // Caps the text at about five lines of the available width. For example, on a
            // 1080px-wide screen where 58dp is 174px, the limit is (1080-174)*5 = 4530px of text
            // measured with this view's paint, and longer text is cut using the view's own
            // ellipsize setting.
            String subStr = TextUtils.ellipsize(str, mEtDescription.getPaint(),
                    (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(58)) * 5,
                    mEtDescription.getEllipsize()).toString();
            L.d("截取后的：" + subStr);
            mEtDescription.setText(subStr);
        } else {
            mEtDescription.setText("");
        }
    }

    @Override
    public void renderDescResult(Boolean apiCallResult, String desc) {
        if (apiCallResult) {
            mWorkSheetDetail.mDesc = desc;
        }
        renderDescription();

    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // Selections made for other screens or other worksheets are ignored.
        if (!contactSelectResultEvent.check(WorkSheetDetailActivity.class, mWorkSheetId)) {
            return;
        }
        mSelectChargeContact = contactSelectResultEvent.getSingleSelectedContact();
        if(mSelectChargeContact == null){
            return;
        }
        // Picking the current person in charge again sends no update.
        if (!mSelectChargeContact.equals(mWorkSheetDetail.mChargeAccount)) {
            mPresenter.editCharger(mSelectChargeContact);
        }
    }

    @Override
    public void renderChargerResult(Boolean apiCallResult) {
        if (apiCallResult) {
            // A null source list means no role list is removed from before the new person in
            // charge is applied.
            changeCharger(null, mSelectChargeContact);
        }
    }

    @Override
    public void renderSummaryRole(ArrayList<SummaryRole> summaryRoles) {
        // Role types 3, 2 and 5 fill the normal, admin and notify roles; other types are ignored,
        // and a later entry of the same type replaces an earlier one.
        for (SummaryRole role : summaryRoles) {
            switch (role.roleType) {
                case 3:
                    mNormalSummaryRole = role;
                    break;
                case 2:
                    mAdminRole = role;
                    break;
                case 5:
                    mNotifyRole = role;
                    break;
            }
        }
    }

    /**
     * Only the role is stored here; the members argument is not read.
     */
    @Override
    public void renderMembers(SummaryRole role, WorkSheetMember members) {
        switch (role.roleType) {
            case 3:
                mNormalSummaryRole = role;
                break;
            case 2:
                mAdminRole = role;
                break;
            case 5:
                mNotifyRole = role;
                break;
        }
    }

    /**
     * Duplicates are removed from mAdminMembers first, so the count reflects both lists without
     * repeats. For example, 5 direct admins and 4 admins from the app with one shared contact show
     * a count of 8, while the avatar strip shows at most the first 6 distinct contacts.
     */
    private void refreshAdmins() {
        clearSameAdmins(mWorkSheetDetail);
        ArrayList<Contact> list = new ArrayList<>();
        list.addAll(mWorkSheetDetail.mAdminMembers);
        list.addAll(mWorkSheetDetail.mAdminMembersFromApk);
        mTvAdminsNum.setVisibility(View.VISIBLE);
        mTvAdminsNum.setText(res().getString(R.string.schedule_member_count, list.size()));
        Observable.from(list)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> taskMembers) {
                        mAdminsAdapter.setData(taskMembers);
                    }
                });
    }

    /**
     * For each app member, the first normal member with the same contactId is removed, so a
     * contact listed both ways is counted once; this changes the model's list in place.
     */
    private void clearSameMembers(WorkSheetDetail workSheet) {
        for (Contact apkMember : workSheet.mApkMembers) {
            for (Iterator<Contact> iterator = workSheet.mNormalMembers.iterator(); iterator.hasNext(); ) {
                Contact member = iterator.next();
                if (apkMember.contactId.equals(member.contactId)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private void refreshNormalMembers() {
        clearSameMembers(mWorkSheetDetail);
        mTvMembersNum.setVisibility(View.VISIBLE);
        // The count is taken after clearSameMembers, so it matches the combined list shown below
        // before the limit of 6 is applied.
        int userSize = mWorkSheetDetail.mNormalMembers.size() + mWorkSheetDetail.mApkMembers.size();
        mTvMembersNum.setText(res().getString(R.string.schedule_member_count, userSize));
        refreshApprovalCount();
        ArrayList<Contact> list = new ArrayList<>();
        list.addAll(mWorkSheetDetail.mNormalMembers);
        list.addAll(mWorkSheetDetail.mApkMembers);
        Observable.from(list)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> taskMembers) {
                        mMembersAdapter.setData(taskMembers);
                    }
                });
    }

    private void refreshPushMembers() {
    }

    private void refreshApprovalCount() {
        // Contacts still waiting for approval; the badge shows their number and is hidden when
        // there are none.
        int unApprovalCount = mWorkSheetDetail.mApplyMembers.size();
        if (unApprovalCount > 0) {
            mTvUnApproveCount.setVisibility(View.VISIBLE);
            mTvUnApproveCount.setText(String.valueOf(unApprovalCount));
            mTvUnApproveCount.setBackground(1000, Color.RED);
        } else if (unApprovalCount == 0) {
            mTvUnApproveCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTaskCommentDeleted() {
        if (mWorkSheetCommentView != null) {
            mWorkSheetCommentView.refresh();
        }
        // The local count is decremented without asking the server again; refreshCount shows an
        // empty label when it reaches 0.
        mTopicCount--;
        refreshCount();
    }

    //    工作表负责人
    public boolean isCharger() {
        // The permission checks read mWorkSheetDetail directly, so they may only run once the
        // detail has loaded; the click handlers check this before calling them.
        return mWorkSheetDetail.mPermissionType == 1;
    }

    //    工作表管理人
    public boolean isAdmin() {
        return mWorkSheetDetail.mPermissionType == 2;
    }

    //    工作表成员
    public boolean isMember() {
        return mWorkSheetDetail.mPermissionType == 3;
    }

    public boolean hasAdminAndChargePermision() {
        return isAdmin() || isCharger();
    }

    @Subscribe
    public void onEventUpdateAdmins(EventUpdateWorksheetAdmins event) {
        // Role changes are applied to the local model lists and never reloaded from the server.
        // The admin strip is always redrawn at the end, whichever case ran.
        switch (event.mEvent) {
            case 0:
                //添加管理员
                mWorkSheetDetail.mAllMembers.addAll(event.mDataList);
                mWorkSheetDetail.mAdminMembers.addAll(event.mDataList);
                break;
            case 1:
                //删除
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                break;
            case 2:
                //变更为负责人
                changeCharger(mWorkSheetDetail.mAdminMembers, event.mContact);
                break;
            case 3:
                //添加为普通成员
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                refreshNormalMembers();
                // If the current user demoted themselves, their permission changes to member at
                // once, so admin-only actions stop working right away.
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 3;
                }
                break;
            case 4:
                //添加为接收通知的人
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                mWorkSheetDetail.mNoticeMembers.add(event.mContact);
                refreshPushMembers();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 5;
                }
                break;
        }
        refreshAdmins();
    }

    @Subscribe
    public void onEventUpdateNotifys(EventUpdateWorksheetNotifys event) {
        // Applies a change to the notify list and the related role lists. Cases that move someone
        // into the admin or member lists also redraw those sections.
        switch (event.mEvent) {
            case 0:
                //添加接收通知的成员
                mWorkSheetDetail.mNoticeMembers.addAll(event.mDataList);
                mWorkSheetDetail.mAllMembers.addAll(event.mDataList);
                break;
            case 1:
                //移除
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                break;
            case 2:
                //转让为负责人
                changeCharger(mWorkSheetDetail.mNoticeMembers, event.mContact);
                break;
            case 3:
                //添加为管理员
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                mWorkSheetDetail.mAdminMembers.add(event.mContact);
                refreshAdmins();
                break;
            case 4:
                //转为普通成员
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                refreshNormalMembers();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 3;
                }
                break;
        }
        refreshPushMembers();
    }

    @Subscribe
    public void eventNormalMemberUpdate(EventUpdateNormalMember event) {
        // Applies member changes and approval outcomes to the local lists. The member section is
        // always redrawn at the end, and cases that touch pending applications also update the
        // badge.
        switch (event.mEvent) {
            case 0:
                //添加为普通成员
                mWorkSheetDetail.mNormalMembers.addAll(event.mContacts);
                mWorkSheetDetail.mAllMembers.addAll(event.mContacts);
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                break;
            case 1:
                //从应用中移除返回
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                break;
            case 2:
                //添加为管理员
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                mWorkSheetDetail.mAdminMembers.add(event.mContact);
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                refreshAdmins();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 2;
                }
                break;
            case 3:
                //变为负责人
                changeCharger(mWorkSheetDetail.mNormalMembers, event.mContact);
                break;
            case 4:
                //添加为接收通知的人
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                mWorkSheetDetail.mNoticeMembers.add(event.mContact);
                refreshPushMembers();
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId)) {
                    mWorkSheetDetail.mPermissionType = 5;
                }
                break;
            case 5:
                //处理申请审批操作
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                break;
            case 6:
                //处理申请审批操作
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                if (event.mContact != null) {
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                }
                refreshApprovalCount();
                break;

        }
        refreshNormalMembers();
    }

    /**
     * Moves the charge to account: it is removed from its source list, then the current user is
     * added to the direct admins unless already present among the app admins or app members. The
     * current user's permission is set to admin (2), and the new person in charge is removed from
     * the admin and normal lists. Every section is redrawn and EventChangerCharge is posted so
     * other screens can update.
     */
    private void changeCharger(ArrayList<Contact> sourceList, Contact account) {
        if (sourceList != null) {
            removeUser(sourceList, account.contactId);
        }
        // the current user joins the admins unless already present through the app
        boolean canCharge = false;
        ArrayList<Contact> adminUsers = new ArrayList<>();
        adminUsers.addAll(mWorkSheetDetail.mAdminMembersFromApk);
        adminUsers.addAll(mWorkSheetDetail.mApkMembers);
        for (Contact user : adminUsers) {
            if (user.contactId.equals(mPresenter.getCurUser().contactId)) {
                canCharge = true;
                break;
            }
        }
        if (!canCharge) {
            mWorkSheetDetail.mAdminMembers.add(mPresenter.getCurUser());
        }
        mWorkSheetDetail.mPermissionType = 2;
        mWorkSheetDetail.mChargeAccount = account;
        renderCharger();
        removeUser(mWorkSheetDetail.mAdminMembers, account.contactId);
        removeUser(mWorkSheetDetail.mNormalMembers, account.contactId);
        refreshAdmins();
        refreshApprovalCount();
        refreshNormalMembers();
        MDEventBus.getBus().post(new EventChangerCharge(account, mWorkSheetId));
    }

    /**
     * Removes at most the first contact with a matching id; the break right after remove is
     * required, since continuing the for-each over a changed ArrayList throws
     * ConcurrentModificationException.
     */
    private void removeUser(ArrayList<Contact> sourceList, String userId) {
        for (Contact contact : sourceList) {
            if (TextUtils.equals(userId, contact.contactId)) {
                sourceList.remove(contact);
                break;
            }
        }
    }

    /**
     * Same rule as clearSameMembers, applied to the admin lists: a direct admin who also appears
     * among the app admins is dropped once.
     */
    private void clearSameAdmins(WorkSheetDetail workSheet) {
        for (Contact apkMember : workSheet.mAdminMembersFromApk) {
            for (Iterator<Contact> iterator = workSheet.mAdminMembers.iterator(); iterator.hasNext(); ) {
                Contact member = iterator.next();
                if (apkMember.contactId.equals(member.contactId)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onEventWorkSheetCommentCount(EventWorkSheetCommentCount event) {
        // The count carried by the event replaces the local count, which resets any increments or
        // decrements made since.
        this.mTopicCount = event.count;
        refreshCount();
    }

    private void refreshCount() {
        if (this.mTopicCount == 0) {
            this.mTvTopicCount.setText("");
        } else {
            this.mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Override
    public void updateNameSuccess(String name) {
        if (mWorkSheetCommentView != null) {
            // The cached name is updated here only when the comment fragment exists, but
            // renderWorkSheetName below also stores any non-empty name.
            mWorkSheetName = name;
            mWorkSheetCommentView.setWorkSheetName(name);
        }
        mWorkSheetDetail.mName = name;
        renderWorkSheetName();
        // Other screens showing this worksheet learn about the new name through this event.
        MDEventBus.getBus().post(new EventWorksheetNameUpdate(mWorkSheetId, name));
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Only comments whose source type is 7 and that carry discussion data increase the count.
        if (event.sourceType == 7 && event.mDiscussionVMS != null) {
            mTopicCount++;
            refreshCount();
        }
    }

    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet event) {
        this.finish();
    }

    /**
     * Builds a new list each time: the person in charge first, then the direct admins, app admins,
     * normal members and app members, without removing duplicates. It sets isCharger on the
     * model's own charge-account object, so that flag remains on the shared contact afterwards.
     */
    public ArrayList<Contact> getWorkSheetMembers() {
        ArrayList<Contact> members = new ArrayList<>();
        if (mWorkSheetDetail != null) {
            mWorkSheetDetail.mChargeAccount.isCharger = true;
            members.add(mWorkSheetDetail.mChargeAccount);
            members.addAll(mWorkSheetDetail.mAdminMembers);
            members.addAll(mWorkSheetDetail.mAdminMembersFromApk);
            members.addAll(mWorkSheetDetail.mNormalMembers);
            members.addAll(mWorkSheetDetail.mApkMembers);
        }
        return members;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_detail;
    }
}
