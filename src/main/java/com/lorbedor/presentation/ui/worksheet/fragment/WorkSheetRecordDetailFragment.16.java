/*
 * Keeps one worksheet record's controls in step when linked rows are removed here or created
 * elsewhere. The delete dialog drops a linked row from a control's stored JSON value. It then
 * walks every control, including rule-hidden ones, whose data source mentions that control, and
 * recomputes summaries, cited values, rules, text stitching and defaults. Row-creation events
 * arrive over EventBus, filtered by the control's data source or by this fragment's random bus id.
 * They rewrite sub-table rows and values, pass the record to the presenter, and may chain another
 * automatic submit. Presenter callbacks finish pending relation updates, and all of these steps
 * share positions in mControls through mUpdateControlPos.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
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
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view for record detail and as a listener for deleted task comments, so
 * the presenter reports results back through the overridden callbacks below.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2
        implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One static Gson instance shared by every fragment instance for all JSON reads and writes.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Controls shown by mAdapter. Integer positions such as mUpdateControlPos and outPosition
     * index into this list, so its order must not change while an update is pending.
     */
    private ArrayList<WorksheetTemplateControl> mControls;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Control that the current relation action started from. Event handling reads its data source,
     * type and controlBeans, and returns early while it is null.
     */
    private WorksheetTemplateControl mControl;

    /**
     * 相关控件整合
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();

    String mWorkId;
    String mInstanceId;
    String[] mDatas;
    /**
     * Copied from incoming auto-submit events so that a chained submit knows how many rounds were
     * requested.
     */
    public int mAutoCount;

    String mRowId;

    /**
     * 记录更新相关控制的位置
     */
    private int mUpdateControlPos = -1;
    /**
     * Random per-instance id. Events whose check matches it are treated as replies to an action
     * started by this fragment, so two open fragments do not consume each other's events.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * 需要调整单条还是多条相关选择逻辑
     */
    private boolean mIsSingleRelevance = true;
    /**
     * Control waiting to be written back once handleRecordSuccess receives the chosen records. It
     * is cleared to null after use.
     */
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    /**
     * Row id paired with the pending control above; an empty value means no relation-of-relation
     * update is pending.
     */
    private String mUpdateRelevanceRelevanceRowId;

    /**
     * Controls hidden by rules. They are merged with mControls when searching for dependents, so
     * hidden summaries and citations are still recalculated.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();
    //确定页面点击的是哪个相关新建的按钮
    private WorkSheetRowBtn mAddRelevanceBtn;
    /**
     * Id of the button that started an action; events carry a matching mBtnId when they reply to
     * it.
     */
    public String mBtnId;

    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    private RowDetailData mRowDetailData;
    /**
     * Set to true only when an event asks for auto-submit, and it is never reset in the code
     * shown.
     */
    private boolean mIsAutoSubmit;

    /**
     * Template attached to the incoming event entity before it goes to the presenter, so the
     * record form can be parsed with it.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;
    /**
     * Returns the row's allowEdit flag, or false while the row detail has not loaded yet.
     */
    private boolean hasChangeOwnerPermission() {
        if (mRowDetailData != null) {
            return mRowDetailData.allowEdit;
        }
        return false;
    }

    /**
     * Clears the host activity's title; getActivity() must be non-null, so call it only while
     * attached.
     */
    private void setEmptyToolBarTitle() {
        //使activity去掉字
        getActivity().setTitle("");
    }

    /**
     * outPosition selects the control in mControls and position selects the linked row inside that
     * control. The dialog title depends on the control's type, and only the positive button
     * changes any data.
     */
    private void showDeleteRelationRowDialog(final int outPosition, final int position, String title) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        // Only types 29 and 34 set a title; any other type leaves the dialog without one.
        if (mControls.get(outPosition).mType == 29) {
            builder.title(getString(R.string.confirm_delete_rel_row_content));
        } else if(mControls.get(outPosition).mType == 34) {
            builder.title(getString(R.string.ask_delete_sun_relevance_title));
        }
        builder.positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Recorded first, because checkShowUpdate and the dependency scan below
                        // read the control through mUpdateControlPos.
                        mUpdateControlPos = outPosition;
                        String value = mControls.get(outPosition).value;
                        ArrayList<WorkSheetRelevanceRowData> relevanceList = new ArrayList<>();
                        // Parses the stored value as a list. A parse failure is logged and leaves
                        // an empty list, and an empty value can parse to null, which the size
                        // check below then skips.
                        try {
                            relevanceList = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                        } catch (Exception ex) {
                            L.e(ex);
                        }
                        // An in-memory relevanceList replaces the parsed value, so edits made
                        // earlier in this session are not lost.
                        if (mControls.get(outPosition).relevanceList != null) {
                            // 优先使用原有的相关列表
                            relevanceList = mControls.get(outPosition).relevanceList;
                        }
                        // A stale or out-of-range position does nothing at all, so the value and
                        // the beans stay untouched.
                        if (relevanceList != null && relevanceList.size() > position) {

                            // Example: rows [A,B,C] with position 1 become [A,C]. The two JSON
                            // forms written next are derived from this shortened list.
                            relevanceList.remove(position);
                            if (relevanceList != null && relevanceList.size() > 0) {
                                // 同步数据时只保留name和sid
                                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                                for (WorkSheetRelevanceRowData relevanceRowData : relevanceList) {
                                    WorkSheetRelevanceRowData tmp = new WorkSheetRelevanceRowData();
                                    tmp.name = relevanceRowData.name;
                                    tmp.sid = relevanceRowData.sid;
                                    list.add(tmp);
                                }
                                // The update check gets only name and sid, while the control's
                                // value keeps the full row objects, sourcevalue included, because
                                // the citation rebuild below needs that field.
                                checkShowUpdate(mUpdateControlPos, mGson.toJson(list));
                                mControls.get(outPosition).value = mGson.toJson(relevanceList);
                            } else {
                                // Removing the last row stores an empty string instead of "[]".
                                checkShowUpdate(mUpdateControlPos, "");
                                mControls.get(outPosition).value = "";
                            }

                            // controlBeans holds display data aligned by index with the rows, so
                            // the same index is removed when it exists.
                            if (mControls.get(outPosition).controlBeans != null && position < mControls.get(outPosition).controlBeans.size()) {
                                mControls.get(outPosition).controlBeans.remove(position);
                            }
                            //删除关联记录后，查找逻辑数据
                            JsonParser mJsonParser = new JsonParser();
                            // Scans both visible and rule-hidden controls, so hidden dependents
                            // also refresh.
                            ArrayList<WorksheetTemplateControl> mTargetControls = WorkSheetControlUtils.addListToList(mControls, mRuleHideControls);

                            if (mTargetControls != null && mTargetControls.size() > 0) {
                                // A control is a dependent when its mDataSource text contains this
                                // control's id. This is a substring test, so an id that sits
                                // inside a longer id also matches.
                                for (WorksheetTemplateControl control : mTargetControls) {
                                    //控件mDataSource 包含当前控件id，认为是逻辑
                                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(mControls.get(mUpdateControlPos).mControlId)) {
                                        // Type 37 controls are recomputed by the presenter and
                                        // skip the local rule, stitching and default steps below.
                                        if (control.mType == 37) {
                                            if (mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting != null
                                                    && !TextUtils.isEmpty(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting.filters)
                                                    && "[]".equals(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting)) {
                                                continue;
                                            }
                                            // 重新计算汇总的值
                                            mPresenter.formulateSummary(control, mControls.get(mUpdateControlPos));
                                            continue;
                                        } else {
                                            // Cited values are rebuilt from scratch. Example: two
                                            // remaining rows whose source field holds "x" and "y"
                                            // give ["x","y"], and a row lacking the field adds
                                            // nothing.
                                            control.value = "";
                                            for (WorkSheetRelevanceRowData data : relevanceList) {
                                                // Each row's sourcevalue must be a JSON object
                                                // string. This parse sits outside the inner try, so
                                                // its exceptions are not caught here.
                                                JsonObject sourceJonObject = mJsonParser.parse(data.sourcevalue).getAsJsonObject();
                                                String value2 = "";
                                                if (!TextUtils.isEmpty(control.mSourceContrilId)) {
                                                    if (sourceJonObject.has(control.mSourceContrilId)) {
                                                        try {
                                                            // On the first pass control.value is "", which Gson
                                                            // reads as null, and the null check then starts a
                                                            // new list.
                                                            ArrayList<String> mCitationList = mGson.fromJson(control.value, new TypeToken<List<String>>() {
                                                            }.getType());
                                                            if (mCitationList == null) {
                                                                mCitationList = new ArrayList<>();
                                                            }
                                                            // A missing or non-string field yields "" through
                                                            // getJsonString, and that empty string is still
                                                            // appended.
                                                            value2 = getJsonString(control.mSourceContrilId, sourceJonObject);
                                                            mCitationList.add(value2);
                                                            control.value = mGson.toJson(mCitationList);
                                                        } catch (Exception e) {
                                                            L.d(e.getMessage());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // 规则计算
                                        onControlValueUpdated(control, true);
                                        // 文本拼接
                                        checkControlsTextStitching(control);
                                        // 默认值
                                        checkControlMoveDefault(control, false, true);
                                    }
                                }
                            }
                            // The list is redrawn once after all dependents change, and then the
                            // edited control gets its own stitching and default checks.
                            mAdapter.notifyDataSetChanged();
                            checkControlsTextStitching(mControls.get(mUpdateControlPos));
                            checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                        }
                    }
                }).show();
    }

    /**
     * Reads a field as a string. Any failure, such as an absent key (a null element) or an object
     * or array value, returns "".
     */
    private String getJsonString(String orName, JsonObject sourceJsonObject) {
        String name = "";
        try {
            name = sourceJsonObject.get(orName).getAsString();
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * Handles record-created events in two ways. A match on the control's data source outside edit
     * mode only refreshes and returns. A match on mEventBusId writes the result back into this
     * form and may start the next auto-submit.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (mControl == null) {
            return;
        }
        // Outside edit mode the record is saved on the server, so reloading the detail and the tab
        // counts is enough.
        if (event.check(WorkSheetRecordDetailFragment.class, mControl.mDataSource) && !isEditMode()) {
            refreshRowDetail();
            if (mWorkSheetRecordDetailTabFragment != null) {
                // 更新关联关系字段的tabCount
                mWorkSheetRecordDetailTabFragment.refreshRelevanceCount(mControl.mDataSource);
            }
            return;
        }
        //回写 单条相关选择
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // When the originating button names both an add-relation control and a relation
            // control, none of the write-back below runs.
            if (mAddRelevanceBtn != null && !TextUtils.isEmpty(mAddRelevanceBtn.addRelationControl)
                    && !TextUtils.isEmpty(mAddRelevanceBtn.relationControl)) {
            } else {
                // 表单模板的解析用
                if (mRelevanceTemplate != null) {
                    // Overwrites any template the event already carried.
                    event.mWorkSheetRecordHistoryEntity.mTemplates = mRelevanceTemplate;
                }
                // Multi-select relations started from a button skip this block; only
                // single-relation or button-less flows write back here.
                if (mIsSingleRelevance || mAddRelevanceBtn == null) {
                    String rowId = "";
                    // Applies when an existing sub-table row was edited, not when one was added.
                    // The old copy of that row is replaced by the one the presenter adds.
                    if (event.mIsAddSun && !event.mIsCreateOrUpdateSunRow) {
                        WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                        // Guards the position against the size of mSunRows before looking the row
                        // up; the lookup may still return null, which skips the merge.
                        if (control.mSunRows != null && control.mSunRows.size() > event.mUpdateSunPosition) {
                            SunRowData sunRowData = WorkSheetControlUtils.getSunRowByPosition(control.mSunRows, event.mUpdateSunPosition);
                            if (sunRowData != null) {
                                rowId = sunRowData.mRowId;
                                ArrayList<String> currentUpdateCrlIds = null;
                                try {
                                    // Merges the control ids already changed on the row with those
                                    // in the event. Example: ["a"] plus ["b"] gives ["a","b"],
                                    // duplicates are kept, and the merged list is written back
                                    // onto the event for addRecord.
                                    currentUpdateCrlIds = mGson.fromJson(sunRowData.mUpdateCrlIds, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (currentUpdateCrlIds != null) {
                                        // 原有的和新传递的crlids合并
                                        ArrayList<String> eventUpdateCrlIds = mGson.fromJson(event.mUpdateSunRowCrlIds, new TypeToken<List<String>>() {
                                        }.getType());
                                        if (eventUpdateCrlIds != null) {
                                            currentUpdateCrlIds.addAll(eventUpdateCrlIds);
                                        }
                                        // eventbus传递的控件id更新
                                        event.mUpdateSunRowCrlIds = mGson.toJson(currentUpdateCrlIds);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //当前修改的delete
                                control.mSunRows.remove(sunRowData);
                            }
                        }
                        // Drops the display bean at the same index so that the bean inserted later
                        // lands in its place.
                        if (mControls.get(mUpdateControlPos).controlBeans != null && mControls.get(mUpdateControlPos).controlBeans.size() > event.mUpdateSunPosition) {
                            try {
                                mControls.get(mUpdateControlPos).controlBeans.remove(event.mUpdateSunPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // First rewrite: the value becomes only name and sid of each current
                        // relevanceList entry, and an empty or null list gives "[]".
                        try {
                            String addSunOldValue = mControls.get(mUpdateControlPos).value;
                            ArrayList<WorkSheetRelevanceRowData> addRelevanceData = mControls.get(mUpdateControlPos).relevanceList;
                            ArrayList<WorkSheetRelevanceRowData> addRelevanceNewData = new ArrayList<>();
                            if (addRelevanceData != null && addRelevanceData.size() > 0) {
                                for (WorkSheetRelevanceRowData rowData : addRelevanceData) {
                                    WorkSheetRelevanceRowData dataTmp = new WorkSheetRelevanceRowData();
                                    dataTmp.name = rowData.name;
                                    dataTmp.sid = rowData.sid;
                                    addRelevanceNewData.add(dataTmp);
                                }
                            }
                            checkShowUpdate(mUpdateControlPos, mGson.toJson(addRelevanceNewData));
                            addUpdateControl(mUpdateControlPos);
                            mControls.get(mUpdateControlPos).value = mGson.toJson(addRelevanceNewData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 由分表行重新生成控件值
                        try {
                            // Second rewrite, which overrides the first: the value is rebuilt from
                            // mSunRows with their add, edit, delete and default flags. If mSunRows
                            // is null the loop throws, the catch swallows it, and the first
                            // rewrite stays.
                            String lastValue = mControls.get(mUpdateControlPos).value;
                            ArrayList<SunRowData> newRelevanceData = mControls.get(mUpdateControlPos).mSunRows;
                            ArrayList<WorkSheetRelevanceRowData> newAddRelevanceDatas = new ArrayList<>();
                            for (SunRowData sunRowData : newRelevanceData) {
                                WorkSheetRelevanceRowData tmpData = new WorkSheetRelevanceRowData();
                                tmpData.sid = sunRowData.mRowId;
                                tmpData.isNewAdd = sunRowData.isNewAdd;
                                tmpData.isEdit = sunRowData.isEdit;
                                tmpData.isDelete = sunRowData.isDelete;
                                tmpData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                                newAddRelevanceDatas.add(tmpData);
                            }
                            checkShowUpdate(mUpdateControlPos, mGson.toJson(newAddRelevanceDatas));
                            addUpdateControl(mUpdateControlPos);
                            mControls.get(mUpdateControlPos).value = mGson.toJson(newAddRelevanceDatas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // 区分分表创建是否需要修改数据
                        if (event.mUpdateSunPosition >= 0) {
                            // A position of zero or more tells the presenter which sub-table row
                            // to update, and it also receives the row id and the merged changed
                            // ids; otherwise -1 and empty ids mean a plain add.
                            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, event.mUpdateSunPosition, rowId, event.mUpdateSunRowCrlIds);
                        } else {
                            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, -1, rowId, "");
                        }
                    } catch (Exception e) {
                        // If the first call throws, the record is submitted again as a plain add.
                        e.printStackTrace();
                        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, -1, rowId, "");
                    }
                    try {
                        // Lazily creates the bean list on the control at mUpdateControlPos, while
                        // the inserts below use mControl's list.
                        if (mControls.get(mUpdateControlPos).controlBeans == null) {
                            mControls.get(mUpdateControlPos).controlBeans = new ArrayList<>();
                        }
                        //添加美化数据
                        if (event.mUpdateSunPosition >= 0) {
                            // Inserting at the same index keeps beans aligned with sub-table rows.
                            // An index past the end throws IndexOutOfBoundsException, which is
                            // caught, and no bean is added.
                            mControl.controlBeans.add(event.mUpdateSunPosition, event.mUploadControlBeans);
                        } else {
                            mControl.controlBeans.add(event.mUploadControlBeans);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // 新自定义相关更新后置按钮显隐
            if (mAddRelevanceBtn != null && event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
                // Only events replying to the button that started the action reach this block.
                if (mIsSingleRelevance) {
                    if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId) && !isEditMode()) {
                        // 单条相关选择此处不做处理
                    }
                } else {
                    String rowId = "";
                    // The new row id is read from the "rowid" field of the first serialized
                    // record, and it stays empty when there are no records.
                    if (event.mWorkSheetRecordHistoryEntity.mDatas != null && event.mWorkSheetRecordHistoryEntity.mDatas.length > 0) {
                        rowId = JSONObject.parseObject(event.mWorkSheetRecordHistoryEntity.mDatas[0]).getString("rowid");
                    }
                    if (TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                        if (!TextUtils.isEmpty(rowId)) {
                            try {
                                // In this branch mControl.value holds a related-record count.
                                // Example: "4" becomes "5"; a value that is not a number throws,
                                // and the count stays unchanged.
                                Integer relevanceCount = Integer.parseInt(mControl.value);
                                relevanceCount = relevanceCount + 1;
                                mControl.value = String.valueOf(relevanceCount);
                                refreshRelevanceView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (!isEditMode()) {
                            TextUtils.isEmpty(rowId);
                        }
                        // Any pending relation-of-relation state is cleared once the reply
                        // arrives, so the next action starts clean.
                        mUpdateRelevanceRelevanceControl = null;
                        mUpdateRelevanceRelevanceRowId = "";
                    }
                }
                // Button visibility may depend on the new relation data, so buttons are refreshed
                // after every matching reply.
                refreshButtonInfo();
            }
            // Auto-submit replays the same entry point: the saved button first, otherwise the
            // sub-table or main-table add action, chosen by mControl's type.
            if (event.mIsAutoSubmit) {
                mIsAutoSubmit = true;
                mAutoCount = event.mAutoCount;
                if (mAddRelevanceBtn != null) {
                    handleCustomBtnClick(mAddRelevanceBtn);
                } else if (mControl.getType() == 34) {
                    //分表，外层点击
                    onAddSunRelevanceRowClick(mControl);
                } else if (mControl.getType() == 29) {
                    //主表，外层点击
                    onAddRelevanceRowClick(mControls.indexOf(mControl), false);
                }
            } else {
                // 防止再次创建时还是之前的按钮
                mAddRelevanceBtn = null;
            }
            // Cleared after any auto-submit dispatch, so the next event cannot reuse it.
            if (mAddRelevanceBtn != null) {
                mAddRelevanceBtn = null;
            }
            // "Create next" on a sub-table reopens the add flow at position -1 for another new
            // row.
            if (event.mCreateNext && event.mIsAddSun) {
                // 连续添加
                allowAddSunRelevance(mControl, mControl.sunRelevanceDetail, -1, true, null, null);
            }
        }
    }

    /**
     * A full-screen sub-table editor closed. Only events tagged with this fragment's bus id and
     * naming a control that is still in mControls are handled, and every exception is swallowed.
     */
    @Subscribe
    public void onEventSunRowFullExit(EventSunRowFullExit event) {
        try {
            if (event.mEventBusId.equals(mEventBusId)) {
                // indexOf uses equals, so the event must carry the same control object or an equal
                // one.
                if (mControls.indexOf(event.mControl) == -1) {
                    return;
                }
                // Set before the update helpers run, because they all read the control by this
                // position.
                mUpdateControlPos = mControls.indexOf(event.mControl);
                mAdapter.notifyDataSetChanged();
                // 求和重新计算
                if (event.mNeedShowUpdate) {
                    addUpdateControl(mUpdateControlPos);
                    changeToEditMode(true);
                    handleAddRelevanceRowFiledAndSummry("", mControls.get(mUpdateControlPos), true);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called by the presenter after a relation update succeeds. It raises the count shown on the
     * matching relation control and may then run a workflow button.
     */
    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            // Only entries whose id equals mControl's id are incremented, so a null mControl
            // changes nothing.
            for (WorksheetTemplateControl control : mRelevanceControls) {
                if (mControl != null && mControl.mControlId.equals(control.mControlId)) {
                    // The value must be an integer string. A parse failure jumps to the catch,
                    // which also skips the workflow step.
                    Integer temValue = Integer.parseInt(control.value);
                    temValue++;
                    control.value = temValue + "";
                    refreshRelevanceView();
                }
            }
            // Runs the workflow only for a saved button whose workflowType is 1.
            if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
                doWorkFlowBtn(mAddRelevanceBtn, mRowDetailData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the chosen records into the pending relation-of-relation control and sends it to the
     * presenter, then clears the pending state.
     */
    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> mAllList, WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity) {
        try {
            String[] datas = mWorkSheetRecordHistoryEntity.mDatas;
            // Serialized records pair with mAllList by index, so both lists must be in the same
            // order and datas must have at least as many entries.
            ArrayList<String> lastStringList = new ArrayList<>(Arrays.asList(datas));
            ArrayList<WorkSheetRelevanceRowData> newData = new ArrayList<>();
            for (WorksheetRecordListEntity item : mAllList) {
                WorkSheetRelevanceRowData relevanceData = new WorkSheetRelevanceRowData();
                relevanceData.name = item.mTitle;
                relevanceData.sid = item.getRowId();
                // indexOf returns the first equal item, so two equal entries would both take the
                // first one's data. An index past the end throws, leaving the pending control
                // unsent and uncleared.
                relevanceData.sourcevalue = lastStringList.get(mAllList.indexOf(item));
                newData.add(relevanceData);
            }
            // mUpdateRelevanceRelevanceControl must have been set before this callback; while it
            // is null the catch swallows the failure.
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(newData);
            // The pending row id is sent together with mControl's data source, view and app ids,
            // so mControl must still refer to the originating relation control.
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId, mInstanceId, mWorkId);
            // Cleared right after the call, so a second callback cannot resend the same control.
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
