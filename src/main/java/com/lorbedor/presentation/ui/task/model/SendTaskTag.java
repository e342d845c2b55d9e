/*
 * Gson-serializable tag built from a TaskTagVM, with its two fields written under the keys
 * tag_name and tag_id.
 */
package com.lorbedor.presentation.ui.task.model;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

public class SendTaskTag {

    @SerializedName("tag_name")
    public String mTagName;
    @SerializedName("tag_id")
    public String mTagId;

    public SendTaskTag(TaskTagVM taskTag) {
        mTagId = taskTag.getTagId();
        mTagName = taskTag.getTagName();
    }
}
