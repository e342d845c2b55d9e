/*
 * Shows the controls recognised by an OCR scan as a selectable list and posts the chosen ones back
 * over the event bus. setView reads the scanned controls and the worksheet detail from
 * WeakDataHolder, preselects every control except those of type 29, and wires the adapter's
 * listeners. initData then asks the presenter to look up matching rows for each type 29 control,
 * and renderControlRelevanceEntities stores what comes back. Rows picked in the row-selection
 * screen return through onEventSelectOcrRelevanceRow, which rewrites the control's mValue as JSON.
 * The confirm menu item posts mSelectedControls under mEventBusId and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.OCRScanMatchResultListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IOCRScanResultListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class OCRScanResultListActivity extends BaseActivityV2 implements IOCRScanResultListView {
    /**
     * WeakDataHolder key that setView reads the scanned control list from.
     */
    public static final String WorkSheetOcrControlScanKey = "WorkSheetOcrControlScanKey";
    /**
     * The list object read in setView is handed to the adapter, so control changes made here show
     * once notifyDataSetChanged is called.
     */
    public ArrayList<WorkSheetOcrControl> mDataList = new ArrayList<>();
    /**
     * Random id for each instance, sent to the row-selection screen; onEventSelectOcrRelevanceRow
     * handles only events that pass check with this class and this id.
     */
    String mChageRelevanceEventBusId = UUID.randomUUID().toString();
    @Arg String mEventBusId;
    @Arg String mAppId;
    @Arg String mRowId;
    @Arg String mRelevanceWorkSheetId;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    @Inject IOCRScanResultListPresenter mPresenter;

    private OCRScanMatchResultListAdapter mAdapter;
    private WorkSheetDetail mWorkSheetDetail;
    private Gson mGson;
    /**
     * Controls returned on confirm. They are the same objects as in mDataList, so later changes to
     * a control's mValue appear in the result.
     */
    private ArrayList<WorkSheetOcrControl> mSelectedControls = new ArrayList<>();

    /**
     * Prefix of the WeakDataHolder key; setView appends mRelevanceWorkSheetId to it to find the
     * detail.
     */
    public static String WorkSheetDetailKey = "WorkSheetDetailKey";

    @Override protected void initInjector() {
        // Injects mPresenter, then fills the @Arg fields from the launch intent. Registering on
        // the bus here pairs with unregistering in onDestroy.
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override protected void setView() {
        setTitle(R.string.auto_match);
        try {
            // A missing entry leaves mWorkSheetDetail null; initData and the row-selection launch
            // both allow for that.
            mWorkSheetDetail = (WorkSheetDetail) WeakDataHolder.getInstance().getData(WorkSheetDetailKey + mRelevanceWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Unchecked cast. A null or empty list asks for the screen to be finished.
            mDataList = (ArrayList<WorkSheetOcrControl>) WeakDataHolder.getInstance().getData(WorkSheetOcrControlScanKey);
            if (mDataList == null || mDataList.isEmpty()) {
                finishView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDataList != null && mDataList.size() > 0) {
            // Every control is added to mSelectedControls, including type 29 ones left with
            // mIsSelected false.
            for (WorkSheetOcrControl control : mDataList) {
                // relation controls (type 29) start unselected until a row is matched
                if (control.mType != 29) {
                    control.mIsSelected = true;
                }
                mSelectedControls.add(control);
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OCRScanMatchResultListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                try {
                    // Taps on a type 29 control that has no matched rows are ignored, so it cannot
                    // be toggled without a row.
                    if (mDataList.get(position).mType == 29 && (mDataList.get(position).mSearchRelevlaceRowsList == null || mDataList.get(position).mSearchRelevlaceRowsList.isEmpty())) {
                        return;
                    }
                    // The adapter flips mIsSelected before this callback, so the flag already
                    // holds the new state. A control already in the list is not added again.
                    if (mDataList.get(position).mIsSelected) {
                        if (!mSelectedControls.contains(mDataList.get(position))) {
                            mSelectedControls.add(mDataList.get(position));
                        }
                    } else {
                        mSelectedControls.remove(mDataList.get(position));
                    }
                    // Rebuilds the options menu, which runs onPrepareOptionsMenu again.
                    invalidateOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnSelectRelevanceRowClickListener(new OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener() {
            @Override public void onSelectRelevanceClick(WorkSheetOcrControl control) {
                if (control.mSearchRelevlaceRowsList != null && control.mSearchRelevlaceRowsList.size() > 0) {
                    // The candidate rows go to the next screen through WeakDataHolder, keyed by
                    // the control id, rather than through the intent.
                    WeakDataHolder.getInstance().saveData("SelectOCRRelevanceKey" + control.mControlId, control.mSearchRelevlaceRowsList);
                    // The boolean argument is true only when the template control's mEnumDefault
                    // is 2. The worksheet id is null when no detail was loaded.
                    Bundler.selectOcrRelevanceRowActivity(control.mControlId, mChageRelevanceEventBusId, OCRScanResultListActivity.class,
                            control.mWorksheetTemplateControl != null && control.mWorksheetTemplateControl.mEnumDefault == 2, mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : null)
                            .start(OCRScanResultListActivity.this);
                }
            }
        });
    }

    /**
     * Applies the rows picked for one control. Each position indexes mSearchRelevlaceRowsList, so
     * positions [0, 2] choose the first and third candidate rows. A null or empty selection clears
     * the chosen rows, and formateRelevanceControlValue then sets mValue to an empty string. In
     * every case the control ends up selected and in mSelectedControls.
     */
    @Subscribe public void onEventSelectOcrRelevanceRow(EventSelectOcrRelevanceRow event) {
        if (event.check(OCRScanResultListActivity.class, mChageRelevanceEventBusId)) {
            for (WorkSheetOcrControl control : mDataList) {
                if (control.mControlId.equals(event.ocrControlId)) {
                    try {
                        if (event.selectPosition != null && !event.selectPosition.isEmpty()) {
                            // A new list replaces earlier choices instead of adding to them.
                            control.mSelectedRecords = new ArrayList<>();
                            for (Integer position : event.selectPosition) {
                                control.mSelectedRecords.add(control.mSearchRelevlaceRowsList.get(position));
                            }
                        } else {
                            control.mSelectedRecords.clear();
                        }
                        formateRelevanceControlValue(control);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    control.mIsSelected = true;
                    if (!mSelectedControls.contains(control)) {
                        mSelectedControls.add(control);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Writes a type 29 control's chosen rows to mValue as a JSON array, one entry per row holding
     * its title, its row id and one entry of mDatas. The mDatas index is the row's position in
     * mSearchRelevlaceRowsList, so both arrays must stay in the same order. If a row is not found
     * there, indexOf gives -1, the array access throws, and the row is kept without sourcevalue.
     * No rows gives an empty string; other control types are left unchanged.
     */
    private void formateRelevanceControlValue(WorkSheetOcrControl control) {
        if (control.mType == 29) {
            if (control.mSelectedRecords != null && control.mSelectedRecords.size() > 0) {
                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                for (WorksheetRecordListEntity entity : control.mSelectedRecords) {
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = entity.mTitle;
                    rowData.sid = entity.getRowId();
                    try {
                        rowData.sourcevalue = control.mDatas[control.mSearchRelevlaceRowsList.indexOf(entity)];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    relevanceRowDatas.add(rowData);
                }
                control.mValue = new Gson().toJson(relevanceRowDatas);
            } else {
                control.mValue = "";
            }
        }
    }

    /**
     * Requests matching rows for each type 29 control whose id matches a template control. The
     * control's scanned mValue is passed along with sort and filter JSON taken from the template
     * control's view. Results arrive in renderControlRelevanceEntities. Nothing is requested when
     * the detail, its template or the list is missing.
     */
    @Override protected void initData() {
        mPresenter.setWorkSheetDetail(mWorkSheetDetail);

        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null && mDataList != null && mDataList.size() > 0) {
            for (WorkSheetOcrControl control : mDataList) {
                if (control.mType == 29) {
                    WorksheetTemplateControl mRelevancedControl = getControlById(control.mControlId);
                    if (mRelevancedControl != null) {
                        mPresenter.getWorkSheetRowEntities(mRelevancedControl.mDataSource,
                                control.mValue, 1, getSortJsonString(mRelevancedControl),
                                getFilterControlItemsJson(mRelevancedControl, mWorkSheetDetail.template),
                                null, 1, 1, Integer.MAX_VALUE,
                                false, 7, null, false, mRelevanceWorkSheetId, mRowId, control.mControlId, mAppId, mRelevancedControl.viewId, mRelevancedControl);
                    }
                }
            }
        }
    }

    /**
     * Stores the rows found for a control and resets its chosen rows. A single match is chosen and
     * written to mValue; several matches leave the control unselected for the user to pick. No
     * match sets mValue to an empty string and leaves mIsSelected as it was. mSelectedControls is
     * not changed here.
     */
    @Override public void renderControlRelevanceEntities(WorksheetTemplateControl mControl, ArrayList<WorksheetRecordListEntity> recordListEntities, String[] datas) {
        for (WorkSheetOcrControl control : mDataList) {
            if (control.mControlId.equals(mControl.mControlId)) {
                control.mRelevanceRowLoadingStatus = 1;
                control.mSearchRelevlaceRowsList = recordListEntities;
                control.mDatas = datas;
                control.mSelectedRecords = new ArrayList<>();
                if (control.mSearchRelevlaceRowsList != null && control.mSearchRelevlaceRowsList.size() > 0) {
                    // a single match is selected automatically
                    if (control.mSearchRelevlaceRowsList.size() == 1) {
                        control.mIsSelected = true;
                        control.mSelectedRecords.addAll(control.mSearchRelevlaceRowsList);
                        formateRelevanceControlValue(control);
                    } else {
                        control.mIsSelected = false;
                    }
                } else {
                    control.mValue = "";
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {

    }

    /**
     * Builds sort JSON for the view that the control's viewId names. It uses the view's
     * moreSortItems if there are any, then its single sortCid, and otherwise the
     * WorksheetRecordFilter default. An empty or unmatched viewId also gives the default.
     */
    public String getSortJsonString(WorksheetTemplateControl mControl) {
        // Created once, then shared with getFilterControlItemsJson.
        if (mGson == null) {
            mGson = new Gson();
        }
        WorkSheetView mSelectWorkSheetView = null;
        if (!TextUtils.isEmpty(mControl.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView view : mWorkSheetDetail.mWorkSheetViews) {
                if (view.viewId.equals(mControl.viewId)) {
                    mSelectWorkSheetView = view;
                    break;
                }
            }
        }
        if (mSelectWorkSheetView != null) {
            if (mSelectWorkSheetView.moreSortItems != null && mSelectWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> sorts = new ArrayList<>();
                for (WorkSheetFilterItem item : mSelectWorkSheetView.moreSortItems) {
                    sorts.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (sorts.size() > 0) {
                    return new Gson().toJson(sorts);
                } else {
                    return new WorksheetRecordFilter().getSortValue();
                }
            } else if (!TextUtils.isEmpty(mSelectWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> sorts = new ArrayList<>();
                // sortType 1 passes false as the second argument, the slot that isAsc fills above;
                // any other value passes true. For example, sortCid "x" with sortType 1 gives the
                // single bean ("x", false).
                sorts.add(new WorkSheetSortBean(mSelectWorkSheetView.sortCid, mSelectWorkSheetView.sortType == 1 ? false : true));
                return new Gson().toJson(sorts);
            } else {
                return new WorksheetRecordFilter().getSortValue();
            }
        } else {
            return new WorksheetRecordFilter().getSortValue();
        }
    }

    /**
     * Builds filter JSON for the control's view. The view's filter items are run through
     * WorkSheetCustomFilterUtil against a copy of the template's controls. A view without filter
     * items gives an empty string, and no matching view gives the WorksheetRecordFilter default.
     */
    public String getFilterControlItemsJson(WorksheetTemplateControl mRelevancedControl, WorksheetTemplateEntity mTemplate) {
        if (mGson == null) {
            mGson = new Gson();
        }
        WorkSheetView mSelectWorkSheetView = null;
        if (!TextUtils.isEmpty(mRelevancedControl.viewId) && mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView view : mWorkSheetDetail.mWorkSheetViews) {
                if (view.viewId.equals(mRelevancedControl.viewId)) {
                    mSelectWorkSheetView = view;
                    break;
                }
            }
        }
        if (mSelectWorkSheetView != null) {
            if (mSelectWorkSheetView.mFilterItems != null && !mSelectWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mSelectWorkSheetView.mFilterItems, mGson, getTemplateControls(mTemplate));
                return mGson.toJson(filterItems);
            } else {
                return "";
            }
        } else {
            return new WorksheetRecordFilter().getFilterString();
        }
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorksheetTemplateEntity template) {
        ArrayList<WorksheetTemplateControl> templateControls = null;
        if (template != null && template.mControls != null) {
            // ArrayList.clone is shallow: adding or removing entries does not touch the template's
            // list, but the control objects are shared.
            templateControls = (ArrayList<WorksheetTemplateControl>) template.mControls.clone();
        }
        return templateControls;
    }

    /**
     * Linear search by id. Returns null when there is no detail, no template or no match.
     */
    private WorksheetTemplateControl getControlById(String controlId) {
        if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
            for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                if (control.mControlId.equals(controlId)) {
                    return control;
                }
            }
        }
        return null;
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // Inflated only when the item is not there yet, so a second prepare adds no duplicate.
        if (menu.findItem(R.id.menu_confirm) == null) {
            getMenuInflater().inflate(R.menu.menu_confirm_no_icon, menu);
        }
        MenuItem item = menu.findItem(R.id.menu_confirm);
        // Stays enabled even when nothing is selected; the title colour is set through an HTML
        // font tag.
        item.setEnabled(true);
        item.setTitle(Html.fromHtml("<font color='#2196f3'>" + res().getString(R.string.confirm) + "</font>"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {
            // The caller matches the result by mEventBusId.
            MDEventBus.getBus().post(new EventOCRResultSelect(mEventBusId, mSelectedControls));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_ocrscan_result_list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mRecyclerView through the view binder once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
