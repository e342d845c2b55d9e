/*
 * Wraps the list of comments that arrives under the JSON key dataSource, and parcels it by
 * delegating each element to WorkSheetComment's own writeToParcel and CREATOR.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetCommentDataSource implements Parcelable {

    @SerializedName("dataSource")
    public ArrayList<WorkSheetComment> dataSource;

    public WorkSheetCommentDataSource() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list length followed by each comment; a null list is written as a marker, so
        // createTypedArrayList below restores it as null.
        dest.writeTypedList(this.dataSource);
    }

    protected WorkSheetCommentDataSource(Parcel in) {
        this.dataSource = in.createTypedArrayList(WorkSheetComment.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetCommentDataSource> CREATOR = new Creator<WorkSheetCommentDataSource>() {
        public WorkSheetCommentDataSource createFromParcel(Parcel source) {
            return new WorkSheetCommentDataSource(source);
        }

        public WorkSheetCommentDataSource[] newArray(int size) {
            return new WorkSheetCommentDataSource[size];
        }
    };
}
