/*
 * Holds one comment as Gson builds it from JSON, with each field taking the key named in its
 * @SerializedName. A key absent from the JSON leaves its field null, since the no-arg constructor
 * sets nothing.
 */
package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment on a project, with its attachments, place and the user it replies to.
 */
public class ProjectComment {

    @SerializedName("comment_id")
    public String comment_id;

    @SerializedName("message")
    public String message;

    @SerializedName("create_account")
    public Contact create_account;

    @SerializedName("create_time")
    public String create_time;

    @SerializedName("attachments")
    public List<TaskAttachment> attachments;

    @SerializedName("source")
    public String source;

    @SerializedName("user_replied")
    public Contact user_replied;

    /**
     * The Java name differs from the JSON key, so JSON must use "location" while code reads
     * mLocation.
     */
    @SerializedName("location")
    public UpLoadLocation mLocation;

    public ProjectComment() {
    }
}
