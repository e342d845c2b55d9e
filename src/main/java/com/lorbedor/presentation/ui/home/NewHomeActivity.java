/*
 * Builds a five-page ViewPager bound to a bottom TabLayout whose tabs carry badge views, and keeps
 * the badges in step with the unread counts that the presenter and the event bus report. initData
 * starts the presenter, connects the socket, checks for an upgrade and then acts on the launching
 * intent. onNewIntent repeats the tab switch and intent handling for later intents. The pager
 * itself is built only when the presenter calls initViewPager, so the badge and fragment calls
 * check that their targets exist first.
 */
package com.lorbedor.presentation.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.MessageCount;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventContactChageSocket;
import com.lorbedor.presentation.ui.home.event.EventToChatFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeView2;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The home screen: five tabs at the bottom, messages (chats and contacts), apps, cooperation,
 * modules (the earlier cooperation page) and mine, with their unread badges. It also opens what a
 * notification (mPushEntity) or an app's home-screen shortcut ("appId") asks for, starts the chat
 * connection and offers an update meant for the user.
 */
public class NewHomeActivity extends BaseActivityV2 implements IHomeView2 {

    /**
     * Page positions; they must match the order in which initViewPager adds fragments, titles and
     * icons.
     */
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_APP = 1;
    public static final int TAB_COOPERATION = 2;
    public static final int TAB_MODULES = 3;
    public static final int TAB_MINE = 4;

    /**
     * A second tap on the message tab within this time counts as a double tap.
     */
    private static final long DOUBLE_CLICK_MILLIS = 500;

    @Inject
    IHomeV2Presenter mPresenter;

    /**
     * Filled from the intent; cleared once acted on, so a notification target opens only once.
     */
    PushEntity mPushEntity;

    /**
     * Also filled from the intent; the page shown once the pager is built.
     */
    int mTabIndex = TAB_MESSAGE;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private NewMessageTabFragment mMessageTabFragment;
    private MyFragment mMyFragment;
    private OnChatTabDoubclickListener mOnChatTabDoubclickListener;
    private long mLastMessageTabClick;

    /**
     * Told when the message tab is tapped twice quickly.
     */
    public interface OnChatTabDoubclickListener {
        void onDoubleClick();
    }

    public void setOnChatTabDoubclickListener(OnChatTabDoubclickListener listener) {
        mOnChatTabDoubclickListener = listener;
    }

    @Override
    protected void initInjector() {
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule())
                .build()
                .inject(this);
        // Fills mPushEntity and mTabIndex from the launching intent's extras.
        Bundler.inject(this);
        // Paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
        util().socketManager().connect(false);
        checkUpdate();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see the newest intent rather than the launching one.
        setIntent(intent);
        mPushEntity = NewHomeActivityBundler.parse(intent).mPushEntity();
        // The current tab is passed as the default, so an intent without a tab extra keeps the
        // page the user is on.
        mTabIndex = NewHomeActivityBundler.parse(intent).mTabIndex(mTabIndex);
        // Before initViewPager has run there is nothing to switch; the index is kept and applied
        // when the pager is built.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            mViewPager.setCurrentItem(mTabIndex);
        }
        handleIntent(intent);
    }

    /**
     * A notification's target, or the app a home-screen shortcut names, opens above home.
     */
    private void handleIntent(Intent intent) {
        if (mPushEntity != null) {
            NotificationManagerImpl.jump(this, mPushEntity);
            mPushEntity = null;
        }
        // The extra is removed after use, so the same intent handled again does not open the app a
        // second time.
        String appId = intent == null ? null : intent.getStringExtra("appId");
        if (!TextUtils.isEmpty(appId)) {
            intent.removeExtra("appId");
            Bundler.appDetailActivity(new HomeApp(appId)).start(this);
        }
    }

    private void checkUpdate() {
        util().upgradeManager().checkUpgrade()
                .compose(RxUtil.<VersionInfo>applyAsySchedulers())
                .compose(this.<VersionInfo>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        // Only passes the version on; the presenter's company-update check decides
                        // what follows.
                        mPresenter.checkVersionInfoIsCompanyUpdate(versionInfo);
                    }
                });
    }

    public void refreshUnReadCount() {
        mPresenter.refreshUnReadCount();
    }

    @Override
    public void initViewPager(boolean needInit) {
        // Runs once: a false flag or an existing adapter leaves the pager as it is.
        if (!needInit || mViewPager.getAdapter() != null) {
            return;
        }
        mMessageTabFragment = Bundler.newMessageTabFragment().create();
        mMyFragment = Bundler.myFragment().create();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mMessageTabFragment);
        fragments.add(Bundler.homeApkTabFragment().create());
        fragments.add(Bundler.newCooperationFragmentV5().create());
        // The earlier cooperation page: its module cards (the worksheet module among them), app
        // packages and HR card, which the earlier home's shortcuts open.
        fragments.add(Bundler.newCooperationFragment().create());
        fragments.add(mMyFragment);
        // Five titles and five icons in tab order; the modules tab reuses the cooperation icon.
        final int[] titles = {R.string.message, R.string.app, R.string.cooperation, R.string.modules, R.string.mine};
        final int[] icons = {R.drawable.ic_home_tab_message, R.drawable.ic_home_tab_app, R.drawable.ic_home_tab_cooperation,
                R.drawable.ic_home_tab_cooperation, R.drawable.ic_home_tab_mine};
        List<String> titleList = new ArrayList<>();
        for (int title : titles) {
            titleList.add(getString(title));
        }
        mViewPager.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager(), fragments, titleList));
        // All tabs stay alive, so switching never reloads one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates the tabs from the adapter, so custom badge views can only be
        // set after it.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < titles.length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.custom_badge_tab, null);
            ((TextView) tabView.findViewById(R.id.tv_name)).setText(titles[i]);
            ((ImageView) tabView.findViewById(R.id.iv_icon)).setImageResource(icons[i]);
            // Each tab gets the badge layout that setTabBadge later looks up.
            mTabLayout.getTabAt(i).setCustomView(tabView);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Arriving on the message tab starts the double-tap clock, so switching to it and
                // tapping it again quickly also counts.
                if (tab.getPosition() == TAB_MESSAGE) {
                    mLastMessageTabClick = System.currentTimeMillis();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() != TAB_MESSAGE) {
                    return;
                }
                long now = System.currentTimeMillis();
                // Example: first tap at 1000 ms and the next at 1600 gives 600, which is not under
                // 500, so nothing fires and the time becomes 1600. A tap at 1900 then gives 300
                // and fires the listener.
                if (now - mLastMessageTabClick < DOUBLE_CLICK_MILLIS && mOnChatTabDoubclickListener != null) {
                    mOnChatTabDoubclickListener.onDoubleClick();
                }
                mLastMessageTabClick = now;
            }
        });
        // Opens the tab the intent asked for, the message tab by default.
        mViewPager.setCurrentItem(mTabIndex);
    }

    /**
     * A number on the tab, or a dot when only muted items are new.
     */
    private void setTabBadge(int position, int count, boolean dot) {
        // Badges can be asked for before initViewPager has made the tabs; in that case nothing
        // happens.
        if (mTabLayout == null || mTabLayout.getTabAt(position) == null || mTabLayout.getTabAt(position).getCustomView() == null) {
            return;
        }
        View tabView = mTabLayout.getTabAt(position).getCustomView();
        TextView tvBadge = (TextView) tabView.findViewById(R.id.tv_badge);
        ImageView ivBadge = (ImageView) tabView.findViewById(R.id.iv_badge);
        tvBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 read "99+", e.g. 150.
        tvBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        // The dot shows only when there is no number, so a number always wins over the dot.
        ivBadge.setVisibility(count <= 0 && dot ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddContactFab() {
        if (mMessageTabFragment != null) {
            mMessageTabFragment.showAddContactFab();
        }
    }

    @Override
    public void hideQuickFam() {
        if (mMessageTabFragment != null) {
            mMessageTabFragment.hideQuickFam();
        }
    }

    @Override
    public void showQuickFam() {
        if (mMessageTabFragment != null) {
            mMessageTabFragment.showQuickFam();
        }
    }

    @Override
    public void hideContactFab() {
        if (mMessageTabFragment != null) {
            mMessageTabFragment.hideContactFab();
        }
    }

    @Override
    public void updateCooperationUnReadUI(UnReadCount unReadCount) {
        // Sum of the three counts; e.g. 2 tasks, 1 new task and 0 calendar invitations give 3.
        int count = unReadCount == null ? 0 : unReadCount.task + unReadCount.newTask + unReadCount.invitedCalendars;
        setTabBadge(TAB_COOPERATION, count, false);
    }

    /**
     * New friend requests show as a dot on the message tab, which holds the address book.
     */
    @Override
    public void updateAddressBookUnReadUI(UnReadCount unReadCount) {
        // Kept for updateMessageCount, which turns it into the message tab's dot.
        mNewFriends = unReadCount == null ? 0 : unReadCount.newFriends;
        // Asks the presenter for the session count, which the message badge also depends on.
        mPresenter.getSessionNotifyCount();
    }

    private int mNewFriends;

    @Override
    public void updateMessageCount(MessageCount messageCount) {
        // Example: 0 normal and 3 muted items give a dot only; 5 normal items give "5", with the
        // dot hidden whatever the other counts are.
        setTabBadge(TAB_MESSAGE, messageCount == null ? 0 : messageCount.mNormalCount,
                mNewFriends > 0 || (messageCount != null && messageCount.mWeakCount > 0));
    }

    @Override
    public void refreshFeedbackNotify() {
        // The count is 0, so the mine tab only ever gets a dot, shown when either support-message
        // flag is set.
        setTabBadge(TAB_MINE, 0, util().preferenceManager().get("kf5_feedback_new_message", false)
                || util().preferenceManager().get("kf5_chat_new_message", false));
    }

    @Override
    public void setSecurityBadge(boolean show) {
        if (mMyFragment != null) {
            mMyFragment.setSecurityBadge(show);
        }
    }

    @Override
    public void restartToLoginPage() {
        gotoLoginPage();
        finishView();
    }

    @Override
    public void gotoPersonalProfilePage() {
        Bundler.personalProfileActivity().start(this);
    }

    @Override
    public void gotoChatView(Session session) {
        Bundler.chatActivity(session).start(this);
    }

    @Override
    public void renderCompany(List<CompanyVM> companyVMs) {
        util().globalManager().companyListUpdate(toCompanies(companyVMs));
    }

    private static List<Company> toCompanies(List<CompanyVM> companyVMs) {
        List<Company> companies = new ArrayList<>();
        for (CompanyVM vm : companyVMs) {
            companies.add(vm.getData());
        }
        return companies;
    }

    @Override
    public void renderNavigationView() {
        refreshFeedbackNotify();
        // An unset preference counts as true, so the security badge shows until the preference is
        // stored as false.
        setSecurityBadge(util().preferenceManager().get("first_security_setting", true));
    }

    @Override
    public void showAddContactDialog(List<Company> companies) {
        if (mMessageTabFragment != null) {
            mMessageTabFragment.showAddContactDialog(companies);
        }
    }

    @Override
    public void showCheckUpdateDialog(VersionInfo versionInfo) {
        util().upgradeManager().showUpgradeDialog(this, versionInfo);
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        // The fragment may exist without being attached yet; then the setting is not passed on.
        if (mMessageTabFragment != null && mMessageTabFragment.isAdded()) {
            mMessageTabFragment.renderAppSetting(appSetting);
        }
    }

    @Subscribe(sticky = true)
    @Override
    public void onShareSuccess(ShareSuccessEvent event) {
        // Removing the sticky event means it is handled once, not again at the next registration.
        MDEventBus.getBus().removeStickyEvent(event);
        if (event.mSession != null) {
            gotoChatView(event.mSession);
        }
    }

    @Subscribe
    @Override
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // One unread update drives both the cooperation badge and the new-friend part of the
        // message badge.
        updateCooperationUnReadUI(event.mUnReadCount);
        updateAddressBookUnReadUI(event.mUnReadCount);
    }

    @Subscribe
    @Override
    public void onEventChatListUpdated(EventChatListUpdated event) {
        // A changed chat list may change the unread session count.
        mPresenter.getSessionNotifyCount();
    }

    @Subscribe
    @Override
    public void onGoBackSharePage(GoBackSharePageEvent event) {
        mViewPager.setCurrentItem(TAB_MESSAGE);
    }

    /**
     * Contacts picked for this screen start a group chat, or with a company id are invited to it.
     */
    @Subscribe
    @Override
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Both home screens subscribe to this event; the class check keeps each one to the picks
        // meant for it.
        if (!getClass().equals(event.mClass)) {
            return;
        }
        // With no company id, a new group chat is started with the picked contacts.
        if (TextUtils.isEmpty(event.mId)) {
            mPresenter.createChat(event.mSelectedContactList);
        } else {
            mPresenter.inviteColleague(event.mId, event.mSelectedContactList);
        }
    }

    @Subscribe
    @Override
    public void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event) {
        refreshFeedbackNotify();
    }

    @Subscribe
    public void onEventToChatFragment(EventToChatFragment event) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(TAB_MESSAGE);
        }
    }

    @Subscribe
    public void onEventContactChageSocket(EventContactChageSocket event) {
        mPresenter.resetCompanyAddressBook(event.mContactChangeSocketMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
