/*
 * Models one selectable option: a key, a display value, a sort index, a color and a score, plus
 * client-side flags for selection, newness, deletion, color display and hiding. Gson accepts both
 * lower- and upper-case JSON names for key, value, index and isDeleted. The Parcel form carries
 * all ten fields in one fixed order. compareTo ranks options by their deletion flag alone.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskProjectOption implements Parcelable, Cloneable, Comparable<TaskProjectOption> {
    /**
     * Builds an option from a name and a sort position: name goes into value and sort into index,
     * while key stays null.
     */
    public TaskProjectOption(boolean isNew, String name, int sort) {
        this.isNew = isNew;
        value = name;
        index = sort;
    }

    public TaskProjectOption(boolean isNew, String name, int sort, boolean isSelect) {
        this.isNew = isNew;
        value = name;
        index = sort;
        isSelected = isSelect;
    }

    public TaskProjectOption(String name) {
        value = name;
    }

    public TaskProjectOption() {
    }

    /**
     * The argument order (sort, key, value, ...) differs from the field order; sort goes into
     * index.
     */
    public TaskProjectOption(int sort, String key, String value, boolean isDelete, String color) {
        this.key = key;
        this.value = value;
        this.index = sort;
        this.mIsDelete = isDelete;
        this.color = color;
    }

    @SerializedName(value = "isDeleted", alternate = {"IsDeleted"})
    public boolean mIsDelete = false;

    @SerializedName("color")
    public String color;

    @SerializedName("score")
    public double score;

    @Expose
    public boolean isSelected;

    @Expose
    public boolean isNew = false;

    @SerializedName(value = "key", alternate = {"Key"})
    public String key;

    @SerializedName(value = "value", alternate = {"Value"})
    public String value;

    @SerializedName(value = "index", alternate = {"Index"})
    public int index;

    /**
     * Object.clone already copies every field, including color, score and the flags that are not
     * reassigned here. The strings are shared, not duplicated.
     */
    @Override
    public TaskProjectOption clone() {
        TaskProjectOption object = null;
        try {
            object = (TaskProjectOption) super.clone();
            object.key = key;
            object.value = value;
            object.index = index;
            object.mIsDelete = mIsDelete;
            object.isSelected = isSelected;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Ranks only by deletion: an option that is not deleted maps to -1 and a deleted one to 1, so
     * the difference is -2, 0 or 2. Sorting a list therefore puts options that are not deleted
     * first, and because list sorting is stable, each group keeps its prior order.
     */
    @Override
    public int compareTo(TaskProjectOption another) {
        int a = mIsDelete ? 1 : -1;
        int b = another.mIsDelete ? 1 : -1;
        return a - b;
    }

    public boolean needShowColor;
    public boolean hided;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as single bytes and read back as byte != 0; the order here must match
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeInt(this.index);
        dest.writeByte(this.mIsDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.color);
        dest.writeDouble(this.score);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needShowColor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hided ? (byte) 1 : (byte) 0);
    }

    protected TaskProjectOption(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.index = in.readInt();
        this.mIsDelete = in.readByte() != 0;
        this.color = in.readString();
        this.score = in.readDouble();
        this.isSelected = in.readByte() != 0;
        this.isNew = in.readByte() != 0;
        this.needShowColor = in.readByte() != 0;
        this.hided = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaskProjectOption> CREATOR = new Parcelable.Creator<TaskProjectOption>() {
        @Override
        public TaskProjectOption createFromParcel(Parcel source) {
            return new TaskProjectOption(source);
        }

        @Override
        public TaskProjectOption[] newArray(int size) {
            return new TaskProjectOption[size];
        }
    };
}
