/*
 * Drives a RecyclerView that shows one row per worksheet control of a record, used to view, edit
 * or add a record. setDataList sorts the controls and moves one title-type control (mType 101, 102
 * or 103) to the front. For each position, getItemViewType maps the control's type code to a
 * view-type constant through getTypeByControlType, and onCreateViewHolder builds the matching
 * holder with the listeners stored at that moment. onBindViewHolder then works out the row's edit
 * right and height and calls that holder's bind. Setters change adapter-wide flags that every bind
 * reads, and most of them call notifyDataSetChanged so all rows are rebound.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentV2ViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlLineViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlRelevanceV2ViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlSeekBarV2ViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlStarV2ViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.WorkSheetApiBtnViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.WorkSheetApiDropdownViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.DateTimeSoltV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddSumRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetBarQRCodeV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCheckboxControlV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMembersViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlNotSupportViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlRemarksV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlSignatureV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlTimeViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlTitleViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDivEmbedV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetLocationFiledV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersMultipleV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersSingleV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetProjectRoleViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordDetailSunrowV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordNormalControlV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordOCRV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelationFieldAttachmentlV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelationFieldNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkflowNotifyHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkflowTitleHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The base type is the generic RecyclerView.ViewHolder so that one adapter can serve many holder
 * classes; binding picks the right bind call with instanceof checks rather than by view type.
 */
public class WorkSheetRecordDetailControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-wide edit right. The constructor overwrites the initial true, and setHasPermission
     * can change it later. onBindViewHolder ANDs it with the per-field right, so when it is false
     * no row is editable. It is also handed at creation to title, normal and relevance holders,
     * which keep the value they were built with.
     */
    private boolean mAllEdit = true;
    /**
     * The adapter's own list object: setDataList clears and refills it, so later changes to the
     * caller's list do not show until setDataList runs again. The control objects themselves are
     * shared with the caller.
     */
    private List<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    /**
     * Read only by the normal control holder's bind; setIsEditMode rebinds every row when it
     * changes.
     */
    private boolean mIsEditMode;
    private OnCheckBoxChangeListener mOnCheckBoxChangeListener;
    private WorkSheetControlMembersViewholder.OnItemClickListener mOnItemClickListener;
    public ArrayList<WorkSheetControlPermission> controlPermissions = new ArrayList<>();

    /**
     * View-type constants returned by getItemViewType and switched on in onCreateViewHolder; each
     * must stay distinct. TYPE_ROW_TITLE (0) is also the starting value of the local in
     * getTypeByControlType.
     */
    private static final int TYPE_ROW_TITLE = 0;
    private static final int TYPE_CONTROL_ATTACHMENT = 1;
    private static final int TYPE_CONTROL_OTHER = 2;
    private static final int TYPE_CONTROL_LINE = 3;
    private static final int TYPE_STAR = 4;
    private static final int TYPE_SEEK_BAR = 5;
    private static final int TYPE_CONTROL_RELEVANCE = 6;
    private static final int TYPE_CONTROL_MEMBERS = 7;
    //日期时间段
    private static final int TYPE_DATETIMESLOT = 8;
    private static final int TYPE_RELEVANCE_ROW = 9;
    private static final int TYPE_RELEVANCE_ROW_FIELD = 10;
    private static final int TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT = 11;
    private static final int TYPE_RELEVANCE_ROW_FIELD_RELEVANCE = 12;
    private static final int TYPE_WORKFLOW_TITLE = 13;
    private static final int TYPE_WORKFLOW_NOTIFY = 14;
    /**
     * There is no case for this constant in onCreateViewHolder; it reaches the default branch,
     * which builds the not-supported holder.
     */
    private static final int TYPE_NOT_SUPPORT = 15;
    private static final int TYPE_CONTROL_MEMBERS_MULTIPLE = 16;
    private static final int TYPE_DEPARTMENT_SELECT = 17;
    private static final int TYPE_CHECK_BOX_CONTROL = 18;
    private static final int TYPE_SIGNATURE = 19;
    private static final int TYPE_LOCATION = 20;
    private static final int TYPE_REMARKS = 21;
    /**
     * Handed at creation to both relevance holder variants, the top-level relevance control and
     * the relevance field inside a row.
     */
    private TaskControlAdapter.RelevanceAction mRelevanceAction;
    private AttachmentCheckListActivityAdapter.OnUploadAction mOnUploadAction;
    private static final int TYPE_SUN_RELEVANCE_ROW = 22;
    private TaskControlAdapter.UpLoadEditAction mOnUpLoadEditAction;
    //OCR识别
    private static final int TYPE_OCR_CONTROL = 23;
    /**
     * Final pool from the constructor, handed to date-time slot holders and relation-field
     * attachment holders when they are created.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    /**
     * When true, each control's mCanEditable decides its edit right, and the add-record height
     * branches in onBindViewHolder are skipped.
     */
    private boolean mIsFromWorkFlow;
    private static final int TYPE_DIV_EMBED = 24;
    private static final int TYPE_BARCODE = 25;
    private static final int TYPE_TIME = 26;
    private static final int TYPE_PROJECT_ROLE = 27;
    private static final int TYPE_API_BTN = 28;
    private static final int TYPE_API_DROPDOWN_SEARCH = 29;
    // 自动识别的控件
    public boolean mIsOcrBlackMode;
    /**
     * Fixed at construction. In add mode the per-control mCanEditable sets the edit right, and row
     * visibility follows filedPermissionAdd unless the adapter is in workflow mode.
     */
    private final boolean mIsAddRecord;
    /**
     * Read only when binding the row-title holder, together with mWorkSheetDetail.
     */
    private RowDetailData mRowDetailData;
    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Passed to attachment holders when they are created, so setEntityIdName must run before those
     * rows are first laid out; holders made earlier keep the old values.
     */
    private String mEntityId, mEntityName;
    /**
     * Captured by the title holder at creation time, like every listener field here; a later
     * setter call does not reach holders that already exist.
     */
    private OnHeadTitleClickListener mOnHeadTitleClickListener;
    private OnNormalOtherClickListener mOnNormalOtherClickListener;

    /**
     * Only stores configuration. hasEditPremission becomes mAllEdit, window goes to div-embed
     * holders, and workSheetBtn's writeType drives row visibility in onBindViewHolder;
     * workSheetBtn may be null, and that case is handled there.
     */
    public WorkSheetRecordDetailControlAdapter(RecyclerView.RecycledViewPool viewPool, boolean hasEditPremission, boolean isAddRecord, WorkSheetView workSheetView, String appId, WorkSheetRowBtn workSheetBtn, Window window) {
        mAllEdit = hasEditPremission;
        this.viewPool = viewPool;
        this.mIsAddRecord = isAddRecord;
        this.mWorkSheetView = workSheetView;
        this.mAppId = appId;
        this.mWorkSheetBtn = workSheetBtn;
        this.mWindow = window;
    }

    /**
     * Returns the adapter-wide flag, not the per-field result that onBindViewHolder computes for
     * each row.
     */
    public boolean isAllEdit() {
        return mAllEdit;
    }

    /**
     * Null until setCountryCodes runs; the list reference is kept and handed to normal control
     * holders on each bind.
     */
    private ArrayList<CountryCode> mAllCountryCodes;

    /**
     * Rebinds every row, because the flag is read during binding and not when holders are created.
     */
    public void setOcrBlackMode(boolean mIsOcrB) {
        this.mIsOcrBlackMode = mIsOcrB;
        notifyDataSetChanged();
    }
    /**
     * Does not call notifyDataSetChanged; only attachment holders created after this call see the
     * new id and name.
     */
    public void setEntityIdName(String entityId, String entityName) {
        mEntityId = entityId;
        mEntityName = entityName;
    }

    /**
     * Sorts the caller's list in place by WorksheetTemplateControl's natural order, then moves the
     * title-type control to index 0. For example, a sorted list [A, B, T, C] where T has mType 103
     * becomes [T, A, B, C].
     */
    public void setDataList(List<WorksheetTemplateControl> dataList) {
        WorksheetTemplateControl controlTitle = null;
        try {
            // If several controls match, the last one met wins and only it is moved; the others
            // keep their sorted place. An exception here is printed and stops the scan, leaving
            // whatever match was found so far.
            for (WorksheetTemplateControl worksheetTemplateControl : dataList) {
                //工作流标题、工作流通知、记录标题 置顶
                if (worksheetTemplateControl.mType == 101 || worksheetTemplateControl.mType == 102 || worksheetTemplateControl.mType == 103)  {
                    controlTitle = worksheetTemplateControl;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sort must run before the move; moving first would let the sort put the title control
        // back into its sorted place.
        Collections.sort(dataList);
        if (controlTitle != null) {
            try {
                // The title control is taken out of its sorted slot and put at the front, shifting
                // the controls before it one place down; index -1 means it was not found, and the
                // list is left sorted.
                int index = dataList.indexOf(controlTitle);
                if (index > -1) {
                    dataList.remove(index);
                    dataList.add(0, controlTitle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is replaced wholesale and every row is rebound, so no per-item change animation
        // applies.
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();

    }

    /**
     * Changes which right source onBindViewHolder uses, so all rows are rebound.
     */
    public void setIsFromWorkFlow(boolean isFromWorkFlow) {
        mIsFromWorkFlow = isFromWorkFlow;
        notifyDataSetChanged();
    }

    /**
     * Only the value read during bind changes. Title, normal and relevance holders created earlier
     * keep the mAllEdit they were constructed with.
     */
    public void setHasPermission(boolean hasPermission) {
        mAllEdit = hasPermission;
        notifyDataSetChanged();
    }


    public void setRelevanceAction(TaskControlAdapter.RelevanceAction action) {
        mRelevanceAction = action;
    }

    public void setOnRelevanceRowActionListener(OnRelevanceRowActionListener listener) {
        mOnRelevanceRowActionListener = listener;
    }

    public void setOnUploadAction(AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction) {
        this.mOnUploadAction = onUploadAction;
    }

    public void setOnUpLoadEditAction(TaskControlAdapter.UpLoadEditAction onUpLoadEditAction) {
        this.mOnUpLoadEditAction = onUpLoadEditAction;
    }

    public void setOnItemClickListener(WorkSheetControlMembersViewholder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_CHECK_BOX_CONTROL:
                holder = new WorkSheetCheckboxControlV2ViewHolder(parent, mOnCheckBoxChangeListener, mOnNormalOtherClickListener);
                break;
            case TYPE_ROW_TITLE:
                holder = new WorkSheetControlTitleViewHolder(parent, mAllEdit, mOnHeadTitleClickListener);
                break;
            case TYPE_SUN_RELEVANCE_ROW:
                holder = new WorkSheetRecordDetailSunrowV2ViewHolder(parent, mOnSunRowItemClickListener, mOnSunRelevanceActionListener, mOnNormalOtherClickListener);
                break;
            case TYPE_OCR_CONTROL:
                holder = new WorkSheetRecordOCRV2ViewHolder(parent, mOnRecyclerItemClickListener);
                break;
            case TYPE_CONTROL_ATTACHMENT:
                // mEntityId and mEntityName are read here and not at bind time, which is why
                // setEntityIdName has to come first.
                holder = new TaskControlAttachmentV2ViewHolder(parent, mOnUpLoadEditAction, mOnRecyclerItemClickListener, mEntityId, mEntityName, 9, mOnNormalOtherClickListener);
                break;
            case TYPE_WORKFLOW_TITLE:
                holder = new WorkflowTitleHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
                break;
            case TYPE_WORKFLOW_NOTIFY:
                holder = new WorkflowNotifyHolder(parent);
                break;
            case TYPE_SIGNATURE:
                holder = new WorkSheetControlSignatureV2ViewHolder(parent, mOnRecyclerItemClickListener, mSignatureReUploadListener, mOnNormalOtherClickListener);
                break;
            case TYPE_LOCATION:
                holder = new WorkSheetLocationFiledV2ViewHolder(parent, mOnLocationClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_CONTROL_OTHER:
                holder = new WorkSheetRecordNormalControlV2ViewHolder(parent, mAllEdit, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_CONTROL_LINE:
                holder = new TaskControlLineViewHolder(parent);
                break;
            case TYPE_REMARKS:
                holder = new WorkSheetControlRemarksV2ViewHolder(parent, mOnRecyclerItemClickListener);
                break;
            case TYPE_STAR:
                holder = new TaskControlStarV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnGradeControlValueChangeListener);
                break;
            case TYPE_SEEK_BAR:
                holder = new TaskControlSeekBarV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnGradeControlValueChangeListener);
                break;
            case TYPE_DEPARTMENT_SELECT:
                SelectedDepartmentV2ViewHolder selectedDepartmentViewHolder = new SelectedDepartmentV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                // A holder flagged this way is not reused for another position while the flag
                // stays false, so each department row keeps its own holder.
                selectedDepartmentViewHolder.setIsRecyclable(false);
                holder = selectedDepartmentViewHolder;
                break;
            case TYPE_CONTROL_RELEVANCE:
                // The same holder class serves relevance fields inside a row (below); only the
                // third argument differs, true here and false there.
                holder = new TaskControlRelevanceV2ViewHolder(parent, mRelevanceAction, true, mAllEdit, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_CONTROL_MEMBERS:
                holder = new WorkSheetMembersSingleV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_CONTROL_MEMBERS_MULTIPLE:
                holder = new WorkSheetMembersMultipleV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_DATETIMESLOT:
                holder = new DateTimeSoltV2ViewHolder(parent, viewPool, mOnDateTimeSoltClickListener, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_RELEVANCE_ROW:
                holder = new WorkSheetAddRelevanceRowV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnRelevanceRowActionListener, mOnNormalOtherClickListener);
                break;
            case TYPE_RELEVANCE_ROW_FIELD:
                holder = new WorkSheetRelationFieldNormalViewHolder(parent, mOnNormalOtherClickListener);
                break;
            case TYPE_DIV_EMBED:
                holder = new WorkSheetDivEmbedV2ViewHolder(parent, mOnNormalOtherClickListener, mWindow);
                break;
            case TYPE_BARCODE:
                holder = new WorkSheetBarQRCodeV2ViewHolder(parent, mOnNormalOtherClickListener);
                break;
            case TYPE_TIME:
                holder = new WorkSheetControlTimeViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_PROJECT_ROLE:
                holder = new WorkSheetProjectRoleViewHolder(parent, mOnNormalOtherClickListener, mOnRecyclerItemClickListener);
                break;
            case TYPE_API_BTN:
                holder = new WorkSheetApiBtnViewHolder(parent, mOnNormalOtherClickListener, mOnRecyclerItemClickListener);
                break;
            case TYPE_API_DROPDOWN_SEARCH:
                holder = new WorkSheetApiDropdownViewHolder(parent, mOnNormalOtherClickListener, mOnRecyclerItemClickListener);
                break;
            case TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT:
                holder = new WorkSheetRelationFieldAttachmentlV2ViewHolder(parent, viewPool, mOnUploadAction, mOnNormalOtherClickListener);
                break;
            case TYPE_RELEVANCE_ROW_FIELD_RELEVANCE:
                //在row里面
                holder = new TaskControlRelevanceV2ViewHolder(parent, mRelevanceAction, false, mAllEdit, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnNormalOtherClickListener);
                break;
            // Reached by TYPE_NOT_SUPPORT and by any value without a case.
            default:
                holder = new WorkSheetControlNotSupportViewHolder(parent);
                break;

        }
        return holder;
    }

    /**
     * Takes an int record type and stores it in mRecordType. Value 2 makes mIsUpdateRow true, and
     * 7 selects a separate visibility branch in onBindViewHolder. The value also goes to
     * parseFiledPermission and to the department and signature binds.
     */
    public void setIsUpdateRow(int isUpdateRow) {
        mRecordType = isUpdateRow;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorksheetTemplateControl data = mDataList.get(position);

        // Called on every bind, before the visibility code reads filedPermissionView and
        // filedPermissionAdd, so a new mRecordType from setIsUpdateRow takes effect at the next
        // rebind.
        data.parseFiledPermission(mRecordType);
        // Starts from the adapter-wide right, and the checks below may override it. Because the
        // add-record check comes last, it wins over the workflow one when both apply.
        boolean mFieldPermissionEdit = mAllEdit;

        // The per-field edit flag is used only for record type 2 outside workflow mode, and only
        // when the control carries a controlPermissions string.
        if (mIsUpdateRow() && !mIsFromWorkFlow && !TextUtils.isEmpty(data.controlPermissions)) {
            data.parseFiledPermission(mRecordType);
            mFieldPermissionEdit = data.filedPermissionEdit;
        }
        if (mIsFromWorkFlow) {
            mFieldPermissionEdit = data.mCanEditable;
        }
        // 添加记录里面
        if (mIsAddRecord) {
            mFieldPermissionEdit = data.mCanEditable;
        }
        boolean isSystemHide = false;
        //按钮的权限控制的是整条controls，filedPermissionView只是控制单个control是否显示
        if ((mWorkSheetBtn == null || mWorkSheetBtn.writeType != 1) && !data.filedPermissionView && data.mType != 103) {
            // Collapsing by height keeps the item in the adapter, so row positions still match
            // mDataList indexes that listeners receive.
            holder.itemView.getLayoutParams().height = 1;
            isSystemHide = true;
        } else {

            // In add mode outside workflow, when there is no button or its writeType is 2, the row
            // shows only if the field allows adding. The next branch gives the same result for
            // writeType 1; a button with any other writeType falls through to the later checks.
            if (mIsAddRecord && (mWorkSheetBtn == null || mWorkSheetBtn.writeType == 2) && !mIsFromWorkFlow) {
                if (data.filedPermissionAdd) {
                    holder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    isSystemHide = false;
                } else {
                    // Hidden rows get height 0, except position 0, which gets 1. For example, a
                    // hidden control at index 0 is 1 pixel high and one at index 4 is 0.
                    holder.itemView.getLayoutParams().height = position == 0 ? 1 : 0;
                    isSystemHide = true;
                }
            } else if (mIsAddRecord && mWorkSheetBtn != null && mWorkSheetBtn.writeType == 1 && !mIsFromWorkFlow) {
                if (data.filedPermissionAdd) {
                    holder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    isSystemHide = false;
                } else {
                    holder.itemView.getLayoutParams().height = position == 0 ? 1 : 0;
                    isSystemHide = true;
                }
            } else if (mRecordType == 7) {
                if (!WorkSheetControlSystemIdUtils.isSystemControl(data.mControlId) && data.filedPermissionAdd) {
                    holder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    isSystemHide = false;
                } else {
                    holder.itemView.getLayoutParams().height = position == 0 ? 1 : 0;
                    isSystemHide = true;
                }
            } else if (WorkSheetControlSystemIdUtils.isSystemControl(data.mControlId)) {
                holder.itemView.getLayoutParams().height = position == 0 ? 1 : 0;
                isSystemHide = true;
            } else {
                holder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                isSystemHide = false;
            }

        }


        // Requires the adapter-wide right and the field right together. Any control whose mType is
        // 30 stays read-only even when both are true.
        boolean ownIsAllEdit = false;
        if (data.mType != 30 && mAllEdit && (mFieldPermissionEdit)) {
            ownIsAllEdit = true;
        }

        // The normal holder also gets the full list, its position, the adapter itself, and whether
        // this position equals mUpdateControlPosition.
        if (holder instanceof WorkSheetRecordNormalControlV2ViewHolder) {
            ((WorkSheetRecordNormalControlV2ViewHolder) holder).bind(data, ownIsAllEdit, mAllCountryCodes, mIsOcrBlackMode && mIsAddRecord, mUpdateControlPosition == position, position, mDataList, mIsAddRecord, mIsEditMode, this);
        } else if (holder instanceof TaskControlAttachmentV2ViewHolder) {
            ((TaskControlAttachmentV2ViewHolder) holder).setData(data, ownIsAllEdit, position);
        } else if (holder instanceof TaskControlStarV2ViewHolder) {
            ((TaskControlStarV2ViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof TaskControlSeekBarV2ViewHolder) {
            ((TaskControlSeekBarV2ViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof TaskControlLineViewHolder) {
            ((TaskControlLineViewHolder) holder).bind(data);
        } else if (holder instanceof TaskControlRelevanceV2ViewHolder) {
            ((TaskControlRelevanceV2ViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof WorkSheetMembersSingleV2ViewHolder) {
            ((WorkSheetMembersSingleV2ViewHolder) holder).bind(data, position, ownIsAllEdit);
        } else if (holder instanceof WorkSheetMembersMultipleV2ViewHolder) {
            ((WorkSheetMembersMultipleV2ViewHolder) holder).bind(data, position, ownIsAllEdit);
        } else if (holder instanceof DateTimeSoltV2ViewHolder) {
            ((DateTimeSoltV2ViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof WorkSheetAddRelevanceRowV2ViewHolder) {
            ((WorkSheetAddRelevanceRowV2ViewHolder) holder).bind(data, ownIsAllEdit, mIsOcrBlackMode && mIsAddRecord ? true : false);
        } else if (holder instanceof WorkSheetRelationFieldNormalViewHolder) {
            ((WorkSheetRelationFieldNormalViewHolder) holder).bind(data);
        } else if (holder instanceof WorkSheetRelationFieldAttachmentlV2ViewHolder) {
            ((WorkSheetRelationFieldAttachmentlV2ViewHolder) holder).bind(data);
        } else if (holder instanceof WorkSheetControlNotSupportViewHolder) {
            ((WorkSheetControlNotSupportViewHolder) holder).bind(data);
        } else if (holder instanceof WorkflowTitleHolder) {
            ((WorkflowTitleHolder) holder).bind(data);
        } else if (holder instanceof WorkflowNotifyHolder) {
            ((WorkflowNotifyHolder) holder).bind(data.value);
        } else if (holder instanceof WorkSheetControlTitleViewHolder) {
            ((WorkSheetControlTitleViewHolder) holder).bind(data, mWorkSheetDetail, mRowDetailData);
        } else if (holder instanceof SelectedDepartmentV2ViewHolder) {
            ((SelectedDepartmentV2ViewHolder) holder).bind(data, ownIsAllEdit,mRecordType);
        } else if (holder instanceof WorkSheetCheckboxControlV2ViewHolder) {
            ((WorkSheetCheckboxControlV2ViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof WorkSheetControlSignatureV2ViewHolder) {
            ((WorkSheetControlSignatureV2ViewHolder) holder).bind(data, ownIsAllEdit,mRecordType);
        } else if (holder instanceof WorkSheetLocationFiledV2ViewHolder) {
            ((WorkSheetLocationFiledV2ViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof WorkSheetControlRemarksV2ViewHolder) {
            ((WorkSheetControlRemarksV2ViewHolder) holder).bind(data, isSystemHide);
        } else if (holder instanceof WorkSheetAddSumRelevanceRowViewHolder) {
            // True when the next item in mDataList has mType 34. The bounds check keeps the last
            // row from reading past the end: at position 3 of a 4-item list, 4 < 4 fails, so the
            // flag stays false.
            boolean isSunNextControl = false;
            try {
                if (mDataList != null && position + 1 < mDataList.size() && mDataList.get(position + 1).mType == 34) {
                    isSunNextControl = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((WorkSheetAddSumRelevanceRowViewHolder) holder).bind(data, ownIsAllEdit, mIsOcrBlackMode, isSunNextControl);
        } else if (holder instanceof WorkSheetRecordDetailSunrowV2ViewHolder) {
            ((WorkSheetRecordDetailSunrowV2ViewHolder) holder).bind(data, ownIsAllEdit, position);
        } else if (holder instanceof WorkSheetRecordOCRV2ViewHolder) {
            ((WorkSheetRecordOCRV2ViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof WorkSheetDivEmbedV2ViewHolder) {
            ((WorkSheetDivEmbedV2ViewHolder) holder).bind(data);
        } else if (holder instanceof WorkSheetBarQRCodeV2ViewHolder) {
            ((WorkSheetBarQRCodeV2ViewHolder) holder).bind(data);
        } else if (holder instanceof WorkSheetControlTimeViewHolder) {
            ((WorkSheetControlTimeViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof WorkSheetProjectRoleViewHolder) {
            ((WorkSheetProjectRoleViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof WorkSheetApiBtnViewHolder) {
            ((WorkSheetApiBtnViewHolder) holder).bind(data, ownIsAllEdit);
        } else if (holder instanceof WorkSheetApiDropdownViewHolder) {
            ((WorkSheetApiDropdownViewHolder) holder).bind(data, ownIsAllEdit);
        }
    }

    /**
     * Only record type 2 counts here. The default 0 and the value 7 do not.
     */
    private boolean mIsUpdateRow() {
        return mRecordType == 2;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses data.getType() rather than mType, and RecyclerView calls this before
        // onCreateViewHolder, so the constant returned here fixes the holder class for the
        // position.
        WorksheetTemplateControl data = mDataList.get(position);
        return getTypeByControlType(data.getType(), data);
    }

    /**
     * Stays 0 until setIsUpdateRow runs, so neither the type-2 nor the type-7 rule applies.
     */
    private int mRecordType;
    private final String mAppId;
    /**
     * May be null. Every read of writeType in onBindViewHolder checks for null first.
     */
    private final WorkSheetRowBtn mWorkSheetBtn;
    private final WorkSheetView mWorkSheetView;
    private final Window mWindow;

    /**
     * 根据ControlType对不同的控件进行分类
     *
     * @param controlType
     * @param data
     * @return
     */
    private int getTypeByControlType(int controlType, WorksheetTemplateControl data) {
        int type = 0;
        switch (controlType) {
            case 14:
                type = TYPE_CONTROL_ATTACHMENT;
                break;
            case 43:
                type = TYPE_OCR_CONTROL;
                break;
            case 22:
                type = TYPE_CONTROL_LINE;
                break;
            case 28:
                if (data.mEnumDefault == 1) {
                    type = TYPE_STAR;
                } else {
                    type = TYPE_SEEK_BAR;
                }
                break;
            case 21:
                type = TYPE_CONTROL_RELEVANCE;
                break;
            case 26:
                if (data.mEnumDefault == 0) {
                    type = TYPE_CONTROL_MEMBERS;
                } else if (data.mEnumDefault == 1) {
                    type = TYPE_CONTROL_MEMBERS_MULTIPLE;
                } else {
                    type = TYPE_DATETIMESLOT;
                }
                break;

            case 17:
            case 18:
                type = TYPE_DATETIMESLOT;
                break;

            // These four codes share the department selection holder.
            case 9:
            case 10:
            case 11:
            case 27:
                type = TYPE_DEPARTMENT_SELECT;
                break;

            case 36:
                type = TYPE_CHECK_BOX_CONTROL;
                break;

            case 42:
                type = TYPE_SIGNATURE;
                break;

            case 40:
                type = TYPE_LOCATION;
                break;
            case 10010:
                type = TYPE_REMARKS;
                break;
            case 47:
                type = TYPE_BARCODE;
                break;
            case 48:
                type = TYPE_PROJECT_ROLE;
                break;
            case 49:
                type = TYPE_API_BTN;
                break;
            case 50:
                type = TYPE_API_DROPDOWN_SEARCH;
                break;
            case 29:
                type = TYPE_RELEVANCE_ROW;
                break;
            case 34:
                type = TYPE_SUN_RELEVANCE_ROW;
                break;
            // The code 14 or 21 in mSourceControlType gets a dedicated field holder. Any other
            // source code is mapped again with the same control object, so a field whose source is
            // 28 with mEnumDefault 1 ends up as TYPE_STAR.
            case 30:
                if (data.mSourceControlType == 14) {
                    type = TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT;
                } else if (data.mSourceControlType == 21) {
                    type = TYPE_RELEVANCE_ROW_FIELD_RELEVANCE;
                } else {
                    type = getTypeByControlType(data.mSourceControlType, data);
                }
                break;
            case 45:
                type = TYPE_DIV_EMBED;
                break;
            case 46:
                type = TYPE_TIME;
                break;
            case 101:
                type = TYPE_WORKFLOW_TITLE;
                break;
            case 102:
                type = TYPE_WORKFLOW_NOTIFY;
                break;
            case 103:
                type = TYPE_ROW_TITLE;
                break;
            // Codes without a case use the control's own isSupportFiled check to choose between
            // the generic normal holder and the not-supported holder.
            default:
                if (!data.isSupportFiled()) {
                    type = TYPE_NOT_SUPPORT;
                } else {
                    type = TYPE_CONTROL_OTHER;
                }
                break;
        }
        return type;
    }


    /**
     * Handed only to the add-relevance-row holders (TYPE_RELEVANCE_ROW) when they are created.
     */
    public interface OnRelevanceRowActionListener {


        /**
         * 添加关联行
         *
         * @param controlIndex
         * @param add
         */
        void onAddRelevanceRowClick(int controlIndex, boolean add);

        /**
         * 查看行详情
         *
         * @param position
         * @param recordId
         * @param worksheetId
         */
        void onItemClickListener(int position, String recordId, String worksheetId, int typeFromConstants);

        /**
         * 删除字段行
         *
         * @param index 控件的index
         * @param subIndex 行的index
         */
        void onDeleteRowListener(int index,int subIndex,String rowId);

        /**
         * The long-click callback also carries the list entity of the row that was pressed, beside
         * its id, file name, type and link.
         */
        void onItemLongClickListener(int position, String rowid, String fileName, int type, String fileLink, WorksheetRecordListEntity rowDetailData);

        /**
         * 扫描二维码添加记录
         * @param controlIndex
         */
        void onQrCodeClickListener(int controlIndex, WorksheetTemplateControl worksheetTemplateControl);
    }

    private OnRelevanceRowActionListener mOnRelevanceRowActionListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    /**
     * Used by date-time slot holders, which serve codes 17 and 18 and code 26 when mEnumDefault is
     * neither 0 nor 1.
     */
    public interface OnDateTimeSoltClickListener {
        /**
         * 开始
         *
         * @param position
         */
        void onStartClick(int position);

        /**
         * 结束
         *
         * @param position
         */
        void onEndClick(int position);
    }

    private OnDateTimeSoltClickListener mOnDateTimeSoltClickListener;

    public void setOnDateTimeSoltClickListener(OnDateTimeSoltClickListener onDateTimeSoltClickListener) {
        mOnDateTimeSoltClickListener = onDateTimeSoltClickListener;
    }


    /**
     * Only the row-title holder reads this, yet all rows are rebound.
     */
    public void setWorkSheetDetail(WorkSheetDetail bean) {
        mWorkSheetDetail = bean;
        notifyDataSetChanged();
    }

    /**
     * Same as setWorkSheetDetail: only the title holder's bind uses the value, but every row is
     * rebound.
     */
    public void setRowDetailData(RowDetailData bean) {
        mRowDetailData = bean;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen on the next bind.
     */
    public void setCountryCodes(ArrayList<CountryCode> countryCodes) {
        mAllCountryCodes = countryCodes;
        notifyDataSetChanged();
    }

    /**
     * Captured by the row-title holder at creation, so it must be set before the title row first
     * appears.
     */
    public interface OnHeadTitleClickListener {
        void onTiitleClick(int position);

        void onRowOwnerClick(int position);

        void onWorkSheetTitleClick(int position);
    }

    public void setOnHeadTitleClickListener(OnHeadTitleClickListener listener) {
        mOnHeadTitleClickListener = listener;
    }


    /**
     * Handed to most holder types at creation. Besides click and focus events it has getters
     * (getAllControls, getInnerShareRowId, getRowId) that holders can call to read state held by
     * the host.
     */
    public interface OnNormalOtherClickListener {
        void onOptionCheckChanged(int index, int subIndex, boolean isChecked, String sId);

        void onCountryCodeClick(int position);

        void onTextChangeConfirm(int position);

        void onNumberProgressTextClick(int position);

        void onFocused(int position, EditText editText);

        void onEditFocusChange(int position, EditText editText);

        void onOptionProgressChange(int position, String value);

        void onDivEmbedOpen(String url);

        void onIvOtherClick(int type, int position, View view);

        void onPermissionGet(int position);
        void onDescClick(View view,int position, WorksheetTemplateControl worksheetTemplateControl);

        ArrayList<WorksheetTemplateControl> getAllControls();

        String getInnerShareRowId();

        String getRowId();
    }

    public void setOnNormalOtherClickListener(OnNormalOtherClickListener onNormalOtherClickListener) {
        this.mOnNormalOtherClickListener = onNormalOtherClickListener;
    }

    /**
     * -1 matches no row because positions start at 0. The setter below does not notify, so a new
     * value takes effect only when that row is next bound.
     */
    private int mUpdateControlPosition = -1;

    public void setUpdateControlPosition(int position) {
        mUpdateControlPosition = position;
    }

    /**
     * Rebinds every row; the value only reaches normal control holders.
     */
    public void setIsEditMode(boolean editMode) {
        this.mIsEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Given at creation to checkbox control holders.
     */
    public interface OnCheckBoxChangeListener {
        void onCheckBoxChange(int pos, boolean check);
    }


    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener listener) {
        this.mOnCheckBoxChangeListener = listener;
    }

    public interface SignatureReUploadListener{
        void onReUpload(int position, AttachmentUploadInfo info);
    }
    /**
     * A setter despite its name; the listener is given to signature holders when they are created.
     */
    public void onSignatureReUploadListener(SignatureReUploadListener listener){
        this.mSignatureReUploadListener = listener;
    }
    private SignatureReUploadListener mSignatureReUploadListener;
    /**
     * Given at creation to location holders together with the shared other-click listener.
     */
    public interface OnLocationClickListener{
        void onDeleteLocation(int index);

        /**
         * 重新定位
         * @param index
         */
        void onStartLocation(int index);
    }
    private OnLocationClickListener mOnLocationClickListener;

    public void setOnLocationClickListener(OnLocationClickListener onLocationClickListener) {
        mOnLocationClickListener = onLocationClickListener;
    }

    /**
     * Shared by star and seek-bar holders, which both come from code 28, so one callback receives
     * level changes from either form.
     */
    public interface OnGradeControlValueChangeListener{
      void onValueChage(int position,float level);
    }
    private OnGradeControlValueChangeListener mOnGradeControlValueChangeListener;


    public void setOnGradeControlValueChangeListener(OnGradeControlValueChangeListener listener){
        this.mOnGradeControlValueChangeListener = listener;
    }

    /**
     * Given at creation to holders of code 34, together with the sub-row item listener below.
     */
    public interface OnSunRelevanceActionListener {
        /**
         * 添加关联行
         * @param data
         * @param isUpdate
         */
        void onAddSunRelevanceRowClick(WorksheetTemplateControl data, boolean isUpdate);
        void onAddSunRelevanceRowClickBatch(WorksheetTemplateControl data, boolean isUpdate);
        void onFullClick(int position);
    }

    private OnSunRelevanceActionListener mOnSunRelevanceActionListener;

    public void setOnSunRelevanceActionListener(OnSunRelevanceActionListener onSunRelevanceActionListener) {
        mOnSunRelevanceActionListener = onSunRelevanceActionListener;
    }

    /**
     * Item-level callbacks for rows shown inside a code-34 control; controlIndex is the adapter
     * position of the control and rowIndex the row within it.
     */
    public interface OnSunRowItemClickListener {


        /**
         * 查看行详情
         * @param controlIndex
         * @param rowIndex
         * @param data
         */
        void onItemClickIntoDetail(int controlIndex,int rowIndex,SunRowData data);

        /**
         * 长按查看行详情
         * @param controlIndex
         * @param rowIndex
         * @param data
         */
        void onItemLongClickIntoDetail(int controlIndex,int rowIndex,SunRowData data);

        /**
         * 修改行字段
         * @param controlIndex
         * @param rowIndex
         * @param data
         */
        void onSunRowControlClick(int controlIndex, int rowIndex, SunRowData data, WorksheetTemplateControl control);
    }

    private OnSunRowItemClickListener mOnSunRowItemClickListener;

    public void setOnSunRowItemClickListener(OnSunRowItemClickListener onSunRowItemClickListener) {
        mOnSunRowItemClickListener = onSunRowItemClickListener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        // 重置输入框的可用状态
        try {
            if (holder.itemView.findViewById(R.id.et_control_value) != null) {
                holder.itemView.findViewById(R.id.et_control_value).setEnabled(false);
                holder.itemView.findViewById(R.id.et_control_value).setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewAttachedToWindow(holder);
    }
}
