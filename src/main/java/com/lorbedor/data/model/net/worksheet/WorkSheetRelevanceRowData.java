/*
 * Describes one related row: a type, ids, account, full name and avatar strings, display strings,
 * a link, a project id and a source value, plus two lists of template controls and four state
 * flags. Gson fills the annotated fields and uses field names as keys for mSunRowControls and the
 * four flags. Gson and writeToParcel both skip the transient fields lastValue, mShowControls and
 * mEntity. The Parcel constructor and readFromParcel read the same eighteen values in the same
 * order that writeToParcel writes them, so a change to any of these three methods must be made in
 * the other two.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetRelevanceRowData implements Parcelable {
    @SerializedName("type")
    public int type;
    @SerializedName("sid")
    public String sid;
    @SerializedName("sidext")
    public String sidext;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("fullname")
    public String fullname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("name")
    public String name;
    @SerializedName("ext1")
    public String ext1;
    @SerializedName("ext2")
    public String ext2;
    @SerializedName("link")
    public String link;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("sourcevalue")
    public String sourcevalue;

    public transient String  lastValue;
    /**
     * Field initializers run in every constructor, so after a parcel copy mShowControls is a fresh
     * empty list while lastValue and mEntity are null. Nothing kept in these three fields survives
     * parceling.
     */
    public transient  ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();

    /**
     * Starts empty, but both parcel reads replace this list, and a list written as null comes back
     * as null. Code that runs after unparceling cannot assume it is non-null.
     */
    @SerializedName("mRowDetailControls")
    public ArrayList<WorksheetTemplateControl> mRowDetailControls = new ArrayList<>();
    /**
     * Same rule as mRowDetailControls: it is empty on construction, but the parcel reads can leave
     * it null.
     */
    public ArrayList<WorksheetTemplateControl> mSunRowControls = new ArrayList<>();//默认的新增子表
    public transient  WorksheetRecordListEntity mEntity;

    /**
     * The four flags travel after the two lists, each as a single byte, 1 or 0, and any non-zero
     * byte reads back as true.
     */
    public boolean isNewAdd;
    public boolean isDelete;
    public boolean isEdit;
    public boolean isDefaultSunRow;//是否是默认的新增子表

    public WorkSheetRelevanceRowData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.sid);
        dest.writeString(this.sidext);
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.ext1);
        dest.writeString(this.ext2);
        dest.writeString(this.link);
        dest.writeString(this.projectId);
        dest.writeString(this.sourcevalue);
        dest.writeTypedList(this.mRowDetailControls);
        dest.writeTypedList(this.mSunRowControls);
        dest.writeByte(this.isNewAdd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDefaultSunRow ? (byte) 1 : (byte) 0);
    }

    protected WorkSheetRelevanceRowData(Parcel in) {
        this.type = in.readInt();
        this.sid = in.readString();
        this.sidext = in.readString();
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.ext1 = in.readString();
        this.ext2 = in.readString();
        this.link = in.readString();
        this.projectId = in.readString();
        this.sourcevalue = in.readString();
        this.mRowDetailControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mSunRowControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.isNewAdd = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.isDefaultSunRow = in.readByte() != 0;
    }


    /**
     * Fills this existing object from a Parcel instead of building a new one. It overwrites all
     * eighteen parceled fields but leaves the transient ones untouched, so a reused object keeps
     * its old lastValue, mShowControls and mEntity. The Parcel must be positioned at the start of
     * a block written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.sid = source.readString();
        this.sidext = source.readString();
        this.accountId = source.readString();
        this.fullname = source.readString();
        this.avatar = source.readString();
        this.name = source.readString();
        this.ext1 = source.readString();
        this.ext2 = source.readString();
        this.link = source.readString();
        this.projectId = source.readString();
        this.sourcevalue = source.readString();
        this.mRowDetailControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.mSunRowControls = source.createTypedArrayList(WorksheetTemplateControl.CREATOR);
        this.isNewAdd = source.readByte() != 0;
        this.isDelete = source.readByte() != 0;
        this.isEdit = source.readByte() != 0;
        this.isDefaultSunRow = source.readByte() != 0;
    }

    public static final Creator<WorkSheetRelevanceRowData> CREATOR = new Creator<WorkSheetRelevanceRowData>() {
        @Override
        public WorkSheetRelevanceRowData createFromParcel(Parcel source) {
            return new WorkSheetRelevanceRowData(source);
        }

        @Override
        public WorkSheetRelevanceRowData[] newArray(int size) {
            return new WorkSheetRelevanceRowData[size];
        }
    };
}
