/*
 * Records one log entry for a task, with its message, a type string, the creation time and an
 * account, as Gson parses them from snake_case keys. writeToParcel and the Parcel constructor
 * handle the five fields in the same order, with the account nested as a Contact parcelable.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskLog implements Parcelable {
    @SerializedName("task_id")
    public String task_id;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public String type;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("account")
    public Contact account;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_id);
        dest.writeString(this.message);
        dest.writeString(this.type);
        dest.writeString(this.create_time);
        // The account is written last with writeParcelable, which stores its class name, and is
        // read back with Contact's class loader; a null account comes back as null.
        dest.writeParcelable(this.account, flags);
    }

    public TaskLog() {
    }

    protected TaskLog(Parcel in) {
        this.task_id = in.readString();
        this.message = in.readString();
        this.type = in.readString();
        this.create_time = in.readString();
        this.account = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskLog> CREATOR = new Parcelable.Creator<TaskLog>() {
        @Override
        public TaskLog createFromParcel(Parcel source) {
            return new TaskLog(source);
        }

        @Override
        public TaskLog[] newArray(int size) {
            return new TaskLog[size];
        }
    };
}
