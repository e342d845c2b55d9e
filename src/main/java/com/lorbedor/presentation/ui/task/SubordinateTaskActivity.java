/*
 * Draws a Gantt chart of subordinates' tasks for one project, with a member column on the left, a
 * date header along the top and a scrollable grid of task bars beside the members. The presenter
 * delivers companies and chart data, and renderData normalises task times and flags before
 * refreshView rebuilds the member list and calls changeShowMode. changeShowMode extends the end
 * date, redraws the header for the day, week or month scale, applies the grade filter, then lays
 * out bars after a posted delay. Bars are placed by finding header cells by tag and reading their
 * left edge, so the header must be built and laid out first. Scroll listeners keep the header,
 * grid and member column aligned, load earlier dates at the left edge and update a floating label
 * for the member at the top. Socket events and event-bus messages change the loaded data in place
 * and trigger a redraw.
 */
package com.lorbedor.presentation.ui.task;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;
import com.lorbedor.presentation.ui.task.view.ISubordinateTaskView;
import com.lorbedor.presentation.ui.task.view.customView.ChartMemberDragView;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.SubordinateTaskBottomPopWindow;
import com.lorbedor.presentation.ui.task.view.customView.TaskMemberChartView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.AppUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements ISubordinateTaskView so the presenter can push companies, chart data, hide results
 * and new settings back into the screen, and subscribes itself to the event bus for mode changes
 * and socket updates.
 */
public class SubordinateTaskActivity extends BaseActivityV2 implements ISubordinateTaskView {

    /**
     * Injected in initInjector; loads companies and chart data, toggles member visibility and
     * supplies the current user whose contactId scopes every socket subscription made here.
     */
    @Inject
    ISubordinatePresenter mPresenter;

    /**
     * Used as the company id throughout: it is compared with Company.companyId, passed to the
     * socket subscriptions and replaced in onModeChange when another company is picked.
     */
    @Arg(required = false)
    String mProjectId;
    @Bind(R.id.rivAvatar)
    RoundedImageView mRivAvatar;
    @Bind(R.id.tvUserName)
    TextView mTvUserName;
    @Bind(R.id.tvTaskCount)
    TextView mTvTaskCount;
    @Bind(R.id.tvTopCompanyToast)
    TextView mTvTopCompanyToast;
    @Bind(R.id.imageView2)
    ImageView mImageView2;
    /**
     * Member column. Its children are member rows tagged with account ids plus separator views
     * tagged "line", and changeLeftFloatUserView steps through both kinds by child index.
     */
    @Bind(R.id.llLeftUser)
    LinearLayout mLlLeftUser;
    @Bind(R.id.tvMonth)
    TextView mTvMonth;
    @Bind(R.id.tvDayAndWeek)
    TextView mTvDayAndWeek;
    @Bind(R.id.llTopCalendar)
    LinearLayout mLlTopCalendar;
    /**
     * Header scroller; its horizontal position is mirrored onto the bar grid scroller and back, so
     * both always show the same date range.
     */
    @Bind(R.id.horCalendarView)
    MyHorizontalScrollview mHorCalendarView;
    /**
     * Receives the horizontal separator lines drawn between member rows in the second posted pass
     * of renderTrueTaskBarView, sized to the grid's height and the header's width.
     */
    @Bind(R.id.llRightVerticalLineBg)
    LinearLayout mLlRightVerticalLineBg;
    /**
     * Receives one vertical line per header cell boundary, built by refreshLineBg from
     * mLineLeftLines.
     */
    @Bind(R.id.llRightBg)
    LinearLayout mLlRightBg;
    /**
     * Holds the single tinted block marking the current day, week or month column, placed at
     * mCurrentDayBgLeft.
     */
    @Bind(R.id.rlCurrentDayBg)
    RelativeLayout mRlCurrentDayBg;
    /**
     * One child per member row (plus separators and an optional bottom filler); rebuilt completely
     * on every renderTrueTaskBarView run.
     */
    @Bind(R.id.llTaskContainer)
    LinearLayout mLlTaskContainer;
    @Bind(R.id.horContainerView)
    MyHorizontalScrollview mHorContainerView;
    @Bind(R.id.rightScrollview)
    MyVerticalScrollview mRightScrollview;
    /**
     * Drag handle that slides the member column; see registerDragListener for the clamping and
     * snapping of the padding.
     */
    @Bind(R.id.ivDrag)
    ChartMemberDragView mIvDrag;
    @Bind(R.id.llAddTask)
    LinearLayout mLlAddTask;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.ll_left)
    LinearLayout mLlLeft;
    /**
     * Header strip holding the longer month separator lines, built from mTopLeftLines by
     * refreshLineBg.
     */
    @Bind(R.id.ll_top_bg_line)
    LinearLayout mLlTopBgLine;
    @Bind(R.id.fabSelectShowMode)
    FloatingActionButton mFabSelectShowMode;
    @Bind(R.id.fabExit)
    FloatingActionButton mFabExit;
    @Bind(R.id.left_scroll_view)
    MyVerticalScrollview mLeftScrollView;
    @Bind(R.id.empty_space)
    Space mEmptySpace;
    /**
     * Floating label repeating the member whose row is at the top of the scrolled grid; filled by
     * changeFloatUserData and shown or hidden by changeLeftFloatUserView.
     */
    @Bind(R.id.floatCurrentUser)
    LinearLayout mFloatCurrentUser;
    @Bind(R.id.riv_curent_user_avatar)
    RoundedImageView mRivCurrentUserAvatar;
    @Bind(R.id.tv_user_name)
    TextView mTvCurrentUserName;
    @Bind(R.id.tv_task_count)
    TextView mTvCurrentTaskCount;

    /**
     * Bar width, in pixels, below which the task name is drawn after the bar for the time types
     * that test it; 232 dp converted in setView.
     */
    private int mTimeMinTextLength;
    /**
     * Maximum width for a task-name label; measuring with an unspecified spec still respects this
     * cap, so container widths never grow by more than this amount.
     */
    private int mMaxTextWidth;
    /**
     * Height of each line of bars inside a member row; every line created for packing bars uses
     * it.
     */
    private int mLineHeight;
    private Company mCurrentCompany;

    /**
     * Latest data from the presenter. It is changed in place by socket events, expand toggles, the
     * grade filter and hide results, and every render reads from it.
     */
    private SubordinateTaskGanttData mSubordinateTaskGanttData;
    /**
     * Set when a socket update arrives while another screen is on top; onResume then redraws, and
     * refreshView clears it.
     */
    private boolean mDataChanged;
    /**
     * Running pixel total of weekend days dropped from the day header when weekends are hidden;
     * subtracted from cell positions and reset to 0 by refreshLineBg.
     */
    private int mNeedReduce;
    /**
     * 4 dp in pixels: the smallest bar width and the nudge used when a date falls on a hidden
     * weekend.
     */
    private int minOutterWidth;
    private boolean mShowWeekend = false;
    private ArrayList<View> mTopCalendarViews = new ArrayList<>();
    /**
     * Both position lists are filled while a header is built and consumed, then cleared, by
     * refreshLineBg, so they only hold positions for the header just drawn.
     */
    private ArrayList<Integer> mTopLeftLines = new ArrayList<>();//月份分隔线的左边距
    private ArrayList<Integer> mLineLeftLines = new ArrayList<>();//右侧背景线的左边距
    private int mTopCalendarHeight;
    /**
     * Cursor walked day by day through the range while each header is built; its fields are reset
     * from mStartTime at the start of every header render.
     */
    private Calendar mCalendar;
    /**
     * Start of the loaded range. setView moves it 42 days back from now and loadMoreData moves it
     * further back each time the grid reaches its left edge.
     */
    private Calendar mStartTimeCalendar;
    /**
     * Captured once in setView; loadMoreData uses it as the request end and the month header uses
     * it to find the current month and day.
     */
    private Calendar mCurrentCalendar;
    /**
     * Pixel left margin of the current-day block, written during header building and applied by
     * refreshLineBg.
     */
    private int mCurrentDayBgLeft = 0;
    /**
     * Mode 2 builds one header cell per calendar month, and the offset helpers divide that cell by
     * the month's day count.
     */
    private int mShowMode = 0; // 0:日 1:周 2:年
    /**
     * Depth filter used by changeShowGrade; 6 shows every task expanded, smaller values hide tasks
     * with more ancestors.
     */
    private int mShowGrade = 6;
    private String mCurrentCompanyName;
    private ArrayList<HashMap<String, String>> mMaps = new ArrayList<>();
    private ArrayList<Company> mCompanies = new ArrayList<>();
    /**
     * Member rows from the left column, tagged with account ids; matched against row container ids
     * to copy row heights across.
     */
    private ArrayList<View> mUserAvatarViews = new ArrayList<>();
    /**
     * Right-hand row containers in display order, with separator views inserted where the member
     * type changes; used to pair heights and to draw the horizontal lines.
     */
    private ArrayList<View> mUserLayouts = new ArrayList<>();
    private int[] mLocationRightContainer = new int[2];
    private boolean mIsLoadingMore;
    /**
     * Child index in mLlLeftUser of the row at the top of the scroll, counting separator views; it
     * can run ahead of mSelectUserIndex.
     */
    private int mCurrentUserIndex = 0;
    /**
     * Index into accountTasksKVs for the floating label; it skips separator views, so it lags
     * mCurrentUserIndex by the number of separators passed.
     */
    private int mSelectUserIndex = 0;
    private int mLastUserIndex;
    /**
     * Days from mStartTime to mEndTime; every header loop builds mTotalDays + 1 days so the end
     * day is included.
     */
    private int mTotalDays;
    /**
     * setView replaces this with the date 42 days before now, in the same "yyyy-MM-dd HH:mm:ss"
     * format the header code splits on its space and dashes.
     */
    private String mStartTime = "2017-06-24 00:00:00";
    /**
     * Empty means no end yet: refreshData sends "" and refreshDataTime counts forward from the
     * current moment instead of from the data's maxTime.
     */
    private String mEndTime = "";
    /**
     * Started in initData; a CountDownTimer runs once, so after ten minutes onFinish subscribes
     * the visible members' sockets again and ticks do nothing. onDestroy cancels it.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(10 * 60 * 1000, 1000){

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            registerAllSuborinateSocket();
        }
    };


    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subordinte_task;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Converts the fixed dp sizes to pixels, creates the three calendars, sets the start of the
     * range and wires every click and scroll listener; nothing is drawn until data arrives.
     */
    @Override
    protected void setView() {
        minOutterWidth = DisplayUtil.dp2Px(4);
        mTopCalendarHeight = DisplayUtil.dp2Px(48);
        mTimeMinTextLength = DisplayUtil.dp2Px(232);
        mMaxTextWidth = DisplayUtil.dp2Px(192);
        mLineHeight = DisplayUtil.dp2Px(40);
        mCalendar = Calendar.getInstance();
        mStartTimeCalendar = Calendar.getInstance();
        mCurrentCalendar = Calendar.getInstance();

        registerDragListener();

        // Moving back one day at a time with a lenient Calendar rolls across months, so day 1
        // minus one becomes the last day of the previous month; 42 steps gives six weeks of
        // history.
        for (int i = 0; i < 42; i++) {
            mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        mStartTime = DateUtil.getStr(mStartTimeCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        // The popup receives the current mode, weekend flag, grade, project and companies; the
        // user's choice comes back as an EventProjectGanttMode handled by onModeChange.
        RxViewUtil.clicks(mFabSelectShowMode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new SubordinateTaskBottomPopWindow(SubordinateTaskActivity.this, mShowMode, mShowWeekend, mShowGrade, mProjectId, mCompanies).show(mRootView);
            }
        });

        // Header and grid mirror each other's horizontal scroll. scrollTo to a position already
        // held does not fire a scroll change, so the two listeners settle instead of looping.
        mHorCalendarView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorContainerView.scrollTo(l, t);
            }
        });
        mHorContainerView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorCalendarView.scrollTo(l, t);
                // Reaching the left edge asks for earlier dates; the flag blocks repeated requests
                // until renderData clears it.
                if (l <= 0 && !mIsLoadingMore) {
                    loadMoreData();
                }
            }
        });
        // Vertical scrolling of the grid drives the member column and the floating label; the
        // member column's listener does the same the other way round.
        mRightScrollview.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mLeftScrollView.scrollTo(0, t);
                changeLeftFloatUserView(t);
            }
        });
        mLeftScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mRightScrollview.scrollTo(0, t);
                changeLeftFloatUserView(t);
            }
        });

        RxViewUtil.clicks(mFabExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        RxViewUtil.clicks(mLlAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens task creation with the project id passed both as the Bundler argument and
                // as the company id.
                Bundler.taskCreateActivity(3, SubordinateTaskActivity.class, mProjectId)
                        .mCompanyId(mProjectId)
                        .start(SubordinateTaskActivity.this);
            }
        });
    }

    /**
     * Extends the range backwards by a step that fits the scale: 42 days for days, 84 for weeks,
     * 180 for months. The end becomes the moment captured in setView, the day count is recomputed,
     * and a new request goes out; renderData then replaces the data and clears mIsLoadingMore.
     */
    private void loadMoreData() {
        mIsLoadingMore = true;
        switch (mShowMode) {
            case 0:
                for (int i = 0; i < 42; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
            case 1:
                for (int i = 0; i < 84; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
            case 2:
                for (int i = 0; i < 180; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
        }
        mStartTime = DateUtil.getStr(mStartTimeCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        mEndTime = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");

        // Day count between the two timestamps compared by date only; the header loops and
        // refreshDataTime depend on it being current before any redraw.
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
        refreshData();
    }

    /**
     * Keeps the floating label in step with scroll position y. It moves at most one child per
     * call: down when y passes the current child's bottom, up when y is above its top. Example
     * with children [A, line, B]: passing A's bottom makes current 1 and select 1, then select
     * drops back to 0 because child 1 is a line; passing the line's bottom makes current 2 and
     * select 1.
     */
    private void changeLeftFloatUserView(int y) {
        // Nothing to track before the column is built, or when the index has run past its children
        // after a rebuild.
        if (mLlLeftUser == null || mLlLeftUser.getChildCount() == 0 || mCurrentUserIndex >= mLlLeftUser.getChildCount()) {
            return;
        }
        // A negative index can follow an upward step from child 0; it is reset and this call ends
        // without updating the label.
        if (mCurrentUserIndex < 0) {
            mCurrentUserIndex = 0;
            mSelectUserIndex = 0;
            return;
        }
        // Bottom edge of the current child in the column's coordinates, compared directly with the
        // scroll offset.
        int down = mLlLeftUser.getChildAt(mCurrentUserIndex).getTop() + mLlLeftUser.getChildAt(mCurrentUserIndex).getMeasuredHeight();
        mLastUserIndex = mCurrentUserIndex;
        if (y >= down && mCurrentUserIndex < mLlLeftUser.getChildCount() - 1) {
            mCurrentUserIndex++;
            mSelectUserIndex++;
            // Separator views carry the tag "line"; stepping onto one must not advance the data
            // index, since separators have no entry in accountTasksKVs.
            if (mLlLeftUser.getChildAt(mCurrentUserIndex) != null && mLlLeftUser.getChildAt(mCurrentUserIndex).getTag().equals("line")) {
                mSelectUserIndex--;
            }
        }
        if (y < mLlLeftUser.getChildAt(mCurrentUserIndex).getTop()) {
            mCurrentUserIndex--;
            mSelectUserIndex--;
            if (mLlLeftUser.getChildAt(mCurrentUserIndex) != null && mLlLeftUser.getChildAt(mCurrentUserIndex).getTag().equals("line")) {
                mSelectUserIndex++;
            }
        }

        // The label stays visible while the current row still has room for it above its bottom
        // edge, and hides once the row's end scrolls within the label's height.
        if (y < down - mFloatCurrentUser.getMeasuredHeight()) {
            mFloatCurrentUser.setVisibility(View.VISIBLE);
        } else {
            mFloatCurrentUser.setVisibility(View.GONE);
        }

        // The label's content is reloaded only when the tracked row changed, not on every scroll
        // pixel.
        if (mLastUserIndex != mCurrentUserIndex) {
            changeFloatUserData();
        }
    }

    /**
     * Subscribes sockets for visible members, starts the ten-minute resubscribe timer, then asks
     * for companies and chart data; the two requests come back through setCompanies and
     * renderData.
     */
    @Override
    protected void initData() {
        registerAllSuborinateSocket();
        mCountDownTimer.start();
        mPresenter.getCompanies();
        refreshData();
    }

    /**
     * Row indices are reset because the member column is about to be rebuilt; a null end time is
     * sent as an empty string.
     */
    private void refreshData() {
        mCurrentUserIndex = 0;
        mSelectUserIndex = 0;
        mLastUserIndex = 0;
        mPresenter.getSubordinateTaskGantt(mProjectId, mSubordniteTaskSettings, mStartTime, TextUtils.isEmpty(mEndTime)?"":mEndTime);
    }

    /**
     * Required argument holding per-member settings, each with an account id and hidden flag; sent
     * with every chart request, read for socket subscriptions and edited by userHiddenResult.
     * updateSettings replaces it.
     */
    @Arg
    ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to the layout after the base class has run its creation step.
        ButterKnife.bind(this);
    }

    /**
     * Only the three display choices survive recreation; chart data and the date range are loaded
     * again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("mode", mShowMode);
        outState.putBoolean("showWeekend", mShowWeekend);
        outState.putInt("grade", mShowGrade);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mShowMode = savedInstanceState.getInt("mode");
            mShowWeekend = savedInstanceState.getBoolean("showWeekend");
            mShowGrade = savedInstanceState.getInt("grade");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The presenter's list is cast to ArrayList, so it must hand over that type; afterwards the
     * project's company name is flashed at the top.
     */
    @Override
    public void setCompanies(List<Company> companies) {
        this.mCompanies = (ArrayList<Company>) companies;
        refreshNotifyCompany();
    }

    /**
     * Order matters: times are converted before storing, and maxTime becomes the end date that
     * refreshDataTime extends from during the redraw.
     */
    @Override
    public void renderData(SubordinateTaskGanttData subordinateTaskGanttData) {
        mIsLoadingMore = false;
        handleTaskTime(subordinateTaskGanttData);
        this.mSubordinateTaskGanttData = subordinateTaskGanttData;
        this.mEndTime = subordinateTaskGanttData.maxTime;
        dodata();
        refreshView();
    }

    /**
     * Converts every task's timestamps in place; callers rely on all tasks having been converted
     * before bars are positioned.
     */
    private void handleTaskTime(SubordinateTaskGanttData subordinateTaskGanttData) {
        for(ChargeTasksKV data : subordinateTaskGanttData.accountTasksKVs) {
            for (GanttTasks task : data.tasks) {
                handleTime(task);
            }
        }
    }

    /**
     * Rewrites API timestamps into "yyyy-MM-dd HH:mm", the pattern the bar code parses with
     * DateUtil.getDate. Empty fields stay empty so the bar code can branch on which times exist.
     */
    private void handleTime(GanttTasks task) {
        if(!TextUtils.isEmpty(task.start_time)) {
            task.start_time = DateUtil.getDateStrFromAPI(task.start_time, "yyyy-MM-dd HH:mm");
        }
        if(!TextUtils.isEmpty(task.dead_line)) {
            task.dead_line = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm");
        }
        if(!TextUtils.isEmpty(task.completeTime)) {
            task.completeTime = DateUtil.getDateStrFromAPI(task.completeTime, "yyyy-MM-dd HH:mm");
        }
    }

    /**
     * Marks every task visible, not collapsed and as a subordinate task; changeShowGrade later
     * overwrites isShow and isExpend for the chosen depth.
     */
    private void dodata() {
        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
            ChargeTasksKV data = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            for (int j = 0; j < data.tasks.size(); j++) {
                GanttTasks task = data.tasks.get(j);
                task.isShow = true;
                task.isExpend = false;
                task.isSubordinateTask = true;
            }
        }
    }

    /**
     * Sliding the drag handle sets a negative right padding on the member column, add-task bar and
     * floating label. During a drag the value is clamped between 0 and -76 dp; on release it snaps
     * to -76 dp if past half of that, else to 0.
     */
    private void registerDragListener() {
        mIvDrag.setOnImageviewDragListener(new ChartMemberDragView.OnImageviewDragListener() {
            @Override
            public void onDraging(float distX) {

                // Example at 76 dp = 228 px: padding -200 px with distX -50 gives -250, clamped to
                // -228; with distX +250 it gives +50, clamped to 0.
                int paddingRight = (int) (mLlLeftUser.getPaddingRight() + distX) >= 0 ? 0 : (int) (mLlLeftUser.getPaddingRight() + distX) <= (-DisplayUtil.dp2Px(76)) ? -DisplayUtil.dp2Px(76) : (int) (mLlLeftUser.getPaddingRight() + distX);

                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(), mLlLeftUser.getPaddingTop(), paddingRight, mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddingRight, mLlAddTask.getPaddingBottom());
                // The floating label copies the add-task bar's left, top and bottom padding so the
                // three stay aligned while sliding.
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddingRight, mLlAddTask.getPaddingBottom());
                // Posts a flag that a drag is in progress; onDragEnd posts the opposite value.
                MDEventBus.getBus().post(new EventInterceptDragEvent(true));
            }

            @Override
            public void onDragEnd() {
                // Snap threshold is half of 76 dp: at 228 px, -120 px snaps to -228 and -100 px
                // snaps back to 0.
                int paddingRight = mLlLeftUser.getPaddingRight() < (-DisplayUtil.dp2Px(76) / 2) ? -DisplayUtil.dp2Px(76) : 0;
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(), mLlLeftUser.getPaddingTop(), paddingRight, mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddingRight, mLlAddTask.getPaddingBottom());
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddingRight, mLlAddTask.getPaddingBottom());
                MDEventBus.getBus().post(new EventInterceptDragEvent(false));
            }
        });
    }

    /**
     * Rebuilds the member column from accountTasksKVs in order, one row per member with avatar,
     * name and visible-task count. The row tag is the account id, which renderTrueTaskBarView's
     * height sync matches through hashCode.
     */
    private void renderLeftUserView() {

        mLlLeftUser.removeAllViews();
        mUserAvatarViews.clear();
        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
            ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            View memberView;

            memberView = LayoutInflater.from(this).inflate(R.layout.item_project_left_user, null, false);
            RoundedImageView mRivAvatar = (RoundedImageView) memberView.findViewById(R.id.riv_avatar);
            TextView mTvUserName = (TextView) memberView.findViewById(R.id.tv_user_name);
            TextView mTvTaskCount = (TextView) memberView.findViewById(R.id.tv_task_count);
            memberView.setTag(chargeTasksKV.charge.accountId);
            Space space = (Space) memberView.findViewById(R.id.empty_space);
            mUserAvatarViews.add(memberView);
            ImageLoader.displayImage(this, chargeTasksKV.charge.avatar, mRivAvatar);
            mTvUserName.setText(chargeTasksKV.charge.fullname);

            // A separator tagged "line" is inserted before the first member whose charge type is
            // not 3 directly after one whose type is 3; the grid inserts a matching separator at
            // the same point.
            if (i > 0) {
                if (chargeTasksKV.charge.type != 3 && mSubordinateTaskGanttData.accountTasksKVs.get(i - 1).charge.type == 3) {
                    View line = LayoutInflater.from(this).inflate(R.layout.item_sub_line, null);
                    line.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2Px(116), ViewGroup.LayoutParams.WRAP_CONTENT));
                    line.setTag("line");
                    mLlLeftUser.addView(line);
                }
            }

            // Counts up to 999 are shown as numbers; 1000 or more shows "999+". A zero count hides
            // the badge.
            if (getTaskShowSize(chargeTasksKV) > 0) {
                mTvTaskCount.setVisibility(View.VISIBLE);
                mTvTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
            } else {
                mTvTaskCount.setVisibility(View.GONE);
            }

            mLlLeftUser.addView(memberView);

            // Clicking a row asks the presenter to flip the member's hidden state; if the member
            // is hidden at click time, that account's socket is subscribed again.
            memberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setUserHidden(mProjectId, chargeTasksKV.charge);
                    if (chargeTasksKV.charge.hidden) {
                        registerOneSuborinateSocket(chargeTasksKV.charge.accountId);
                    }
                }
            });
        }
    }

    /**
     * Visible-task count for the badge and floating label: 0 for a hidden member or a null task
     * list, otherwise the number of tasks with isShow set, so it follows collapse and grade
     * filtering.
     */
    private int getTaskShowSize(ChargeTasksKV chargeTasksKV) {
        ArrayList<GanttTasks> tasks = chargeTasksKV.tasks;
        int size = 0;
        if (tasks != null) {
            if (chargeTasksKV.charge.hidden) {
                return 0;
            }
            for (GanttTasks ganttTasks : chargeTasksKV.tasks) {
                if (ganttTasks.isShow){
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * changeShowMode rebuilds the member column again at its end, after the grade filter has
     * changed the counts.
     */
    private void refreshView() {
        renderLeftUserView();
        changeShowMode();
        mDataChanged = false;
    }

    /**
     * Builds one 56 dp cell per day from mStartTime for mTotalDays + 1 days, tagged "yyyy-MM-dd".
     * With weekends hidden, Saturday and Sunday cells are built but not added, and their width
     * accumulates in mNeedReduce. It records line positions and the current-day position, then
     * hands off to refreshLineBg.
     */
    private void renderTopCalendarDayView(boolean showWeekend) {
        int lineMargin = DisplayUtil.dp2Px(56);
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        // The start is read back from its formatted text: the part before the space, split on
        // dashes into year, month and day.
        String[] split = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int lastMonth = mCalendar.get(Calendar.MONTH) + 1;
        // The first pass keeps the start day; each later pass advances one day, the lenient
        // Calendar carrying into the next month.
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
            View dayView = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_day, mLlTopCalendar, false);
            TextView month = (TextView) dayView.findViewById(R.id.tv_month);
            TextView dayAndWeek = (TextView) dayView.findViewById(R.id.tv_day_and_week);
            int year = mCalendar.get(Calendar.YEAR);
            int month1 = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DATE);
            int week = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendar.get(Calendar.WEEK_OF_MONTH);
            String weekDesc = "日";
            switch (week) {
                case Calendar.SUNDAY:
                    weekDesc = "日";
                    break;
                case Calendar.MONDAY:
                    weekDesc = "一";
                    break;
                case Calendar.TUESDAY:
                    weekDesc = "二";
                    break;
                case Calendar.WEDNESDAY:
                    weekDesc = "三";
                    break;
                case Calendar.THURSDAY:
                    weekDesc = "四";
                    break;
                case Calendar.FRIDAY:
                    weekDesc = "五";
                    break;
                case Calendar.SATURDAY:
                    weekDesc = "六";
                    break;
            }

            // With weekends shown, a cell gets a "year.month" label on the first day and whenever
            // the month changes from the previous cell.
            if (showWeekend) {
                if (i == 0 || lastMonth != month1) {
                    month.setVisibility(View.VISIBLE);
                    // The ternary returns month1 unchanged for every month from 1 to 12.
                    month.setText(year + "." + (month1 == 12 ? 12 : month1 % 12));
                } else {
                    month.setVisibility(View.INVISIBLE);
                }
            } else {
                // With weekends hidden the label goes on the first cell, on day 1 when it is a
                // weekday, or on the Monday falling on day 2 or 3 when the month began on a
                // weekend. Example: a month starting on Saturday labels its day 3 Monday. Dates in
                // the current year use the month resource string instead of the year prefix.
                if (i == 0) {
                    month.setVisibility(View.VISIBLE);
                    month.setText(year + "." + (month1 == 12 ? 12 : month1 % 12));
                } else if (day < 4) {
                    if (day == 1) {
                        if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                            month.setVisibility(View.INVISIBLE);
                        } else {
                            month.setVisibility(View.VISIBLE);
                            if (year == currentYear) {
                                month.setText((month1 == 12 ? 12 : month1 % 12) + res().getString(R.string.month));
                            } else {
                                month.setText(year + "." + (month1 == 12 ? 12 : month1 % 12));
                            }
                        }
                    } else {
                        if (week == Calendar.MONDAY) {
                            month.setVisibility(View.VISIBLE);
                            if (year == currentYear) {
                                month.setText((month1 == 12 ? 12 : month1 % 12) + res().getString(R.string.month));
                            } else {
                                month.setText(year + "." + (month1 == 12 ? 12 : month1 % 12));
                            }
                        } else {
                            month.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    month.setVisibility(View.INVISIBLE);
                }
            }

            dayAndWeek.setText(day + " " + weekDesc);

            dayView.setTag(DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd"));

            // Every day's cell is kept in mTopCalendarViews even when it is not added; unadded
            // weekend cells are never laid out, so their getLeft is 0, which the bar code reads as
            // a skipped weekend.
            mTopCalendarViews.add(dayView);

            if (showWeekend) {
                mLlTopCalendar.addView(dayView);
                if (i != 0) {
                   if (month.getVisibility() == View.VISIBLE) {
                        // Month boundary positions are recorded in both lists; refreshLineBg draws
                        // the longer line where a position appears in both.
                        mTopLeftLines.add(i * lineMargin);
                    }
                    mLineLeftLines.add(i * lineMargin);
                }
            } else {
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    mNeedReduce = mNeedReduce + lineMargin;
                } else {
                    mLlTopCalendar.addView(dayView);
                    if (i != 0) {
                        if (month.getVisibility() == View.VISIBLE) {
                            // Position after removing skipped days. Example at 56 dp cells: i = 7
                            // with two weekend days skipped gives 7×56 − 112 = 280 dp, the left
                            // edge of the sixth visible cell.
                            mTopLeftLines.add(i * lineMargin - mNeedReduce);
                        }
                        mLineLeftLines.add(i * lineMargin - mNeedReduce);
                    }
                }
            }

            String currentDateStr = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            // Today is highlighted in the brand colour. With weekends hidden and today on a
            // weekend, the current-day block falls back to the left edge.
            if (DateUtil.getStr(currentCalendar.getTime(), "yyyy-MM-dd").equals(currentDateStr)) {
                dayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                if (showWeekend) {
                    mCurrentDayBgLeft = i * lineMargin;
                } else {
                    if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        mCurrentDayBgLeft = 0;
                    } else {
                        mCurrentDayBgLeft = i * lineMargin - mNeedReduce;
                    }
                }
            } else {
                dayAndWeek.setTextColor(res().getColor(R.color.text_main));
            }

            lastMonth = month1;
        }
        refreshLineBg();
    }

    /**
     * Walks the range day by day, collecting a start day (first day or Monday) and an end day
     * (Sunday with weekends shown, Friday without, or the last day), and emits one 96 dp cell
     * whenever both are set. The cell tag "beginYear-endYear beginMonth-endMonth start-end" uses
     * the same format getTagByDate builds for mode 1.
     */
    private void renderTopCalendarWeekView(boolean showWeek) {

        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        mMaps.clear();

        int rightMargin = DisplayUtil.dp2Px(96);
        String[] split = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        mCalendar.get(Calendar.MONTH);
        mCalendar.get(Calendar.WEEK_OF_MONTH);
        int start = 0, end = 0, beginYear = 0, beginMonth = 0, endYear = 0, endMonth = 0;
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }

            View weekView = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_week, mLlTopCalendar, false);
            TextView month = (TextView) weekView.findViewById(R.id.tv_month);
            TextView weekAndDay = (TextView) weekView.findViewById(R.id.tv_day_and_week);
            int year = mCalendar.get(Calendar.YEAR);
            int month1 = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int week = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendar.get(Calendar.WEEK_OF_MONTH);

            // A Monday always opens a new week, overwriting any start carried over.
            if (week == Calendar.MONDAY) {//标记星期一的月份
                beginYear = year;
                beginMonth = month1;
                start = day;
            }
            if (week == Calendar.SUNDAY) {
                if (showWeek) {
                    endYear = year;
                    endMonth = month1;
                    end = day;
                }
            } else if (week == Calendar.FRIDAY) {
                if (!showWeek) {
                    endYear = year;
                    endMonth = month1;
                    end = day;
                }
            }

            // The first day opens the first week unless weekends are hidden and it falls on one;
            // then the week waits for Monday.
            if (i == 0) {
                if (showWeek || !(week == Calendar.SATURDAY || week == Calendar.SUNDAY)) {
                    beginYear = year;
                    beginMonth = month1;
                    start = day;
                }
            }

            // The final day closes the last week. With weekends hidden, a Saturday end moves back
            // one day and a Sunday end moves back two, so the last cell ends on a Friday.
            if (i == mTotalDays) {
                if (!showWeek) {
                    if (week == Calendar.SUNDAY) {
                        Calendar temp = Calendar.getInstance();
                        temp.setTime(mCalendar.getTime());
                        temp.set(Calendar.DAY_OF_MONTH, temp.get(Calendar.DAY_OF_MONTH) - 1);
                        temp.set(Calendar.DAY_OF_MONTH, temp.get(Calendar.DAY_OF_MONTH) - 1);
                        end = temp.get(Calendar.DAY_OF_MONTH);
                        endYear = temp.get(Calendar.YEAR);
                        endMonth = temp.get(Calendar.MONTH) + 1;
                    } else if (week == Calendar.SATURDAY) {
                        Calendar temp = Calendar.getInstance();
                        temp.setTime(mCalendar.getTime());
                        temp.set(Calendar.DAY_OF_MONTH, temp.get(Calendar.DAY_OF_MONTH) - 1);
                        end = temp.get(Calendar.DAY_OF_MONTH);
                        endYear = temp.get(Calendar.YEAR);
                        endMonth = temp.get(Calendar.MONTH) + 1;
                    } else {
                        endYear = year;
                        endMonth = month1;
                        end = day;
                    }
                } else {
                    endYear = year;
                    endMonth = month1;
                    end = day;
                }
            }

            // Labels go only on the week whose end day is 7–13 (weekends shown) or 5–11 (Fridays):
            // consecutive Sundays or Fridays differ by 7, so a run of seven values catches exactly
            // one per month for full weeks.
            if (showWeek) {
                if (end >= 7 && end < 14) {
                    month.setVisibility(View.VISIBLE);
                    if (endYear == currentYear) {
                        month.setText((endMonth == 12 ? 12 : endMonth % 12) + res().getString(R.string.month));
                    } else {
                        month.setText(endYear + "." + (endMonth == 12 ? 12 : endMonth % 12));
                    }
                } else {
                    month.setVisibility(View.GONE);
                }
            } else {
                if (end >= 5 && end < 12) {
                    month.setVisibility(View.VISIBLE);
                    if (endYear == currentYear) {
                        month.setText((endMonth == 12 ? 12 : endMonth % 12) + res().getString(R.string.month));
                    } else {
                        month.setText(endYear + "." + (endMonth == 12 ? 12 : endMonth % 12));
                    }
                } else {
                    month.setVisibility(View.GONE);
                }
            }

            weekAndDay.setText(start + "—" + end);

            // Example: a Monday 3 to Sunday 9 week in one month of year Y gives "Y-Y m-m 3-9", the
            // tag getTagByDate produces for any of those days with weekends shown.
            String mTag = beginYear + "-" + endYear + " " + beginMonth + "-" + endMonth + " " + start + "-" + end;
            DateUtil.getStr(currentCalendar.getTime(), "yyyy-MM");
            currentCalendar.get(Calendar.DAY_OF_WEEK);
            currentCalendar.get(Calendar.WEEK_OF_MONTH);
            weekView.setTag(mTag);
            if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd").equals(DateUtil.getStr(currentCalendar.getTime(), "yyyy-MM-dd"))) {
                // The position comes from the child count before this day's cell is added. It is
                // in units of 96 dp cells, not days.
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * rightMargin;
            }
            // Day numbers are never 0, so 0 means unset; a cell is emitted only once both ends are
            // known, after which both reset for the next week.
            if (start != 0 && end != 0) {
                if (dateKey(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, currentCalendar.get(Calendar.DAY_OF_MONTH)) >= dateKey(beginYear, beginMonth, start)) {
                    // This highlight needs today to lie within the week, from its start day to its
                    // end day inclusive.
                    if (dateKey(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, currentCalendar.get(Calendar.DAY_OF_MONTH)) <= dateKey(endYear, endMonth, end)) {
                        weekAndDay.setTextColor(res().getColor(R.color.blue_lorbedor));
                    } else {
                        weekAndDay.setTextColor(res().getColor(R.color.text_main));
                    }
                } else {
                    weekAndDay.setTextColor(res().getColor(R.color.text_main));
                }
                mLlTopCalendar.addView(weekView);
                HashMap<String, String> map = new HashMap<>();
                map.put(mTag, start + "|" + end);
                mMaps.add(map);
                mTopCalendarViews.add(weekView);
                if (month.getVisibility() == View.VISIBLE) {
                    // Line positions are child index × 96 dp, taken after the cell is added, so
                    // the first cell's line sits at 0.
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * rightMargin);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * rightMargin);
                start = 0;
                end = 0;
            }

        }
        refreshLineBg();
    }

    /**
     * Packs a date into one comparable integer; months and days stay below 100, so order follows
     * the calendar. Example: month 3 day 9 gives Y×10000 + 309, below month 4 day 1 at Y×10000 +
     * 401.
     */
    private int dateKey(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /**
     * Builds one 136 dp cell per calendar month, added on the month's last day or on the final day
     * of the range and tagged "yyyy-MM". Year labels go on the start month and, in later years, on
     * each January; both comparisons use the start date's year and month. The month matching
     * mCurrentCalendar is highlighted.
     */
    private void renderTopCalendarYearView() {
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();

        int mMonthItemRightMargin = DisplayUtil.dp2Px(136);
        String[] split = mStartTime.split("\\ ")[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
        mCalendar.get(Calendar.MONTH);
        int currentMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCalendar.get(Calendar.YEAR);
        int currentYear = mCalendar.get(Calendar.YEAR);
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
            View dayView = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_month, mLlTopCalendar, false);
            TextView month = (TextView) dayView.findViewById(R.id.tv_month);
            TextView dayAndWeek = (TextView) dayView.findViewById(R.id.tv_day_and_week);
            int year = mCalendar.get(Calendar.YEAR);
            int month1 = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            if (currentYear != year) {
                if (month1 == 1) {
                    month.setVisibility(View.VISIBLE);
                    month.setText(String.valueOf(year));
                } else {
                    month.setVisibility(View.INVISIBLE);
                }
            } else {
                if (currentYear == year && currentMonth == month1) {
                    month.setVisibility(View.VISIBLE);
                    month.setText(String.valueOf(year));
                } else {
                    month.setVisibility(View.INVISIBLE);
                }
            }

            dayView.setTag(DateUtil.getStr(mCalendar.getTime(), "yyyy-MM"));

            dayAndWeek.setText(String.valueOf(month1) + "月");


            // Only one cell per month reaches the header, so the per-day loop creates throwaway
            // views for the other days.
            if (day == mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) || i == mTotalDays) {
                mLlTopCalendar.addView(dayView);
                mTopCalendarViews.add(dayView);
                if (month.getVisibility() == View.VISIBLE) {
                  mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * mMonthItemRightMargin);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * mMonthItemRightMargin);
            }

            if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd").equals(DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd"))) {
                // Uses the header's child count when today is passed, which is the left edge of
                // today's month cell unless that cell was already added on this pass.
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * mMonthItemRightMargin;
            }

            if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM").equals(DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM"))) {
                dayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
            } else {
                dayAndWeek.setTextColor(res().getColor(R.color.text_main));
            }
        }
        refreshLineBg();
    }

    /**
     * Rebuilds the vertical lines of the grid and header from the two position lists, then the
     * current-day block. Each line's left margin is relative to the previous one because the
     * containers stack horizontally. Example with 1 px lines at 56 and 112 px: the first margin is
     * 56 − 0 = 56, the second 112 − 56 − 1 = 55, landing its left edge at 112.
     */
    private void refreshLineBg() {
        mLlTopBgLine.removeAllViews();
        mLlRightBg.removeAllViews();
        mRlCurrentDayBg.removeAllViews();

        for (int i = 0; i < mLineLeftLines.size(); i++) {
            View lineView = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int lineWidth = lineView.getLayoutParams().width;
            int offset = 0;
            if (i == 0) {
                mLlRightBg.removeAllViews();
                offset = mLineLeftLines.get(i) - lineWidth / 2;
            } else {
                offset = mLineLeftLines.get(i) - mLineLeftLines.get(i - 1) - lineWidth;
            }
            // A grid line at a month boundary uses the month-style layout instead of the plain
            // one.
            for (int j = 0; j < mTopLeftLines.size(); j++) {
                if (mLineLeftLines.get(i).intValue() == mTopLeftLines.get(j).intValue()) {
                    lineView = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                    break;
                }
            }

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lineView.getLayoutParams();
            layoutParams.setMargins(offset, 0, 0, 0);
            lineView.setLayoutParams(layoutParams);
            mLlRightBg.addView(lineView);
        }

        for (int i = 0; i < mTopLeftLines.size(); i++) {
            View lineView = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int lineWidth = lineView.getLayoutParams().width;
            int offset = 0;
            if (i == 0) {
                mLlTopBgLine.removeAllViews();
                offset = mTopLeftLines.get(i) - lineWidth / 2;
            } else {
                offset = mTopLeftLines.get(i) - mTopLeftLines.get(i - 1) - lineWidth;
            }
            for (int j = 0; j < mLineLeftLines.size(); j++) {
                int marginLeft = mTopLeftLines.get(i);
                if (mLineLeftLines.get(j) == marginLeft) {
                    lineView = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                    break;
                } else {
                    lineView = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lineView.getLayoutParams();
            layoutParams.setMargins(offset, 0, 0, 0);
            lineView.setLayoutParams(layoutParams);
            mLlTopBgLine.addView(lineView);
        }

        // Adding the block converts its LinearLayout params to RelativeLayout params, so the left
        // margin is written again on the converted params.
        View view = new LinearLayout(SubordinateTaskActivity.this);
        view.setBackgroundColor(res().getColor(R.color.blue_mingda10));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getAreaWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(mCurrentDayBgLeft, 0, 0, 0);
        view.setLayoutParams(layoutParams);
        mRlCurrentDayBg.addView(view);

        RelativeLayout.LayoutParams currentDayBgLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        currentDayBgLayoutParams.leftMargin = mCurrentDayBgLeft;

        // Clears the state collected by the header build, so refreshLineBg must run once at the
        // end of every header render.
        mNeedReduce = 0;
        mLineLeftLines.clear();
        mTopLeftLines.clear();
    }

    /**
     * Width of one header cell in pixels: 56 dp for days, 96 dp for weeks, 136 dp for months, and
     * 0 for any other mode.
     */
    public int getAreaWidth() {
        int areaWidth = 0;
        if (mShowMode == 0) {
            areaWidth = DisplayUtil.dp2Px(56);
        } else if (mShowMode == 1) {
            areaWidth = DisplayUtil.dp2Px(96);
        } else if (mShowMode == 2) {
            areaWidth = DisplayUtil.dp2Px(136);
        }
        return areaWidth;
    }

    /**
     * Shows the current project's company name at the top: it fades in over 500 ms and, 3.5 s
     * later, fades out over 500 ms. The view stays visible at zero alpha afterwards.
     */
    private void refreshNotifyCompany() {
        for (Company company : mCompanies) {
            if (company.companyId.equals(mProjectId)) {
                this.mCurrentCompanyName = company.companyName;
                mTvTopCompanyToast.setText(res().getString(R.string.company_toast, mCurrentCompanyName));
                mTvTopCompanyToast.setVisibility(View.VISIBLE);

                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
                alphaAnimator.setDuration(500);
                alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float alpha = (float) animation.getAnimatedValue();
                        mTvTopCompanyToast.setAlpha(alpha);
                    }
                });
                alphaAnimator.setTarget(mTvTopCompanyToast);
                alphaAnimator.start();

                mTvTopCompanyToast.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ValueAnimator alphaAnimator1 = ValueAnimator.ofFloat(1f, 0f);
                        alphaAnimator1.setDuration(500);
                        alphaAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float alpha = (float) animation.getAnimatedValue();
                                mTvTopCompanyToast.setAlpha(alpha);
                            }
                        });
                        alphaAnimator1.setTarget(mTvTopCompanyToast);
                        alphaAnimator1.start();
                    }
                }, 3500);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The bus registration from initInjector and the resubscribe timer are released here.
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if(mCountDownTimer!=null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Applies the display choices from the popup. A different company switches the project id and
     * asks the presenter for that company's settings, which come back through updateSettings and
     * reload everything; the same company only redraws from the data already loaded.
     */
    @Subscribe
    public void onModeChange(EventProjectGanttMode event) {
        this.mShowMode = event.showMode;
        this.mShowWeekend = event.isShowWeekend;
        this.mShowGrade = event.showGrade;

        this.mCurrentCompany = event.mCompany;

        if (!mProjectId.equals(mCurrentCompany.companyId)) {
            mProjectId = mCurrentCompany.companyId;
            mPresenter.refreshCompanySetting(mProjectId);
        } else {
            changeShowMode();
        }
    }

    /**
     * Order matters: the end date and day count are set before the header, the header before the
     * grade filter and bars, because bars look up header cells; bars are laid out after a delay.
     */
    private void changeShowMode() {
        refreshDataTime();
        switch (mShowMode) {
            case 0:
                renderTopCalendarDayView(mShowWeekend);
                break;
            case 1:
                renderTopCalendarWeekView(mShowWeekend);
                break;
            case 2:
                renderTopCalendarYearView();
                break;
        }
        changeShowGrade();
        renderTrueTaskBarView();
        renderLeftUserView();
    }

    /**
     * Pushes the end past the last task so bars have room: 14 days for days, 28 days then on to
     * Sunday for weeks, 90 days for months, counting from maxTime or from now when there is no end
     * or no maxTime. The day count is updated to match.
     */
    private void refreshDataTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TextUtils.isEmpty(mEndTime) ? new Date() : (TextUtils.isEmpty(mSubordinateTaskGanttData.maxTime) ? new Date() : DateUtil.getDate(mSubordinateTaskGanttData.maxTime, "yyyy-MM-dd HH:mm:ss")));
        switch (mShowMode) {
            case 0:
                for (int i = 0; i < 14; i++) {
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
            case 1:
                for (int i = 0; i < 28; i++) {
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                int week = calendar.get(Calendar.DAY_OF_WEEK);
                if (week != Calendar.SUNDAY) {
                    // Sunday is 1 in Calendar, so 8 − week reaches the next Sunday. Example: a
                    // Wednesday (4) advances 4 days; a Saturday (7) advances 1.
                    int needM = 8 - week;
                    for (int i = 0; i < needM; i++) {
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < 90; i++) {
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
        }

        mEndTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
    }

    /**
     * Toggles a task's descendants, found by searching the text form of each task's ancestor list
     * for this task's id. A collapsed task reveals them and marks them open; an open one hides
     * them and marks them collapsed. The flag then flips and the bars, member counts and floating
     * label are redrawn.
     */
    private void expendTask(final GanttTasks mTask, ArrayList<GanttTasks> tasks) {

        if (mTask.isExpend) {
            for (GanttTasks eachTask : tasks) {
                if (eachTask.ancestorIds.toString().contains(mTask.taskId)) {
                    eachTask.isShow = true;
                    eachTask.isExpend = false;
                }
            }
        } else {
            for (GanttTasks eachTask : tasks) {
                if (eachTask.ancestorIds.toString().contains(mTask.taskId)) {
                    eachTask.isShow = false;
                    eachTask.isExpend = true;
                }
            }
        }

        mTask.isExpend = !mTask.isExpend;

        renderTrueTaskBarView();
        renderLeftUserView();
        changeFloatUserData();
    }

    /**
     * Posted 100 ms later so header cells have been laid out and getLeft gives their positions.
     * For each member it builds a vertical row container and places each visible task's bar by the
     * times it has: start only, deadline only, both, or neither. A second delayed pass then syncs
     * heights and draws the row lines.
     */
    private void renderTrueTaskBarView() {
        mLlTopCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLlTaskContainer.removeAllViews();
                mLlRightVerticalLineBg.removeAllViews();
                mUserLayouts.clear();
                // Header width is the full grid width; open-ended bars stretch to it.
                int realTaskContainerWidth = mLlTopCalendar.getMeasuredWidth();
                int areaWidth = getAreaWidth();
                for (int ii = 0; ii < mSubordinateTaskGanttData.accountTasksKVs.size(); ii++) {
                    final ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(ii);
                    LinearLayout mHeightAdjustLayout = new LinearLayout(SubordinateTaskActivity.this);
                    mHeightAdjustLayout.setOrientation(LinearLayout.VERTICAL);
                    mHeightAdjustLayout.setMinimumHeight(DisplayUtil.dp2Px(40));
                    LinearLayout.LayoutParams layoutParams;
                    if (chargeTasksKV.tasks.size() != 0) {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(40));
                    }
                    if (ii != mSubordinateTaskGanttData.accountTasksKVs.size() - 1)
                        layoutParams.setMargins(0, 0, 0, DisplayUtil.dp2Px(1));

                    mHeightAdjustLayout.setLayoutParams(layoutParams);
                    // The row id is the account id's hashCode so the height sync can pair it with
                    // the left row tagged with the same id.
                    mHeightAdjustLayout.setId(chargeTasksKV.charge.accountId.hashCode());
                    mUserLayouts.add(mHeightAdjustLayout);
                    mHeightAdjustLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A hidden member's row is a gray strip; tapping it asks the presenter
                            // to show the member again and resubscribes its socket.
                            if (chargeTasksKV.charge.hidden) {
                                mPresenter.setUserHidden(mProjectId, chargeTasksKV.charge);
                                registerOneSuborinateSocket(chargeTasksKV.charge.accountId);
                            }
                        }
                    });

                    for (int i = 0; i < chargeTasksKV.tasks.size(); i++) {
                        final GanttTasks task = chargeTasksKV.tasks.get(i);
                        // The expand icon appears only when a listed subtask is in this member's
                        // own task list.
                        boolean isShowExpend = isShowExpendIcon(task, chargeTasksKV.tasks);
                        TaskMemberChartView mTaskMemberChartView = new TaskMemberChartView(SubordinateTaskActivity.this, isShowExpend);

                        String startTimeStr = task.start_time;
                        String deadTimeStr = task.dead_line;
                        String completeTimeStr = task.completeTime;
                        Date beginDate = new Date();
                        Date nextBeginDate = new Date();
                        Date preEndDate = new Date();
                        Date finalEndDate = new Date();
                        Date completeDate = new Date();
                        Date frontCompleteDate = new Date();
                        Date today = new Date();
                        Calendar endCal = Calendar.getInstance();
                        Calendar completeCal = Calendar.getInstance();
                        Calendar frontComCal = Calendar.getInstance();
                        Calendar todayCal = Calendar.getInstance();
                        Calendar beginCal = Calendar.getInstance();
                        Calendar nextBeginCal = Calendar.getInstance();
                        Calendar frontEndCal = Calendar.getInstance();
                        String nextBeginTag;
                        String beginTag;
                        // Tags are built in the current mode's format for the start day, the day
                        // after it, the deadline, the day before the deadline, the completion, the
                        // day before completion and today; each is "" when its time is missing,
                        // matching no cell.
                        if (!StringUtil.isBlank(startTimeStr)) {
                            beginDate = DateUtil.getDate(startTimeStr, "yyyy-MM-dd HH:mm");
                            beginCal.setTime(beginDate);
                            nextBeginCal.setTime(beginDate);
                            nextBeginCal.set(Calendar.DAY_OF_MONTH, nextBeginCal.get(Calendar.DAY_OF_MONTH) + 1);
                            nextBeginDate = nextBeginCal.getTime();
                            beginTag = getTagByDate(beginDate, beginCal);
                            nextBeginTag = getTagByDate(nextBeginDate, nextBeginCal);
                        } else {
                            nextBeginTag = "";
                            beginTag = "";
                        }
                        String frontDead;
                        String finalDead;
                        if (!StringUtil.isBlank(deadTimeStr)) {
                            finalEndDate = DateUtil.getDate(deadTimeStr, "yyyy-MM-dd HH:mm");
                            endCal.setTime(finalEndDate);
                            finalDead = getTagByDate(finalEndDate, endCal);
                            frontEndCal.setTime(finalEndDate);
                            frontEndCal.set(Calendar.DAY_OF_MONTH, frontEndCal.get(Calendar.DAY_OF_MONTH) - 1);
                            preEndDate = frontEndCal.getTime();
                            frontDead = getTagByDate(preEndDate, frontEndCal);
                        } else {
                            finalDead = "";
                            frontDead = "";
                        }
                        String completeTag;
                        String frontCompleteTag;
                        if (!StringUtil.isBlank(completeTimeStr)) {
                            completeDate = DateUtil.getDate(completeTimeStr, "yyyy-MM-dd HH:mm");
                            completeCal.setTime(completeDate);
                            completeTag = getTagByDate(completeDate, completeCal);
                            frontComCal.setTime(completeDate);
                            frontComCal.set(Calendar.DAY_OF_MONTH, frontComCal.get(Calendar.DAY_OF_MONTH) - 1);
                            frontCompleteDate = frontComCal.getTime();
                            frontCompleteTag = getTagByDate(frontCompleteDate, frontComCal);
                        } else {
                            frontCompleteTag = "";
                            completeTag = "";
                        }
                        todayCal.setTime(today);
                        String todayTag = getTagByDate(today, todayCal);

                        // Tasks filtered out by collapse or grade get no bar; the chart view
                        // created for them is discarded.
                        if (task.isShow) {
                            mTaskMemberChartView.setOnTimeBarClickListener(new TaskMemberChartView.OnTimeBarClickListener() {
                                @Override
                                public void jumpToTaskDetail() {
                                    Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                }

                                @Override
                                public void expendOrOpen() {
                                    expendTask(task, chargeTasksKV.tasks);
                                }
                            });

                            if (!TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line)) {//只有开始时间
                                int offset = 0;
                                // Finds the start day's cell by tag and adds the in-cell position
                                // of the start hour.
                                for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                    View ceCalendarView = mTopCalendarViews.get(a);
                                    if (ceCalendarView.getTag().equals(beginTag)) {
                                        offset = ceCalendarView.getLeft();
                                        if (mShowMode == 0) {
                                            if (offset == 0) {
                                                // 不显示周末时，周末落在前面工作日的末尾
                                                if (beginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && a >= 1) {
                                                    // Example at 3 px/dp: Friday cell left at 560 px,
                                                    // 168 px cells and a 12 px nudge put a Saturday
                                                    // start at 716 px, just inside Friday's right edge.
                                                    offset = mTopCalendarViews.get(a - 1).getLeft() + areaWidth - minOutterWidth;
                                                } else if (beginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && a >= 2) {
                                                    //周日
                                                    offset = mTopCalendarViews.get(a - 2).getLeft() + areaWidth - minOutterWidth;
                                                }
                                            } else {
                                                offset += getStartTimeOffset(task, ceCalendarView);
                                            }
                                        } else if (mShowMode == 1 || mShowMode == 2) {
                                            offset += getStartTimeOffset(task, ceCalendarView);
                                        }
                                    }
                                }

                                int barWidth;
                                int nextBeginOffset;
                                // Without a completion the bar runs to the header's right end; the
                                // day after the start is located so the chart view gets its
                                // distance from the bar start.
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    barWidth = realTaskContainerWidth - offset;
                                    nextBeginOffset = 0;
                                    for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                        View ceCalendarView = mTopCalendarViews.get(a);
                                        if (ceCalendarView.getTag().equals(nextBeginTag)) {
                                            nextBeginOffset = ceCalendarView.getLeft();
                                            if (mShowMode == 0) {
                                                if (nextBeginOffset == 0) {
                                                    if (nextBeginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        nextBeginOffset = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (nextBeginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        //周日
                                                        nextBeginOffset = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    nextBeginOffset += getCurrentTimeOffset(nextBeginDate);
                                                }
                                            } else if (mShowMode == 1 || mShowMode == 2) {
                                                nextBeginOffset += getCurrentTimeOffset(nextBeginDate);
                                            }
                                        }
                                    }
                                } else {
                                    // With a completion the bar ends at the completion position
                                    // and is never narrower than 4 dp; the next-day marker is not
                                    // used.
                                    int totalWidth = 0;
                                    for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                        View ceCalendarView = mTopCalendarViews.get(a);
                                        if (ceCalendarView.getTag().equals(completeTag)) {
                                            totalWidth = ceCalendarView.getLeft();
                                            if (mShowMode == 0) {
                                                if (totalWidth == 0) {
                                                    if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        totalWidth = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        totalWidth = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    totalWidth += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1 || mShowMode == 2) {
                                                totalWidth += getCompleteTimeOffset(task);
                                            }
                                        }
                                    }
                                    barWidth = totalWidth - offset;
                                    if (barWidth <= minOutterWidth) {
                                        barWidth = minOutterWidth;
                                    }
                                    nextBeginOffset = 0;
                                }

                                int mTimeCompleteBarColor = res().getColor(R.color.text_main);
                                int timeState = task.getTimeType();
                                boolean drawText;
                                boolean textLineThrough = false;
                                // Time type 1 draws no name; type 6 draws it gray and struck
                                // through only when the bar is narrower than 232 dp; any other
                                // type draws it.
                                switch (timeState) {
                                    case 1:
                                        drawText = false;
                                        break;
                                    case 6:
                                        if (barWidth < mTimeMinTextLength) {
                                            mTimeCompleteBarColor = res().getColor(R.color.tab_unselected_gray);
                                            drawText = true;
                                            textLineThrough = true;
                                        } else {
                                            drawText = false;
                                        }
                                        break;
                                    default:
                                        drawText = true;
                                        break;
                                }
                                // nextBeginOffset − offset is the next day's distance from the bar
                                // start, or −offset when no next day was located.
                                mTaskMemberChartView.setTask(task, realTaskContainerWidth, mShowMode, task.getTimeType(), barWidth, nextBeginOffset - offset, drawText);
                                mTaskMemberChartView.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                //任务名称
                                final LinearLayout mPureTaskContainer = new LinearLayout(SubordinateTaskActivity.this);
                                mPureTaskContainer.setGravity(Gravity.CENTER_VERTICAL);
                                mPureTaskContainer.setOrientation(LinearLayout.HORIZONTAL);
                                final LinearLayout.LayoutParams pureParams = new LinearLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                TextView mTvOnlyText = null;
                                if (drawText) {
                                    mTvOnlyText = new TextView(SubordinateTaskActivity.this);
                                    mTvOnlyText.setMaxWidth(mMaxTextWidth);
                                    mTvOnlyText.setSingleLine();
                                    mTvOnlyText.setTextSize(14);
                                    mTvOnlyText.setEllipsize(TextUtils.TruncateAt.END);
                                    mTvOnlyText.setGravity(Gravity.CENTER);
                                    mTvOnlyText.setText(task.taskName);
                                    mTvOnlyText.setTextColor(mTimeCompleteBarColor);
                                    if (textLineThrough) {
                                        mTvOnlyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        mTvOnlyText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    mTvOnlyText.measure(w, h);
                                    // The container grows by the label's measured width so the
                                    // name sits after the bar inside it.
                                    pureParams.width = barWidth + mTvOnlyText.getMeasuredWidth();
                                    mTvOnlyText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });
                                }

                                // The expand or collapse icon is prepended, the container widened
                                // by its width and the offset moved left by the same amount, so
                                // the bar itself stays on its date.
                                if (isShowExpend) {
                                    final LinearLayout expendIv = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.iv_gantt_task_expend, mPureTaskContainer, false);
                                    ImageView ivExpend = (ImageView) expendIv.findViewById(R.id.iv_expend);
                                    // Falls back to the first child when the layout has no view
                                    // with that id.
                                    if (ivExpend == null) {
                                        ivExpend = (ImageView) expendIv.getChildAt(0);
                                    }
                                    if (task.isExpend) {
                                        ivExpend.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        ivExpend.setImageResource(R.drawable.ic_minus);
                                    }

                                    pureParams.width += expendIv.getLayoutParams().width;
                                    mPureTaskContainer.addView(expendIv, 0);
                                    expendIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(task, chargeTasksKV.tasks);
                                        }
                                    });
                                    offset = offset - expendIv.getLayoutParams().width;
                                }

                                pureParams.setMargins(offset, 0, 0, 0);
                                mPureTaskContainer.setLayoutParams(pureParams);

                                mPureTaskContainer.addView(mTaskMemberChartView);
                                if (drawText) {
                                    mPureTaskContainer.addView(mTvOnlyText);
                                }

                                // Packs bars into shared lines. Each existing line is tried in
                                // order with getChildrenWidth; a false result means the bar was
                                // placed there. A bar of time type 2, or the first bar of a
                                // member, always gets a new line.
                                boolean isTrue = false;
                                if (task.getTimeType() != 2 && mHeightAdjustLayout.getChildCount() != 0) {
                                    for (int j = 0; j < mHeightAdjustLayout.getChildCount(); j++) {
                                        RelativeLayout smallContainer = (RelativeLayout) mHeightAdjustLayout.getChildAt(j);
                                        isTrue = getChildrenWidth(smallContainer, offset, pureParams.width, mPureTaskContainer);
                                        if (!isTrue) {
                                            break;
                                        }
                                    }
                                } else {
                                    isTrue = true;
                                }

                                // Only when no line accepted the bar: a new 40 dp line is created,
                                // as wide as the container plus its left margin.
                                if (isTrue) {
                                    RelativeLayout mPureContainerBg = new RelativeLayout(SubordinateTaskActivity.this);
                                    mPureContainerBg.setLayoutParams(new RelativeLayout.LayoutParams(pureParams.width + pureParams.leftMargin, mLineHeight));
                                    mHeightAdjustLayout.addView(mPureContainerBg);
                                    mPureContainerBg.addView(mPureTaskContainer);
                                    RelativeLayout.LayoutParams pureContainerBgLayoutParams = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                                    pureContainerBgLayoutParams.leftMargin = pureParams.leftMargin;
                                }
                            } else if (TextUtils.isEmpty(task.start_time) && !TextUtils.isEmpty(task.dead_line)) {//只有截止时间
                                // Deadline only: the bar is measured from the day before the
                                // deadline, located through frontDead.
                                int begin = 0;
                                for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                    View ceCalendarView = mTopCalendarViews.get(a);
                                    if (ceCalendarView.getTag().equals(frontDead)) {
                                        begin = ceCalendarView.getLeft();
                                        if (mShowMode == 0) {
                                            if (begin == 0) {
                                                if (frontEndCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    begin = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                } else if (frontEndCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    //周日
                                                    begin = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                }
                                            } else {
                                                begin += getCurrentTimeOffset(preEndDate);
                                            }
                                        } else if (mShowMode == 1 || mShowMode == 2) {
                                            begin += getCurrentTimeOffset(preEndDate);
                                        }
                                    }
                                }

                                int end = 0;
                                int completeTagOffset = 0;
                                // Without a completion: a deadline still ahead ends the bar at the
                                // deadline; a passed deadline also marks today, so the bar reaches
                                // the later of today and the deadline.
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    if (finalEndDate.getTime() > today.getTime()) {
                                        for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                            View ceCalendarView = mTopCalendarViews.get(a);
                                            if (ceCalendarView.getTag().equals(finalDead)) {
                                                end = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (end == 0) {
                                                        if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        end += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    end += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    } else {
                                        for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                            View ceCalendarView = mTopCalendarViews.get(a);
                                            if (ceCalendarView.getTag().equals(todayTag)) {
                                                completeTagOffset = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (completeTagOffset == 0) {
                                                        if (todayCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            completeTagOffset = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (todayCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            //周日
                                                            completeTagOffset = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        completeTagOffset += getCurrentTimeOffset(today);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    completeTagOffset += getCurrentTimeOffset(today);
                                                }
                                            }
                                            if (ceCalendarView.getTag().equals(finalDead)) {
                                                end = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (end == 0) {
                                                        if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        end += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    end += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                } else if (completeDate.getTime() <= finalEndDate.getTime()) {
                                    for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                        View ceCalendarView = mTopCalendarViews.get(a);
                                        if (ceCalendarView.getTag().equals(completeTag)) {
                                            end = ceCalendarView.getLeft();
                                            if (mShowMode == 0) {
                                                if (end == 0) {
                                                    if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        end = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        end = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    end += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1 || mShowMode == 2) {
                                                end += getCompleteTimeOffset(task);
                                            }
                                        }
                                        if (ceCalendarView.getTag().equals(frontCompleteTag)) {
                                            completeTagOffset = ceCalendarView.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeTagOffset == 0) {
                                                    if (frontComCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        completeTagOffset = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth - minOutterWidth;
                                                    } else if (frontComCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        //周日
                                                        completeTagOffset = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth - minOutterWidth;
                                                    }
                                                } else {
                                                    completeTagOffset += getCompleteFrontDayTimeOffset(frontCompleteDate);
                                                }
                                            } else if (mShowMode == 1 || mShowMode == 2) {
                                                completeTagOffset += getCompleteFrontDayTimeOffset(frontCompleteDate);
                                            }
                                        }
                                    }
                                } else {
                                    // Completed after the deadline: completion and deadline are
                                    // both located, and the bar reaches the later of them.
                                    for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                        View ceCalendarView = mTopCalendarViews.get(a);
                                        if (ceCalendarView.getTag().equals(completeTag)) {
                                            completeTagOffset = ceCalendarView.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeTagOffset == 0) {
                                                    if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        completeTagOffset = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        completeTagOffset = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    completeTagOffset += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1 || mShowMode == 2) {
                                                completeTagOffset += getCompleteTimeOffset(task);
                                            }
                                        }
                                        if (ceCalendarView.getTag().equals(finalDead)) {
                                            end = ceCalendarView.getLeft();
                                            if (mShowMode == 0) {
                                                if (end == 0) {
                                                    if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        end = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        end = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    end += getEndTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1 || mShowMode == 2) {
                                                end += getEndTimeOffset(task);
                                            }
                                        }
                                    }
                                }

                                // These are absolute positions and this branch sets no left
                                // margin, so the chart view spans from the row's left edge to the
                                // later position and receives the earlier one as its start. The
                                // width is at least 4 dp.
                                int barWidth = Math.max(completeTagOffset, end) > minOutterWidth ? Math.max(completeTagOffset, end) : minOutterWidth;

                                int mTimeCompleteBarColor = res().getColor(R.color.text_main);
                                int timeState = task.getTimeType();
                                boolean textLineThrough;
                                // Time types 2 and 5 keep the normal colour; 7 and 8 are gray and
                                // struck through; any other type is plain.
                                switch (timeState) {
                                    case 2:
                                    case 5:
                                        mTimeCompleteBarColor = res().getColor(R.color.text_main);
                                        textLineThrough = false;
                                        break;
                                    case 7:
                                    case 8:
                                        mTimeCompleteBarColor = res().getColor(R.color.tab_unselected_gray);
                                        textLineThrough = true;
                                        break;
                                    default:
                                        textLineThrough = false;
                                        break;
                                }

                                showExpend(task, chargeTasksKV.charge.accountId);

                                // The span passed last is completion minus day-before-completion
                                // when finished on time, otherwise deadline minus the
                                // day-before-deadline position.
                                if (!TextUtils.isEmpty(completeTimeStr) && completeDate.getTime() <= finalEndDate.getTime()) {
                                    mTaskMemberChartView.setTask(task, realTaskContainerWidth, mShowMode, task.getTimeType(), barWidth, Math.min(completeTagOffset, end), true, end - completeTagOffset);
                                } else {
                                    mTaskMemberChartView.setTask(task, realTaskContainerWidth, mShowMode, task.getTimeType(), barWidth, Math.min(completeTagOffset, end), true, end - begin);
                                }
                                mTaskMemberChartView.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                //任务名称
                                final LinearLayout mPureTaskContainer = new LinearLayout(SubordinateTaskActivity.this);
                                mPureTaskContainer.setGravity(Gravity.CENTER_VERTICAL);
                                mPureTaskContainer.setOrientation(LinearLayout.HORIZONTAL);
                                final LinearLayout.LayoutParams pureParams = new LinearLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                TextView mTvOnlyText = new TextView(SubordinateTaskActivity.this);
                                mTvOnlyText.setMaxWidth(mMaxTextWidth);
                                mTvOnlyText.setSingleLine();
                                mTvOnlyText.setTextSize(14);
                                mTvOnlyText.setEllipsize(TextUtils.TruncateAt.END);
                                mTvOnlyText.setGravity(Gravity.CENTER);
                                mTvOnlyText.setText(task.taskName);
                                mTvOnlyText.setTextColor(mTimeCompleteBarColor);
                                if (textLineThrough) {
                                    mTvOnlyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                } else {
                                    mTvOnlyText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                }
                                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                mTvOnlyText.measure(w, h);
                                pureParams.width = barWidth + mTvOnlyText.getMeasuredWidth();
                                mTvOnlyText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                    }
                                });

                                mPureTaskContainer.setLayoutParams(pureParams);
                                mPureTaskContainer.addView(mTaskMemberChartView);
                                mPureTaskContainer.addView(mTvOnlyText);

                                RelativeLayout mPureContainerBg = new RelativeLayout(SubordinateTaskActivity.this);
                                // Deadline-only bars always get their own line; no packing is
                                // tried.
                                mPureContainerBg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mLineHeight));
                                mHeightAdjustLayout.addView(mPureContainerBg);
                                mPureContainerBg.addView(mPureTaskContainer);
                                RelativeLayout.LayoutParams pureContainerBgLayoutParams = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                                pureContainerBgLayoutParams.leftMargin = pureParams.leftMargin;
                            } else if (!TextUtils.isEmpty(task.start_time) && !TextUtils.isEmpty(task.dead_line)) {
                                int begin = 0;
                                int barWidth;
                                int completeTagOffset;
                                // Both times, not completed: with the deadline passed the bar runs
                                // from start to today, and the deadline's distance from the start
                                // is passed as the mark; with the deadline ahead the bar runs from
                                // start to deadline with no mark.
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    if (finalEndDate.getTime() <= today.getTime()) {
                                        int todayOffset = 0;
                                        int end = 0;
                                        for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                            View ceCalendarView = mTopCalendarViews.get(a);
                                            if (ceCalendarView.getTag().equals(beginTag)) {
                                                begin = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (begin == 0) {
                                                        if (beginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            // Start lookups on a hidden weekend land 4 dp inside
                                                            // the Friday cell's right edge, while end lookups
                                                            // land 4 dp past it, so a weekend start and end
                                                            // still give a bar of at least 8 dp.
                                                            begin = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth - minOutterWidth;
                                                        } else if (beginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            //周日
                                                            begin = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        begin += getStartTimeOffset(task, ceCalendarView);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    begin += getStartTimeOffset(task, ceCalendarView);
                                                }
                                            }
                                            if (ceCalendarView.getTag().equals(todayTag)) {
                                                todayOffset = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (todayOffset == 0) {
                                                        if (todayCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            todayOffset = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (todayCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            //周日
                                                            todayOffset = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        todayOffset += getCurrentTimeOffset(today);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    todayOffset += getCurrentTimeOffset(today);
                                                }
                                            }
                                            if (ceCalendarView.getTag().equals(finalDead)) {
                                                end = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (end == 0) {
                                                        if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        end += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    end += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                        barWidth = todayOffset - begin;
                                        completeTagOffset = end - begin;
                                    } else {
                                        int end = 0;
                                        for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                            View ceCalendarView = mTopCalendarViews.get(a);
                                            if (ceCalendarView.getTag().equals(beginTag)) {
                                                begin = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (begin == 0) {
                                                        if (beginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            begin = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth - minOutterWidth;
                                                        } else if (beginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            //周日
                                                            begin = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        begin += getStartTimeOffset(task, ceCalendarView);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    begin += getStartTimeOffset(task, ceCalendarView);
                                                }
                                            }
                                            if (ceCalendarView.getTag().equals(finalDead)) {
                                                end = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (end == 0) {
                                                        if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        end += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    end += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                        barWidth = end - begin;
                                        completeTagOffset = 0;
                                    }
                                } else {
                                    int end = 0;
                                    int deadOffset = 0;
                                    // Completed at or before the start: the bar runs from the day
                                    // before completion to completion, so it still has a visible
                                    // length.
                                    if (completeDate.getTime() <= beginDate.getTime()) {
                                        for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                            View ceCalendarView = mTopCalendarViews.get(a);
                                            if (ceCalendarView.getTag().equals(completeTag)) {
                                                end = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (end == 0) {
                                                        if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        end += getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    end += getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (ceCalendarView.getTag().equals(frontCompleteTag)) {
                                                begin = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (begin == 0) {
                                                        if (frontComCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            begin = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth - minOutterWidth;
                                                        } else if (frontComCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            //周日
                                                            begin = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        begin += getCompleteFrontDayTimeOffset(frontCompleteDate);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    begin += getCompleteFrontDayTimeOffset(frontCompleteDate);
                                                }
                                            }
                                        }
                                    } else {
                                        // Completed after the start: the bar runs from start to
                                        // completion and the deadline is located for the mark.
                                        for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                            View ceCalendarView = mTopCalendarViews.get(a);
                                            if (ceCalendarView.getTag().equals(beginTag)) {
                                                begin = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (begin == 0) {
                                                        if (beginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            begin = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth - minOutterWidth;
                                                        } else if (beginCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            //周日
                                                            begin = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        begin += getStartTimeOffset(task, ceCalendarView);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    begin += getStartTimeOffset(task, ceCalendarView);
                                                }
                                            }
                                            if (ceCalendarView.getTag().equals(completeTag)) {
                                                end = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (end == 0) {
                                                        if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            end = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        end += getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    end += getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (ceCalendarView.getTag().equals(finalDead)) {
                                                deadOffset = ceCalendarView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadOffset == 0) {
                                                        if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            deadOffset = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (endCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            deadOffset = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadOffset += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1 || mShowMode == 2) {
                                                    deadOffset += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                    // The deadline is marked inside the bar only when completion
                                    // came after the start and reached or passed the deadline.
                                    // Example: begin 100, completion 400, deadline 300 gives width
                                    // 300 and a mark at 200.
                                    if (completeDate.getTime() > beginDate.getTime() && end >= deadOffset) {
                                        barWidth = end - begin;
                                        completeTagOffset = deadOffset - begin;
                                    } else {
                                        barWidth = end - begin;
                                        completeTagOffset = 0;
                                    }
                                }

                                if (barWidth <= minOutterWidth) {
                                    barWidth = minOutterWidth;
                                }

                                int mTimeCompleteBarColor = res().getColor(R.color.text_main);
                                int timeState = task.getTimeType();
                                boolean drawText;
                                boolean textLineThrough;
                                // Type 0 draws the name only below 232 dp; type 4 always draws it;
                                // type 6 is gray and struck through, drawing text only below 232
                                // dp; type 9 is always gray, struck through and drawn; any other
                                // type draws plain text.
                                switch (timeState) {
                                    case 0:
                                        if (barWidth >= mTimeMinTextLength) {
                                            drawText = false;
                                        } else {
                                            mTimeCompleteBarColor = res().getColor(R.color.text_main);
                                            drawText = true;
                                        }
                                        textLineThrough = false;
                                        break;
                                    case 4:
                                        mTimeCompleteBarColor = res().getColor(R.color.text_main);
                                        drawText = true;
                                        textLineThrough = false;
                                        break;
                                    case 6:
                                        if (barWidth >= mTimeMinTextLength) {
                                            drawText = false;
                                        } else {
                                            mTimeCompleteBarColor = res().getColor(R.color.tab_unselected_gray);
                                            drawText = true;
                                        }
                                        textLineThrough = true;
                                        break;
                                    case 9:
                                        mTimeCompleteBarColor = res().getColor(R.color.tab_unselected_gray);
                                        drawText = true;
                                        textLineThrough = true;
                                        break;
                                    default:
                                        drawText = true;
                                        textLineThrough = false;
                                        break;
                                }

                                mTaskMemberChartView.setTask(task, realTaskContainerWidth, mShowMode, task.getTimeType(), barWidth, completeTagOffset, drawText);
                                mTaskMemberChartView.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                //任务名称
                                final LinearLayout mPureTaskContainer = new LinearLayout(SubordinateTaskActivity.this);
                                mPureTaskContainer.setGravity(Gravity.CENTER_VERTICAL);
                                mPureTaskContainer.setOrientation(LinearLayout.HORIZONTAL);
                                final LinearLayout.LayoutParams pureParams = new LinearLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                TextView mTvOnlyText = null;
                                if (drawText) {
                                    mTvOnlyText = new TextView(SubordinateTaskActivity.this);
                                    mTvOnlyText.setMaxWidth(mMaxTextWidth);
                                    mTvOnlyText.setSingleLine();
                                    mTvOnlyText.setTextSize(14);
                                    mTvOnlyText.setEllipsize(TextUtils.TruncateAt.END);
                                    mTvOnlyText.setGravity(Gravity.CENTER);
                                    mTvOnlyText.setText(task.taskName);
                                    mTvOnlyText.setTextColor(mTimeCompleteBarColor);
                                    if (textLineThrough) {
                                        mTvOnlyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        mTvOnlyText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    mTvOnlyText.measure(w, h);
                                    pureParams.width = barWidth + mTvOnlyText.getMeasuredWidth();
                                    mTvOnlyText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });
                                }

                                if (isShowExpend) {
                                    final LinearLayout expendIv = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.iv_gantt_task_expend, mPureTaskContainer, false);
                                    ImageView ivExpend = (ImageView) expendIv.findViewById(R.id.iv_expand);
                                    if (ivExpend == null) {
                                        ivExpend = (ImageView) expendIv.getChildAt(0);
                                    }
                                    if (task.isExpend) {
                                        ivExpend.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        ivExpend.setImageResource(R.drawable.ic_minus);
                                    }

                                    pureParams.width += expendIv.getLayoutParams().width;
                                    mPureTaskContainer.addView(expendIv, 0);
                                    expendIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(task, chargeTasksKV.tasks);
                                        }
                                    });
                                    // The left margin moves left by the icon's width so the bar
                                    // keeps its date position.
                                    begin = begin - expendIv.getLayoutParams().width;
                                }

                                pureParams.setMargins(begin, 0, 0, 0);
                                mPureTaskContainer.setLayoutParams(pureParams);
                                mPureTaskContainer.addView(mTaskMemberChartView);
                                if (drawText) {
                                    mPureTaskContainer.addView(mTvOnlyText);
                                }

                                boolean isTrue = false;
                                // Packing follows the same rule as start-only bars: type 2 and the
                                // member's first bar get a new line.
                                if (task.getTimeType() != 2 && mHeightAdjustLayout.getChildCount() != 0) {
                                    for (int j = 0; j < mHeightAdjustLayout.getChildCount(); j++) {
                                        RelativeLayout smallContainer = (RelativeLayout) mHeightAdjustLayout.getChildAt(j);
                                        isTrue = getChildrenWidth(smallContainer, begin, pureParams.width, mPureTaskContainer);
                                        if (!isTrue) {
                                            break;
                                        }
                                    }
                                } else {
                                    isTrue = true;
                                }

                                if (isTrue) {
                                    RelativeLayout mPureContainerBg = new RelativeLayout(SubordinateTaskActivity.this);
                                    mPureContainerBg.setLayoutParams(new RelativeLayout.LayoutParams(pureParams.width + pureParams.leftMargin, mLineHeight));
                                    mHeightAdjustLayout.addView(mPureContainerBg);
                                    mPureContainerBg.addView(mPureTaskContainer);
                                    RelativeLayout.LayoutParams pureContainerBgLayoutParams = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                                    pureContainerBgLayoutParams.leftMargin = pureParams.leftMargin;
                                }
                            } else if (TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line)) {
                                // Neither time and not completed: a full-width bar with no label
                                // and no margin, on its own line.
                                if (TextUtils.isEmpty(task.completeTime)) {
                                    int barWidth = mLlTopCalendar.getMeasuredWidth();
                                    mTaskMemberChartView.setTask(task, realTaskContainerWidth, mShowMode, task.getTimeType(), barWidth, 0, false);
                                    final LinearLayout mPureTaskContainer = new LinearLayout(SubordinateTaskActivity.this);
                                    mPureTaskContainer.setOrientation(LinearLayout.HORIZONTAL);
                                    final LinearLayout.LayoutParams pureParams = new LinearLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                                    mPureTaskContainer.setLayoutParams(pureParams);
                                    mPureTaskContainer.addView(mTaskMemberChartView);

                                    RelativeLayout mPureContainerBg = new RelativeLayout(SubordinateTaskActivity.this);
                                    mPureContainerBg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mLineHeight));
                                    mHeightAdjustLayout.addView(mPureContainerBg);
                                    mPureContainerBg.addView(mPureTaskContainer);
                                    RelativeLayout.LayoutParams pureContainerBgLayoutParams = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                                    pureContainerBgLayoutParams.leftMargin = pureParams.leftMargin;
                                } else {
                                    // Neither time but completed: the bar spans from the row edge
                                    // to the later of the completion and the day before it, at
                                    // least 4 dp, with the gap between them passed as the span.
                                    int offset = 0;
                                    int totalWidth = 0;
                                    for (int a = 0; a < mTopCalendarViews.size(); a++) {
                                        View ceCalendarView = mTopCalendarViews.get(a);
                                        if (ceCalendarView.getTag().equals(completeTag)) {
                                            totalWidth = ceCalendarView.getLeft();
                                            if (mShowMode == 0) {
                                                if (totalWidth == 0) {
                                                    if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        totalWidth = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (completeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        //周日
                                                        totalWidth = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    totalWidth += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1 || mShowMode == 2) {
                                                totalWidth += getCompleteTimeOffset(task);
                                            }
                                        }
                                        if (ceCalendarView.getTag().equals(frontCompleteTag)) {
                                            offset = ceCalendarView.getLeft();
                                            if (mShowMode == 0) {
                                                if (offset == 0) {
                                                    if (frontComCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        offset = mTopCalendarViews.get(Math.max(a - 1, 0)).getLeft() + areaWidth - minOutterWidth;
                                                    } else if (frontComCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        //周日
                                                        offset = mTopCalendarViews.get(Math.max(a - 2, 0)).getLeft() + areaWidth - minOutterWidth;
                                                    }
                                                } else {
                                                    offset += getCompleteFrontDayTimeOffset(frontCompleteDate);
                                                }
                                            } else if (mShowMode == 1 || mShowMode == 2) {
                                                offset += getCompleteFrontDayTimeOffset(frontCompleteDate);
                                            }
                                        }
                                    }
                                    int barWidth;
                                    if (Math.max(offset, totalWidth) > minOutterWidth) {
                                        barWidth = Math.max(offset, totalWidth);
                                    } else {
                                        barWidth = minOutterWidth;
                                    }

                                    int mTimeCompleteBarColor = res().getColor(R.color.text_main);

                                    showExpend(task, chargeTasksKV.charge.accountId);

                                    mTaskMemberChartView.setTask(task, realTaskContainerWidth, mShowMode, task.getTimeType(), barWidth, Math.min(offset, totalWidth), true, totalWidth - offset);
                                    mTaskMemberChartView.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                    //任务名称
                                    final LinearLayout mPureTaskContainer = new LinearLayout(SubordinateTaskActivity.this);
                                    mPureTaskContainer.setGravity(Gravity.CENTER_VERTICAL);
                                    mPureTaskContainer.setOrientation(LinearLayout.HORIZONTAL);
                                    final LinearLayout.LayoutParams pureParams = new LinearLayout.LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                    TextView mTvOnlyText = new TextView(SubordinateTaskActivity.this);
                                    mTvOnlyText.setMaxWidth(mMaxTextWidth);
                                    mTvOnlyText.setSingleLine();
                                    mTvOnlyText.setTextSize(14);
                                    mTvOnlyText.setEllipsize(TextUtils.TruncateAt.END);
                                    mTvOnlyText.setGravity(Gravity.CENTER);
                                    mTvOnlyText.setText(task.taskName);
                                    mTvOnlyText.setTextColor(mTimeCompleteBarColor);
                                    mTvOnlyText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    mTvOnlyText.measure(w, h);
                                    pureParams.width = barWidth + mTvOnlyText.getMeasuredWidth();
                                    mTvOnlyText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });

                                    mPureTaskContainer.setLayoutParams(pureParams);
                                    mPureTaskContainer.addView(mTaskMemberChartView);
                                    mPureTaskContainer.addView(mTvOnlyText);

                                    RelativeLayout mPureContainerBg = new RelativeLayout(SubordinateTaskActivity.this);
                                    mPureContainerBg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mLineHeight));
                                    mHeightAdjustLayout.addView(mPureContainerBg);
                                    mPureContainerBg.addView(mPureTaskContainer);
                                    RelativeLayout.LayoutParams pureContainerBgLayoutParams = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                                    pureContainerBgLayoutParams.leftMargin = pureParams.leftMargin;
                                }
                            }
                        }
                    }

                    // Hidden members collapse to a 40 dp gray strip as wide as the header, and the
                    // bars just built for them are removed.
                    if (chargeTasksKV.charge.hidden) {
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mHeightAdjustLayout.getLayoutParams();
                        layoutParams1.height = DisplayUtil.dp2Px(40);
                        layoutParams1.width = realTaskContainerWidth;
                        mHeightAdjustLayout.setLayoutParams(layoutParams1);
                        mHeightAdjustLayout.setBackgroundColor(res().getColor(R.color.gray_alpha));
                        mHeightAdjustLayout.removeAllViews();
                    }
                    View line = LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.item_sub_line, null);
                    // A separator is inserted before the row where the member type leaves 3,
                    // mirroring the one in the member column, and is recorded in mUserLayouts at
                    // this member's position.
                    if (ii > 0 && chargeTasksKV.charge.type != 3 && mSubordinateTaskGanttData.accountTasksKVs.get(ii - 1).charge.type == 3) {
                        mLlTaskContainer.addView(line);
                        mUserLayouts.add(ii, line);
                    }
                    mLlTaskContainer.addView(mHeightAdjustLayout);
                }
                // 同步左侧成员高度、绘制分隔线，并在内容不足一屏时补足底部空白
                mLlTaskContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs another 100 ms later so the new rows have measured heights before
                        // they are copied.
                        mLlRightVerticalLineBg.removeAllViews();
                        for (View eachMemberLayout : mUserLayouts) {
                            for (View avatarView : mUserAvatarViews) {
                                // Only member rows are in mUserAvatarViews, so separators are
                                // never paired; a zero height leaves the left row as it was.
                                if (eachMemberLayout.getId() == avatarView.getTag().hashCode()) {
                                    int mHeight = eachMemberLayout.getHeight();
                                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) eachMemberLayout.getLayoutParams();
                                    int marginHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                                    if (mHeight != 0) {
                                        LinearLayout.LayoutParams memberLayoutParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
                                        // Row height plus its margins, so each left row also
                                        // covers the 1 dp gap below its grid row.
                                        memberLayoutParams.height = mHeight + marginHeight;
                                        avatarView.setLayoutParams(memberLayoutParams);
                                    }
                                }
                            }
                        }

                        // The separator layer is sized to the grid's height and the header's width
                        // so lines reach across every column.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlRightVerticalLineBg.getLayoutParams();
                        layoutParams.height = mLlTaskContainer.getMeasuredHeight();
                        layoutParams.width = mLlTopCalendar.getMeasuredWidth();
                        mLlRightVerticalLineBg.setLayoutParams(layoutParams);
                        // One line per row except the last. Each line's top margin is its row's
                        // height, so stacked in the vertical layout each line follows the previous
                        // by one row.
                        for (int i = 0; i < mUserLayouts.size(); i++) {
                            LinearLayout memberView = (LinearLayout) mUserLayouts.get(i);
                            if (i < mUserLayouts.size() - 1) {
                                LinearLayout horizationView = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.include_horizalation_line, mLlRightVerticalLineBg, false);
                                LinearLayout.LayoutParams horziontalParams = (LinearLayout.LayoutParams) horizationView.getLayoutParams();
                                horziontalParams.width = mLlTopCalendar.getMeasuredWidth();
                                horziontalParams.setMargins(0, memberView.getMeasuredHeight(), 0, 0);
                                horizationView.setLayoutParams(horziontalParams);

                                mLlRightVerticalLineBg.addView(horizationView);
                            }
                        }

                        mRightScrollview.getLocationOnScreen(mLocationRightContainer);
                        int screenHeight = DisplayUtil.getScreenHeightPixel();
                        int containerHeight = mLlTaskContainer.getMeasuredHeight();

                        final View emptySpaceView = new View(SubordinateTaskActivity.this);
                        emptySpaceView.setTag("empty");
                        // If the rows do not reach the bottom of the screen, a filler tagged
                        // "empty" takes up the rest of the height below the grid's on-screen top.
                        if (containerHeight < screenHeight - mLocationRightContainer[1]) {
                            emptySpaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - mLocationRightContainer[1] - containerHeight));
                            mLlTaskContainer.addView(emptySpaceView);
                        } else {
                            if(!TextUtils.isEmpty((String) mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag()) && mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag().equals("empty")) {
                                mLlTaskContainer.removeView(emptySpaceView);
                            }
                        }

                        // Refreshes the floating label for the rebuilt rows, using the index reset
                        // by refreshData or kept from scrolling.
                        changeFloatUserData();
                    }
                }, 100);
            }
        }, 100);
    }

    /**
     * True when any of the task's subtask ids matches a task in the given list, so subtasks held
     * by other members do not produce an icon.
     */
    private boolean isShowExpendIcon(GanttTasks mCurrentTask, ArrayList<GanttTasks> tasks) {
        if (mCurrentTask.subTaskIds != null && mCurrentTask.subTaskIds.size() > 0) {
            for(String subId : mCurrentTask.subTaskIds) {
                for(GanttTasks task : tasks) {
                    if(task.taskId.equals(subId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Fills the floating label from the member at mSelectUserIndex; an index outside the list
     * leaves it unchanged. A blank name keeps the previous text, and counts use the same 999+ rule
     * as the member rows.
     */
    private void changeFloatUserData() {
        if (mSubordinateTaskGanttData != null && mSubordinateTaskGanttData.accountTasksKVs != null && mSelectUserIndex < mSubordinateTaskGanttData.accountTasksKVs.size()) {
            if (mSelectUserIndex < 0 || mSelectUserIndex > mSubordinateTaskGanttData.accountTasksKVs.size() - 1) {
                return;
            }
            ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(mSelectUserIndex);
            ImageLoader.displayAvatar(this, chargeTasksKV.charge.avatar, mRivCurrentUserAvatar);
            if (!StringUtil.isBlank(chargeTasksKV.charge.fullname))
                mTvCurrentUserName.setText(chargeTasksKV.charge.fullname);
            if (getTaskShowSize(chargeTasksKV) > 0) {
                mTvCurrentTaskCount.setVisibility(View.VISIBLE);
                mTvCurrentTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
            } else {
                mTvCurrentTaskCount.setVisibility(View.GONE);
            }
        }
    }

    //获取这个task的左边边距
    public int getStartTimeOffset(GanttTasks task, View referenceView) {
        // Only the hour is used; minutes do not move a bar within its cell.
        Date startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        int startTimeMargin = 0;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayWidth = 0;

        if (mShowMode == 0) {//日
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Day mode spreads hours 9–17 across the cell in ninths: before 9 is the left edge, 18
            // or later is 4 dp short of the right edge. Example at 168 px cells: hour 12 gives 3 ×
            // 18.67 = 56 px.
            if (hour < 9) {
                return startTimeMargin;
            } else if (hour >= 9 && hour < 18) {
                startTimeMargin = (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                startTimeMargin = getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {//周
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // Week mode with weekends divides the cell into seven days from Monday; Sunday (1)
            // takes the last slot, 6/7 of the cell. Example at 288 px: Wednesday (4) starts at
            // 2/7, 82 px, plus the hour offset within a 41 px day.
            if (mShowWeekend) {
                double tempWidth = getAreaWidth() / 7.0;
                double weekRatio = 0;
                if (week == 1) {
                    weekRatio = (week + 5) / 7.0;
                } else {
                    weekRatio = (week - 2) / 7.0;
                }
                int realStartMargin = getOfssetByStartHour(calendar, tempWidth);
                startTimeMargin = (int) (realStartMargin + getAreaWidth() * weekRatio);
            } else {
                double tempWidth = getAreaWidth() / 5.0;
                // Without weekends the cell holds five days; a weekend start sits 4 dp short of
                // the right edge.
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    startTimeMargin = getAreaWidth() - minOutterWidth;
                } else {
                    int realStartMargin = getOfssetByStartHour(calendar, tempWidth);
                    startTimeMargin = (int) (realStartMargin + getAreaWidth() * ((week - 2) / 5.0));
                }
            }
        } else if (mShowMode == 2) {//月
            // In month mode, the day width is the cell width divided by the number of days in that
            // month, truncated to an int. The offset is dayWidth * (day - 1), so day 1 starts at
            // the cell's left edge.
            dayWidth = (int) (getAreaWidth() / Double.parseDouble(lastDay + ".0"));
            int realStartMargin = getOfssetByStartHour(calendar, (double) dayWidth);
            startTimeMargin = dayWidth * (day - 1) + realStartMargin;
        }
        return startTimeMargin;
    }

    /**
     * Same placement rules as getStartTimeOffset, for any date; the bar code uses it for the day
     * before a completion.
     */
    public int getCompleteFrontDayTimeOffset(Date deadDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(deadDate);
        int startTimeMargin = 0;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayWidth = 0;

        if (mShowMode == 0) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 9) {
                return startTimeMargin;
            } else if (hour >= 9 && hour < 18) {
                startTimeMargin = (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                startTimeMargin = getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double tempWidth = getAreaWidth() / 7.0;
                double weekRatio = 0;
                if (week == 1) {
                    weekRatio = (week + 5) / 7.0;
                } else {
                    weekRatio = (week - 2) / 7.0;
                }
                int realStartMargin = getOfssetByStartHour(calendar, tempWidth);
                startTimeMargin = (int) (realStartMargin + getAreaWidth() * weekRatio);
            } else {
                double tempWidth = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    startTimeMargin = getAreaWidth() - minOutterWidth;
                } else {
                    int realStartMargin = getOfssetByStartHour(calendar, tempWidth);
                    startTimeMargin = (int) (realStartMargin + getAreaWidth() * ((week - 2) / 5.0));
                }
            }
        } else if (mShowMode == 2) {
            dayWidth = (int) (getAreaWidth() / Double.parseDouble(lastDay + ".0"));
            int realStartMargin = getOfssetByStartHour(calendar, (double) dayWidth);
            startTimeMargin = dayWidth * (day - 1) + realStartMargin;
        }
        return startTimeMargin;
    }

    // 按开始时刻计算在一格内的偏移
    public int getOfssetByStartHour(Calendar calendar, double availableWidth) {
        // Example: a 72 px slot at hour 15 gives 6 × 8 = 48 px; hour 8 gives 0; hour 20 gives 72 −
        // 4 dp.
        int startoffset = 0;
        int realhour = calendar.get(Calendar.HOUR_OF_DAY);
        if (realhour < 9) {
            startoffset = 0;
        } else if (realhour >= 9 && realhour < 18) {
            startoffset = (int) ((realhour - 9) * (availableWidth / 9.0));
        } else {
            startoffset = (int) (availableWidth - minOutterWidth);
        }
        return startoffset;
    }

    // 按结束时刻计算在一格内的偏移
    public int getOfssetByEndHour(Calendar calendar, double availableWidth) {
        int endoffset = 0;
        int realhour = calendar.get(Calendar.HOUR_OF_DAY);
        if (realhour < 9) {
            endoffset = minOutterWidth;
        } else if (realhour >= 9 && realhour < 18) {
            endoffset = (int) ((realhour - 9) * (availableWidth / 9.0));
        } else {
            endoffset = (int) availableWidth;
        }
        return endoffset;
    }

    //获取截止日期的宽度位置
    public int getEndTimeOffset(GanttTasks task) {
        Date endTime = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endTime);
        int endOffset = 0;
        int realHour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayWidth = 0;
        if (mShowMode == 0) {
            if (realHour <= 9) {
                endOffset = minOutterWidth;
            } else if (realHour > 9 && realHour < 18) {
                endOffset = (int) ((realHour - 9) * (getAreaWidth() / 9.0));
            } else {
                endOffset = getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double tempWidth = getAreaWidth() / 7.0;
                double weekRatio = 0;
                if (week == 1) {
                    weekRatio = (week + 5) / 7.0;
                } else {
                    weekRatio = (week - 2) / 7.0;
                }
                int realEndMargin = getOfssetByEndHour(calendar, tempWidth);
                endOffset = (int) (realEndMargin + getAreaWidth() * weekRatio);
            } else {
                double tempWidth = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    endOffset = getAreaWidth() + minOutterWidth;
                } else {
                    int realEndMargin = getOfssetByEndHour(calendar, tempWidth);
                    endOffset = (int) (realEndMargin + getAreaWidth() * ((week - 2) / 5.0));
                }
            }
        } else if (mShowMode == 2) {
            dayWidth = (int) (getAreaWidth() / Double.parseDouble(lastDay + ".0"));
            int realEndMargin = getOfssetByEndHour(calendar, (double) dayWidth);
            endOffset = dayWidth * (day - 1) + realEndMargin;
        }
        return endOffset;
    }

    /**
     * Same rules as getEndTimeOffset for an arbitrary moment such as today or the day after a
     * start, except month mode uses the start-hour offset.
     */
    public int getCurrentTimeOffset(Date currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        int endOffset = 0;
        int realHour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayWidth = 0;
        if (mShowMode == 0) {
            if (realHour <= 9) {
                endOffset = minOutterWidth;
            } else if (realHour > 9 && realHour < 18) {
                endOffset = (int) ((realHour - 9) * (getAreaWidth() / 9.0));
            } else {
                endOffset = getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double tempWidth = getAreaWidth() / 7.0;
                double weekRatio = 0;
                if (week == 1) {
                    weekRatio = (week + 5) / 7.0;
                } else {
                    weekRatio = (week - 2) / 7.0;
                }
                int realEndMargin = getOfssetByEndHour(calendar, tempWidth);
                endOffset = (int) (realEndMargin + getAreaWidth() * weekRatio);
            } else {
                double tempWidth = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    endOffset = getAreaWidth() + minOutterWidth;
                } else {
                    int realEndMargin = getOfssetByEndHour(calendar, tempWidth);
                    endOffset = (int) (realEndMargin + getAreaWidth() * ((week - 2) / 5.0));
                }
            }
        } else if (mShowMode == 2) {
            dayWidth = (int) (getAreaWidth() / Double.parseDouble(lastDay + ".0"));
            int realStartMargin = getOfssetByStartHour(calendar, (double) dayWidth);
            endOffset = dayWidth * (day - 1) + realStartMargin;
        }
        return endOffset;
    }

    /**
     * Places a completion time with the same rules as getEndTimeOffset.
     */
    public int getCompleteTimeOffset(GanttTasks task) {
        Date completeTime = DateUtil.getDate(task.completeTime, "yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(completeTime);
        int completeOffset = 0;
        int realHour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayWidth = 0;
        if (mShowMode == 0) {
            if (realHour <= 9) {
                completeOffset = minOutterWidth;
            } else if (realHour > 9 && realHour < 18) {
                completeOffset = (int) ((realHour - 9) * (getAreaWidth() / 9.0));
            } else {
                completeOffset = getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double tempWidth = getAreaWidth() / 7.0;
                double weekRatio = 0;
                if (week == 1) {
                    weekRatio = (week + 5) / 7.0;
                } else {
                    weekRatio = (week - 2) / 7.0;
                }
                int realEndMargin = getOfssetByEndHour(calendar, tempWidth);
                completeOffset = (int) (realEndMargin + getAreaWidth() * weekRatio);
            } else {
                double tempWidth = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    completeOffset = getAreaWidth() + minOutterWidth;
                } else {
                    int realEndMargin = getOfssetByEndHour(calendar, tempWidth);
                    completeOffset = (int) (realEndMargin + getAreaWidth() * ((week - 2) / 5.0));
                }
            }
        } else if (mShowMode == 2) {
            dayWidth = (int) (getAreaWidth() / Double.parseDouble(lastDay + ".0"));
            int realEndMargin = getOfssetByEndHour(calendar, (double) dayWidth);
            completeOffset = dayWidth * (day - 1) + realEndMargin;
        }
        return completeOffset;
    }

    /**
     * Returns the header tag of the cell holding a date: "yyyy-MM-dd" for days, "yyyy-MM" for
     * months, and for weeks the begin and end of its week in the week header's format. Any other
     * mode gives "".
     */
    private String getTagByDate(Date currentDate, Calendar cal2) {
        String beginTag;
        if (mShowMode == 0) {
            beginTag = DateUtil.getStr(currentDate, "yyyy-MM-dd");
        } else if (mShowMode == 1) {
            Calendar calendarBegin = Calendar.getInstance();
            calendarBegin.setTime(cal2.getTime());
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTime(cal2.getTime());
            // With weekends shown the week runs Monday to Sunday: Sunday (1) steps back six days
            // to Monday, Monday (2) forward six to Sunday, other days back week − 2 and forward 8
            // − week.
            if (mShowWeekend) {
                int week = cal2.get(Calendar.DAY_OF_WEEK);
                if (week == 1) {
                    for (int l = 0; l < 6; l++) {
                        calendarBegin.set(Calendar.DAY_OF_MONTH, calendarBegin.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (week == 2) {
                    for (int l = 0; l < 6; l++) {
                        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                } else {
                    for (int l = 0; l < week - 2; l++) {
                        calendarBegin.set(Calendar.DAY_OF_MONTH, calendarBegin.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int k = 0; k < 8 - week; k++) {
                        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            } else {
                // With weekends hidden the week runs Monday to Friday and weekend dates join the
                // week before. Example: Sunday goes back six to Monday and two to Friday; Saturday
                // back five and one; Wednesday back two and forward two.
                int week = cal2.get(Calendar.DAY_OF_WEEK);
                if (week == 1) {
                    for (int l = 0; l < 6; l++) {
                        calendarBegin.set(Calendar.DAY_OF_MONTH, calendarBegin.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int k = 0; k < 2; k++) {
                        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (week == 2) {
                    for (int l = 0; l < 4; l++) {
                        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                } else if (week == 7) {
                    for (int l = 0; l < 5; l++) {
                        calendarBegin.set(Calendar.DAY_OF_MONTH, calendarBegin.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int k = 0; k < 1; k++) {
                        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else {
                    for (int l = 0; l < week - 2; l++) {
                        calendarBegin.set(Calendar.DAY_OF_MONTH, calendarBegin.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int k = 0; k < 6 - week; k++) {
                        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            }
            int bYear = calendarBegin.get(Calendar.YEAR);
            int bMonth = 1 + calendarBegin.get(Calendar.MONTH);
            int bDay = calendarBegin.get(Calendar.DAY_OF_MONTH);
            int eYear = calendarEnd.get(Calendar.YEAR);
            int eMonth = 1 + calendarEnd.get(Calendar.MONTH);
            int eDay = calendarEnd.get(Calendar.DAY_OF_MONTH);
            beginTag = bYear + "-" + eYear + " " + bMonth + "-" + eMonth + " " + bDay + "-" + eDay;
        } else if (mShowMode == 2) {
            beginTag = DateUtil.getStr(currentDate, "yyyy-MM");
        } else {
            beginTag = "";
        }
        return beginTag;
    }

    // 尝试把任务条放进已有的一行，放入成功返回 false
    private boolean getChildrenWidth(RelativeLayout smallContainer, int offset, int pureWidth, LinearLayout mPureTaskContainer) {
        int marginLeft = ((LinearLayout.LayoutParams) mPureTaskContainer.getLayoutParams()).leftMargin;
        if (smallContainer.getChildCount() == 0) {
            // The margin is copied again after adding because the LinearLayout params are
            // converted to RelativeLayout params on insertion.
            smallContainer.addView(mPureTaskContainer);
            RelativeLayout.LayoutParams paramsChild = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
            paramsChild.leftMargin = marginLeft;
            return false;
        } else {
            if (smallContainer.getChildCount() > 0) {
                RelativeLayout.LayoutParams preParams = (RelativeLayout.LayoutParams) ((LinearLayout) smallContainer.getChildAt(0)).getLayoutParams();
                RelativeLayout.LayoutParams nextParams = null;
                LinearLayout nextlayout = null;
                if (smallContainer.getChildCount() == 1) {
                    if (offset + pureWidth < preParams.leftMargin) {
                        smallContainer.addView(mPureTaskContainer, 0);
                        RelativeLayout.LayoutParams paramsChild = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                        paramsChild.leftMargin = marginLeft;
                        return false;
                    } else if (offset > preParams.width + preParams.leftMargin) {
                        smallContainer.addView(mPureTaskContainer, 1);
                        RelativeLayout.LayoutParams paramsChild = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                        paramsChild.leftMargin = marginLeft;
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    if (smallContainer.getChildCount() - 1 > 0) {
                        nextlayout = (LinearLayout) smallContainer.getChildAt(1);
                        nextParams = (RelativeLayout.LayoutParams) nextlayout.getLayoutParams();
                    }
                    if (offset + pureWidth < preParams.leftMargin) {
                        smallContainer.addView(mPureTaskContainer, 0);
                        RelativeLayout.LayoutParams paramsChild = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                        paramsChild.leftMargin = marginLeft;
                        return false;
                    } else if (nextlayout != null && nextParams != null && offset > preParams.width + preParams.leftMargin && offset + pureWidth < nextParams.leftMargin) {
                        smallContainer.addView(mPureTaskContainer, 1);
                        RelativeLayout.LayoutParams paramsChild = (RelativeLayout.LayoutParams) mPureTaskContainer.getLayoutParams();
                        paramsChild.leftMargin = marginLeft;
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * False without subtasks; otherwise true unless some subtask belongs to a different member's
     * list.
     */
    public boolean showExpend(GanttTasks mCurrentTask, String mChargeId) {
        if (mCurrentTask.subTaskIds == null || mCurrentTask.subTaskIds.size() == 0) {
            return false;
        } else {
            boolean flag = true;
            for(int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
                ChargeTasksKV kv = mSubordinateTaskGanttData.accountTasksKVs.get(i);
                for(int j = 0; j < kv.tasks.size(); j++) {
                    GanttTasks task = kv.tasks.get(j);
                    if(mCurrentTask.subTaskIds.contains(task.taskId) && !kv.charge.accountId.equals(mChargeId)) {
                        flag =false;
                        return flag;
                    }
                }
            }
        }
        return true;
    }


    /**
     * Re-derives visibility from depth, the number of ancestors, discarding any manual expand
     * state. Grade 6 shows everything open. Otherwise depth below grade − 1 is shown open, depth
     * grade − 1 is shown collapsed and deeper tasks are hidden. Example with grade 2: top tasks
     * open, their children shown collapsed, grandchildren hidden.
     */
    private void changeShowGrade() {
        for(int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++){
            ChargeTasksKV kv = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            for(int j = 0; j < kv.tasks.size(); j++) {
                GanttTasks task = kv.tasks.get(j);
                if(mShowGrade == 6){
                    task.isExpend = false;
                    task.isShow = true;
                } else if (task.ancestorIds.size() < mShowGrade - 1){
                    task.isExpend = false;
                    task.isShow = true;
                } else if (task.ancestorIds.size() < mShowGrade){
                    task.isExpend = true;
                    task.isShow = true;
                } else {
                    task.isExpend = true;
                    task.isShow = false;
                }
            }
        }
    }

    @Override
    public void userHiddenResult(Boolean result, FolderGanttCharge data) {
        // On success the matching setting takes the opposite of the member's previous hidden
        // state. Hiding is applied to the loaded data and redrawn; showing reloads the chart
        // through refreshData.
        if(result) {
            for(SubordniteTaskSetting setting : mSubordniteTaskSettings) {
                if(setting.accountId.equals(data.accountId)) {
                    setting.hidden = !data.hidden;
                    if(setting.hidden){
                        for(int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
                            ChargeTasksKV kv = mSubordinateTaskGanttData.accountTasksKVs.get(i);
                            if(kv.charge.accountId.equals(data.accountId)){
                                kv.charge.hidden = setting.hidden;
                            }
                        }
                        refreshView();
                    } else {
                        refreshData();
                    }
                    return;
                }
            }
        } else {
            showMsg(R.string.failed_to_load);
        }
    }

    /**
     * New settings for the selected company: the end date is cleared so it is worked out again,
     * then companies (with their name flash) and chart data are requested.
     */
    @Override
    public void updateSettings(List<SubordniteTaskSetting> mSubordniteTaskSettings) {
        this.mSubordniteTaskSettings = (ArrayList<SubordniteTaskSetting>) mSubordniteTaskSettings;
        mEndTime = "";
        mPresenter.getCompanies();
        refreshData();
    }

    /**
     * Subscribes one socket per member that is not hidden, scoped by project and current user;
     * hidden members are subscribed when shown again.
     */
    public void registerAllSuborinateSocket () {
        for(SubordniteTaskSetting setting : mSubordniteTaskSettings){
            if(!setting.hidden) {
                util().socketManager().subscribeSubordinate(mProjectId, mPresenter.getCurUser().contactId, setting.accountId);
            }
        }
    }

    public void registerOneSuborinateSocket (String accountId) {
        util().socketManager().subscribeSubordinate(mProjectId, mPresenter.getCurUser().contactId, accountId);
    }

    /**
     * The event id is split on "|" into company, target user and affected account. Data changes
     * apply only to this project and the current user, while the redraw, or the deferred flag when
     * another screen is on top, happens either way.
     */
    @Subscribe
    public void onEventSocketReceived(EventSuborinateSocketReceived event) {
        ProjectSocketOutData data = event.data;
        String[] eventIds = data.id.split("\\|");
        String companyId = eventIds[0];
        String targetAccountId = eventIds[1];
        String eventAccountId = eventIds[2];
        if (mSubordinateTaskGanttData == null) {
            return;
        }
        if(mProjectId.equals(companyId) && targetAccountId.equals(mPresenter.getCurUser().contactId)){
            for(ProjectSocketData projectSocketData : data.data){
                updateCurrentData(eventAccountId, projectSocketData);
            }
        }
        if (AppUtil.isTopOfStack(this)) {
            refreshView();
        } else {
            mDataChanged = true;
        }
    }

    /**
     * Applies one socket change to the member whose account id matches. "A_task" appends a task
     * built from the payload with its times converted; other events find the task by id and update
     * name, times, status, parents or subtask ids in place.
     */
    private void updateCurrentData(String eventAccountId, ProjectSocketData mData) {
        for(ChargeTasksKV kV:  mSubordinateTaskGanttData.accountTasksKVs){
            if(kV.charge.accountId.equals(eventAccountId)){
                switch (mData.event){
                    case "A_task":
                        GanttTasks noTask = new GanttTasks();
                        noTask.taskId = mData.taskId;
                        noTask.taskName = mData.taskName;
                        noTask.start_time = mData.startTime;
                        noTask.dead_line = mData.deadline;
                        noTask.status = mData.status;
                        noTask.completeTime = mData.completeTime;
                        noTask.ancestorIds = mData.ancestorIds;
                        noTask.subTaskIds =  mData.subtaskIds;
                        noTask.parentId = mData.parentId;
                        handleTime(noTask);
                        kV.tasks.add(noTask);
                        break;
                }
                for(GanttTasks task : kV.tasks){
                    if(task.taskId.equals(mData.taskId)){
                        switch (mData.event){
                            case "U_name":
                                task.taskName = mData.taskName;
                                break;
                            case "U_time":
                                task.start_time = mData.startTime;
                                task.dead_line = mData.deadline;
                                handleTime(task);
                                break;
                            case "U_status":
                                task.status = mData.status;
                                task.completeTime = mData.completeTime;
                                handleTime(task);
                                break;
                            case "U_parents":
                                task.start_time = mData.startTime;
                                task.dead_line = mData.deadline;
                                task.parentId = mData.parentId;
                                task.ancestorIds = mData.ancestorIds;
                                handleTime(task);
                                break;
                            case "U_subtaskIds":
                                task.subTaskIds = mData.subtaskIds;
                                break;
                            case "D_task":
                                // Returning right after removal stops the for-each loop from
                                // stepping over a list it just changed, which would throw a
                                // ConcurrentModificationException.
                                kV.tasks.remove(task);
                                return;
                            case "Push_subtaskIds":
                                // Pushed subtask ids are added once each; a missing list is
                                // created first.
                                if (task.subTaskIds == null) {
                                    task.subTaskIds = new ArrayList<>();
                                }
                                for(String subId : mData.subtaskIds){
                                    if(!task.subTaskIds.contains(subId)){
                                        task.subTaskIds.add(subId);
                                    }
                                }
                                break;
                            case "Pull_subtaskIds":
                                for(String subId : mData.subtaskIds){
                                    if(task.subTaskIds.contains(subId)){
                                        task.subTaskIds.remove(subId);
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies socket changes that arrived while another screen was on top; refreshView clears the
     * flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDataChanged) {
            refreshView();
        }
    }

}
