/*
 * Merges related rows that the user picks or adds into relation-type controls of a worksheet
 * record form, then refreshes the controls that depend on them. Results arrive through two paths:
 * the view callback renderAddSuccess, and an EventBus event that onEventSelectRelevanceRow queues
 * onto the RecyclerView. Both paths look up mControl in mControls to get mUpdateControlPos, merge
 * the new rows into that control's Gson-serialized value, and then run the same refresh calls and
 * notify the adapter. Type 34 controls hold SunRowData lists, and other relation controls hold
 * WorkSheetRelevanceRowData lists. mControl must be set before a result arrives, because both
 * paths read it as the target.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.WorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {


    /**
     * Injected presenter. It is used here for sub-row insertion, default-function recalculation
     * and summary formulas.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Only used to post event handling onto its message queue, so the handler body runs on the
     * main thread after the event call returns.
     */
    RecyclerView mRecyclerViewCreate;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * Shared by every instance of the fragment; serializes the relevance lists into control
     * values.
     */
    private static Gson mGson = new Gson();

    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * Control whose selection result is pending. If it is null, the event handler returns at once;
     * if it is not in mControls, indexOf gives -1.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Index of mControl in mControls, or -1 before it is resolved. A -1 makes mControls.get throw,
     * so most of the work below depends on mControl being in the list.
     */
    private int mUpdateControlPos = -1;

    /**
     * Button whose workflow runs after a relation update. It only runs when workflowType is 1.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;

    /**
     * This flag and the three after it mark edit, button-edit, add and draft modes. With showtype
     * "3", any of them being true makes the event handler ignore events from
     * WorkSheetRelevanceRowListFragment.
     */
    private boolean mIsAddRecord;

    private boolean mIsEditRow;

    private boolean mIsBtnEditRow;

    private boolean mIsFromDraft;

    private RowDetailData mRowDetailData;

    /**
     * Its controls become relationControls of non-34 target controls in renderAddSuccess. A null
     * here throws into the outer catch there.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;


    @Override
    public void updateRelRelRowSuccess() {
        // Runs only after a successful relation update, and does nothing unless a button with
        // workflowType 1 was stored.
        if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
            doWorkFlowBtn(mAddRelevanceBtn, mRowDetailData);
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntityList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId) {
        try {
            // If this throws, mUpdateControlPos keeps its previous value and the code below uses
            // that.
            mUpdateControlPos = mControls.indexOf(mControl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mControls.get(mUpdateControlPos).mType != 34) {
                mControls.get(mUpdateControlPos).relationControls = mRelevanceTemplate.mControls;
            }
            WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
            if (control.mType == 34) {
                // ArrayList.clone gives a shallow copy, so new rows go into a fresh list that then
                // replaces mSunRows. A null mSunRows throws here and lands in the outer catch,
                // which still refreshes the adapter.
                ArrayList<SunRowData> addBackSunRows = (ArrayList<SunRowData>) control.mSunRows.clone();
                if (addBackSunRows == null) {
                    addBackSunRows = new ArrayList<>();
                }
                for (WorksheetRecordListEntity record : recordListEntityList) {
                    SunRowData sunRowData = new SunRowData();
                    sunRowData.workSheetId = record.mWsid;
                    sunRowData.mRowId = record.mRowId;
                    // When rowId is set, every record gets that same id in place of its own
                    // mRowId. For example, an edited row "r1" comes back as isEdit true with
                    // mRowId "r1".
                    if (TextUtils.isEmpty(rowId)) {
                        sunRowData.isNewAdd = true;
                        sunRowData.isEdit = false;
                    } else {
                        sunRowData.mRowId = rowId;
                        sunRowData.isEdit = true;
                        sunRowData.isNewAdd = false;
                    }
                    sunRowData.mControls = record.mAllControls;
                    sunRowData.mUpdateCrlIds = record.updateSunRowCtrlIds;
                    // Each record is inserted at the same index, so with position 2 and records A
                    // then B, B ends at index 2 and A at 3. A position past the list size throws
                    // and the row is appended instead.
                    if (position == -1) {
                        addBackSunRows.add(sunRowData);
                    } else {
                        try {
                            addBackSunRows.add(position, sunRowData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            addBackSunRows.add(sunRowData);
                        }
                    }

                    control.mSunRows = addBackSunRows;
                }
                control.mSunRows = addBackSunRows;

                // The stored value for type 34 keeps only the id and the new, delete, edit and
                // default flags of each sub row, not its controls.
                ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDataArrayList = new ArrayList<>();
                for (SunRowData sunRows : addBackSunRows) {
                    WorkSheetRelevanceRowData bean = new WorkSheetRelevanceRowData();
                    bean.sid = sunRows.mRowId;
                    bean.isNewAdd = sunRows.isNewAdd;
                    bean.isDelete = sunRows.isDelete;
                    bean.isEdit = sunRows.isEdit;
                    bean.isDefaultSunRow = sunRows.isDefaultSunRow;
                    workSheetRelevanceRowDataArrayList.add(bean);
                }

                // checkShowUpdate gets the new JSON while the control still holds its old value.
                checkShowUpdate(mUpdateControlPos, mGson.toJson(workSheetRelevanceRowDataArrayList));

                mControls.get(mUpdateControlPos).value = mGson.toJson(workSheetRelevanceRowDataArrayList);
                try {
                    // Only the first record's sourceValue is used here. An empty list throws, and
                    // the exception is only printed.
                    handleAddRelevanceRowFiledAndSummry(recordListEntityList.get(0).sourceValue, mControls.get(mUpdateControlPos), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                checkControlsTextStitching(mControls.get(mUpdateControlPos));
                mAdapter.notifyDataSetChanged();
            } else {
                // mDatas is read as parallel to recordListEntityList: entry i is the source value
                // of record i.
                ArrayList<String> recordsources = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
                String controlValue = mControls.get(mUpdateControlPos).value;
                ArrayList<WorkSheetRelevanceRowData> relevanceRowListsData = new ArrayList<>();
                try {
                    // Invalid or empty JSON is logged and the list falls back to empty.
                    relevanceRowListsData = mGson.fromJson(controlValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if (relevanceRowListsData == null) {
                    relevanceRowListsData = new ArrayList<>();
                }
                // The in-memory relevanceList wins over the parsed value. The stored value keeps
                // only name and sid, while this list also keeps sourcevalue and
                // mRowDetailControls.
                if (mControls.get(mUpdateControlPos).relevanceList != null) {
                    relevanceRowListsData = mControls.get(mUpdateControlPos).relevanceList;
                }
                // With mEnumDefault 1 only one relation is allowed. If one exists, a toast is
                // shown and the method returns before anything changes or the adapter is
                // refreshed.
                if (control.mEnumDefault == 1 && relevanceRowListsData != null && !relevanceRowListsData.isEmpty()) {
                    util().toastor().showToast(getString(com.lorbedor.R.string.control_has_already_relevance, control.mControlName));
                    return;
                }
                for (WorksheetRecordListEntity entity : recordListEntityList) {
                    WorkSheetRelevanceRowData grandson = new WorkSheetRelevanceRowData();
                    grandson.name = entity.mTitle;
                    grandson.sid = entity.getRowId();
                    // indexOf finds the record's position so that it picks the source value at the
                    // matching index.
                    grandson.sourcevalue = recordsources.get(recordListEntityList.indexOf(entity));
                    grandson.mRowDetailControls = entity.mRowDetailControls;
                    if (position == -1) {
                        relevanceRowListsData.add(grandson);
                    } else {
                        try {
                            relevanceRowListsData.add(position, grandson);
                        } catch (Exception e) {
                            e.printStackTrace();
                            relevanceRowListsData.add(grandson);
                        }
                    }
                }

                ArrayList<WorkSheetRelevanceRowData> relevanceRowListsData2list = new ArrayList<>();
                JSONArray jsonArray = new JSONArray();
                jsonArray.addAll(relevanceRowListsData);
                // The full objects stay in relevanceList, while value gets a trimmed copy with
                // only name and sid.
                mControls.get(mUpdateControlPos).relevanceList = relevanceRowListsData;
                if (relevanceRowListsData != null) {
                    for (WorkSheetRelevanceRowData sunRows : relevanceRowListsData) {
                        WorkSheetRelevanceRowData relevanceRowListsData2 = new WorkSheetRelevanceRowData();
                        relevanceRowListsData2.name = sunRows.name;
                        relevanceRowListsData2.sid = sunRows.sid;
                        relevanceRowListsData2list.add(relevanceRowListsData2);
                    }
                    checkShowUpdate(mUpdateControlPos, mGson.toJson(relevanceRowListsData2list));
                    mControls.get(mUpdateControlPos).value = mGson.toJson(relevanceRowListsData2list);
                    checkControlsTextStitching(mControls.get(mUpdateControlPos));
                }
                // Every source value is applied to mControl, the pending control, so linked fields
                // and summaries follow each added record.
                for (String recordSource : recordsources) {
                    handleAddRelevanceRowFiledAndSummry(recordSource, mControl, true);
                }
            }
            mAdapter.notifyDataSetChanged();

            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
        } catch (Exception e) {
            // On any failure the adapter and dependent controls are still refreshed. If
            // mUpdateControlPos is -1, these calls throw out of the method.
            mAdapter.notifyDataSetChanged();
            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
            checkControlsTextStitching(mControls.get(mUpdateControlPos));
            e.printStackTrace();
        }
    }

    /**
     * result must be a JSON object. It is parsed outside any try, so other input throws to the
     * caller. The method fills every type 30 control whose mDataSource contains sourceControl's id
     * with the field named by that control's mSourceContrilId.
     */
    private void handleRelevanceRowFiledValue(String result, WorksheetTemplateControl sourceControl, boolean needSetData) {
        JsonObject value = new JsonParser().parse(result).getAsJsonObject();
        for (WorksheetTemplateControl control : mControls) {
            if (control.mType == 30 && control.mDataSource != null && control.mDataSource.contains(sourceControl.mControlId)) {
                try {
                    control.value = getJsonString(control.mSourceContrilId, value);
                    ArrayList<RelevanceControl> currentRelevanceControls = null;
                    try {
                        currentRelevanceControls = new Gson().fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    // If the copied value is a JSON list of RelevanceControl whose first entry has
                    // a name, the name is shown instead of the raw JSON.
                    if (currentRelevanceControls != null && !TextUtils.isEmpty(currentRelevanceControls.get(0).name)) {
                        control.value = currentRelevanceControls.get(0).name;
                    }
                    // Text stitching, default movement and formula checks run in this order for
                    // each updated control, and needSetData is passed through to the formula step.
                    checkControlsTextStitching(control);
                    checkControlMoveDefault(control, false, true);
                    checkControlFormulate(control, mControls, needSetData);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 批量插入关联行的事件
     */
    @Subscribe
    public void onEventSelectRelevanceRow(final EventSelectRelevanceRow event) {

        // The runnable reads mControl when it runs, not when the event is posted, so a later
        // change to mControl decides the target.
        mRecyclerViewCreate.post(new Runnable() {
            @Override
            public void run() {
                if (mControl == null) {
                    return;
                }
                mUpdateControlPos = mControls.indexOf(mControl);

                // cid is the first entry of the control's batchcids JSON list. A missing setting,
                // bad JSON or empty list leaves it "".
                String cid = "";
                try {
                    ArrayList<String> batchcids = new Gson().fromJson(mControl.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                    }.getType());
                    cid = batchcids.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The event is dropped unless one of these checks matches: this fragment or the
                // list fragment with mControl's id, or this fragment or the presenter with cid.
                if (!event.check(WorkSheetRecordDetailFragment.class, mControl.mControlId)
                        && !event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)
                        && (TextUtils.isEmpty(cid) || !event.check(WorkSheetRecordDetailFragment.class, cid))
                        && !event.check(WorkSheetRecordDetailFragmentPresenter.class, cid)) {
                    return;
                }
                // For showtype "3", selections coming from the list fragment are ignored while
                // editing, adding or working from a draft.
                if (event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)) {
                    WorksheetTemplateControl updateControl = mControls.get(mUpdateControlPos);
                    if (updateControl != null && updateControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(updateControl.mWorkSheetRowAdvanceSetting.showtype)) {
                        if ("3".equals(updateControl.mWorkSheetRowAdvanceSetting.showtype) &&
                                (mIsEditRow || mIsBtnEditRow||mIsAddRecord||mIsFromDraft)) {
                            return;
                        }
                    }
                }


                // For type 34 targets matched through the presenter and cid, the event goes to the
                // presenter only when it carries relation controls. The handler returns in either
                // case.
                if (mControl.getType() == 34 && event.check(WorkSheetRecordDetailFragmentPresenter.class, cid)) {
                    if (event.mRelationControls != null) {
                        mPresenter.addSunRowBySelectParentRow(mControl, event);
                    }
                    return;
                }
                // Past this point, only events addressed to mControl's own id change the value.
                if (!event.mId.equals(mControl.mControlId)) {
                    return;
                }


                mControls.get(mUpdateControlPos).relationControls = event.mRelationControls;
                WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                String relevanceRowListsRow = mControls.get(mUpdateControlPos).value;
                ArrayList<WorkSheetRelevanceRowData> relevanceRowListsData = new ArrayList<>();
                try {
                    relevanceRowListsData = mGson.fromJson(relevanceRowListsRow, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if (relevanceRowListsData == null) {
                    relevanceRowListsData = new ArrayList<>();
                }

                // With mEnumDefault 1 only the last selected record is added, and its source value
                // is taken at the same index. For example, with 3 selected records, index 2 is
                // used for both. Showtype "3" first clears the existing rows, so the pick replaces
                // them; other showtypes append.
                if (event.selectedList != null && event.selectedList.size() > 0) {
                    if (mControls.get(mUpdateControlPos).mEnumDefault == 1) {
                        if (mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting.showtype)) {
                            if ("3".equals(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting.showtype)) {
                                if (relevanceRowListsData != null && relevanceRowListsData.size() > 0) {
                                    relevanceRowListsData.clear();
                                }
                            }
                        }
                        WorkSheetRelevanceRowData grandson = new WorkSheetRelevanceRowData();
                        try {
                            String title = WorkSheetControlUtils.formatControlTitleValue(event.selectedList.get(event.selectedList.size() - 1).getTitleControl(), getActivity());
                            event.selectedList.get(event.selectedList.size() - 1).mTitle = title;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        grandson.name = event.selectedList.get(event.selectedList.size() - 1).mTitle;
                        grandson.sid = event.selectedList.get(event.selectedList.size() - 1).getRowId();
                        grandson.sourcevalue = event.mSourceValue.get(event.selectedList.size() - 1);
                        relevanceRowListsData.add(grandson);
                    } else {
                        // Without the single-row limit every selected record is appended, and its
                        // source value is matched by its index in selectedList.
                        for (WorksheetRecordListEntity record : event.selectedList) {
                            try {
                                String title = WorkSheetControlUtils.formatControlTitleValue(record.getTitleControl(), getActivity());
                                record.mTitle = title;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            WorkSheetRelevanceRowData grandson = new WorkSheetRelevanceRowData();
                            grandson.name = record.mTitle;
                            grandson.sid = record.getRowId();
                            grandson.sourcevalue = event.mSourceValue.get(event.selectedList.indexOf(record));
                            relevanceRowListsData.add(grandson);

                        }
                    }
                }


                // Called with the new JSON before mControl.value is overwritten.
                checkShowUpdate(mUpdateControlPos, mGson.toJson(relevanceRowListsData));
                // mControl is pointed at the list element, so the updates below go to the instance
                // the adapter shows.
                mControl = mControls.get(mUpdateControlPos);
                mControl.relevanceList = relevanceRowListsData;

                mControl.value = mGson.toJson(relevanceRowListsData);

                JsonParser parser = new JsonParser();
                // Every source value in the event is applied, one call each, in selection order.
                for (String source : event.mSourceValue) {
                    handleAddRelevanceRowFiledAndSummry(source, mControl, true);
                }

                try {
                    // Any control whose default function mentions this control's id gets its
                    // default recalculated through the presenter.
                    for (WorksheetTemplateControl deffun : mControls) {
                        if (deffun.hasFunDefaultValue()) {
                            if (deffun.mWorkSheetRowAdvanceSetting.defaultfunc.contains(mControl.mControlId)) {
                                mPresenter.getControlFuncDefault(deffun, true, true);
                            }
                        }
                    }
                    checkControlsTextStitching(mControl);
                    // Re-reads the index, keeping the old position if mControl is no longer in the
                    // list.
                    if (mControls.indexOf(mControl) != -1) {
                        mUpdateControlPos = mControls.indexOf(mControl);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkHasNextInputOrSubmit();
                    onControlValueUpdated(mControl, true);
                    checkControlMoveDefault(mControl, false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }

    private void handleRlevanceFiledValue(JsonObject jsonObject, WorksheetTemplateControl control, WorksheetTemplateControl relControl) {
        // Type 37 controls are passed to the presenter's summary formula. Every other type takes
        // its value from a field of jsonObject.
        if (control.mType == 37) {
            mPresenter.formulateSummary(control, relControl);
        } else {
            try {
                ArrayList<String> ctrlValue = null;
                try {
                    // Only the first element of this list is used after the prepend below. An
                    // unparsable or empty value just gives an empty list to prepend to.
                    ctrlValue = mGson.fromJson(control.value, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ctrlValue == null) {
                    ctrlValue = new ArrayList<>();
                }
                if (jsonObject.has(control.mSourceContrilId)) {
                    // A missing source field prepends "", so the control is cleared.
                    ctrlValue.add(0, getJsonString(control.mSourceContrilId, jsonObject));
                } else {
                    ctrlValue.add(0, "");
                }

                // A field holding "[]" also clears the control; for example, a source value of
                // "[]" becomes "".
                control.value = "[]".equals(ctrlValue.get(0)) ? "" : ctrlValue.get(0);

                String result = control.value;
                try {
                    // A non-empty RelevanceControl list updates and refreshes the control. Gson
                    // returns null for an empty string, so a cleared control is not refreshed.
                    // Text that is not a JSON list lands in the catch, which keeps the raw text
                    // and still refreshes.
                    ArrayList<RelevanceControl> currentRelevanceControls = new Gson().fromJson(result, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    if (currentRelevanceControls != null && currentRelevanceControls.size() > 0) {
                        if (!TextUtils.isEmpty(currentRelevanceControls.get(0).name)) {
                            control.value = currentRelevanceControls.get(0).name;
                        }
                        onControlValueUpdated(control, true);
                        checkControlsTextStitching(control);
                        checkControlMoveDefault(control, false, true);
                    }
                } catch (Exception e) {
                    try {
                        L.e(e);
                        control.value = result;
                        onControlValueUpdated(control, true);
                        checkControlsTextStitching(control);
                        checkControlMoveDefault(control, false, true);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e) {
                L.d(e.getMessage());
            }
        }
    }

    private boolean checkHasEditPermission(int pos) {
        // Delegates with true as the second argument.
        return checkHasEditPermission(pos, true);
    }
}
