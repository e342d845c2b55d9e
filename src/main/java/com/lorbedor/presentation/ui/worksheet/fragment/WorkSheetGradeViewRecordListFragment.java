/*
 * Shows worksheet records as a tree that grows to the right. Each top-level record gets its own
 * RelativeLayout, where the record and its loaded descendants are item views placed by margins and
 * joined by connector views. Data comes from the injected presenter through loadData and the two
 * loadEntityMoreData overloads. Each render builds the views first, then posts the positioning
 * (layoutHor), the connectors (drawLine or refreshLineShow) and the height and title sizing, so
 * they run after a measure pass. The isHide and isShouqi flags on each entity decide which
 * descendants get views; the layer picker, expand taps and event-bus messages rewrite those flags
 * or fetch again. Row buttons, relation writes and workflow snackbars share the long-pressed row,
 * clicked button and relation stash fields across asynchronous presenter callbacks.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeLine;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeGradeViewScale;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.nineoldandroids.view.ViewHelper;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Acts as the IWorkSheetGradeViewRecordListView for one worksheet view. It is also the
 * ScaleGestureDetector listener that both scroll views feed with pinch gestures.
 */
public class WorkSheetGradeViewRecordListFragment extends LazyBaseNoShdowFragment implements IWorkSheetGradeViewRecordListView, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Key prefix for WeakDataHolder. setView reads the template stored under this prefix followed
     * by the app id and the worksheet id.
     */
    public static String TEMPLATE_ID = "grade_view_template_trans_id";


    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @BindView(R.id.rl_change_show_grade)
    RelativeLayout mRlChangeShowGrade;
    @BindView(R.id.ll_hor_srol_parent)
    LinearLayout mLlHorSrolParent;
    @BindView(R.id.ll_view_container)
    LinearLayout mLlViewContainer;
    @BindView(R.id.card_load_more)
    CardView mCardLoadMore;
    @BindView(R.id.hor_container_view)
    MyHorizontalScrollview mHorContainerView;
    @BindView(R.id.right_scrollview)
    MyVerticalScrollview mRightScrollview;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;

    @BindView(R.id.rl_my_root)
    MyDispatchRelativeLayout mRlMyRoot;

    @Inject
    IWorkSheetGradeViewRecordListPresenter mPresenter;

    AppWorkSheet mAppWorkSheet;
    String mAppId;

    ArrayList<WorkSheetControlPermission> mControlPermissions;
    WorkSheetView mWorkSheetView;
    /**
     * mIsAppLock is only forwarded to the full-screen screen. mIsExpire stops both paths in
     * handleRowButtonClick that add a relation record.
     */
    boolean mIsAppLock;
    boolean mIsExpire;

    /**
     * Passed unchanged to every history request, to the record detail screen and to the edit
     * helpers.
     */
    int mGetType = 1;
    private Gson mGson;
    private WorkSheetDetail mWorkSheetDetailInfo;
    private WorksheetTemplateControl mViewGroupControl;
    private String mEntityName;
    /**
     * Sort chosen by the user. An empty control id makes getSortJsonString fall back to the view's
     * own sort; resetSort empties it again.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    private boolean mIsMy;
    private boolean mIsUnread;
    /**
     * Filter state that confirmFilter compares against. getFilterControlItemsJson also overwrites
     * mFilterItems and mIsMy whenever a custom filter or normal filter groups are active.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private boolean mIsDefaultFilter = true;
    private String mFilterId = "";
    private FloatMenu mFloatMenu;
    private String mWorkSheetId;
    private WorkSheetDetail mWorkSheetDetail;
    //显示第几层
    private int mLayer = 3;
    //max std layer
    private int mMaxMutipleGradeLayer;
    /**
     * Handed to the host through getTouchListener. It records where the finger goes down, so
     * renderRowBtns can open its menu at that spot.
     */
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    private WorksheetTemplateEntity mTemplateEntity;

    @Override
    protected void initInjector() {
        // The registration made here is undone in onDestroy, so the @Subscribe handlers below
        // receive events for the whole life of the fragment.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_grade_view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Created once and reused. renderRowBtns clears the menu and fills it again on every call.
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);

        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                // Stores the raw screen coordinates of each ACTION_DOWN. A touch that arrives
                // while the float menu is open closes the menu and returns false; every other
                // touch returns true.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mPoint.x = (int) ev.getRawX();
                    mPoint.y = (int) ev.getRawY();
                    if (mFloatMenu != null && mFloatMenu.isShowing()) {
                        mFloatMenu.dismiss();
                        return false;
                    }
                }
                return true;
            }
        };
        mWorkSheetId = mAppWorkSheet.workSheetId;

        try {
            // The template may be missing from WeakDataHolder. A failed lookup or cast is caught
            // and leaves mTemplateEntity null.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initClickListener();
        // One detector is shared by the vertical and the horizontal scroll view, so a pinch that
        // starts on either one reaches onScale.
        mScaleGestureDetector = new ScaleGestureDetector(getActivity(), this);
        mRightScrollview.setScaleGestureDetector(mScaleGestureDetector);
        mHorContainerView.setScaleGestureDetector(mScaleGestureDetector);
        // Adds one title cell per layer name. Each cell is mItemWidth plus 70dp wide, the same
        // horizontal step as one item column plus one connector. The title row is hidden when
        // there are no names or when every name is empty.
        if (mWorkSheetView.layersName != null && mWorkSheetView.layersName.size() > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            boolean allEmpty = true;
            for (String title : mWorkSheetView.layersName) {
                if (!TextUtils.isEmpty(title)) {
                    allEmpty = false;
                }
                LinearLayout titleView = (LinearLayout) layoutInflater.inflate(R.layout.item_worksheet_grade_title, null, false);
                mTitleViewList.add(titleView);
                TextView tvTitle = (TextView) titleView.findViewById(R.id.tv_grade_title);
                tvTitle.setText(title);
                titleView.setLayoutParams(new LinearLayout.LayoutParams(mItemWidth + DisplayUtil.dp2Px(70), -1));
                mLlTitle.addView(titleView);
            }
            if (allEmpty) {//全部为空的时候不显示 只有有一个不为空的时候才显示
                mLlTitle.setVisibility(View.GONE);
            }
        } else {
            mLlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 清空容器后重新渲染数据
     */
    private void refreshContainerShow(final boolean hasOneMoreView) {
        // The views are removed at once, but mDataList is rendered only 200 ms later. During that
        // gap mContainerLayoutList is empty, so a relayout pass that runs in between positions
        // nothing.
        mLlViewContainer.removeAllViews();
        mContainerLayoutList.clear();
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                renderDataToContainer(mDataList, hasOneMoreView);
            }
        }, 200);
    }

    /**
     * Rebuilds every row container from scratch. Each top-level entity gets a RelativeLayout
     * tagged with its row id. The container holds the entity's own item view and, as flat
     * siblings, the views of its visible descendants. mContainerLayoutList stays index-aligned
     * with entityList, and refreshItemView and addLine rely on this when they read mDataList at
     * the same index.
     */
    private void renderDataToContainer(List<WorksheetRecordListEntity> entityList, boolean hasOneMoreView) {
        try {
            if (mDataList != null && mDataList.size() > 0) {//如果添加就不为空了说明有数据
                showEmpty(false);
            }
            mLlViewContainer.removeAllViews();
            mContainerLayoutList.clear();
            for (WorksheetRecordListEntity entity : entityList) {
                int index = entityList.indexOf(entity);
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                relativeLayout.setTag(entity.mRowId);
                WorkSheetGradeViewItemView firstEntityItemView = createNewItemView(entity, mWorkSheetView, mAppId, entity.mRowId);
                relativeLayout.addView(firstEntityItemView);

                addSubEntityView(entity, relativeLayout, entity.mRowId);

                mContainerLayoutList.add(relativeLayout);
                mLlViewContainer.addView(relativeLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Positioning is posted so it runs after the views added above have been measured.
        // layoutHor and drawLine read getMeasuredWidth and getMeasuredHeight, which are 0 before
        // the first measure. refreshItemView must run before addLine, because drawLine reads the
        // points that layoutHor stores on each item view.
        try {
            if (mLlViewContainer != null) {
                mLlViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshItemView();
                        addLine();
                        refreshMaxHeight();
                        refreshTitleShow();
                    }
                });
            }
        } catch (Exception e) {
        }
        // The load-more card follows the hasMoreData flag from the presenter. Tapping it sends a
        // request with isLoadMore set to true.
        showOrHideLoadMore(hasOneMoreView);
    }

    /**
     * Makes the tree area at least as tall as the visible scroll area. When the content is shorter
     * than the vertical scroll view, the horizontal scroll view (and mRlContent in the second
     * block) takes the viewport height; otherwise both wrap their content. Example: 600 px of
     * content in a 900 px viewport sets both to 900, while 1200 px of content gives WRAP_CONTENT.
     * The 200 ms delay lets the previous layout pass produce measured heights.
     */
    private void refreshMaxHeight() {
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    final int height = mRlContent.getMeasuredHeight();
                    int mParentHeight = mRightScrollview.getMeasuredHeight();
                    if (height < mParentHeight) {
                        ViewGroup.LayoutParams layoutParams = mHorContainerView.getLayoutParams();
                        layoutParams.height = mParentHeight;
                        mHorContainerView.setLayoutParams(layoutParams);
                        L.d("内容高度:" + mParentHeight + "    ," + mLlViewContainer.getMeasuredHeight());
                    } else {
                        ViewGroup.LayoutParams layoutParams = mHorContainerView.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mHorContainerView.setLayoutParams(layoutParams);
                        L.d("内容高度:" + "WRAP_CONTENT" + "    ," + mLlViewContainer.getMeasuredHeight() + "  " + "滑动父布局高度：" + mLlHorSrolParent.getMeasuredHeight());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    final int height = mRlContent.getMeasuredHeight();
                    int mParentHeight = mRightScrollview.getMeasuredHeight();
                    if (height < mParentHeight) {
                        mRlContent.getLayoutParams().height = mParentHeight;
                        mHorContainerView.getLayoutParams().height = mParentHeight;
                    } else {
                        mRlContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mHorContainerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                } catch (Exception e) {

                }

            }
        }, 200);
    }

    @Override
    public void showOrHideLoadMore(boolean isShow) {
        mCardLoadMore.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the connectors for every row container, pairing container i with mDataList element i.
     * It posts once more so it runs after the layout changes made by refreshItemView. It is only
     * reached right after renderDataToContainer has built fresh containers, so connectors are not
     * added twice.
     */
    private void addLine() {
        try {
            mLlViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (RelativeLayout layout : mContainerLayoutList) {
                            int indexOf = mContainerLayoutList.indexOf(layout);
                            WorksheetRecordListEntity worksheetRecordListEntity = mDataList.get(indexOf);
                            drawLine(layout, worksheetRecordListEntity);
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

    /**
     * 刷新更新单条记录
     */
    private void refreshItemView() {
        // Lays out each container's tree starting at (0,0). If one container throws, the error is
        // logged and the other containers are still laid out.
        for (RelativeLayout layout : mContainerLayoutList) {
            int indexOf = mContainerLayoutList.indexOf(layout);
            try {
                layoutHor(layout, mDataList.get(indexOf), new Point(0, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Repositions everything 500 ms later: item positions and item data (refreshItemView),
     * existing connectors (refreshLineShow), then height and title width, each of which adds its
     * own 200 ms delay. It creates no views, so layoutHor skips any entity that has no item view
     * in its container.
     */
    private void reLayoutAllView() {
        if (mLlViewContainer != null) {
            mLlViewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshItemView();
                    refreshLineShow();
                    refreshMaxHeight();
                    refreshTitleShow();
                }
            }, 500);
        }
    }


    /**
     * 计算title显示的长度
     */
    private void refreshTitleShow() {
        // Sets the title row to the measured width of the container, so titles and tree scroll
        // together horizontally. The 200 ms delay lets the container measure first.
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int width = mLlViewContainer.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = mLlTitle.getLayoutParams();
                    layoutParams.width = width;
                    mLlTitle.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * 刷新显隐
     */
    private void refreshLineShow() {
        // Brings existing connectors in line after positions change. Each connector's visibility
        // follows its child entity's isHide, its endpoints are recomputed from the points
        // layoutHor stored, and the connector view is moved. Example: a parent at (0,0), 300 wide
        // and 100 tall, and a child at (370,100), 60 tall, give start (300,50) and end (370,130).
        // The margins become left 300 and top 50, the higher of the two centers.
        for (RelativeLayout layout : mContainerLayoutList) {
            if (layout.getChildCount() > 0) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View view = layout.getChildAt(i);
                    if (view == null) continue;
                    if (view instanceof WorkSheetGradeLine) {
                        WorkSheetGradeLine line = (WorkSheetGradeLine) view;
                        if (line.getEntity() != null) {
                            if (line.getEntity().isHide) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                        Point parentPoint = line.mParentView.getPoint();
                        Point currentPoint = line.mCurrentItemView.getPoint();
                        View parentView = line.mParentView;
                        View childView = line.mCurrentItemView;
                        line.setStartEndPoint(new Point(parentPoint.x + parentView.getMeasuredWidth(), parentPoint.y + parentView.getMeasuredHeight() / 2)
                                , new Point(currentPoint.x, currentPoint.y + childView.getMeasuredHeight() / 2), line.getEntity());

                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int centerAbsoluteY = Math.min(currentPoint.y + childView.getMeasuredHeight() / 2, parentPoint.y + parentView.getMeasuredHeight() / 2);
                        marginLayoutParams.setMargins(parentPoint.x + parentView.getMeasuredWidth(), centerAbsoluteY, 0, 0);
                        view.setLayoutParams(marginLayoutParams);
                    }
                }
            }
        }
    }


    /**
     * 画线
     */
    private void drawLine(RelativeLayout layout, WorksheetRecordListEntity entity) {
        // Walks the entity tree depth first. For each entity that has a parent entity, it adds a
        // WorkSheetGradeLine from the middle of the parent's right edge to the middle of the
        // child's left edge. If either item view is absent from the container, for example a
        // hidden child, nothing is drawn, but the walk still continues into that entity's
        // children.
        WorkSheetGradeViewItemView currentItemView = getViewByRowId(layout, entity.uniqueId);
        if (currentItemView != null) {
            Point currentPoint = currentItemView.getPoint();

            if (entity.mParentEntity != null) {
                WorkSheetGradeViewItemView parentItemView = getViewByRowId(layout, entity.mParentUniqueId);
                if (parentItemView != null) {
                    Point parentPoint = parentItemView.getPoint();
                    if (parentPoint != null) {
                        WorkSheetGradeLine horizontalLineView = new WorkSheetGradeLine(getActivity());
                        // Uses the same "parent|child" tag shape as item views, so getViewByRowId
                        // can split it; its instanceof check then excludes the connector.
                        horizontalLineView.setTag(entity.mParentEntity.getRowId() + "|" + entity.getRowId());
                        horizontalLineView.setParentView(parentItemView, currentItemView);
                        horizontalLineView.setStartEndPoint(new Point(parentPoint.x + parentItemView.getMeasuredWidth(), parentPoint.y + parentItemView.getMeasuredHeight() / 2)
                                , new Point(currentPoint.x, currentPoint.y + currentItemView.getMeasuredHeight() / 2), entity);

                        // mLineWdith is also the gap that layoutHor leaves after a parent with
                        // children. The connector therefore spans exactly from the parent's edge
                        // to the child's edge.
                        ViewGroup.MarginLayoutParams lineLayoutParam = new ViewGroup.MarginLayoutParams(mLineWdith, ViewGroup.LayoutParams.WRAP_CONTENT);

                        //求垂直居中的值
                        int centerAbsoluteY = Math.min(currentPoint.y + currentItemView.getMeasuredHeight() / 2, parentPoint.y + parentItemView.getMeasuredHeight() / 2);
                        lineLayoutParam.setMargins(parentPoint.x + parentItemView.getMeasuredWidth(), centerAbsoluteY, 0, 0);
                        horizontalLineView.setLayoutParams(lineLayoutParam);
                        layout.addView(horizontalLineView);
                    }
                }
            }
        }
        if (entity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity worksheetRecordListEntity : entity.mChildEntities) {
                drawLine(layout, worksheetRecordListEntity);
            }
        }
    }

    /**
     * Recursively places an entity and its descendants through top and left margins and returns
     * the lowest bottom edge it used. Children start one item width plus mLineWdith to the right.
     * Each child starts at the larger of the previous sibling's bottom and the parent's own
     * bottom. Example: a root 100 tall with two leaf children 60 tall places child one at y 0,
     * ending at 60, and child two at y 100 (the root's bottom wins), and the call returns 160.
     */
    private int layoutHor(RelativeLayout layout, WorksheetRecordListEntity entity, Point point) {
        int bottom = 0;
        int tempTop = 0;
        WorkSheetGradeViewItemView currentItemView = getViewByRowId(layout, entity.uniqueId);
        if (currentItemView != null) {
            // A hidden entity keeps its view but is set to GONE and adds no height, because bottom
            // stays 0. Its children are still laid out from this point.
            if (entity.isHide) {
                currentItemView.setVisibility(View.GONE);
            } else {
                currentItemView.setVisibility(View.VISIBLE);
            }
            // Binding the data again here is what lets reLayoutAllView show values that
            // eventUpdateRow changed in place.
            currentItemView.setData(entity, mWorkSheetView, mAppId, mWorkSheetId);
            currentItemView.changeCountShow(entity);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentItemView.getLayoutParams();
            layoutParams.setMargins(point.x, point.y, 0, 0);
            currentItemView.setLayoutParams(layoutParams);
            currentItemView.setPoint(new Point(point.x, point.y));
            point.x += currentItemView.getMeasuredWidth();
            // The gap is added only when the entity has children. It is the room for the connector
            // between parent and child.
            if (entity.hasChildrenEntity()) {
                point.x += mLineWdith;
            }
            if (!entity.isHide)
                bottom = currentItemView.getMeasuredHeight();
            tempTop = point.y + bottom;
        }

        if (entity.hasChildrenEntity()) {
            for (int i = 0; i < entity.mChildEntities.size(); i++) {
                WorksheetRecordListEntity worksheetRecordListEntity = entity.mChildEntities.get(i);
                // Each child gets its own copy of the point, so all siblings share the same x.
                // point.y moves down to the running bottom after each child.
                tempTop = Math.max(layoutHor(layout, worksheetRecordListEntity, new Point(point.x, point.y)), tempTop);
                point.y = tempTop;
            }
        } else {
            point.y = tempTop;
        }
        return tempTop;
    }

    /**
     * Finds the item view whose tag, after the "|", equals uniqueId; createNewItemView builds
     * those tags as mParentId|uniqueId. A view with a null or empty tag compares as "". Returns
     * null when no item view in the container matches.
     */
    private WorkSheetGradeViewItemView getViewByRowId(RelativeLayout layout, String uniqueId) {
        if (layout.getChildCount() > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View view = layout.getChildAt(i);
                String tag = (String) view.getTag();
                String tagRowId = "";
                if (!TextUtils.isEmpty(tag)) {
                    tagRowId = tag.split("\\|")[1];
                }

                if (view instanceof WorkSheetGradeViewItemView && (tagRowId.equals(uniqueId))) {
                    return (WorkSheetGradeViewItemView) view;
                }
            }
        }
        return null;
    }

    /**
     * 添加横向的entity
     *
     * @param entity
     * @param linearLayout
     */
    private void addSubEntityView(WorksheetRecordListEntity entity, ViewGroup linearLayout, String mRootId) {
        // Appends item views for an entity's descendants to one flat container. Every child it
        // visits gets the root row id in rootRowId, which the bulk loadEntityMoreData later uses
        // to find the container. Hidden children get no view. A child's own children are visited
        // unless the entity currently being walked has isShouqi set.
        WorkSheetGradeViewItemView gradeViewItemView;
        if (entity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity subEntity : entity.mChildEntities) {
                subEntity.rootRowId = mRootId;
                if (!subEntity.isHide) {
                    gradeViewItemView = createNewItemView(subEntity, mWorkSheetView, mAppId, mRootId);
                    linearLayout.addView(gradeViewItemView);
                }
                if (subEntity.hasChildrenEntity() && !entity.isShouqi) {
                    addSubEntityView(subEntity, linearLayout, mRootId);
                }
            }
        }
    }

    /**
     * 处理margin
     */
    private void handleMargin(ArrayList<LinearLayout> verList, int preIndex) {
        LinearLayout firstVerLayout = verList.get(preIndex);
        LinearLayout lastVerLayout = verList.get(preIndex + 1);
        if (firstVerLayout.getChildCount() > 1) {
            for (int i = 1; i < firstVerLayout.getChildCount(); i++) {
                View leftView = firstVerLayout.getChildAt(i);
                if (leftView instanceof WorkSheetGradeViewItemView) {
                    try {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) leftView.getLayoutParams();
                        View lastView = firstVerLayout.getChildAt(i - 1);
                        String lastRowId = ((String) lastView.getTag()).split("\\|")[1];

                        int lastViewBottom = lastView.getTop() + lastView.getMeasuredHeight();

                        if (TextUtils.isEmpty(lastRowId)) continue;
                        int marginTop = 0;
                        if (lastVerLayout.getChildCount() > 0) {
                            for (int j = 0; j < lastVerLayout.getChildCount(); j++) {
                                View rightView = lastVerLayout.getChildAt(j);
                                if (rightView instanceof WorkSheetGradeViewItemView && ((String) rightView.getTag()).contains(lastRowId)
                                        && ((WorkSheetGradeViewItemView) rightView).isLast()) {
                                    int rightViewBottom = rightView.getTop() + rightView.getMeasuredHeight();
                                    //需要添加margin
                                    if (rightViewBottom > lastViewBottom) {
                                        marginTop = rightViewBottom - lastViewBottom;
                                    }
                                }
                            }
                        }
                        layoutParams.setMargins(0, marginTop, 0, 0);
                        leftView.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {//左侧只有一个子view时递归处理上一层
            if (preIndex > 1) {
                preIndex = preIndex - 1;
                handleMargin(verList, preIndex);
            }
        }
    }

    boolean mHasOneMoreView;
    /**
     * Width used for the title cells; setView adds mLineWdith to it.
     */
    private int mItemWidth = DisplayUtil.dp2Px(324);
    /**
     * Width of a connector, and the horizontal gap layoutHor leaves after a parent that has
     * children.
     */
    private int mLineWdith = DisplayUtil.dp2Px(70);
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Row containers, one per top-level entity, in the same order as mDataList.
     */
    private ArrayList<RelativeLayout> mContainerLayoutList = new ArrayList<>();
    /**
     * Top-level entities, with descendants hanging off mChildEntities. After loadData with isClear
     * it is the presenter's own list object, and later pages are appended to it.
     */
    private List<WorksheetRecordListEntity> mDataList;

    /**
     * Builds one item view tagged "mParentId|uniqueId" and wires its callbacks. Expand toggles
     * isShouqi. If children are already loaded, it only rewrites the descendants' flags and lays
     * everything out again. Otherwise it requests this entity's next layer, which is added through
     * loadEntityMoreData with this entity and root id. mRootId is captured so that reply finds the
     * right container.
     */
    private WorkSheetGradeViewItemView createNewItemView(final WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId, final String mRootId) {
        final WorkSheetGradeViewItemView gradeViewItemView = new WorkSheetGradeViewItemView(getActivity());
        gradeViewItemView.setTag(entity.mParentId + "|" + entity.uniqueId);
        gradeViewItemView.setData(entity, mWorkSheetView, mAppId, mWorkSheetId);
        gradeViewItemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

        gradeViewItemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onTvExpendClick() {
                entity.isShouqi = !entity.isShouqi;
                if (entity.hasChildrenEntity()) {//原来有子记录的直接显示
                    makeEntityHideOrShow(entity.isShouqi, entity);
                    reLayoutAllView();
                } else {//最新点击的是没有子记录的记录需要请求数据,请求下一层的数据

                    getEntityMoreData(entity, mRootId);
                }
            }

            @Override
            public void onItemClick() {
                mClickEntity = entity;
                String idForRecordDetail = mAppWorkSheet.workSheetId;
                String appIdForRecordDetail = mAppId;
                WorkSheetView workSheetView1 = mWorkSheetView;
                // The detail screen opens in the worksheet for the clicked entity's layer, taken
                // from view control level - 1. Example: a level 2 entity uses
                // mViewControls[1].worksheetId and passes an empty app id and no view. A level
                // outside the list throws, the exception is caught, and the defaults stay.
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        idForRecordDetail = mWorkSheetView.mViewControls.get(mClickEntity.level - 1).worksheetId;
                        if (mClickEntity.level > 1) {
                            appIdForRecordDetail = "";
                            workSheetView1 = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Bundler.workSheetRecordDetailFragmentActivity(idForRecordDetail, mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mWorkSheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetGradeViewRecordListFragment.class)
                        .mAppId(appIdForRecordDetail)
                        .mWorkSheetView(workSheetView1)
                        .start(getActivity());
            }

            @Override
            public void onItemLongClick() {
                // Saves the row's controls under LongClickControls plus the row id, then opens the
                // button list with mEventBusId; the chosen button returns through
                // onEventWorkSheetBtnClick. The project id is read from mWorkSheetDetailInfo, so
                // setWorksheetInfo must have supplied it first.
                mLongClickEntity = entity;
                WeakDataHolder.getInstance()
                        .saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);//保存当前的control信息
                String idForRecordDetail = mAppWorkSheet.workSheetId;
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        idForRecordDetail = mWorkSheetView.mViewControls.get(mLongClickEntity.level - 1).worksheetId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Bundler.workSheetBtnListActivity(mAppId, idForRecordDetail, mWorkSheetView, mLongClickEntity.mRowId, mLongClickEntity.getTitle(), WorkSheetGradeViewRecordListFragment.class, mEventBusId, false)
                        .mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .mHidePiliang(true)//hide mutilple
                        .start(getActivity());
            }
        });
        return gradeViewItemView;
    }

    /**
     * 全部隐藏或者显示子项
     *
     * @param isHide
     * @param entity
     */
    private void makeEntityHideOrShow(boolean isHide, WorksheetRecordListEntity entity) {
        // Hiding cascades through every loaded descendant and sets both isHide and isShouqi.
        // Showing reveals only the direct children and collapses everything below them again.
        // Example for A→B→C, showing A: B becomes visible with isShouqi true, and C stays hidden.
        if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
            for (WorksheetRecordListEntity worksheetRecordListEntity : entity.mChildEntities) {
                worksheetRecordListEntity.isHide = isHide;
                if (isHide) {
                    if (worksheetRecordListEntity.hasChildrenEntity()) {
                        worksheetRecordListEntity.isShouqi = isHide;
                        makeEntityHideOrShow(isHide, worksheetRecordListEntity);
                    }
                } else {//显示时下一层保持收起
                    if (worksheetRecordListEntity.hasChildrenEntity()) {
                        worksheetRecordListEntity.isShouqi = true;
                        makeEntityHideOrShow(true, worksheetRecordListEntity);
                    }
                }
            }
        }
    }

    /**
     * Handles only events that carry this instance's mEventBusId and class and that concern the
     * long-pressed row. The row detail fetched by the button list is kept for the edit helpers.
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (event.check(mEventBusId, getClass())) {
            if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }
    }

    private void addMoreChildView(LinearLayout outLinearLayout, WorksheetRecordListEntity entity, LinearLayout horLInearLayout) {
        WorkSheetGradeViewItemView itemView;
        if (entity.hasChildrenEntity()) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setTag(entity.mRowId);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            outLinearLayout.addView(linearLayout);
            for (WorksheetRecordListEntity worksheetRecordListEntity : entity.mChildEntities) {
                itemView = new WorkSheetGradeViewItemView(getActivity());
                itemView.setData(worksheetRecordListEntity, mWorkSheetView, mAppId, mWorkSheetId);
                itemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(mItemWidth, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(itemView);
            }

            LinearLayout secondHorLinearLayout = new LinearLayout(getActivity());
            secondHorLinearLayout.setTag(entity.mRowId);
            secondHorLinearLayout.setOrientation(LinearLayout.VERTICAL);
            horLInearLayout.addView(secondHorLinearLayout);
            for (WorksheetRecordListEntity worksheetRecordListEntity : entity.mChildEntities) {
                if (worksheetRecordListEntity.hasChildrenEntity()) {
                    addMoreChildView(secondHorLinearLayout, worksheetRecordListEntity, horLInearLayout);
                }
            }
        }
    }

    private void initClickListener() {
        // Stores the current template under the list fragment's key and opens the view editor. It
        // reads mWorkSheetDetail, so renderWorkSheetDetail must already have run.
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //跳转到编辑表头页面
                WeakDataHolder.getInstance()
                        .saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorkSheetDetail.template);
                Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mWorkSheetDetail.mProjectId, mAppId, mWorkSheetId)
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(mRlChangeShowGrade).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeGradeBottomSheet();
            }
        });

        // Asks for the next page with isLoadMore true and no entity, so it adds top-level records.
        RxViewUtil.clicks(mCardLoadMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getData(true, mWorkSheetView, null, "", null, null);

                    }
                });
        RxViewUtil.doubleClick(mLlViewContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

        // Passes the current scale and preScale so the full-screen screen starts at the same zoom.
        // When a container fragment is set, its first entity is handed over through
        // WeakDataHolder.
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mContainerView.getFirstEntity());
                }
                Bundler.workSheetGradeViewRecordListFullScreenActivity(mAppId, mAppWorkSheet, mWorkSheetView, mControlPermissions,
                        mHasOneMoreView, scale, preScale, mIsAppLock, mIsExpire)
                        .start(getActivity());
            }
        });

        // A double tap sets both scale values back to 1. Because it passes false, it never shows
        // the lower-limit warning.
        RxViewUtil.doubleClick(mLlViewContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                scale = 1;
                preScale = 1;
                startScale(false);
            }
        });


    }

    /**
     * Applies a scale from elsewhere when the view id matches. Both values are clamped to 0.42–1
     * first, so 1.3 becomes 1 and 0.2 becomes 0.42.
     */
    @Subscribe
    public void onEventChangeGradeViewScale(EventChangeGradeViewScale event) {
        if (event.workSheetViewId.equals(mWorkSheetView.viewId)) {
            scale = event.scale;
            preScale = event.scale;

            if (scale > 1) {
                scale = 1;
            }
            if (preScale > 1) {
                preScale = 1;
            }

            if (scale < 0.42) {
                scale = 0.42f;
            }

            if (preScale < 0.42) {
                preScale = 0.42f;
            }
            startScale(false);
        }
    }

    /**
     * Single-grade views offer all five layers, and every choice reloads from scratch with the new
     * mLayer. Multi-grade views offer layer k (for k ≥ 2) only when the view has at least k
     * controls and mLayer is at least k - 1. Choosing layer 1 reloads; deeper layers fetch what is
     * missing into the current data. Example: mLayer 2 with four view controls offers layers 1, 2
     * and 3.
     */
    private void showChangeGradeBottomSheet() {
        //单层级的情况下
        if (mWorkSheetView.isSinglGrade()) {
            new BottomSheet.Builder(getActivity()).title(R.string.select_show_grade)
                    .sheet(R.string.one_grade, R.string.one_grade)
                    .sheet(R.string.two_grade, R.string.two_grade)
                    .sheet(R.string.three_grade, R.string.three_grade)
                    .sheet(R.string.four_grade, R.string.four_grade)
                    .sheet(R.string.five_grade, R.string.five_grade)
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.one_grade: {
                                    mLayer = 1;
                                    break;
                                }
                                case R.string.two_grade: {
                                    mLayer = 2;
                                    break;
                                }
                                case R.string.three_grade: {
                                    mLayer = 3;
                                    break;
                                }
                                case R.string.four_grade: {
                                    mLayer = 4;
                                    break;
                                }
                                case R.string.five_grade: {
                                    mLayer = 5;
                                    break;
                                }
                            }
                            getAllGradeData();
                            return false;
                        }
                    }).show();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(R.string.select_show_grade);

            if (mLayer >= 1) {
                builder.sheet(R.string.one_grade, R.string.one_grade);
                if (mMaxMutipleGradeLayer >= 2)
                    builder.sheet(R.string.two_grade, R.string.two_grade);
            }
            if (mLayer >= 2 && mMaxMutipleGradeLayer >= 3) {
                builder.sheet(R.string.three_grade, R.string.three_grade);
            }

            if (mLayer >= 3 && mMaxMutipleGradeLayer >= 4) {
                builder.sheet(R.string.four_grade, R.string.four_grade);
            }
            if (mLayer >= 4 && mMaxMutipleGradeLayer >= 5) {
                builder.sheet(R.string.five_grade, R.string.five_grade);
            }

            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.one_grade: {
                            mLayer = 1;
                            getAllGradeData();
                            break;
                        }
                        case R.string.two_grade: {
                            mLayer = 2;
                            getMoreGradeMoreAllData();
                            break;
                        }
                        case R.string.three_grade: {
                            mLayer = 3;
                            getMoreGradeMoreAllData();
                            break;
                        }
                        case R.string.four_grade: {
                            mLayer = 4;
                            getMoreGradeMoreAllData();
                            break;
                        }
                        case R.string.five_grade: {
                            mLayer = 5;
                            getMoreGradeMoreAllData();
                            break;
                        }
                    }
                    return false;
                }
            }).show();
        }

    }

    /**
     * 获取到下一层的数据
     */
    private void getMoreGradeMoreAllData() {//更改了显示层级   添加了层级
        // Collects the level mLayer - 1 entities that report children but have none loaded, then
        // rewrites isShouqi and isHide so layers 1 to mLayer show. With nothing to fetch it only
        // lays out again. Otherwise one request loads children for every collected entity, using
        // index mLayer - 1 of mViewControls. Example: mLayer 3 gathers level 2 entities and uses
        // mViewControls[2].
        ArrayList<WorksheetRecordListEntity> loadEntities = new ArrayList<>();
        handleLoadEntities(loadEntities, mDataList);
        handleShouqiEntity(mDataList);//处理收起和展开当前的数据
        if (loadEntities.size() == 0) {
            reLayoutAllView();
        } else {
            getData(true, mWorkSheetView, loadEntities, getMoreGradeControld(mLayer - 1), getMoreGradeWorkSheetId(mLayer - 1));
        }
    }

    /**
     * Expands each entity whose level is below mLayer, collapses the rest, and then recurses. The
     * order matters: expanding a parent collapses its grandchildren again through
     * makeEntityHideOrShow, and the recursive pass then expands those whose level is still below
     * mLayer. Example with mLayer 3: levels 1 and 2 expand and level 3 collapses, so levels 1 to 3
     * show and level 4 is hidden.
     */
    private void handleShouqiEntity(List<WorksheetRecordListEntity> dataList) {
        for (WorksheetRecordListEntity worksheetRecordListEntity : dataList) {
            if (worksheetRecordListEntity.level >= mLayer) {
                worksheetRecordListEntity.isShouqi = true;
                makeEntityHideOrShow(true, worksheetRecordListEntity);
            } else {
                worksheetRecordListEntity.isShouqi = false;
                makeEntityHideOrShow(false, worksheetRecordListEntity);
            }
            if (worksheetRecordListEntity.mChildEntities != null && worksheetRecordListEntity.mChildEntities.size() > 0) {
                handleShouqiEntity(worksheetRecordListEntity.mChildEntities);
            }
        }
    }

    /**
     * Entities at level mLayer - 1 with a positive mChidEntitiesCount are marked expanded. Those
     * without loaded children are also collected for fetching. The walk continues into the loaded
     * children at every level.
     */
    private void handleLoadEntities(ArrayList<WorksheetRecordListEntity> loadEntities, List<WorksheetRecordListEntity> dataList) {
        for (WorksheetRecordListEntity entity : dataList) {
            if (entity.level == mLayer - 1 && entity.mChidEntitiesCount > 0) {
                //已有子记录的直接展开
                if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                    entity.isShouqi = false;
                } else {
                    //清空原本的保存的子记录
                    if (entity.mChildEntities != null)
                        entity.mChildEntities.clear();
                    entity.isShouqi = false;
                    loadEntities.add(entity);
                }


            }
            if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                handleLoadEntities(loadEntities, entity.mChildEntities);
            }
        }
    }

    /**
     * 获取在那一层的filed
     *
     * @return
     */
    private String getMoreGradeControld(int index) {
        // Returns the relation control id at mViewControls[index]. Single-grade views and indexes
        // outside the list give "". Callers pass the position of the next layer, so a level 1
        // entity asks for index 1.
        if (mWorkSheetView.isSinglGrade()) {
            return "";
        } else {
            String contorlId = "";
            if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                if (index >= 0 && index < mWorkSheetView.mViewControls.size()) {
                    contorlId = mWorkSheetView.mViewControls.get(index).controlId;
                }
            }
            return contorlId;
        }
    }

    /**
     * Overload for loading a layer across several entities; it always sorts by creation time. It
     * needs mWorkSheetDetail and mViewGroupControl. If either is null, the exception is caught and
     * printed and no request is sent. The scope sent is 2 when mIsMy is set and 1 otherwise.
     */
    private void getData(boolean isLoadMore, WorkSheetView workSheetView, ArrayList<WorksheetRecordListEntity> entityList, String relateControl, String worksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId
                    , ""
                    , mIsMy ? 2 : 1
                    , 1
                    , getMultipleLevelSortJsonString()
                    , getFilterControlItemsJson()
                    , mIsUnread
                    , isLoadMore
                    , mGetType
                    , mAppId
                    , mWorkSheetView.viewId
                    , mControlPermissions
                    , mWorkSheetView
                    , mWorkSheetDetail.template
                    , mViewGroupControl.mSourceContrilId
                    , mLayer
                    , entityList
                    , relateControl
                    , worksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The multi-level sort is always a single ascending bean for "ctime".
     */
    private String getMultipleLevelSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
        sortBeans.add(new WorkSheetSortBean("ctime", true));
        return mGson.toJson(sortBeans);
    }

    /**
     * Overload for the first page, for load more, and for one entity's children; a null entity
     * means top-level records. Multi-grade views sort by creation time, and single-grade views use
     * getSortJsonString. When fields are missing it behaves like the other overload.
     */
    private void getData(boolean isLoadMore, WorkSheetView workSheetView, WorksheetRecordListEntity entity, String mRootId, String relateControl, String workSheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId
                    , ""
                    , mIsMy ? 2 : 1
                    , 1
                    , mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0 ? getMultipleLevelSortJsonString() : getSortJsonString()
                    , getFilterControlItemsJson()
                    , mIsUnread
                    , isLoadMore
                    , mGetType
                    , mAppId
                    , mWorkSheetView.viewId
                    , mControlPermissions
                    , mWorkSheetView
                    , mWorkSheetDetail.template
                    , mViewGroupControl.mSourceContrilId
                    , mLayer
                    , entity
                    , mRootId
                    , relateControl
                    , workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the tree with the empty layout. The title uses the entity name, or the new_record
     * string when there is none. It picks no_record_in_view under default filters and no_record
     * otherwise.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        try {
            mLlEmpty.setVisibility(View.GONE);
            mRightScrollview.setVisibility(View.GONE);
            mLlActionBar.setVisibility(View.GONE);
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setTitle(isDefaultFilter() ? getString(R.string.no_record_in_view, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record))
                        : getString(R.string.no_record, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * confirmFilter, resetFilterAndRefresh, resetSort and relation updates in eventUpdateRow all
     * reload through this detail request.
     */
    @Override
    protected void initLazyData() {
        //从网络获取数据
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissionsList) {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> worksheetBtns) {

    }

    /**
     * Called once the detail arrives; a null detail is ignored. Multi-grade views reset mLayer to
     * 1 and cap the layer picker at the number of view controls. The grouping control is
     * viewControl for single-grade views and the second view control for multi-grade views. If it
     * cannot be found in the template, the empty layout shows and nothing loads. setContainerView
     * must have been called, because its container is used without a null check.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            this.mWorkSheetDetail = workSheetDetail;
            mContainerView.refreshTvAddRecordShow();//刷新下新建按钮显示
        } else {
            return;
        }
        if(mWorkSheetView != null) {

            if (!mWorkSheetView.isSinglGrade()) {
                mMaxMutipleGradeLayer = mWorkSheetView.mViewControls == null ? 0 : mWorkSheetView.mViewControls.size();
                mLayer = 1;//第一层
            }
            if ((mWorkSheetView.isSinglGrade() && TextUtils.isEmpty(mWorkSheetView.viewControl))
                    || ((!mWorkSheetView.isSinglGrade() && (mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.isEmpty())))) {
                showEmpty(true);
                return;
            }
            if ((mWorkSheetView.isSinglGrade() && !TextUtils.isEmpty(mWorkSheetView.viewControl))
                    || (!mWorkSheetView.isSinglGrade() && (mWorkSheetView.mViewControls != null && !mWorkSheetView.mViewControls.isEmpty()))) {

                if (workSheetDetail.template != null) {
                    if (mWorkSheetView.isSinglGrade()) {
                        mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.viewControl);
                    } else {
                        // With only one view control, mViewGroupControl keeps its earlier value,
                        // so a first render ends in the empty layout.
                        if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                            mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.mViewControls.get(1).controlId);
                        }
                    }

                    if (mViewGroupControl == null) {
                        showEmpty(true);
                        return;
                    } else {
                        showEmpty(false);
                    }
                    getAllGradeData();
                }
            }
        }
    }

    /**
     * Adds one entity's newly loaded children to the container tagged mRootId. The immediate
     * layoutHor and drawLine work with views that have not been measured yet. The reLayoutAllView
     * at the end positions items and connectors again once they have been measured. Nothing
     * happens when no container carries that root id.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> allDataList, final WorksheetRecordListEntity entity, final String mRootId) {
        try {
            for (final RelativeLayout layout : mContainerLayoutList) {
                if (mRootId.equals(layout.getTag())) {
                    mLlViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            addSubEntityView(entity, layout, mRootId);
                            layoutHor(layout, getEntityById(mRootId), new Point(0, 0));
                            if (entity.hasChildrenEntity()) {
                                for (WorksheetRecordListEntity child : entity.mChildEntities) {
                                    drawLine(layout, child);
                                }
                            }
                            reLayoutAllView();
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each entity's container is found through rootRowId, which addSubEntityView stamps on
     * descendants. A top-level entity has no rootRowId and uses its own row id. Example: a level 2
     * entity under root R has rootRowId R and gets its children in R's container.
     */
    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> allDataList, final ArrayList<WorksheetRecordListEntity> loadEntities) {
        try {
            for (final WorksheetRecordListEntity entity : loadEntities) {
                String mRowId;
                if (TextUtils.isEmpty(entity.rootRowId)) {
                    mRowId = entity.mRowId;
                } else {
                    mRowId = entity.rootRowId;
                }
                for (final RelativeLayout layout : mContainerLayoutList) {
                    if (mRowId.equals(layout.getTag())) {
                        final String finalMRowId = mRowId;
                        mLlViewContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                addSubEntityView(entity, layout, finalMRowId);
                                layoutHor(layout, getEntityById(finalMRowId), new Point(0, 0));
                                if (entity.hasChildrenEntity()) {
                                    for (WorksheetRecordListEntity child : entity.mChildEntities) {
                                        drawLine(layout, child);
                                    }
                                }
                                reLayoutAllView();
                            }
                        });

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Searches only the top-level entities, which is where container row ids come from, and
     * returns null for any other id.
     */
    private WorksheetRecordListEntity getEntityById(String mRowId) {
        for (WorksheetRecordListEntity entity : mDataList) {
            if (entity.getRowId().equals(mRowId)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Requests the first page of top-level records with the current mLayer.
     */
    private void getAllGradeData() {
        getData(false, mWorkSheetView, null, "", null, null);
    }

    /**
     * Fetches one entity's next layer from index entity.level of mViewControls. Example: a level 1
     * entity loads layer 2 from mViewControls[1].
     */
    private void getEntityMoreData(WorksheetRecordListEntity entity, String mRootId) {
        getData(true, mWorkSheetView, entity, mRootId, getMoreGradeControld(entity.level), getMoreGradeWorkSheetId(entity.level));
    }

    /**
     * 获取新的表id
     */
    private String getMoreGradeWorkSheetId(int currentLevel) {
        // Works like getMoreGradeControld but returns the worksheet id at that index.
        if (mWorkSheetView.isSinglGrade()) {
            return "";
        } else {//多层级
            String controlId = "";
            if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                if (currentLevel >= 0 && currentLevel < mWorkSheetView.mViewControls.size()) {
                    return mWorkSheetView.mViewControls.get(currentLevel).worksheetId;
                }
            }
            return controlId;
        }
    }


    /**
     * isClear replaces the data and rebuilds after a delay. Otherwise the page is appended to
     * mDataList and the whole list is rendered again.
     */
    @Override
    public void loadData(List<WorksheetRecordListEntity> mDataList, int totalCount, boolean hasMoreData, boolean
            isClear, boolean fromFastFilter) {
        // With isClear, the presenter's list object itself is kept, and the append path later adds
        // to that same list, so an isClear call must come first. Both paths rebuild every
        // container.
        if (isClear) {
            this.mDataList = mDataList;
            //清空原本的数据  或者第一次添加
            refreshContainerShow(hasMoreData);
        } else {//如果是添加
            this.mDataList.addAll(mDataList);
            renderDataToContainer(this.mDataList, hasMoreData);
        }
    }

    /**
     * Reloads only when some filter input changed. A null filter id counts as "", so null and ""
     * are equal. Filter item lists are compared by reference, so a new list with the same items
     * still triggers a reload. The reload happens only while isLoadData is set.
     */
    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {
        if (mFilterId == null) {
            mFilterId = "";
        }
        if (filterId == null) {
            filterId = "";
        }
        //筛选条件没有变化时不刷新
        if (isMy == mIsMy && mIsUnread == isUnread && mFilterItems == filterItems && mIsDefaultFilter == isDefaultFilter
                && mFilterId.equals(filterId)) {
            return;
        }
        mIsMy = isMy;
        mIsUnread = isUnread;
        mFilterItems = filterItems;
        mIsDefaultFilter = isDefaultFilter;
        mFilterId = filterId;
        if (isLoadData) {
            initLazyData();
        }
    }

    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        if (isLoadData) {
            initLazyData();
        }
    }

    @Override
    public void resetSort() {
        try {
            isAsnc = false;
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLazyData();
    }

    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }

    //显示空布局
    private void showEmpty(boolean isEmpty) {
        // Switches the empty layouts on and the tree, full-screen button and action bar off, or
        // the reverse, all together.
        mLlEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRightScrollview.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mLlActionBar.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mEmptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            this.mWorkSheetDetailInfo = workSheetDetail;
        }
    }

    /**
     * Sort priority: a control chosen by the user, then the view's moreSortItems, then its
     * sortCid, where sortType 1 means descending and any other value ascending. If none applies,
     * it still returns one bean, built from the empty mSelectControlId. Example: sortCid "x" with
     * sortType 2 gives one ascending bean for "x".
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        //没有选择排序选项 则 默认使用视图中的排序
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    sortBeans.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (sortBeans.size() > 0) {
                    return new Gson().toJson(sortBeans);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                sortBeans.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true));
                return new Gson().toJson(sortBeans);
            }
        }
        ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
        sortBeans.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
        return mGson.toJson(sortBeans);
    }

    /**
     * Picks one filter source, in this order: selected custom filter items (which also clears
     * mIsMy), then the view's normal filter groups (items of the selected groups, where the "own"
     * group only sets mIsMy), then the newer mFilterItems on the view, which are converted without
     * changing any field. If there is none, it returns "". The first two sources overwrite fields
     * that isDefaultFilter reads.
     */
    private String getFilterControlItemsJson() {

        if (mGson == null) {
            mGson = new Gson();
        }
        //有高级筛选功能
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = mWorkSheetView.mCustomFilterItems;
            mIsMy = false;
        } else if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()) {//普通筛选
            mFilterItems = new ArrayList<>();
            for (WorkSheetFilterList item : mWorkSheetView.mNormalFilters) {
                if (item.filterId.equals("own")) {
                    mIsMy = item.isSelected;
                    continue;
                }
                if (item.items != null && item.isSelected) {
                    mFilterItems.addAll(item.items);
                }
            }
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            //如果是新版：
            ArrayList<WorkSheetFilterItem> mHavenFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());

            return mGson.toJson(mHavenFilterItems);
        } else {
            return "";
        }
        ArrayList<WorkSheetFilterItem> mHavenFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        return mGson.toJson(mHavenFilterItems);
    }

    /**
     * Makes a shallow copy: the list is new, but the control objects are shared with the template.
     * Returns null when setWorksheetInfo has not supplied a detail with a template.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void updateEntityName(String entityName) {
        this.mEntityName = entityName;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
    }

    /**
     * Raw screen position of the last ACTION_DOWN. The touch listener writes it and renderRowBtns
     * reads it.
     */
    private Point mPoint = new Point();

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public void updateRow(int mCurrentItme, WorksheetRecordListEntity entity) {
    }

    /**
     * Reports whether the view cannot be drawn as a tree, and shows or hides the layer picker to
     * match. A missing grouping configuration counts as an error. With a detail loaded, it
     * resolves mViewGroupControl the same way renderWorkSheetDetail does. Without a detail, the
     * answer is whether the empty layout is showing.
     */
    @Override
    public boolean isViewError() {
        if (mWorkSheetView.isSinglGrade()) {
            if (TextUtils.isEmpty(mWorkSheetView.viewControl)) {
                mRlChangeShowGrade.setVisibility(View.GONE);
                return true;
            }
        } else {
            if (mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.isEmpty()) {
                mRlChangeShowGrade.setVisibility(View.GONE);
                return true;
            }
        }

        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
            if (mWorkSheetView.isSinglGrade()) {
                mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
            } else {
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                    mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.mViewControls.get(1).controlId);
                }
            }

            if (mViewGroupControl == null) {
                mRlChangeShowGrade.setVisibility(View.GONE);
                return true;
            } else {
                mRlChangeShowGrade.setVisibility(View.VISIBLE);
                return false;
            }
        } else {
            return mLlEmpty != null && mLlEmpty.getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData permissionData) {
    }

    @Override
    public void setMoreItemVisible(int type, boolean isVisible) {
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> worksheetFilters) {
    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> navGroupCounts) {
    }

    @Override
    public void deleteViewSuccess(WorkSheetView worksheetView) {
    }

    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
    }

    @Override
    public boolean isMy() {
        return mIsMy;
    }

    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    @Override
    public String getFilterId() {
        return mFilterId;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public String getSortControlId() {
        return mSelectControlId;
    }

    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }

    @Override
    public void intoErrorActivity(int errorCode, String errorMsg) {
    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void confirmSort(boolean isAsnc, String selectControlId, boolean isDefaultSort) {

    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> mDatas, int currentPosition) {
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public void loadNoScheduledCount(int count) {

    }

    @Override
    public void refreshFilterList() {

    }

    @Override
    public void removeRow(int index, WorksheetRecordListEntity entity) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int addIndex) {

    }

    @Override
    public void showFilterDialog() {

    }

    @Override
    public void showLoadMoreError(boolean isError) {

    }

    /**
     * Returns true only when no fast filter items and no custom filter items survive conversion by
     * WorkSheetCustomFilterUtil, and no normal filter group is selected. Custom items count even
     * when mIsCustomFilterSelected is false. A null view also gives true.
     */
    @Override
    public boolean isNewDefaultFilter() {
        if (mWorkSheetView != null) {

            ArrayList<WorkSheetFilterItem> mHavenFilterItems;

            //快速筛选
            boolean canItemsFastFilter = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                mHavenFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
                if (mHavenFilterItems != null && !mHavenFilterItems.isEmpty()) {
                    canItemsFastFilter = true;
                }
            }

            boolean canItemsCustomFilter = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                mHavenFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson, getTemplateControls());
                if (mHavenFilterItems != null && !mHavenFilterItems.isEmpty()) {
                    canItemsCustomFilter = true;
                }
            }

            boolean canNormalFilter = false;
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList filter : mWorkSheetView.mNormalFilters) {
                    if (filter.isSelected) {
                        canNormalFilter = true;
                    }
                }
            }

            if (canItemsFastFilter || canItemsCustomFilter || canNormalFilter) {
                return false;
            } else
                return true;
        }
        return true;

    }

    @Override
    public void clearReportId() {

    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public void updateCheckBoxSuccess(boolean isCheck, ArrayList<WorksheetTemplateControl> receiveControls) {

    }

    /**
     * Takes mIsMy from the "own" normal filter group before reloading from layer one.
     */
    @Override
    public void refreshData() {
        refreshIsMy();
        getAllGradeData();
    }

    private void refreshIsMy() {
        if (mWorkSheetView.mNormalFilters == null) {
            return;
        }
        for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
            if (list.filterId.equals("own")) {
                mIsMy = list.isSelected;
            }
        }
    }

    /**
     * The my-records switch, the unread switch, or any filter item makes the filter non-default.
     */
    @Override
    public boolean isDefaultFilter() {
        if (mIsUnread || mIsMy) {
            return false;
        }
        return mFilterItems == null || mFilterItems.isEmpty();
    }


    /**
     * Snapshots only mLlViewContainer, at its current scale, and then shows the tip toast.
     */
    @Override
    public void viewPhoto() {
        AppUtil.saveViewToBimapAndShre(mLlViewContainer, getActivity());
        Toastor.showToast(getActivity(), R.string.quick_photo_tips);
    }

    /**
     * Each menu item's id and order are the button's index in rowBtns, which the click handler
     * uses to look the button up again. A button with disable set, such as one just started by
     * doWorkFlowBtn, appears greyed out. The menu opens at the last touch-down point.
     */
    @Override
    public void renderRowBtns(final ArrayList<WorkSheetRowBtn> rowBtns, View view, final WorksheetRecordListEntity entity) {
        //如果按钮个数为空
        if (rowBtns == null || rowBtns.isEmpty()) {
            Toastor.showToast(getActivity(), R.string.no_btn_click);
            return;
        }
        if (mFloatMenu.getMenu() != null) {
            mFloatMenu.getMenu().clear();
            for (WorkSheetRowBtn rowBtn : rowBtns) {
                mFloatMenu.getMenu().add(0, rowBtns.indexOf(rowBtn), rowBtns.indexOf(rowBtn), rowBtn.name).setEnabled(!rowBtn.disable);
            }
        }
        if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
            mFloatMenu.show(view, mPoint.x, mPoint.y);
            mRlMyRoot.postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 800);
        }
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                try {
                    WorkSheetRowBtn rowBtn = rowBtns.get(id);
                    handleCustomBtnClick(rowBtn, entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Remembers the row and the button for later presenter callbacks, then acts on clickType.
     * Value 1 starts the workflow at once, 2 asks for confirmation first, and 3 fetches the row
     * detail and continues in handleRowButtonClick. Any other value does nothing.
     */
    private void handleCustomBtnClick(final WorkSheetRowBtn rowBtn, final WorksheetRecordListEntity entity) {
        if (rowBtn == null) return;
        mLongClickEntity = entity;
        mClickBtn = rowBtn;
        if (rowBtn.clickType == 1) {
            doWorkFlowBtn(rowBtn, entity);
        } else if (rowBtn.clickType == 2) {
            new DialogBuilder(getActivity())
                    .title(rowBtn.confirmMsg)
                    .positiveText(rowBtn.sureName)
                    .negativeText(rowBtn.cancelName)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            doWorkFlowBtn(rowBtn, entity);
                        }
                    })
                    .show();
        } else if (rowBtn.clickType == 3) {
            mPresenter.getClickRowDetailAndHandleButton(mWorkSheetId, entity, mAppId, mWorkSheetView.viewId, rowBtn);
        }
    }

    /**
     * Replaces the row's controls with the freshly fetched ones before any lookup. With
     * writeObject 1 the button works on this row: it edits fields, or adds a relation record after
     * checking that a single-link control is still empty. With writeObject 2 it works on the first
     * record already linked through relationControl, which must hold at least one link. The values
     * "", "[]" and "[{}]" count as empty.
     */
    @Override
    public void handleRowButtonClick(WorksheetRecordListEntity entity, RowDetailData rowDetailData, WorkSheetRowBtn rowBtn) {
        entity.mAllControls = rowDetailData.receiveControls;

        mClickBtn = rowBtn;
        if (rowBtn.writeObject == 1) {//操作本条记录
            if (rowBtn.writeType == 1) {//编辑指定字段
                WorkSheetControlUtils.editCurrentRowFiled(rowBtn, entity.mAllControls, mWorkSheetDetailInfo, mAppId, mWorkSheetId, entity.getRowId(), mGetType, mWorkSheetView, WorkSheetRecordDetailFragment.class, getActivity(), mLongClickRowDetail, null);
            } else if (rowBtn.writeType == 2) {//为指定关联控件添加一条新的关联记录
                if (mIsExpire) {
                    return;
                }
                final WorksheetTemplateControl worksheetTemplateControl = getControlById(entity.mAllControls, rowBtn.addRelationControl);
                if (worksheetTemplateControl != null) {
                    // This position is read later by handleAddRowRelevanceSuccess, which writes
                    // the new links into that control.
                    mSingleRelevancePos = getPositionById(entity.mAllControls, rowBtn.addRelationControl);

                    if (worksheetTemplateControl.mEnumDefault == 1) {
                        if (!TextUtils.isEmpty(worksheetTemplateControl.value)
                                && !"[]".equals(worksheetTemplateControl.value)
                                && !"[{}]".equals(worksheetTemplateControl.value)) {
                            new DialogBuilder(getActivity())
                                    .showNegativeButton(false)
                                    .showPositiveButton(true)
                                    .titleColor(res().getColor(R.color.red))
                                    .title(getString(R.string.cannot_excute_btn_name, rowBtn.name))
                                    .content(getString(R.string.control_has_already_relevance, worksheetTemplateControl.mControlName))
                                    .show();
                            return;
                        }
                    }
                    getRelevanceWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl, rowBtn);
                } else {
                    showFiledHideOrDeleted(rowBtn);
                }
            }
        } else if (rowBtn.writeObject == 2) {//操作当前记录指定关联控件的关联记录
            final WorksheetTemplateControl worksheetTemplateControl = getControlById(entity.mAllControls, rowBtn.relationControl);
            if (worksheetTemplateControl != null) {
                if (TextUtils.isEmpty(worksheetTemplateControl.value)
                        || "[]".equals(worksheetTemplateControl.value)
                        || "[{}]".equals(worksheetTemplateControl.value)) {
                    new DialogBuilder(getActivity())
                            .showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name, rowBtn.name))
                            .content(getString(R.string.btn_control_has_no_relevance_tips, worksheetTemplateControl.mControlName))
                            .show();
                    return;
                }
                if (rowBtn.writeType == 1) {//编辑当前按钮关联控件 对应的关联记录指定字段
                    String value = worksheetTemplateControl.value;
                    List<WorkSheetRelevanceRowData> firstValueList = new ArrayList<>();
                    Gson gson = new Gson();
                    try {
                        // Only the first linked record is used. A value that does not parse as a
                        // list is logged, and the button does nothing more.
                        firstValueList = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (firstValueList != null && !firstValueList.isEmpty()) {
                            WorkSheetRelevanceRowData firstRow = firstValueList.get(0);
                            mPresenter.getRelevanceRowAndEdit(worksheetTemplateControl, firstRow, rowBtn, mGetType);
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                } else if (rowBtn.writeType == 2) {//为当前按钮的关联控件新建一条关联 为关联表新建一条关联记录
                    if (mIsExpire) {
                        return;
                    }
                    String value = worksheetTemplateControl.value;
                    List<WorkSheetRelevanceRowData> firstValueList = new ArrayList<>();
                    Gson gson = new Gson();
                    try {
                        firstValueList = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (firstValueList != null && !firstValueList.isEmpty()) {
                            WorkSheetRelevanceRowData firstRow = firstValueList.get(0);
                            // mControl is read later by renderRelevanceWorkSheetDetail and
                            // handleRecordSuccess for its data source, view id and app id.
                            mControl = worksheetTemplateControl;
                            mPresenter.getRelevanceMultipleWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl, rowBtn, firstRow);
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
            } else {
                showFiledHideOrDeleted(rowBtn);
            }
        }

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn rowBtn) {
        mUpdateRelevanceRowId = firstRow.sid;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, worksheetTemplateControl, firstRow, rowBtn, mGetType, mWorkSheetView, mLongClickEntity, getActivity(), WorkSheetRecordDetailFragment.class);
    }

    /**
     * On success, shows a snackbar with a loading icon added at index 0 of the
     * SnackbarContentLayout, ahead of the message text. A false result shows nothing.
     */
    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn rowBtn) {
        if (aBoolean) {
            String msg = getString(R.string.start_workflow_process_tips, rowBtn.name);
            Snackbar snackbar = Snackbar.make(getActivityRootView(), msg, Snackbar.LENGTH_SHORT);
            ViewGroup contentLay = (ViewGroup) snackbar.getView();
            SnackbarContentLayout layout = (SnackbarContentLayout) contentLay.getChildAt(0);
            View iconView = LayoutInflater.from(contentLay.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView ivIcon = (ImageView) iconView.findViewById(R.id.iv_icon);
            ivIcon.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            layout.addView(iconView, 0, params);
            snackbar.show();
        }
    }

    /**
     * After a relation write, a button whose workflowType is 1 also starts its workflow on the
     * long-pressed row.
     */
    @Override
    public void updateRelRelRowSuccess() {

        if (mAddRelevanceBtn != null) {
            if (mAddRelevanceBtn.workflowType == 1) {//作为动作按钮
                doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
            }
        }
    }

    /**
     * Same rule as updateRelRelRowSuccess, but any exception is caught and printed.
     */
    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            if (mAddRelevanceBtn != null) {
                if (mAddRelevanceBtn.workflowType == 1) {//作为动作按钮
                    doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getActivityRootView() {
        if (getActivity() != null) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            } else if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).getRootView();
            }
        } else {
            return mRlMyRoot;
        }
        return mRlMyRoot;
    }


    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn workSheetRowBtn) {
        mPresenter.getRelevanceWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl, workSheetRowBtn, true, null);
    }

    /**
     * Stores the button, whether the control holds a single link (mEnumDefault 1), and the
     * control, for the create event that follows. It fills the back-reference in the new record's
     * template controls, then hands everything to WorkSheetControlUtils. The target is this
     * worksheet, unless the flow is for a linked record and mControl is set; then mControl's data
     * source is used.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData) {
        mAddRelevanceBtn = workSheetRowBtn;
        mIsSingleRelevance = worksheetTemplateControl.mEnumDefault == 1;
        mRelevanceRowControl = worksheetTemplateControl;
        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorkSheetId, mLongClickEntity, rowDetailData, workSheetRowBtn.addRelationControl);
        }
        String worksheetId = mWorkSheetId;
        if (!isCurrentRow && mControl != null) {
            worksheetId = mControl.mDataSource;
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(worksheetTemplateControl, workSheetDetail, mWorkSheetDetailInfo, worksheetId, mAppId, workSheetRowBtn, getRelevanceRowId(), getActivity(), null, WorkSheetRecordDetailFragment.class, mLongClickEntity, mWorkSheetId, isCurrentRow, rowDetailData);
    }

    private void handleCurrentEntityRelevanceRow(WorkSheetDetail workSheetDetail, String addRelationControl) {
        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : workSheetDetail.template.mControls) {//如果是关联控件的 字段对应的关联控件
                if (worksheetTemplateControl.mType == 29) {
                    if (mWorkSheetId.equals(worksheetTemplateControl.mDataSource) && worksheetTemplateControl.mSourceContrilId.equals(addRelationControl)) {
                        //添加关联控件
                        List<WorkSheetRelevanceRowData> workSheetRelevanceRowDataList = new ArrayList<>();
                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                        rowData.name = mLongClickEntity.formatTitle;
                        rowData.sid = mLongClickEntity.getRowId();
                        rowData.sourcevalue = mLongClickEntity.sourceValue;
                        workSheetRelevanceRowDataList.add(rowData);
                        Gson gson = new Gson();

                        worksheetTemplateControl.value = gson.toJson(workSheetRelevanceRowDataList);
                        //更改依赖它的字段value

                        for (WorksheetTemplateControl templateControl : workSheetDetail.template.mControls) {
                            if (templateControl.mType == 30) {
                                if (templateControl.mDataSource != null && templateControl.mDataSource.contains(worksheetTemplateControl.mControlId)) {
                                    //更新依赖的控件的value
                                    try {
                                        JsonParser jsonParser = new JsonParser();
                                        if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                            JsonObject sourceJsonObject = jsonParser.parse(rowData.sourcevalue).getAsJsonObject();
                                            String sourceControlId = templateControl.mSourceContrilId;
                                            JsonElement sourceValueElement = sourceJsonObject.get(sourceControlId);
                                            templateControl.value = sourceValueElement.getAsString();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * For buttons that act on this row, returns the long-pressed row id, or "" when there is none.
     * Otherwise returns the linked record id stashed by renderMultipleRelevanceWorkSheetDetail or
     * renderRelevanceRow. Returns "" when no button has been clicked.
     */
    private String getRelevanceRowId() {
        if (mClickBtn != null) {
            return isCurrentRow() ? mLongClickEntity == null ? "" : mLongClickEntity.mRowId : mUpdateRelevanceRelevanceRowId;
        }
        return "";
    }

    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }

    /**
     * Button whose relation add is in progress. renderRelevanceWorkSheetDetail sets it and
     * onRowCreatedEvent clears it; while it is set, relation writes may start its workflow.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    private String mUpdateRelevanceRowId;
    private String mUpdateRelevanceRelevanceRowId;//依赖的子表行id
    private WorkSheetRowBtn mClickBtn;
    /**
     * When false, onRowCreatedEvent also clears the stash for the multi-link case.
     */
    private boolean mIsSingleRelevance;
    private WorksheetTemplateControl mRelevanceRowControl;

    /**
     * Set by doWorkFlowBtn and cleared by the first process snackbar shown for this worksheet.
     */
    private boolean mOneFlowStarting;
    private WorksheetTemplateControl mControl;
    /**
     * Clone of the linked record's relation control. handleRecordSuccess fills it and sends it
     * back through updateRelRelRow.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;

    /**
     * 为当前记录， 当前关联记录涉及到的关联控件添加一条关联
     */
    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        // Turns the created records into relation values: name from the title, sid from the row
        // id, and sourcevalue from the string at the same index in mDatas, so mDatas must be at
        // least as long as the list. The row update is sent only while mAddRelevanceBtn is set.
        List<WorkSheetRelevanceRowData> workSheetRelevanceRowDataList = new ArrayList<>();
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
        for (WorksheetRecordListEntity entity : recordListEntityList) {
            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
            rowData.name = entity.mTitle;
            rowData.sid = entity.getRowId();
            rowData.sourcevalue = arrayList.get(recordListEntityList.indexOf(entity));
            workSheetRelevanceRowDataList.add(rowData);
        }
        Gson gson = new Gson();
        // -1 is the not-found result of getPositionById; the value is not written for it.
        if (mSingleRelevancePos >= 0) {
            mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = gson.toJson(workSheetRelevanceRowDataList);
        }
        ArrayList<Integer> posList = new ArrayList<>();
        posList.add(mSingleRelevancePos);
        if (mAddRelevanceBtn != null) {
            mPresenter.updateRow(mWorkSheetId, mLongClickEntity.getRowId(), mLongClickEntity.mAllControls, posList, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mAppId);
        }
    }

    /**
     * Set in handleRowButtonClick. It is an index into mLongClickEntity.mAllControls.
     */
    private int mSingleRelevancePos;

    /**
     * Linear search by mControlId. Returns null for a null or empty list, or when nothing matches.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> allControls, String addRelationControl) {
        if (allControls != null && !allControls.isEmpty()) {
            for (WorksheetTemplateControl templateControl : allControls) {
                if (templateControl.mControlId.equals(addRelationControl)) {
                    return templateControl;
                }
            }
        }
        return null;
    }

    /**
     * Returns -1 when the control is not found.
     */
    private int getPositionById(ArrayList<WorksheetTemplateControl> allControls, String addRelationControl) {
        // Same search as getControlById, but returns the index of the match.
        if (allControls != null && !allControls.isEmpty()) {
            for (WorksheetTemplateControl templateControl : allControls) {
                if (templateControl.mControlId.equals(addRelationControl)) {
                    return allControls.indexOf(templateControl);
                }
            }
        }
        return -1;
    }

    /**
     * Starts the workflow for this single row. Marking the button disabled greys it out in the
     * next renderRowBtns menu. mOneFlowStarting lets the next process socket event for this
     * worksheet show a snackbar.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn rowBtn, WorksheetRecordListEntity entity) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(entity.mRowId);
        rowBtn.disable = true;
        mOneFlowStarting = true;
        mPresenter.startProcess(mWorkSheetId, arrayList, rowBtn, mEventBusId);
    }

    /**
     * Looks in the linked record's controls for the button's addRelationControl. A single-link
     * control is fetched first, so renderRelevanceRow can check that it is still empty. A
     * multi-link control stashes the linked record id and a clone of the control, then requests
     * the target worksheet detail with isCurrentRow false. If nothing matches, or there are no
     * controls, the hidden-or-deleted dialog shows.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData workSheetDetail, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData firstRow) {
        try {
            if (workSheetDetail != null && workSheetDetail.receiveControls != null && !workSheetDetail.receiveControls.isEmpty()) {
                boolean existed = false;
                for (WorksheetTemplateControl templateControl : workSheetDetail.receiveControls) {//如果是关联控件的 字段对应的关联控件

                    if (templateControl.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                        existed = true;
                        if (templateControl.mEnumDefault == 1) {//当前控件是关联单条
                            mPresenter.getRelevanceRowById(worksheetTemplateControl, firstRow, mGetType, workSheetRowBtn, templateControl);
                        } else {
                            mUpdateRelevanceRelevanceRowId = firstRow.sid;
                            mUpdateRelevanceRelevanceControl = templateControl.clone();
                            mPresenter.getRelevanceWorkSheetDetailInfo(templateControl.mDataSource, templateControl, workSheetRowBtn, false, workSheetDetail);
                        }
                    }
                }
                if (!existed) {
                    showFiledHideOrDeleted(workSheetRowBtn);
                }
            } else {
                showFiledHideOrDeleted(workSheetRowBtn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog with only a confirm button and a red title, used whenever the control a button needs
     * cannot be found.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn workSheetRowBtn) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    /**
     * Writes the created records into the stashed control clone and sends it to the linked
     * record's worksheet through updateRelRelRow, using mControl's data source, view and app. It
     * then clears the stash, so a later event cannot write the same control again.
     */
    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        try {
            List<WorkSheetRelevanceRowData> workSheetRelevanceRowDataList = new ArrayList<>();
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
            for (WorksheetRecordListEntity entity : recordListEntityList) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = entity.mTitle;
                rowData.sid = entity.getRowId();
                rowData.sourcevalue = arrayList.get(recordListEntityList.indexOf(entity));
                workSheetRelevanceRowDataList.add(rowData);
            }
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(workSheetRelevanceRowDataList);
            //更新关联控件
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single link may be added only while the linked record's control is empty; otherwise a
     * dialog refuses. An empty control follows the same path as the multi-link case.
     */
    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData firstRow) {
        if (rowDetailData != null && rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            WorksheetTemplateControl templateControl = getControlById(rowDetailData.receiveControls, worksheetTemplateControl.mControlId);
            if (templateControl == null) {
                showFiledHideOrDeleted(workSheetRowBtn);
                return;
            }
            if (TextUtils.isEmpty(templateControl.value)
                    || "[]".equals(templateControl.value)
                    || "[{}]".equals(templateControl.value)) {
                mUpdateRelevanceRelevanceRowId = firstRow.sid;
                mUpdateRelevanceRelevanceControl = worksheetTemplateControl.clone();
                mPresenter.getRelevanceWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl, workSheetRowBtn, false, rowDetailData);
            } else {
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .titleColor(res().getColor(R.color.red))
                        .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                        .content(getString(R.string.control_has_already_relevance, worksheetTemplateControl.mControlName))
                        .show();
            }
        } else {
            showFiledHideOrDeleted(workSheetRowBtn);
        }

    }

    /**
     * Returning false means the detector does not treat the event as handled, so getPreviousSpan
     * keeps the span from the start of the gesture. The difference is therefore the change over
     * the whole pinch, and adding it to preScale gives an absolute scale. Example: the span grows
     * from 400 to 550 with preScale 0.8, giving 0.8 + 150/1000 = 0.95.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousFingerDis = detector.getPreviousSpan();
        float currentFingerDis = detector.getCurrentSpan();


        if (currentFingerDis < previousFingerDis) {
            scale = preScale - (previousFingerDis - currentFingerDis) / 1000;
            L.d("缩放:" + scale);
            startScale(true);
        } else {
            scale = preScale + (currentFingerDis - previousFingerDis) / 1000;
            startScale(true);
        }
        return false;
    }

    /**
     * Returning true accepts the gesture. Without it, onScale would not be called.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Applies scale only inside 0.42–1, pivoting at the top-left so the tree's origin stays in
     * place. Outside that range the last applied scale stays on screen. Dropping below the minimum
     * during a pinch (permission true) shows scale_min and vibrates for 70 ms; double tap and
     * scale events pass false.
     */
    private void startScale(boolean permission) {
        if (scale >= 0.42f && scale <= 1f) {
            mLlViewContainer.setPivotX(0);
            mLlViewContainer.setPivotY(0);
            mCardLoadMore.setPivotX(0);
            mCardLoadMore.setPivotY(0);
            mLlTitle.setPivotX(0);
            mLlTitle.setPivotY(1);

            ViewHelper.setScaleX(mLlViewContainer, scale);
            ViewHelper.setScaleY(mLlViewContainer, scale);
            ViewHelper.setScaleY(mCardLoadMore, scale);
            ViewHelper.setScaleX(mCardLoadMore, scale);
            ViewHelper.setScaleX(mLlTitle, scale);
            ViewHelper.setScaleY(mLlTitle, scale);
        } else {
            if (scale < 0.42f && permission) {
                showMsg(R.string.scale_min);
                try {
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Can leave the 0.42–1 range in the middle of a gesture; onScaleEnd clamps it.
     */
    private float scale = 1;//0.42-1
    private NewWorkSheetViewTabFragment mContainerView;

    /**
     * Lays everything out again about 900 ms after resuming: 400 ms here plus 500 ms inside
     * reLayoutAllView. This picks up entity changes made while the fragment was paused.
     * mContainerView must be set.
     */
    @Override
    public void onResume() {
        super.onResume();
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                reLayoutAllView();
            }
        }, 400);
        mContainerView.refreshTvAddRecordShow();
    }

    /**
     * Zoom at the end of the last gesture; onScale adds the span change to it.
     */
    private float preScale = 1;

    /**
     * Clamps so the next pinch starts from a valid value. Example: 0.3 becomes 0.42 and 1.2
     * becomes 1.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scale = Math.max(0.42f, Math.min(1f, scale));
        this.preScale = scale;
    }


    /**
     * update
     *
     * @param updateRow
     */
    @Subscribe
    public void eventUpdateRow(final EventUpdateRow updateRow) {
        // Changes to relation rows reload everything. Otherwise, values for matching control ids
        // are copied into mStageShowControls, and a match with mAttribute 1 also replaces the
        // title. reLayoutAllView then binds the item views again. Rows without mStageShowControls
        // are left untouched.
        try {
            if (updateRow.mChangeRelevanceRow) {
                //子表行刷新  需要刷新多条数据   重新加载数据
                initLazyData();
            } else {
                WorksheetRecordListEntity entity = null;
                entity = mPresenter.getEntityFromAllDataById((ArrayList<WorksheetRecordListEntity>) mDataList, updateRow.mRowId);
                if (entity != null && TextUtils.equals(updateRow.mRowId, entity.mRowId)) {
                    if (entity.mStageShowControls != null) {
                        for (WorksheetTemplateControl oldControl : entity.mStageShowControls) {
                            for (WorksheetTemplateControl updateRowControl : updateRow.mControlArrayList) {
                                if (oldControl.mControlId.equals(updateRowControl.mControlId)) {
                                    oldControl.value = updateRowControl.value;
                                    mPresenter.setSpecialControlValue(oldControl);
                                }
                                if (oldControl.mAttribute == 1 && oldControl.mControlId.equals(updateRowControl.mControlId)) {
                                    entity.setTitle(updateRowControl.value);
                                    entity.setTitleControl(updateRowControl);
                                }
                            }
                        }
                        reLayoutAllView();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新建记录的消息
     *
     * @param event
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // A record created for this view from the tab fragment reloads layer one. A record created
        // for the pending relation button clears the multi-link stash and mAddRelevanceBtn. From
        // then on, the relation update callbacks start no workflow until another button sets
        // mAddRelevanceBtn.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            //重新加载数据
            getAllGradeData();
        } else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass) && mAddRelevanceBtn != null
                && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
            if (!mIsSingleRelevance) {
                String rowId;
                if (event.mWorkSheetRecordHistoryEntity.mDatas == null || event.mWorkSheetRecordHistoryEntity.mDatas.length <= 0) {
                    rowId = "";
                } else {
                    JSONObject jsonObject = JSONObject.parseObject(event.mWorkSheetRecordHistoryEntity.mDatas[0]);
                    rowId = jsonObject.getString("rowid");
                }
                if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {//case 关联表是多条
                    mUpdateRelevanceRelevanceControl = null;
                    mUpdateRelevanceRelevanceRowId = "";
                }
            }
            mAddRelevanceBtn = null;
        }
    }


    private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
        if (mLongClickEntity != null) {
            mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity);
        }
    }

    /**
     * event删除记录
     *
     * @param event
     */
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        // Reloads when the deleted row is the last clicked or the last long-pressed row. Deletions
        // of other rows are ignored.
        if (mClickEntity != null && mClickEntity.mRowId.equals(event.rowId)) {
            getAllGradeData();
        }
        if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.rowId)) {
            getAllGradeData();
        }

    }

    /**
     * Takes the edited view configuration when the app, worksheet and view ids all match, then
     * reloads.
     */
    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)
                && event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
            mWorkSheetView = event.mWorkSheetView;
            getAllGradeData();
        }
    }

    /**
     * Random for each instance. It separates this fragment's button and workflow events from those
     * of other open instances.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * The long-pressed row is the target of every button and relation callback. Both rows are
     * checked by onEventDeleteRow.
     */
    private WorksheetRecordListEntity mClickEntity;
    private WorksheetRecordListEntity mLongClickEntity;
    private RowDetailData mLongClickRowDetail;
    private ArrayList<View> mTitleViewList = new ArrayList<>();

    /**
     * Sticky, so the last push event posted before registration is also delivered. It is handled
     * only while the app runs in the foreground.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetGradeViewRecordListFragment.class, getActivity(), mEventBusId);
        }
    }

    /**
     * Waits 500 ms, then handles only events for this worksheet while mOneFlowStarting is set;
     * showing a snackbar clears the flag, so one start gives one snackbar. Status 0 uses
     * workflow_process_not_start. Status 1 uses wait_input for type 3, wait_approval for type 4
     * and success otherwise. Status 2 uses success, and 3 or 4 use failed. Any other status leaves
     * an empty message and no icon.
     */
    @Subscribe
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        if (mRlMyRoot == null) return;
        mRlMyRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mWorkSheetId)) {
                    WorkFlowProcessSocket data = event.mSocketData;
                    //是当前工作表的消息
                    if (event.mSocketData.mWorksheetId.equals(mWorkSheetId)) {
                        String msg = "";
                        int imgId = 0;
                        switch (data.status) {
                            case 0:
                                msg = getString(R.string.workflow_process_not_start, data.title);
                                imgId = R.drawable.ic_details_gray;
                                break;
                            case 1:
                                if (data.type == 3) {
                                    msg = getString(R.string.workflow_process_wait_input, data.title);
                                    imgId = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (data.type == 4) {
                                    msg = getString(R.string.workflow_process_wait_approval, data.title);
                                    imgId = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else {
                                    msg = getString(R.string.workflow_process_success, data.title);
                                    imgId = R.drawable.ic_work_filter_ok_gray;
                                }
                                break;
                            case 2:
                                msg = getString(R.string.workflow_process_success, data.title);
                                imgId = R.drawable.ic_work_filter_ok_gray;
                                break;
                            case 3:
                            case 4:
                                msg = getString(R.string.workflow_process_failed, data.title);
                                imgId = R.drawable.ic_details_gray;
                                break;
                        }
                        if (!mOneFlowStarting) return;
                        Snackbar snackbar = Snackbar.make(getActivityRootView(), msg, Snackbar.LENGTH_SHORT);
                        ViewGroup contentLay = (ViewGroup) snackbar.getView();
                        SnackbarContentLayout layout = (SnackbarContentLayout) contentLay.getChildAt(0);
                        View iconView = LayoutInflater.from(contentLay.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                        ImageView ivIcon = (ImageView) iconView.findViewById(R.id.iv_icon);
                        ivIcon.setImageResource(imgId);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        layout.addView(iconView, 0, params);
                        snackbar.show();
                        mOneFlowStarting = false;
                    }
                }
            }
        }, 500);

    }

    /**
     * Closes an open float menu and reports whether one was open.
     */
    @Override
    public boolean isMenuShowing() {
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Sets the action bar's margins to 16dp on the sides and top and 64dp at the bottom.
     */
    @Override
    public void makeFullIconMarginBottom() {
        try {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
            int rightMargin = DisplayUtil.dp2Px(16);
            layoutParams.setMargins(rightMargin, rightMargin, rightMargin, DisplayUtil.dp2Px(64));
            mLlActionBar.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before renderWorkSheetDetail and onResume run, because both call
     * refreshTvAddRecordShow on it without a null check.
     */
    public void setContainerView(NewWorkSheetViewTabFragment mContainerView) {
        this.mContainerView = mContainerView;
    }
}
