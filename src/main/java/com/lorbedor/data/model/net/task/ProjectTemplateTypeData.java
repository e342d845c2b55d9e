package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of project template ("0" and "-1" are the common ones).
 */
public class ProjectTemplateTypeData {

    @SerializedName("templateTypeId")
    public String templateTypeId;

    @SerializedName("templateTypeName")
    public String templateTypeName;

    public ProjectTemplateTypeData() {
    }
}
