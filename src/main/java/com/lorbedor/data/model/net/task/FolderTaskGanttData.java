/*
 * Holds one folder's Gantt data from Gson: an id, a long time, min and max times as strings, and a
 * list of ChargeTasksKV, each pairing a charge with its GanttTasks. Parceling writes id, time, the
 * typed list, maxTime and then minTime, and the Parcel constructor reads them back in that order.
 * Two nested annotation types hold int constants for by-day, by-week and by-month display and for
 * display grades.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 一个文件夹里面的甘特图所有数据
 */

public class FolderTaskGanttData implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("time")
    public long time;
    @SerializedName("chargeTasksKV")
    public ArrayList<ChargeTasksKV> chargeTasksKV;

    /**
     * maxTime and minTime are strings while time is a long, so they must be parsed before being
     * compared with it.
     */
    @SerializedName("maxTime")

    public String maxTime;
    @SerializedName("minTime")
    public String minTime;


    public FolderTaskGanttData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.time);
        dest.writeTypedList(this.chargeTasksKV);
        dest.writeString(this.maxTime);
        dest.writeString(this.minTime);
    }

    protected FolderTaskGanttData(Parcel in) {
        this.id = in.readString();
        this.time = in.readLong();
        this.chargeTasksKV = in.createTypedArrayList(ChargeTasksKV.CREATOR);
        this.maxTime = in.readString();
        this.minTime = in.readString();
    }

    public static final Creator<FolderTaskGanttData> CREATOR = new Creator<FolderTaskGanttData>() {
        @Override
        public FolderTaskGanttData createFromParcel(Parcel source) {
            return new FolderTaskGanttData(source);
        }

        @Override
        public FolderTaskGanttData[] newArray(int size) {
            return new FolderTaskGanttData[size];
        }
    };

    /**
     * With SOURCE retention the annotation type is dropped when compiling, and only its int
     * constants, 0 to 2 here, are used at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int By_day = 0;
        int By_week = 1;
        int By_month = 2;
    }

    /**
     * 显示精度
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowGrade {
        int One_grade = 1;//按天
        int Two_grade = 2;//按一周
        int Three_grade = 3;//按十天
        int Four_grade = 4;//按半月
        int Five_grade = 5;//按一月
        int All = 6;//显示所有
    }

}
