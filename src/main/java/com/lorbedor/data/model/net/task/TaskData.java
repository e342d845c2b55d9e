/*
 * Gson target for a JSON object with a tasks array; the constructor starts with an empty list, so
 * a missing key leaves tasks empty rather than null.
 */
package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskData {
    @SerializedName("tasks")
    public List<Task> tasks;

    public TaskData(){
        tasks = new ArrayList<>();
    }
}
