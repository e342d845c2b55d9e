/*
 * Carries one control value of a worksheet row, together with nested item and relation lists,
 * across Android components as a Parcelable. writeToParcel and the protected constructor handle
 * the six fields in the same order. The two lists are delegated to WorkSheetControlItem.CREATOR
 * and WorkSheetRelation.CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkSheetControlCell implements Parcelable {
    public String controlid;
    public int datatype;
    public String value;
    public String knowledgeAtts;
    public ArrayList<WorkSheetControlItem> controlItems;
    public ArrayList<WorkSheetRelation> relations;

    public WorkSheetControlCell() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlid);
        dest.writeInt(this.datatype);
        dest.writeString(this.value);
        dest.writeString(this.knowledgeAtts);
        // Nested lists are written element by element through each element's writeToParcel, so
        // both element classes must stay Parcelable.
        dest.writeTypedList(this.controlItems);
        dest.writeTypedList(this.relations);
    }

    protected WorkSheetControlCell(Parcel in) {
        this.controlid = in.readString();
        this.datatype = in.readInt();
        this.value = in.readString();
        this.knowledgeAtts = in.readString();
        this.controlItems = in.createTypedArrayList(WorkSheetControlItem.CREATOR);
        this.relations = in.createTypedArrayList(WorkSheetRelation.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetControlCell> CREATOR = new Creator<WorkSheetControlCell>() {
        public WorkSheetControlCell createFromParcel(Parcel source) {
            return new WorkSheetControlCell(source);
        }

        public WorkSheetControlCell[] newArray(int size) {
            return new WorkSheetControlCell[size];
        }
    };
}
