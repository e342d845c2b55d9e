/*
 * Shows one worksheet record as a list of controls and keeps its relation-row controls in step
 * with loaded relation data and event-bus messages. When relation rows for a control arrive,
 * renderRowEntity fills that control's value, sub rows or relation list, copies looked-up fields
 * into controls whose data source points at it, mirrors the result into tempControls and
 * mOrginAllControls, then posts an adapter update and rule pass. Add and delete events rewrite the
 * JSON list held in a matching control's value, rebuild the filtered relevance list on the UI
 * thread, and set needRefreshDetail when a type 37 control depends on the changed control. Closing
 * the relation screen for the same row then reloads the detail once. Menu items validate input
 * before creating or updating the row, and comment events keep mTopicCount current.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseRelevanceActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Receives comment deletions two ways: as a direct listener callback, which lowers the count by
 * one, and as an event that carries the new total.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * One instance is shared by every fragment; several methods still build a fresh Gson with
     * default settings for the same parsing.
     */
    private static Gson mGson = new Gson();
    String mAppId;
    String mRowId;
    WorkSheetDetail mWorkSheetDetail;
    /**
     * renderRowEntity declares a local with the same name, so that method never reads this field.
     */
    String[] mDatas;
    ArrayList<WorksheetRecordListEntity> mRecordListEntities;
    /**
     * Relation controls of the record; add and delete events update entries here by control id
     * alongside mControls.
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<WorksheetTemplateControl>();
    /**
     * Copy of mRelevanceControls without the controls hidden by rules, rebuilt on every
     * refreshRelevanceView call.
     */
    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls;
    RecyclerView mRecyclerViewCreate;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Set when a relation change on this row affects a type 37 control; the close-relation event
     * reloads the detail only while it is true and then clears it.
     */
    private boolean needRefreshDetail;
    Class mClass;
    private boolean mIsFromBin;
    private boolean mIsFromDraft;
    private boolean mIsFromWorkFlow;
    private boolean mIsEditMode;
    private WorksheetTemplateControl mControl;
    /**
     * Kept in step with other control lists by id, through overrideTemplateControlById and the
     * needUpdateOriValue path of the add event.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<WorksheetTemplateControl>();
    /**
     * Controls shown by mAdapter; adapter positions are indexes into this list.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    LinearLayout mLlRelevanceRow;
    RelativeLayout mRlCommentNum;
    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,WorksheetTemplateControl relevanceFiledControls,String controlID) {
        try{
            WorksheetTemplateControl curretLoacControl=getControlById(relevanceFiledControls.mControlId);
            // Set before any parsing, so the control counts as loaded even if a later step throws.
            curretLoacControl.mRelevanceLoaded=true;
            WorkSheetControlUtils.makeControlCanView(workSheetRecordHistoryEntity.mTemplates.mControls);
            curretLoacControl.relationControls=workSheetRecordHistoryEntity.mTemplates.mControls;
            JsonParser parser = new JsonParser();
            String[] mDatas = workSheetRecordHistoryEntity.mDatas;
            // First pass: for each returned row, every control in mOrginAllControls whose data
            // source mentions this relation control and whose source field is present in the row
            // takes that field as its value.
            for (String data : workSheetRecordHistoryEntity.mDatas) {
                JsonObject jsonObject = parser.parse(data).getAsJsonObject();
                if (mOrginAllControls!=null&&mOrginAllControls.size()>0){
                    for (WorksheetTemplateControl control : mOrginAllControls) {
                        if (!TextUtils.isEmpty(control.mDataSource)&&control.mDataSource.contains(curretLoacControl.mControlId)
                                &&!TextUtils.isEmpty(control.mSourceContrilId)
                                &&jsonObject.has(control.mSourceContrilId)) {
                            try{
                                // control.value is read as a JSON string array; a null or empty
                                // value parses to null and is replaced by an empty list.
                                List<String> listValue = mGson.fromJson(control.value,new TypeToken<List<String>>() {}.getType());
                                if (listValue == null) {
                                    listValue = new ArrayList<String>();
                                }
                                listValue.add(getJsonString(control.mSourceContrilId, jsonObject));
                                try{
                                    // The first element wins: when the list started empty it is
                                    // the field just appended, and the text "[]" becomes an empty
                                    // string.
                                    control.value = "[]".equals(listValue.get(0))? "": listValue.get(0);
                                    //控件数据关联值显示
                                    List<RelevanceControl>   relevanceControlList= null;
                                    try{
                                        // If the value is itself a JSON list of relation entries,
                                        // a non-empty name of the first entry replaces it; plain
                                        // text fails to parse and stays as it is.
                                        relevanceControlList=new Gson().fromJson(control.value ,new TypeToken<List<RelevanceControl>>(){}.getType());
                                    }catch (Exception e){
                                        L.e(e);
                                    }
                                    if(relevanceControlList!=null&&relevanceControlList.size()>0){
                                        if (!TextUtils.isEmpty(relevanceControlList.get(0).name)){
                                            control.value = relevanceControlList.get(0).name;
                                        }
                                        // Only values that parsed into at least one relation entry
                                        // go through text stitching and default moving.
                                        checkControlsTextStitching(control);
                                        checkControlMoveDefault(control,false,true);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }catch (Exception e){
                                L.d(e.getMessage());
                            }
                        }
                    }
                }
            }
            // Second pass builds two views of the same rows: SunRowData with cloned, filled
            // controls, and WorkSheetRelevanceRowData with title, row id and raw source JSON.
            ArrayList<WorkSheetRelevanceRowData> listRelevanceRowData=new ArrayList<>();
            ArrayList<SunRowData> listSunRowData=new ArrayList<>();
            if (workSheetRecordHistoryEntity!=null&&workSheetRecordHistoryEntity.mRecordListEntities!=null) {
                 ArrayList<WorksheetRecordListEntity> listRecordListEntity = workSheetRecordHistoryEntity.mRecordListEntities;
                if (listRecordListEntity.size()>0) {
                    for (WorksheetRecordListEntity entity : listRecordListEntity) {
                        for (String data : workSheetRecordHistoryEntity.mDatas) {
                            JsonObject jsonObject = parser.parse(data).getAsJsonObject();
                            // Each row's JSON must carry rowid and wsid; a missing key makes get
                            // return null, and the exception ends the method through the outer
                            // catch.
                            String rowid = jsonObject.get("rowid").getAsString();
                            String workID = jsonObject.get("wsid").getAsString();
                            // Matches each list entity to its raw JSON by row id; with N entities
                            // and M rows the JSON is parsed N times M times.
                            if (entity.mRowId.equals(rowid) && workSheetRecordHistoryEntity.mTemplates.mControls!=null) {  //这条数据能和源数据控件对应上  放入源数据控件中承载起来，以备调用
                                //查询控件
                                ArrayList<WorksheetTemplateControl> mControls  = (ArrayList<WorksheetTemplateControl>) workSheetRecordHistoryEntity.mTemplates.mControls.clone();
                                ArrayList<WorksheetTemplateControl> listControl=new ArrayList<>();
                                for (WorksheetTemplateControl controlItem : mControls) {
                                    WorksheetTemplateControl clone = controlItem.clone();
                                    clone.value=getJsonString(controlItem.mControlId,jsonObject);
                                    listControl.add(clone);
                                }
                                SunRowData sunRowData=new SunRowData();
                                sunRowData.workSheetId=workID;
                                sunRowData.mRowId=rowid;
                                sunRowData.mControls=listControl;
                                listSunRowData.add(sunRowData);
                                //新增以上  放入新的list中
                                WorkSheetRelevanceRowData rowdata=new WorkSheetRelevanceRowData();
                                rowdata.name=entity.mTitle;
                                rowdata.sid=entity.getRowId();
                                // Takes the raw JSON at the entity's position in the record list,
                                // so mDatas and mRecordListEntities must share order and mDatas
                                // must be at least as long.
                                rowdata.sourcevalue=mDatas[listRecordListEntity.indexOf(entity)];
                                listRelevanceRowData.add(rowdata);
                            }
                        }
                    }
                }
            }
            // Type 34 keeps the sub-row list and type 29 the relation list; both get the
            // serialised relation list as value.
            if (curretLoacControl.getType()==34) {
                curretLoacControl.mSunRows = listSunRowData;
            }else if (curretLoacControl.getType()==29){
                curretLoacControl.relevanceList=listRelevanceRowData;
            }
            // When no rows matched, the value becomes "[]".
            curretLoacControl.value=mGson.toJson(listRelevanceRowData);
            // Mirrors the new value and sub rows into tempControls and mOrginAllControls so later
            // lookups see them.
            overrideTemplateControlById(curretLoacControl);
            // For drafts each sub row's controls are also turned into upload beans and appended,
            // one list per sub row, so repeated calls keep adding to controlBeans.
            if (mIsFromDraft) {
                if (curretLoacControl.controlBeans==null) {
                    curretLoacControl.controlBeans = new ArrayList<>();
                }
                for (SunRowData sunRowData : curretLoacControl.mSunRows) {
                    ArrayList<WorkSheetControlUploadBean> uploadBeanList = mPresenter.handleCreateJsons(sunRowData.mControls, true);
                    curretLoacControl.controlBeans.add(uploadBeanList);
                }
            }
            // Posting defers the adapter update and rule pass until the RecyclerView's queue runs;
            // the index comes from the field mControls, and a control missing from it gets no item
            // refresh though rules still run.
            mRecyclerViewCreate.post(new Runnable() {
                @Override
                public void run() {
                    int i = mControls.indexOf(curretLoacControl);
                    if(i >= 0) {
                        mAdapter.notifyItemChanged(i);
                    }
                    handleAllRules();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Full control set of the record; dependent-value lookups in renderRowEntity search it and
     * overrideTemplateControlById writes into it.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls=new ArrayList<>();
    @Subscribe
    public void onEventDeleteRelevanceRow(final EventDeleteRelevanceRow event) {
        mChangeRelvanceRow = true;
        if (mRelevanceControls != null && !mRelevanceControls.isEmpty()) {
            for (WorksheetTemplateControl control : mRelevanceControls) {
                if (control.mControlId.equals(event.mControl.mControlId)) {
                    //老数据处理
                    handleRowDeleteData(event, control);
                    if (event.mUpdateOriValue){
                        checkControlsTextStitching(control);
                        overrideTemplateControlById(control);
                    }
                }
            }
        }
        if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mControlId.equals(event.mControl.mControlId)) {
                    //老数据处理
                    handleRowDeleteData(event, control);
                    if (event.mUpdateOriValue){
                        checkControlsTextStitching(control);
                        overrideTemplateControlById(control);
                    }
                }
            }
        }

        mRlCommentNum.post(new Runnable() {
            @Override
            public void run() {
                refreshRelevanceView();
                handleGatherDeleteRow(event);
                refreshAdapter();
            }
        });
    }

    /**
     * Copies value and sub rows onto the first control with the same id in tempControls and in
     * mOrginAllControls; other fields keep their old values and an id found in neither list
     * changes nothing.
     */
    private void overrideTemplateControlById(WorksheetTemplateControl control) {
        if (tempControls != null && !tempControls.isEmpty()) {
            for (WorksheetTemplateControl controlItem : tempControls) {
                if (controlItem.mControlId.equals(control.mControlId)) {
                    controlItem.value = control.value;
                    controlItem.mSunRows = control.mSunRows;
                    break;
                }
            }
        }
        if (mOrginAllControls!=null && !mOrginAllControls.isEmpty()) {
            for (WorksheetTemplateControl controlItem : mOrginAllControls) {
                if (controlItem.mControlId.equals(control.mControlId)) {
                    controlItem.value = control.value;
                    controlItem.mSunRows = control.mSunRows;
                    break;
                }
            }
        }
    }

    /**
     * Two stored forms: with showtype "3" the value is a JSON list of relation rows and the row
     * whose sid equals mDeleteRowId is dropped; otherwise the value is an integer position that
     * shifts down when an earlier row is deleted.
     */
    private void handleRowDeleteData(EventDeleteRelevanceRow event, WorksheetTemplateControl control) {
        try {
            if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)
                    && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {
                try {
                    List<WorkSheetRelevanceRowData> rowDataList = new ArrayList<WorkSheetRelevanceRowData>();
                    Gson gson = new Gson();
                    List<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    rowDataList=workSheetRelevanceRowDatas;
                    if (rowDataList==null) {
                        rowDataList=new ArrayList<WorkSheetRelevanceRowData>();
                    }
                    if (rowDataList!=null&&!rowDataList.isEmpty()) {
                        for(WorkSheetRelevanceRowData data:rowDataList) {
                            if (data.sid.equals(event.mDeleteRowId)) {
                                // Breaking right after remove keeps the for-each iterator from
                                // advancing over a changed list, which would throw
                                // ConcurrentModificationException; only the first matching sid is
                                // removed.
                                rowDataList.remove(data);
                                break;
                            }
                        }
                    }
                    // checkShowUpdate gets the new JSON while control.value still holds the old
                    // one, because the assignment follows it.
                    checkShowUpdate(mControls.indexOf(control),new Gson().toJson(rowDataList));
                    control.value=new Gson().toJson(rowDataList);
                    onControlValueUpdated(control, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Example: value "5" with mDeletePostion 2 gives "4"; value "1" or "2" stays. A
                // non-numeric value throws and the outer catch leaves it unchanged.
                int currentPositon = Integer.parseInt(control.value);
                if (currentPositon > event.mDeletePostion) {
                    control.value = String.valueOf(--currentPositon);
                }
            }
        }catch (Exception e){
            L.e(e);
        }
    }

    /**
     * Only a delete on this fragment's own row outside edit mode can flag a refresh, and only when
     * some type 37 control's data source mentions the changed control.
     */
    private void handleGatherDeleteRow(EventDeleteRelevanceRow event) {
        if (event == null || TextUtils.isEmpty(event.mRowId) || !event.mRowId.equals(mRowId))
            return;
        if (isEditMode()){
            return;
        }
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 37) {
                if (control.mDataSource.contains(event.mControl.mControlId)) {
                    if (!needRefreshDetail)
                        needRefreshDetail = true;
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onEventAddRelevanceRow(EventAddRelevanceRow event) {
        mRlCommentNum.post(new Runnable() {
            @Override
            public void run() {
                refreshRelevanceView();
            }
        });
    }

    @Subscribe
    public void onEventNewAddRelevanceRow(final EventNewAddRelevanceRow event) {
        if (mControl==null){
            return;
        }

        for (WorksheetTemplateControl control : mRelevanceControls) {
            if (control.mControlId.equals(event.mControl.mControlId)) {
                control.value = event.mControl.value;
                checkControlsTextStitching(control);
            }
        }

        try{
            if (mControls != null && !mControls.isEmpty()) {
                for (WorksheetTemplateControl control : mControls) {
                    // i is the first index whose element equals control, used as the adapter
                    // position for checkShowUpdate.
                    int i = mControls.indexOf(control);

                    if (control.mControlId.equals(event.mControl.mControlId)) {
                        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)) {
                            if ("3".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {
                                List<WorkSheetRelevanceRowData> rowDataList = new ArrayList<>();
                                try {
                                    rowDataList = new Gson().fromJson(control.value,new TypeToken<List<WorkSheetRelevanceRowData>>() {}.getType());
                                }catch (Exception e){
                                    L.e(e);
                                }
                                if (rowDataList==null){
                                    rowDataList=new ArrayList<WorkSheetRelevanceRowData>();
                                }
                                for (WorksheetRecordListEntity entity : event.mAddList) {
                                    WorkSheetRelevanceRowData newAddRowData = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(entity);
                                    try{
                                        // mSourceValues is read in the same order as mAddList; a
                                        // missing entry leaves sourcevalue unset but the row is
                                        // still added.
                                        newAddRowData.sourcevalue=event.mSourceValues.get(event.mAddList.indexOf(entity));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    rowDataList.add(newAddRowData);

                                }
                                checkShowUpdate(i,mGson.toJson(rowDataList));
                                control.value=mGson.toJson(rowDataList);
                                onControlValueUpdated(control, true);
                                checkControlsTextStitching(control);
                                // Stops after the first matching showtype "3" control, so at most
                                // one control in mControls gets the appended rows.
                                break;
                            }
                        }

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            // Only when the event asks for it is the raw event value copied into tempControls;
            // unlike the delete path, mOrginAllControls is not updated here.
            if (event.needUpdateOriValue) {
                if (tempControls != null && !tempControls.isEmpty()) {
                    for (WorksheetTemplateControl control : tempControls) {
                        if (control.mControlId.equals(event.mControl.mControlId)) {
                            control.value = event.mControl.value;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        mChangeRelvanceRow = true;
        mRlCommentNum.post(new Runnable() {
            @Override
            public void run() {
                refreshRelevanceView();
                handleGatherValue(event);
                refreshAdapter();
            }
        });
    }

    /**
     * Same check as handleGatherDeleteRow, but it sets mChangeRelvanceRow again before the
     * edit-mode return and skips the loop when mControls is null or empty.
     */
    private void handleGatherValue(EventNewAddRelevanceRow event) {
        if (event == null || TextUtils.isEmpty(event.mRowId) || !event.mRowId.equals(mRowId))
            return;
        mChangeRelvanceRow = true;

        if (isEditMode())
            return;
        if (mControls != null && mControls.size() > 0) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mType == 37) {
                    if (control.mDataSource.contains(event.mControl.mControlId)) {
                        if (!needRefreshDetail)
                            needRefreshDetail = true;
                        break;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEventCloseRelevanceActivity(EventCloseRelevanceActivity event) {
        if (TextUtils.isEmpty(event.mRowId))
            return;
        if (TextUtils.isEmpty(mRowId))
            return;
        if (!mRowId.equals(event.mRowId))
            return;
        if (mIsFromBin || isAddRecord() || mIsFromWorkFlow)
            return;
        if (!needRefreshDetail)
            return;
        if (mIsEditMode){
            return;
        }
        refreshRowDetail();
        needRefreshDetail = false;
    }

    /**
     * Returns the mSourceContrilId field of the first entry that parses as a JSON object; a parse
     * failure or non-string value moves to the next entry, an empty list gives "", and an entry
     * lacking the key returns null.
     */
    private String getValueByControlId(ArrayList<String> datas, WorksheetTemplateControl control) {
        if (CollectionUtil.isEmpty(datas))
            return "";
        for (String data : datas) {
            try {
                JSONObject jsonObject = JSONObject.parseObject(data);
                String value = (String) jsonObject.get(control.mSourceContrilId);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Hides the relation-row container and rebuilds mShowRelevanceControls from the current
     * relevance controls.
     */
    private void refreshRelevanceView() {
        if (mLlRelevanceRow != null) {
            mLlRelevanceRow.setVisibility(View.GONE);
        }

        // clone makes a shallow copy: removals below leave mRelevanceControls intact, while the
        // control objects stay shared.
        mShowRelevanceControls = (ArrayList<WorksheetTemplateControl>) mRelevanceControls.clone();
        if (mShowRelevanceControls != null && mShowRelevanceControls.size() > 0) {
            for (Iterator iterator = mShowRelevanceControls.iterator(); iterator.hasNext(); ) {
                // 过滤掉被规则隐藏的
                WorksheetTemplateControl templateControl = (WorksheetTemplateControl) iterator.next();
                if (templateControl.ruleHide) {
                    iterator.remove();
                    continue;
                }
            }
        }
    }

    @Override
    public void onTaskCommentDeleted() {
        mTopicCount -= 1;
        refreshCount();
    }

    @Subscribe
    public void onEventRowCommentDeleted(EventRowCommentDeleted event) {
        // Events whose check fails for this fragment's mClass and mRowId are ignored.
        if (!event.check(mClass, mRowId))
            return;
        mTopicCount = event.count;
        refreshCount();
    }

    /**
     * Comment count that refreshCount displays.
     */
    private int mTopicCount;
    private RowDetailData mRowDetailData;

    /**
     * When set, saving a new record goes to updateWorkSheetRow instead of createWorkSheetRow.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;
    /**
     * Set to true whenever a relation row is added or deleted.
     */
    private boolean mChangeRelvanceRow;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case com.lorbedor.R.id.menu_save:
                // Save acts only while adding a record; the checks short-circuit left to right, so
                // range is checked only after required fields pass.
                if (isAddRecord()
                        && checkMustInput()
                        && checkRange()) {
                    if (mWorkSheetRowBtn!=null) {
                        updateWorkSheetRow();
                    }else {
                        createWorkSheetRow();
                    }
                }
                break;
            case com.lorbedor.R.id.menu_update:
                if (checkMustInput() && checkRange())
                    updateWorkSheetRow();
                break;
            case com.lorbedor.R.id.menu_owner:
                // Opening the owner screen needs loaded row detail with an owner account; the bin
                // flag is passed on.
                if (mRowDetailData != null && mRowDetailData.ownerAccount != null)
                    Bundler.workSheetRowOwnerActivity(mRowDetailData.ownerAccount, mWorkSheetDetail, mRowId, mPresenter.getCurUser(), mAppId, getWorkSheetViewId()).mFromBin(mIsFromBin).start(getActivity());
                break;
            case com.lorbedor.R.id.menu_more:
                // The more-actions dialog needs loaded row detail.
                if (mRowDetailData != null)
                showMoreActionDialog();
                break;
        }

        // Every item, handled here or not, also goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

}
