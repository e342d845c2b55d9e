/*
 * Edits how worksheet records look as cards: the shown controls and their order, the cover,
 * summary and checkbox controls, and whether control names appear, alongside a live preview of one
 * record. Bundler injects the arguments, WeakDataHolder supplies the control list and the preview
 * record, and setView builds the lists and preview for the view's viewType before the refresh
 * methods fill each setting row. Clicks open picker screens, and their replies arrive as
 * MDEventBus events whose handlers write into the shared mWorkSheetView and redraw the preview. On
 * back press the edited view is posted in an EventChangeCardShowFiled event.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardStyleShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardCheckBoxControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardShowControls;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetAbstract;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardStyleShowControlsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewRecordDataRvManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class EditWorkSheetCardStyleActivity extends BaseActivityV2 {

    /**
     * The view being edited. Every setting change is written straight into this object, and
     * onEventChangeCardShowFiled can replace it entirely.
     */
    @Arg
    WorkSheetView mWorkSheetView;

    /**
     * Suffix of the WeakDataHolder key for the control list. The summary and checkbox handlers
     * compare it against incoming events so they apply only replies tagged for this screen.
     */
    @Arg
    String mEventBusId;

    @Arg
    String mAppId;

    /**
     * Worksheet controls without system controls. setView replaces it with the list stored under
     * "WorkSheetControls" plus mEventBusId when one is present.
     */
    @Arg
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    /**
     * Passed on only to the cover picker.
     */
    @Arg
    ArrayList<String> mHideControlIds;

    @BindView(R.id.recycler_view_preview)
    RecyclerView mRecyclerViewPreview;

    @BindView(R.id.tv_abstract_control_name)
    TextView mTvAbstractControlName;

    @BindView(R.id.ll_abstract)
    LinearLayout mLlAbstract;

    @BindView(R.id.tv_show_cover_control_name)
    TextView mTvShowCoverControlName;

    @BindView(R.id.ll_show_cover)
    LinearLayout mLlShowCover;

    @BindView(R.id.recycler_view_show_controls)
    RecyclerView mRecyclerViewShowControls;

    @BindView(R.id.ll_add_show_controls)
    LinearLayout mLlAddShowControls;

    @BindView(R.id.tv_checkbox_control_name)
    TextView mTvCheckboxControlName;

    @BindView(R.id.ll_check_box_control)
    LinearLayout mLlCheckBoxControl;

    @BindView(R.id.sb_show_control_name)
    SwitchButton mSbShowControlName;

    @BindView(R.id.ll_show_control_name)
    LinearLayout mLlShowControlName;

    @BindView(R.id.ll_grade_view)
    LinearLayout mLlGradeView;

    @BindView(R.id.ll_select_check_box_control)
    LinearLayout mLlSelectCheckBoxControl;

    /**
     * mAllControls plus the system controls added by WorkSheetControlUtils. The one-argument
     * getControlById and the default field choice both search this list.
     */
    ArrayList<WorksheetTemplateControl> mAllWithSystemControls = new ArrayList<>();

    /**
     * The ordered controls shown on the card. The same list object is shared with mAdapter and the
     * drag callback, so it is always changed in place, and getSelectIds turns its order into
     * displayControls.
     */
    private ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();
    private WorkSheetCardStyleShowControlsAdapter mAdapter;
    private ItemTouchHelper mItemSortHelper;
    private DragToSortCallback mSortCallback;
    private BaseItemAdapter mStageAdapter;
    private PopupMenu mDeletePopMenu;
    private WorkSheetHistoryListAdapter mPreviewAdapter;
    /**
     * Holds the single record taken from WeakDataHolder in setView, or stays empty when none was
     * stored.
     */
    private ArrayList<WorksheetRecordListEntity> mPreviewList = new ArrayList<>();
    private WorksheetRecordListEntity mEntity;

    @Override
    protected void initInjector() {
        // The @Arg fields are filled before registration, so any event delivered afterwards sees
        // mEventBusId and mWorkSheetView set.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_card_style;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_card_style);
        // A failed lookup or cast here is caught and printed, leaving the Bundler-supplied
        // mAllControls in place.
        try {
            Object entity = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (entity != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) entity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The preview record is stored under a fixed key. When it is found, it becomes the
            // only preview item and handleStageListShow fills its displayed controls from
            // displayControls.
            Object entity = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (entity != null) {
                mEntity = (WorksheetRecordListEntity) entity;
                mPreviewList.add(mEntity);
                handleStageListShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAllControls != null) {
            // ArrayList.clone is shallow, so the system controls are added only to the copy while
            // both lists share the same control objects.
            ArrayList<WorksheetTemplateControl> clone = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
            WorkSheetControlUtils.addSystemControls(clone);
            mAllWithSystemControls = clone;
        }
        mRecyclerViewShowControls.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetCardStyleShowControlsAdapter(mShowControls);
        mRecyclerViewShowControls.setAdapter(mAdapter);
        // The callback reorders mShowControls directly. Long-press drag is turned off, so dragging
        // starts only from the drag-handle listener set in initClick.
        mSortCallback = new DragToSortCallback(mAdapter, mShowControls) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,@NonNull RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, viewHolder, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                // After each drag or swipe, the new order becomes displayControls and the preview
                // is rebuilt to match.
                mWorkSheetView.displayControls = getSelectIds();
                refreshPreviewAdapter();
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerViewShowControls);

        mRecyclerViewPreview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPreview.setHasFixedSize(true);
        // viewType chooses the preview form. Types 0 and 3 use WorkSheetHistoryListAdapter over
        // mPreviewList, type 1 uses a BaseItemAdapter with a stage-record factory, and type 2 puts
        // a single grade item into mLlGradeView. Only type 0 makes the checkbox-control row
        // visible.
        switch (mWorkSheetView.viewType) {
            case 0:
                mLlSelectCheckBoxControl.setVisibility(View.VISIBLE);
                mPreviewAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
                mPreviewAdapter.setIsPreview(true);
                mPreviewAdapter.setLoadMoreEnable(false);
                mPreviewAdapter.setCanLoading(false);
                mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                mPreviewAdapter.setData(mPreviewList);
                break;
            case 2:
                if (mPreviewList != null && mPreviewList.size() > 0) {
                    WorkSheetGradeViewItemView workSheetGradeViewItemView = createNewItemView(mPreviewList.get(0), mWorkSheetView, mAppId, null);
                    // The item replaces existing children only when mLlGradeView already has some.
                    // refreshFiledShow, called below, adds the item through refreshPreviewAdapter
                    // in either case.
                    if (mLlGradeView.getChildCount() > 0) {
                        mLlGradeView.removeAllViews();
                        mLlGradeView.addView(workSheetGradeViewItemView);
                    }
                }
                break;
            case 1:
                mRecyclerViewPreview.setPadding(DisplayUtil.dp2Px(10), 0, DisplayUtil.dp2Px(10), DisplayUtil.dp2Px(20));
                mStageAdapter = new BaseItemAdapter();
                WorkSheetStageViewRecordDataRvManager baseItemFactory0 = new WorkSheetStageViewRecordDataRvManager(0, this, mWorkSheetView, null, mRecyclerViewPreview, mAppId,true);
                mStageAdapter.register(WorksheetRecordListEntity.class, baseItemFactory0);
                mRecyclerViewPreview.setAdapter(mStageAdapter);
                mStageAdapter.setDataItems(mPreviewList);
                mStageAdapter.setLoadCompleted(true);
                break;
            case 3:
                mPreviewAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
                mPreviewAdapter.setIsPreview(true);
                mPreviewAdapter.setLoadMoreEnable(false);
                mPreviewAdapter.setCanLoading(false);
                mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                mPreviewAdapter.setData(mPreviewList);
                break;
        }

        // initClick must follow the creation of mAdapter because it sets the adapter's drag
        // listener. The refresh calls then fill each settings row from mWorkSheetView.
        initClick();
        refreshCoverShow();
        refreshAbstractShow();
        refreshFiledShow();
        refreshCheckBoxShow();
        refreshShowControlNameShow();
    }

    /**
     * Builds a grade-view item for one record with wrap-content size and empty action callbacks,
     * so taps in the preview do nothing. The tag joins the record's parent id and unique id with
     * '|'. The data comes from the fields mWorkSheetView and mAppId.
     */
    private WorkSheetGradeViewItemView createNewItemView(final WorksheetRecordListEntity entity, WorkSheetView newWorkSheetView, String appId, final String mRootId) {
        WorkSheetGradeViewItemView itemView = new WorkSheetGradeViewItemView(EditWorkSheetCardStyleActivity.this);
        itemView.setTag(entity.mParentId + "|" + entity.uniqueId);
        itemView.setData(entity, mWorkSheetView, mAppId, true);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
        itemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onItemClick() {
            }

            @Override
            public void onTvExpendClick() {
            }

            @Override
            public void onItemLongClick() {
            }
        });
        return itemView;
    }


    /**
     * Rebuilds each preview record's mStageShowControls in displayControls order. Each id is
     * resolved by WorkSheetControlUtils.getControlById against the record and mAllControls, and
     * ids that find no control or whose control has mAttribute 1 are skipped. When the record has
     * sourceValue JSON, the control's value is read from it by control id and special values are
     * applied before cloning, so the clone carries the record's data. The value is written onto
     * the shared control in mAllControls. A parse or clone failure skips only that one control.
     */
    private void handleStageListShow() {
        if (mPreviewList != null && mPreviewList.size() > 0) {
            for (WorksheetRecordListEntity entity : mPreviewList) {
                entity.mStageShowControls.clear();
                for (String showFiledControl : mWorkSheetView.displayControls) {
                    WorkSheetControlUtils.addSystemControls(mAllControls);
                    WorksheetTemplateControl showFiledControlEntity = WorkSheetControlUtils.getControlById(entity, mAllControls, showFiledControl);
                    if (showFiledControlEntity != null && showFiledControlEntity.mAttribute != 1) {
                        try {
                            if (TextUtils.isEmpty(entity.sourceValue)) {
                                entity.mStageShowControls.add(showFiledControlEntity.clone());
                            } else {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jo = jsonParser.parse(entity.sourceValue).getAsJsonObject();
                                showFiledControlEntity.value = WorkSheetControlUtils.getJsonString(showFiledControlEntity.mControlId, jo);
                                WorksheetViewData.setSpecialValue(entity, showFiledControlEntity);
                                entity.mStageShowControls.add(showFiledControlEntity.clone());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * For viewType 0 the show-names row appears only when an advanced setting exists and its
     * mAppCardShowType is "1"; every other view type always shows it. The switch mirrors
     * showControlName whenever mWorkSheetView is non-null.
     */
    private void refreshShowControlNameShow() {
        if (mWorkSheetView != null) {
            mSbShowControlName.setChecked(mWorkSheetView.showControlName);
            if (mWorkSheetView.viewType == 0) {
                if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    mLlShowControlName.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType) && mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType.equals("1")) {
                        mLlShowControlName.setVisibility(View.VISIBLE);
                        mSbShowControlName.setChecked(mWorkSheetView.showControlName);
                    } else {
                        mLlShowControlName.setVisibility(View.GONE);
                    }
                }
            } else {
                mLlShowControlName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the name of the chosen checkbox control, or the not-shown text when there is no
     * setting, no id, or no matching control in mAllWithSystemControls. Unlike the cover and
     * summary rows, an unmatched id stays in the setting.
     */
    private void refreshCheckBoxShow() {
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid)) {
            WorksheetTemplateControl controlById = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid);
            if (controlById != null) {
                mTvCheckboxControlName.setText(controlById.mControlName);
            } else {
                mTvCheckboxControlName.setText(R.string.card_not_show_checkbox);
            }
        } else {
            mTvCheckboxControlName.setText(R.string.card_not_show_checkbox);
        }
    }

    /**
     * Posted to the preview RecyclerView, so the work runs later on the main thread and reads
     * mWorkSheetView as it is then. For types 0 and 3, a new adapter built from the current view
     * replaces the old one and takes over its data list. Type 1 reattaches the stage adapter,
     * while type 2 rebuilds the grade item. Callers rebuild the stage controls themselves before
     * this runs.
     */
    private void refreshPreviewAdapter() {
        mRecyclerViewPreview.post(new Runnable() {
            @Override
            public void run() {
                switch (mWorkSheetView.viewType) {
                    case 0:
                        ArrayList dataList = mPreviewAdapter.getDataList();
                        mPreviewAdapter = new WorkSheetHistoryListAdapter(EditWorkSheetCardStyleActivity.this, mWorkSheetView, null);
                        mPreviewAdapter.setIsPreview(true);
                        mPreviewAdapter.setLoadMoreEnable(false);
                        mPreviewAdapter.setCanLoading(false);
                        mPreviewAdapter.setWorkSheetView(mWorkSheetView);
                        mPreviewAdapter.setData(dataList);
                        mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                        break;
                    case 2:
                        if (mPreviewList != null && mPreviewList.size() > 0) {
                            View gradeItemView = createNewItemView(mPreviewList.get(0), mWorkSheetView, mAppId, null);
                            // createNewItemView sets wrap-content size, so the width is widened
                            // here to fill the container.
                            gradeItemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            gradeItemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            if (mLlGradeView.getChildCount() > 0) {
                                mLlGradeView.removeAllViews();
                            }
                            mLlGradeView.addView(gradeItemView);
                        }
                        break;
                    case 1:
                        mRecyclerViewPreview.setAdapter(mStageAdapter);
                        mStageAdapter.setDataItems(mPreviewList);
                        mStageAdapter.setLoadCompleted(true);
                        break;
                    case 3:{
                        final ArrayList dataList11 = mPreviewAdapter.getDataList();
                        mPreviewAdapter = new WorkSheetHistoryListAdapter(EditWorkSheetCardStyleActivity.this, mWorkSheetView, null);
                        mPreviewAdapter.setIsPreview(true);
                        mPreviewAdapter.setLoadMoreEnable(false);
                        mPreviewAdapter.setCanLoading(false);
                        mPreviewAdapter.setWorkSheetView(mWorkSheetView);
                        mPreviewAdapter.setData(dataList11);
                        mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                    }
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds mShowControls from displayControls and drops ids that match no control. When
     * displayControls is empty and the view was never customized, defaults are picked and their
     * ids are written back. When it is empty but already customized, the list stays empty. After
     * this call customDisplay is always true.
     */
    private void refreshFiledShow() {
        mShowControls.clear();
        if (mWorkSheetView.displayControls != null && !mWorkSheetView.displayControls.isEmpty()) {
            mWorkSheetView.customDisplay = true;
            for (String displayControl : mWorkSheetView.displayControls) {
                WorksheetTemplateControl controlById = getControlById(displayControl);
                if (controlById != null) {
                    mShowControls.add(controlById);
                }
            }
        } else if (!mWorkSheetView.customDisplay) {
            mWorkSheetView.customDisplay = true;
            // Nothing customized yet: show up to three displayable controls by default
            if (mAllWithSystemControls != null && mAllWithSystemControls.size() > 0) {
                // Example: with five controls where the first has mAttribute 1, size is 3 and the
                // loop takes the 2nd, 3rd and 4th and then stops. With two controls where one
                // cannot be shown, the loop runs past the end of the list with only one picked.
                int size = Math.min(3, mAllWithSystemControls.size());
                int tempSize = 0;
                while (mShowControls.size() < size && tempSize < mAllWithSystemControls.size()) {
                    if (mAllWithSystemControls.get(tempSize).mAttribute != 1 && !mAllWithSystemControls.get(tempSize).canNotShow()) {
                        mShowControls.add(mAllWithSystemControls.get(tempSize));
                    }
                    tempSize++;
                }
            }
            mWorkSheetView.displayControls = getSelectIds();
        }
        // Types 1 and 2 also rebuild the records' stage controls and redraw the preview here.
        // Types 0 and 3 only refresh the field list.
        switch (mWorkSheetView.viewType) {
            case 0:
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                mAdapter.notifyDataSetChanged();
                handleStageListShow();
                refreshPreviewAdapter();
                break;
            case 1:
                mAdapter.notifyDataSetChanged();
                handleStageListShow();
                refreshPreviewAdapter();
                break;
            case 3:
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void initClick() {
        mSbShowControlName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mWorkSheetView != null) {
                    // The flag is written into mWorkSheetView first so that the posted preview
                    // refresh reads the new value.
                    mWorkSheetView.showControlName = isChecked;
                    refreshPreviewAdapter();
                }
            }
        });
        RxViewUtil.clicks(mLlCheckBoxControl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Before a picker opens, the control list is stored under the same key setView
                // reads. The add-fields picker below stores the list with system controls instead.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                // An empty id is passed when there is no advanced setting.
                String cell = mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid : "";
                Bundler.selectCardCheckBoxControlActivity(mEventBusId, cell)
                        .start(EditWorkSheetCardStyleActivity.this);
            }
        });
        RxViewUtil.clicks(mLlAbstract).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                Bundler.selectCardAbstractControlActivity(mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null ? mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId : "", mEventBusId)
                        .start(EditWorkSheetCardStyleActivity.this);
            }
        });
        RxViewUtil.clicks(mLlShowCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                Bundler.newTableSelectCardCoverActivity(mEventBusId, mWorkSheetView, mHideControlIds)
                        .start(EditWorkSheetCardStyleActivity.this);
            }
        });
        RxViewUtil.clicks(mLlAddShowControls).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllWithSystemControls);
                // This picker receives the current ids in display order, the card show mode as a
                // string, and the view itself.
                int appCardShowMode = WorkSheetControlUtils.getAppCardShowMode(mWorkSheetView);
                Bundler.selectCardShowControlsActivity(getSelectIds(), mEventBusId, String.valueOf(appCardShowMode), mWorkSheetView)
                        .start(EditWorkSheetCardStyleActivity.this);
            }
        });
        mAdapter.setOnIvDragLongClickListener(new WorkSheetCardStyleShowControlsAdapter.OnIvDragLongClickListener() {
            @Override
            public void onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder viewHolder) {
                if (mItemSortHelper != null) {
                    // Dragging starts here only, because isLongPressDragEnabled returns false.
                    mItemSortHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onItemLongClick(final int position, View anchor) {
                try {
                    mDeletePopMenu = new PopupMenu(EditWorkSheetCardStyleActivity.this, anchor, Gravity.RIGHT);
                    mDeletePopMenu.getMenuInflater().inflate(R.menu.menu_delete_show_controls, mDeletePopMenu.getMenu());
                    mDeletePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.menu_delete) {
                                // position is the one captured when the menu opened. After
                                // removal, displayControls is rewritten from the remaining order,
                                // and refreshFiledShow rebuilds mShowControls from those ids.
                                mShowControls.remove(position);
                                mAdapter.notifyDataSetChanged();
                                mWorkSheetView.customDisplay = true;
                                mWorkSheetView.displayControls = getSelectIds();
                                refreshFiledShow();
                                refreshPreviewAdapter();
                            }
                            return false;
                        }
                    });
                    mDeletePopMenu.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a new list of control ids in display order. It is empty when nothing is shown and
     * never null.
     */
    private ArrayList<String> getSelectIds() {
        ArrayList<String> resultIds = new ArrayList<>();
        if (mShowControls != null && mShowControls.size() > 0) {
            for (WorksheetTemplateControl root : mShowControls) {
                resultIds.add(root.mControlId);
            }
        }
        return resultIds;
    }

    @Override
    protected void initData() {

    }

    /**
     * When the stored summary id matches no known control, the row shows none and the id is
     * cleared in the setting, so no unmatched id is kept.
     */
    private void refreshAbstractShow() {
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
            if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                mTvAbstractControlName.setText(R.string.none);
            } else {
                WorksheetTemplateControl controlById = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                if (controlById != null) {
                    mTvAbstractControlName.setText(controlById.mControlName);
                } else {
                    mTvAbstractControlName.setText(R.string.none);
                    mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId = "";
                }
            }
        } else {
            mTvAbstractControlName.setText(R.string.none);
        }
    }

    private void refreshCoverShow() {
        if (mWorkSheetView == null) {
            mTvShowCoverControlName.setText(R.string.none);
        } else {
            // Same rule as the summary row: an unmatched coverCid is cleared, and the row shows
            // none.
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mTvShowCoverControlName.setText(R.string.none);
            } else {
                WorksheetTemplateControl controlById = getControlById(mWorkSheetView.coverCid);
                if (controlById != null) {
                    mTvShowCoverControlName.setText(controlById.mControlName);
                } else {
                    mTvShowCoverControlName.setText(R.string.none);
                    mWorkSheetView.coverCid = "";
                }
            }
        }
    }

    /**
     * Linear search of mAllWithSystemControls that returns the first control with this id, or
     * null. Null controls and empty ids are skipped, so a null or empty id never matches.
     */
    private WorksheetTemplateControl getControlById(String id) {
        if (mAllWithSystemControls != null && mAllWithSystemControls.size() > 0) {
            for (WorksheetTemplateControl templateControl : mAllWithSystemControls) {
                if (templateControl != null && !TextUtils.isEmpty(templateControl.mControlId) && templateControl.mControlId.equals(id)) {
                    return templateControl;
                }
            }
        }
        return null;
    }

    /**
     * Same search over a given list; here it is used on the preview record's own mShowControls.
     */
    private WorksheetTemplateControl getControlById(String id, ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl templateControl : controls) {
                if (templateControl != null && !TextUtils.isEmpty(templateControl.mControlId) && templateControl.mControlId.equals(id)) {
                    return templateControl;
                }
            }
        }
        return null;
    }

    @Override
    protected IPresenter bindPresenter() {
        // The screen has no presenter and works only through events and the shared view object.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventChangeCardShowFiled(EventChangeCardShowFiled mEventChangeCardShowFiled) {
        // No mEventBusId check is made here. The whole view object is replaced, but only the cover
        // row and the preview are redrawn.
        mWorkSheetView = mEventChangeCardShowFiled.mWorkSheetView;
        refreshCoverShow();
        refreshPreviewAdapter();
    }

    @Subscribe
    public void onEventSelectCardShowControls(EventSelectCardShowControls mEventSelectCardShowControls) {
        // The picked ids arrive in order. For types 1 and 2, refreshFiledShow has already queued
        // one preview refresh before this second one.
        mWorkSheetView.displayControls = mEventSelectCardShowControls.mSelectedIds;
        refreshFiledShow();
        refreshPreviewAdapter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed and carries the edited view to every subscriber,
        // including this screen while it is still registered.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Subscribe
    public void onEventSelectWorkSheetAbstract(EventSelectWorkSheetAbstract mEventSelectWorkSheetAbstract) {
        // Events tagged for other screens are ignored, and the advanced setting is created on
        // demand before the id is stored.
        if (mEventSelectWorkSheetAbstract.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId = mEventSelectWorkSheetAbstract.mControlId;
                refreshAbstractShow();
                // The preview record, when there is one, shows the chosen control as its summary.
                if (mPreviewList != null && mPreviewList.size() > 0) {
                    // A clone of the match in the record's mShowControls becomes its
                    // abstractControl; when there is no match, abstractControl is set to null.
                    WorksheetTemplateControl selectControl = getControlById(mEventSelectWorkSheetAbstract.mControlId, mPreviewList.get(0).mShowControls);
                    if (selectControl != null) {
                        mPreviewList.get(0).abstractControl = selectControl.clone();
                    } else {
                        mPreviewList.get(0).abstractControl = null;
                    }
                }
                refreshPreviewAdapter();
            }
        }
    }

    @Subscribe
    public void onEventSelectCardCheckBoxControl(EventSelectCardCheckBoxControl mEventSelectCardCheckBoxControl) {
        // Uses the same id filter and on-demand setting as the summary handler, then updates the
        // row text and redraws the preview.
        if (mEventSelectCardCheckBoxControl.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid = mEventSelectCardCheckBoxControl.mCheckBoxControlId;
                refreshCheckBoxShow();
                refreshPreviewAdapter();
            }
        }
    }
}
