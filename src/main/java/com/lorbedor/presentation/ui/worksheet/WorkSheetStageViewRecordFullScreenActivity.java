/*
 * Shows one worksheet view as a horizontal board of stage columns, each holding the records whose
 * grouping control has that stage's value. initInjector fills the Bundler arguments and the
 * presenter. initData asks the presenter for the worksheet detail; renderWorkSheetDetail stores
 * the template and permissions, then getAllStageData requests all stages, and the result arrives
 * in renderAllStageData. Filter, sort and load-more state live in fields, and every reload turns
 * them into JSON again. Dragging a record into another stage calls updateRowStage, and dragSuccess
 * then keeps or undoes the move. Event-bus subscribers react to filter, sort, record and view
 * changes and trigger reloads.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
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
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordFullScreenView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetStageViewRecordFullScreenActivity extends BaseActivityNoShadowV2 implements IWorkSheetStageViewRecordFullScreenView {

    RecyclerView mRecyclerView;
    ImageView mIvSearch;
    ImageView mIvFilter;
    ImageView mIvSort;
    ImageView mIvMore;
    DrawableBoundsTextView mTvAddRecord;
    LinearLayout mLlBottomBar;
    RelativeLayout mRlFullScreen;
    RelativeLayout mRlShowBottomBar;
    ImageView mIvBottomShow;
    LinearLayout mLlActionBar;
    MyDispatchRelativeLayout mRlRoot;

    /**
     * The adapter receives this same list in setView, so it is only changed in place (clear,
     * addAll, row moves) and never reassigned.
     */
    private ArrayList<WorkSheetRowStage> mStages = new ArrayList<>();
    private WorkSheetRowStagePageAdapter mAdapter;
    /**
     * Passed as the type argument to every presenter request and to the record screens. Nothing in
     * this class changes it from 1.
     */
    int mGetType = 1;
    private String mWorkSheetId;
    /**
     * Drag positions: the start pair comes from the listener's original positions and the end pair
     * from the drop. dragSuccess reads both pairs to commit or undo the move.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;

    private ItemDragHelper mDragHelper;
    /**
     * Starts false, so the bottom bar is hidden until the toggle is tapped.
     */
    private boolean mBottomIsShow;

    @Arg
    boolean mHasOneMoreView;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    boolean mIsExpire;
    @Arg
    boolean mIsAppLock;
    /**
     * The control whose value groups records into stages. Its mDataSource, control id and
     * permissions drive reloads, drag checks and adding linked records.
     */
    @Arg
    WorksheetTemplateControl mViewGroupControl;

    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    @Arg
    String mAppId;

    @Inject
    IWorkSheetStageViewRecordFullScreenPresenter mPresenter;

    /**
     * Created on first use by the JSON builders below.
     */
    private Gson mGson;

    private WorkSheetDetail mWorkSheetDetail;
    private ArrayList<WorkSheetFilterItem> mFilterItems;

    /**
     * Current filter state. resetFilter and onEventConfirmWorkSheetFilter replace it, and
     * getAllStageData sends it.
     */
    private String mFilterId;
    private boolean mIsUnread;
    private boolean mIsMy;
    private boolean mIsDefaultFilter;
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * Clones of the template controls made in renderWorkSheetDetail. initTmplateControls copies
     * this list into the template each time it runs.
     */
    private ArrayList<WorksheetTemplateControl> newControls;

    /**
     * Stays null until the presenter delivers the filter list. The filter button treats null as
     * not yet loaded and fetches instead of opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    private WorkSheetFilterSortFragment mSortDialogFragment;

    private List<TitleBottomSheetEntity> mMoreEntityList;
    private List<TitleBottomSheetEntity> mViewMoreItemsList;

    private WorksheetRecordListEntity mEntity;
    /**
     * Id of a newly created filter. It is passed once to the dialog's refresh, then cleared.
     */
    private String mNewAddFilterListId;

    public WorkSheetStageViewRecordFullScreenActivity() {
        mFilterItems = new ArrayList<>();
        newControls = new ArrayList<>();
        mWorkSheetFilters = null;
        mMoreEntityList = new ArrayList<>();
        mViewMoreItemsList = new ArrayList<>();
    }

    /**
     * An empty value means the user has picked no sort, so getSortJsonString falls back to the
     * view's own sort settings.
     */
    public String mSelectControlId = "";
    public String mChartId;
    public Boolean isAsnc = false;

    /**
     * Key and page of the last load-more request, used to drop repeat callbacks for the same stage
     * page. renderAllStageData resets both.
     */
    private String lastLoadMoreStageKey = "";
    private int lastLoadMoreStageIndex = 0;

    @Override
    protected void initInjector() {
        // Bundler.inject must run before any @Arg field is read. Dagger then supplies mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_stage_view_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        // Picks up a record entity that another screen handed over through WeakDataHolder. A
        // failed cast is swallowed and mEntity stays null. The view-settings action later saves it
        // back under the same key.
        try {
            Object dataObject = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (dataObject != null) {
                mEntity = (WorksheetRecordListEntity) dataObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWorkSheetId = mAppWorkSheet.workSheetId;
        // A horizontal layout makes each stage a column that scrolls sideways.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WorkSheetRowStagePageAdapter(mStages, mWorkSheetView, true, mAppId);
        mAdapter.setViewGroupControl(mViewGroupControl);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // One drag helper on the outer list. The root layout also receives it, and onDrag starts
        // drags through it.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        mRlRoot.setDragHelper(mDragHelper);
        initClickListener();
        updateBottomBarShow();
    }

    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        @Override
        public void onDragFinish(RecyclerView recyclerView, int recyclerPos, int itemPos) {
            // The super call runs first. The base listener supplies originalRecyclerPosition and
            // originalItemPosition, which are read next.
            super.onDragFinish(recyclerView, recyclerPos, itemPos);
            mDragStartRecPos = originalRecyclerPosition;
            mDragStartItemPos = originalItemPosition;
            mDragEndRecPos = recyclerPos;
            mDragEndItemPos = itemPos;
            // Only a move into another stage changes the record's stage value
            if (mDragStartRecPos != mDragEndRecPos) {
                // By now mStages already holds the record at its drop position. For example, a
                // drag from stage 0, item 3 to stage 2, item 0 sends the row id of
                // stages[2].rowDatas[0] together with stage 2, and the presenter then answers
                // through dragSuccess.
                mPresenter.updateRowStage(mWorkSheetId, mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mRowId,
                        mStages.get(mDragEndRecPos), mAppId, mWorkSheetView.viewId, mViewGroupControl);
            }
        }

        @Override
        public boolean onRecyclerChanged(RecyclerView fromView, RecyclerView toView, int itemFromPos, int itemToPos, int
                recyclerViewFromPos, int recyclerViewToPos) {
            // Allows a cross-list move only into lists backed by BaseItemAdapter. Returning false
            // rejects the move.
            if (toView.getAdapter() instanceof BaseItemAdapter) {
                return super.onRecyclerChanged(fromView, toView, itemFromPos, itemToPos, recyclerViewFromPos, recyclerViewToPos);
            }
            return false;
        }
    };

    /**
     * Called by the presenter after updateRowStage. On success, the moved record's grouping
     * control takes the target stage's key. On failure, the record is moved back to its original
     * stage and index, and any index error is swallowed. The adapter is notified on both paths.
     */
    @Override
    public void dragSuccess(boolean isSuccess) {
        if (isSuccess) {
            // Success path: sets the grouping control's value on the moved record's stage display
            // controls, so the card shows its new stage.
            List<WorksheetTemplateControl> stageShowControls = mStages.get(mDragEndRecPos).
                    rowDatas.get(mDragEndItemPos).mStageShowControls;
            for (WorksheetTemplateControl control : stageShowControls) {
                if (control.mControlId.equals(mViewGroupControl.mControlId)) {
                    // Stage key "-1" holds records without a group value
                    control.value = mStages.get(mDragEndRecPos).kanBanKey.equals("-1") ? "" : mStages.get(mDragEndRecPos).kanBanKey;
                    mPresenter.setSpecialControlValue(control);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Failure path: takes the record out of its drop position and puts it back at its
            // start position in the original stage.
            try {
                WorksheetRecordListEntity entity = mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos);
                mStages.get(mDragEndRecPos).rowDatas.remove(mDragEndItemPos);
                mStages.get(mDragStartRecPos).rowDatas.add(mDragStartItemPos, entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initClickListener() {
        mAdapter.setOnRecordClickListener(new WorkSheetRowStagePageAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(WorksheetRecordListEntity entity, int outPos, int itemPosition) {
                // Opens the record detail for the clicked row, using this worksheet id as the
                // source and this view as context.
                Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2).mRowId(entity.mRowId)
                        .mSourceId(mWorkSheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetStageViewRecordListFragment.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(WorkSheetStageViewRecordFullScreenActivity.this);
            }

            @Override
            public void onLoadMore(WorkSheetRowStage stage) {
                // Sends a request only when the stage key or page differs from the last one. For
                // example, repeated callbacks for stage "a", page 1 send one request.
                // renderMoreData raises pageIndex when more data exists, which lets the next
                // request through.
                if (lastLoadMoreStageIndex != stage.pageIndex || !lastLoadMoreStageKey.equals(stage.kanBanKey)) {
                    getStageMoreData(stage);
                    lastLoadMoreStageIndex = stage.pageIndex;
                    lastLoadMoreStageKey = stage.kanBanKey;
                }
            }

            @Override
            public void onDrag(BaseViewHolder holder, RecyclerView recyclerViewRow, View itemView,
                               int outPos) {
                // A drag starts only if three checks pass: the record allows editing, the grouping
                // control's permission has neither notEdit nor notRead, and the grouping control
                // is editable and is not the "caid" control. A lookup error is printed, and the
                // code moves on to the next check.
                int itemPosition = holder.getItemPosition();
                try {
                    WorksheetRecordListEntity entity = mStages.get(outPos).rowDatas.get(itemPosition);
                    if (entity != null && !entity.mAllowedit) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    WorkSheetControlPermission controlPermissionById = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, mViewGroupControl.mControlId);
                    boolean control = true;
                    if (controlPermissionById != null) {
                        if (controlPermissionById.notEdit || controlPermissionById.notRead) {
                            control = false;
                        }
                    }
                    if (!control) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mViewGroupControl.filedPermissionEdit && !isCreateStageControl()) {
                    mDragHelper.startDrag(holder);
                }
            }

            @Override
            public void onAddRelevanceClick() {
                // Loads the linked worksheet named by the grouping control's data source.
                // renderRelevanceWorkSheetDetail continues from there.
                mPresenter.getRelevanceWorkSheetDetail(mViewGroupControl.mDataSource);
            }
        });
        RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Search needs the template and the detail. Both are saved in WeakDataHolder under
                // keys ending in the worksheet id, so the search screen can read them.
                if (mTemplateEntity != null && mWorkSheetDetail != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetail.mWorksheetId, initTmplateControls());
                    WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetail.mWorksheetId, mWorkSheetDetail);
                    Bundler.worksheetRecordSearchActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class, mAppId, initTmplateControls(), 1, mWorkSheetView, mAppId, mIsExpire)
                            .start(WorkSheetStageViewRecordFullScreenActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first tap fetches the filter list. After renderWorkSheetFilters has cached
                // it, later taps open the dialog directly. showFilterDialog is also an interface
                // method, so the presenter can call it.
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

        // Does nothing until the worksheet detail has loaded, since initTmplateControls dereferences
        // mTemplateEntity. Controls whose permission has notAdd are removed from a cloned copy, so
        // the shared template stays unchanged.
        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTemplateEntity == null || mWorkSheetDetail == null) {
                    return;
                }
                WorksheetTemplateEntity templateEntity = initTmplateControls();
                ArrayList<WorksheetTemplateControl> condition = templateEntity.mControls;
                if (mControlPermissions != null && mControlPermissions.size() > 0) {
                    ArrayList<WorksheetTemplateControl> stringListArrayList = new ArrayList<>();
                    for (WorksheetTemplateControl control : templateEntity.mControls) {
                        // Each control is cloned, so the filtered list never shares objects with
                        // newControls.
                        WorksheetTemplateControl control1 = control.clone();
                        boolean canAdd = true;
                        for (WorkSheetControlPermission permission : mControlPermissions) {
                            // A control is left out if any permission entry with notAdd matches
                            // its id. For example, a permission with controlId "c1" and notAdd
                            // true removes c1 from the new-record form.
                            if (permission.notAdd && permission.controlId.equals(control1.mControlId)) {
                                canAdd = false;
                            }
                        }
                        if (canAdd) {
                            stringListArrayList.add(control1);
                        }
                    }
                    templateEntity.mControls = stringListArrayList;
                }
                // The detail screen gets a null template and reads the template and detail from
                // WeakDataHolder under these worksheet-id keys.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, templateEntity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetail);
                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 1)
                        .mWorksheetTemplateEntity(null)
                        .mSourceId(mWorkSheetView.viewId)
                        .isFromHistoryList(true)
                        .mClass(NewWorkSheetViewTabFragment.class)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .mNeedHandleCreateSetting(true)
                        .start(WorkSheetStageViewRecordFullScreenActivity.this);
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
                // Flips the flag, then reapplies the bottom bar's margins and visibility.
                mBottomIsShow = !mBottomIsShow;
                updateBottomBarShow();
            }
        });
    }

    private boolean isCreateStageControl() {
        return "caid".equals(mViewGroupControl.mControlId);
    }

    private void getStageMoreData(WorkSheetRowStage stage) {
        // Same query as getAllStageData, but for one stage's next page. The value 2 is sent when
        // the "my" filter is on, otherwise 1.
        mPresenter.getStageMoreData(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1, 1, getSortJsonString(), getFilterControlItemsJson(),
                mIsUnread, false, mGetType, mAppId, mWorkSheetView.viewId, mControlPermissions,
                mWorkSheetView, mWorkSheetDetail.template, mViewGroupControl == null ? "" : mViewGroupControl.mDataSource,
                stage, mChartId);
    }

    private void updateBottomBarShow() {
        // Posting defers the layout change until the root view has processed its queue, so the
        // action bar's layout params exist and the change applies after layout.
        mRlRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
                // The right margin is 16dp. The bottom margin is 74dp when the bar is shown and
                // 24dp when it is hidden, which keeps the action bar clear of the bar.
                layoutParams.setMargins(0, 0, DisplayUtil.dp2Px(16), DisplayUtil.dp2Px(mBottomIsShow ? 74 : 24));
                mLlActionBar.setLayoutParams(layoutParams);
                mLlBottomBar.setVisibility(mBottomIsShow ? View.VISIBLE : View.GONE);
                mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
                mLlBottomBar.requestLayout();
            }
        });
    }


    /**
     * Role types 1 and 2 count as admin or owner. False until mWorkSheetDetail has loaded.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetail != null && (mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1);
    }

    private void initViewMoreItem() {
        // The list is rebuilt on each open. Users who are not admins or owners get an empty list,
        // so no sheet appears.
        mViewMoreItemsList.clear();
        boolean isAdminOrOnwer = isAdminOrOnwer();
        if (!isAdminOrOnwer) {
            return;
        }
        if (!mIsAppLock && !mIsExpire) {
            mViewMoreItemsList.add(new TitleBottomSheetEntity(10, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
        }

        if (!mIsAppLock && !mIsExpire) {
            mViewMoreItemsList.add(new TitleBottomSheetEntity(12, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
        }

        // Delete is offered only when mHasOneMoreView is true and the app is neither locked nor
        // expired.
        if (mHasOneMoreView && !mIsAppLock && !mIsExpire) {
            mViewMoreItemsList.add(new TitleBottomSheetEntity(13, getString(R.string.delete_worksheet_view), R.drawable.ic_delete_red, Color.RED));
        }
    }

    private void showViewMoreActionBottomSheet() {
        initViewMoreItem();
        if (mViewMoreItemsList.isEmpty()) {
            return;
        }
        // The sheet title is the current view's name. Each item id is matched in the switch below.
        new TitleBottomSheet.Builder(this).setSheetTitle(mWorkSheetView.name)
                .setEntityList(mViewMoreItemsList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int id, BottomSheetDialog dialog) {
                        switch (id) {
                            // delete view
                            case 13:
                                showConfirmDeleteDialog(mWorkSheetView);
                                break;
                            // view settings
                            case 10:
                                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, initTmplateControls());
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                                Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mWorkSheetDetail.mProjectId, mAppId, mAppWorkSheet.workSheetId)
                                        .start(WorkSheetStageViewRecordFullScreenActivity.this);
                                break;
                            // copy view
                            case 12:
                                mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId);
                                break;
                            // share view
                            case 11:
                                showShareDialog();
                                break;
                            // batch operation, opened after the view permission is loaded
                            case 2:
                                mPresenter.getViewPermission(mAppId, mWorkSheetId, mWorkSheetView == null ? "" : mWorkSheetView.viewId);
                                break;
                        }
                        // The sheet is dismissed after any item tap, whether or not the id matched
                        // a case.
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData permissionData) {
        // cant_edit and cant_delete hold the canEdit and canRemove flags, so true means allowed.
        // The batch screen opens only if at least one of them is true.
        if (permissionData.mViewPermission != null) {
            boolean cant_edit = permissionData.mViewPermission.canEdit;
            boolean cant_delete = permissionData.mViewPermission.canRemove;
            if (!cant_edit && !cant_delete) {
                showMsg(R.string.no_view_edit_delete_permission);
                return;
            }
            // Saves the template for the batch screen, which starts with an empty
            // WorksheetRecordFilter.
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
            Bundler.worksheetRecordBatchOperationActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class,
                    "", new WorksheetRecordFilter(), mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mControlPermissions, cant_edit, cant_delete)
                    .mEntityname(mWorkSheetDetail != null ? mWorkSheetDetail.mEntityname : "")
                    .mProjectId(mWorkSheetDetail.mProjectId)
                    .start(this);
        }
    }

    private void showConfirmDeleteDialog(final WorkSheetView workSheetView) {
        // The view is deleted only after the positive button is pressed. deleteViewSuccess then
        // closes this screen.
        new DialogBuilder(this)
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                }).show();
    }

    private void showShareDialog() {
        String workSheetId = mAppWorkSheet.workSheetId;
        // A share range of 2 sets the flag to true. mAppId is passed as the project id argument.
        boolean shareRangeFlag = mWorkSheetDetail.mShareRange == 2;
        String projectId = mAppId;
        Bundler.worksheetShareActivity(NewWorkSheetViewTabFragment.class, null, workSheetId, shareRangeFlag, projectId, mWorkSheetView.viewId, "")
                .mWorksheetName(mWorkSheetView.name)
                .start(this);
    }

    private WorksheetTemplateEntity initTmplateControls() {
        // Replaces the template's control list with a shallow clone of newControls, then returns a
        // new entity that shares that list. mTemplateEntity is the same object as
        // mWorkSheetDetail.template, so the detail's list is replaced too. It requires
        // mTemplateEntity to be non-null.
        mTemplateEntity.mControls = (ArrayList<WorksheetTemplateControl>) newControls.clone();
        WorksheetTemplateEntity tmplateEntity = new WorksheetTemplateEntity();
        tmplateEntity.mControls = mTemplateEntity.mControls;
        tmplateEntity.mTemplateId = mTemplateEntity.mTemplateId;
        tmplateEntity.mTemplateName = mTemplateEntity.mTemplateName;
        tmplateEntity.mSourceId = mTemplateEntity.mSourceId;
        tmplateEntity.mVersion = mTemplateEntity.mVersion;
        return tmplateEntity;
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> WorkSheetFilterLists) {
        // Only caches the list. Opening the dialog is left to showFilterDialog.
        mWorkSheetFilters = WorkSheetFilterLists;
    }

    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            // The new filter id is passed once, so the dialog can mark it, then cleared.
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    @Override
    public void showFilterDialog() {
        if (mTemplateEntity == null) {
            return;
        }

        // Removes any dialog still attached before a new one is built.
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment)
                    .commit();
        }
        if (mWorkSheetDetail == null) {
            return;
        }
        // The dialog starts from the current filter state and the current user's contact id, and
        // reports back through EventConfirmWorkSheetFilter.
        mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mAppWorkSheet.workSheetId,
                initTmplateControls(), mWorkSheetFilters, mIsUnread, mIsMy,
                mFilterId, getClass(), mPresenter.getCurUser().contactId, mFilterItems)
                .mAppId(mAppId)
                .mProjectId(mWorkSheetDetail.mProjectId)
                .mPermissionType(mWorkSheetDetail.mRoleType)
                .create();
        mFilterDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void resetSort() {
        mSelectControlId = "";
        // A view sort type of 1 maps to descending (isAsnc false). Any other value maps to
        // ascending.
        isAsnc = mWorkSheetView.sortType != 1;
    }

    private void showSortDialog() {
        if (mTemplateEntity == null || mWorkSheetView == null) {
            return;
        }
        // The sort dialog reads the template from WeakDataHolder under TEMPLATE_ID plus the view's
        // worksheet id.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
        mSortDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Clears the filter state and every selected flag in the cached lists. It does not reload.
     */
    public void resetFilter() {
        mIsMy = false;
        mIsUnread = false;
        mFilterId = "";
        mFilterItems = new ArrayList<>();
        if (mWorkSheetFilters != null) {
            for (WorkSheetFilterList list : mWorkSheetFilters) {
                if (list.isSelected) {
                    list.isSelected = false;
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Starts the loading chain: detail, then renderWorkSheetDetail, then all stages.
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate. The event-bus registration here is matched by the
        // unregister in onDestroy.
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }


    @Override
    public void renderWorkSheetDetail(AppDetailDataWorksheetData worksheetData) {
        if (worksheetData != null) {
            // A null detail keeps the previous template, but the control permissions are still
            // replaced. Stages load only once a detail is present.
            mWorkSheetDetail = worksheetData.mWorkSheetDetail;
            if (mWorkSheetDetail != null) {
                mTvAddRecord.setText(mWorkSheetDetail.mEntityname);
                if (mWorkSheetDetail.template.mControls != null) {
                    newControls = new ArrayList<>();
                    for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                        newControls.add(control.clone());
                    }
                }
                mTemplateEntity = mWorkSheetDetail.template;
            }
            mControlPermissions = worksheetData.controlPermissions;
            if (mWorkSheetDetail != null) {
                getAllStageData();
            }
        }
    }

    /**
     * Requires mWorkSheetDetail, because its template is sent with the request. The same filter
     * and sort JSON is rebuilt on every call.
     */
    private void getAllStageData() {
        mPresenter.getAllStageData(mAppWorkSheet.workSheetId, "",
                mIsMy ? 2 : 1,
                1, getSortJsonString(),
                getFilterControlItemsJson(),
                mIsUnread, false, mGetType, mAppId, mWorkSheetView.viewId, mControlPermissions,
                mWorkSheetView, mWorkSheetDetail.template, mViewGroupControl == null ? "" : mViewGroupControl.mDataSource,
                mViewGroupControl, mChartId);
    }

    /**
     * The user's filter items take priority over the view's saved items. For example, an empty
     * user list with two view items sends the two view items. When neither list has items, the
     * result is an empty string.
     */
    public String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> handledItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(handledItems);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> handledItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(handledItems);
        }
        return "";
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            // Returns a shallow copy of the template's controls, or null if the detail or template
            // is not loaded yet.
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // Sort order of choice: a user-chosen control first; then the view's moreSortItems; then
        // the view's sortCid, ascending unless the sort type is 1. For example, sortCid "x" with
        // sort type 1 gives a single entry for "x" with ascending false. If none applies, an entry
        // with the empty control id is sent.
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> selectSort = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    selectSort.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (selectSort.size() > 0) {
                    return (new Gson()).toJson(selectSort);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> selectSort = new ArrayList<>();
                selectSort.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1));
                return (new Gson()).toJson(selectSort);
            }
        }
        ArrayList<WorkSheetSortBean> selectSort = new ArrayList<>();
        selectSort.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
        return mGson.toJson(selectSort);
    }


    @Override
    public void intoErrorActivity(int resultCode, String entityName) {
        Bundler.workSheetRowErrorActivity(resultCode).mWorksheetId(mWorkSheetId).mEntityName(entityName).start(this);
        finishView();
    }

    @Override
    public void renderAllStageData(WorkSheetRecordHistoryEntity entity) {
        // Clears the shown stages and resets the load-more guard before filling the list again.
        // The "-1" stage is dropped when it has no rows, and the remaining stages are sorted by
        // their own ordering. An error here is printed and the step is skipped.
        mStages.clear();
        lastLoadMoreStageKey = "";
        lastLoadMoreStageIndex = 0;
        try {
            if (entity.mStages != null) {
                Iterator<WorkSheetRowStage> iterator = entity.mStages.iterator();
                while (iterator.hasNext()) {
                    WorkSheetRowStage stage = iterator.next();
                    if ("-1".equals(stage.kanBanKey)
                            && (stage.rows == null || stage.rows.isEmpty()))
                        iterator.remove();
                }
                Collections.sort(entity.mStages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the view's navShow is "1", stages without row data are hidden as well.
        if (mWorkSheetView != null && mWorkSheetView.getNavShow().equals("1") && entity.mStages != null) {
            Iterator<WorkSheetRowStage> iterator = entity.mStages.iterator();
            while (iterator.hasNext()) {
                WorkSheetRowStage stage = iterator.next();
                if (stage.rowDatas == null || stage.rowDatas.size() == 0)
                    iterator.remove();
            }
        }
        if (entity.mStages != null) {
            mStages.addAll(entity.mStages);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderMoreData(WorkSheetRowStage stage, WorkSheetRecordHistoryEntity entity) {
        // Finds the stage by equality in the current list. If a full reload has replaced it, the
        // page is ignored. Only the first returned stage is used. Its rows are appended, and
        // pageIndex rises only when more data remains.
        if (mStages.indexOf(stage) != -1) {
            int position = mStages.indexOf(stage);
            try {
                WorkSheetRowStage loadmStage = entity.mStages.get(0);
                mStages.get(position).hasMoreData = loadmStage.hasMoreData;
                mStages.get(position).pageIndex = loadmStage.hasMoreData ? mStages.get(position).pageIndex + 1 :
                        mStages.get(position).pageIndex;
                mStages.get(position).rowDatas.addAll(loadmStage.rowDatas);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // Events raised for other screens carry a different class and are ignored.
        if (!event.mClass.equals(getClass())) return;
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment)
                    .commit();
        }
        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        refreshFilterIcon();
        // The dialog is removed, the icon updated and the stages reloaded with the new filter.
        confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter());
    }

    private boolean isDefaultFilter() {
        // No unread filter, no "my" filter and no custom items. With that, the filter icon is
        // gray.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    public void confirmFilter(boolean isMyFilter, boolean isUnreadFilter, ArrayList<WorkSheetFilterItem> newFilterItems, boolean isDefaultFilter) {
        mIsMy = isMyFilter;
        mIsUnread = isUnreadFilter;
        mFilterItems = newFilterItems;
        mIsDefaultFilter = isDefaultFilter;
        getAllStageData();
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        if (!getClass().equals(eventWorksheetSortSelected.mClass)) return;
        mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
        isAsnc = eventWorksheetSortSelected.mNewAsnc;
        // The icon is gray after a reset and blue otherwise. A reload with the new sort follows.
        refreshSortIcon(eventWorksheetSortSelected.mIsReset);
        confirmSort(this.isAsnc, mSelectControlId, isDefaultFilter());
    }

    private void refreshSortIcon(boolean isReset) {
        if (isReset) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }


    public void confirmSort(boolean newAsnc, String selectControlId, boolean isDefaultSort) {
        isAsnc = newAsnc;
        mSelectControlId = selectControlId;
        // The stored flag reflects the filter state passed in, not the sort. The board reloads
        // afterwards.
        mIsDefaultFilter = isDefaultSort;
        getAllStageData();
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            // No class check is made here. Any created filter triggers a refetch of the filter
            // list, and its id is remembered so the dialog can mark it.
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean refreAdapter) {
        mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, false, refreAdapter);
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        if (event.mClass.equals(getClass())) {
            // Only saves raised by this screen create a filter on the server.
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId,
                    mAppId, mWorkSheetDetail);
        }
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList data) {
        // Makes the new filter the current one and refreshes the icon and the filter list. Stage
        // data is not reloaded here.
        mNewAddFilterListId = data.filterId;
        mFilterItems = data.items;
        mFilterId = data.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        // Posts the deletion so other screens can drop the view, then closes.
        MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        finishView();
    }

    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
        showMsg(R.string.copy_success);
        // The event carries both the new copy and the id of the source view.
        MDEventBus.getBus().post(new EventCopyViewSuccess(mWorkSheetId, workSheetView, mWorkSheetView.viewId));
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // Adding a linked record needs allowAdd on the linked worksheet. The template and detail
        // are saved under data-source keys, and the new record refers back to this worksheet and
        // its source title control.
        if (workSheetDetail.allowAdd) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mViewGroupControl.mDataSource, workSheetDetail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mViewGroupControl.mDataSource, workSheetDetail);
            Bundler.workSheetRecordDetailFragmentActivity(mViewGroupControl.mDataSource, 1, 1)
                    .mSourceId(mViewGroupControl.mDataSource)
                    .mProjectId(workSheetDetail.mProjectId)
                    .mClass(WorkSheetStageViewRecordFullScreenActivity.class)
                    .mRelevanceWorkSheetId(mWorkSheetId)
                    .mRelevanceSourceControlId(mViewGroupControl.sourceTitleControlId)
                    .mAppId(mViewGroupControl.appId)
                    .mWorkSheetView(new WorkSheetView(mViewGroupControl.viewId))
                    .mWorksheetTemplateEntity(null)
                    .start(WorkSheetStageViewRecordFullScreenActivity.this);
        } else {
            showMsg(R.string.no_permission_add_relevance_row);
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (event.mClass.equals(WorkSheetStageViewRecordFullScreenActivity.class)) {
            // Reloads when a record is created in this view or in the grouping control's linked
            // worksheet.
            if (event.mId.equals(mWorkSheetView.viewId)) {
                getAllStageData();
            } else if (event.mId.equals(mViewGroupControl.mDataSource)) {
                getAllStageData();
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
            if (event.mWorkSheetView != null && mWorkSheetView.viewId.equals(event.mWorkSheetView.viewId)) {
                // This screen only shows stage views (view type 1)
                if (event.mWorkSheetView.viewType != 1) {
                    finishView();
                }
                // The reload runs even when finishView was called just above.
                getAllStageData();
            }
        }
    }
}
