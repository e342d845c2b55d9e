/*
 * Groups one FolderGanttCharge with its list of GanttTasks, as Gson builds them from the "charge"
 * and "tasks" keys. FolderTaskGanttData keeps a list of these groups. Parceling writes the charge
 * and then the typed task list, and the Parcel constructor reads them in that same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChargeTasksKV implements Parcelable {

    /**
     * Prints only the charge, which FolderGanttCharge.toString reduces to its accountId; the task
     * list is left out of the text.
     */
    @Override
    public String toString() {
        return "ChargeTasksKV{" +
                "charge=" + charge +
                '}';
    }

    @SerializedName("charge")
    public FolderGanttCharge charge;
    @SerializedName("tasks")
    public ArrayList<GanttTasks> tasks;

    public ChargeTasksKV() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.charge, flags);
        dest.writeTypedList(this.tasks);
    }

    protected ChargeTasksKV(Parcel in) {
        this.charge = in.readParcelable(FolderGanttCharge.class.getClassLoader());
        this.tasks = in.createTypedArrayList(GanttTasks.CREATOR);
    }

    public static final Creator<ChargeTasksKV> CREATOR = new Creator<ChargeTasksKV>() {
        @Override
        public ChargeTasksKV createFromParcel(Parcel source) {
            return new ChargeTasksKV(source);
        }

        @Override
        public ChargeTasksKV[] newArray(int size) {
            return new ChargeTasksKV[size];
        }
    };
}
