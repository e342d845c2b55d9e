/*
 * Wraps the list of tags Gson reads from the categories JSON key.
 */
package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostTagData {

    @SerializedName("categories")
    public List<PostTag> mPostTagList;

}
