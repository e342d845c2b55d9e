package com.lorbedor.data.model.net.discussion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of an item's discussions, with their total count.
 */
public class DiscussionData {

    @SerializedName("count")
    public int count;

    @SerializedName("discussions")
    public ArrayList<Discussion> discussions;

    public DiscussionData() {
    }
}
