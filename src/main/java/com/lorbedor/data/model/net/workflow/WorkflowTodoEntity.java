/*
 * Carries one workflow to-do item as Gson maps it from JSON through the @SerializedName keys, and
 * lets it move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair. Each field is written and read back in the same fixed order, and nested
 * items use their own Parcelable code. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkflowTodoEntity implements Parcelable {

    @SerializedName("id")
    public String mId;
    @SerializedName("process")
    public WorkflowProcessDto mProcess;

    @SerializedName("app")
    public WorkflowAppEntity mApp;

    @SerializedName("flowNode")
    public WorkflowFlowNodeEntity mFlowNode;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("workId")
    public String mWorkId;

    @SerializedName("createDate")
    public String mCreateDate;

    /**
     * Lint limits this to the CompleteType values, 0 for not done and 1 for done, but Gson still
     * stores whatever int the JSON holds.
     */
    @SerializedName("completeType")
    @CompleteType
    public int mCompleteType;

    @SerializedName("completeDate")
    public String mCompleteDate;

    @SerializedName("createAccount")
    public Contact mCreateAccount;

    @SerializedName("currentAccount")
    public Contact mCurrentAccount;

    @SerializedName("flowNodeType")
    public int mFlowNodeType;

    @SerializedName("workItem")
    public WorkItemEntity mWorkItem;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * needed for plain construction and for Gson, which uses a no-arg constructor when one exists.
     */
    public WorkflowTodoEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeParcelable(this.mProcess, flags);
        dest.writeParcelable(this.mApp, flags);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeString(this.mTitle);
        dest.writeString(this.mWorkId);
        dest.writeString(this.mCreateDate);
        dest.writeInt(this.mCompleteType);
        dest.writeString(this.mCompleteDate);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeParcelable(this.mCurrentAccount, flags);
        dest.writeInt(this.mFlowNodeType);
        dest.writeParcelable(this.mWorkItem, flags);
    }

    /**
     * Each nested object is read with its own class's loader so that its CREATOR can be found.
     */
    protected WorkflowTodoEntity(Parcel in) {
        this.mId = in.readString();
        this.mProcess = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        this.mApp = in.readParcelable(WorkflowAppEntity.class.getClassLoader());
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mTitle = in.readString();
        this.mWorkId = in.readString();
        this.mCreateDate = in.readString();
        this.mCompleteType = in.readInt();
        this.mCompleteDate = in.readString();
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCurrentAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mFlowNodeType = in.readInt();
        this.mWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
    }

    /**
     * Kept only at source level, so it checks mCompleteType at compile time and leaves nothing at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CompleteType {
        int UN_DONE = 0;
        int DONE = 1;
    }

    public static final Parcelable.Creator<WorkflowTodoEntity> CREATOR = new Parcelable.Creator<WorkflowTodoEntity>() {
        @Override
        public WorkflowTodoEntity createFromParcel(Parcel source) {
            return new WorkflowTodoEntity(source);
        }

        @Override
        public WorkflowTodoEntity[] newArray(int size) {
            return new WorkflowTodoEntity[size];
        }
    };
}
