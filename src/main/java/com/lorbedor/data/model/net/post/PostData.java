package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of posts and whether there are more.
 */
public class PostData {

    @SerializedName("posts")
    public ArrayList<Post> mPostList;

    @SerializedName("hasMore")
    public boolean hasMore;

    public PostData() {
    }
}
