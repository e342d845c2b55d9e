/*
 * Describes one node of a workflow: its ids and neighbouring node ids, the form field properties
 * shown at it, what it allows (transfer, forward, sign, task update), candidate users, buttons,
 * signature type, batch approval rules and pass and refuse permissions. Gson fills the annotated
 * fields from JSON. mOperateCondition, mInputFiledCount and mIsSelected have no SerializedName, so
 * Gson sets them only from keys spelled like the field names. Every field travels through the
 * Parcel in one fixed order shared by writeToParcel and the Parcel constructor, and WorkflowBean
 * and WorkflowDetailInfoEntity nest this class inside their own parcels.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorkflowFlowNodeEntity implements Parcelable{

    public @SerializedName("id") String mId;

    public @SerializedName("name") String mName;

    public @SerializedName("triggerId") String mTriggerId;

    /**
     * Parcelled with writeTypedList, so each element must be a WorkflowFormProperties; the list is
     * rebuilt as an ArrayList through its CREATOR.
     */
    public @SerializedName("formProperties") ArrayList<WorkflowFormProperties> mWorkflowFormProperties;

    public @SerializedName("type")
    int mType;

    public @SerializedName("prveId") String mPrveId;

    public @SerializedName("nextId") String mNextId;

    public @SerializedName("appId") String mAppId;

    public @SerializedName("selectNodeId") String mSelectNodeId;

    public @SerializedName("appType") int mAppType;

    /**
     * Not annotated, so Gson sets it only from a key named mOperateCondition; it is still
     * parcelled right after mAppType.
     */
    public boolean mOperateCondition;

    public @SerializedName("assignFieldId") String mAssignFieldId;

    public @SerializedName("resultTypeId") int mResultTypeId;

    /**
     * When Gson builds the object through the no-arg constructor and the key is absent, these
     * flags stay false.
     */
    public @SerializedName("allowTransfer") boolean mAllowTransfer = false;

    public @SerializedName("allowForward") boolean mAllowForward = false;

    public @SerializedName("allowSign") boolean mAllowSign = false;

    public @SerializedName("updateAllowTask") boolean mUpdateAllowTask = false;

    public @SerializedName("sendContent") String mSendContent;

    public @SerializedName("autoObjectType") int mAutoObjectType;

    public @SerializedName("actionId") String mActionId;

    /**
     * Read back with createStringArrayList, so any List set here returns as an ArrayList; null
     * stays null.
     */
    public @SerializedName("flowIds") List<String> mFlowIds;

    /**
     * CandidateUser must be a Parcelable with a CREATOR, since writeTypedList and
     * createTypedArrayList work through it.
     */
    public @SerializedName("candidateUsers") List<CandidateUser> mCandidateUsers;

    public @SerializedName("isCallBack") boolean isCallBack;

    /**
     * A nested Parcelable, written with its class name and read back with BtnMap's class loader;
     * null survives as null.
     */
    public @SerializedName("btnMap") BtnMap mBtnMap;

    public @SerializedName("signatureType") int mSignatureType;

    /**
     * Holds the pass and refuse type lists for this node; WorkflowFlowNodeEntityAuth defines how
     * they are parcelled.
     */
    public @SerializedName("auth") WorkflowFlowNodeEntityAuth mAuth;

    /**
     * Not mapped from JSON by its own name, but it is parcelled, so a value set in memory survives
     * a parcel round trip.
     */
    public int mInputFiledCount = 0;//批量审批中存在文本输入框的个数

    public boolean mIsSelected;//批量审批是否选中

    /**
     *     passBatchType 整数 会签方式
     *     0：任一审批，
     *     1：签核（同意继续、拒绝打回）
     *     2：顺序审批不可拒绝
     *     3：逆序审批 （前面环节同意才能审批，前面环节拒绝后自己还可以继续审批）
     *     4：连续拒绝终止：当同一层级连续且全部拒绝时，流程被终止。
     */
    public @SerializedName("passBatchType") int passBatchType;
    /**
     * overruleBatchType    Integer  否拒绝方式
     *      0：任一否决
     *      1：全局统一
     *      2：审批人顺序否决
     *      3：逆序否决。
     */
    public @SerializedName("overruleBatchType") int overruleBatchType;
    /** How a batch handles this node; -1 and -2 do not allow passing or refusing it in a batch. */
    public @SerializedName("batchType") int batchType;
    /** Passing this node does not require the record's required fields. */
    public @SerializedName("ignoreRequired") boolean ignoreRequired;

    public WorkflowFlowNodeEntity() {
    }

    /**
     * Reads each field in the order writeToParcel writes it. Inserting a field in only one of the
     * two makes every later read take the wrong bytes, for example an int read where a string
     * length was written.
     */
    protected WorkflowFlowNodeEntity(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mTriggerId = in.readString();
        this.mWorkflowFormProperties = in.createTypedArrayList(WorkflowFormProperties.CREATOR);
        this.mType = in.readInt();
        this.mPrveId = in.readString();
        this.mNextId = in.readString();
        this.mAppId = in.readString();
        this.mSelectNodeId = in.readString();
        this.mAppType = in.readInt();
        this.mOperateCondition = in.readByte() != 0;
        this.mAssignFieldId = in.readString();
        this.mResultTypeId = in.readInt();
        this.mAllowTransfer = in.readByte() != 0;
        this.mAllowForward = in.readByte() != 0;
        this.mAllowSign = in.readByte() != 0;
        this.mUpdateAllowTask = in.readByte() != 0;
        this.mSendContent = in.readString();
        this.mAutoObjectType = in.readInt();
        this.mActionId = in.readString();
        this.mFlowIds = in.createStringArrayList();
        this.mCandidateUsers = in.createTypedArrayList(CandidateUser.CREATOR);
        this.isCallBack = in.readByte() != 0;
        this.mBtnMap = in.readParcelable(BtnMap.class.getClassLoader());
        this.mSignatureType = in.readInt();
        this.mAuth = in.readParcelable(WorkflowFlowNodeEntityAuth.class.getClassLoader());
        this.mInputFiledCount = in.readInt();
        this.mIsSelected = in.readByte() != 0;
        this.passBatchType = in.readInt();
        this.overruleBatchType = in.readInt();
        this.batchType = in.readInt();
        this.ignoreRequired = in.readByte() != 0;
    }

    public static final Creator<WorkflowFlowNodeEntity> CREATOR = new Creator<WorkflowFlowNodeEntity>() {
        @Override
        public WorkflowFlowNodeEntity createFromParcel(Parcel source) {
            return new WorkflowFlowNodeEntity(source);
        }

        @Override
        public WorkflowFlowNodeEntity[] newArray(int size) {
            return new WorkflowFlowNodeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mTriggerId);
        dest.writeTypedList(this.mWorkflowFormProperties);
        dest.writeInt(this.mType);
        dest.writeString(this.mPrveId);
        dest.writeString(this.mNextId);
        dest.writeString(this.mAppId);
        dest.writeString(this.mSelectNodeId);
        dest.writeInt(this.mAppType);
        dest.writeByte(this.mOperateCondition ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAssignFieldId);
        dest.writeInt(this.mResultTypeId);
        dest.writeByte(this.mAllowTransfer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowForward ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAllowSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mUpdateAllowTask ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSendContent);
        dest.writeInt(this.mAutoObjectType);
        dest.writeString(this.mActionId);
        dest.writeStringList(this.mFlowIds);
        dest.writeTypedList(this.mCandidateUsers);
        dest.writeByte(this.isCallBack ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mBtnMap, flags);
        dest.writeInt(this.mSignatureType);
        dest.writeParcelable(this.mAuth, flags);
        dest.writeInt(this.mInputFiledCount);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.passBatchType);
        dest.writeInt(this.overruleBatchType);
        dest.writeInt(this.batchType);
        dest.writeByte(this.ignoreRequired ? (byte) 1 : (byte) 0);
    }
}
