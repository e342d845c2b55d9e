/*
 * Draws a Gantt chart of one folder's tasks, with one horizontal lane per person in charge, and
 * keeps it current from socket events. renderData normalises task times, resets visibility flags
 * and calls refreshView. refreshView rebuilds the left member column, recomputes the visible
 * range, renders a day, week or month header with background lines, applies the grade filter, and
 * posts a delayed pass that places task bars and then resizes member rows. Header views carry
 * string tags that getTagByDate rebuilds from any date, so a bar is placed by matching a tag and
 * adding an in-column offset to that view's left edge.
 */
package com.lorbedor.presentation.ui.task;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskGanttChartView;
import com.lorbedor.presentation.ui.task.view.customView.ChartMemberDragView;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.ProjectGanttBottomPopWindow;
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

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Overrides the BaseActivityV2 hooks initInjector, setView, initData, getLayoutId, hasToolbar and
 * bindPresenter, and the ITaskGanttChartView callbacks renderData and renderProjectDetail. The
 * rest is private drawing, offset maths and event handling that share the fields declared below,
 * mainly mFolderTaskGanttData, the display settings and the header view lists.
 */
public class TaskGanttChartActivity extends BaseActivityV2 implements ITaskGanttChartView {

    /**
     * Injected by the Dagger component in initInjector and handed to the base class through
     * bindPresenter. It fetches the chart data and the project detail in initData, supplies the
     * current user for socket subscription, and is asked to re-fetch when a socket event concerns
     * another member.
     */
    @Inject
    ITaskGanttChartPresenter mPresenter;

    @BindView(R.id.fab_exit)
    FloatingActionButton mFabExit;
    @BindView(R.id.fab_select_show_mode)
    FloatingActionButton mFabSelectShowMode;
    @BindView(R.id.ll_add_task)
    LinearLayout mLlAddTask;

    /**
     * Filled by Bundler.inject in initInjector. Both presenter requests in initData and the
     * re-fetch in updateCurrentData use this id.
     */
    @Arg
    String mFolderId;

    /**
     * 周-日期
     */
    @BindView(R.id.hor_calendar_view)
    MyHorizontalScrollview mHorCalendarView;
    /**
     * Horizontal scroller for the task body. Its listener and mHorCalendarView's listener copy
     * each other's position, and the first completed bar layout scrolls it so that today's column
     * sits near the middle of the screen.
     */
    @BindView(R.id.hor_container_view)
    MyHorizontalScrollview mHorContainerView;

    /**
     * 左边人员
     */
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.left_scrollView)
    MyVerticalScrollview mLeftScrollView;
    @BindView(R.id.ll_left_user)
    LinearLayout mLlLeftUser;
    /**
     * Floating copy of the member row that is currently at the top of the scrolled list.
     * changeLeftFloatUserView shows or hides it as the list scrolls, and changeFloatUserData fills
     * it with the member at mCurrentUserIndex.
     */
    @BindView(R.id.include_float_current_user)/*浮动的当前左边排的人员信息*/
    LinearLayout mFloatCurrentUser;
    @BindView(R.id.riv_current_user_avatar)
    RoundedImageView mRivCurrentUserAvatar;
    @BindView(R.id.tv_current_task_count)
    TextView mTvCurrentTaskCount;
    @BindView(R.id.tv_current_user_name)
    TextView mTvCurrentUserName;


    /**
     * 右边任务条
     */
    @BindView(R.id.right_scrollview)
    MyVerticalScrollview mRightScrollview;
    @BindView(R.id.ll_task_container)
    LinearLayout mLlTaskContainer;

    /**
     * 背景底部x轴
     */
    @BindView(R.id.ll_top_bg_line)
    LinearLayout mLlTopBgLine;

    /**
     * 背景左侧y轴
     */
    @BindView(R.id.ll_right_bg)
    LinearLayout mLlRightBg;

    //底部y轴
    @BindView(R.id.ll_right_vertical_line_bg)
    LinearLayout mLlRightVerticalLineBg;


    /**
     * 头部日期
     */
    @BindView(R.id.ll_top_calendar)
    LinearLayout mLlTopCalendar;

    /**
     * Holds the single tinted column that marks today. refreshLineBg empties it and, when
     * mCurrentDayBgLeft is not negative, adds one view one column wide at that left offset.
     */
    @BindView(R.id.rl_current_day_bg)
    RelativeLayout mRlCurrentDayBg;


    RoundedImageView mRivAvatar;
    TextView mTvTaskCount;
    TextView mTvUserName;
    TextView mTvDayAndWeek;
    TextView mTvMonth;
    View mVDivider;
    Space mEmptySpace;

    ImageView mImageView2;

    /**
     * Drag handle that slides the left member column in and out by changing right paddings; see
     * registerDragListener.
     */
    @BindView(R.id.iv_drag)
    ChartMemberDragView mIvDrag;
    /**
     * Working calendar shared by the three header renderers. Each renderer sets it to the first
     * day of the visible range and then advances it one day per loop pass, so after a render it
     * holds the last day of the range.
     */
    private Calendar mCalendar;//日历
    /**
     * Captured once in setView. Only the month header compares against it as "today"; the day and
     * week headers take a fresh Calendar instance for each render.
     */
    private Calendar mCurrentCalendar;//当前日期

    /**
     * Visible range bounds in "yyyy-MM-dd HH:mm:ss" form. refreshDataTime overwrites both from the
     * data's minTime and maxTime before any header is rendered, so the initial values feed only
     * the first mTotalDays computed in setView.
     */
    private String mStartTime = "2017-06-24 00:00:00";
    private String mEndTime = "2017-08-31 00:00:00";

    /**
     * Besides choosing the header, the mode picks the column width in getAreaWidth (56dp, 96dp or
     * 136dp), the tag format in getTagByDate, and the branch taken in every offset method.
     */
    private int mShowMode = 0;//显示模式 0天，1周，2月
    /**
     * Read by the day and week headers and by getTagByDate; when false, Saturday and Sunday get no
     * visible column and week columns run Monday to Friday.
     */
    private boolean mShowWeekend = false;//是否显示周末
    /**
     * Depth filter applied by changeShowGrade. The value 6 shows every task; smaller values hide
     * tasks whose ancestorIds list holds at least this many entries.
     */
    private int mShowGrade = 6;//显示层级

    private int mStartYear;//开始时间某一年

    /**
     * Left member rows in data order, each tagged with its accountId. The second delayed pass in
     * renderTrueTaskBarView matches them to lanes by hash code and copies each lane's height onto
     * its row.
     */
    private ArrayList<View> mUserAvatarViews = new ArrayList<>();
    /**
     * Day count between mStartTime and mEndTime as computed by DateUtil. Every header loop runs
     * mTotalDays + 1 passes, so both the first and the last day of the range are visited.
     */
    private int mTotalDays;//总天数
    /**
     * Header views of the current mode in order. Bar placement searches this list for a tag equal
     * to getTagByDate's result and reads that view's getLeft(); in day mode with weekends hidden
     * it also holds the weekend views that were never added to the layout.
     */
    private ArrayList<View> mTopCalendarViews = new ArrayList<>();
    /**
     * Pixel x positions of every column boundary after the first column, measured from the
     * header's left edge. The header renderers fill this list and refreshLineBg consumes and
     * clears it.
     */
    private ArrayList<Integer> mLineLeftLines = new ArrayList<>();//横线位置
    /**
     * Subset of the boundary positions at which the header shows a visible month or year label;
     * refreshLineBg draws the month-style line there and clears the list afterwards.
     */
    private ArrayList<Integer> mTopLeftLines = new ArrayList<>();//月线位置

    /**
     * Rebuilt by the week header: one single-entry map per added week column, from the week's tag
     * to "startDay|endDay".
     */
    private ArrayList<HashMap<String, String>> mMaps = new ArrayList<>();//HashMap<String,String> key 2017-2017 03-09 05-25,  value 当前这个key对应的开始时间,如03|05
    /**
     * Left edge in pixels of today's column, used for the tinted background and for the first-load
     * scroll. It starts at -1, and refreshLineBg draws no tint while it is negative.
     */
    private int mCurrentDayBgLeft = -1;//当前时间的背景位置

    /**
     * Reset to 0 at the end of refreshLineBg. Example with 56dp columns: after one Saturday and
     * one Sunday are skipped it holds 112dp, so the next Monday at loop index i is drawn at i *
     * 56dp - 112dp.
     */
    private int mNeedReduce;//不显示周末时，被跳过的周末所占的累计宽度
    /**
     * Holds 4dp in pixels. It is the smallest bar width, and it is the nudge added or subtracted
     * at column edges so that a bar starting or ending on an edge keeps a visible sliver.
     */
    private int minOutterWidth;//最小外部宽度4dp
    private int mTopCalendarHeight;//头部日历高度
    /**
     * Bar width, 232dp, compared against bar widths in the timeType checks: at or above it some
     * types hide the name beside the bar, below it they grey and strike it through.
     */
    private int mTimeMinTextLength;//显示字的最短长度
    /**
     * Maximum width of the task-name TextView placed beside a bar; longer names are cut with an
     * ellipsis at the end.
     */
    private int mMaxTextWidth;//文字最大宽度
    /**
     * Height, 40dp, of every lane row (RelativeLayout) that holds one or more bars.
     */
    private int mLineHeight;//行高

    /**
     * Filled by getLocationOnScreen on the right scroll view; index 1 is its top on screen, used
     * to size the filler view under the lanes.
     */
    private int[] mLocationRightContainer = new int[2];


    /**
     * Index into mLlLeftUser's children of the member whose row is at the top of the scrolled
     * list. changeLeftFloatUserView moves it by at most one row per scroll callback.
     */
    private int mCurrentUserIndex = 0;//当前显示的用户position
    /**
     * Value of mCurrentUserIndex before the latest step; when the two differ, changeFloatUserData
     * reloads the floating row.
     */
    private int mLastUserIndex = 0;//上一次显示的用户position

    /**
     * Lets the scroll to today run only after the first bar layout, so later re-renders keep the
     * user's horizontal position.
     */
    private boolean mIsFirstLoad = true;


    /**
     * Latest chart data. Task visibility and expand flags live on its tasks and are changed in
     * place by doData, changeShowGrade, expendTask and the socket handlers.
     */
    private FolderTaskGanttData mFolderTaskGanttData;
    /**
     * Set by renderProjectDetail. Adding a task and subscribing to socket messages both return
     * early while it is still null.
     */
    private ProjectDetail mProjectDetail;
    /**
     * Set when new data arrives while this activity is not on top of the stack; onResume then
     * calls refreshView, which clears it.
     */
    private boolean mDataChanged;

    @Override
    protected void initInjector() {
        // Fills mFolderId from the launch arguments; Dagger then injects mPresenter.
        Bundler.inject(this);

        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Registering here lets onModeChange and onEventSocketReceived receive bus events;
        // onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onLayoutInflated() {
        super.onLayoutInflated();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Converts the fixed dp sizes once, creates both calendars, and wires all listeners. The mode
     * button opens a pop window seeded with the current settings; the two horizontal scrollers
     * copy each other's position, the two vertical scrollers copy each other's y and update the
     * floating member row, and the exit and add-task buttons finish or start task creation.
     */
    @Override
    protected void setView() {
        minOutterWidth = DisplayUtil.dp2Px(4);
        mTopCalendarHeight = DisplayUtil.dp2Px(48);
        mTimeMinTextLength = DisplayUtil.dp2Px(232);
        mMaxTextWidth = DisplayUtil.dp2Px(192);
        mLineHeight = DisplayUtil.dp2Px(40);
        mCalendar = Calendar.getInstance();
        mCurrentCalendar = Calendar.getInstance();
        //调用总天数
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");

        registerDragListener();

        RxViewUtil.clicks(mFabSelectShowMode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The pop window receives the current mode, weekend flag and grade; a new
                        // window is built on every click.
                        ProjectGanttBottomPopWindow projectGanttBottomPopWindow = new ProjectGanttBottomPopWindow(TaskGanttChartActivity.this, mShowMode, mShowWeekend, mShowGrade);
                        projectGanttBottomPopWindow.show(mRootView);
                    }
                });
        mHorCalendarView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Copies the header's position onto the body; the listener below does the reverse,
                // so columns and bars stay aligned whichever one the user drags.
                mHorContainerView.scrollTo(l, t);

            }
        });
        mHorContainerView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorCalendarView.scrollTo(l, t);
            }
        });

        mRightScrollview.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only y is copied, because the left column never scrolls sideways; the same t
                // then updates the floating member row.
                mLeftScrollView.scrollTo(0, t);

                changeLeftFloatUserView(t);

            }
        });

        mLeftScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Mirror of the listener above, so scrolling either column moves the other and
                // updates the floating row.
                mRightScrollview.scrollTo(0, t);

                changeLeftFloatUserView(t);

            }
        });

        RxViewUtil.clicks(mFabExit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

        RxViewUtil.clicks(mLlAddTask)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The project detail must have arrived before a task can be created from
                        // this screen.
                        if (mProjectDetail == null) return;
                        // Starts task creation with the project as its folder; the company id
                        // falls back to "project_mine" when project_id is empty.
                        Bundler.taskCreateActivity(3, TaskGanttChartActivity.class, mProjectDetail.project_id)
                                .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                                .mFolder(mProjectDetail)
                                .start(TaskGanttChartActivity.this);
                    }
                });
    }

    /**
     * Saves the three display settings under "mode", "showWeekend" and "grade";
     * onRestoreInstanceState reads the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("mode",mShowMode);
        outState.putBoolean("showWeekend",mShowWeekend);
        outState.putInt("grade",mShowGrade);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the display settings before the base restore; a null bundle keeps the current
     * values.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if(savedInstanceState != null){
            mShowMode = savedInstanceState.getInt("mode");
            mShowWeekend = savedInstanceState.getBoolean("showWeekend");
            mShowGrade = savedInstanceState.getInt("grade");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Tracks which member row sits at the top as the list scrolls by t pixels, and shows the
     * floating copy while enough of that row remains. Example with rows of 120 px and a 40 px
     * float: at index 0, t = 70 keeps the float (70 < 80), t = 90 hides it, and t = 120 reaches
     * the row's bottom and moves the index to 1.
     */
    private void changeLeftFloatUserView(int t) {
        //index计数超过上限
        if (mCurrentUserIndex >= mLlLeftUser.getChildCount()){
            // No row exists at this index, so there is nothing to track until it comes back into
            // range.
            return;
        }
        //index计数小于下限
        if (mCurrentUserIndex < 0){
            // A negative index is clamped to 0 and the rest waits for the next scroll event.
            mCurrentUserIndex = 0;
            return;
        }
        //当前条目底部位置
        int currentViewBottom = mLlLeftUser.getChildAt(mCurrentUserIndex).getTop() + mLlLeftUser.getChildAt(mCurrentUserIndex).getMeasuredHeight();
        // Remembered so the end of this method can tell whether the index moved.
        mLastUserIndex = mCurrentUserIndex;

        //滚动位置超过当前条目底部，切换到下一条
        if (t >= currentViewBottom && mCurrentUserIndex < mLlLeftUser.getChildCount() - 1){
            // Moves forward only when t has reached the current row's bottom and a next row
            // exists, so the last row is never passed.
            mCurrentUserIndex ++;
        }

        //滚动位置回到当前条目顶部之上，切换到上一条
        if ( t < mLlLeftUser.getChildAt(mCurrentUserIndex).getTop()){
            // Compared with the top of the row selected after the forward step, so scrolling back
            // above a row moves the index back by one.
            mCurrentUserIndex --;
        }

        //当当前条目底部位置还在当前滚动位置的下面，则显示
        if (t < currentViewBottom - mFloatCurrentUser.getMeasuredHeight()){
            // Uses the bottom of the row that was current on entry; the float hides once less than
            // its own height of that row remains visible.
            mFloatCurrentUser.setVisibility(View.VISIBLE);
        }else {
            mFloatCurrentUser.setVisibility(View.GONE);
        }

        //index有改变，数据也跟着改变
        if (mLastUserIndex != mCurrentUserIndex){
            // Reloading only on a change keeps the avatar and texts from being set again on every
            // scroll pixel.
            changeFloatUserData();
        }
    }



    /**
     * Copies avatar, name and visible-task count of the member at mCurrentUserIndex into the
     * floating row.
     */
    private void changeFloatUserData(){
        if (mFolderTaskGanttData == null || mFolderTaskGanttData.chargeTasksKV == null) return;

        // Both guards drop indexes outside the data list, which can happen because the index is
        // bounded by the row count, not the data size; the floating row then keeps its old
        // content.
        if (mCurrentUserIndex >= mFolderTaskGanttData.chargeTasksKV.size()) return;
        if (mCurrentUserIndex < 0 || mCurrentUserIndex > mFolderTaskGanttData.chargeTasksKV.size() - 1){
            return;
        }

        ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(mCurrentUserIndex);
        ImageLoader.displayAvatar(this, chargeTasksKV.charge.avatar, mRivCurrentUserAvatar);
        // A blank name leaves the previous member's name in place.
        if (!StringUtil.isBlank(chargeTasksKV.charge.fullname)) {
            mTvCurrentUserName.setText(chargeTasksKV.charge.fullname);
        }

        // The count comes from getTaskShowSize, so grade-hidden tasks are excluded; from 1000 on
        // it reads "999+", and at zero the badge hides.
        if (getTaskShowSize(chargeTasksKV) > 0) {
            mTvCurrentTaskCount.setVisibility(View.VISIBLE);
            mTvCurrentTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
        } else {
            mTvCurrentTaskCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Both requests use the same folder id: the chart data leads to renderData, the project
        // detail to renderProjectDetail.
        mPresenter.getFolderTaskGantt(mFolderId);
        mPresenter.getProjectDetailById(mFolderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_member_chart;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Normalises all task times in place, keeps the result, marks every task visible and not
     * expanded, then draws immediately when this activity is on top of the stack or defers the
     * redraw to onResume through mDataChanged.
     */
    @Override
    public void renderData(FolderTaskGanttData result) {
        handleTaskTime(result);
        mFolderTaskGanttData = result;
        doData();
        if (AppUtil.isTopOfStack(this)) {
            refreshView();
        } else {
            mDataChanged = true;
        }
    }

    /**
     * 处理时间
     * @param result
     */
    private void handleTaskTime(FolderTaskGanttData result){
        // Expects chargeTasksKV and every member's tasks list to be non-null; each task's times
        // are converted in place.
        for (ChargeTasksKV chargeTasksKV : result.chargeTasksKV) {
            for (GanttTasks ganttTasks : chargeTasksKV.tasks) {
                handleTime(ganttTasks);
            }
        }
    }

    /**
     * Converts API times to "yyyy-MM-dd HH:mm:ss" in place, and leaves empty fields alone. Called
     * again on every socket update that touches times.
     */
    private void handleTime(GanttTasks ganttTasks){
        // Each of the three fields is checked on its own, so a task may carry any combination of
        // start, deadline and completion time.
        if (!TextUtils.isEmpty(ganttTasks.start_time)) {
            ganttTasks.start_time = DateUtil.getDateStrFromAPI(ganttTasks.start_time, "yyyy-MM-dd HH:mm:ss");
        }

        if (!TextUtils.isEmpty(ganttTasks.dead_line)) {
            ganttTasks.dead_line = DateUtil.getDateStrFromAPI(ganttTasks.dead_line, "yyyy-MM-dd HH:mm:ss");
        }

        if (!TextUtils.isEmpty(ganttTasks.completeTime)) {
            ganttTasks.completeTime = DateUtil.getDateStrFromAPI(ganttTasks.completeTime, "yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Clears the deferred flag first, then rebuilds the member column and everything
     * changeShowMode draws. changeShowMode rebuilds the member column again after applying the
     * grade, and that second build is the one whose counts reflect grade visibility.
     */
    private void refreshView() {
        mDataChanged = false;
        renderLeftUserView();

        changeShowMode();
    }

    /**
     * Subscribes to the project's socket channel and starts the timer whose onFinish subscribes
     * once more after 600000 ms.
     */
    @Override
    public void renderProjectDetail(ProjectDetail result) {
        mProjectDetail = result;
        registerSocketMessage();
        mCountDownTimer.start();
    }


    /**
     * 目标是将数据格式重新整理成所需（加入一些字段方便控制）
     */
    private void doData() {
        // Resets every task to shown and not expanded; changeShowGrade later overrides both flags
        // by depth. The lists must be non-null.
        for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
            for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                GanttTasks ganttTasks = chargeTasksKV.tasks.get(j);
                ganttTasks.isShow = true;
                ganttTasks.isExpend = false;
            }
        }
    }



    /**
     * 渲染所有用户列表
     */
    private void renderLeftUserView() {
        // Removes the old rows and forgets their views, so mUserAvatarViews always mirrors the
        // rows currently shown.
        mLlLeftUser.removeAllViews();
        mUserAvatarViews.clear();
        for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
            // One row per member in data order, so the row count equals chargeTasksKV's size,
            // which changeLeftFloatUserView and changeFloatUserData rely on.
            View userView = LayoutInflater.from(this).inflate(R.layout.item_project_left_user, null, false);
            RoundedImageView rivAvatar = (RoundedImageView) userView.findViewById(R.id.riv_avatar);//头像
            TextView mTvTaskCount = (TextView) userView.findViewById(R.id.tv_task_count);//条数
            TextView mTvUserName = (TextView) userView.findViewById(R.id.tv_user_name);//名字
            // The accountId tag is later hashed and compared with the lane id, which the bar pass
            // sets from the same accountId's hashCode.
            userView.setTag(chargeTasksKV.charge.accountId);
            Space mEmptySpace = (Space) userView.findViewById(R.id.empty_space);
            mUserAvatarViews.add(userView);
            ImageLoader.displayImage(this, chargeTasksKV.charge.avatar, rivAvatar);
            mTvUserName.setText(chargeTasksKV.charge.fullname);

            // Same badge rule as the floating row: hidden at zero, "999+" from 1000 on, counting
            // only tasks with isShow set.
            if (getTaskShowSize(chargeTasksKV) > 0) {
                mTvTaskCount.setVisibility(View.VISIBLE);
                mTvTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
            } else {
                mTvTaskCount.setVisibility(View.GONE);
            }

            mLlLeftUser.addView(userView);
        }

    }

    /**
     * Counts tasks whose isShow flag is set. A null task list or a member whose charge is hidden
     * counts 0. Example: five tasks, two hidden by the grade filter, gives 3.
     */
    private int getTaskShowSize(ChargeTasksKV chargeTasksKV) {
        int size = 0;
        if (chargeTasksKV.tasks == null) {
            return size;
        }
        if (chargeTasksKV.charge.hidden) {
            return size;
        }
        for (int i = 0; i < chargeTasksKV.tasks.size(); i++) {
            GanttTasks ganttTasks = chargeTasksKV.tasks.get(i);
            if (ganttTasks.isShow) {
                size++;
            }
        }
        return size;
    }

    /**
     * Order matters: refreshDataTime sets mStartTime, mEndTime and mTotalDays before a header is
     * built; the header fills mTopCalendarViews that bar placement searches; changeShowGrade sets
     * isShow before bars and member counts are built. A mode outside 0 to 2 renders no header.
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
        // Applied on every mode change, so any expand or collapse done through expendTask is
        // replaced by the grade rule.
        changeShowGrade();
        renderTrueTaskBarView();
        renderLeftUserView();
    }

    /**
     * Sets each task's flags from depth d (ancestorIds size) and grade g. With g equal to 6 all
     * tasks show; d below g - 1 shows with isExpend false; d equal to g - 1 shows with isExpend
     * true; d of g or more is hidden. Example with g = 2: roots show, depth-1 tasks show with
     * isExpend true, deeper tasks hide. ancestorIds must be non-null.
     */
    private void changeShowGrade() {

        for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
            for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                GanttTasks ganttTasks = chargeTasksKV.tasks.get(j);
                if (mShowGrade == 6) {
                    ganttTasks.isExpend = false;
                    ganttTasks.isShow = true;
                } else if (ganttTasks.ancestorIds.size() < mShowGrade - 1) {
                    // Shallow task: shown, and its own toggle reads as open.
                    ganttTasks.isExpend = false;
                    ganttTasks.isShow = true;
                } else if (ganttTasks.ancestorIds.size() < mShowGrade) {
                    // Last visible level: isExpend true makes its toggle show the plus icon, and
                    // expendTask on it would reveal its descendants.
                    ganttTasks.isExpend = true;
                    ganttTasks.isShow = true;
                } else {
                    // Below the grade: hidden, so it gets no bar and is excluded from counts.
                    ganttTasks.isExpend = true;
                    ganttTasks.isShow = false;
                }
            }
        }

    }

    /**
     * 页面刷新调用
     */
    public void refreshDataTime() {

        // Builds the visible range from the data's minTime and maxTime, using the current instant
        // when a value is empty, then pads it per mode: day mode 7 days before and 14 after, week
        // mode 7 before aligned back to a Monday and 28 after aligned forward to a Sunday, month
        // mode 30 before and 90 after.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        Date date1;
        if (TextUtils.isEmpty(mFolderTaskGanttData.minTime)) {
            date1 = new Date();
        } else {
            date1 = DateUtil.getDate(mFolderTaskGanttData.minTime, "yyyy-MM-dd HH:mm:ss");
        }
        Date date2;
        if (TextUtils.isEmpty(mFolderTaskGanttData.maxTime)) {
            date2 = new Date();
        } else {
            date2 = DateUtil.getDate(mFolderTaskGanttData.maxTime, "yyyy-MM-dd HH:mm:ss");
        }
        startTime.setTime(date1);
        endTime.setTime(date2);

        switch (mShowMode) {
            case 0://天
                //前一周后两周
                for (int i = 0; i < 7; i++) {
                    // Each step sets DAY_OF_MONTH one lower; the lenient Calendar carries a value
                    // below 1 into the previous month, so seven steps move back exactly seven
                    // days.
                    startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) - 1);
                }
                for (int i = 0; i < 14; i++) {
                    endTime.set(Calendar.DAY_OF_MONTH, endTime.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
            case 1://周
                //前一周并对齐到周一，后四周并对齐到周日
                for (int i = 0; i < 7; i++) {
                    startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) - 1);
                }
                // Calendar numbers Sunday as 1, Monday as 2 through Saturday as 7. A Sunday moves
                // back six days; any other non-Monday moves back (day - 2). Example: Thursday (5)
                // moves back 3 days to Monday.
                if (startTime.get(Calendar.DAY_OF_WEEK) != 2) {
                    if (startTime.get(Calendar.DAY_OF_WEEK) == 1) {
                        for (int i = 0; i < 6; i++) {
                            startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) - 1);
                        }
                    } else {
                        int startDayOfWeek = startTime.get(Calendar.DAY_OF_WEEK);
                        for (int i = 0; i < startDayOfWeek - 2; i++) {
                            startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) - 1);
                        }
                    }
                }

                for (int i = 0; i < 28; i++) {
                    endTime.set(Calendar.DAY_OF_MONTH, endTime.get(Calendar.DAY_OF_MONTH) + 1);
                }
                // Any day but Sunday moves forward (8 - day). Example: Wednesday (4) moves forward
                // 4 days to Sunday, Monday (2) moves forward 6.
                if (endTime.get(Calendar.DAY_OF_WEEK) != 1) {
                    int endDayOfWeek = endTime.get(Calendar.DAY_OF_WEEK);
                    for (int i = 0; i < 8 - endDayOfWeek; i++) {
                        endTime.set(Calendar.DAY_OF_MONTH, endTime.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
                break;
            case 2://月
                //前一月后三月
                for (int i = 0; i < 30; i++) {
                    startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH) - 1);
                }
                for (int i = 0; i < 90; i++) {
                    endTime.set(Calendar.DAY_OF_MONTH, endTime.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
        }

        // Both bounds are stored formatted, and the header renderers parse them back by splitting
        // on the space and dashes.
        mStartTime = DateUtil.getStr(startTime.getTime(), "yyyy-MM-dd HH:mm:ss");
        mEndTime = DateUtil.getStr(endTime.getTime(), "yyyy-MM-dd HH:mm:ss");
        //调用总天数
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
    }

    /**
     * 默认渲染天的头部日历View
     *
     * @param isShowWeekend 是否展示周末
     */
    private void renderTopCalendarDayView(boolean isShowWeekend) {
        // One 56dp column per day of the range, tagged "yyyy-MM-dd", the same text getTagByDate
        // returns in day mode.
        int mInterval = DisplayUtil.dp2Px(56);
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();

        // Expects mStartTime in "yyyy-MM-dd HH:mm:ss" form; only the date part is parsed, and
        // mCalendar keeps whatever time of day it held.
        String dateSplit = mStartTime.split("\\ ")[0];
        String[] dates = dateSplit.split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);//Calendar的月份从0开始，需要减1
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));
        // Fresh instance taken as today for the year check and the highlight in this render.
        Calendar currentCalendar = Calendar.getInstance();
        int year = currentCalendar.get(Calendar.YEAR);
        // Month of the previous column, so a label appears only on the first column and where the
        // month changes.
        int preMonth = mCalendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mTotalDays + 1; i++) {
            // The first pass keeps the start day; every later pass advances one day, and the
            // lenient Calendar rolls the month and year as needed.
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }

            View dateView = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_day, mLlTopCalendar, false);
            TextView tvMonth = (TextView) dateView.findViewById(R.id.tv_month);
            TextView tvDayAndWeek = (TextView) dateView.findViewById(R.id.tv_day_and_week);
            int currentYear = mCalendar.get(Calendar.YEAR);
            int currentMonth = mCalendar.get(Calendar.MONTH) + 1;
            int currentDayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
            int currentDayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            int currentWeekOfMonth = mCalendar.get(Calendar.WEEK_OF_MONTH);
            String tempStr;
            // Maps DAY_OF_WEEK to the one-character weekday label written after the day number.
            switch (currentDayOfWeek) {
                case Calendar.SUNDAY:
                    tempStr = "日";
                    break;
                case Calendar.MONDAY:
                    tempStr = "一";
                    break;
                case Calendar.TUESDAY:
                    tempStr = "二";
                    break;
                case Calendar.WEDNESDAY:
                    tempStr = "三";
                    break;
                case Calendar.THURSDAY:
                    tempStr = "四";
                    break;
                case Calendar.FRIDAY:
                    tempStr = "五";
                    break;
                case Calendar.SATURDAY:
                    tempStr = "六";
                    break;
                default:
                    tempStr = "日";
                    break;
            }

            // With weekends shown, the label goes on the first column and on the first day of each
            // new month, in "year.month" form.
            if (isShowWeekend) {//需要展示周末
                if (i != 0 && preMonth == currentMonth) {
                    tvMonth.setVisibility(View.INVISIBLE);
                } else {
                    tvMonth.setVisibility(View.VISIBLE);
                    // currentMonth is in 1 to 12, so the modulo leaves 1 to 11 unchanged and the
                    // 12 case is handled separately; the result is the plain month number.
                    tvMonth.setText(currentYear + "." + (currentMonth == 12 ? 12 : String.valueOf(currentMonth % 12)));
                }

            } else {
                // With weekends hidden the 1st may be a weekend day with no visible column, so the
                // label goes on the 1st when it is a weekday, otherwise on the Monday that falls
                // on the 2nd or 3rd. Example: a month starting on Saturday labels Monday the 3rd.
                if (i == 0) {
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(currentYear + "." + (currentMonth == 12 ? 12 : String.valueOf(currentMonth % 12)));
                } else {
                    if (currentDayOfMonth < 4) {
                        // Months in the current year show the number plus the month string; other
                        // years show "year.month".
                        if (currentDayOfMonth == 1) {
                            if (currentDayOfWeek == Calendar.SATURDAY || currentDayOfWeek == Calendar.SUNDAY) {
                                tvMonth.setVisibility(View.INVISIBLE);
                            } else {
                                tvMonth.setVisibility(View.VISIBLE);
                                if (currentYear == year) {
                                    tvMonth.setText(String.valueOf(currentMonth == 12 ? 12 : currentMonth % 12) + res().getString(R.string.month));
                                } else {
                                    tvMonth.setText(currentYear + "." + (currentMonth == 12 ? 12 : String.valueOf(currentMonth % 12)));
                                }
                            }
                        } else {//currentDayOfMonth == 2 || currentDayOfMonth == 3)
                            // On the 2nd or 3rd only a Monday can be the first visible day of the
                            // month, because the days before it were a weekend.
                            if (currentDayOfWeek == Calendar.MONDAY) {
                                tvMonth.setVisibility(View.VISIBLE);
                                if (currentYear == year) {
                                    tvMonth.setText(String.valueOf(currentMonth == 12 ? 12 : currentMonth % 12) + res().getString(R.string.month));
                                } else {
                                    tvMonth.setText(currentYear + "." + (currentMonth == 12 ? 12 : String.valueOf(currentMonth % 12)));
                                }
                            } else {
                                tvMonth.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        tvMonth.setVisibility(View.INVISIBLE);
                    }

                }
            }

            // Day number, a space, then the weekday character.
            tvDayAndWeek.setText(currentDayOfMonth + " " + tempStr);
            // This tag is what bar placement matches against.
            dateView.setTag(DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd"));
            // Added before the weekend check, so with weekends hidden the list also holds Saturday
            // and Sunday views that never join the layout. Their getLeft() stays 0, which the bar
            // code detects and replaces with a position taken from the Friday column one or two
            // entries earlier.
            mTopCalendarViews.add(dateView);
            if (isShowWeekend) {
                mLlTopCalendar.addView(dateView);
                if (i != 0) {
                    if (tvMonth.getVisibility() == View.VISIBLE) {
                        // Boundary at column i's left edge; the first column has no line on its
                        // left.
                        mTopLeftLines.add(i * mInterval);
                    }
                    mLineLeftLines.add(i * mInterval);
                }
            } else {//不显示周末
                if (currentDayOfWeek == Calendar.SATURDAY || currentDayOfWeek == Calendar.SUNDAY) {
                    // The weekend day is skipped, and its width is subtracted from every later
                    // position.
                    mNeedReduce += mInterval;
                } else {
                    mLlTopCalendar.addView(dateView);
                    if (i != 0) {
                        if (tvMonth.getVisibility() == View.VISIBLE) {
                            // Example: at i = 9 with two weekend days skipped, 9 * 56dp - 112dp =
                            // 7 * 56dp, which is the left edge of the eighth added column.
                            mTopLeftLines.add(i * mInterval - mNeedReduce);
                        }
                        mLineLeftLines.add(i * mInterval - mNeedReduce);
                    }
                }
            }

            String currentCalendarStr = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            String toDayStr = DateUtil.getStr(currentCalendar.getTime(), "yyyy-MM-dd");
            // Today is highlighted and its column left stored for the tint and the first scroll.
            if (toDayStr.equals(currentCalendarStr)) {
                tvDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                if (isShowWeekend) {
                    mCurrentDayBgLeft = i * mInterval;
                } else {
                    // With weekends hidden and today a weekend day there is no column for today,
                    // so the tint goes to 0.
                    if (currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || currentCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        mCurrentDayBgLeft = 0;
                    } else {
                        mCurrentDayBgLeft = i * mInterval - mNeedReduce;
                    }
                }
            } else {
                tvDayAndWeek.setTextColor(res().getColor(R.color.text_main));
            }
            // Remembered so the next pass can tell whether the month changed.
            preMonth = currentMonth;

        }

        // refreshLineBg turns the collected positions into lines and then clears them together
        // with mNeedReduce.
        refreshLineBg();

    }

    /**
     * 重绘背景线
     */
    private void refreshLineBg() {
        // Draws a vertical line at each column boundary, using the month style at label positions,
        // repeats the month lines in the top layer, and adds the today tint. Lines are consecutive
        // children of a LinearLayout, so each margin is measured from the previous line's right
        // edge: the first is pos - w/2, later ones pos_i - pos_(i-1) - w.
        mLlTopBgLine.removeAllViews();
        mLlRightBg.removeAllViews();
        mRlCurrentDayBg.removeAllViews();

        // Example with a 2 px line and boundaries at 112 and 224: margins 111 and 110, so the
        // lines cover 111 to 113 and 223 to 225, each centred on its boundary.
        for (int i = 0; i < mLineLeftLines.size(); i++) {
            View lineView = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            // The width is read from the plain line layout, and the margin computed from it is
            // also applied when the month variant replaces the view below.
            int lineWidth = lineView.getLayoutParams().width;
            int left;
            if (i == 0) {
                mLlRightBg.removeAllViews();
                left = mLineLeftLines.get(i) - lineWidth / 2;
            } else {
                left = mLineLeftLines.get(i) - mLineLeftLines.get(i - 1) - lineWidth;
            }
            // Switches to the month layout when this boundary is also a label position; with no
            // label positions the loop does not run and the plain line stays.
            for (int t = 0; t < mTopLeftLines.size(); t++) {
                if (mLineLeftLines.get(i).intValue() == mTopLeftLines.get(t).intValue()) {
                    lineView = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                    break;
                } else {
                    lineView = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            ViewGroup.MarginLayoutParams layoutParamsLineView = (ViewGroup.MarginLayoutParams) lineView.getLayoutParams();
            layoutParamsLineView.setMargins(left, 0, 0, 0);
            lineView.setLayoutParams(layoutParamsLineView);
            mLlRightBg.addView(lineView);
        }


        // Same spacing rule for the top layer. The header renderers add each label position
        // together with an equal boundary position, so the inner search finds a match and the
        // month layout is used.
        for (int i = 0; i < mTopLeftLines.size(); i++) {
            View lineView2 = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int lineWidth = lineView2.getLayoutParams().width;
            int left;
            if (i == 0) {
                mLlTopBgLine.removeAllViews();
                left = mTopLeftLines.get(i) - lineWidth / 2;
            } else {
                left = mTopLeftLines.get(i) - mTopLeftLines.get(i - 1) - lineWidth;
            }
            for (int k = 0; k < mLineLeftLines.size(); k++) {
                if (mLineLeftLines.get(k).intValue() == mTopLeftLines.get(i).intValue()) {
                    lineView2 = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                    break;
                } else {
                    lineView2 = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            ViewGroup.MarginLayoutParams layoutParamsLineView = (ViewGroup.MarginLayoutParams) lineView2.getLayoutParams();
            layoutParamsLineView.setMargins(left, 0, 0, 0);
            lineView2.setLayoutParams(layoutParamsLineView);
            mLlTopBgLine.addView(lineView2);
        }

        LinearLayout currentDayBgView = new LinearLayout(this);
        currentDayBgView.setBackgroundColor(res().getColor(R.color.blue_mingda10));

        // The tint is one column of the current mode wide and fills the layout's height.
        LinearLayout.LayoutParams bgLayoutParams = new LinearLayout.LayoutParams(getAreaWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        bgLayoutParams.setMargins(mCurrentDayBgLeft, 0, 0, 0);
        currentDayBgView.setLayoutParams(bgLayoutParams);
        // A negative value means no header has found today yet, so no tint is drawn.
        if (mCurrentDayBgLeft >= 0) {
            mRlCurrentDayBg.addView(currentDayBgView);
            ((RelativeLayout.LayoutParams)currentDayBgView.getLayoutParams()).leftMargin = mCurrentDayBgLeft;
        }

        // Resets the shared state so the next header render starts from empty lists and no skipped
        // width.
        mNeedReduce = 0;
        mLineLeftLines.clear();
        mTopLeftLines.clear();

    }

    /**
     * Column width for the current mode: 56dp for day, 96dp for week, 136dp for month, and 0 for
     * any other value.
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
     * Walks every day of the range and adds one 96dp column each time a week has both a start and
     * an end, then resets them. Weeks start on Monday (or the first day) and end on Friday with
     * weekends hidden or on Sunday with weekends shown. Views are inflated every day, but only
     * week-closing ones are added.
     */
    private void renderTopCalendarWeekView(boolean isShowWeekend) {
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        // The maps are rebuilt alongside the columns, one per added week.
        mMaps.clear();

        // Column width matches getAreaWidth in week mode.
        int mInterval = DisplayUtil.dp2Px(96);
        String dateSplit = mStartTime.split("\\ ")[0];
        String[] dates = dateSplit.split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);//Calendar的月份从0开始，需要减1
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));
        Calendar currentCalendar = Calendar.getInstance();
        int year = currentCalendar.get(Calendar.YEAR);

        int currentYear = mCalendar.get(Calendar.YEAR);
        int currentMonth = mCalendar.get(Calendar.MONTH) + 1;
        int currentDayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
        int currentDayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        int currentWeekOfMonth = mCalendar.get(Calendar.WEEK_OF_MONTH);

        // Zero means unset: real days run from 1 to 31, so a start or end of 0 marks a week that
        // is not complete.
        int startDay = 0;//开始日期
        int endDay = 0;//结束日期
        int startMonth = 0;//开始月份
        int endMonth = 0;//结束月份
        int startYear = 0;//开始年份
        int endYear = 0;//结束年份

        // The start and end values persist across passes until a week is added, because each pass
        // only overwrites them on its own weekday.
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }

            View dateView = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_week, mLlTopCalendar, false);
            TextView tvMonth = (TextView) dateView.findViewById(R.id.tv_month);
            TextView tvDayAndWeek = (TextView) dateView.findViewById(R.id.tv_day_and_week);
            currentYear = mCalendar.get(Calendar.YEAR);
            currentMonth = mCalendar.get(Calendar.MONTH) + 1;
            currentDayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
            currentDayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
            currentWeekOfMonth = mCalendar.get(Calendar.WEEK_OF_MONTH);

            // A Monday opens a week; a Friday closes it only with weekends hidden, a Sunday only
            // with weekends shown.
            if (currentDayOfWeek == Calendar.MONDAY) {
                startDay = currentDayOfMonth;
                startMonth = currentMonth;
                startYear = currentYear;
            } else if (currentDayOfWeek == Calendar.FRIDAY) {
                if (!isShowWeekend) {
                    endYear = currentYear;
                    endMonth = currentMonth;
                    endDay = currentDayOfMonth;
                }
            } else if (currentDayOfWeek == Calendar.SUNDAY) {
                if (isShowWeekend) {
                    endYear = currentYear;
                    endMonth = currentMonth;
                    endDay = currentDayOfMonth;
                }
            }
            //第一个
            if (i == 0) {
                // The first day opens a week even mid-week, unless weekends are hidden and it
                // falls on a weekend. refreshDataTime aligns the week-mode start to a Monday, so
                // this matches the Monday branch.
                if (isShowWeekend || (!isShowWeekend && (currentDayOfWeek != Calendar.SATURDAY && currentDayOfWeek != Calendar.SUNDAY))) {
                    startYear = currentYear;
                    startMonth = currentMonth;
                    startDay = currentDayOfMonth;
                }

            }

            //最后一个
            if (i == mTotalDays) {
                // The last day closes the final week even mid-week. With weekends hidden, a
                // Saturday end is moved back one day and a Sunday end two days, so the week ends
                // on Friday.
                if (!isShowWeekend) {
                    if (currentDayOfWeek == Calendar.SUNDAY) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mCalendar.getTime());
                        // Two single-day steps back from Sunday reach Friday; the lenient Calendar
                        // handles crossing into the previous month.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                        endDay = calendar.get(Calendar.DAY_OF_MONTH);
                        endYear = calendar.get(Calendar.YEAR);
                        endMonth = calendar.get(Calendar.MONTH) + 1;
                    } else if (currentDayOfWeek == Calendar.SATURDAY) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mCalendar.getTime());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                        endDay = calendar.get(Calendar.DAY_OF_MONTH);
                        endYear = calendar.get(Calendar.YEAR);
                        endMonth = calendar.get(Calendar.MONTH) + 1;

                    } else {
                        endYear = currentYear;
                        endMonth = currentMonth;
                        endDay = currentDayOfMonth;
                    }
                } else {
                    endYear = currentYear;
                    endMonth = currentMonth;
                    endDay = currentDayOfMonth;
                }
            }

            // Any seven consecutive days hold exactly one Sunday and one Friday, so within a full
            // month one week carries the label, named after the month of its end day: end day 7 to
            // 13 with weekends shown, 5 to 11 with them hidden.
            if (isShowWeekend) {
                if (endDay >= 7 && endDay < 14) {
                    tvMonth.setVisibility(View.VISIBLE);
                    if (endYear == year) {
                        tvMonth.setText(String.valueOf(endMonth == 12 ? 12 : endMonth % 12) + res().getString(R.string.month));
                    } else {
                        tvMonth.setText(endYear + "." + (endMonth == 12 ? 12 : String.valueOf(endMonth % 12)));
                    }

                } else {
                    tvMonth.setVisibility(View.GONE);
                }
            } else {
                if (endDay >= 5 && endDay < 12) {
                    tvMonth.setVisibility(View.VISIBLE);
                    if (endYear == year) {
                        tvMonth.setText(String.valueOf(endMonth == 12 ? 12 : endMonth % 12) + res().getString(R.string.month));
                    } else {
                        tvMonth.setText(endYear + "." + (endMonth == 12 ? 12 : String.valueOf(endMonth % 12)));
                    }
                } else {
                    tvMonth.setVisibility(View.GONE);
                }
            }
            // The week column reads "startDay—endDay".
            tvDayAndWeek.setText(startDay + "—" + endDay);


            // Same field order as getTagByDate builds in week mode, unpadded integers joined by
            // dashes and spaces, so a task's date finds its week by string equality.
            String tag = startYear + "-" + endYear + " " + startMonth + "-" + endMonth + " " + startDay + "-" + endDay;
            String calendarStr = DateUtil.getStr(currentCalendar.getTime(), "yyyy-MM");
            String currentCalendarStr = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM");
            int toDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
            int toDayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK);
            int toWeekOfMonth = currentCalendar.get(Calendar.WEEK_OF_MONTH);
            dateView.setTag(tag);

            // Only a completed week is added to the layout and to the view list.
            if (startDay != 0 && endDay != 0) {
                // Today is highlighted only when it falls in the same month as the current header
                // and lies between that week's first and last day, both included.
                if (currentCalendarStr.equals(calendarStr) && toDayOfMonth >= startDay && toDayOfMonth <= endDay) {
                    tvDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                } else {
                    tvDayAndWeek.setTextColor(res().getColor(R.color.text_main));
                }
                mLlTopCalendar.addView(dateView);

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(tag, startDay + "|" + endDay);
                mMaps.add(hashMap);
                mTopCalendarViews.add(dateView);
                if (tvMonth.getVisibility() == View.VISIBLE) {
                    // Columns are added in order with no gaps, so (childCount - 1) * 96dp is the
                    // new column's left edge.
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * mInterval);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * mInterval);
                // Cleared so the next week waits for a fresh Monday and end day.
                startDay = 0;
                endDay = 0;
            }
            String currentCalendarStr2 = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            String toDayStr2 = DateUtil.getStr(currentCalendar.getTime(), "yyyy-MM-dd");
            if (currentCalendarStr2.equals(toDayStr2)) {
                // When today's week view was added in this pass it is the last child, so its slot
                // is one less than the child count. Each slot is 96dp wide.
                mCurrentDayBgLeft = (dateView.getParent() != null ? mLlTopCalendar.getChildCount() - 1 : mLlTopCalendar.getChildCount()) * mInterval;
            }
        }

        refreshLineBg();

    }

    /**
     * Month mode: steps day by day and adds one 136dp column on each month's last day and on the
     * final day of the range. Each column is tagged "yyyy-MM", the month-mode form of
     * getTagByDate, and shows the month number.
     */
    private void renderTopCalendarYearView() {
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();

        int mInterval = DisplayUtil.dp2Px(136);
        String dateSplit = mStartTime.split("\\ ")[0];
        String[] dates = dateSplit.split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);//Calendar的月份从0开始，需要减1
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));

        // preMonth keeps the starting month, so within the start year only the first column shows
        // the year label.
        int preMonth = mCalendar.get(Calendar.MONTH) + 1;
        int startYear = mCalendar.get(Calendar.YEAR);

        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }

            View dateView = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_month, mLlTopCalendar, false);
            TextView tvMonth = (TextView) dateView.findViewById(R.id.tv_month);
            TextView tvDayAndWeek = (TextView) dateView.findViewById(R.id.tv_day_and_week);
            int currentYear = mCalendar.get(Calendar.YEAR);
            int currentMonth = mCalendar.get(Calendar.MONTH) + 1;
            int currentDayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
            // In later years the year label appears only on January columns.
            if (startYear != currentYear) {
                if (currentMonth == 1) {
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(String.valueOf(currentYear));
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            } else {
                if (currentYear == startYear && preMonth == currentMonth) {
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(String.valueOf(currentYear));
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            }
            String tag = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM");
            dateView.setTag(tag);
            tvDayAndWeek.setText(String.valueOf(currentMonth) + "月");
            // getActualMaximum returns the month's length, so each month's column is added on its
            // last day, plus the last, possibly partial, month of the range.
            if (currentDayOfMonth == mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) || i == mTotalDays) {
                mLlTopCalendar.addView(dateView);
                mTopCalendarViews.add(dateView);
                if (tvMonth.getVisibility() == View.VISIBLE) {
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * mInterval);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * mInterval);
            }

            String currentCalendarStr = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            String toDayStr = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd");
            if (currentCalendarStr.equals(toDayStr)) {
                // The month's column is added on its last day, so on an earlier day childCount
                // counts only the months before it and childCount * 136dp is that month's left
                // edge.
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * mInterval;
            }

            String currentCalendarStr2 = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM");
            String toDayStr2 = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM");
            if (currentCalendarStr2.equals(toDayStr2)) {
                tvDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
            } else {
                tvDayAndWeek.setTextColor(res().getColor(R.color.text_main));
            }
        }

        refreshLineBg();

    }


    /**
     * 渲染真正代表该任务的条
     */
    private void renderTrueTaskBarView() {

        /**
         * 延时执行，等头部日历完成测量和布局后再计算任务条位置
         */
        mLlTopCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears lanes, separators and the lane list so a redraw starts empty; expendTask
                // relies on this when it calls the method again.
                mLlTaskContainer.removeAllViews();
                mLlRightVerticalLineBg.removeAllViews();
                mUserLayouts.clear();
                // areaWidth is the whole header width passed to every bar view. maxAreaWidth is
                // one column, used when a weekend day's unlaid view reports a left of 0.
                final int areaWidth = mLlTopCalendar.getMeasuredWidth();
                final int maxAreaWidth = getAreaWidth();
                for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
                    final ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                    // One vertical lane per member; each row inside it is a RelativeLayout of
                    // mLineHeight that can hold several non-overlapping bars.
                    final LinearLayout userLinearLayout = new LinearLayout(TaskGanttChartActivity.this);
                    userLinearLayout.setOrientation(LinearLayout.VERTICAL);
                    userLinearLayout.setMinimumHeight(DisplayUtil.dp2Px(40));
                    // A member with no tasks still gets a fixed 40dp lane so its left row keeps a
                    // matching height.
                    if (chargeTasksKV.tasks.size() != 0) {
                        userLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    } else {
                        userLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(40)));
                    }
                    // The lane id is the accountId's hash, the same value the second pass computes
                    // from each left row's tag.
                    userLinearLayout.setId(chargeTasksKV.charge.accountId.hashCode());
                    mUserLayouts.add(userLinearLayout);
                    for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {

                        final GanttTasks ganttTasks = chargeTasksKV.tasks.get(j);
                        // True when the task has at least one subtask id; such bars get a toggle
                        // in front.
                        boolean isShowExpendIcon = isShowExpendIcon(ganttTasks, chargeTasksKV.tasks);
                        final TaskMemberChartView memberChartView = new TaskMemberChartView(TaskGanttChartActivity.this, isShowExpendIcon);

                        // All three strings are already in "yyyy-MM-dd HH:mm:ss" form after
                        // handleTime.
                        String startTime = ganttTasks.start_time;//yyyy-MM-dd HH:mm:ss
                        String deadLine = ganttTasks.dead_line;//yyyy-MM-dd HH:mm:ss
                        String completeTime = ganttTasks.completeTime;//yyyy-MM-dd HH:mm:ss

                        // Defaults are the current instant; each date and calendar is replaced
                        // only when its time string is present.
                        Date startTimeDate = new Date();
                        Date startTimeDate2 = new Date();
                        Date deadLineTimeDate2 = new Date();
                        Date deadLineTimeDate = new Date();
                        Date completeTimeDate = new Date();
                        Date completeTimeDate2 = new Date();
                        Date date = new Date();

                        Calendar deadLineCalendar = Calendar.getInstance();
                        Calendar completeCalendar = Calendar.getInstance();
                        Calendar completeCalendar2 = Calendar.getInstance();
                        Calendar toDayCalendar = Calendar.getInstance();
                        Calendar startCalendar = Calendar.getInstance();
                        Calendar startCalendar2 = Calendar.getInstance();
                        Calendar deadLineCalendar2 = Calendar.getInstance();


                        String tagStartTime = "";
                        String tagStartTime2 = "";
                        String tagDeadLine = "";
                        String tagDeadLine2 = "";
                        String tagCompleteTime = "";
                        String tagCompleteTime2 = "";
                        String toDayTag = "";

                        // Besides the start itself, the day after the start is tagged; the
                        // start-only branch uses that second position.
                        if (!StringUtil.isBlank(startTime)) {
                            startTimeDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                            startTimeDate2 = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                            startCalendar = Calendar.getInstance();
                            startCalendar.setTime(startTimeDate);
                            startCalendar2.setTime(startTimeDate2);
                            // Adds one day through the lenient Calendar, so the last day of a
                            // month rolls into the next month.
                            startCalendar2.set(Calendar.DAY_OF_MONTH, startCalendar2.get(Calendar.DAY_OF_MONTH) + 1);
                            startTimeDate2 = startCalendar2.getTime();
                            tagStartTime = getTagByDate(startTimeDate, startCalendar);
                            tagStartTime2 = getTagByDate(startTimeDate2, startCalendar2);
                        }

                        // Besides the deadline, the day before it is tagged; the deadline-only
                        // branch measures a span from that position.
                        if (!StringUtil.isBlank(deadLine)) {
                            deadLineTimeDate = DateUtil.getDate(deadLine, "yyyy-MM-dd HH:mm:ss");
                            deadLineCalendar = Calendar.getInstance();
                            deadLineCalendar.setTime(deadLineTimeDate);
                            tagDeadLine = getTagByDate(deadLineTimeDate, deadLineCalendar);

                            deadLineCalendar2.setTime(deadLineTimeDate);
                            // Calendar.DATE is the same field as DAY_OF_MONTH, so this steps back
                            // one day.
                            deadLineCalendar2.set(Calendar.DATE, deadLineCalendar2.get(Calendar.DATE) - 1);
                            deadLineTimeDate2 = deadLineCalendar2.getTime();
                            tagDeadLine2 = getTagByDate(deadLineTimeDate2, deadLineCalendar2);
                        }

                        // Besides the completion time, the day before it is tagged; several
                        // branches start the bar there.
                        if (!StringUtil.isBlank(completeTime)) {
                            completeTimeDate = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
                            completeCalendar = Calendar.getInstance();
                            completeCalendar.setTime(completeTimeDate);
                            tagCompleteTime = getTagByDate(completeTimeDate, completeCalendar);

                            completeCalendar2.setTime(completeTimeDate);
                            completeCalendar2.set(Calendar.DATE, completeCalendar2.get(Calendar.DATE) - 1);
                            completeTimeDate2 = completeCalendar2.getTime();
                            tagCompleteTime2 = getTagByDate(completeTimeDate2, completeCalendar2);
                        }

                        // Today's tag in the current mode, for branches that extend a bar to now.
                        toDayCalendar.setTime(date);
                        toDayTag = getTagByDate(date, toDayCalendar);

                        // Tasks hidden by the grade or by a collapsed parent get no bar and take
                        // no row.
                        if (ganttTasks.isShow) {
                            // Tapping the bar opens the task detail; the expand callback toggles
                            // its subtasks and redraws.
                            memberChartView.setOnTimeBarClickListener(new TaskMemberChartView.OnTimeBarClickListener() {
                                @Override
                                public void jumpToTaskDetail() {
                                    Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId).start(TaskGanttChartActivity.this);
                                }

                                @Override
                                public void expendOrOpen() {
                                    expendTask(ganttTasks);
                                }
                            });

                            /**
                             * 当前只有开始时间
                             */
                            if (!TextUtils.isEmpty(ganttTasks.start_time) && TextUtils.isEmpty(ganttTasks.dead_line)) {
                                // Start-only task: the bar starts at the start column plus the
                                // start offset, and ends at the header's right edge if open or at
                                // the completion position if done.
                                int marginLeft = 0;
                                // The loop visits every view; each tag text occurs once per
                                // header, so at most one view matches.
                                for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                    View view = mTopCalendarViews.get(m);
                                    if (view.getTag().equals(tagStartTime)) {
                                        marginLeft = view.getLeft();
                                        // In day mode a left of 0 means a weekend view that was
                                        // never laid out, or the first column.
                                        if (mShowMode == 0) {
                                            if (marginLeft == 0) {
                                                // Saturday uses Friday (one entry back) and Sunday
                                                // uses Friday (two back): Friday's left plus one
                                                // column minus 4dp. Example: Friday at 280dp with
                                                // 56dp columns gives 332dp. A weekday in the first
                                                // column matches neither and stays 0.
                                                if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    marginLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    marginLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                }

                                            } else {
                                                // Adds the hour-based start offset inside the day
                                                // column.
                                                marginLeft += getStartTimeOffset(ganttTasks, view);
                                            }
                                        } else if (mShowMode == 1) {
                                            marginLeft += getStartTimeOffset(ganttTasks, view);
                                        } else if (mShowMode == 2) {
                                            marginLeft += getStartTimeOffset(ganttTasks, view);
                                        }
                                    }
                                }

                                // Not complete: the bar runs from the start to the header's right
                                // edge. Example: a 2000 px header with marginLeft 600 gives a 1400
                                // px bar.
                                int barWidth;
                                int toDayLeft = 0;
                                if (TextUtils.isEmpty(ganttTasks.completeTime)) {
                                    /**
                                     * 当前只有开始时间，而且至今未完成，任务条延伸到日历末尾
                                     */
                                    barWidth = mLlTopCalendar.getMeasuredWidth() - marginLeft;
                                    // toDayLeft is the position of the day after the start;
                                    // setTask receives it relative to the bar's start.
                                    for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                        View view = mTopCalendarViews.get(m);
                                        if (view.getTag().equals(tagStartTime2)) {
                                            toDayLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (toDayLeft == 0) {
                                                    // Weekend fallback for the day after the start:
                                                    // Friday's right edge plus 4dp.
                                                    if (startCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        toDayLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    } else if (startCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        toDayLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    toDayLeft += getCurrentTimeOffset(startTimeDate2);
                                                }
                                            } else if (mShowMode == 1) {
                                                toDayLeft += getCurrentTimeOffset(startTimeDate2);
                                            } else if (mShowMode == 2) {
                                                toDayLeft += getCurrentTimeOffset(startTimeDate2);
                                            }

                                        }
                                    }
                                } else {
                                    /**
                                     * 当前只有开始时间，已完成，任务条截止到完成时间
                                     */
                                    int completeTimeLeft = 0;
                                    // Complete: the bar ends at the completion column plus the
                                    // completion-hour offset.
                                    for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                        View view = mTopCalendarViews.get(m);
                                        if (view.getTag().equals(tagCompleteTime)) {
                                            completeTimeLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeTimeLeft == 0) {
                                                    if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        completeTimeLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        completeTimeLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                            }
                                        }
                                    }
                                    // A completion before or close to the start gives a width at
                                    // or below 4dp, including negative values, which is raised to
                                    // 4dp.
                                    barWidth = completeTimeLeft - marginLeft;
                                    if (barWidth <= minOutterWidth) {
                                        barWidth = minOutterWidth;
                                    }
                                }

                                // The colour int is kept as its decimal string and parsed back
                                // with Integer.parseInt; negative ARGB values survive because
                                // toString keeps the sign.
                                String textColor = res().getColor(R.color.text_main)  + "";
                                boolean isShowText = true;
                                boolean isStrike = false;
                                // timeType 1 shows no name beside the bar. Type 6 shows a grey
                                // struck-through name when the bar is shorter than
                                // mTimeMinTextLength, and no name when it is at least that wide.
                                // These flags feed setTask and the name TextView.
                                if (ganttTasks.getTimeType() == 1) {
                                    isShowText = false;
                                } else if (ganttTasks.getTimeType() == 6) {
                                    if (barWidth < mTimeMinTextLength) {
                                        textColor = res().getColor(R.color.tab_unselected_gray) + "";
                                        isStrike = true;
                                    } else {
                                        isShowText = false;
                                    }
                                }

                                //位置真身
                                memberChartView.setTask(ganttTasks, areaWidth, mShowMode, ganttTasks.getTimeType(), barWidth, toDayLeft - marginLeft, isShowText);
                                // The bar view is as wide as the computed bar; the row around it
                                // grows for the name and the toggle.
                                memberChartView.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                LinearLayout linearLayout = new LinearLayout(TaskGanttChartActivity.this);
                                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                                // Starts as the bar width; the name and toggle widths are added to
                                // it below, and it becomes the width used for packing.
                                final LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);

                                TextView textView = null;
                                // The name is measured with UNSPECIFIED specs to get its natural
                                // width, still capped by setMaxWidth, and that width is added to
                                // the row.
                                if (isShowText) {
                                    textView = new TextView(TaskGanttChartActivity.this);
                                    textView.setMaxWidth(mMaxTextWidth);
                                    textView.setSingleLine();
                                    textView.setTextSize(14);
                                    textView.setEllipsize(TextUtils.TruncateAt.END);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setText(ganttTasks.taskName);
                                    textView.setTextColor(Integer.parseInt(textColor));
                                    if (isStrike) {
                                        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    final int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    final int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    textView.measure(w, h);
                                    timeParams.width = barWidth + textView.getMeasuredWidth();
                                    // Tapping the name opens the same task detail as tapping the
                                    // bar.
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId).start(TaskGanttChartActivity.this);
                                        }
                                    });
                                }

                                ImageView imageView = null;
                                // The toggle goes in front of the bar: the row widens by its width
                                // and the margin moves left by the same amount, so the bar itself
                                // keeps its computed position.
                                if (isShowExpendIcon) {
                                    LinearLayout expendLayout = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.iv_gantt_task_expend, linearLayout, false);
                                    imageView = (ImageView) expendLayout.findViewById(R.id.iv_expend);
                                    // Falls back to the layout's first child if the id lookup
                                    // finds nothing.
                                    if (imageView == null) {
                                        imageView = (ImageView) expendLayout.getChildAt(0);
                                    }
                                    // isExpend true means the descendants are hidden, shown with
                                    // the plus icon; otherwise the minus icon.
                                    if (ganttTasks.isExpend) {
                                        imageView.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_minus);
                                    }

                                    timeParams.width = timeParams.width + expendLayout.getLayoutParams().width;
                                    linearLayout.addView(expendLayout, 0);
                                    marginLeft -= expendLayout.getLayoutParams().width;

                                    expendLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(ganttTasks);
                                        }
                                    });
                                }

                                // The margin, now including any toggle shift, places the row
                                // inside its lane row and is used for packing.
                                timeParams.setMargins(marginLeft, 0, 0, 0);
                                linearLayout.setLayoutParams(timeParams);
                                linearLayout.addView(memberChartView);
                                if (isShowText) {
                                    linearLayout.addView(textView);
                                }

                                // Packing: timeType 2 and a lane's first bar open a new row.
                                // Otherwise each row is offered the bar through getChildrenWidth;
                                // a row that places it returns false and ends the loop with isAdd
                                // false. If every row returns true, isAdd stays true and a new row
                                // is created.
                                boolean isAdd;
                                if (ganttTasks.getTimeType() == 2 || (userLinearLayout.getChildCount() == 0)) {
                                    isAdd = true;
                                } else {
                                    isAdd = false;
                                    for (int k = 0; k < userLinearLayout.getChildCount(); k++) {
                                        RelativeLayout timeBarView = (RelativeLayout) userLinearLayout.getChildAt(k);
                                        boolean canAdd = getChildrenWidth(timeBarView, marginLeft, timeParams.width, linearLayout);
                                        if (canAdd) {
                                            isAdd = true;
                                        } else {
                                            isAdd = false;
                                            break;
                                        }

                                    }
                                }
                                if (isAdd) {
                                    RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    // The new row is as wide as the bar row plus its margin and
                                    // one mLineHeight tall; the margin is applied again after
                                    // addView converts the params to RelativeLayout params.
                                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(timeParams.width + timeParams.leftMargin, mLineHeight));
                                    userLinearLayout.addView(relativeLayout);
                                    relativeLayout.addView(linearLayout);
                                    ((RelativeLayout.LayoutParams) linearLayout.getLayoutParams()).leftMargin = timeParams.leftMargin;
                                }

                            }
                            /**
                             * 当前只有截止时间
                             */
                            else if (TextUtils.isEmpty(ganttTasks.start_time) && !TextUtils.isEmpty(ganttTasks.dead_line)) {

                                // Deadline-only task: the row has no left margin, so the bar
                                // starts at the header's left edge. It is as wide as the larger of
                                // frontLeft and deadLineLeft, and setTask gets the smaller one as
                                // an inner offset plus a span.
                                int barWidth = 0;
                                int deadLineLeft2 = 0;
                                int deadLineLeft = 0;
                                int frontLeft = 0;
                                // deadLineLeft2 is the position of the day before the deadline,
                                // using the current-time offset rule.
                                for (int n = 0; n < mTopCalendarViews.size(); n++) {
                                    View view = mTopCalendarViews.get(n);
                                    if (view.getTag().equals(tagDeadLine2)) {
                                        deadLineLeft2 = view.getLeft();
                                        if (mShowMode == 0) {
                                            if (deadLineLeft2 == 0) {
                                                if (deadLineCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    deadLineLeft2 = mTopCalendarViews.get(Math.max(n - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                } else if (deadLineCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    deadLineLeft2 = mTopCalendarViews.get(Math.max(n - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                }

                                            } else {
                                                deadLineLeft2 += getCurrentTimeOffset(deadLineTimeDate2);
                                            }
                                        } else if (mShowMode == 1) {
                                            deadLineLeft2 += getCurrentTimeOffset(deadLineTimeDate2);
                                        } else if (mShowMode == 2) {
                                            deadLineLeft2 += getCurrentTimeOffset(deadLineTimeDate2);
                                        }
                                    }


                                }
                                // Open task before its deadline: deadLineLeft is the deadline
                                // position and frontLeft stays 0.
                                if (TextUtils.isEmpty(ganttTasks.completeTime)) {
                                    if (deadLineTimeDate.getTime() > date.getTime()) {
                                        /**
                                         * 还未到截止时间
                                         */
                                        for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                            View view = mTopCalendarViews.get(m);
                                            if (view.getTag().equals(tagDeadLine)) {
                                                deadLineLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadLineLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLineLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }

                                    } else {
                                        /**
                                         * 已过截止时间，计算到今天的位置
                                         */
                                        for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                            // Open task past its deadline: frontLeft goes to now
                                            // and deadLineLeft to the deadline, so the bar reaches
                                            // whichever is further right.
                                            View view = mTopCalendarViews.get(m);
                                            if (view.getTag().equals(toDayTag)) {
                                                frontLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (frontLeft == 0) {
                                                        if (toDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            frontLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (toDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            frontLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        frontLeft += getCurrentTimeOffset(date);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    frontLeft += getCurrentTimeOffset(date);
                                                } else if (mShowMode == 2) {
                                                    frontLeft += getCurrentTimeOffset(date);
                                                }

                                            }
                                            // Checked in the same pass as today, so both positions
                                            // come from one walk over the header.
                                            if (view.getTag().equals(tagDeadLine)) {
                                                deadLineLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadLineLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLineLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }

                                    }
                                } else if (completeTimeDate.getTime() <= deadLineTimeDate.getTime()) {
                                    /**
                                     * 在截止时间之前完成
                                     */
                                    for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                        // Completed on or before the deadline: deadLineLeft is the
                                        // completion position and frontLeft the day before
                                        // completion.
                                        View view = mTopCalendarViews.get(m);
                                        if (view.getTag().equals(tagCompleteTime)) {
                                            deadLineLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (deadLineLeft == 0) {
                                                    if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        deadLineLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        deadLineLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    }

                                                } else {
                                                    deadLineLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                deadLineLeft += getCompleteTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                deadLineLeft += getCompleteTimeOffset(ganttTasks);
                                            }
                                        }
                                        if (view.getTag().equals(tagCompleteTime2)) {
                                            frontLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (frontLeft == 0) {
                                                    if (completeCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        frontLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                    } else if (completeCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        frontLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                    }
                                                } else {
                                                    frontLeft += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                                }
                                            } else if (mShowMode == 1) {
                                                frontLeft += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                            } else if (mShowMode == 2) {
                                                frontLeft += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                            }
                                        }
                                    }
                                } else {
                                    /**
                                     * 超过截止时间才完成
                                     */
                                    for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                        // Completed after the deadline: frontLeft is the
                                        // completion position and deadLineLeft the deadline
                                        // position.
                                        View view = mTopCalendarViews.get(m);
                                        if (view.getTag().equals(tagCompleteTime)) {
                                            frontLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (frontLeft == 0) {
                                                    if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        frontLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        frontLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    frontLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                frontLeft += getCompleteTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                frontLeft += getCompleteTimeOffset(ganttTasks);
                                            }
                                        }
                                        if (view.getTag().equals(tagDeadLine)) {
                                            deadLineLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (deadLineLeft == 0) {
                                                    if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        deadLineLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        deadLineLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                deadLineLeft += getEndTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                deadLineLeft += getEndTimeOffset(ganttTasks);
                                            }
                                        }
                                    }
                                }

                                // Example: frontLeft 900 and deadLineLeft 700 give a 900 px bar;
                                // if both are 4dp or less the bar is 4dp.
                                barWidth = Math.max(frontLeft, deadLineLeft) > minOutterWidth ? Math.max(frontLeft, deadLineLeft) : minOutterWidth;

                                String textColor = res().getColor(R.color.text_main)  + "";
                                boolean isStrike = false;

                                // timeType 7 and 8 draw the name grey and struck through.
                                if (ganttTasks.getTimeType() == 7 || ganttTasks.getTimeType() == 8) {
                                    textColor = res().getColor(R.color.tab_unselected_gray) + "";
                                    isStrike = true;
                                }

                                showExpend(ganttTasks, chargeTasksKV.charge.accountId);

                                //位置真身
                                if (!TextUtils.isEmpty(completeTime) && completeTimeDate.getTime() <= deadLineTimeDate.getTime()) {
                                    // Completed on time: the span is completion minus the day
                                    // before it, about one day's width.
                                    memberChartView.setTask(ganttTasks, areaWidth, mShowMode, ganttTasks.getTimeType(), barWidth, Math.min(frontLeft, deadLineLeft), true, deadLineLeft - frontLeft);
                                } else {
                                    // Every other case: the span is deadline minus the day before
                                    // the deadline.
                                    memberChartView.setTask(ganttTasks, areaWidth, mShowMode, ganttTasks.getTimeType(), barWidth, Math.min(frontLeft, deadLineLeft), true, deadLineLeft - deadLineLeft2);
                                }
                                memberChartView.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                LinearLayout linearLayout = new LinearLayout(TaskGanttChartActivity.this);
                                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                                // The row width is the bar plus the measured name; deadline-only
                                // bars always show their name.
                                final LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);

                                TextView textView = new TextView(TaskGanttChartActivity.this);
                                textView.setMaxWidth(mMaxTextWidth);
                                textView.setSingleLine();
                                textView.setTextSize(14);
                                textView.setEllipsize(TextUtils.TruncateAt.END);
                                textView.setGravity(Gravity.CENTER);
                                textView.setText(ganttTasks.taskName);
                                textView.setTextColor(Integer.parseInt(textColor));
                                if (isStrike) {
                                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线
                                } else {
                                    textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                }
                                final int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                final int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                textView.measure(w, h);
                                timeParams.width = barWidth + textView.getMeasuredWidth();
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId).start(TaskGanttChartActivity.this);
                                    }
                                });

                                linearLayout.setLayoutParams(timeParams);
                                linearLayout.addView(memberChartView);
                                linearLayout.addView(textView);

                                // Deadline-only bars always get a row of their own, sized to their
                                // content, without packing.
                                RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mLineHeight));
                                userLinearLayout.addView(relativeLayout);
                                relativeLayout.addView(linearLayout);
                                ((RelativeLayout.LayoutParams) linearLayout.getLayoutParams()).leftMargin = timeParams.leftMargin;
                            }
                            /**
                             * 既有开始时间也有截止时间
                             */
                            else if (!TextUtils.isEmpty(ganttTasks.start_time) && !TextUtils.isEmpty(ganttTasks.dead_line)) {
                                // Task with both times. Open and overdue: the bar runs to today
                                // and deadLineWidth to the deadline. Open and not yet due: the bar
                                // runs to the deadline and deadLineWidth is 0. Complete: the bar
                                // runs to completion, and deadLineWidth is set only when
                                // completion lies at or after the deadline.
                                int barWidth;
                                int deadLineWidth;
                                int marginLeft = 0;
                                if (TextUtils.isEmpty(ganttTasks.completeTime)) {
                                    if (deadLineTimeDate.getTime() <= date.getTime()) {
                                        /**
                                         * 已过截止时间仍未完成，任务条延伸到今天
                                         */
                                        int toDayLeft = 0;
                                        // Each of the three positions is found in a single pass
                                        // over the header views.
                                        int deadLineLeft = 0;
                                        for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                            View view = mTopCalendarViews.get(m);
                                            if (view.getTag().equals(tagStartTime)) {
                                                marginLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (marginLeft == 0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            marginLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            marginLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        marginLeft += getStartTimeOffset(ganttTasks, view);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    marginLeft += getStartTimeOffset(ganttTasks, view);
                                                } else if (mShowMode == 2) {
                                                    marginLeft += getStartTimeOffset(ganttTasks, view);
                                                }
                                            }
                                            if (view.getTag().equals(toDayTag)) {
                                                toDayLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (toDayLeft == 0) {
                                                        if (toDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            toDayLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (toDayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            toDayLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        toDayLeft += getCurrentTimeOffset(date);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    toDayLeft += getCurrentTimeOffset(date);
                                                } else if (mShowMode == 2) {
                                                    toDayLeft += getCurrentTimeOffset(date);
                                                }
                                            }
                                            if (view.getTag().equals(tagDeadLine)) {
                                                deadLineLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadLineLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLineLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }
                                        // Example: start 300, today 900, deadline 700 gives a 600
                                        // px bar and a deadLineWidth of 400.
                                        barWidth = toDayLeft - marginLeft;
                                        deadLineWidth = deadLineLeft - marginLeft;
                                    } else {
                                        /**
                                         * 还未到截止时间
                                         */
                                        int deadLineLeft = 0;
                                        for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                            View view = mTopCalendarViews.get(m);
                                            if (view.getTag().equals(tagStartTime)) {
                                                marginLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (marginLeft == 0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            marginLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            marginLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        marginLeft += getStartTimeOffset(ganttTasks, view);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    marginLeft += getStartTimeOffset(ganttTasks, view);
                                                } else if (mShowMode == 2) {
                                                    marginLeft += getStartTimeOffset(ganttTasks, view);
                                                }
                                            }
                                            if (view.getTag().equals(tagDeadLine)) {
                                                deadLineLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadLineLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLineLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }
                                        // The bar ends at the deadline; no overdue part is drawn.
                                        barWidth = deadLineLeft - marginLeft;
                                        deadLineWidth = 0;
                                    }
                                } else {
                                    // Both positions start at 0 and stay there when their tag is
                                    // missing from the header.
                                    int completeTimeLeft = 0;
                                    int deadLineLeft = 0;
                                    // Completion at or before the start: the bar starts at the day
                                    // before completion instead of the start, so the width stays
                                    // positive.
                                    if (completeTimeDate.getTime() <= startTimeDate.getTime()) {
                                        /**
                                         * 完成时间不晚于开始时间，以完成时间前一天为起点
                                         */
                                        for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                            View view = mTopCalendarViews.get(m);
                                            if (view.getTag().equals(tagCompleteTime)) {
                                                completeTimeLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (completeTimeLeft == 0) {
                                                        if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            completeTimeLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            completeTimeLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            }
                                            if (view.getTag().equals(tagCompleteTime2)) {
                                                marginLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (marginLeft == 0) {
                                                        if (completeCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            marginLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                        } else if (completeCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            marginLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        marginLeft += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    marginLeft += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                                } else if (mShowMode == 2) {
                                                    marginLeft += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                                }
                                            }
                                        }
                                    } else {
                                        // Normal completion: the start, completion and deadline
                                        // positions are all read.
                                        for (int m = 0; m < mTopCalendarViews.size(); m++) {
                                            View view = mTopCalendarViews.get(m);
                                            if (view.getTag().equals(tagStartTime)) {
                                                marginLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (marginLeft == 0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            marginLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            marginLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        marginLeft += getStartTimeOffset(ganttTasks, view);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    marginLeft += getStartTimeOffset(ganttTasks, view);
                                                } else if (mShowMode == 2) {
                                                    marginLeft += getStartTimeOffset(ganttTasks, view);
                                                }
                                            }
                                            if (view.getTag().equals(tagCompleteTime)) {
                                                completeTimeLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (completeTimeLeft == 0) {
                                                        if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            completeTimeLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            completeTimeLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            }
                                            if (view.getTag().equals(tagDeadLine)) {
                                                deadLineLeft = view.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadLineLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            deadLineLeft = mTopCalendarViews.get(Math.max(m - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLineLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    deadLineLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }
                                    }
                                    // Completion at or after the deadline position: deadLineWidth
                                    // measures from the start to the deadline. Example: start 300,
                                    // deadline 700, completion 900 gives bar 600 and deadLineWidth
                                    // 400.
                                    if (completeTimeLeft >= deadLineLeft) {
                                        barWidth = completeTimeLeft - marginLeft;
                                        deadLineWidth = deadLineLeft - marginLeft;
                                    } else {
                                        barWidth = completeTimeLeft - marginLeft;
                                        deadLineWidth = 0;
                                    }
                                }
                                // Bars of 4dp or less, including negative widths, are raised to
                                // 4dp.
                                if (barWidth <= minOutterWidth) {
                                    barWidth = minOutterWidth;
                                }

                                String textColor = res().getColor(R.color.text_main)  + "";
                                boolean isShowName = true;
                                boolean isNeedStrike = false;
                                // Type 0 and type 6 hide the name when the bar is at least
                                // mTimeMinTextLength wide; type 6 is also struck through and grey
                                // when shorter; type 9 is grey and struck through at any width.
                                if (ganttTasks.getTimeType() == 0) {
                                    if (barWidth >= mTimeMinTextLength) {
                                        isShowName = false;
                                    }
                                } else if (ganttTasks.getTimeType() == 6) {
                                    isNeedStrike = true;
                                    if (barWidth >= mTimeMinTextLength) {
                                        isShowName = false;
                                    } else {
                                        textColor = res().getColor(R.color.tab_unselected_gray) + "";
                                    }
                                } else if (ganttTasks.getTimeType() == 9) {
                                    textColor = res().getColor(R.color.tab_unselected_gray) + "";
                                    isNeedStrike = true;
                                }

                                //位置真身
                                memberChartView.setTask(ganttTasks, areaWidth, mShowMode, ganttTasks.getTimeType(), barWidth, deadLineWidth, isShowName);
                                // The bar view takes the bar width; deadLineWidth travels only
                                // through setTask.
                                memberChartView.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                LinearLayout linearLayout = new LinearLayout(TaskGanttChartActivity.this);
                                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                                final LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);

                                TextView textView = null;
                                // Same name handling as the start-only branch: measured, width
                                // added to the row, and tappable.
                                if (isShowName) {
                                    textView = new TextView(TaskGanttChartActivity.this);
                                    textView.setMaxWidth(mMaxTextWidth);
                                    textView.setSingleLine();
                                    textView.setTextSize(14);
                                    textView.setEllipsize(TextUtils.TruncateAt.END);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setText(ganttTasks.taskName);
                                    textView.setTextColor(Integer.parseInt(textColor));
                                    if (isNeedStrike) {
                                        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线
                                    } else {
                                        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    final int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    final int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    textView.measure(w, h);
                                    timeParams.width = barWidth + textView.getMeasuredWidth();
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId).start(TaskGanttChartActivity.this);
                                        }
                                    });
                                }

                                ImageView imageView = null;
                                // Same toggle rule as the start-only branch: the row widens and
                                // moves left so the bar keeps its place.
                                if (isShowExpendIcon) {
                                    LinearLayout expendLayout = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.iv_gantt_task_expend, linearLayout, false);
                                    imageView = (ImageView) expendLayout.findViewById(R.id.iv_expand);
                                    if (imageView == null) {
                                        imageView = (ImageView) expendLayout.getChildAt(0);
                                    }
                                    if (ganttTasks.isExpend) {
                                        imageView.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        imageView.setImageResource(R.drawable.ic_minus);
                                    }

                                    timeParams.width = timeParams.width + expendLayout.getLayoutParams().width;
                                    linearLayout.addView(expendLayout, 0);
                                    marginLeft -= expendLayout.getLayoutParams().width;

                                    expendLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(ganttTasks);
                                        }
                                    });
                                }

                                timeParams.setMargins(marginLeft, 0, 0, 0);
                                linearLayout.setLayoutParams(timeParams);
                                linearLayout.addView(memberChartView);
                                if (isShowName) {
                                    linearLayout.addView(textView);
                                }

                                // Same packing rule as the start-only branch.
                                boolean isAdd;
                                if (ganttTasks.getTimeType() == 2 || (userLinearLayout.getChildCount() == 0)) {
                                    isAdd = true;
                                } else {
                                    isAdd = false;
                                    for (int k = 0; k < userLinearLayout.getChildCount(); k++) {
                                        RelativeLayout timeBarView = (RelativeLayout) userLinearLayout.getChildAt(k);
                                        boolean canAdd = getChildrenWidth(timeBarView, marginLeft, timeParams.width, linearLayout);
                                        if (canAdd) {
                                            isAdd = true;
                                        } else {
                                            isAdd = false;
                                            break;
                                        }

                                    }
                                }
                                if (isAdd) {
                                    RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(timeParams.width + timeParams.leftMargin, mLineHeight));
                                    userLinearLayout.addView(relativeLayout);
                                    relativeLayout.addView(linearLayout);
                                    ((RelativeLayout.LayoutParams) linearLayout.getLayoutParams()).leftMargin = timeParams.leftMargin;
                                }
                            }
                            /**
                             * 完全没有时间
                             */
                            else if (TextUtils.isEmpty(ganttTasks.start_time) && TextUtils.isEmpty(ganttTasks.dead_line)) {

                                // No start, deadline or completion: the bar covers the whole
                                // header width with no name and no margin, in a row of its own.
                                if (TextUtils.isEmpty(ganttTasks.completeTime)) {
                                    int width = mLlTopCalendar.getMeasuredWidth();

                                    memberChartView.setTask(ganttTasks, areaWidth, mShowMode, ganttTasks.getTimeType(), width, 0,false);
                                    LinearLayout linearLayout = new LinearLayout(TaskGanttChartActivity.this);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
                                    linearLayout.setLayoutParams(params);
                                    linearLayout.addView(memberChartView);

                                    RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mLineHeight));
                                    userLinearLayout.addView(relativeLayout);
                                    relativeLayout.addView(linearLayout);
                                    ((RelativeLayout.LayoutParams) linearLayout.getLayoutParams()).leftMargin = params.leftMargin;
                                } else {
                                    /**
                                     * 没有开始时间和截止时间（注：必须有完成时间），只有当前完成时间
                                     */
                                    int barWidth = 0;
                                    // Completed with no start or deadline: the bar runs from the
                                    // header's left edge to the larger of the completion position
                                    // and the day before completion, and setTask gets the smaller
                                    // as offset and their difference as span.
                                    int completeTimeLeft2 = 0;
                                    int completeTimeLeft = 0;

                                    for (int n = 0; n < mTopCalendarViews.size(); n++) {
                                        View view = mTopCalendarViews.get(n);
                                        Object tag = view.getTag();
                                        // Completion position in the column, with Friday's right
                                        // edge plus 4dp for an unlaid weekend view.
                                        if (tag.equals(tagCompleteTime)) {
                                            completeTimeLeft = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeTimeLeft == 0) {
                                                    if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        completeTimeLeft = mTopCalendarViews.get(Math.max(n - 1, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        completeTimeLeft = mTopCalendarViews.get(Math.max(n - 2, 0)).getLeft() + maxAreaWidth + minOutterWidth;
                                                    }

                                                } else {
                                                    completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                completeTimeLeft += getCompleteTimeOffset(ganttTasks);
                                            }
                                        }
                                        // Day-before-completion position, with Friday's right edge
                                        // minus 4dp for an unlaid weekend view.
                                        if (tag.equals(tagCompleteTime2)) {
                                            completeTimeLeft2 = view.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeTimeLeft2 == 0) {
                                                    if (completeCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        completeTimeLeft2 = mTopCalendarViews.get(Math.max(n - 1, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                    } else if (completeCalendar2.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        completeTimeLeft2 = mTopCalendarViews.get(Math.max(n - 2, 0)).getLeft() + maxAreaWidth - minOutterWidth;
                                                    }
                                                } else {
                                                    completeTimeLeft2 += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                                }
                                            } else if (mShowMode == 1) {
                                                completeTimeLeft2 += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                            } else if (mShowMode == 2) {
                                                completeTimeLeft2 += getCompleteFrontDayTimeOffset(completeTimeDate2);
                                            }

                                        }

                                    }

                                    // Example: completeTimeLeft2 400 and completeTimeLeft 456 give
                                    // a 456 px bar, offset 400 and span 56.
                                    barWidth = Math.max(completeTimeLeft2, completeTimeLeft) > minOutterWidth ? Math.max(completeTimeLeft2, completeTimeLeft) : minOutterWidth;

                                    String textColor = res().getColor(R.color.text_main)  + "";

                                    showExpend(ganttTasks, chargeTasksKV.charge.accountId);

                                    //位置真身
                                    memberChartView.setTask(ganttTasks, areaWidth, mShowMode, ganttTasks.getTimeType(), barWidth, Math.min(completeTimeLeft2, completeTimeLeft), true, completeTimeLeft - completeTimeLeft2);
                                    memberChartView.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));


                                    LinearLayout linearLayout = new LinearLayout(TaskGanttChartActivity.this);
                                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                                    final LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);

                                    TextView textView = new TextView(TaskGanttChartActivity.this);
                                    textView.setMaxWidth(mMaxTextWidth);
                                    textView.setSingleLine();
                                    textView.setTextSize(14);
                                    textView.setEllipsize(TextUtils.TruncateAt.END);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setText(ganttTasks.taskName);
                                    textView.setTextColor(Integer.parseInt(textColor));
                                    textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

                                    final int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    final int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    textView.measure(w, h);
                                    timeParams.width = barWidth + textView.getMeasuredWidth();
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId).start(TaskGanttChartActivity.this);
                                        }
                                    });

                                    linearLayout.setLayoutParams(timeParams);
                                    linearLayout.addView(memberChartView);
                                    linearLayout.addView(textView);

                                    // Like deadline-only bars, these always take a new row sized
                                    // to content.
                                    RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mLineHeight));
                                    userLinearLayout.addView(relativeLayout);
                                    relativeLayout.addView(linearLayout);
                                    ((RelativeLayout.LayoutParams) linearLayout.getLayoutParams()).leftMargin = timeParams.leftMargin;

                                }
                            }
                        }


                    }

                    // A lane joins the container only after all of its tasks are placed, so lane
                    // order follows member order.
                    mLlTaskContainer.addView(userLinearLayout);
                }


                /**
                 * 延时执行，等任务条完成布局后才能获取到各泳道的高度
                 */

                mLlTaskContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 100 ms after the bars are added so lanes have measured heights; the
                        // separators are removed first because this pass may run again after
                        // expendTask.
                        mLlRightVerticalLineBg.removeAllViews();
                        /**
                         * 先按任务条泳道的高度调整左边用户条目的高度
                         */

                        for (LinearLayout linearLayout : mUserLayouts) {
                            // Left rows and lanes are paired by accountId hash; a lane still
                            // reporting height 0 leaves its row unchanged.
                            for (View view : mUserAvatarViews) {
                                if (linearLayout.getId() == view.getTag().hashCode()) {
                                    int height = linearLayout.getHeight();
                                    if (height != 0) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                                        params.height = height;
                                        view.setLayoutParams(params);
                                    }
                                }
                            }
                        }

                        // The separator layer spans the whole task area: container height by
                        // header width.
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLlRightVerticalLineBg.getLayoutParams();
                        lp.height = mLlTaskContainer.getMeasuredHeight();
                        lp.width = mLlTopCalendar.getMeasuredWidth();
                        mLlRightVerticalLineBg.setLayoutParams(lp);
                        // One separator after each lane except the last; its top margin is the
                        // lane's height less half a dp, so it sits on the boundary between lanes.
                        for (int j = 0; j < mUserLayouts.size(); j++) {
                            LinearLayout linearLayout = mUserLayouts.get(j);
                            if (j < mUserLayouts.size() - 1) {
                                int margintop = linearLayout.getMeasuredHeight();
                                LinearLayout linearLayout2 = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.include_horizalation_line, mLlRightVerticalLineBg, false);

                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout2.getLayoutParams();
                                params.width = mLlTopCalendar.getMeasuredWidth();

                                params.setMargins(0, margintop - DisplayUtil.dp2Px(1) / 2, 0, 0);
                                linearLayout2.setLayoutParams(params);
                                mLlRightVerticalLineBg.addView(linearLayout2);
                            }
                        }

                        // The right scroller's screen top decides how much of the screen below the
                        // lanes is still empty.
                        mRightScrollview.getLocationOnScreen(mLocationRightContainer);

                        //屏幕高度
                        int ScreenHeightPx = DisplayUtil.getScreenHeightPixel();
                        // Total lane height is compared with the space from the scroller's top to
                        // the screen's bottom.
                        int ganttContainerHeight = mLlTaskContainer.getMeasuredHeight();
                        final View emptyView = new View(TaskGanttChartActivity.this);
                        emptyView.setTag("empty");
                        // Short content is padded with a spacer tagged "empty". Example: screen
                        // 1920 px, scroller top 300, lanes 1000 gives a 620 px spacer.
                        if (ganttContainerHeight < ScreenHeightPx - mLocationRightContainer[1]) {
                            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHeightPx - mLocationRightContainer[1] - ganttContainerHeight));
                            mLlTaskContainer.addView(emptyView);
                        } else if (!TextUtils.isEmpty((String) mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag()) && mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag().equals("empty")) {
                            mLlTaskContainer.removeView(emptyView);
                        }

                        // Refreshes the floating row now that the left rows have their final
                        // heights.
                        changeFloatUserData();
                        // Only the first layout scrolls to today; later redraws keep the user's
                        // position.
                        if (mIsFirstLoad) {
                            // Half the free width beside today's column, after 40dp. Example with
                            // 1080 px, 40dp = 120 px and 56dp = 168 px: (1080 - 120 - 168) / 2 =
                            // 396, so the scroll lands at today's left minus 396.
                            int needScrollX = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(40) - getAreaWidth()) / 2;
                            mHorContainerView.scrollTo( mCurrentDayBgLeft - needScrollX, 0);
                            mIsFirstLoad = false;
                        }

                    }
                }, 100);
            }
        }, 100);

    }

    /**
     * Shows a toggle only when subTaskIds is non-null and not empty.
     */
    private boolean isShowExpendIcon(GanttTasks ganttTasks, ArrayList<GanttTasks> tasks) {
        if (ganttTasks.subTaskIds == null || ganttTasks.subTaskIds.size() <= 0) {
            return false;
        }
        return true;
    }


    /**
     * Builds the tag the current header uses for the column containing the date: "yyyy-MM-dd" in
     * day mode, "yyyy-MM" in month mode, and in week mode the year, month and day of that week's
     * start and end in the header's format.
     */
    private String getTagByDate(Date date, Calendar calendar) {
        String toDayTag = "";

        // Must match renderTopCalendarDayView's view tags exactly.
        if (mShowMode == 0) {
            toDayTag = DateUtil.getStr(date, "yyyy-MM-dd");
        } else if (mShowMode == 1) {
            // Both copies start at the given day and are moved to the week's first and last
            // visible day.
            Calendar startCalendarWeek = Calendar.getInstance();
            startCalendarWeek.setTime(calendar.getTime());
            Calendar endCalendarWeek = Calendar.getInstance();
            endCalendarWeek.setTime(calendar.getTime());
            if (mShowWeekend) {
                // Weekends shown: weeks run Monday to Sunday. Sunday goes back six days; Monday
                // goes forward six; other days go back (day - 2) and forward (8 - day). Example:
                // Thursday (5) goes back 3 and forward 3.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    for (int m = 0; m < 6; m++) {
                        startCalendarWeek.set(Calendar.DAY_OF_MONTH, startCalendarWeek.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    for (int m = 0; m < 6; m++) {
                        endCalendarWeek.set(Calendar.DAY_OF_MONTH, endCalendarWeek.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                } else {
                    for (int j = 0; j < calendar.get(Calendar.DAY_OF_WEEK) - 2; j++) {
                        startCalendarWeek.set(Calendar.DAY_OF_MONTH, startCalendarWeek.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int k = 0; k < 8 - calendar.get(Calendar.DAY_OF_WEEK); k++) {
                        endCalendarWeek.set(Calendar.DAY_OF_MONTH, endCalendarWeek.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            } else {
                // Weekends hidden: weeks end on Friday. A Sunday start goes back six days and its
                // end back two, to Friday.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    for (int m = 0; m < 6; m++) {
                        startCalendarWeek.set(Calendar.DAY_OF_MONTH, startCalendarWeek.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int j = 0; j < 2; j++) {
                        endCalendarWeek.set(Calendar.DAY_OF_MONTH, endCalendarWeek.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                    // Monday plus four days gives Friday.
                    for (int j = 0; j < 4; j++) {
                        endCalendarWeek.set(Calendar.DAY_OF_MONTH, endCalendarWeek.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    // Saturday: back five days to Monday and back one to Friday.
                    for (int m = 0; m < 5; m++) {
                        startCalendarWeek.set(Calendar.DAY_OF_MONTH, startCalendarWeek.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int j = 0; j < 1; j++) {
                        endCalendarWeek.set(Calendar.DAY_OF_MONTH, endCalendarWeek.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else {
                    // Weekdays Tuesday to Friday go back (day - 2) and forward (6 - day). Example:
                    // Wednesday (4) goes back 2 to Monday and forward 2 to Friday.
                    for (int j = 0; j < calendar.get(Calendar.DAY_OF_WEEK) - 2; j++) {
                        startCalendarWeek.set(Calendar.DAY_OF_MONTH, startCalendarWeek.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int k = 0; k < 6 - calendar.get(Calendar.DAY_OF_WEEK); k++) {
                        endCalendarWeek.set(Calendar.DAY_OF_MONTH, endCalendarWeek.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            }
            // Fields are unpadded integers, matching the week header's concatenation.
            int startYear = startCalendarWeek.get(Calendar.YEAR);
            int endYear = endCalendarWeek.get(Calendar.YEAR);
            int startMonth = startCalendarWeek.get(Calendar.MONTH) + 1;
            int endMonth = endCalendarWeek.get(Calendar.MONTH) + 1;
            int startDay = startCalendarWeek.get(Calendar.DAY_OF_MONTH);
            int endDay = endCalendarWeek.get(Calendar.DAY_OF_MONTH);
            toDayTag = startYear + "-" + endYear + " " + startMonth + "-" + endMonth + " " + startDay + "-" + endDay;
        } else if (mShowMode == 2) {
            toDayTag = DateUtil.getStr(date, "yyyy-MM");
        }
        return toDayTag;
    }

    /**
     * Returns false when the task has no subtasks; otherwise true unless one of its subtask ids
     * belongs to a task listed under a different member.
     */
    public boolean showExpend(GanttTasks ganttTasks, String chargeId) {
        if (ganttTasks.subTaskIds == null || ganttTasks.subTaskIds.size() == 0) {
            return false;
        }
        boolean isShow = true;
        for (int k = 0; k < mFolderTaskGanttData.chargeTasksKV.size(); k++) {
            ChargeTasksKV chargeTasksKV2 = mFolderTaskGanttData.chargeTasksKV.get(k);
            for (int m = 0; m < chargeTasksKV2.tasks.size(); m++) {
                GanttTasks ganttTasks2 = chargeTasksKV2.tasks.get(m);
                // The break leaves only the inner loop; the outer loop keeps scanning, but isShow
                // cannot become true again.
                if (ganttTasks.subTaskIds.contains(ganttTasks2.taskId)) {
                    if (!chargeTasksKV2.charge.accountId.equals(chargeId)) {
                        isShow = false;
                        break;
                    }
                }
            }
        }
        return isShow;
    }

    /**
     * 展开或者收起
     *
     * @param ganttTasks
     */
    private void expendTask(GanttTasks ganttTasks) {

        // A task with isExpend set reveals every task whose ancestorIds text contains this id,
        // marking each open; otherwise it hides them and marks them collapsed. Descendants at
        // every depth change together, regardless of the grade.
        if (ganttTasks.isExpend) {
            for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
                ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                    GanttTasks ganttTasksSub = chargeTasksKV.tasks.get(j);
                    // Matches against the text of the ancestorIds list, so any position in the
                    // ancestor chain counts.
                    if (ganttTasksSub.ancestorIds.toString().contains(ganttTasks.taskId)) {
                        ganttTasksSub.isShow = true;
                        ganttTasksSub.isExpend = false;
                    }
                }
            }
        } else {
            for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
                ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                    GanttTasks ganttTasksSub = chargeTasksKV.tasks.get(j);
                    if (ganttTasksSub.ancestorIds.toString().contains(ganttTasks.taskId)) {
                        ganttTasksSub.isShow = false;
                        ganttTasksSub.isExpend = true;
                    }
                }
            }
        }
        // The flag flips only after the descendants are updated, because the branch above reads
        // its old value.
        ganttTasks.isExpend = !ganttTasks.isExpend;
        // Redraws bars, left rows and the floating row without rebuilding the header, since the
        // date range does not change.
        renderTrueTaskBarView();
        renderLeftUserView();
        changeFloatUserData();
    }


    /**
     * 查找那条泳道可以插得下进去
     */
    private boolean getChildrenWidth(RelativeLayout layoutTimeBarView, int marginLeft, final int width, LinearLayout linearLayout2) {

        // Tries to fit a new bar row into an existing lane row. It returns false when the bar was
        // placed or the row was empty, true when it did not fit. The margin is read before addView
        // converts the params and applied again afterwards.
        int margin2 = ((LinearLayout.LayoutParams) linearLayout2.getLayoutParams()).leftMargin;
        boolean isAdd = false;
        // An empty row takes the bar directly.
        if (layoutTimeBarView.getChildCount() == 0) {
            layoutTimeBarView.addView(linearLayout2);
            ((RelativeLayout.LayoutParams) linearLayout2.getLayoutParams()).leftMargin = margin2;
            isAdd = false;
        } else {
            if (layoutTimeBarView.getChildCount() > 0) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ((LinearLayout) layoutTimeBarView.getChildAt(0)).getLayoutParams();
                if (layoutTimeBarView.getChildCount() == 1) {
                    // One child: the bar goes before it when it ends left of the child's margin,
                    // after it when it starts right of the child's end. Example: child at 200 with
                    // width 300 spans 200 to 500; a bar at 50 with width 100 ends at 150 and goes
                    // first; a bar at 520 goes second.
                    if ((width + marginLeft) < layoutParams1.leftMargin) {
                        isAdd = false;
                        layoutTimeBarView.addView(linearLayout2, 0);
                        ((RelativeLayout.LayoutParams) linearLayout2.getLayoutParams()).leftMargin = margin2;
                    } else if (marginLeft > (layoutParams1.leftMargin + layoutParams1.width)) {
                        isAdd = false;
                        layoutTimeBarView.addView(linearLayout2, 1);
                        ((RelativeLayout.LayoutParams) linearLayout2.getLayoutParams()).leftMargin = margin2;
                    } else {
                        isAdd = true;
                    }
                } else {
                    LinearLayout linearLayout = null;
                    RelativeLayout.LayoutParams layoutParams2 = null;
                    // With two or more children only the gap before the first child and the gap
                    // between the first and second are tried.
                    if ((layoutTimeBarView.getChildCount() - 1) > 0) {
                        linearLayout = (LinearLayout) layoutTimeBarView.getChildAt(1);
                        layoutParams2 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                    }

                    if ((width + marginLeft) < layoutParams1.leftMargin) {
                        isAdd = false;
                        layoutTimeBarView.addView(linearLayout2, 0);
                        ((RelativeLayout.LayoutParams) linearLayout2.getLayoutParams()).leftMargin = margin2;
                    } else if (linearLayout != null && layoutParams2 != null && marginLeft > (layoutParams1.leftMargin + layoutParams1.width) && (width + marginLeft) < layoutParams2.leftMargin) {
                        // Fits between the first two children: it starts after the first ends and
                        // ends before the second begins.
                        isAdd = false;
                        layoutTimeBarView.addView(linearLayout2, 1);
                        ((RelativeLayout.LayoutParams) linearLayout2.getLayoutParams()).leftMargin = margin2;
                    } else {
                        // No gap fits, so the caller tries the next row or opens a new one.
                        isAdd = true;
                    }
                }

            }
        }
        return isAdd;
    }

    /**
     * Offset of the start time inside its column. Day mode: before 9 it is 0; from 9 to 17 it is
     * (hour - 9)/9 of the column; from 18 on it is the column minus 4dp. Example: a 168 px column
     * at 12:00 gives 3 * 168 / 9 = 56.
     */
    public int getStartTimeOffset(GanttTasks ganttTasks, View timeBarTimeView) {
        Date nowTime = DateUtil.getDate(ganttTasks.start_time, "yyyy-MM-dd HH:mm:ss");
        int offset = 0;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(nowTime);
        int day = calendar2.get(Calendar.DAY_OF_MONTH);//一个月的某一天
        // Month length, used only in month mode to split the column into day slots.
        int maxDayInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);//一个月有多少天
        if (mShowMode == 0) {
            //当前小时
            int hour = calendar2.get(Calendar.HOUR_OF_DAY);

            if (hour < 9) {
                offset = 0;
            } else if (hour < 18) {
                double laterHour = hour - 9;
                offset = (int) (laterHour * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {

            // Converts Calendar numbering to Monday 0 through Sunday 6.
            int dayOfWeek = calendar2.get(Calendar.DAY_OF_WEEK) == 1 ? 6 : (calendar2.get(Calendar.DAY_OF_WEEK) - 2);

            // Weekends shown: seven equal slots. Example: a 280 px column on Wednesday at 14:00
            // gives 280 * 2/7 = 80 plus 5 * 40/9 = 22, so 102.
            if (mShowWeekend) {
                double mkedu = getAreaWidth() / 7.0;
                double kdUnit = ((dayOfWeek / 7.0));
                int offsetByHour = getOfssetByStartHour(calendar2, mkedu);
                offset = (int) (getAreaWidth() * kdUnit + offsetByHour);
            } else {
                double mkedu = getAreaWidth() / 5.0;
                // Weekends hidden: Saturday and Sunday sit at the column's end minus 4dp; weekdays
                // use five slots, so Wednesday at 14:00 in 280 px gives 112 + 31 = 143.
                if (calendar2.get(Calendar.DAY_OF_WEEK) == 7 || calendar2.get(Calendar.DAY_OF_WEEK) == 1) {
                    offset = getAreaWidth() - minOutterWidth;
                } else {
                    double kdUnit = (calendar2.get(Calendar.DAY_OF_WEEK) - 2) / 5.0 * getAreaWidth();
                    int offsetByHour = getOfssetByStartHour(calendar2, mkedu);
                    offset = (int) (kdUnit + offsetByHour);
                }
            }

        } else if (mShowMode == 2) {
            // Month mode splits the column into whole-pixel day slots, then adds the hour fraction
            // of one slot. The slot is placed by day number, the 1st at the column's left edge.
            // Example: with 136dp over 31 days, each slot is truncated to an integer.
            int mkedu = (int) (getAreaWidth() / Double.parseDouble(maxDayInMonth + ".0"));
            // Example: a 408 px column in a 30-day month gives slots of 13; the 15th at 12:00
            // gives 13 * 14 + 3 * 13/9, so 182 + 4 = 186.
            offset = mkedu * (day - 1) + getOfssetByStartHour(calendar2, mkedu);
        }
        return offset;
    }

    /**
     * Same maths as getStartTimeOffset, but for a given Date; the bar code uses it for the day
     * before completion.
     */
    public int getCompleteFrontDayTimeOffset(Date nowTime) {
        int offset = 0;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(nowTime);
        int day = calendar2.get(Calendar.DAY_OF_MONTH);//一个月的某一天
        int maxDayInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);//一个月有多少天
        if (mShowMode == 0) {
            //当前小时
            int hour = calendar2.get(Calendar.HOUR_OF_DAY);

            if (hour < 9) {
                offset = 0;
            } else if (hour < 18) {
                offset = (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {

            int dayOfWeek = calendar2.get(Calendar.DAY_OF_WEEK) == 1 ? 6 : (calendar2.get(Calendar.DAY_OF_WEEK) - 2);

            if (mShowWeekend) {
                double mkedu = getAreaWidth() / 7.0;
                double kdUnit = ((dayOfWeek / 7.0));
                int offsetByHour = getOfssetByStartHour(calendar2, mkedu);
                offset = (int) (getAreaWidth() * kdUnit + offsetByHour);
            } else {
                double mkedu = getAreaWidth() / 5.0;
                if (calendar2.get(Calendar.DAY_OF_WEEK) == 7 || calendar2.get(Calendar.DAY_OF_WEEK) == 1) {
                    offset = getAreaWidth() - minOutterWidth;
                } else {
                    double kdUnit = (calendar2.get(Calendar.DAY_OF_WEEK) - 2) / 5.0 * getAreaWidth();
                    int offsetByHour = getOfssetByStartHour(calendar2, mkedu);
                    offset = (int) (kdUnit + offsetByHour);
                }

            }

        } else if (mShowMode == 2) {
            int mkedu = (int) (getAreaWidth() / Double.parseDouble(maxDayInMonth + ".0"));
            offset = mkedu * (day - 1) + getOfssetByStartHour(calendar2, mkedu);
        }
        return offset;
    }

    /**
     * Share of one slot of width kedu for the hour: 0 before 9, (hour - 9)/9 of kedu from 9 to 17,
     * and kedu minus 4dp from 18 on. Example: kedu 40 at 13:00 gives 4 * 40/9 = 17.
     */
    public int getOfssetByStartHour(Calendar calendar2, double kedu) {
        int offsetByHour = 0;
        int hour = calendar2.get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            offsetByHour = 0;
        } else if (hour < 18) {
            double laterHour = hour - 9;
            offsetByHour = (int) (laterHour * (kedu / 9));
        } else {
            // Keeps a start from 18 on a little inside the slot's right edge.
            offsetByHour = (int) (kedu - minOutterWidth);
        }
        return offsetByHour;

    }

    /**
     * End-point variant: before 9 it returns 4dp, so an early end still shows a sliver, and from
     * 18 on the full kedu, reaching the slot's right edge.
     */
    public int getOfssetByEndHour(Calendar calendar2, double kedu) {
        int offsetByHour = 0;
        int hour = calendar2.get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            offsetByHour = minOutterWidth;
        } else if (hour < 18) {
            double laterHour = hour - 9;
            offsetByHour = (int) (laterHour * (kedu / 9));
        } else {
            offsetByHour = (int) kedu;
        }
        return offsetByHour;

    }

    /**
     * Offset of the deadline inside its column. Day mode uses hour 9 or earlier for 4dp and 18 or
     * later for the full column; week and month modes use end-hour slots, and with weekends hidden
     * a Saturday or Sunday deadline sits at the column's end plus 4dp.
     */
    public int getEndTimeOffset(GanttTasks ganttTasks) {
        Date invalidateTime = DateUtil.getDate(ganttTasks.dead_line, "yyyy-MM-dd HH:mm:ss");

        int offset = 0;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(invalidateTime);
        int hour = calendar2.get(Calendar.HOUR_OF_DAY);
        int day = calendar2.get(Calendar.DAY_OF_MONTH);//一个月的某一天
        int maxDayInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);//一个月有多少天
        if (mShowMode == 0) {
            // Here hour 9 itself also counts as early, unlike the start rule, which scales from 9.
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                double laterHour = hour - 9;
                offset = (int) (laterHour * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int dayOfWeek = calendar2.get(Calendar.DAY_OF_WEEK) == 1 ? 6 : (calendar2.get(Calendar.DAY_OF_WEEK) - 2);
            if (mShowWeekend) {
                double mkedu = getAreaWidth() / 7.0;
                double kdUnit = ((dayOfWeek / 7.0));
                int offsetByHour = getOfssetByEndHour(calendar2, mkedu);
                offset = (int) (getAreaWidth() * kdUnit + offsetByHour);

            } else {
                double mkedu = getAreaWidth() / 5.0;
                if (calendar2.get(Calendar.DAY_OF_WEEK) == 7 || calendar2.get(Calendar.DAY_OF_WEEK) == 1) {
                    // A weekend deadline lies past Friday, so it goes just beyond this week's
                    // column.
                    offset = getAreaWidth() + minOutterWidth;
                } else {
                    double kdUnit = (calendar2.get(Calendar.DAY_OF_WEEK) - 2) / 5.0 * getAreaWidth();
                    int offsetByHour = getOfssetByEndHour(calendar2, mkedu);
                    offset = (int) (kdUnit + offsetByHour);
                }
            }


        } else if (mShowMode == 2) {
            int mkedu = (int) (getAreaWidth() / Double.parseDouble(maxDayInMonth + ".0"));
            offset = mkedu * (day - 1) + getOfssetByEndHour(calendar2, mkedu);
        }
        return offset;
    }


    /**
     * Same rules as getEndTimeOffset for any date, used for today and for the day before a
     * deadline or after a start, except that month mode uses the start-hour rule.
     */
    public int getCurrentTimeOffset(Date dateUnit) {
        int offset = 0;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(dateUnit);
        int hour = calendar2.get(Calendar.HOUR_OF_DAY);
        int day = calendar2.get(Calendar.DAY_OF_MONTH);//一个月的某一天
        int maxDayInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);//一个月有多少天
        if (mShowMode == 0) {
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                double laterHour = hour - 9;
                offset = (int) (laterHour * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int dayOfWeek = calendar2.get(Calendar.DAY_OF_WEEK) == 1 ? 6 : (calendar2.get(Calendar.DAY_OF_WEEK) - 2);
            if (mShowWeekend) {
                double mkedu = getAreaWidth() / 7.0;
                double kdUnit = ((dayOfWeek / 7.0));
                int offsetByHour = getOfssetByEndHour(calendar2, mkedu);
                offset = (int) (getAreaWidth() * kdUnit + offsetByHour);

            } else {
                double mkedu = getAreaWidth() / 5.0;
                if (calendar2.get(Calendar.DAY_OF_WEEK) == 7 || calendar2.get(Calendar.DAY_OF_WEEK) == 1) {
                    offset = getAreaWidth() + minOutterWidth;
                } else {
                    double kdUnit = (calendar2.get(Calendar.DAY_OF_WEEK) - 2) / 5.0 * getAreaWidth();
                    int offsetByHour = getOfssetByEndHour(calendar2, mkedu);
                    offset = (int) (kdUnit + offsetByHour);
                }
            }


        } else if (mShowMode == 2) {
            int mkedu = (int) (getAreaWidth() / Double.parseDouble(maxDayInMonth + ".0"));
            offset = mkedu * (day - 1) + getOfssetByStartHour(calendar2, mkedu);
        }
        return offset;
    }

    /**
     * Same rules as getEndTimeOffset, applied to the task's completeTime, which must be present.
     */
    public int getCompleteTimeOffset(GanttTasks ganttTasks) {
        Date completeTime = DateUtil.getDate(ganttTasks.completeTime, "yyyy-MM-dd HH:mm:ss");

        int offset = 0;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(completeTime);
        int hour = calendar2.get(Calendar.HOUR_OF_DAY);
        int day = calendar2.get(Calendar.DAY_OF_MONTH);//一个月的某一天
        int maxDayInMonth = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);//一个月有多少天
        if (mShowMode == 0) {
            if (hour <= 9) {
                offset = minOutterWidth;
            } else if (hour < 18) {
                double laterHour = hour - 9;
                offset = (int) (laterHour * (getAreaWidth() / 9.0));
            } else {
                offset = getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int dayOfWeek = calendar2.get(Calendar.DAY_OF_WEEK) == 1 ? 6 : (calendar2.get(Calendar.DAY_OF_WEEK) - 2);
            if (mShowWeekend) {
                double mkedu = getAreaWidth() / 7.0;
                double kdUnit = ((dayOfWeek / 7.0));
                int offsetByHour = getOfssetByEndHour(calendar2, mkedu);
                offset = (int) (getAreaWidth() * kdUnit + offsetByHour);

            } else {
                double mkedu = getAreaWidth() / 5.0;
                if (calendar2.get(Calendar.DAY_OF_WEEK) == 7 || calendar2.get(Calendar.DAY_OF_WEEK) == 1) {
                    offset = getAreaWidth() + minOutterWidth;
                } else {
                    double kdUnit = (calendar2.get(Calendar.DAY_OF_WEEK) - 2) / 5.0 * getAreaWidth();
                    int offsetByHour = getOfssetByEndHour(calendar2, mkedu);
                    offset = (int) (kdUnit + offsetByHour);
                }
            }


        } else if (mShowMode == 2) {
            int mkedu = (int) (getAreaWidth() / Double.parseDouble(maxDayInMonth + ".0"));
            offset = mkedu * (day - 1) + getOfssetByEndHour(calendar2, mkedu);
        }
        return offset;
    }

    /**
     * One lane per member in data order, rebuilt by each bar pass and read by the delayed pass
     * that sizes rows and separators.
     */
    private ArrayList<LinearLayout> mUserLayouts = new ArrayList<>();

    /**
     * Takes all three settings from the event and re-renders everything; mFolderTaskGanttData must
     * already be set, because changeShowMode reads it without a check.
     */
    @Subscribe
    public void onModeChange(EventProjectGanttMode eventProjectGanttMode) {
        mShowMode = eventProjectGanttMode.showMode;
        mShowWeekend = eventProjectGanttMode.isShowWeekend;
        mShowGrade = eventProjectGanttMode.showGrade;
        changeShowMode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        // Cancels the resubscribe timer so onFinish cannot run after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

    }

    /**
     * The id holds two parts split on '|'; the second is the account whose tasks changed. Events
     * are ignored until chart data exists. Each payload item is applied, then the chart redraws
     * now or when the activity is next on top.
     */
    @Subscribe
    public void onEventSocketReceived(EventSuborinateSocketReceived event) {
        ProjectSocketOutData data = event.data;

        // Expects at least two '|'-separated parts; indexing the second part fails otherwise.
        String[] projectIds = data.id.split("\\|");
        String projectId = projectIds[0];
        String nowAccountId = projectIds[1];
        if (mFolderTaskGanttData == null) {
            return;
        }

        for (ProjectSocketData projectSocketData : data.data) {
            updateCurrentData(nowAccountId, projectSocketData);
        }
        if (AppUtil.isTopOfStack(this)) {
            refreshView();
        } else {
            mDataChanged = true;
        }
    }

    /**
     * For each member: one whose accountId differs from the event's account triggers a presenter
     * re-fetch; the matching member applies the event to its own task list. "A_task" appends a
     * task built from the socket fields; the other events change the task whose id matches.
     */
    private void updateCurrentData(String nowAccountId, ProjectSocketData projectSocketData) {
        for (ChargeTasksKV chargeTasksKV : mFolderTaskGanttData.chargeTasksKV) {
            if (!chargeTasksKV.charge.accountId.equals(nowAccountId)) {
                mPresenter.getFolderTaskGantt(mFolderId);
            } else {
                switch (projectSocketData.event) {
                    case "A_task":
                        // New tasks get their times normalised through handleTime, the same as
                        // fetched tasks.
                        GanttTasks t = new GanttTasks();
                        t.taskId = projectSocketData.taskId;
                        t.taskName = projectSocketData.taskName;
                        t.start_time = projectSocketData.startTime;
                        t.dead_line = projectSocketData.deadline;
                        t.status = projectSocketData.status;
                        t.completeTime = projectSocketData.completeTime;
                        t.ancestorIds = projectSocketData.ancestorIds;
                        t.subTaskIds = projectSocketData.subtaskIds;
                        t.parentId = projectSocketData.parentId;
                        handleTime(t);
                        chargeTasksKV.tasks.add(t);
                        break;
                }

                // Handles the update events for the task with the matching id.
                for (GanttTasks ganttTasks : chargeTasksKV.tasks) {
                    if (ganttTasks.taskId.equals(projectSocketData.taskId)) {
                        switch (projectSocketData.event) {
                            case "U_name":
                                ganttTasks.taskName = projectSocketData.taskName;
                                break;
                            case "U_time":
                                // New times replace the old ones and are normalised again.
                                ganttTasks.start_time = projectSocketData.startTime;
                                ganttTasks.dead_line = projectSocketData.deadline;
                                handleTime(ganttTasks);
                                break;
                            // Reparenting also carries new times and the new ancestor chain, which
                            // changeShowGrade and expendTask read.
                            case "U_parents":
                                ganttTasks.start_time = projectSocketData.startTime;
                                ganttTasks.dead_line = projectSocketData.deadline;
                                ganttTasks.parentId = projectSocketData.parentId;
                                ganttTasks.ancestorIds = projectSocketData.ancestorIds;
                                handleTime(ganttTasks);
                                break;
                            // Status and completion time change together, so the bar branch chosen
                            // on the next draw follows the new completion state.
                            case "U_status":
                                ganttTasks.status = projectSocketData.status;
                                ganttTasks.completeTime = projectSocketData.completeTime;
                                handleTime(ganttTasks);
                                break;
                            case "U_subtaskIds":
                                ganttTasks.subTaskIds = projectSocketData.subtaskIds;
                                break;
                            case "Push_subtaskIds":
                                //子任务数组Id存在parentId的任务中，pull从array里移除过期的，push则是放入
                                if (ganttTasks.subTaskIds == null) {
                                    // Push creates the list if missing and appends only ids not
                                    // already present, so repeated pushes add no duplicates.
                                    ganttTasks.subTaskIds = new ArrayList<>();
                                }
                                for (String subtaskId : projectSocketData.subtaskIds) {
                                    if (!ganttTasks.subTaskIds.contains(subtaskId)) {
                                        ganttTasks.subTaskIds.add(subtaskId);
                                    }
                                }
                                break;
                            case "Pull_subtaskIds":
                                // Pull removes each listed id that is present.
                                for (String subtaskId : projectSocketData.subtaskIds) {
                                    if (ganttTasks.subTaskIds.contains(subtaskId)) {
                                        ganttTasks.subTaskIds.remove(subtaskId);
                                    }
                                }
                                break;
                            case "D_task":
                                // Returning right after the removal ends the for-each over the
                                // list just changed, so the iterator is not used again on it.
                                chargeTasksKV.tasks.remove(ganttTasks);
                                return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Subscribes to the project's socket channel with the folder id and the current user's contact
     * id; does nothing before the project detail arrives.
     */
    private void registerSocketMessage() {
        if (mProjectDetail == null) return;
        util().socketManager().subscribeProject(mProjectDetail.folder_id, mPresenter.getCurUser().contactId);
    }

    /**
     * Runs 600000 ms with a tick every 1000 ms that does nothing; at the end it subscribes again.
     * It is started in renderProjectDetail and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(600000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            registerSocketMessage();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Applies a redraw deferred while another screen was on top.
        if (mDataChanged) {
            refreshView();
        }
    }

    /**
     * Slides the left column by its right padding. While dragging, the padding becomes the current
     * padding plus distX, clamped to -76dp to 0, and the same value goes to the add-task bar and
     * the floating row. Example: at -20dp a drag of -30dp gives -50dp.
     */
    private void registerDragListener() {
        mIvDrag.setOnImageviewDragListener(new ChartMemberDragView.OnImageviewDragListener() {
            @Override
            public void onDraging(float distX) {
                int finnalDistance;
                // Positive results clamp to 0 and anything below -76dp clamps to -76dp.
                if (((int) (mLlLeftUser.getPaddingRight() + distX)) >= 0) {
                    finnalDistance = 0;
                } else if (((int) (mLlLeftUser.getPaddingRight() + distX)) <= -DisplayUtil.dp2Px(76)) {
                    finnalDistance = -DisplayUtil.dp2Px(76);
                } else {
                    finnalDistance = ((int) (mLlLeftUser.getPaddingRight() + distX));
                }
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(),
                        mLlLeftUser.getPaddingTop(),
                        finnalDistance,
                        mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(),
                        mLlAddTask.getPaddingTop(),
                        finnalDistance,
                        mLlAddTask.getPaddingBottom());
                // The floating row takes its left, top and bottom padding from mLlAddTask and the
                // same right value.
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(),
                        mLlAddTask.getPaddingTop(),
                        finnalDistance,
                        mLlAddTask.getPaddingBottom());
                // Posts a drag-intercept event with true while the drag runs; onDragEnd posts
                // false.
                MDEventBus.getBus().post(new EventInterceptDragEvent(true));
            }

            @Override
            public void onDragEnd() {
                // Releasing snaps to -76dp when past the halfway point of -38dp, otherwise back to
                // 0. Example: release at -50dp snaps to -76dp.
                int targetMargin = -DisplayUtil.dp2Px(76) / 2;
                int finnalDistance = 0;
                if (mLlLeftUser.getPaddingRight() < targetMargin) {
                    finnalDistance = -DisplayUtil.dp2Px(76);
                } else if (mLlLeftUser.getPaddingRight() >= targetMargin) {
                    finnalDistance = 0;
                }
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(),
                        mLlLeftUser.getPaddingTop(),
                        finnalDistance,
                        mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(),
                        mLlAddTask.getPaddingTop(),
                        finnalDistance,
                        mLlAddTask.getPaddingBottom());
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(),
                        mLlAddTask.getPaddingTop(),
                        finnalDistance,
                        mLlAddTask.getPaddingBottom());
                // Signals the end of the drag after all three paddings are set.
                MDEventBus.getBus().post(new EventInterceptDragEvent(false));
            }
        });
    }
}
