/*
 * Shows worksheet records full screen as a zoomable left-to-right tree. Each top-level record gets
 * its own RelativeLayout, which holds cards for that record and its visible descendants; the cards
 * are placed by margins and joined by connector line views. Loading starts in initData, which asks
 * the presenter for the worksheet detail; renderWorkSheetDetail picks the grouping control and
 * calls getAllGradeData, and the presenter answers through loadData, which builds the views and
 * then, in posted runnables once sizes are measured, runs layoutHor, drawLine, refreshMaxHeight
 * and startScale. mDataList and mContainerLayoutList are kept index-aligned, and every layout pass
 * pairs them by position. Long-pressing a record leads to row buttons that start workflows or
 * write relations through a chain of presenter callbacks sharing mLongClickEntity, mClickBtn,
 * mAddRelevanceBtn and the mUpdateRelevance fields, while events from other screens arrive on
 * MDEventBus between onCreate and onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Service;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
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
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeLine;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeGradeViewScale;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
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
 * Implements the record-list view contract the presenter calls back into, and the pinch listener
 * whose callbacks drive the zoom factor held in scale and preScale.
 */
public class WorkSheetGradeViewRecordListFullScreenActivity extends BaseActivityNoShadowV2 implements IWorkSheetGradeViewRecordListView, ScaleGestureDetector.OnScaleGestureListener {

    ImageView   mIvMore;
    TextView mTvEditFiled;
    ImageView   mIvSearch;
    ImageView   mIvFilter;
    ImageView   mIvSort;
    LinearLayout   mLlTitle;
    LinearLayout   mLlViewContainer;
    CardView     mCardLoadMore;
    LinearLayout   mLlEmpty;
    MyVerticalScrollview mRightScrollview;
    MyHorizontalScrollview mHorContainerView;
    RelativeLayout     mRlContent;
    RelativeLayout     mRlFullScreen;
    LinearLayout   mLlActionBar;
    RelativeLayout     mRlShowBottomBar;
    ImageView   mIvBottomShow;
    LinearLayout   mLlBottomBar;
    DrawableBoundsTextView mTvAddRecord;
    CommonEmptyLayout mEmptyLayout;
    MyDispatchRelativeLayout mRlMyRoot;
    RelativeLayout mRlChangeShowGrade;
    LinearLayout   mLlBottomActionBar;

    @Inject
    IWorkSheetGradeViewRecordListPresenter mPresenter;
    AppWorkSheet    mAppWorkSheet;
    String mAppId;
    WorkSheetView mWorkSheetView;
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * Passed unchanged to the presenter and to the record detail screens; nothing in this class
     * changes it from 1.
     */
    int mGetType = 1;
    /**
     * Zoom factor applied to the tree, the title strip and the load-more card. startScale only
     * applies it while it lies in 0.42..1, and the render passes clamp it into that range first.
     */
    float scale = 1.0f;
    private ScaleGestureDetector mScaleGestureDetector;
    //前一次放大的比例
    float preScale = 1.0f;
    /**
     * Only gates the delete-view entry in initViewMoreItem; nothing in this class assigns it.
     */
    boolean mHasOneMoreView;
    boolean mIsAppLock;
    boolean mIsExpire;
    /**
     * Template taken from the worksheet detail; the search, filter, sort and add-record paths do
     * nothing or fail until it is set.
     */
    private WorksheetTemplateEntity mTemplateEntity;
    private String mNewAddFilterListId;
    /**
     * User-chosen sort control; while it is empty, getSortJsonString falls back to the view's own
     * sort settings.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    /**
     * Custom filter items chosen in the filter dialog; when non-empty they replace the view's own
     * filter items in getFilterControlItemsJson.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private boolean mIsUnread;
    private boolean mIsMy;
    private boolean mIsDefaultFilter = true;
    /**
     * Number of tree levels shown, 1 to 5. Single-level views keep the default 3,
     * renderWorkSheetDetail resets it to 1 for multi-level views, and showChangeGradeBottomSheet
     * changes it.
     */
    private int mLayer = 3;
    /**
     * Row detail delivered with the button chosen in the button list screen; it is handed to
     * editCurrentRowFiled when a button edits the current row.
     */
    private RowDetailData mLongClickRowDetail;
    /**
     * Index of the add-relation control inside the long-clicked record's mAllControls. It is set
     * in handleRowButtonClick and read in handleAddRowRelevanceSuccess, and is -1 when the control
     * was not found.
     */
    private int mSingleRelevancePos;

    @Override
    protected void initInjector() {
        // Bundler.inject reads the launch arguments into this activity. setView and initData
        // dereference mAppWorkSheet, mWorkSheetView and mAppId directly, so these must be in place
        // before those run.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // Picks up the record entity that another screen stored in the WeakDataHolder under
            // this key; the edit-field button stores mEntity back under the same key. A missing
            // entry leaves mEntity null, and a wrong type is caught by the surrounding try.
            Object extra = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (extra != null) {
                mEntity = (WorksheetRecordListEntity) extra;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The float menu is created once here and refilled on each long-press in renderRowBtns.
        mFloatMenu = new FloatMenu(this);
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);
        mWorkSheetId = mAppWorkSheet.workSheetId;
        initClickListener();
        updateBottomBarShow();
        mScaleGestureDetector = new ScaleGestureDetector(this, this);
        // Each title column is 324dp plus the 70dp connector gap (mLineWdith), so one header
        // covers one level of cards and the gap before the next: 394dp per level.
        int itemWidth = DisplayUtil.dp2Px(324);

        // Builds one header per layer name. The strip is hidden when the view has no layer names
        // or when all of them are empty: ["", ""] hides it, while ["A", ""] shows two columns.
        if (mWorkSheetView.layersName != null && mWorkSheetView.layersName.size() > 0) {
            boolean isAllEmpty = true;
            LayoutInflater inflater = LayoutInflater.from(this);
            for (String layName : mWorkSheetView.layersName) {
                if (!TextUtils.isEmpty(layName)) {
                    isAllEmpty = false;
                }
                ViewGroup titleItem = (ViewGroup) inflater.inflate(R.layout.item_worksheet_grade_title, null, false);
                mTitleViewList.add(titleItem);
                TextView tvTitle = (TextView) titleItem.findViewById(R.id.tv_grade_title);
                tvTitle.setText(layName);
                // -1 is MATCH_PARENT for the height, so each header fills the height of the strip.
                titleItem.setLayoutParams(new LinearLayout.LayoutParams(itemWidth + DisplayUtil.dp2Px(70), -1));
                mLlTitle.addView(titleItem);
            }
            if (isAllEmpty) {
                mLlTitle.setVisibility(View.GONE);
            }
        } else {
            mLlTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Waits 200 ms so the container has been measured, then stretches the title strip to the
     * container's width so the headers run across the whole tree.
     */
    private void refreshTitleShow() {
        mLlViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                int maxWidth = mLlViewContainer.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = mLlTitle.getLayoutParams();
                layoutParams.width = maxWidth;
                mLlTitle.setLayoutParams(layoutParams);
            }
        }, 200);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        L.d("手指个数" + event.getPointerCount() + "    onTouchEvent");
        return mScaleGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        L.d("手指个数" + ev.getPointerCount() + "    dispatchTouchEvent");
        if (mStartPoint && ev.getAction() == MotionEvent.ACTION_DOWN) {
            mPoint.x = (int) ev.getRawX();
            mPoint.y = (int) ev.getRawY();
            if (mFloatMenu != null && mFloatMenu.isShowing()) {
                mFloatMenu.dismiss();
                return true;
            }
        }
        // Two-finger events go only to the pinch detector and never reach the child scroll views,
        // so a pinch does not also scroll; every other event follows normal dispatch.
        if (ev.getPointerCount() == 2) {
            mScaleGestureDetector.onTouchEvent(ev);
            return mScaleGestureDetector.onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Runs in a post so the action bar already has layout params. Its bottom margin is 74dp with
     * the bottom bar shown and 24dp with it hidden, which keeps the action bar above the bottom
     * bar.
     */
    private void updateBottomBarShow() {
        mRlMyRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
                layoutParams.setMargins(0, 0, DisplayUtil.dp2Px(16), DisplayUtil.dp2Px(mBottomIsShow ? 74 : 24));
                mLlActionBar.setLayoutParams(layoutParams);

                mLlBottomBar.setVisibility(mBottomIsShow ? View.VISIBLE : View.GONE);
                mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
                mLlBottomBar.requestLayout();
            }
        });
    }

    /**
     * Full rebuild. The views and the container list are cleared together because later passes
     * pair mContainerLayoutList with mDataList by index.
     */
    private void refreshContainerShow(boolean hasOneMoreView) {
        mLlViewContainer.removeAllViews();
        mContainerLayoutList.clear();
        renderDataToContainer(mDataList, hasOneMoreView);
    }

    /**
     * Creates one RelativeLayout per top-level record and fills it with the record's card and its
     * visible descendants; the row-id tag lets loadEntityMoreData find the container later.
     * mDataList must already contain dataList, because the posted passes walk every container and
     * read mDataList at the same index; on an append, loadData adds the page before calling here.
     */
    private void renderDataToContainer(List<WorksheetRecordListEntity> dataList, boolean hasOneMoreView) {
        for (WorksheetRecordListEntity entity : dataList) {
            int index = dataList.indexOf(entity);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setTag(entity.mRowId);
            WorkSheetGradeViewItemView itemView = createNewItemView(entity, mWorkSheetView, mAppId, entity.mRowId);
            relativeLayout.addView(itemView);
            addSubEntityView(entity, relativeLayout, entity.mRowId);
            mContainerLayoutList.add(relativeLayout);
            mLlViewContainer.addView(relativeLayout);
        }
        // Posted because layoutHor and drawLine read measured sizes, which exist only after the
        // new views have been measured.
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                refreshItemView();
                addLine();
                refreshMaxHeight();
                refreshTitleShow();
            }
        });
        // Clamps both zoom values into 0.42..1 and reapplies the zoom to the new views without
        // vibration; for example, a stored scale of 1.3 becomes 1 before startScale runs.
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                if (scale > 1f) {
                    scale = 1f;
                }
                if (preScale > 1f) {
                    preScale = 1f;
                }
                if (scale < .42f) {
                    scale = 0.42f;
                }
                if (preScale < .42f) {
                    preScale = 0.42f;
                }
                startScale(false);
            }
        });
        showOrHideLoadMore(hasOneMoreView);
    }

    /**
     * Makes the content at least as tall as the vertical scroll view. With content 600px high in
     * an 1800px scroller, both the content and the horizontal scroller are set to 1800px; taller
     * content goes back to WRAP_CONTENT. The zoom is reapplied in a further post, after the height
     * change has been laid out.
     */
    private void refreshMaxHeight() {
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                int mRecordContentHeight = mRlContent.getMeasuredHeight();
                int containerHeight = mRightScrollview.getMeasuredHeight();
                if (mRecordContentHeight < containerHeight) {
                    mRlContent.getLayoutParams().height = containerHeight;
                    mHorContainerView.getLayoutParams().height = containerHeight;
                } else {
                    mRlContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mHorContainerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                mRlContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scale > 1f) {
                            scale = 1f;
                        }
                        if (preScale > 1f) {
                            preScale = 1f;
                        }
                        if (scale < .42f) {
                            scale = 0.42f;
                        }
                        if (preScale < .42f) {
                            preScale = 0.42f;
                        }
                        startScale(false);
                    }
                });
            }
        });
    }

    @Override
    public void showOrHideLoadMore(boolean show) {
        mCardLoadMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        // Caches the list; once it is non-null, the filter button opens the dialog straight away
        // instead of fetching first.
        mWorkSheetFilters = workSheetFilterLists;
    }

    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        if (!event.mClass.equals(getClass())) return;
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        refreshFilterIcon();
        confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter(), mFilterId);
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        mNewAddFilterListId = workSheetFilterList.filterId;
        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean refreAdapter) {
        mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, false, refreAdapter);
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }


    private void refreshFilterIcon() {
        // isDefaultFilter always returns false in this class, so this always sets the blue
        // variant.
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @Override
    public void showFilterDialog() {
        if (mTemplateEntity != null) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            if (mWorkSheetDetail != null) {
                mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mAppWorkSheet.workSheetId,
                        initTmplateControls(),
                        mWorkSheetFilters,
                        mIsUnread,
                        mIsMy,
                        mFilterId,
                        getClass(),
                        mPresenter.getCurUser().contactId,
                        mFilterItems)
                        .mAppId(mAppId)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .mPermissionType(mWorkSheetDetail.mRoleType)
                        .create();
                mFilterDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Posts once more so connectors are drawn after the positions set by refreshItemView have been
     * laid out. Each container is paired with the top-level record at the same index.
     */
    private void addLine() {
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                for (RelativeLayout layout : mContainerLayoutList) {
                    int index = mContainerLayoutList.indexOf(layout);
                    WorksheetRecordListEntity firstEntity = mDataList.get(index);
                    drawLine(layout, firstEntity);
                }
            }
        });
    }

    /**
     * Lays out each tree from (0,0) inside its own container. The containers stack vertically in
     * mLlViewContainer, so every tree starts at its container's top-left corner.
     */
    private void refreshItemView() {
        for (RelativeLayout layout : mContainerLayoutList) {
            int index = mContainerLayoutList.indexOf(layout);
            WorksheetRecordListEntity firstEntity = mDataList.get(index);
            layoutHor(layout, firstEntity, new Point(0, 0));
        }
    }

    /**
     * Used after expand, collapse, level changes and row updates. Unlike the first render, it
     * moves the existing cards and connectors instead of creating new connectors.
     */
    private void reLayoutAllView() {
        mLlViewContainer.post(new Runnable() {
            @Override
            public void run() {
                refreshItemView();
                refreshLineShow();
                refreshMaxHeight();
                refreshTitleShow();
            }
        });
    }

    /**
     * Moves each existing connector to match its cards' new positions, and hides it together with
     * its entity. The line starts at the parent's right edge, at its vertical middle, and ends at
     * the child's left edge, middle; its top margin is the higher of the two y values. Example: a
     * parent at (0,0) sized 324x100 and a child at (394,200) that is 80 high give start (324,50),
     * end (394,240), left margin 324 and top margin 50.
     */
    private void refreshLineShow() {
        for (RelativeLayout layout : mContainerLayoutList) {
            if (layout.getChildCount() > 0) {
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View childView = layout.getChildAt(i);
                    if (childView != null && childView instanceof WorkSheetGradeLine) {
                        WorkSheetGradeLine mGradeLine = (WorkSheetGradeLine) childView;
                        if (mGradeLine.getEntity() != null) {
                            if (mGradeLine.getEntity().isHide) {
                                childView.setVisibility(View.GONE);
                            } else {
                                childView.setVisibility(View.VISIBLE);
                            }
                        }
                        Point parentPoint = mGradeLine.mParentView.getPoint();
                        Point currentPoint = mGradeLine.mCurrentItemView.getPoint();
                        View parentView = mGradeLine.mParentView;
                        View currentView = mGradeLine.mCurrentItemView;
                        mGradeLine.setStartEndPoint(new Point(parentPoint.x + parentView.getMeasuredWidth(), parentPoint.y + parentView.getMeasuredHeight() / 2)
                                , new Point(currentPoint.x, currentPoint.y + currentView.getMeasuredHeight() / 2),
                                mGradeLine.getEntity());
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
                        int maxY = Math.min(currentPoint.y + currentView.getMeasuredHeight() / 2, parentPoint.y + parentView.getMeasuredHeight() / 2);
                        layoutParams.setMargins(parentPoint.x + parentView.getMeasuredWidth(), maxY, 0, 0);
                        childView.setLayoutParams(layoutParams);
                    }
                }

            }
        }
    }

    /**
     * Walks the tree depth-first and adds one connector for each record whose parent card is in
     * the same container. Hidden records have no card, because addSubEntityView skips them, so
     * getViewByRowId returns null and no line is made, though the recursion still visits their
     * children. The tag parentRowId|rowId has the same shape as card tags, which is why
     * getViewByRowId also checks the view type.
     */
    private void drawLine(RelativeLayout containerLayout, WorksheetRecordListEntity firstEntity) {
        int lineWdith = mLineWdith;
        WorkSheetGradeViewItemView currentItemView = getViewByRowId(containerLayout, firstEntity.uniqueId);
        if (currentItemView != null) {
            Point currentPoint = currentItemView.getPoint();
            if (firstEntity.mParentEntity != null) {
                WorkSheetGradeViewItemView finalParentItemView = getViewByRowId(containerLayout, firstEntity.mParentUniqueId);
                if (finalParentItemView != null) {
                    Point finalParentPoint = finalParentItemView.getPoint();
                    if (finalParentPoint != null) {
                        WorkSheetGradeLine mGradeLine = new WorkSheetGradeLine(this);
                        mGradeLine.setTag(firstEntity.mParentEntity.getRowId() + "|" + firstEntity.getRowId());
                        mGradeLine.setParentView(finalParentItemView, currentItemView);
                        mGradeLine.setStartEndPoint(new Point(finalParentPoint.x + finalParentItemView.getMeasuredWidth(), finalParentPoint.y + finalParentItemView.getMeasuredHeight() / 2)
                                , new Point(currentPoint.x, currentPoint.y + currentItemView.getMeasuredHeight() / 2),
                                firstEntity);
                        // The width is the fixed level gap mLineWdith, which is the horizontal
                        // distance between a parent card's right edge and its children.
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(lineWdith, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int maxY = Math.min(currentPoint.y + currentItemView.getMeasuredHeight() / 2, finalParentPoint.y + finalParentItemView.getMeasuredHeight() / 2);
                        layoutParams.setMargins(finalParentPoint.x + finalParentItemView.getMeasuredWidth(), maxY, 0, 0);
                        mGradeLine.setLayoutParams(layoutParams);
                        containerLayout.addView(mGradeLine);
                    }
                }
            }
        }
        if (firstEntity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity entity : firstEntity.mChildEntities) {
                drawLine(containerLayout, entity);
            }

        }
    }


    /**
     * Places a record's card at point and its children to the right, and returns the bottom y of
     * the whole subtree. x moves past the card, plus the connector gap when the record has
     * children. Example with a 70 gap: a root R, 324 wide and 100 high, has leaves A (80 high) and
     * B (60 high). R goes to (0,0); A goes to (394,0) and returns 80; finalY = max(80, 100) = 100,
     * so B goes to (394,100) and returns 160, which R then returns.
     */
    private int layoutHor(RelativeLayout containerLayout, WorksheetRecordListEntity firstEntity, Point point) {
        int x = point.x;
        int y = point.y;
        int maxHeight = 0;
        int lineWdith = mLineWdith;
        WorkSheetGradeViewItemView currentItemView = getViewByRowId(containerLayout, firstEntity.uniqueId);
        if (currentItemView != null) {
            // Visibility and data are refreshed on every pass, so collapse changes and updated
            // values show up here.
            if (firstEntity.isHide) {
                currentItemView.setVisibility(View.GONE);
            } else {
                currentItemView.setVisibility(View.VISIBLE);
            }
            currentItemView.setData(firstEntity, mWorkSheetView, mAppId, mWorkSheetId);
            currentItemView.changeCountShow(firstEntity);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) currentItemView.getLayoutParams();
            layoutParams.setMargins(x, y, 0, 0);
            currentItemView.setLayoutParams(layoutParams);
            currentItemView.setPoint(new Point(x, y));
            if (firstEntity.hasChildrenEntity()) {
                x = x + currentItemView.getMeasuredWidth() + lineWdith;
            } else {
                x = x + currentItemView.getMeasuredWidth();
            }
            // A hidden card adds no height, so the next sibling starts where the hidden one would
            // have been.
            maxHeight = maxHeight + (firstEntity.isHide ? 0 : currentItemView.getMeasuredHeight());
            maxHeight = maxHeight + y;
        }
        // When no card was found, maxHeight stays 0 and x stays at point.x, so the children are
        // placed where the card would have been.
        int finalX = x;
        int finalY = maxHeight;
        if (firstEntity.hasChildrenEntity()) {
            // the first child starts on the parent's row, each following one below the lowest item so far
            for (WorksheetRecordListEntity listEntity : firstEntity.mChildEntities) {
                finalY = Math.max(layoutHor(containerLayout, listEntity, new Point(finalX, point.y)), finalY);
                point.y = finalY;
            }
        } else {
            point.y = maxHeight;
        }
        return finalY;
    }

    /**
     * Card tags are parentId|uniqueId, so index 1 is the card's own unique id. Connector views
     * share that tag shape, so only WorkSheetGradeViewItemView children can match; an empty tag
     * leaves rowId empty. Returns the first match, or null.
     */
    private WorkSheetGradeViewItemView getViewByRowId(RelativeLayout containerLayout, String uniqueId) {
        if (containerLayout.getChildCount() > 0) {
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                View childView = containerLayout.getChildAt(i);
                String tag = (String) childView.getTag();
                String rowId = "";
                if (!TextUtils.isEmpty(tag)) {
                    String[] split = tag.split("\\|");
                    rowId = split[1];
                }
                if (childView instanceof WorkSheetGradeViewItemView) {
                    if (rowId.equals(uniqueId)) {
                        return (WorkSheetGradeViewItemView) childView;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds cards for the descendants of a record that are not hidden, and descends below a child
     * only when the record passed in is not collapsed (isShouqi). mRootId goes to each card's
     * expand callback so a later fetch knows which container to fill.
     */
    private void addSubEntityView(WorksheetRecordListEntity firstLevelentity, ViewGroup relativeLayout, String mRootId) {
        if (firstLevelentity.hasChildrenEntity()) {
            for (WorksheetRecordListEntity entity : firstLevelentity.mChildEntities) {
                if (!entity.isHide) {
                    WorkSheetGradeViewItemView itemView = createNewItemView(entity, mWorkSheetView, mAppId, mRootId);
                    relativeLayout.addView(itemView);
                }
                if (entity.hasChildrenEntity() && !firstLevelentity.isShouqi) {
                    addSubEntityView(entity, relativeLayout, mRootId);
                }
            }

        }
    }

    private void handleMargin(ArrayList<LinearLayout> verList, int index) {
        LinearLayout parentLayout = verList.get(index);
        LinearLayout currentLayout = verList.get(index + 1);
        if (parentLayout.getChildCount() > 1) {
            for (int i = 1; i < parentLayout.getChildCount(); i++) {
                View childView = parentLayout.getChildAt(i);
                if (childView instanceof WorkSheetGradeViewItemView) {
                    try {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
                        View parentChildView = parentLayout.getChildAt(i - 1);
                        String parentRowId = ((String) parentChildView.getTag()).split("\\|")[1];
                        int parentBottom = parentChildView.getTop() + parentChildView.getMeasuredHeight();
                        int bottomMargin = 0;
                        if (!TextUtils.isEmpty(parentRowId)) {
                            if (currentLayout.getChildCount() > 0) {
                                for (int j = 0; j < currentLayout.getChildCount(); j++) {
                                    View subCurrentLayoutChildView = currentLayout.getChildAt(j);
                                    if (subCurrentLayoutChildView instanceof WorkSheetGradeViewItemView) {
                                        if (((String) subCurrentLayoutChildView.getTag()).contains(parentRowId)) {
                                            WorkSheetGradeViewItemView gradeChildView = (WorkSheetGradeViewItemView) subCurrentLayoutChildView;
                                            if (gradeChildView.isLast()) {
                                                int currentY = subCurrentLayoutChildView.getTop() + subCurrentLayoutChildView.getMeasuredHeight();
                                                if (currentY > parentBottom) {
                                                    bottomMargin = currentY - parentBottom;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            layoutParams.setMargins(0, bottomMargin, 0, 0);
                            childView.setLayoutParams(layoutParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (index > 1) {
                handleMargin(verList, index - 1);
            }
        }
    }

    /**
     * The tag is parentId|uniqueId and is read by getViewByRowId. The params are margin params
     * because layoutHor positions cards purely by margins inside the RelativeLayout.
     */
    private WorkSheetGradeViewItemView createNewItemView(final WorksheetRecordListEntity entity, WorkSheetView workSheetView, String appId, final String mRootId) {
        WorkSheetGradeViewItemView itemView = new WorkSheetGradeViewItemView(this);
        itemView.setTag(entity.mParentId + "|" + entity.uniqueId);
        itemView.setData(entity, mWorkSheetView, mAppId, mWorkSheetId);
        itemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onTvExpendClick() {
                // Toggles collapse. If the children are already loaded, it only flips their
                // visibility and re-lays out. Otherwise it fetches the next level for this record;
                // the result comes back through loadEntityMoreData, with mRootId naming the
                // container to add to.
                entity.isShouqi = !entity.isShouqi;
                if (entity.hasChildrenEntity()) {
                    makeEntityHideOrShow(entity.isShouqi, entity);
                    reLayoutAllView();
                } else {
                    getEntityMoreData(entity, mRootId);
                }
            }

            @Override
            public void onItemClick() {
                // Remembered so onEventDeleteRow can tell whether the deleted row is this one.
                mClickEntity = entity;
                String worksheetId = mAppWorkSheet.workSheetId;
                String appId = mAppId;
                WorkSheetView workSheetView = mWorkSheetView;
                // In multi-level views, each level's records come from the worksheet of
                // mViewControls[level-1], so a level-2 record opens in
                // mViewControls.get(1).worksheetId. Deeper levels drop the app id and the view
                // because they belong to another worksheet. An out-of-range level throws inside
                // the try and keeps the defaults.
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        worksheetId = mWorkSheetView.mViewControls.get(mClickEntity.level - 1).worksheetId;
                        if (mClickEntity.level > 1) {
                            appId = "";
                            workSheetView = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Bundler.workSheetRecordDetailFragmentActivity(worksheetId,
                        mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mWorkSheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetGradeViewRecordListFragment.class)
                        .mAppId(appId)
                        .mWorkSheetView(workSheetView)
                        .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }

            @Override
            public void onItemLongClick() {
                // Freezes mPoint at the long-press spot and stores the record's controls for the
                // button list screen, under a key that includes its row id. The chosen button
                // comes back as EventWorkSheetBtnClick, carrying mEventBusId and the fragment
                // class passed here.
                mStartPoint = false;
                mLongClickEntity = entity;
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                String worksheetId = mAppWorkSheet.workSheetId;
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    try {
                        worksheetId = mWorkSheetView.mViewControls.get(mLongClickEntity.level - 1).worksheetId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Bundler.workSheetBtnListActivity(mAppId,
                        worksheetId,
                        mWorkSheetView,
                        mLongClickEntity.mRowId, mLongClickEntity.getTitle(),
                        WorkSheetGradeViewRecordListFragment.class,
                        mEventBusId, false)
                        .mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .mHidePiliang(true)
                        .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }
        });
        return itemView;
    }

    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        // Accepts only events that carry this instance's bus id and class and are for the same row
        // that was long-pressed.
        if (event.check(mEventBusId, WorkSheetGradeViewRecordListFragment.class) && mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
            mLongClickRowDetail = event.mRowDetailData;
            handleCustomBtnClick(event.mBtn, mLongClickEntity);
        }
    }

    /**
     * Sets every direct child's isHide to hide. A child that has children of its own is always
     * marked collapsed and has its subtree hidden, whether hiding or showing, so expanding reveals
     * exactly one level: expanding A, with child B and grandchild C, shows B, collapses B and
     * keeps C hidden.
     */
    private void makeEntityHideOrShow(boolean hide, WorksheetRecordListEntity entity) {
        for (WorksheetRecordListEntity subEntity : entity.mChildEntities) {
            subEntity.isHide = hide;
            if (hide) {
                if (subEntity.hasChildrenEntity()) {
                    subEntity.isShouqi = hide;
                    makeEntityHideOrShow(hide, subEntity);
                }
            } else {
                if (subEntity.hasChildrenEntity()) {
                    subEntity.isShouqi = true;
                    makeEntityHideOrShow(true, subEntity);
                }
            }
        }
    }

    private void addMoreChildView(LinearLayout outHorlLayout, WorksheetRecordListEntity childEntity, LinearLayout horlLayout) {
        if (childEntity.hasChildrenEntity()) {
            LinearLayout childLayout = new LinearLayout(this);
            childLayout.setTag(childEntity.mRowId);
            childLayout.setOrientation(LinearLayout.VERTICAL);
            outHorlLayout.addView(childLayout);
            for (WorksheetRecordListEntity entity : childEntity.mChildEntities) {
                WorkSheetGradeViewItemView itemView = new WorkSheetGradeViewItemView(this);
                itemView.setData(entity, mWorkSheetView, mAppId, mWorkSheetId);
                itemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(DisplayUtil.dp2Px(324), ViewGroup.LayoutParams.WRAP_CONTENT));
                childLayout.addView(itemView);
            }
            LinearLayout childHorlLayout = new LinearLayout(this);
            childHorlLayout.setTag(childEntity.mRowId);
            childHorlLayout.setOrientation(LinearLayout.VERTICAL);
            horlLayout.addView(childHorlLayout);
            for (WorksheetRecordListEntity informodeChildEntity : childEntity.mChildEntities) {
                if (informodeChildEntity.hasChildrenEntity()) {
                    addMoreChildView(childHorlLayout, informodeChildEntity, horlLayout);
                }
            }
        }
    }

    private void initClickListener() {
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stores the template and the current entity for the view settings screen, which
                // reads them back by these keys.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorkSheetDetail.template);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mWorkSheetDetail.mProjectId, mAppId, mWorkSheetId)
                        .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
            }
        });

        RxViewUtil.clicks(mRlChangeShowGrade).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeGradeBottomSheet();
            }
        });

        RxViewUtil.clicks(mCardLoadMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A load-more with no entity and an empty root id requests the next page of
                // top-level records, and loadData appends that page.
                getData(true, mWorkSheetView, null, "", null, null);
            }
        });
        RxViewUtil.doubleClick(mLlViewContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
        RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stores the template copy and the detail under keys that include the worksheet id
                // before opening search; does nothing until both are loaded.
                if (mTemplateEntity != null && mWorkSheetDetail != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetail.mWorksheetId, initTmplateControls());
                    WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetail.mWorksheetId, mWorkSheetDetail);
                    Bundler.worksheetRecordSearchActivity(mAppWorkSheet.workSheetId,
                            WorkSheetStageViewRecordFullScreenActivity.class, mAppId, initTmplateControls(), 1, mWorkSheetView, mAppId, mIsExpire)
                            .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first press fetches the filter list from the presenter; once
                // mWorkSheetFilters is cached, presses open the dialog directly.
                if (mWorkSheetFilters == null) {
                    mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, true);
                } else {
                    showFilterDialog();
                }
            }
        });
        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });
        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Builds the template for a new record. Each control is cloned and dropped when
                // any permission entry marks it notAdd for that control id: controls a, b and c
                // with b marked notAdd give clones of a and c. With no permissions, the template
                // copy is used as it is.
                WorksheetTemplateEntity newTemplate = initTmplateControls();
                ArrayList<WorksheetTemplateControl> bakControls = newTemplate.mControls;
                if (mControlPermissions != null && mControlPermissions.size() > 0) {
                    ArrayList<WorksheetTemplateControl> newControls = new ArrayList<>();
                    for (WorksheetTemplateControl control : newTemplate.mControls) {
                        WorksheetTemplateControl newControl = control.clone();
                        boolean hasPermission = false;
                        for (WorkSheetControlPermission permission : mControlPermissions) {
                            if (permission.notAdd && permission.controlId.equals(newControl.mControlId)) {
                                hasPermission = true;
                            }
                        }
                        if (!hasPermission) {
                            newControls.add(newControl);
                        }
                    }
                    newTemplate.mControls = newControls;
                }
                // The detail screen reads the template and the worksheet detail back from the
                // WeakDataHolder under these worksheet-specific keys.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, newTemplate);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetail);
                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType,
                        1)
                        .mWorksheetTemplateEntity(null)
                        .mSourceId(mWorkSheetView.viewId)
                        .isFromHistoryList(true)
                        .mClass(NewWorkSheetViewTabFragment.class)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .mShowContinueCreate(mIsAutoSubmit)
                        .mAutoCount(mAutoCount)
                        .mNeedHandleCreateSetting(true)
                        .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                // The continue-create state is passed once and then reset, so a later add starts
                // without it.
                mIsAutoSubmit = false;
                mAutoCount = 0;
            }
        });
        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showViewMoreActionBottomSheet();
            }
        });
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mRlShowBottomBar).subscribe(new Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                  // Toggles the bottom bar; updateBottomBarShow also moves the floating action
                  // bar.
                  mBottomIsShow = !mBottomIsShow;
                  updateBottomBarShow();
              }
          });
        RxViewUtil.doubleClick(mLlViewContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A double tap on the tree resets the zoom to 100%, both the live value and the
                // committed one.
                scale = 1.0f;
                preScale = 1.0f;
                startScale(false);
            }
        });
    }

    /**
     * Entries appear only for roles 1 and 2 (isAdminOrOnwer), and everyone else gets an empty
     * sheet. Settings (10) and copy (12) need the app to be neither locked nor expired, the
     * snapshot (14) is always offered to those roles, and delete (13) also needs mHasOneMoreView.
     */
    private void initViewMoreItem() {
        mViewMoreItemsList.clear();
        if (isAdminOrOnwer()) {
            if (!mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(10, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
            }
            if (!mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(12, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
            }
            mViewMoreItemsList.add(new TitleBottomSheetEntity(14, getString(R.string.view_photo), R.drawable.ic_take_photo_src));
            if (mHasOneMoreView && !mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(13, getString(R.string.delete_worksheet_view), R.drawable.ic_delete_red, Color.RED));
            }
        }
    }

    /**
     * Reads mWorkSheetDetail, so it must only run after renderWorkSheetDetail has stored it.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1;
    }

    private void showViewMoreActionBottomSheet() {
        initViewMoreItem();
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetView.name)
                .setEntityList(mViewMoreItemsList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int id, BottomSheetDialog dialog) {
                        // The ids match the entries built in initViewMoreItem, and the dialog is
                        // dismissed after any item.
                        switch (id) {
                            case 10:
                                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorkSheetDetail.template);
                                Bundler.addWorkSheetViewActivity(mWorkSheetView, null,
                                        mWorkSheetDetail.mProjectId,
                                        mAppId,
                                        mAppWorkSheet.workSheetId)
                                        .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
                                break;
                            case 13:
                                showConfirmDeleteDialog(mWorkSheetView);
                                break;
                            case 12:
                                mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId);
                                break;
                            case 2:
                                mPresenter.getViewPermission(mAppId, mWorkSheetId, mWorkSheetView != null ? mWorkSheetView.viewId : "");
                                break;
                            case 14:
                                AppUtil.saveViewToBimapAndShre(mLlViewContainer, WorkSheetGradeViewRecordListFullScreenActivity.this);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {
        if (workSheetViewPermissionData.mViewPermission != null) {
            boolean canEdit = workSheetViewPermissionData.mViewPermission.canEdit;
            boolean canRemove = workSheetViewPermissionData.mViewPermission.canRemove;
            if (!canEdit && !canRemove) {
                showMsg(R.string.no_view_edit_delete_permission);
                return;
            }
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
            Bundler.worksheetRecordBatchOperationActivity(mAppWorkSheet.workSheetId,
                    WorkSheetStageViewRecordFullScreenActivity.class,
                    "", new WorksheetRecordFilter(),
                    mGetType, mAppId,
                    mWorkSheetView.viewId, null, mWorkSheetView, mControlPermissions, canEdit, canRemove)
                    .mEntityname(mWorkSheetDetail != null ? mWorkSheetDetail.mEntityname : "")
                    .mProjectId(mWorkSheetDetail.mProjectId)
                    .start(WorkSheetGradeViewRecordListFullScreenActivity.this);
        }
    }

    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> recordListEntities, ArrayList<WorksheetRecordListEntity> loadEntities) {
        try {
            for (WorksheetRecordListEntity entity : loadEntities) {
                String mRootId;
                if (TextUtils.isEmpty(entity.rootRowId)) {
                    mRootId = entity.mRowId;
                } else {
                    mRootId = entity.rootRowId;
                }
                for (RelativeLayout layout : mContainerLayoutList) {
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
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
        showMsg(R.string.copy_success);
        MDEventBus.getBus().post(new EventCopyViewSuccess(mWorkSheetId, workSheetView, mWorkSheetView.viewId));
    }

    @Override
    public void handleRowButtonClick(WorksheetRecordListEntity entity, RowDetailData rowDetailData, WorkSheetRowBtn btn) {
        entity.mAllControls = rowDetailData.receiveControls;
        if (btn.writeObject == 1) { //写当前行
            if (btn.writeType == 1) { //编辑
                mIsAutoSubmit = false;
                mAutoCount = 0;
                WorkSheetControlUtils.editCurrentRowFiled(btn, entity.mAllControls, mWorkSheetDetail, mAppId, mWorkSheetId, entity.getRowId(), mGetType, mWorkSheetView, WorkSheetRecordDetailFragment.class, this, mLongClickRowDetail, null);
            } else if (btn.writeType == 2) { //添加关联
                if (mIsExpire) {
                    return;
                }
                WorksheetTemplateControl control = getControlById(entity.mAllControls, btn.addRelationControl);
                if (control != null) {
                    // Saved so handleAddRowRelevanceSuccess can later write the new links into
                    // this control.
                    mSingleRelevancePos = getPositionById(entity.mAllControls, btn.addRelationControl);
                    //单条关联
                    if (control.mEnumDefault == 1) {
                        // A single-relation control that already holds a link cannot take another,
                        // so the button is refused with a dialog.
                        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"[{}]".equals(control.value)) {
                            new DialogBuilder(this)
                                    .showNegativeButton(false)
                                    .showPositiveButton(true)
                                    .titleColor(res().getColor(R.color.red))
                                    .title(getString(R.string.cannot_excute_btn_name, btn.name))
                                    .content(getString(R.string.control_has_already_relevance, control.mControlName))
                                    .show();
                        } else {
                            getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn);
                        }
                    } else {
                        getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn);
                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            }
        } else if (btn.writeObject == 2) { //写关联行
            WorksheetTemplateControl control = getControlById(entity.mAllControls, btn.relationControl);
            if (control != null) {
                if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"[{}]".equals(control.value)) {
                    if (btn.writeType == 1) { //编辑
                        // The value is a JSON array of linked rows, and only the first one is
                        // edited. A parse failure is logged and nothing else happens.
                        String value = control.value;
                        ArrayList<WorkSheetRelevanceRowData> mDatas = new ArrayList<>();
                        try {
                            mDatas = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (mDatas != null && !mDatas.isEmpty()) {
                                WorkSheetRelevanceRowData updateRow = mDatas.get(0);
                                mPresenter.getRelevanceRowAndEdit(control, updateRow, btn, mGetType);
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    } else if (btn.writeType == 2) { //添加关联
                        if (mIsExpire) {
                            return;
                        }
                        String value = control.value;
                        ArrayList<WorkSheetRelevanceRowData> mDatas = new ArrayList<>();
                        try {
                            mDatas = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                            if (mDatas != null && !mDatas.isEmpty()) {
                                // Remembered because renderRelevanceWorkSheetDetail and
                                // handleRecordSuccess use its data source, view id and app id.
                                mControl = control;
                                WorkSheetRelevanceRowData updateRow = mDatas.get(0);
                                //多条关联
                                mPresenter.getRelevanceMultipleWorkSheetDetailInfo(control.mDataSource, control, btn, updateRow);
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    }
                } else {
                    new DialogBuilder(this)
                            .showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name, btn.name))
                            .content(getString(R.string.btn_control_has_no_relevance_tips, control.mControlName))
                            .show();
                }
            } else {
                showFiledHideOrDeleted(btn);
            }
        }
    }

    /**
     * Deletion starts only after the user confirms, and success arrives in deleteViewSuccess.
     */
    private void showConfirmDeleteDialog(final WorkSheetView workSheetView) {
        new DialogBuilder(this)
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                })
                .show();
    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        finishView();
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        if (!getClass().equals(eventWorksheetSortSelected.mClass)) {
            return;
        }
        mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
        isAsnc = eventWorksheetSortSelected.mNewAsnc;
        refreshSortIcon(eventWorksheetSortSelected.mIsReset);
        confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
    }

    private void refreshSortIcon(boolean isReset) {
        if (isReset) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    /**
     * Stores the template copy under the view's worksheet id for the sort dialog. The dialog also
     * receives the current sort so it can preselect it.
     */
    private void showSortDialog() {
        if (mTemplateEntity != null && mWorkSheetView != null) {
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
            mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
            mSortDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Resets the template's control list to a shallow copy of newControls, the per-control clones
     * made in renderWorkSheetDetail, and returns a new entity that shares that list. The list is
     * new on each call, but the control objects are shared, which is why the add-record path
     * clones each control again before filtering. Needs mTemplateEntity to be set.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        mTemplateEntity.mControls = (ArrayList<WorksheetTemplateControl>) newControls.clone();
        WorksheetTemplateEntity newEntity = new WorksheetTemplateEntity();
        newEntity.mControls = mTemplateEntity.mControls;
        newEntity.mTemplateId = mTemplateEntity.mTemplateId;
        newEntity.mTemplateName = mTemplateEntity.mTemplateName;
        newEntity.mSourceId = mTemplateEntity.mSourceId;
        newEntity.mVersion = mTemplateEntity.mVersion;
        return newEntity;
    }

    /**
     * Single-level views offer all five levels, and any choice reloads everything. Multi-level
     * views list level 1, level 2 when there are at least two view controls, and each deeper level
     * only up to one past the current mLayer and never past mMaxMutipleGradeLayer: mLayer 2 with 4
     * controls offers levels 1, 2 and 3. The item ids are the string resource ids themselves.
     */
    private void showChangeGradeBottomSheet() {
        if (mWorkSheetView.isSinglGrade()) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this).title(R.string.select_show_grade);
            builder.sheet(R.string.one_grade, R.string.one_grade);
            builder.sheet(R.string.two_grade, R.string.two_grade);
            builder.sheet(R.string.three_grade, R.string.three_grade);
            builder.sheet(R.string.four_grade, R.string.four_grade);
            builder.sheet(R.string.five_grade, R.string.five_grade);
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.one_grade:
                            mLayer = 1;
                            break;
                        case R.string.two_grade:
                            mLayer = 2;
                            break;
                        case R.string.three_grade:
                            mLayer = 3;
                            break;
                        case R.string.four_grade:
                            mLayer = 4;
                            break;
                        case R.string.five_grade:
                            mLayer = 5;
                            break;
                    }
                    getAllGradeData();
                    return false;
                }
            })
                    .show();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(this).title(R.string.select_show_grade);
            if (mLayer >= 1) {
                builder.sheet(R.string.one_grade, R.string.one_grade);
                if (mMaxMutipleGradeLayer >= 2) {
                    builder.sheet(R.string.two_grade, R.string.two_grade);
                }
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
                        case R.string.one_grade:
                            mLayer = 1;
                            // Level 1 needs only the top level, so everything is fetched again;
                            // deeper levels load only what is missing.
                            getAllGradeData();
                            break;
                        case R.string.two_grade:
                            mLayer = 2;
                            getMoreGradeMoreAllData();
                            break;
                        case R.string.three_grade:
                            mLayer = 3;
                            getMoreGradeMoreAllData();
                            break;
                        case R.string.four_grade:
                            mLayer = 4;
                            getMoreGradeMoreAllData();
                            break;
                        case R.string.five_grade:
                            mLayer = 5;
                            getMoreGradeMoreAllData();
                            break;
                    }
                    return false;
                }
            })
                    .show();
        }
    }

    /**
     * Collects records at level mLayer-1 that report children but have none loaded, then sets the
     * collapse state by level. When nothing needs loading, only a relayout runs; otherwise the
     * missing children are fetched with the view control at index mLayer-1. Example: mLayer 3
     * requests the children of level-2 records through mViewControls.get(2).
     */
    private void getMoreGradeMoreAllData() {
        ArrayList<WorksheetRecordListEntity> loadEntities = new ArrayList<>();
        handleLoadEntities(loadEntities, mDataList);
        handleShouqiEntity(mDataList);
        if (loadEntities.size() == 0) {
            reLayoutAllView();
        } else {
            getData(true, mWorkSheetView, loadEntities, getMoreGradeControld(mLayer - 1), getMoreGradeWorkSheetId(mLayer - 1));
        }
    }

    /**
     * Records at level mLayer or deeper are collapsed and shallower ones expanded, throughout the
     * tree. With mLayer 3, levels 1 and 2 are expanded and level 3 is collapsed, so levels 1 to 3
     * show. Children are processed after their parent, so each level's own rule overrides the
     * collapse that makeEntityHideOrShow put on them.
     */
    private void handleShouqiEntity(List<WorksheetRecordListEntity> dataList) {
        for (WorksheetRecordListEntity entity : dataList) {
            if (entity.level >= mLayer) {
                entity.isShouqi = true;
                makeEntityHideOrShow(true, entity);
            } else {
                entity.isShouqi = false;
                makeEntityHideOrShow(false, entity);
            }
            if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                handleShouqiEntity(entity.mChildEntities);
            }
        }
    }

    /**
     * Records that already hold children are just expanded. Those that report a count but hold no
     * children are expanded and queued for loading, with an empty list cleared first.
     */
    private void handleLoadEntities(ArrayList<WorksheetRecordListEntity> loadEntities, List<WorksheetRecordListEntity> dataList) {
        for (WorksheetRecordListEntity entity : dataList) {
            if (entity.level == mLayer - 1) {
                if (entity.mChidEntitiesCount > 0) {
                    if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                        entity.isShouqi = false;
                    } else {
                        if (entity.mChildEntities != null) {
                            entity.mChildEntities.clear();
                        }
                        entity.isShouqi = false;
                        loadEntities.add(entity);
                    }
                }
            }
            if (entity.mChildEntities != null && entity.mChildEntities.size() > 0) {
                handleLoadEntities(loadEntities, entity.mChildEntities);
            }
        }
    }

    /**
     * Requests records with the current sort, filter and level; this overload passes the records
     * whose children should be loaded. mIsMy maps to 2, otherwise 1. If mWorkSheetDetail or
     * mViewGroupControl is still null, the exception is caught here and no request is made.
     */
    private void getData(boolean isLoadMore,
                         WorkSheetView workSheetView,
                         ArrayList<WorksheetRecordListEntity> loadEntities,
                         String controlId,
                         String relationWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId,
                    "",
                    mIsMy ? 2 : 1,
                    1,
                    getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread,
                    isLoadMore,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    mControlPermissions,
                    mWorkSheetView,
                    mWorkSheetDetail.template,
                    mViewGroupControl.mSourceContrilId,
                    mLayer,
                    loadEntities,
                    controlId,
                    relationWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the same request for a single record (moreEntity) whose children go into the container
     * named mRootId. With a null record and an empty root id it loads top-level records instead,
     * as getAllGradeData and load-more do.
     */
    private void getData(boolean isLoaMore, WorkSheetView workSheetView,
                         WorksheetRecordListEntity moreEntity,
                         String mRootId,
                         String controlId,
                         String relationWorksheetId) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId,
                    "",
                    mIsMy ? 2 : 1,
                    1,
                    getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread,
                    isLoaMore,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    mControlPermissions,
                    mWorkSheetView,
                    mWorkSheetDetail.template,
                    mViewGroupControl.mSourceContrilId,
                    mLayer,
                    moreEntity,
                    mRootId,
                    controlId,
                    relationWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_grade_view_full_screen;
    }

    /**
     * Every full reload starts from the worksheet detail: confirmFilter and resetFilterAndRefresh
     * come through here, and renderWorkSheetDetail then requests the records.
     */
    @Override
    protected void initData() {
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }

    /**
     * Multi-level views restart at level 1 and allow as many levels as there are view controls.
     * The template controls are cloned into newControls, which is the list initTmplateControls
     * copies from.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail == null) {
            return;
        }
        mWorkSheetDetail = workSheetDetail;
        if (workSheetDetail != null) {
            if (!mWorkSheetView.isSinglGrade()) {
                mMaxMutipleGradeLayer = mWorkSheetView.mViewControls == null ? 0 : mWorkSheetView.mViewControls.size();
                mLayer = 1;
            }
            mTemplateEntity = mWorkSheetDetail.template;
            if (mWorkSheetDetail.template.mControls != null) {
                newControls = new ArrayList<>();
                for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                    newControls.add(control.clone());
                }
            }
        }
        if (mWorkSheetView != null) {
            // Shows the empty state when no grouping control is configured: no viewControl for a
            // single-level view, or no view controls for a multi-level one.
            if (mWorkSheetView.isSinglGrade() && TextUtils.isEmpty(mWorkSheetView.viewControl) || mWorkSheetView.isSinglGrade() == false && (mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.isEmpty())) {
                showEmpty(true);
            } else {
                if (workSheetDetail.template != null) {
                    if (mWorkSheetView.isSinglGrade()) {
                        mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.viewControl);
                    } else {
                        // Multi-level views group by the second entry of mViewControls. With a
                        // single entry, mViewGroupControl is left as it was, so on first load it
                        // stays null and the empty state shows.
                        if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                            mViewGroupControl = WorkSheetControlUtils.getControlById(workSheetDetail.template.mControls, mWorkSheetView.mViewControls.get(1).controlId);
                        }
                    }
                    if (mViewGroupControl == null) {
                        showEmpty(true);
                    } else {
                        showEmpty(false);
                        getAllGradeData();
                    }
                }
            }
        }
    }

    @Override
    public void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> recordListEntities, final WorksheetRecordListEntity kanban, final String mRootId) {
        try {
            for (RelativeLayout layout : mContainerLayoutList) {
                if (mRootId.equals(layout.getTag())) {
                    mLlViewContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            addSubEntityView(kanban, layout, mRootId);
                            layoutHor(layout, getEntityById(mRootId), new Point(0, 0));
                            if (kanban.hasChildrenEntity()) {
                                for (WorksheetRecordListEntity child : kanban.mChildEntities) {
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
     * Searches only the top-level records by row id, and returns null when none matches.
     */
    private WorksheetRecordListEntity getEntityById(String mRootId) {
        for (WorksheetRecordListEntity entity : mDataList) {
            if (entity.getRowId().equals(mRootId)) return entity;
        }
        return null;
    }

    /**
     * Requests the first page of top-level records, replacing what is shown.
     */
    private void getAllGradeData() {
        getData(false, mWorkSheetView, null, "", null, null);
    }

    /**
     * The record's level is used directly as the index into mViewControls, whose entry holds the
     * link to the level below: a level-1 record fetches its children through mViewControls.get(1).
     */
    private void getEntityMoreData(WorksheetRecordListEntity
                                           entity, String mRoodId) {
        getData(true, mWorkSheetView, entity, mRoodId, getMoreGradeControld(entity.level), getMoreGradeWorkSheetId(entity.level));
    }

    /**
     * Returns empty for single-level views and for levels outside mViewControls;
     * getMoreGradeControld follows the same rule.
     */
    private String getMoreGradeWorkSheetId(int level) {
        if (mWorkSheetView.isSinglGrade())
            return "";
        if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
            if (level >= 0 && level < mWorkSheetView.mViewControls.size()) {
                return mWorkSheetView.mViewControls.get(level).worksheetId;
            }
        }
        return "";
    }

    private String getMoreGradeControld(int level) {
        if (mWorkSheetView.isSinglGrade())
            return "";
        if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
            if (level >= 0 && level < mWorkSheetView.mViewControls.size()) {
                return mWorkSheetView.mViewControls.get(level).controlId;
            }
        }
        return "";
    }

    /**
     * The empty state and the tree with its full-screen button are mutually exclusive.
     */
    private void showEmpty(boolean showEmpty) {
        mLlEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        mRightScrollview.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Sort priority: a control picked by the user; otherwise the view's moreSortItems; otherwise
     * its sortCid, ascending unless sortType is 1. Example: sortCid x with sortType 2 gives one
     * bean (x, ascending). When none of these applies, the fallback below sends the empty control
     * id with isAsnc.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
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
                sortBeans.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1));
                return new Gson().toJson(sortBeans);
            }
        }
        ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
        sortBeans.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
        return mGson.toJson(sortBeans);
    }

    /**
     * User-chosen filter items win over the view's own. Both go through handleWorkSheetFilterItems
     * with a copy of the template controls, and when neither is present the result is an empty
     * string.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(filterItems);
        }
        if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(filterItems);
        }
        return "";
    }

    /**
     * Shallow copy of the template controls; returns null when the detail has not loaded, because
     * the exception is caught.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Constant false in this class; refreshFilterIcon and showError both depend on it.
     */
    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public void removeRow(int position, WorksheetRecordListEntity entity) {

    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity row) {
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, int mAddIndex) {
    }

    @Override
    public void setMoreItemVisible(int mBatch, boolean show) {

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templates) {

    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean isChecked, ArrayList<WorksheetTemplateControl> mAllControls) {

    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> mDatas, int type) {
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    /**
     * Kept for the empty-state title in showError.
     */
    @Override
    public void updateEntityName(String mEntityName) {
        this.mEntityName = mEntityName;
    }

    /**
     * isRenderData replaces the records and rebuilds every container. Otherwise the page is
     * appended to mDataList first and only its records get new containers, which keeps the index
     * pairing.
     */
    @Override
    public void loadData(List<WorksheetRecordListEntity> entityList, int count, boolean hasMore, boolean isRenderData, boolean isGroupSearch) {
        if (isRenderData) {
            mDataList = entityList;
            refreshContainerShow(hasMore);
        } else {
            mDataList.addAll(entityList);
            renderDataToContainer(entityList, hasMore);
        }
    }

    @Override
    public void confirmFilter(boolean isMy, boolean mIsUnread, ArrayList<WorkSheetFilterItem> mFilterItems, boolean isDefault, String mFilterId) {
        this.mIsMy = isMy;
        this.mFilterItems = mFilterItems;
        mIsDefaultFilter = isDefault;
        this.mFilterId = mFilterId;
        initData();
    }

    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        initData();
    }

    @Override
    public void confirmSort(boolean isAsnc, String mSelectControlId, boolean isDefaultSort1) {
        this.isAsnc = isAsnc;
        this.mSelectControlId = mSelectControlId;
        mIsDefaultFilter = isDefaultSort1;
        getAllGradeData();
    }

    @Override
    public void resetSort() {
        mSelectControlId = "";
        isAsnc = mWorkSheetView.sortType != 1;
    }

    /**
     * Horizontal gap between a card and its children, and also the width of each connector view;
     * layoutHor adds it only after cards that have children.
     */
    private final int       mLineWdith        = DisplayUtil.dp2Px(70);
    @Override
    public void renderRowBtns(final ArrayList<WorkSheetRowBtn> workSheetRowBtns, View longClickView, final WorksheetRecordListEntity mLongClickEntity) {
        if (workSheetRowBtns == null || workSheetRowBtns.isEmpty()) {
            Toastor.showToast(this, R.string.no_btn_click);
            return;
        }
        if (mFloatMenu.getMenu() != null) {
            mFloatMenu.getMenu().clear();
            for (WorkSheetRowBtn btn : workSheetRowBtns) {
                mFloatMenu.getMenu().add(0, workSheetRowBtns.indexOf(btn), workSheetRowBtns.indexOf(btn), btn.name).setEnabled(!btn.disable);
            }
        }
        if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
            mFloatMenu.show(longClickView, mPoint.x, mPoint.y);
            mRlMyRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStartPoint = true;
                }
            }, 800);
        }
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int position = item.getItemId();
                try {
                    WorkSheetRowBtn workSheetRowBtn = workSheetRowBtns.get(position);
                    handleCustomBtnClick(workSheetRowBtn, mLongClickEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }


    /**
     * The last button handled; getRelevanceRowId reads its writeObject to decide which row a
     * relation write targets.
     */
    private WorkSheetRowBtn mClickBtn;

    /**
     * clickType 1 starts the workflow at once, 2 asks for confirmation first, and 3 asks the
     * presenter for the row detail before handling; other values do nothing. A null button is
     * ignored.
     */
    private void handleCustomBtnClick(final WorkSheetRowBtn btn, final WorksheetRecordListEntity mLongClickEntity) {
        if (btn == null)
            return;
        this.mLongClickEntity = mLongClickEntity;
        mClickBtn = btn;
        if (btn.clickType == 1) {//立即执行
            doWorkFlowBtn(btn, mLongClickEntity);
        } else if (btn.clickType == 2) {
            new DialogBuilder(WorkSheetGradeViewRecordListFullScreenActivity.this)
                    .title(btn.confirmMsg)
                    .positiveText(btn.sureName)
                    .negativeText(btn.cancelName)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            doWorkFlowBtn(btn, mLongClickEntity);
                        }
                    })
                    .show();
        } else if (btn.clickType == 3) {
            mPresenter.getClickRowDetailAndHandleButton(mWorkSheetId, mLongClickEntity, mAppId, mWorkSheetView.viewId, btn);
        }
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData,
                                          WorksheetTemplateControl currentControl,
                                          WorkSheetRelevanceRowData firstRow,
                                          WorkSheetRowBtn btn) {
        mUpdateRelevanceRowId = firstRow.sid;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData,
                currentControl, firstRow,
                btn, mGetType,
                mWorkSheetView,
                mLongClickEntity,
                this, WorkSheetRecordDetailFragment.class);
        mIsAutoSubmit = false;
        mAutoCount = 0;
    }

    @Override
    public void startProcessResult(Boolean result, WorkSheetRowBtn mBtn) {
        if (result) {
            String msg = getString(R.string.start_workflow_process_tips, mBtn.name);
            Snackbar snackbar = Snackbar.make(getActivityRootView(), msg, Snackbar.LENGTH_SHORT);
            ViewGroup group = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) group.getChildAt(0);
            View snackbarView = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView ivIcon = (ImageView) snackbarView.findViewById(R.id.iv_icon);
            ivIcon.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams groupLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            groupLayoutParam.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(snackbarView, 0, groupLayoutParam);
            snackbar.show();
        }
    }

    @Override
    public void updateRelRelRowSuccess() {
        if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
            doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
        }
    }

    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
                doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getActivityRootView() {
        return getRootView();
    }

    /**
     * Closes the float menu as a side effect; true means a menu was open and has now been
     * dismissed.
     */
    @Override
    public boolean isMenuShowing() {
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        } else {
            return false;
        }
    }

    private WorkSheetRowBtn mAddRelevanceBtn;
    private WorksheetTemplateControl mRelevanceRowControl;
    private WorksheetRecordListEntity mClickEntity;
    private WorksheetTemplateControl mControl;

    /**
     * Requests the related worksheet's detail for a write on the current row (true), with no row
     * detail; the reply arrives in renderRelevanceWorkSheetDetail.
     */
    private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl currentControl, WorkSheetRowBtn btn) {
        mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, btn, true, null);
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, final RowDetailData rowDetailData) {
        mAddRelevanceBtn = workSheetRowBtn;
        mIsSingleRelevance = currentControl.mEnumDefault == 1;
        mRelevanceRowControl = currentControl;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorkSheetId, mLongClickEntity, rowDetailData, workSheetRowBtn.addRelationControl);
        }
        String dataSource;
        if (isCurrentRow || mControl == null) {
            dataSource = mWorkSheetId;
        } else {
            dataSource = mControl.mDataSource;
        }
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(currentControl, workSheetDetail, mWorkSheetDetail, dataSource, mAppId, workSheetRowBtn, getRelevanceRowId(),
                this, null,
                WorkSheetRecordDetailFragment.class,
                mLongClickEntity,
                mWorkSheetId,
                isCurrentRow,
                rowDetailData);
    }

    private void handleCurrentEntityRelevanceRow(WorkSheetDetail workSheetDetail, String addRelationControl) {
        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                if (control.mType == 29 && mWorkSheetId.equals(control.mDataSource)) {
                    if (control.mSourceContrilId.equals(addRelationControl)) {
                        ArrayList<WorkSheetRelevanceRowData> mDatas = new ArrayList<>();
                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                        rowData.name = mLongClickEntity.formatTitle;
                        rowData.sid = mLongClickEntity.getRowId();
                        rowData.sourcevalue = mLongClickEntity.sourceValue;
                        mDatas.add(rowData);
                        control.value = new Gson().toJson(mDatas);
                        for (WorksheetTemplateControl childControl : workSheetDetail.template.mControls) {
                            if (childControl.mType == 30
                                    && childControl.mDataSource != null
                                    && childControl.mDataSource.contains(control.mControlId)) {
                                try {
                                    JsonParser parser = new JsonParser();
                                    if (!TextUtils.isEmpty(rowData.sourcevalue)) {
                                        childControl.value = parser.parse(rowData.sourcevalue).getAsJsonObject()
                                                .get(childControl.mSourceContrilId).getAsString();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // only the first matching relation control is filled
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the row a relation write targets: the long-clicked row for current-row buttons,
     * otherwise the linked row stored earlier. Returns empty when no button has been handled.
     */
    private String getRelevanceRowId() {
        String relRowId = "";
        if (mClickBtn != null) {
            if (isCurrentRow()) {//写当前行
                if (mLongClickEntity != null) {
                    relRowId = mLongClickEntity.mRowId;
                }
            } else {
                relRowId = mUpdateRelevanceRelevanceRowId;
            }
        }
        return relRowId;
    }

    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<String> rowDatas = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
        ArrayList<WorkSheetRelevanceRowData> recordListEntities = new ArrayList<>();
        for (WorksheetRecordListEntity entity : recordListEntityList) {
            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
            rowData.name = entity.mTitle;
            rowData.sid = entity.getRowId();
            rowData.sourcevalue = rowDatas.get(recordListEntityList.indexOf(entity));
            recordListEntities.add(rowData);
        }
        // -1 is the not-found result of getPositionById; the value is not written for it.
        if (mSingleRelevancePos >= 0) {
            mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = new Gson().toJson(recordListEntities);
        }
        ArrayList<Integer> positions = new ArrayList<>();
        positions.add(mSingleRelevancePos);
        if (mAddRelevanceBtn != null) {
            mPresenter.updateRow(mWorkSheetId,
                    mLongClickEntity.getRowId(),
                    mLongClickEntity.mAllControls,
                    positions, mWorkSheetView == null ? "" : mWorkSheetView.viewId,
                    mAppId);
        }
    }

    /**
     * Returns the first control with the given id, or null for a null, empty or non-matching list.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> stageShowControls, String addRelationControl) {
        WorksheetTemplateControl relationControl = null;
        if (stageShowControls != null && !stageShowControls.isEmpty()) {
            for (WorksheetTemplateControl control : stageShowControls) {
                if (control.mControlId.equals(addRelationControl)) {
                    relationControl = control;
                    break;
                }
            }
        }
        return relationControl;
    }

    /**
     * Returns -1 when the list is empty or no control has the id.
     */
    private int getPositionById(ArrayList<WorksheetTemplateControl> stageShowControls, String addRelationControl) {
        int pos = -1;
        if (stageShowControls != null && !stageShowControls.isEmpty()) {
            for (WorksheetTemplateControl control : stageShowControls) {
                if (control.mControlId.equals(addRelationControl)) {
                    pos = stageShowControls.indexOf(control);
                    break;
                }
            }
        }
        return pos;
    }


    /**
     * Marks the button disabled, so renderRowBtns shows it greyed next time, and starts the
     * workflow for this single row; the bus id lets replies reach this instance.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, WorksheetRecordListEntity mLongClickEntity) {
        ArrayList<String> rowIds = new ArrayList<>();
        rowIds.add(mLongClickEntity.mRowId);
        btn.disable = true;
        mPresenter.startProcess(mWorkSheetId, rowIds, btn, mEventBusId);
    }


    /**
     * True when the last relation button targets a single-relation control, in which case
     * onRowCreatedEvent skips its multi-relation cleanup.
     */
    private boolean mIsSingleRelevance;
    /**
     * Linked row being edited; set in renderRelevanceRowAndEdit.
     */
    private String  mUpdateRelevanceRowId;
    /**
     * Linked row whose own relation control receives the new links. It is set before fetching,
     * read by getRelevanceRowId and handleRecordSuccess, and cleared afterwards.
     */
    private String  mUpdateRelevanceRelevanceRowId;

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {
        try {
            if (workSheetDetail == null || workSheetDetail.receiveControls == null || workSheetDetail.receiveControls.isEmpty()) {
                showFiledHideOrDeleted(workSheetRowBtn);
                return;
            }
            ArrayList<WorksheetTemplateControl> controls = workSheetDetail.receiveControls;
            boolean isFindProperValues = true;
            WorksheetTemplateControl relaControl = null;
            for (WorksheetTemplateControl control : controls) {
                if (control.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                    isFindProperValues = false;
                    relaControl = control;
                    if (control.mEnumDefault == 1) {
                        mPresenter.getRelevanceRowById(currentControl, updateRow, mGetType, workSheetRowBtn, control);
                    } else {
                        mUpdateRelevanceRelevanceRowId = updateRow.sid;
                        mUpdateRelevanceRelevanceControl = control.clone();
                        mPresenter.getRelevanceWorkSheetDetailInfo(relaControl.mDataSource, relaControl, workSheetRowBtn, false, null);
                    }
                }
            }
            if (isFindProperValues) {
                showFiledHideOrDeleted(workSheetRowBtn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when a control that a button relies on is missing from the data.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn workSheetRowBtn) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    /**
     * Clone of the linked row's relation control; handleRecordSuccess writes the new link list
     * into it.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        try {
            ArrayList<String> mDatas = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
            ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
            for (WorksheetRecordListEntity row : recordListEntityList) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = row.mTitle;
                rowData.sid = row.getRowId();
                int index = recordListEntityList.indexOf(row);
                rowData.sourcevalue = mDatas.get(index);
                rowDatas.add(rowData);
            }
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(rowDatas);
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData row) {
        if (rowDetailData == null) {
            showFiledHideOrDeleted(btn);
            return;
        }
        ArrayList<WorksheetTemplateControl> controls = rowDetailData.receiveControls;
        if (controls == null || controls.isEmpty()) {
            showFiledHideOrDeleted(btn);
            return;
        }
        WorksheetTemplateControl mControl = getControlById(controls, control.mControlId);
        if (mControl == null) {
            showFiledHideOrDeleted(btn);
            return;
        }
        String value = mControl.value;
        if (!TextUtils.isEmpty(value) && !"[]".equals(value) && !"[{}]".equals(value)) {
            new DialogBuilder(this).showNegativeButton(false)
                    .showPositiveButton(true)
                    .titleColor(res().getColor(R.color.red))
                    .title(getString(R.string.cannot_excute_btn_name, btn.name))
                    .content(getString(R.string.control_has_already_relevance, control.mControlName))
                    .show();
        } else {
            mUpdateRelevanceRelevanceRowId = row.sid;
            mUpdateRelevanceRelevanceControl = control.clone();
            mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, false, rowDetailData);
        }
    }


    /**
     * False at start, so the bottom bar stays hidden until it is toggled.
     */
    private boolean mBottomIsShow;
    private FloatMenu mFloatMenu;
    private WorkSheetDetail    mWorkSheetDetail;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    private Gson mGson;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    /**
     * null means the filters have not been fetched yet, and the filter button fetches them first
     * in that case.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    private String mFilterId;

    /**
     * Top-level records, null until the first loadData; index i belongs to entry i of
     * mContainerLayoutList.
     */
    private List<WorksheetRecordListEntity> mDataList;
    private String mWorkSheetId;
    private String mEntityName;
    private WorksheetRecordListEntity mEntity;
    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();
    private List<TitleBottomSheetEntity> mViewMoreItemsList = new ArrayList<>();

    /**
     * Clones of the template controls made in renderWorkSheetDetail; initTmplateControls copies
     * this list.
     */
    private ArrayList<WorksheetTemplateControl> newControls = new ArrayList<>();

    /**
     * While true, each finger-down updates mPoint, the float menu anchor.
     */
    private boolean mStartPoint = true;
    private Point   mPoint      = new Point();

    /**
     * Random per instance, so events triggered from this screen can be told apart from those of
     * other open instances.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Returns false so the detector keeps the span from the start of the gesture as the previous
     * span. The difference is therefore cumulative, and it is applied to preScale, the zoom
     * committed when the last gesture ended. Both branches amount to preScale + (current -
     * previous) / 1000: with preScale 1.0 and fingers 300px closer, scale becomes 0.7.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousSpan = detector.getPreviousSpan();
        float currentSpan = detector.getCurrentSpan();
        if (currentSpan < previousSpan) {
            scale = preScale - (previousSpan - currentSpan) / 1000;
            L.d("缩放:" + scale);
            startScale(true);
        } else {
            scale = preScale + (currentSpan - previousSpan) / 1000;
            startScale(true);
        }
        return false;
    }

    /**
     * Applies scale only inside 0.42..1, pivoting at the top-left so the content shrinks toward
     * the origin. Below the minimum, a pinch (isvirbate true) gets a short vibration and a
     * message. Values above 1 are ignored silently, leaving the last applied zoom.
     */
    private void startScale(boolean isvirbate) {
        if (scale >= 0.42f && scale <= 1f) {
            mLlViewContainer.setPivotX(0f);
            mLlViewContainer.setPivotY(0f);
            mCardLoadMore.setPivotX(0f);
            mCardLoadMore.setPivotY(0f);
            mLlTitle.setPivotX(0f);
            mLlTitle.setPivotY(1f);
            ViewHelper.setScaleX(mLlViewContainer, scale);
            ViewHelper.setScaleY(mLlViewContainer, scale);
            ViewHelper.setScaleY(mCardLoadMore, scale);
            ViewHelper.setScaleX(mCardLoadMore, scale);
            ViewHelper.setScaleX(mLlTitle, scale);
            ViewHelper.setScaleY(mLlTitle, scale);
        } else {
            if (scale < 0.42f) {
                if (isvirbate) {
                    try {
                        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);//震动70毫秒
                        vib.vibrate(70);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showMsg(R.string.scale_min);
                }
            }
            return;
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (scale >= 0.42f && scale <= 1f) {
            preScale = scale;
        } else if (scale < 0.42f) {
            preScale = 0.42f;
        } else if (scale > 1.0f) {
            preScale = 1f;
        }
    }


    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        try {
            mLlEmpty.setVisibility(View.GONE);
            mRightScrollview.setVisibility(View.GONE);
            mLlActionBar.setVisibility(View.GONE);
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setTitle(isDefaultFilter() ? getString(R.string.no_record_in_view, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)) :
                        getString(R.string.no_record, !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int mMaxMutipleGradeLayer;
    private ArrayList<RelativeLayout> mContainerLayoutList = new ArrayList<>();
    private WorksheetRecordListEntity mLongClickEntity;

    private WorksheetTemplateControl mViewGroupControl;
    private ArrayList<View> mTitleViewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onStop() {
        // Posted before super.onStop, so the current and committed zoom are broadcast with the
        // view id each time the screen stops.
        MDEventBus.getBus().post(new EventChangeGradeViewScale(mWorkSheetView.viewId, scale, preScale));
        super.onStop();
    }

    @Subscribe
    public void eventUpdateRow(final EventUpdateRow event) {
        try {
            if (event.mChangeRelevanceRow) {
                initData();
            } else {
                WorksheetRecordListEntity kanban = mPresenter.getEntityFromAllDataById((ArrayList<WorksheetRecordListEntity>) mDataList, event.mRowId);
                if (kanban != null && TextUtils.equals(event.mRowId, kanban.mRowId)) {
                    ArrayList<WorksheetTemplateControl> mShowControls = kanban.mStageShowControls;
                    if (kanban.mStageShowControls != null) {
                        for (WorksheetTemplateControl showControl : mShowControls) {
                            for (WorksheetTemplateControl control : event.mControlArrayList) {
                                if (showControl.mControlId.equals(control.mControlId)) {
                                    showControl.value = control.value;
                                    mPresenter.setSpecialControlValue(showControl);
                                }
                                if (showControl.mAttribute == 1) {
                                    kanban.setTitle(showControl.value);
                                    kanban.setTitleControl(showControl);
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

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Events that check against the tab fragment class and this view's id (the class and view
        // the add-record button passes) reload the list. A record created for the pending relation
        // button, matched by btnId, clears the multi-relation state; with auto-submit, the same
        // button runs again for the same record, and otherwise the button is dropped.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            getAllGradeData();
        } else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass) && mAddRelevanceBtn != null && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
            if (!mIsSingleRelevance) {
                String rowId = "";
                if (event.mWorkSheetRecordHistoryEntity.mDatas != null && event.mWorkSheetRecordHistoryEntity.mDatas.length > 0) {
                    JSONObject object = JSONObject.parseObject(event.mWorkSheetRecordHistoryEntity.mDatas[0]);
                    rowId = object.getString("rowid");
                }
                if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                    mUpdateRelevanceRelevanceControl = null;
                    mUpdateRelevanceRelevanceRowId = "";
                }
            }
            mIsAutoSubmit = event.mIsAutoSubmit;
            mAutoCount = event.mAutoCount;
            if (event.mIsAutoSubmit) {
                handleCustomBtnClick(mAddRelevanceBtn, mLongClickEntity);
            } else {
                mAddRelevanceBtn = null;
            }
        }
    }

    private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
        if (mLongClickEntity != null) {
            mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity);
        }
    }

    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        if (mClickEntity != null && mClickEntity.mRowId.equals(event.rowId)) {
            getAllGradeData();
        }
    }


    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetGradeViewRecordListFullScreenActivity.class, this, mEventBusId);
        }
    }

    @Subscribe
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(mWorkSheetId) && event.mSocketData.mWorksheetId.equals(mWorkSheetId)) {
                        WorkFlowProcessSocket data = event.mSocketData;
                        String snackBarMsg = "";
                        int iconRes = R.drawable.ic_workflow_socket_edit_approval_button;
                        switch (data.status) {
                            case 0:
                                snackBarMsg = getString(R.string.workflow_process_not_start, data.title);
                                iconRes = R.drawable.ic_details_gray;
                                break;
                            case 1:
                                if (data.type == 3) {
                                    snackBarMsg = getString(R.string.workflow_process_wait_input, data.title);
                                } else if (data.type == 4) {
                                    snackBarMsg = getString(R.string.workflow_process_wait_approval, data.title);
                                } else {
                                    snackBarMsg = getString(R.string.workflow_process_success, data.title);
                                    iconRes = R.drawable.ic_work_filter_ok_gray;
                                }
                                break;
                            case 2:
                                snackBarMsg = getString(R.string.workflow_process_success, data.title);
                                iconRes = R.drawable.ic_work_filter_ok_gray;
                                break;
                            case 3:
                            case 4:
                                snackBarMsg = getString(R.string.workflow_process_failed, data.title);
                                iconRes = R.drawable.ic_details_gray;
                                break;
                            default:
                                iconRes = 0;
                                break;
                        }
                        Snackbar snackbar = Snackbar.make(getActivityRootView(), snackBarMsg, Snackbar.LENGTH_SHORT);
                        ViewGroup group = (ViewGroup) snackbar.getView();
                        SnackbarContentLayout contentLayout = (SnackbarContentLayout) group.getChildAt(0);
                        View snackbarView = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                        ImageView ivIcon = (ImageView) snackbarView.findViewById(R.id.iv_icon);
                        ivIcon.setImageResource(iconRes);
                        LinearLayout.LayoutParams groupLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        groupLayoutParam.gravity = Gravity.CENTER_VERTICAL;
                        contentLayout.addView(snackbarView, 0, groupLayoutParam);
                        snackbar.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    private boolean mIsAutoSubmit;
    private int     mAutoCount;

    /**
     * The presenter reads the current filter and sort state through these getters.
     */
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
    public void refreshData() {
        refreshIsMy();
        getAllGradeData();
    }

    /**
     * mIsMy follows the selection of the normal filter whose id is own; mNormalFilters must be
     * non-null.
     */
    private void refreshIsMy() {
        for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
            if (list.filterId.equals("own")) {
                mIsMy = list.isSelected;
            }
        }
    }

    @Override
    public boolean isViewError() {
        boolean reloadView = false;
        if (mWorkSheetView.isSinglGrade() && TextUtils.isEmpty(mWorkSheetView.viewControl) || mWorkSheetView.isSinglGrade() == false && (mWorkSheetView.mViewControls == null || mWorkSheetView.mViewControls.isEmpty())) {
            showEmpty(true);
        } else if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
            if (mWorkSheetView.isSinglGrade()) {
                mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
            } else {
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 1) {
                    mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.mViewControls.get(1).controlId);
                }
            }
            return mViewGroupControl == null;
        }
        if (mLlEmpty != null) {
            if (mLlEmpty.getVisibility() == View.VISIBLE) {
                reloadView = true;
            }
        }
        return reloadView;
    }

    @Override
    public void showLoadMoreError(boolean isResume) {

    }


    @Override
    public void loadNoScheduledCount(int count) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isNewDefaultFilter() {
        boolean result = true;
        if (mWorkSheetView != null) {
            ArrayList<WorkSheetFilterItem> filterItems;
            boolean hasFastFilter = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
                if (filterItems != null && !filterItems.isEmpty()) {
                    hasFastFilter = true;
                }
            }
            boolean hasNormalFilter = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson, getTemplateControls());
                if (filterItems != null && !filterItems.isEmpty()) {
                    hasNormalFilter = true;
                }
            }
            boolean hasMyFilter = false;
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                    if (list.isSelected) {
                        hasMyFilter = true;
                    }
                }
            }
            if (hasFastFilter || hasNormalFilter || hasMyFilter) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> btns) {
    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> infos) {
    }

    @Override
    public void deleteRowsSuccess() {
    }

    @Override
    public void makeFullIconMarginBottom() {
    }

    /**
     * No toolbar: this screen uses its own action bar and full-screen button instead.
     */
    @Override
    protected boolean hasToolbar() {
        return false;
    }


    @Override
    public void intoErrorActivity(int viewCount, String roleName) {
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public void clearReportId() {
    }

    @Override
    public void viewPhoto() {
    }
}
