/*
 * Describes a worksheet row button: its names, its display, click, confirmation, write and
 * workflow settings, and the filters, views and write controls it carries. Gson maps it from JSON
 * keys, and it is parcelled field by field. The int fields are plain codes, and the nested
 * annotations hold int constants for them; because those annotations are kept only in source,
 * nothing checks the values at runtime. writeToParcel and the Parcel constructor must list all
 * twenty-two fields in the same order, or every later field is read from the wrong slot.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class WorkSheetRowBtn implements Parcelable {

    @SerializedName("btnId")
    public String btnId;
    @SerializedName("name")
    public String name;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("showType")
    public int showType;
    @SerializedName("clickType")
    public int clickType;
    @SerializedName("confirmMsg")
    public String confirmMsg;
    @SerializedName("sureName")
    public String sureName;
    @SerializedName("cancelName")
    public String cancelName;
    @SerializedName("writeObject")
    public int writeObject;
    @SerializedName("writeType")
    public int writeType;
    @SerializedName("relationControl")
    public String relationControl;
    @SerializedName("addRelationControl")
    public String addRelationControl;
    @SerializedName("workflowType")
    public int workflowType;
    @SerializedName("workflowId")
    public String workflowId;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("filters")
    public List<WorkSheetFilterItem> filters;
    @SerializedName("views")
    public List<String> views;
    @SerializedName("writeControls")
    public List<WorkSheetRowBtnWriteControl> writeControls;
    /**
     * Mapped from the JSON key disabled, not disable; it is false when that key is missing.
     */
    @SerializedName("disabled")
    public boolean disable;
    @SerializedName("color")
    public String color;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * 取值范围为(1,2)(1：一直显示，2：按条件显示)
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        /**
         * The annotation is kept only in source and disappears after compilation, so showType can
         * still hold any int that the JSON sends, not just 1 or 2.
         */
        int AlwaysShow = 1;
        int FilterShow = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WriteType {
        int EditFiled = 1;//编辑字段
        int AddRelevanceRow = 2;//新增关联行
    }

    /**
     * 取值范围为(1,2)(1：当前行，2：关联行)
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WriteObject {
        int CurrentRow = 1;
        int RelevanceRow = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkflowType {
        /**
         * WorkflowType and ClickType both use the name Done for the value 1, so qualify the
         * constant with its annotation name when comparing.
         */
        int Done = 1;
        int NotDone = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickType {
        int Done = 1;
        int Confirm = 2;
        int Edit = 3;
    }

    public WorkSheetRowBtn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the Parcel constructor reads the strings, ints, lists
        // and the disable byte back in exactly this order.
        dest.writeString(this.btnId);
        dest.writeString(this.name);
        dest.writeString(this.worksheetId);
        dest.writeInt(this.showType);
        dest.writeInt(this.clickType);
        dest.writeString(this.confirmMsg);
        dest.writeString(this.sureName);
        dest.writeString(this.cancelName);
        dest.writeInt(this.writeObject);
        dest.writeInt(this.writeType);
        dest.writeString(this.relationControl);
        dest.writeString(this.addRelationControl);
        dest.writeInt(this.workflowType);
        dest.writeString(this.workflowId);
        dest.writeString(this.createTime);
        // Null lists are written as a length of -1 and read back as null, not as empty lists.
        dest.writeTypedList(this.filters);
        dest.writeStringList(this.views);
        dest.writeTypedList(this.writeControls);
        // disable travels as one byte, 1 when true and 0 when false.
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeString(this.color);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
    }

    protected WorkSheetRowBtn(Parcel in) {
        this.btnId = in.readString();
        this.name = in.readString();
        this.worksheetId = in.readString();
        this.showType = in.readInt();
        this.clickType = in.readInt();
        this.confirmMsg = in.readString();
        this.sureName = in.readString();
        this.cancelName = in.readString();
        this.writeObject = in.readInt();
        this.writeType = in.readInt();
        this.relationControl = in.readString();
        this.addRelationControl = in.readString();
        this.workflowType = in.readInt();
        this.workflowId = in.readString();
        this.createTime = in.readString();
        // Each element is rebuilt by its element type's own CREATOR, so the write and read orders
        // of those classes must match as well.
        this.filters = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.views = in.createStringArrayList();
        this.writeControls = in.createTypedArrayList(WorkSheetRowBtnWriteControl.CREATOR);
        this.disable = in.readByte() != 0;
        this.color = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
    }

    /**
     * Android uses this to rebuild buttons from a Parcel and to size arrays when it reads
     * Parcelable arrays.
     */
    public static final Creator<WorkSheetRowBtn> CREATOR = new Creator<WorkSheetRowBtn>() {
        @Override
        public WorkSheetRowBtn createFromParcel(Parcel source) {
            return new WorkSheetRowBtn(source);
        }

        @Override
        public WorkSheetRowBtn[] newArray(int size) {
            return new WorkSheetRowBtn[size];
        }
    };
}
