/*
 * Aggregates the detail of one workflow record as parsed from JSON: the current work step and work
 * item, the form template, the people involved, process and node info, the list of steps, allowed
 * operation types and nodes available for sending back. It is a Parcelable whose Parcel
 * constructor and writeToParcel must keep the same field order, since Parcel reads are positional.
 * Nested WorkflowBean, WorkflowFlowNodeEntity and the other Parcelables write themselves inside
 * that same stream.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkflowDetailInfoEntity implements Parcelable {

    public @SerializedName("currentWork") WorkflowBean mCurrentWork;

    public @SerializedName("currentWorkItem") WorkItemEntity mCurrentWorkItem;

    public @SerializedName("info") WorksheetTemplateEntity mTemplateEntity;

    public @SerializedName("title") String mTitle;

    public @SerializedName("ownerAccount") Contact mOwnerAccount;

    public @SerializedName("createAccount") Contact mCreateAccount;

    public @SerializedName("createDate") String mCreateDate;

    public @SerializedName("processName") String mProcessName;

    public @SerializedName("process") WorkflowProcessDto process;

    public @SerializedName("flowNode") WorkflowFlowNodeEntity mFlowNode;

    public @SerializedName("works") ArrayList<WorkflowBean> mWorks;

    /**
     * Each element is an int array. The list travels through writeList and readList, which store
     * type-tagged values rather than a typed list.
     */
    public @SerializedName("operationTypeList") List<int[]> mOperationTypeList;

    public  @SerializedName("companyId")
    String mCompanyId;

    //在指定环节处理流程
    public @SerializedName("backFlowNodes")
    ArrayList<WorkflowFlowNodeEntity> backFlowNodes=new ArrayList<>();

    public @SerializedName("app") HomeApp mApp;


    public WorkflowDetailInfoEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Here backFlowNodes loses its empty-list
     * default and becomes whatever createTypedArrayList returns, which is null if a null list was
     * written.
     */
    protected WorkflowDetailInfoEntity(Parcel in) {
        this.mCurrentWork = in.readParcelable(WorkflowBean.class.getClassLoader());
        this.mCurrentWorkItem = in.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mTemplateEntity = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mTitle = in.readString();
        this.mOwnerAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mCreateDate = in.readString();
        this.mProcessName = in.readString();
        this.process = in.readParcelable(WorkflowProcessDto.class.getClassLoader());
        this.mFlowNode = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
        this.mWorks = in.createTypedArrayList(WorkflowBean.CREATOR);
        // readList needs an existing list to fill, and it adds nothing when the written length is
        // -1, so a null mOperationTypeList comes back as an empty list, not null.
        this.mOperationTypeList = new ArrayList<int[]>();
        // int[].class.getClassLoader() is null, the bootstrap loader, which is enough because int
        // arrays need no app classes.
        in.readList(this.mOperationTypeList, int[].class.getClassLoader());
        this.mCompanyId = in.readString();
        this.backFlowNodes = in.createTypedArrayList(WorkflowFlowNodeEntity.CREATOR);
        this.mApp = in.readParcelable(HomeApp.class.getClassLoader());
    }

    public static final Creator<WorkflowDetailInfoEntity> CREATOR = new Creator<WorkflowDetailInfoEntity>() {
        @Override
        public WorkflowDetailInfoEntity createFromParcel(Parcel source) {
            return new WorkflowDetailInfoEntity(source);
        }

        @Override
        public WorkflowDetailInfoEntity[] newArray(int size) {
            return new WorkflowDetailInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCurrentWork, flags);
        dest.writeParcelable(this.mCurrentWorkItem, flags);
        dest.writeParcelable(this.mTemplateEntity, flags);
        dest.writeString(this.mTitle);
        dest.writeParcelable(this.mOwnerAccount, flags);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mCreateDate);
        dest.writeString(this.mProcessName);
        dest.writeParcelable(this.process, flags);
        dest.writeParcelable(this.mFlowNode, flags);
        dest.writeTypedList(this.mWorks);
        dest.writeList(this.mOperationTypeList);
        dest.writeString(this.mCompanyId);
        dest.writeTypedList(this.backFlowNodes);
        dest.writeParcelable(this.mApp, flags);
    }
}
