/*
 * Holds two lists of TaskCommentData, controls and formControls, that can be passed between
 * Android components as a Parcelable; writeToParcel and the Parcel constructor write and read the
 * lists in the same order.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.TaskCommentData;

import java.util.ArrayList;

public class RequestFormData implements Parcelable {

    public ArrayList<TaskCommentData> controls;

    public ArrayList<TaskCommentData> formControls;

    @Override
    public int describeContents() {
        return 0;
    }

    public RequestFormData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a length of -1, which createTypedArrayList turns
        // back into null, so a missing list stays null rather than becoming empty.
        dest.writeTypedList(this.controls);
        dest.writeTypedList(this.formControls);
    }

    protected RequestFormData(Parcel in) {
        this.controls = in.createTypedArrayList(TaskCommentData.CREATOR);
        this.formControls = in.createTypedArrayList(TaskCommentData.CREATOR);
    }

    public static final Parcelable.Creator<RequestFormData> CREATOR = new Parcelable.Creator<RequestFormData>() {
        @Override
        public RequestFormData createFromParcel(Parcel source) {
            return new RequestFormData(source);
        }

        @Override
        public RequestFormData[] newArray(int size) {
            return new RequestFormData[size];
        }
    };
}
