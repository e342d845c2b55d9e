/*
 * Models one person's work on a workflow node as Gson fills it from JSON, and moves it between
 * Android components as a Parcelable. The nested WorkItemLog holds the action and the changed
 * fields, and getSubmitCount reads that field list. getShowTime and getLogIdCount turn nullable
 * fields into display values. Contacts, the signature and the log are written as nested
 * Parcelables. The read and write orders must match field for field, and WorkItemLog keeps its own
 * matching pair.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;

import java.util.ArrayList;

/**
 * One person's step on a workflow node: who, when they viewed and acted, what they did (the log)
 * and their opinion and signature.
 */
public class WorkItemEntity implements Parcelable {

    public @SerializedName("id") String mId;
    public @SerializedName("workId") String mWorkItemId;
    public @SerializedName("type") int mNodeType;
    public @SerializedName("operationType") int mOperationType;
    public @SerializedName("operationTime") String mOperationTime;
    public @SerializedName("viewTime") String mViewTime;
    public @SerializedName("opinion") String mOpinion;
    public @SerializedName("triggerType") int mTriggerType;
    public @SerializedName("appName") String mAppName;
    public @SerializedName("accountId") String mAccountId;
    public @SerializedName("workItemAccount") Contact mWorkItemAccount;
    public @SerializedName("principal") Contact principal;
    public @SerializedName("signature") WorkFlowSignature mWorkFlowSignature;
    public @SerializedName("countersign") boolean mCountersign;
    public @SerializedName("countersignType") int mCountersignType;
    public @SerializedName("condition") String condition;
    public @SerializedName("logIds") ArrayList<String> logIds;
    public @SerializedName("dueTime") String dueTime;
    public @SerializedName("receiveTime") String mReceiveTime;
    public @SerializedName("executeTime") String executeTime;
    /**
     * The object getSubmitCount looks into; it stays null when the JSON has no such key.
     */
    public @SerializedName("workItemLog") WorkItemLog mWorkItemLog;
    /** Fields this person may fill in, counted on the phone. */
    public int mCanInputFiledCount;

    public WorkItemEntity() {
    }

    /** When the step was acted on, else when it was viewed. */
    public String getShowTime() {
        // TextUtils.isEmpty treats null and "" alike, so an operation time of "" falls back to the
        // view time. When both are empty the view time is returned, which may itself be null.
        return !TextUtils.isEmpty(mOperationTime) ? mOperationTime : mViewTime;
    }

    public int getLogIdCount() {
        // A list absent from the JSON leaves logIds null, so null counts as 0 instead of throwing.
        return logIds == null ? 0 : logIds.size();
    }

    /** How many fields the person changed when acting. */
    public int getSubmitCount() {
        // Either the log or its field list may be absent, and both cases give 0. A log with three
        // changed fields gives 3.
        return mWorkItemLog == null || mWorkItemLog.mSubmitFields == null ? 0 : mWorkItemLog.mSubmitFields.size();
    }

    /** What was done on the step: the action code, its target and the changed fields. */
    public static class WorkItemLog implements Parcelable {
        public @SerializedName("action") int mAction;
        public @SerializedName("actionTargetName") String mActionTargetName;
        /**
         * May be null. writeTypedList writes a null marker for it and createTypedArrayList then
         * returns null, so null survives a parcel round trip.
         */
        public @SerializedName("fields") ArrayList<WorkflowFiledLogEntity> mSubmitFields;

        public WorkItemLog() {
        }

        protected WorkItemLog(Parcel in) {
            mAction = in.readInt();
            mActionTargetName = in.readString();
            // Uses the field entity's CREATOR, so the list must be written with writeTypedList, as
            // the write below does, and not with writeList.
            mSubmitFields = in.createTypedArrayList(WorkflowFiledLogEntity.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mAction);
            dest.writeString(mActionTargetName);
            dest.writeTypedList(mSubmitFields);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WorkItemLog> CREATOR = new Creator<WorkItemLog>() {
            @Override
            public WorkItemLog createFromParcel(Parcel source) {
                return new WorkItemLog(source);
            }

            @Override
            public WorkItemLog[] newArray(int size) {
                return new WorkItemLog[size];
            }
        };
    }

    protected WorkItemEntity(Parcel in) {
        mId = in.readString();
        mWorkItemId = in.readString();
        mNodeType = in.readInt();
        mOperationType = in.readInt();
        mOperationTime = in.readString();
        mViewTime = in.readString();
        mOpinion = in.readString();
        mTriggerType = in.readInt();
        mAppName = in.readString();
        mAccountId = in.readString();
        // readParcelable needs a class loader that can find Contact. A null written by
        // writeParcelable reads back as null.
        mWorkItemAccount = in.readParcelable(Contact.class.getClassLoader());
        principal = in.readParcelable(Contact.class.getClassLoader());
        mWorkFlowSignature = in.readParcelable(WorkFlowSignature.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        mCountersign = in.readByte() != 0;
        mCountersignType = in.readInt();
        condition = in.readString();
        // Pairs with writeStringList, and a list written as null is restored as null.
        logIds = in.createStringArrayList();
        dueTime = in.readString();
        mReceiveTime = in.readString();
        executeTime = in.readString();
        mWorkItemLog = in.readParcelable(WorkItemLog.class.getClassLoader());
        // Last in both orders. The field carries no JSON key annotation, yet it is parceled, so
        // the count survives being passed on.
        mCanInputFiledCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mWorkItemId);
        dest.writeInt(mNodeType);
        dest.writeInt(mOperationType);
        dest.writeString(mOperationTime);
        dest.writeString(mViewTime);
        dest.writeString(mOpinion);
        dest.writeInt(mTriggerType);
        dest.writeString(mAppName);
        dest.writeString(mAccountId);
        dest.writeParcelable(mWorkItemAccount, flags);
        dest.writeParcelable(principal, flags);
        dest.writeParcelable(mWorkFlowSignature, flags);
        // The byte form of mCountersign that the Parcel constructor reads back.
        dest.writeByte((byte) (mCountersign ? 1 : 0));
        dest.writeInt(mCountersignType);
        dest.writeString(condition);
        dest.writeStringList(logIds);
        dest.writeString(dueTime);
        dest.writeString(mReceiveTime);
        dest.writeString(executeTime);
        // The flags passed to writeToParcel go on unchanged to each nested Parcelable as it is
        // written.
        dest.writeParcelable(mWorkItemLog, flags);
        dest.writeInt(mCanInputFiledCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkItemEntity> CREATOR = new Creator<WorkItemEntity>() {
        @Override
        public WorkItemEntity createFromParcel(Parcel source) {
            return new WorkItemEntity(source);
        }

        @Override
        public WorkItemEntity[] newArray(int size) {
            return new WorkItemEntity[size];
        }
    };
}
