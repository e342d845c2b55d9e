/*
 * Describes one reply record as Gson reads it from JSON: who replied and when, the comment text,
 * the post or reply it answers, source, ids and attachments. It is not Parcelable.
 */
package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class PostRepliedByMe {

    @SerializedName("create_user")
    public Contact mCreateUser;//回复人

    @SerializedName("create_time")
    public String mCreateTime;//回复时间

    @SerializedName("is_reply_post")
    public boolean isReplyPost;//回复类型  是否是回复帖子

    @SerializedName("comment_message")
    public String mCommentMessage;

    /**
     * mPost and mReply are plain nested objects; either stays null when its key is missing from
     * the JSON.
     */
    @SerializedName("post")
    public ReplyPost mPost;

    @SerializedName("reply")
    public PostReply mReply;

    @SerializedName("app_source")
    public String mAppSource;

    @SerializedName("comment_id")
    public String mCommentId;

    @SerializedName("attachments")
    public Attachments mAttachments;

    @SerializedName("post_id")
    public String mPostId;


    public static class ReplyPost {

        @SerializedName("reply_account")
        public Contact mReplyAccount;//原回复内容的发起人

        @SerializedName("post_message")
        public String mPostMessage;

        @SerializedName("post_id")
        public String mPostId;
    }

    /**
     * A separate type from PostReply.Attachments: it uses ArrayList and has no
     * attachment_kc_folder field, so folder data in the JSON is ignored here.
     */
    public static class Attachments {
        @SerializedName("attachment_img")
        public ArrayList<PostAttachment> mAttachmentImg;

        @SerializedName("attachment_doc")
        public ArrayList<PostAttachment> mAttachmentDoc;
    }
}
