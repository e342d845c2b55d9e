/*
 * Holds the detail of one workflow instance, filled by Gson under the @SerializedName keys and
 * moved between Android components as a Parcelable. Helper methods turn the raw fields into UI
 * decisions. Urging is shown from the per-work flags in mWorks, finished state comes from
 * completeDate, and button labels come from the flow node's BtnMap with string-resource fallbacks.
 * Allowed operations are read from mOperationTypeList. parseOperationList copies three of those
 * operation codes into flags on mFlowNode, so it must run after both fields are filled.
 * mApprovalUserList is filled by callers, never by JSON or parcels, and the two approval-user
 * getters filter it.
 */
package com.lorbedor.data.model.net.workflow;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds instances through the no-argument constructor, so the field initializers run and the
 * lists initialized below start empty unless the JSON supplies a value for them.
 */
public class NewWorkflowDetailInfoEntity implements Parcelable {


    @SerializedName("app")
    public HomeApp mApp;
    @SerializedName("createAccount")
    public Contact mCreateAccount;
    @SerializedName("createDate")
    public String mCreateDate;
    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode;
    @SerializedName("currentWorkFlowNodes")
    public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;
    @SerializedName("flowNodeType")
    public int flowNodeType;
    @SerializedName("id")
    public String mId;
    @SerializedName("process")
    public WorkflowProcessDto process;
    @SerializedName("instanceLog")
    public WorkFlowInstancelog instanceLog;
    @SerializedName("status")
    public int status;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("controls")
    public ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
    @SerializedName("workId")
    public String workId;
    @SerializedName("workItem")
    public WorkItemEntity workItem;
    @SerializedName("works")
    public ArrayList<WorkflowBean> mWorks;
    @SerializedName("currentWork")
    public WorkflowBean mCurrentWork;
    @SerializedName("info")
    public WorksheetTemplateEntity mTemplateEntity;
    @SerializedName("currentWorkItem")
    public WorkItemEntity mCurrentWorkItem;
    @SerializedName("currentWorkItems")
    public ArrayList<WorkItemEntity> mCurrentWorkItems;
    @SerializedName("companyId")
    public String mCompanyId;
    @SerializedName("processName")
    public String mProcessName;
    @SerializedName("backFlowNodes")
    public ArrayList<WorkflowFlowNodeEntity> backFlowNodes = new ArrayList<>();
    @SerializedName("completeDate")
    public String completeDate;
    /**
     * Because the field is transient, Gson neither reads nor writes it, and writeToParcel skips it
     * as well. After unparceling it is the empty list from this initializer, so callers must
     * refill it before using the two approval-user getters.
     */
    public transient ArrayList<RowApprovalUser> mApprovalUserList = new ArrayList<>();
    /**
     * Each element is an int array of operation codes; the helpers flatten every array, so which
     * array a code sits in does not matter.
     */
    @SerializedName("operationTypeList")
    public List<int[]> mOperationTypeList;
    @SerializedName("btnMap")
    public BtnMap mBtnMap;
    /**
     * mAllowRevoke and mAllowUrge come straight from JSON; isShowUrge does not read mAllowUrge and
     * checks the flags inside mWorks instead.
     */
    @SerializedName("allowRevoke")
    public boolean mAllowRevoke;
    @SerializedName("allowUrge")
    public boolean mAllowUrge;
    @SerializedName("revokeWorkId")
    public String revokeWorkId;



    /**
     * Gson instantiates through this constructor before setting fields, and callers can use it to
     * build an empty detail.
     */
    public NewWorkflowDetailInfoEntity() {
    }

    /**
     * Returns true at the first entry of mWorks whose allowUrge is set; a null or empty mWorks
     * gives false. Example: three works with flags false, true, false return true at the second.
     */
    public boolean isShowUrge() {
        if (mWorks != null && mWorks.size() > 0) {
            for (WorkflowBean workflowBean : mWorks) {
                if (workflowBean.allowUrge) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isInnerItem() {
        return workItem != null;
    }

    /**
     * Finished means completeDate is neither null nor empty; the status code is not consulted, so
     * an entry with status 2 but no completeDate still counts as unfinished.
     */
    public boolean isFinished() {
        return !TextUtils.isEmpty(completeDate);
    }


    /**
     * Source-only IntDef that lets lint check ints against these constants; nothing in this class
     * compares status to them.
     */
    @IntDef({
            Status.ALL,
            Status.DOING,
            Status.PASSED,
            Status.REFUSED,
            Status.STOPED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int ALL = 0;//"工作流状态 0全部 1进行 2通过",
        int DOING = 1;//"工作流状态 0全部 1进行 2通过",
        int PASSED = 2;//"工作流状态 0全部 1进行 2通过",
        int REFUSED = 3;//"工作流状态 0全部 1进行 2通过",
        int STOPED = 4;//"工作流状态 0全部 1进行 2通过",

    }

    /**
     * Returns the contacts of approval rows whose user has not yet acted. A row is skipped if it
     * or its contact is null, or if its work item has a non-empty operation time; a row with no
     * work item is kept. Example: rows A (item with a time set), B (item with an empty time) and C
     * (no item) give [B, C]. The result is a new list, so changing it leaves mApprovalUserList
     * alone.
     */
    public ArrayList<Contact> getCurrentFlowNodeUnOpeationUser() {
        ArrayList<Contact> userList = new ArrayList<>();
        if (mApprovalUserList != null) {
            for (RowApprovalUser rowApprovalUser : mApprovalUserList) {
                if (rowApprovalUser != null && rowApprovalUser.mContact != null) {
                    if (rowApprovalUser.mItemEntity != null && !TextUtils.isEmpty(rowApprovalUser.mItemEntity.mOperationTime)) {
                        continue;
                    }
                    userList.add(rowApprovalUser.mContact);
                }
            }
        }
        return userList;
    }

    /**
     * Applies exactly the same filter as getCurrentFlowNodeUnOpeationUser but returns the rows
     * themselves, so each contact keeps its operation type and work item.
     */
    public ArrayList<RowApprovalUser> getApprpvalNoRemovedUsers() {
        ArrayList<RowApprovalUser> userList = new ArrayList<>();
        if (mApprovalUserList != null) {
            for (RowApprovalUser rowApprovalUser : mApprovalUserList) {
                if (rowApprovalUser != null && rowApprovalUser.mContact != null) {
                    if (rowApprovalUser.mItemEntity != null && !TextUtils.isEmpty(rowApprovalUser.mItemEntity.mOperationTime)) {
                        continue;
                    }
                    userList.add(rowApprovalUser);
                }
            }
        }
        return userList;
    }

    /**
     * True when code 13 appears in any inner array of mOperationTypeList; false when that list is
     * null.
     */
    public boolean showStageSave() {
        return isOperationTypeListContains(13);
    }

    /**
     * Scans every inner array in order and returns at the first match; a null list gives false and
     * empty arrays add nothing. Example: [[4,5],[13]] searched for 13 returns true on the second
     * array.
     */
    public boolean isOperationTypeListContains(int operationType) {
        if (mOperationTypeList == null) {
            return false;
        }
        for (int[] item : mOperationTypeList) {
            for (int x : item) {
                if (x == operationType){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the flow node's mAppId, or an empty string when there is no flow node or the id is
     * null or empty, so callers never get null.
     */
    public String getWorkSheetId() {
        return mFlowNode != null && !TextUtils.isEmpty(mFlowNode.mAppId) ? mFlowNode.mAppId : "";
    }

    /**
     * Same pattern on mApp.appId: an empty string instead of null.
     */
    public String getAppId() {
        return mApp != null && !TextUtils.isEmpty(mApp.appId) ? mApp.appId : "";
    }

    /**
     * Prefers the pass label set on the current flow node's BtnMap. If the node, its map or the
     * name is missing or empty, it falls back to the R.string.pass resource, which is why a
     * Context is needed. The entity-level mBtnMap is not read here.
     */
    public String getApprovalPassText(Context context) {
        if (mFlowNode != null && mFlowNode.mBtnMap != null) {
            if (!TextUtils.isEmpty(mFlowNode.mBtnMap.mPassBtnName)) {
                return mFlowNode.mBtnMap.mPassBtnName;
            }
        }
        return context.getString(R.string.pass);
    }

    /**
     * Same lookup for the refuse label, with R.string.veto as the fallback.
     */
    public String getApprovalRefuseText(Context context) {
        if (mFlowNode != null && mFlowNode.mBtnMap != null) {
            if (!TextUtils.isEmpty(mFlowNode.mBtnMap.mRefuseBtnName)) {
                return mFlowNode.mBtnMap.mRefuseBtnName;
            }
        }
        return context.getString(R.string.veto);
    }

    /**
     * Operation codes matched against mOperationTypeList; the values are not sequential and are
     * declared out of numeric order, so match by constant, never by position.
     */
    @IntDef({
            OperationType.Pass,
            OperationType.Refuse,
            OperationType.TransferApproval,
            OperationType.AddApproval,
            OperationType.Submit,
            OperationType.TransferToOther,
            OperationType.AddApprovalJointly,
            OperationType.Urge
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType {
        int Pass = 4;
        int Refuse = 5;
        int TransferApproval = 6;
        int Submit = 9;
        int TransferToOther = 10;
        int AddApproval = 7;
        int AddApprovalJointly = 16;
        int Urge = 18;
    }

    /**
     * Derives three permission flags on mFlowNode from the flattened operation codes:
     * TransferToOther sets mAllowTransfer, TransferApproval sets mAllowForward and AddApproval
     * sets mAllowSign. Each flag starts false, so a code missing from the list clears an earlier
     * true value. Example: [[4,10],[6]] gives transfer true, forward true and sign false. When
     * mOperationTypeList or mFlowNode is null nothing changes, so call this after both are set.
     */
    public void parseOperationList() {
        if (mOperationTypeList != null && mFlowNode != null){
            boolean allowTransfer = false;
            boolean allowForward = false;
            boolean allowSign = false;

            for(int[] array: mOperationTypeList){
                for(int x : array) {
                    if(x == OperationType.TransferToOther){
                        allowTransfer = true;
                    } else if(x == OperationType.TransferApproval){
                        allowForward = true;
                    } else if(x == OperationType.AddApproval){
                        allowSign = true;
                    }
                }
            }

            mFlowNode.mAllowTransfer = allowTransfer;
            mFlowNode.mAllowForward = allowForward;
            mFlowNode.mAllowSign = allowSign;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the wire format. The Parcel constructor and readFromParcel read in
     * exactly this order, so adding, removing or reordering a field means changing all three
     * together; otherwise later reads land on the wrong values. mApprovalUserList is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mApp, flags);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mCreateDate);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeTypedList(this.currentWorkFlowNodes);
        dest.writeInt(this.flowNodeType);
        dest.writeString(this.mId);
        dest.writeParcelable(this.process, flags);
        dest.writeParcelable(this.instanceLog, flags);
        dest.writeInt(this.status);
        dest.writeString(this.mTitle);
        dest.writeTypedList(this.controls);
        dest.writeString(this.workId);
        dest.writeParcelable(this.workItem, flags);
        dest.writeTypedList(this.mWorks);
        dest.writeParcelable(this.mCurrentWork, flags);
        dest.writeParcelable(this.mTemplateEntity, flags);
        dest.writeParcelable(this.mCurrentWorkItem, flags);
        dest.writeTypedList(this.mCurrentWorkItems);
        dest.writeString(this.mCompanyId);
        dest.writeString(this.mProcessName);
        dest.writeTypedList(this.backFlowNodes);
        dest.writeString(this.completeDate);
        // writeList stores each int[] through Parcel's generic value encoding, and readList
        // decodes it back into int arrays.
        dest.writeList(this.mOperationTypeList);
        dest.writeParcelable(this.mBtnMap, flags);
        // Each boolean is written as one byte, 1 or 0, and read back as non-zero.
        dest.writeByte(this.mAllowRevoke ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowUrge ? (byte) 1 : (byte) 0);
        dest.writeString(this.revokeWorkId);
    }

    /**
     * Refills an existing instance using the same reads as the Parcel constructor. The parcel must
     * be positioned at data written by writeToParcel. mApprovalUserList is left as it was.
     */
    public void readFromParcel(Parcel source) {
        this.mApp = source.readParcelable(HomeApp.class.getClassLoader());
        this.mCreateAccount = source.readParcelable(Contact.class.getClassLoader());
        this.mCreateDate = source.readString();
        this.mFlowNode = source.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.currentWorkFlowNodes = source.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        this.flowNodeType = source.readInt();
        this.mId = source.readString();
        this.process = source.readParcelable(WorkflowProcessDto.class.getClassLoader());
        this.instanceLog = source.readParcelable(WorkFlowInstancelog.class.getClassLoader());
        this.status = source.readInt();
        this.mTitle = source.readString();
        this.controls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.workId = source.readString();
        this.workItem = source.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mWorks = source.createTypedArrayList(WorkflowBean.CREATOR);
        this.mCurrentWork = source.readParcelable(WorkflowBean.class.getClassLoader());
        this.mTemplateEntity = source.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mCurrentWorkItem = source.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mCurrentWorkItems = source.createTypedArrayList(WorkItemEntity.CREATOR);
        this.mCompanyId = source.readString();
        this.mProcessName = source.readString();
        this.backFlowNodes = source.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        this.completeDate = source.readString();
        // readList fills the list it is given, so a fresh one is created first.
        this.mOperationTypeList = new ArrayList<int[]>();
        source.readList(this.mOperationTypeList, int[].class.getClassLoader());
        this.mBtnMap = source.readParcelable(BtnMap.class.getClassLoader());
        this.mAllowRevoke = source.readByte() != 0;
        this.mAllowUrge = source.readByte() != 0;
        this.revokeWorkId = source.readString();
    }

    /**
     * Used by CREATOR; matches readFromParcel read for read.
     */
    protected NewWorkflowDetailInfoEntity(Parcel in) {
        this.mApp = in.readParcelable(HomeApp.class.getClassLoader());
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateDate = in.readString();
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.currentWorkFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        this.flowNodeType = in.readInt();
        this.mId = in.readString();
        this.process = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        this.instanceLog = in.readParcelable(WorkFlowInstancelog.class.getClassLoader());
        this.status = in.readInt();
        this.mTitle = in.readString();
        this.controls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.workId = in.readString();
        this.workItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mWorks = in.createTypedArrayList(WorkflowBean.CREATOR);
        this.mCurrentWork = in.readParcelable(WorkflowBean.class.getClassLoader());
        this.mTemplateEntity = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mCurrentWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mCurrentWorkItems = in.createTypedArrayList(WorkItemEntity.CREATOR);
        this.mCompanyId = in.readString();
        this.mProcessName = in.readString();
        this.backFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        this.completeDate = in.readString();
        this.mOperationTypeList = new ArrayList<int[]>();
        in.readList(this.mOperationTypeList, int[].class.getClassLoader());
        this.mBtnMap = in.readParcelable(BtnMap.class.getClassLoader());
        this.mAllowRevoke = in.readByte() != 0;
        this.mAllowUrge = in.readByte() != 0;
        this.revokeWorkId = in.readString();
    }

    /**
     * Lets the framework rebuild single instances and arrays when this class is read back from a
     * parcel.
     */
    public static final Creator<NewWorkflowDetailInfoEntity> CREATOR = new Creator<NewWorkflowDetailInfoEntity>() {
        @Override
        public NewWorkflowDetailInfoEntity createFromParcel(Parcel source) {
            return new NewWorkflowDetailInfoEntity(source);
        }

        @Override
        public NewWorkflowDetailInfoEntity[] newArray(int size) {
            return new NewWorkflowDetailInfoEntity[size];
        }
    };
}
