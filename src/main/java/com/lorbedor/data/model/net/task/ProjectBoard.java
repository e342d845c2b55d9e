/*
 * Holds one stage's metadata, its person in charge and a page of its tasks as Gson reads them from
 * JSON, and carries all of it through a Parcel in a fixed field order. pageIndex, hasMore and
 * taskCount are stored as sent; none is derived from the tasks list.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * A stage (board column) of a project with one page of its tasks.
 */
public class ProjectBoard implements Parcelable {

    @SerializedName("stage_id")
    public String stage_id;
    @SerializedName("stage_name")
    public String stage_name;
    @SerializedName("page_index")
    public int pageIndex;
    @SerializedName("order")
    public int order;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("task_count")
    public int taskCount;
    @SerializedName("charge_user_account_id")
    public String chargeUserAccountId;
    @SerializedName("charge_user")
    public Contact chargerUser;
    /**
     * Starts as an empty list, so a board built with the no-arg constructor, or parsed from JSON
     * without a tasks key, has no null list.
     */
    @SerializedName("tasks")
    public List<Task> tasks = new ArrayList<>();

    public ProjectBoard() {
    }

    protected ProjectBoard(Parcel in) {
        stage_id = in.readString();
        stage_name = in.readString();
        pageIndex = in.readInt();
        order = in.readInt();
        // hasMore travels as one byte, 1 or 0; any nonzero byte reads as true.
        hasMore = in.readByte() != 0;
        taskCount = in.readInt();
        chargeUserAccountId = in.readString();
        chargerUser = in.readParcelable(Contact.class.getClassLoader());
        // Read last because writeTypedList writes the list last; Task.CREATOR rebuilds each
        // element, and a new list replaces the initial one.
        tasks = in.createTypedArrayList(Task.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stage_id);
        dest.writeString(stage_name);
        dest.writeInt(pageIndex);
        dest.writeInt(order);
        dest.writeByte((byte) (hasMore ? 1 : 0));
        dest.writeInt(taskCount);
        dest.writeString(chargeUserAccountId);
        dest.writeParcelable(chargerUser, flags);
        dest.writeTypedList(tasks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectBoard> CREATOR = new Creator<ProjectBoard>() {
        @Override
        public ProjectBoard createFromParcel(Parcel source) {
            return new ProjectBoard(source);
        }

        @Override
        public ProjectBoard[] newArray(int size) {
            return new ProjectBoard[size];
        }
    };
}
