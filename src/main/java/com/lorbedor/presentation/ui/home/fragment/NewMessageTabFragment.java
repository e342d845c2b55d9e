/*
 * Runs the home screen's message tab: a two-page ViewPager (chat list, then address book) tied to
 * a TabLayout whose tabs use custom badge views, plus a floating action menu and an add-contact
 * button that swap places as the pages scroll. onCreateView binds the views and registers on the
 * event bus, and onDestroyView reverses both, so the view fields are valid only between those two
 * calls. User actions are passed to the injected presenter, which answers through the
 * INewMessageTabView methods such as showAddContactDialog, showGroupCreateDialog and
 * renderAppSetting. Event-bus subscribers route contact-picker results, jump to the chat page and
 * show the socket connection state in the first tab's title.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventMakeMessageToListFragment;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.view.INewMessageTabView;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.socket.SocketConnectException;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class NewMessageTabFragment extends BaseFragmentV2 implements INewMessageTabView {

    /**
     * Source tag given to the contact picker when starting a chat; onContactSelectResultEvent
     * matches it to tell chat results apart from invitation results, which are tagged with
     * mInviteCompanyId.
     */
    private final String SOURCE_ID_CREATE_CHAT = "create_chat";

    /**
     * The view fields are filled by NewMessageTabFragment$$ViewBinder during ButterKnife.bind and
     * nulled on unbind.
     */
    ImageView mIvSearch;
    ImageView mIvQrCode;
    RelativeLayout mRlSearch;
    TabLayout mTabLayout;
    View mShadowView;
    ViewPager mViewPager;
    FloatingActionButton mFabAddContact;
    FloatingActionButton mFabChat;
    FloatingActionButton mFabCreateGroup;
    FloatingActionsMenu mFam;
    View mVCover;
    FloatingActionButton mFabSendPost;
    FloatingActionButton mFabApproval;
    FloatingActionButton mFabAttendance;
    FloatingActionButton mFabSchedule;
    FloatingActionButton mFabTask;
    /**
     * Visibility flags let the show and hide methods animate only when the state really changes;
     * onPageSelected sets them without animating.
     */
    private boolean isFamHide;
    private boolean isFabAddContactHide;
    private BadgeView mBadgeView;
    /**
     * Index 0 is the chat list and index 1 is the address book; getCustomView, the badge and the
     * title updates rely on this order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Titles run parallel to mFragments, and entry 0 is rewritten to reflect the socket state.
     */
    List<String> mFragmentTitles = new ArrayList<String>();
    /**
     * New-friend count; a value above zero shows the badge on tab 1.
     */
    private int mNewFriendCount;
    private ChatListFragment mChatListFragment;
    private HomePagerAdapter mPagerAdapter;
    /**
     * Company id of the invitation in progress; it is also the source tag that matches the
     * picker's result.
     */
    private String mInviteCompanyId;
    private AppSetting mAppSetting;
    Unbinder unbinder;

    @Inject
    INewMessageTabPresenter mPresenter;

    /**
     * Builds the Dagger component to fill mPresenter, then lets Bundler inject this fragment's
     * arguments.
     */
    @Override
    protected void initInjector() {
        DaggerHomeComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_message_tab;
    }

    @Override
    protected void setView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //第一个像素 透明色 去除丑丑的阴影
            mShadowView.setVisibility(View.GONE);
            //TabLayout加上Elevation 有阴影
            ViewCompat.setElevation(mTabLayout, DisplayUtil.dip2px(getActivity(), 3));
        }

        // Clears pages left from an earlier setView so a rebuilt view does not hold them twice.
        if (mFragments != null && mFragments.size() > 0) {
            mFragments.clear();
        }
        mChatListFragment = Bundler.chatListFragment().create();
        mFragments.add(mChatListFragment);
        mFragmentTitles.add(util().res().getString(R.string.message));

        mFragments.add(Bundler.addressBookFragment(0).mHideProjectProfession(true).create());
        mFragmentTitles.add(util().res().getString(R.string.address_book));
        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, null);
        mViewPager.setAdapter(mPagerAdapter);

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager recreates the tabs from the adapter, so setUpTabBadge has to run
        // afterwards to install the custom badge views.
        mTabLayout.setupWithViewPager(mViewPager);
        setUpTabBadge();

        // Every tab view is rebuilt on each selection, so getCustomView recolours the newly
        // current title.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                setUpTabBadge();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Distance the buttons travel when hidden, which is 10 more than
            // AnimUtil.FAB_TRANSLATION.
            final int fabTranslationY = AnimUtil.FAB_TRANSLATION + 10;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                L.d("position:" + position + "   positionOffset:" + positionOffset);
                // Position 0 is reported while dragging between pages 0 and 1. The menu slides
                // down as the offset rises, and the add-contact button slides up by the same
                // amount. Example: at offset 0.5 both sit at half of fabTranslationY. A view whose
                // translation equals AnimUtil.FAB_TRANSLATION is left alone.
                if (position == 0) {
                    if (mFam.getTranslationY() != AnimUtil.FAB_TRANSLATION) {
                        mFam.setTranslationY(fabTranslationY * positionOffset);
                    }

                    if (mFabAddContact.getTranslationY() != AnimUtil.FAB_TRANSLATION) {
                        mFabAddContact.setTranslationY((1 - positionOffset) * fabTranslationY);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 owns the menu and page 1 owns the add-contact button; the flags are
                // updated so later show and hide calls start from the right state.
                isFamHide = position != 0;
                isFabAddContactHide = position != 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //FAM动画监听
        mFam.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            // The cover follows the menu: tapping the cover collapses the menu (see
            // initClickListener), and the collapse callback then hides the cover.
            @Override
            public void onMenuExpanded() {
                showCover();
            }

            @Override
            public void onMenuCollapsed() {
                hideCover();
            }
        });
        initClickListener();

        // The HR entries depend first on the user's flag. The non-LorbeDor check below then hides
        // them regardless, and it must stay after this one to win.
        if (mPresenter.getCurUser().isHrVisible) {
            mFabApproval.setVisibility(View.VISIBLE);
            mFabAttendance.setVisibility(View.VISIBLE);
        } else {
            mFabApproval.setVisibility(View.GONE);
            mFabAttendance.setVisibility(View.GONE);
        }
        //如果是独立版本则无审批功能
        if (!OemTypeEnumBiz.isLorbeDor()) {
            mFabApproval.setVisibility(View.GONE);
            mFabAttendance.setVisibility(View.GONE);
        }

        // Double-tapping the chat tab in NewHomeActivity returns to page 0 and scrolls the chat
        // list to its first unread item; other host activities get no such listener.
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).setOnChatTabDoubclickListener(new NewHomeActivity.OnChatTabDoubclickListener() {
                @Override
                public void onDoubleClick() {
                    if (mViewPager.getCurrentItem() == 1)
                        mViewPager.setCurrentItem(0);
                    if (mChatListFragment != null)
                        mChatListFragment.moveToFirstUnReadPosition();
                }
            });
        }

        // Sets the first tab's label from the socket state; when the socket is neither connected
        // nor connecting, the title from setup stays. The try catches a missing tab or custom view
        // in the getTabAt(0) chain.
        boolean isSocketConnecting = util().socketManager().isConnecting();
        try {
            if (util().socketManager().isConnected()) {
                // Replacing entry 0 in mFragmentTitles makes later setUpTabBadge rebuilds show the
                // same title that is written directly to the label here.
                mFragmentTitles.remove(0);
                mFragmentTitles.add(0, getString(R.string.message));
                ((TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).setText(R.string.message);
            } else if (isSocketConnecting) {
                mFragmentTitles.remove(0);
                mFragmentTitles.add(0, getString(R.string.socket_connecting));
                ((TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).setText(R.string.socket_connecting);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh custom_badge_tab view. The title comes from mFragmentTitles, coloured blue
     * when the position is the pager's current item and gray otherwise. For position 1, the badge
     * is shown only when mNewFriendCount is above 0; other positions keep the layout's default
     * badge visibility.
     */
    public View getCustomView(int position) {
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_badge_tab, null);
        TextView tv = tabView.findViewById(R.id.tv_name);
        ImageView ivBadge = tabView.findViewById(R.id.iv_badge);
        int mCurrentPosition = mViewPager.getCurrentItem();
        tv.setTextColor(mCurrentPosition == position ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_gray));
        tv.setText(mFragmentTitles.get(position));
        if (position == 1) {
            if (mNewFriendCount > 0) {
                ivBadge.setVisibility(View.VISIBLE);
            } else {
                ivBadge.setVisibility(View.GONE);
            }
        }
        return tabView;
    }

    /**
     * 显示遮盖层
     */
    private void showCover() {
        // The visibility guards stop repeated expand and collapse callbacks from restarting the
        // cover animation.
        if (mVCover.getVisibility() == View.GONE)
            AnimUtil.showCover(mVCover);
    }

    private void hideCover() {
        if (mVCover.getVisibility() == View.VISIBLE)
            AnimUtil.hideCover(mVCover);
    }

    /**
     * 初始化点击事件
     */
    private void initClickListener() {
        //发起聊天
        RxViewUtil.clicks(mFabChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The current user goes into the shield list handed to the picker. The class and
                // SOURCE_ID_CREATE_CHAT tag the result for onContactSelectResultEvent.
                ArrayList<Contact> shieldContactList = new ArrayList<>();
                shieldContactList.add(mPresenter.getCurUser());
                Bundler.addressBookSelectActivity(12, NewMessageTabFragment.class,
                        SOURCE_ID_CREATE_CHAT)
                        .mShieldContactList(shieldContactList)
                        .start(getActivity());
                mFam.collapse();
            }
        });
        //创建群组
        RxViewUtil.clicks(mFabCreateGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Collapses the menu at once; the group dialog depends on the project check
                // requested here and is shown by showGroupCreateDialog.
                mPresenter.getHasProject();
                mFam.collapse();
            }
        });
        //发布说说
        RxViewUtil.clicks(mFabSendPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.newSendPostActivity(1, null, null, getClass()).start(getActivity());
                mFam.collapse();
            }
        });
        //发布日程
        RxViewUtil.clicks(mFabSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleCreateOrEditActivity(0, getClass(), null).start(getActivity());
                mFam.collapse();
            }
        });
        //创建任务
        RxViewUtil.clicks(mFabTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.taskCreateActivity(0, OldHomeActivity.class, null).start(getActivity());
                mFam.collapse();
            }
        });
        //考勤
        RxViewUtil.clicks(mFabAttendance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startAttendanceActivity();
            }
        });
        //审批
        RxViewUtil.clicks(mFabApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startApprovalActivity();
            }
        });
        //添加联系人
        RxViewUtil.clicks(mFabAddContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The company list requested here is what showAddContactDialog turns into a bottom
                // sheet.
                mPresenter.getCompanyList();
            }
        });
        //遮罩层
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFam.collapse();
            }
        });
        //搜索
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(0).start(getActivity());
            }
        });
        //二维码
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.qRCodeScannerActivity()
                        .mClass(NewCooperationFragmentV5.class)
                        .mId("")
                        .mSearchType(1).start(getActivity());
            }
        });
    }

    /**
     * Collapses the menu, then requires a current company stored under "company_current"; without
     * one it shows the join-company message and stops. If the HR app is not known, only the
     * install-check dialog is created. Otherwise, when the HR package is installed, it either
     * shows the old-version dialog or opens the "Approval/ChooseApplication" route, passing the
     * stored company JSON. When the package is not installed, nothing further happens.
     */
    private void startApprovalActivity() {
        mFam.collapse();
        String companyCurrent = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(companyCurrent)) {
            showMsg(R.string.join_company_punch);
            return;
        }
        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(getActivity(), new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {

                }
            });
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("path", "Approval/ChooseApplication");

            String companyId = null;
            if (!TextUtils.isEmpty(companyCurrent)) {
                companyId = new Gson().fromJson(companyCurrent, CompanyVM.class).getData().companyId;
            }
            if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
                if (util().app().checkHrVersionBelow1200()) {
                    new CheckMdhrVrersionDialog(getActivity());
                } else {
                    RNIntentUtil.newJumpToRN(context(), util(), companyCurrent, "Approval/ChooseApplication");
                }
            }
        }
    }

    /**
     * Same sequence as startApprovalActivity, but it opens the "Check/Home" route.
     */
    @SuppressWarnings("ConstantConditions")
    private void startAttendanceActivity() {
        mFam.collapse();

        String companyCurrent = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(companyCurrent)) {
            showMsg(R.string.join_company_punch);
            return;
        }

        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(getActivity(), new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {

                }
            });
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("path", "Check/Home");
            String companyId = null;
            if (!TextUtils.isEmpty(companyCurrent))
                companyId = new Gson().fromJson(companyCurrent, CompanyVM.class).getData().companyId;
            if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
                if (util().app().checkHrVersionBelow1200()) {
                    new CheckMdhrVrersionDialog(getActivity());
                } else {
                    RNIntentUtil.newJumpToRN(context(), util(), companyCurrent, "Check/Home");
                }
            }
        }
    }


    @Override
    protected void initData() {
        // Only the private edition requests settings; the reply arrives in renderAppSetting.
        refreshAppSetting();
    }

    private void refreshAppSetting() {
        if (OemTypeEnumBiz.isPrivate()) {
            mPresenter.getAppSetting();
        }
    }

    /**
     * In the private edition, task, post and schedule are first made visible and approval and
     * attendance are hidden. Codes listed in forbidSuites then hide entries: 1 hides post, 2 hides
     * task, 3 hides schedule, 5 hides approval and attendance, and other codes are ignored.
     * Example: "1|3" hides send-post and schedule and leaves task visible. Null settings or an
     * empty list keep the defaults. Other editions are left untouched, so the HR rules from
     * setView stand.
     */
    @Override
    public void renderAppSetting(AppSetting appSetting) {
        this.mAppSetting = appSetting;
        if (OemTypeEnumBiz.isPrivate()) {
            mFabTask.setVisibility(View.VISIBLE);
            mFabSendPost.setVisibility(View.VISIBLE);
            mFabSchedule.setVisibility(View.VISIBLE);
            mFabApproval.setVisibility(View.GONE);
            mFabAttendance.setVisibility(View.GONE);
            if (appSetting != null && !TextUtils.isEmpty(appSetting.forbidSuites)) {
                // split takes a regular expression, so the pipe must be escaped; a bare "|" would
                // split between every character.
                String[] forbidSuites = appSetting.forbidSuites.split("\\|");
                if (forbidSuites != null && forbidSuites.length > 0) {
                    for (String forbidSuite : forbidSuites) {
                        switch (forbidSuite) {
                            case "1":
                                mFabSendPost.setVisibility(View.GONE);
                                break;
                            case "2":
                                mFabTask.setVisibility(View.GONE);
                                break;
                            case "3":
                                mFabSchedule.setVisibility(View.GONE);
                                break;
                            case "5":
                                mFabApproval.setVisibility(View.GONE);
                                mFabAttendance.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            } else {
                mFabTask.setVisibility(View.VISIBLE);
                mFabSendPost.setVisibility(View.VISIBLE);
                mFabSchedule.setVisibility(View.VISIBLE);
                mFabApproval.setVisibility(View.GONE);
                mFabAttendance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound right after the base class inflates the layout, and the unbinder is kept
        // for onDestroyView. Registering here pairs with unregistering there, so subscribers run
        // only while the view exists.
        unbinder = ButterKnife.bind(this, view);
        MDEventBus.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Animates only when the flag flips, so repeated calls do nothing; the three methods below
     * follow the same pattern.
     */
    @Override
    public void showQuickFam() {
        if (isFamHide) {
            isFamHide = false;
            AnimUtil.showFab(mFam);
        }
    }

    @Override
    public void hideQuickFam() {
        if (!isFamHide) {
            isFamHide = true;
            AnimUtil.hideFab(mFam);
        }
    }

    @Override
    public void showAddContactFab() {
        if (isFabAddContactHide) {
            isFabAddContactHide = false;
            AnimUtil.showFab(mFabAddContact);
        }
    }

    @Override
    public void hideContactFab() {
        if (!isFabAddContactHide) {
            isFabAddContactHide = true;
            AnimUtil.hideFab(mFabAddContact);
        }
    }


    /**
     * Each company becomes a sheet item whose id is its list index, and a final item with id -1
     * stands for a personal friend. which is that id: -1 opens contact-add, and any other value
     * indexes companies, so with two companies the second one gives 1. Only companies where
     * isNormalOrFree is true can invite; the others get the due notice.
     */
    @Override
    public void showAddContactDialog(final List<Company> companies) {
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(R.string.add_contact_title);
        for (int i = 0; i < companies.size(); i++) {
            builder.sheet(i, companies.get(i).companyName);
        }
        builder.sheet(-1, R.string.personal_friend);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {//邀请非组织内好友
                    Bundler.contactAddActivity(0).start(getActivity());
                } else {//邀请某单位成员
                    Company company = companies.get(which);
                    if (company.isNormalOrFree()) {
                        mInviteCompanyId = company.companyId;
                        // Storing mInviteCompanyId lets the picker result tagged with it reach
                        // inviteColleague.
                        Bundler.addressBookSelectActivity(11, NewMessageTabFragment.class, mInviteCompanyId)
                                .mSourceName(company.companyName)
                                .start(getActivity());
                    } else {
                        new MaterialDialog.Builder(getActivity()).title(R.string.notification)
                                .content(R.string.project_due_tips).positiveText(R.string.confirm).build().show();
                    }
                }
            }
        });
        builder.build().show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // The create-chat tag is checked first. One selected contact opens a single session (type
        // 1) built from that contact, more than one asks the presenter for a group chat, and an
        // empty selection does nothing. A result tagged with mInviteCompanyId sends invitations
        // instead.
        if (event.check(getClass(), SOURCE_ID_CREATE_CHAT)) {
            if (event.mSelectedContactList.size() == 1) {//单聊
                Session session = new Session();
                Contact contact = event.getSingleSelectedContact();
                session.id = contact.contactId;
                session.type = 1;
                session.avatar = contact.avatar;
                session.name = contact.fullName;
                gotoChatView(session);
            } else if (event.mSelectedContactList.size() > 1) {//群聊
                mPresenter.createChat(event.mSelectedContactList);
            }
        } else if (event.check(getClass(), mInviteCompanyId)) {
            mPresenter.inviteColleague(mInviteCompanyId, event.mSelectedContactList);
        }
    }

    @Override
    public void gotoChatView(Session session) {
        // SINGLE_TOP together with CLEAR_TOP reuses a chat activity already on the stack and drops
        // the activities above it, instead of stacking another chat screen.
        startActivity(Bundler.chatActivity(session)
                .intent(getActivity())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void showGroupCreateDialog(Boolean hasProject) {
        // When projects exist, the create_group items are offered: item 0 starts
        // groupCreateActivity(false), item 1 starts it with true, and any other item only closes
        // the dialog. Without projects it goes straight to groupCreateActivity(true).
        if (hasProject) {
            final String[] menuRes = mActivity.getResources().getStringArray(R.array.create_group);
            new MaterialDialog.Builder(mActivity)
                    .adapter(new DialogListAdapter(mActivity, menuRes.length) {
                        @Override
                        public void setText(int dialogPosition, TextView textView) {
                            textView.setText(menuRes[dialogPosition]);
                        }
                    }, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog materialDialog, View view, int dialogPosition, CharSequence charSequence) {
                            switch (dialogPosition) {
                                case 0:
                                    Bundler.groupCreateActivity(false).start(mActivity);
                                    break;
                                case 1:
                                    Bundler.groupCreateActivity(true).start(mActivity);
                                    break;
                            }
                            materialDialog.cancel();
                        }
                    })
                    .show();
        } else {
            Bundler.groupCreateActivity(true).start(mActivity);
        }

    }

    @Override
    public void setUnReadCount(int friendCount) {
        // The count is stored first because getCustomView reads it when setUpTabBadge rebuilds the
        // tabs.
        mNewFriendCount = friendCount;
        setUpTabBadge();
    }

    /**
     * Replaces every existing tab's custom view with a fresh one from getCustomView, detaching the
     * old view from its parent first. Tabs that do not exist yet return null and are skipped.
     */
    private void setUpTabBadge() {
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ViewParent parent = customView.getParent();
                    if (parent != null) {
                        ViewGroup viewGroup = (ViewGroup) parent;
                        viewGroup.removeView(customView);
                    }
                }
                tab.setCustomView(getCustomView(i));
            }
        }
    }

    @Subscribe
    public void onEventMakeMessageToListFragment(EventMakeMessageToListFragment event) {
        // Switches to the chat page only when another page is showing; the null check covers a
        // call made after the views are cleared.
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
    }

    /**
     * greenrobot EventBus delivers on the posting thread by default, and posting to mTabLayout
     * runs the title change on the UI thread. Connected sets the title to "message". A disconnect
     * changes it to "connecting" only for a SocketConnectException with errorCode 4, and other
     * failures keep the current title.
     */
    @Subscribe
    public void onEventChatConnectionChanged(final EventChatConnectionChanged event) {
        // If the views are already unbound, mTabLayout is null and post throws; this outer try
        // catches that.
        try {
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (event.mIsConnected) {
                            mFragmentTitles.remove(0);
                            mFragmentTitles.add(0, getString(R.string.message));
                            ((TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).setText(R.string.message);
                        } else {
                            if (event.mException instanceof SocketConnectException && ((SocketConnectException) event.mException).errorCode == 4) {
                                mFragmentTitles.remove(0);
                                mFragmentTitles.add(0, getString(R.string.socket_connecting));
                                ((TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).setText(R.string.socket_connecting);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
