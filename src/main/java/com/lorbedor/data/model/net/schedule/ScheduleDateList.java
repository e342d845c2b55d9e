/*
 * Groups a JSON date string with its list of ScheduleDetail events, plus an unannotated allDayNum
 * counter.
 */
package com.lorbedor.data.model.net.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleDateList {
    @SerializedName("date")
    public String date;
    @SerializedName("events")
    public List<ScheduleDetail> schedules;

    public int allDayNum;
}
