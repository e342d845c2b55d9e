/*
 * Builds its three-page pager and badge tabs directly in setView from the launching intent's
 * extras. initData then starts the presenter and opens any notification target. Badges hold
 * numbers only, fed by the presenter and by bus events for the cooperation, message and mine tabs.
 * It shares the home layout, the Dagger component and the bus registration pattern with the
 * five-tab home. The class check in onContactSelectResultEvent keeps contact picks for the two
 * screens apart.
 */
package com.lorbedor.presentation.ui.home;

import android.content.Intent;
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
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The earlier home screen, still the target of the app-package and approval/attendance shortcuts:
 * messages, cooperation (with the app packages and the HR card) and mine. A shortcut's "apkId"
 * opens that package on the cooperation tab, "mApprovalOrAttendance" (1 approval, 2 attendance)
 * the HR card there, and "mTabIndex" picks the tab.
 */
public class OldHomeActivity extends BaseActivityV2 implements IHomeView {

    /**
     * Page positions, matching the order in which setView adds the fragments.
     */
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_COOPERATION = 1;
    public static final int TAB_MINE = 2;

    @Inject
    IHomePresenter mPresenter;

    PushEntity mPushEntity;

    int mTabIndex = TAB_MESSAGE;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private NewMessageTabFragment mMessageTabFragment;
    private MyFragment mMyFragment;

    @Override
    protected void initInjector() {
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule())
                .build()
                .inject(this);
        // Fills mPushEntity and mTabIndex from the intent.
        Bundler.inject(this);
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
        Intent intent = getIntent();
        // The default keeps TAB_MESSAGE when no tab is given.
        mTabIndex = intent.getIntExtra("mTabIndex", mTabIndex);
        // Any non-zero approval or attendance value overrides the tab index; e.g. mTabIndex 2 with
        // mApprovalOrAttendance 1 still opens the cooperation tab, where the HR card is.
        if (intent.getIntExtra("mApprovalOrAttendance", 0) != 0) {
            mTabIndex = TAB_COOPERATION;
        }
        mMessageTabFragment = Bundler.newMessageTabFragment().create();
        mMyFragment = Bundler.myFragment().create();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mMessageTabFragment);
        // The package id is null when the shortcut named none.
        fragments.add(Bundler.newCooperationFragment().shortcutApkId(intent.getStringExtra("apkId")).create());
        fragments.add(mMyFragment);
        int[] titles = {R.string.message, R.string.cooperation, R.string.mine};
        int[] icons = {R.drawable.ic_home_tab_message, R.drawable.ic_home_tab_cooperation, R.drawable.ic_home_tab_mine};
        List<String> titleList = new ArrayList<>();
        for (int title : titles) {
            titleList.add(getString(title));
        }
        mViewPager.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager(), fragments, titleList));
        // All three pages stay alive, so switching never reloads one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Tabs exist only after setupWithViewPager, so the custom views are set after it.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < titles.length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.custom_badge_tab, null);
            ((TextView) tabView.findViewById(R.id.tv_name)).setText(titles[i]);
            ((ImageView) tabView.findViewById(R.id.iv_icon)).setImageResource(icons[i]);
            mTabLayout.getTabAt(i).setCustomView(tabView);
        }
        // The page is chosen only after the pager has its adapter.
        mViewPager.setCurrentItem(mTabIndex);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
        // Runs after the presenter is started; cleared so the notification target opens once.
        if (mPushEntity != null) {
            NotificationManagerImpl.jump(this, mPushEntity);
            mPushEntity = null;
        }
    }

    /**
     * Tabs are built in setView, before any presenter callback; a position with no tab or no
     * custom view is skipped.
     */
    private void setTabBadge(int position, int count) {
        if (mTabLayout.getTabAt(position) == null || mTabLayout.getTabAt(position).getCustomView() == null) {
            return;
        }
        TextView tvBadge = (TextView) mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_badge);
        tvBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 read "99+".
        tvBadge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void showAddContactFab() {
        mMessageTabFragment.showAddContactFab();
    }

    @Override
    public void hideQuickFam() {
        mMessageTabFragment.hideQuickFam();
    }

    @Override
    public void showQuickFam() {
        mMessageTabFragment.showQuickFam();
    }

    @Override
    public void hideContactFab() {
        mMessageTabFragment.hideContactFab();
    }

    @Override
    public void updateCooperationUnReadUI(UnReadCount unReadCount) {
        // Sum of tasks, new tasks and calendar invitations; e.g. 1, 2 and 1 give 4.
        setTabBadge(TAB_COOPERATION, unReadCount == null ? 0 : unReadCount.task + unReadCount.newTask + unReadCount.invitedCalendars);
    }

    @Override
    public void updateAddressBookUnReadUI(UnReadCount unReadCount) {
        // The argument is not read; only the session count is refreshed.
        mPresenter.getSessionNotifyCount();
    }

    @Override
    public void updateMessageCount(int count) {
        setTabBadge(TAB_MESSAGE, count);
    }

    @Override
    public void refreshFeedbackNotify() {
        boolean hasNew = util().preferenceManager().get("kf5_feedback_new_message", false)
                || util().preferenceManager().get("kf5_chat_new_message", false);
        // This screen has no dot, so any new support message shows as the number 1.
        setTabBadge(TAB_MINE, hasNew ? 1 : 0);
    }

    @Override
    public void setSecurityBadge(boolean show) {
        mMyFragment.setSecurityBadge(show);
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
        List<Company> companies = new ArrayList<>();
        for (CompanyVM vm : companyVMs) {
            companies.add(vm.getData());
        }
        util().globalManager().companyListUpdate(companies);
    }

    @Override
    public void renderNavigationView() {
        // Only the feedback badge is refreshed here, not the security badge.
        refreshFeedbackNotify();
    }

    @Override
    public void showAddContactDialog(List<Company> companies) {
        mMessageTabFragment.showAddContactDialog(companies);
    }

    @Subscribe(sticky = true)
    @Override
    public void onShareSuccess(ShareSuccessEvent event) {
        // Removed so that one share success opens one chat.
        MDEventBus.getBus().removeStickyEvent(event);
        if (event.mSession != null) {
            gotoChatView(event.mSession);
        }
    }

    @Subscribe
    @Override
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // Only the cooperation badge reacts; new friends have no badge on this screen.
        updateCooperationUnReadUI(event.mUnReadCount);
    }

    @Subscribe
    @Override
    public void onEventChatListUpdated(EventChatListUpdated event) {
        mPresenter.getSessionNotifyCount();
    }

    @Subscribe
    @Override
    public void onGoBackSharePage(GoBackSharePageEvent event) {
        mViewPager.setCurrentItem(TAB_MESSAGE);
    }

    @Subscribe
    @Override
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Picks addressed to the other home screen are ignored.
        if (!getClass().equals(event.mClass)) {
            return;
        }
        // An empty id creates a group chat; otherwise the contacts are invited to the company with
        // that id.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
