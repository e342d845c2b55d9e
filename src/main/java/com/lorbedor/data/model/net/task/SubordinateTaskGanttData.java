package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The subordinates' Gantt chart: each person's tasks, and the latest date any of them reaches.
 */
public class SubordinateTaskGanttData {

    @SerializedName("accountTasksKVs")
    public ArrayList<ChargeTasksKV> accountTasksKVs;

    @SerializedName("maxTime")
    public String maxTime;

    public SubordinateTaskGanttData() {
    }
}
