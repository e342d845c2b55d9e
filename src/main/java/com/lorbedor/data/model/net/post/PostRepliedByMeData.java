/*
 * Wraps one page of reply records from JSON, plus a flag mapped from is_more.
 */
package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostRepliedByMeData {

    @SerializedName("comments")
    public List<PostRepliedByMe> mPostRepliedByMeList;

    @SerializedName("is_more")
    public boolean hasMore;

}
