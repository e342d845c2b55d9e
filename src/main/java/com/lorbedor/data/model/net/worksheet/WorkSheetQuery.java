/*
 * Describes a query set up for a worksheet control: ids for the worksheet, control and source, two
 * int types, and lists of filter items, query configs and templates. Gson fills it from the
 * annotated JSON keys, and writeToParcel and the Parcel constructor move it between components
 * with identical field order. Each list is rebuilt through its element type's CREATOR, so
 * WorkSheetFilterItem, WorkSheetQueryConfig and WorksheetTemplateEntity must all be Parcelable for
 * this class to round-trip.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.List;

public class WorkSheetQuery implements Parcelable {

    @SerializedName("id")
    public String mId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("controlType")
    public int controlType;
    @SerializedName("sourceId")
    public String sourceId;
    @SerializedName("sourceName")
    public String sourceName;
    @SerializedName("sourceType")
    public int sourceType;
    @SerializedName("items")
    public List<WorkSheetFilterItem> items;
    @SerializedName("configs")
    public List<WorkSheetQueryConfig> configs;
    @SerializedName("templates")
    public List<WorksheetTemplateEntity> templates;

    public WorkSheetQuery() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.controlId);
        dest.writeInt(this.controlType);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeInt(this.sourceType);
        // The lists go last, in the fixed order items, configs, templates. A null list is written
        // as -1 and read back as null, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.configs);
        dest.writeTypedList(this.templates);
    }

    protected WorkSheetQuery(Parcel in) {
        this.mId = in.readString();
        this.worksheetId = in.readString();
        this.controlId = in.readString();
        this.controlType = in.readInt();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.sourceType = in.readInt();
        // The fields are declared as List, but these reads always produce an ArrayList or null,
        // whatever List implementation the sender held.
        this.items = in.createTypedArrayList(WorkSheetFilterItem.CREATOR);
        this.configs = in.createTypedArrayList(WorkSheetQueryConfig.CREATOR);
        this.templates = in.createTypedArrayList(WorksheetTemplateEntity.CREATOR);
    }

    public static final Creator<WorkSheetQuery> CREATOR = new Creator<WorkSheetQuery>() {
        @Override
        public WorkSheetQuery createFromParcel(Parcel source) {
            return new WorkSheetQuery(source);
        }

        @Override
        public WorkSheetQuery[] newArray(int size) {
            return new WorkSheetQuery[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
