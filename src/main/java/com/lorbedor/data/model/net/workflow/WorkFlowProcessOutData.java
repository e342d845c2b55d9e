/*
 * Wraps the "processes" JSON array so Gson can map it to a list of WorkFlowProcess; it is null if
 * the key is missing.
 */
package com.lorbedor.data.model.net.workflow;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The workflows of an app.
 */
public class WorkFlowProcessOutData {

    @SerializedName("processes")
    public List<WorkFlowProcess> mWorkFlowProcesses;

    public WorkFlowProcessOutData() {
    }
}
