/*
 * Holds one step of a workflow instance as Gson maps it from JSON: ids, the flow node it sits on,
 * its work items, countersign and add-signer settings, and urge flags. hasDueTime and isFinished
 * derive state from the work item list, and the bean is passed between Android components as a
 * Parcelable. writeToParcel, readFromParcel and the Parcel constructor must handle the same fields
 * in the same order, because a Parcel is read back by position. That order, not the order the
 * fields are declared in, is the layout of the parcel.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WorkflowBean implements Parcelable {

    /**
     * SOURCE retention keeps uses of this annotation out of the compiled code; the int constants
     * themselves stay usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MultipleLevelType {
        int Default = 0;// 前加签
        int DepartmentAdmin = 1;// 部门管理员加签
        int MainDepartmentAdmin = 2;// 上级部门管理员加签
    }

    public @SerializedName("instanceId") String mInstanceId;

    public @SerializedName("workId") String mWorkId;

    @SerializedName("app")
    public WorkflowAppEntity mApp;

    public @SerializedName("countersign") boolean mCountersign;//会签

    public @SerializedName("countersignType") int mCountersignType;

    public @SerializedName("workItems") ArrayList<WorkItemEntity> mWorkItems;

    public @SerializedName("flowNode") WorkflowFlowNodeEntity mFlowNode;

    /**
     * Has no SerializedName, so Gson fills it only from a key spelled exactly mIsCurrentNode; it
     * is still carried as the last byte of the parcel.
     */
    public boolean mIsCurrentNode;//标记是否为当前流程节点 true 当前流程节点 false 历史流程

    public @SerializedName("condition") String condition;
    public @SerializedName("sort") int mSort;
    public @SerializedName("multipleLevel") int multipleLevel;//加签
    public @SerializedName("multipleLevelType") int multipleLevelType;//加签时使用的关联部门层级ID
    public @SerializedName("allowUrge") boolean allowUrge;// 是否支持一键催办
    /**
     * Not annotated, so Gson sets it only from a key named urged; it is parcelled just before
     * logIds.
     */
    public boolean urged;// one touch have urged
    public @SerializedName("logIds") ArrayList<String> logIds;

    /**
     * Looks only at the first work item: if the first item's dueTime is empty and the second's is
     * set, the result is false. A null or empty list also gives false.
     */
    public boolean hasDueTime() {
        if (mWorkItems != null && mWorkItems.size() > 0) {
            return !TextUtils.isEmpty(mWorkItems.get(0).dueTime);
        }
        return false;
    }

    /**
     * A null or empty list counts as finished. Otherwise every item needs a non-empty
     * mOperationTime; two items with times "x" and null give false. The loop never stops early,
     * which does not change the result.
     */
    public boolean isFinished() {
        boolean isFinished = true;
        if (mWorkItems != null && mWorkItems.size() > 0) {
            for (WorkItemEntity workItemEntity : mWorkItems) {
                if (TextUtils.isEmpty(workItemEntity.mOperationTime)) {
                    isFinished = false;
                }
            }
        }
        return isFinished;
    }

    public WorkflowBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mInstanceId);
        dest.writeString(this.mWorkId);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeParcelable(this.mApp, flags);
        dest.writeByte(this.mCountersign ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mCountersignType);
        dest.writeTypedList(this.mWorkItems);
        dest.writeString(this.condition);
        dest.writeInt(this.mSort);
        dest.writeInt(this.multipleLevel);
        dest.writeInt(this.multipleLevelType);
        dest.writeByte(this.allowUrge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.urged ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.logIds);
        dest.writeByte(this.mIsCurrentNode ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors the Parcel constructor line for line. A field added to writeToParcel must be read
     * here and in the constructor at the same position, or every later field shifts.
     */
    public void readFromParcel(Parcel source) {
        this.mInstanceId = source.readString();
        this.mWorkId = source.readString();
        // The class loader lets readParcelable find the CREATOR of the nested type from the class
        // name that writeParcelable stored.
        this.mFlowNode = source.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mApp = source.readParcelable(WorkflowAppEntity.class.getClassLoader());
        this.mCountersign = source.readByte() != 0;
        this.mCountersignType = source.readInt();
        this.mWorkItems = source.createTypedArrayList(WorkItemEntity.CREATOR);
        this.condition = source.readString();
        this.mSort = source.readInt();
        this.multipleLevel = source.readInt();
        this.multipleLevelType = source.readInt();
        this.allowUrge = source.readByte() != 0;
        this.urged = source.readByte() != 0;
        this.logIds = source.createStringArrayList();
        this.mIsCurrentNode = source.readByte() != 0;
    }

    protected WorkflowBean(Parcel in) {
        this.mInstanceId = in.readString();
        this.mWorkId = in.readString();
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mApp = in.readParcelable(WorkflowAppEntity.class.getClassLoader());
        this.mCountersign = in.readByte() != 0;
        this.mCountersignType = in.readInt();
        this.mWorkItems = in.createTypedArrayList(WorkItemEntity.CREATOR);
        this.condition = in.readString();
        this.mSort = in.readInt();
        this.multipleLevel = in.readInt();
        this.multipleLevelType = in.readInt();
        this.allowUrge = in.readByte() != 0;
        this.urged = in.readByte() != 0;
        this.logIds = in.createStringArrayList();
        this.mIsCurrentNode = in.readByte() != 0;
    }

    /**
     * Android looks this static field up by name to rebuild instances; it goes through the Parcel
     * constructor, not readFromParcel.
     */
    public static final Creator<WorkflowBean> CREATOR = new Creator<WorkflowBean>() {
        @Override
        public WorkflowBean createFromParcel(Parcel source) {
            return new WorkflowBean(source);
        }

        @Override
        public WorkflowBean[] newArray(int size) {
            return new WorkflowBean[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
