/*
 * Schedule screen that shows one of two fragments, a date list or a calendar, stacked in a single
 * frame, with a toolbar button to switch between them. Dagger, Bundler and the event bus are wired
 * in initInjector. The presenter is initialised with roleType, and onLoadContent then builds both
 * fragments. The active view is held in mViewType and saved across recreation. Every switch calls
 * invalidateOptionsMenu so onPrepareOptionsMenu can refresh the toggle icon, the today button and
 * the month/year title from the visible fragment. A roleType of 1, used when opening colleagues'
 * schedules, hides the FAB and the personal menu entries.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

public class ScheduleActivity extends BaseModuleActivity implements ISchedulePageView {

    public static final String TAG = "ScheduleActivity";
    /**
     * Set by Bundler.inject from the launch extras; for example gotoColleaguesSchedule sets
     * roleType 1 and colleagueList. roleType and listType stay 0 when not given.
     */
    Class clazz;
    String id;
    ArrayList<Contact> colleagueList;
    ArrayList<Contact> memberList;
    int roleType = 0;
    int listType = 0;

    @BindView(R.id.fl_schedule_layout)
    FrameLayout mFlScheduleLayout;

    @Inject
    ISchedulePagePresenter mSchedulePagePresenter;
    /**
     * Plain int constants for mViewType; the annotation serves only as a namespace and does not
     * check values.
     */
    @interface ViewType {
        int LIST = 0;
        int CALENDAR = 1;
    }
    private ScheduleCalendarFragment mScheduleCalendarFragment;

    private ScheduleDateListFragment mScheduleListFragment;


    /**
     * Bundle key under which mViewType survives recreation.
     */
    private final String RESTORE_TAG = "viewType";

    private int mViewType = ViewType.LIST;

    /**
     * Kept from onCreateOptionsMenu and null until the menu exists, which onPrepareOptionsMenu
     * checks for.
     */
    private MenuItem mViewTypeMenu;

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills roleType, listType, clazz, id and the contact lists, which bindPresenter and
        // initFragments read.
        Bundler.inject(this);
        // Paired with unregister in onDestroy; this registration is what delivers
        // onScheduleCreated.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        mSchedulePagePresenter.init(roleType);
        return mSchedulePagePresenter;
    }

    @Override
    protected void onLoadContent() {
        // The colleague view (roleType 1) gets no create button.
        if (roleType == 1) {
            mFabMenu.setVisibility(View.GONE);
        }
        initFragments();
        mSchedulePagePresenter.loadUnreadCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads back the view type written by onSaveInstanceState; onRestoreInstanceState sets
            // it again later in the lifecycle.
            mViewType = savedInstanceState.getInt(RESTORE_TAG);
        }
    }

    @Override
    protected void onGuideCreate() {
        gotoCreateSchedule();
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_schedule_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_schedule_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_schedule);
    }

    @Override
    protected void initContentView() {
        // Calendar.MONTH is 0-based, which matches its use as an index into the schedule_month
        // array in updateTitle.
        Calendar now = Calendar.getInstance();
        now.setTime(new java.util.Date());
        updateTitle(now.get(Calendar.MONTH), now.get(Calendar.YEAR));
    }

    @Override
    public String getSPKey() {
        return "onboard_schedule_created";
    }

    @Override
    public int getCardType() {
        return 1;
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_calendar;
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_schedule);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_schedule_pressed);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_schedule;
    }


    @Override
    public void initFAB() {
        useMenuAsFAB(new Action0() {
            @Override
            public void call() {
                gotoCreateSchedule();
            }
        });
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.schedule);
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule, menu);
        // roleType 1 hides the unconfirmed, subscribe-URL, colleague and category entries.
        // roleType 0 shows the colleague entry only when the presenter has companies, and hides
        // the subscribe URL when OemTypeEnumBiz.isWndOrHafuOrIreSearch is true. Any other value
        // keeps the menu's own defaults.
        switch (roleType) {
            case 1:
                menu.findItem(R.id.menu_schedule_unconfirm).setVisible(false);
                menu.findItem(R.id.get_schedule_subscribe_url).setVisible(false);
                menu.findItem(R.id.menu_schedule_colleague).setVisible(false);
                menu.findItem(R.id.menu_schedule_category).setVisible(false);
                break;
            case 0:
                if (mSchedulePagePresenter.hasCompanies()) {
                    menu.findItem(R.id.menu_schedule_colleague).setVisible(true);
                } else {
                    menu.findItem(R.id.menu_schedule_colleague).setVisible(false);
                }
                if (OemTypeEnumBiz.isWndOrHafuOrIreSearch()) {
                    menu.findItem(R.id.get_schedule_subscribe_url).setVisible(false);
                } else {
                    menu.findItem(R.id.get_schedule_subscribe_url).setVisible(true);
                }
                break;
        }
        mViewTypeMenu = menu.findItem(R.id.menu_schedule_view_change);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 页面准备的时候，同时修改标题和副标题
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean isShown = super.onPrepareOptionsMenu(menu);
        // Null before the menu is created, so no icon or title refresh happens then.
        if (mViewTypeMenu != null) {
            if (mViewType == ViewType.CALENDAR) {
                // The icon shows the view the button switches to: the list icon while the calendar
                // is visible and the calendar icon while the list is visible.
                mViewTypeMenu.setIcon(R.drawable.btn_calendar_list_white);
                // 添加今天按钮的可见状态修改
                if (mScheduleCalendarFragment != null) {
                    // 所选的日期是今天
                    Calendar selectCal = mScheduleCalendarFragment.getCalSelected();
                    if (selectCal != null) {
                        Calendar toadyCal = CalendarDay.today().getCalendar();
                        // Today's calendar comes from CalendarDay. The Today button is hidden when
                        // it equals the selection and shown otherwise.
                        menu.findItem(R.id.menu_schedule_today).setVisible(!selectCal.equals(toadyCal));
                    }
                    // The title follows the month and year the calendar is showing, not the
                    // selected day.
                    updateTitle(mScheduleCalendarFragment.getCurMonth(), mScheduleCalendarFragment.getCurYear());
                }
            } else {
                mViewTypeMenu.setIcon(R.drawable.btn_calendar_calendar_white);
                if (mScheduleListFragment != null) {
                    // 不在今天（滑动列表时）
                    menu.findItem(R.id.menu_schedule_today).setVisible(!mScheduleListFragment.getTodayItemVisible());
                    updateTitle(mScheduleListFragment.getCurMonth(), mScheduleListFragment.getCurYear());
                }
            }
        }

        return isShown;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_schedule_unconfirm:
                Bundler.scheduleUnconfirmedActivity()
                        .clazz(ScheduleActivity.class)
                        .start(this);
                return true;
            case R.id.menu_schedule_category:
                Bundler.scheduleCategorySelectActivity()
                        .selectCategories(mSchedulePagePresenter.getSelectedCategories())
                        .start(this);
                return true;
            case R.id.get_schedule_subscribe_url:
                mSchedulePagePresenter.getScheduleSubscribeUrl();
                return true;
            case R.id.menu_schedule_view_change:
                changeSchedule();
                return true;
            case R.id.menu_schedule_today:
                // Today acts on whichever view is active: the calendar jumps, the list scrolls.
                // The null checks cover a tap before initFragments has run.
                if (mViewType == ViewType.CALENDAR) {
                    if (mScheduleCalendarFragment != null) {
                        mScheduleCalendarFragment.jumpToToday();
                    }
                } else {
                    if (mScheduleListFragment != null) {
                        mScheduleListFragment.scrollToToday();
                    }
                }
                return true;
            case R.id.menu_schedule_colleague:
                gotoContactSelectPage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getSubscribeUrlSuccess(String url) {
        // The URL goes to AppUtil.copy before the dialog shows. The positive button opens the
        // subscription tutorial in a web view, and the negative one just closes the dialog.
        AppUtil.copy(url);
        new DialogBuilder(this)
                .title(R.string.get_subscribe_url_title)
                .negativeText(R.string.i_know)
                .positiveText(R.string.view_utorial)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.webViewActivity(NetConstant.SUBSCRIBE_SCHEDULE_URL, ScheduleActivity.class, "")
                                .start(ScheduleActivity.this);
                    }
                })
                .show();
    }

    private void changeSchedule() {
        // Toggles the view; any value other than LIST is treated as CALENDAR here.
        if (mViewType == ViewType.LIST) {
            changeViewTypeShow(ViewType.CALENDAR);
        } else {
            changeViewTypeShow(ViewType.LIST);
        }
    }

    @Override
    public void gotoColleaguesSchedule(ArrayList<Contact> contactList) {
        // Opens another instance of this activity in colleague mode (roleType 1) for the chosen
        // contacts.
        Bundler.scheduleActivity().roleType(1).colleagueList(contactList).start(this);
    }

    @Override
    public void gotoContactSelectPage() {
        Bundler.addressBookSelectActivity(4, ScheduleActivity.class, "").start(this);
    }

    @Override
    public void updateSubTitle(String subTitle) {
        setSubTitle(subTitle);
    }

    private void gotoCreateSchedule() {
        // When the calendar is visible, its selected day fills in the new schedule's default date
        // as yyyy-MM-dd. Otherwise only the members are passed on.
        if (mScheduleCalendarFragment != null && mScheduleCalendarFragment.isVisible()) {
            Calendar calSelected = mScheduleCalendarFragment.getCalSelected();
            String str = DateUtil.getStr(calSelected.getTime(), "yyyy-MM-dd");
            Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                    .defaultDate(str).members(memberList)
                    .start(this);
        } else {
            Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null)
                    .members(memberList)
                    .start(this);
        }
    }

    @Override
    public void updateTitle(final int month, final int year) {
        // A negative month skips the update entirely. The year appears as subtitle only when it is
        // positive and differs from the current year. For example, month 0 of another year shows
        // the first schedule_month entry with that year beneath it, and in the current year the
        // subtitle is cleared.
        if (month > -1) {
            setTitle(this.getResources().getStringArray(R.array.schedule_month)[month]);
            if (year > 0 && year != DateUtil.getYear(new Date())) {
                mToolbar.setSubtitle(String.valueOf(year));
            } else {
                mToolbar.setSubtitle(null);

            }
        }
    }

    private void initFragments() {
        // Both fragments receive the same launch data, except that only the list fragment also
        // gets memberList.
        mScheduleListFragment = Bundler.scheduleDateListFragment(ScheduleActivity.class, null, listType)
                .roleType(roleType).clazz(clazz).id(id)
                .contactList(colleagueList).members(memberList)
                .create();
        mScheduleCalendarFragment = Bundler.scheduleCalendarFragment()
                .clazz(clazz).id(id)
                .listType(listType).mType(roleType)
                .contactList(colleagueList).create();
        // Both fragments go into the same frame with the calendar hidden, so the list is the
        // default view. commitAllowingStateLoss lets this commit run even after state has been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_schedule_layout, mScheduleCalendarFragment, ScheduleCalendarFragment.class.getSimpleName())
                .add(R.id.fl_schedule_layout, mScheduleListFragment, ScheduleListFragment.class.getSimpleName())
                .hide(mScheduleCalendarFragment)
                .commitAllowingStateLoss();

        // Reapplies a restored calendar choice on top of the default list setup.
        if (mViewType == ViewType.CALENDAR) {
            changeViewTypeShow(ViewType.CALENDAR);
        }
    }

    private void changeViewTypeShow(int viewType) {
        // Unknown values return before mViewType changes, so this method only ever stores LIST or
        // CALENDAR.
        switch (viewType) {
            case ViewType.LIST:
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                        .show(mScheduleListFragment)
                        .hide(mScheduleCalendarFragment)
                        .commit();
                break;
            case ViewType.CALENDAR:
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                        .show(mScheduleCalendarFragment)
                        .hide(mScheduleListFragment)
                        .commit();
                break;
            default:
                return;
        }
        mViewType = viewType;
        // Invalidating the menu triggers onPrepareOptionsMenu, which updates the toggle icon, the
        // Today button and the title for the new view.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onScheduleCreated(ScheduleCreateEvent event) {
        // A ScheduleCreateEvent on the bus closes the onboarding guide through exitGuide.
        exitGuide();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when saved state exists, so the Bundle is non-null here. The
        // value overrides whatever onCreate read.
        mViewType = savedInstanceState.getInt(RESTORE_TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current view so onCreate and onRestoreInstanceState can reopen it after
        // recreation.
        outState.putInt(RESTORE_TAG, mViewType);
        super.onSaveInstanceState(outState);
    }

}
