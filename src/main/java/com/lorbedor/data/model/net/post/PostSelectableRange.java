/*
 * Groups the choices returned as three JSON lists: common groups, projects (each with its own
 * groups) and personal groups; any of them may be null if absent.
 */
package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostSelectableRange {

    @SerializedName("common_group")
    public List<PostGroup> commonRange;

    @SerializedName("project_list")
    public List<PostProject> projectList;

    @SerializedName("personal_group")
    public List<PostGroup> personalGroup;

}
