/*
 * Holds one control's id and name together with its list of TaskProjectOption choices. Gson fills
 * it from JSON, and Android components pass it around as a Parcelable. writeToParcel and the
 * Parcel constructor must handle controlId, controlName and options in the same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskOptionsInFolder implements Parcelable {
    public TaskOptionsInFolder() {
    }

    /**
     * Text form for logging; the options print through the list's own toString.
     */
    @Override
    public String toString() {
        return "TaskOptionsInFolder{" +
                "controlId='" + controlId + '\'' +
                ", controlName='" + controlName + '\'' +
                ", options=" + options +
                '}';
    }

    @SerializedName("control_id")
    public String controlId;

    @SerializedName("control_name")
    public String controlName;
    @SerializedName("options")
    public List<TaskProjectOption> options;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.controlName);
        // Writing options as a typed list lets the reader rebuild each element with
        // TaskProjectOption.CREATOR.
        dest.writeTypedList(this.options);
    }

    protected TaskOptionsInFolder(Parcel in) {
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.options = in.createTypedArrayList(TaskProjectOption.CREATOR);
    }

    public static final Parcelable.Creator<TaskOptionsInFolder> CREATOR = new Parcelable.Creator<TaskOptionsInFolder>() {
        @Override
        public TaskOptionsInFolder createFromParcel(Parcel source) {
            return new TaskOptionsInFolder(source);
        }

        @Override
        public TaskOptionsInFolder[] newArray(int size) {
            return new TaskOptionsInFolder[size];
        }
    };
}
