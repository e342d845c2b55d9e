package com.lorbedor.data.model.net.discussion;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;

/**
 * A file attached to an item's discussions, with who attached it and when.
 */
public class DiscussionAttachment {

    @SerializedName("message")
    public String message;

    @SerializedName("createAccount")
    public Contact createAccount;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("attachment")
    public TaskAttachment attachment;

    public DiscussionAttachment() {
    }
}
