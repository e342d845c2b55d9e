/*
 * Shows a schedule list in selection mode, with a search mode that swaps a search result list into
 * the same container. Launch extras fill the screen's arguments, and then two fragments are added
 * once and switched by showing and hiding them. Search text is debounced and broadcast on the
 * event bus. Bus events received here set the load-earlier label and the check action's tint. The
 * toolbar title follows the month and year given to updateTitle, and the options menu shows search
 * and check only while search is closed.
 */
package com.lorbedor.presentation.ui.schedule;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent;
import com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSelectView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class ScheduleSelectActivity extends BaseActivityV2 implements IScheduleSelectView, ISearchCallback {
    /**
     * Bundler.inject fills these from the launch extras. ScheduleSelectActivityBundler.Parser.into
     * assigns only the keys that are present, so an absent extra leaves its field null. All three
     * fields are passed on to both fragments.
     */
    String id;
    Class clazz;
    ArrayList<Contact> memberList;
    TextView mTvScheduleCreate;
    LinearLayout mLlScheduleSelectTitle;
    LinearLayout mLlScheduleSelectContainer;
    TextView mTvLoadFrontSchedule;
    FrameLayout mFlScheduleLayout;
    /**
     * Taken as the second item of the inflated menu; its icon tint shows whether a choice can be
     * confirmed.
     */
    private MenuItem mCheckMenuItem;
    private boolean mIsCheckUsable = false;
    private SearchScheduleDataListFragment mSearchScheduleDataListFragment;
    private ScheduleDateSelectListFragment mScheduleListFragment;
    /**
     * Receives every search text change, and the subscriber added in initData debounces them.
     * Because a PublishSubject does not replay, values pushed before that subscription are never
     * delivered.
     */
    private Subject<String, String> mSearchSubject = PublishSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_select;
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into id, clazz and memberList; initFragments reads them when it
        // builds both fragments.
        Bundler.inject(this);
        // Matched by the unregister call in onDestroy; both @Subscribe handlers need this
        // registration to receive events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // Starts the title at the current month. Calendar.MONTH is zero-based, and updateTitle
        // uses it directly as an index into the month names.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        updateTitle(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));

        RxViewUtil.clicks(mTvScheduleCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleCreateOrEditActivity(0, ScheduleSelectActivity.class, null).start(ScheduleSelectActivity.this);
            }
        });

        RxViewUtil.clicks(mTvLoadFrontSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The list fragment does the loading; onEventChangeText sets this button's label.
                mScheduleListFragment.loadBeforeSchedule();
            }
        });

        addSearchCallback(this);
    }

    @Override
    protected void initData() {
        initFragments();
        // The 100 ms debounce posts only text that stays unchanged for that long: typing a and
        // then ab within 50 ms posts one event, carrying ab. observeOn moves the post back to the
        // main thread, because debounce emits from a timer scheduler.
        mSearchSubject
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        MDEventBus.getBus().post(new ScheduleSeachChangeEvent(s));
                    }
                });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While search is open, the navigation button closes search and restores the list
                // instead of leaving the screen.
                if (isSearched()) {
                    hideSearch();
                    mIsSearchMode = false;
                    hideSoftKeyboard();
                    changeUIStatus(false);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associated_controls, menu);
        mCheckMenuItem = menu.getItem(1);
        // Check starts greyed out, until a ChangeCheckBtnStatusEvent enables it; a rebuilt menu keeps the last state.
        setCheckMenuItemStatus(mIsCheckUsable);
        RxViewUtil.menuClick(menu.getItem(0)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSearch();
            }
        });
        RxViewUtil.menuClick(mCheckMenuItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new ScheduleChooseEvent());
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both actions read mIsShowCheck, so search and check disappear together while search is
        // open.
        menu.findItem(R.id.action_check).setVisible(mIsShowCheck);
        menu.findItem(R.id.action_search).setVisible(mIsShowCheck);
        return super.onPrepareOptionsMenu(menu);
    }

    @interface ViewType {
        int LIST = 0;
        int CALENDAR = 1;
    }

    private void initFragments() {
        // list fragment in selection mode (view type 2)
        mScheduleListFragment = Bundler.scheduleDateSelectListFragment(ScheduleSelectActivity.class, null, 2).clazz(clazz).id(id).members(memberList).create();
        mSearchScheduleDataListFragment = Bundler.searchScheduleDataListFragment(clazz, id, memberList).create();
        // Both fragments sit in the same container from the start, with the search one hidden.
        // changeUIStatus then only shows and hides them, so each keeps its state across switches.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_schedule_layout, mSearchScheduleDataListFragment, ScheduleCalendarFragment.class.getSimpleName())
                .add(R.id.fl_schedule_layout, mScheduleListFragment, ScheduleDateListFragment.class.getSimpleName())
                .hide(mSearchScheduleDataListFragment)
                .commit();
    }


    @Override
    public void updateTitle(int month, int year) {
        // A negative month leaves the title unchanged. The year goes into the subtitle only when
        // it is positive and differs from the current year; otherwise the subtitle is cleared. For
        // example, month 2 in the current year gives element 2 of schedule_month as the title and
        // no subtitle.
        if (month > -1) {
            if (year > 0 && year != DateUtil.getYear(new Date())) {
                setTitle(getResources().getStringArray(R.array.schedule_month)[month]);
                mToolbar.setSubtitle(String.valueOf(year));
            } else {
                setTitle(getResources().getStringArray(R.array.schedule_month)[month]);
                mToolbar.setSubtitle(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        removeSearchCallback(this);
    }

    @Subscribe
    public void onEventChangeText(EventScheduleText eventScheduleText) {
        Date date = eventScheduleText.mDate;
        boolean isShowYear = eventScheduleText.isShowYear;
        // A null date leaves the label as it was.
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months are zero-based, so one is added for display: a date in March formats
        // with month 3.
        if (isShowYear)
            mTvLoadFrontSchedule.setText(String.format(getResources().getString(R.string.schedule_list_load_before_with_year),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        else
            mTvLoadFrontSchedule.setText(String.format(getResources().getString(R.string.schedule_list_load_before_no_year),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onShowSearch() {
        changeUIStatus(true);
        mIsShowCheck = false;
        invalidateOptionsMenu();
    }

    @Override
    public void onSearchTextChanged(String value) {
        // Change and submit feed the same debounced stream, so a submit within 100 ms of the last
        // keystroke merges with it into a single event.
        mSearchSubject.onNext(value);
    }

    @Override
    public void onSearchTextSubmit(String value) {
        mSearchSubject.onNext(value);
    }

    @Override
    public void onSearchTextDebounceSubmit(String value) {

    }

    @Override
    public void onSearchClear() {
        // Clearing pushes null, which reaches subscribers as a ScheduleSeachChangeEvent that
        // carries null.
        mSearchSubject.onNext(null);
    }

    @Override
    public void onSearchClose() {
        changeUIStatus(false);
        mIsShowCheck = true;
        invalidateOptionsMenu();
    }

    private void changeUIStatus(boolean searchOpen) {
        if (searchOpen) {
            // Listeners are told to clear earlier search results before the search fragment
            // becomes visible.
            MDEventBus.getBus().post(new ClearScheduleSearchEvent());
            mLlScheduleSelectTitle.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out).show(mSearchScheduleDataListFragment).hide(mScheduleListFragment).commit();
        } else {
            mLlScheduleSelectTitle.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out).show(mScheduleListFragment).hide(mSearchScheduleDataListFragment).commit();
        }
        // Rebuilds the menu through onPrepareOptionsMenu, so search and check hide while search is
        // open and come back when it closes.
        mIsShowCheck = !searchOpen;
        invalidateOptionsMenu();
    }

    /**
     * Starts true, so both menu actions show before any search is opened.
     */
    private boolean mIsShowCheck = true;

    @Subscribe
    public void eventCheckStatusChange(ChangeCheckBtnStatusEvent event) {
        // The event's showCheck only changes the check action's tint, not its visibility.
        setCheckMenuItemStatus(event.showCheck);
    }

    private void setCheckMenuItemStatus(boolean isUse) {
        mIsCheckUsable = isUse;
        // The icon is retinted in place on each call, with one grey for usable and another for
        // unusable.
        mCheckMenuItem.setIcon(ImageUtil.changeDrawableColor(mCheckMenuItem.getIcon(), isUse ? Color.parseColor("#757575") : Color.parseColor("#bdbdbd")));
    }
}
