/*
 * Holds a link to a source, made of two source ids, an int type and a link string, moved through a
 * Parcel as string, string, int, string. The class has no SerializedName annotations, so Gson maps
 * JSON keys equal to the field names.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetRelation implements Parcelable {

    public String sourceId;
    public String sourceIdExt;
    public int type;
    public String link;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceIdExt);
        dest.writeInt(this.type);
        dest.writeString(this.link);
    }

    public WorkSheetRelation() {
    }

    /**
     * Reads must mirror the order of writeToParcel. sourceId and sourceIdExt are both strings, so
     * swapping them would go unnoticed.
     */
    protected WorkSheetRelation(Parcel in) {
        this.sourceId = in.readString();
        this.sourceIdExt = in.readString();
        this.type = in.readInt();
        this.link = in.readString();
    }

    public static final Creator<WorkSheetRelation> CREATOR = new Creator<WorkSheetRelation>() {
        @Override
        public WorkSheetRelation createFromParcel(Parcel source) {
            return new WorkSheetRelation(source);
        }

        @Override
        public WorkSheetRelation[] newArray(int size) {
            return new WorkSheetRelation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
