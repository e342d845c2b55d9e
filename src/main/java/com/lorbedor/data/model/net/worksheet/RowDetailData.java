/*
 * Holds the detail of one worksheet row as the server returns it: Gson fills the public fields
 * from the JSON key in each SerializedName, and the same fields are flattened into a Parcel so the
 * object can move between Android components. Edit, share, print and delete permissions,
 * per-control permissions, the related accounts and times, and a resultCode for the outcome all
 * travel together. writeToParcel, readFromParcel and the Parcel constructor share one fixed field
 * order. A field added to one of them must go at the same position in the other two, or every
 * later value is read into the wrong field.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class RowDetailData implements Parcelable {

    /**
     * True only when both isNewConfig and isPermission are set; for example, isNewConfig true with
     * isPermission false gives false.
     */
    public boolean isNewNotifyHasPermission() {
        return isNewConfig && isPermission;
    }

    @SerializedName("isPermission")
    public boolean isPermission;//控制是否做某些操作

    /**
     * Compile-time-only int values for resultCode. They are not contiguous (1, 4, 7, 8), so
     * compare against these names rather than testing ranges.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultCode {
        int SUCCESS = 1;    //成功
        int DATA_NULL = 4;  //数据为空
        int NO_PERMISSION = 7;  //没有权限
        int SHARE_CLOSED = 8;   //	分享已关闭
    }

    @SerializedName("receiveControls")
    public ArrayList<WorksheetTemplateControl> receiveControls;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("ownerAccount")
    public Contact ownerAccount;
    @SerializedName("createAccount")
    public Contact createAccount;
    @SerializedName("editAccount")
    public Contact editAccount;
    @SerializedName("shareRange")
    public int shareRange;
    @SerializedName("titleName")
    public String titleName;
    @SerializedName("entityName")
    public String entityName;
    @SerializedName("allowEdit")
    public boolean allowEdit;
    @SerializedName("discussUnreads")
    public boolean discussUnreads;//是否有未读评论
    @SerializedName("allowShare")
    public boolean allowShare;
    @SerializedName("allowPrint")
    public boolean allowPrint;
    @SerializedName("allowDelete")
    public boolean allowDelete;
    /**
     * Compare with the ResultCode values; for example, 7 means no permission and 8 means sharing
     * is closed.
     */
    @SerializedName("resultCode")
    public int resultCode;

    @SerializedName("controlPermissions")
    public ArrayList<WorkSheetControlPermission> controlPermissions; //控件权限
    @SerializedName("groupId")
    public String groupId;  //表单所属分组id
    @SerializedName("view")
    public WorkSheetView mWorkSheetView;  //视图
    @SerializedName("controls")
    public ArrayList<String> mHideControlIds;//转化的控件列表

    @SerializedName("status")
    public int status;//更新还是添加
    @SerializedName("projectId")
    public String mProjectId; //项目ID
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("isViewData")
    public boolean isViewData;//是否是来自分享
    @SerializedName("isNewConfig")
     public boolean isNewConfig; //false旧版工作表，true为新版工作表

    public RowDetailData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. readFromParcel and the Parcel
        // constructor consume values in exactly this sequence, so isPermission, written last, must
        // also be read last.
        dest.writeTypedList(this.receiveControls);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeParcelable(this.ownerAccount, flags);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeParcelable(this.editAccount, flags);
        dest.writeInt(this.shareRange);
        dest.writeString(this.titleName);
        dest.writeString(this.entityName);
        // Each boolean becomes one byte, 1 for true and 0 for false; the readers treat any nonzero
        // byte as true.
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.discussUnreads ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowPrint ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resultCode);
        dest.writeTypedList(this.controlPermissions);
        dest.writeString(this.groupId);
        // writeParcelable records the class along with the value, so the reader can restore a
        // WorkSheetView, or null when the field was null.
        dest.writeParcelable(this.mWorkSheetView, flags);
        dest.writeStringList(this.mHideControlIds);
        dest.writeInt(this.status);
        dest.writeString(this.mProjectId);
        dest.writeString(this.rowId);
        dest.writeString(this.worksheetId);
        dest.writeByte(this.isViewData ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isNewConfig ? (byte) 1 : (byte) 0);
         dest.writeByte(this.isPermission ? (byte) 1 : (byte) 0);

    }

    /**
     * Refills an existing instance from a Parcel in the same order as the Parcel constructor, so a
     * caller can reuse an object instead of going through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.receiveControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.ownerAccount = source.readParcelable(Contact.class.getClassLoader());
        this.createAccount = source.readParcelable(Contact.class.getClassLoader());
        this.editAccount = source.readParcelable(Contact.class.getClassLoader());
        this.shareRange = source.readInt();
        this.titleName = source.readString();
        this.entityName = source.readString();
        this.allowEdit = source.readByte() != 0;
        this.discussUnreads = source.readByte() != 0;
        this.allowShare = source.readByte() != 0;
        this.allowPrint = source.readByte() != 0;
        this.allowDelete = source.readByte() != 0;
        this.resultCode = source.readInt();
        this.controlPermissions = source.createTypedArrayList(WorkSheetControlPermission.CREATOR);
        this.groupId = source.readString();
        this.mWorkSheetView = source.readParcelable(WorkSheetView.class.getClassLoader());
        this.mHideControlIds = source.createStringArrayList();
        this.status = source.readInt();
        this.mProjectId = source.readString();
        this.rowId = source.readString();
        this.worksheetId = source.readString();
        this.isViewData = source.readByte() != 0;
            this.isNewConfig = source.readByte() != 0;
        this.isPermission = source.readByte() != 0;

    }

    protected RowDetailData(Parcel in) {
        this.receiveControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.ownerAccount = in.readParcelable(Contact.class.getClassLoader());
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.editAccount = in.readParcelable(Contact.class.getClassLoader());
        this.shareRange = in.readInt();
        this.titleName = in.readString();
        this.entityName = in.readString();
        this.allowEdit = in.readByte() != 0;
        this.discussUnreads = in.readByte() != 0;
        this.allowShare = in.readByte() != 0;
        this.allowPrint = in.readByte() != 0;
        this.allowDelete = in.readByte() != 0;
        this.resultCode = in.readInt();
        this.controlPermissions = in.createTypedArrayList(WorkSheetControlPermission.CREATOR);
        this.groupId = in.readString();
        this.mWorkSheetView = in.readParcelable(WorkSheetView.class.getClassLoader());
        this.mHideControlIds = in.createStringArrayList();
        this.status = in.readInt();
        this.mProjectId = in.readString();
        this.rowId = in.readString();
        this.worksheetId = in.readString();
        this.isViewData = in.readByte() != 0;
            this.isNewConfig = in.readByte() != 0;
        // Same test as the other booleans: a zero byte gives false and any other byte gives true.
        this.isPermission = in.readByte() == 0?false:true;

    }

    /**
     * Parcel readers use this to rebuild instances; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<RowDetailData> CREATOR = new Creator<RowDetailData>() {
        @Override
        public RowDetailData createFromParcel(Parcel source) {
            return new RowDetailData(source);
        }

        @Override
        public RowDetailData[] newArray(int size) {
            return new RowDetailData[size];
        }
    };
}
