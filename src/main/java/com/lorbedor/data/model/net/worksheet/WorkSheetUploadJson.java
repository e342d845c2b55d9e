/*
 * Holds two lists, attachments and knowledge attachments, that Gson maps from the attachments and
 * knowledgeAtts JSON keys, and makes them Parcelable. Each list is written with writeTypedList and
 * rebuilt with createTypedArrayList using the CREATOR of its element type.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetUploadJson implements Parcelable {
    @SerializedName("attachments")
    public ArrayList<WorkSheetAttachments> attachments;
    @SerializedName("knowledgeAtts")
    public ArrayList<WorkSheetKnowledage> knowledgeAtts;

    public WorkSheetUploadJson() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.knowledgeAtts);
    }

    protected WorkSheetUploadJson(Parcel in) {
        // The lists come back in the order writeToParcel wrote them; each must be read with its
        // own CREATOR, since a typed list carries no element class names in the parcel.
        this.attachments = in.createTypedArrayList(WorkSheetAttachments.CREATOR);
        this.knowledgeAtts = in.createTypedArrayList(WorkSheetKnowledage.CREATOR);
    }

    public static final Parcelable.Creator<WorkSheetUploadJson> CREATOR = new Parcelable.Creator<WorkSheetUploadJson>() {
        @Override
        public WorkSheetUploadJson createFromParcel(Parcel source) {
            return new WorkSheetUploadJson(source);
        }

        @Override
        public WorkSheetUploadJson[] newArray(int size) {
            return new WorkSheetUploadJson[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
