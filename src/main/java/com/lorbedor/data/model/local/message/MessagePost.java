package com.lorbedor.data.model.local.message;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostReply;

/**
 * A message of the posts inbox: the post, and the reply that the message is about.
 */
public class MessagePost extends MessageBase {

    @SerializedName("post")
    public Post post;
    @SerializedName("replyment")
    public PostReply replyment;
}
