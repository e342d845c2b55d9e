/*
 * Exposes a PostReply through the IReply interface, so code that works with IReply can show post
 * replies. Each getter reads one field of the wrapped reply at call time, so changes made to the
 * reply after wrapping show through.
 */
package com.lorbedor.domain.viewdata.post.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

/**
 * Adapts a post reply to IReply. Every getter assumes getData() is non-null.
 */
public class PostReplyVM extends ViewModel<PostReply> implements IReply {

    @Override
    public String getId() {
        // The reply's comment id serves as its IReply id.
        return getData().mCommentId;
    }

    @Override
    public String getContent() {
        return getData().mCommentMessage;
    }

    @Override
    public Contact getUser() {
        return getData().mCreateUser;
    }

    @Override
    public Contact getUserReplyTo() {
        // The user being replied to, as opposed to getUser, which returns the reply's author.
        return getData().mReplyUser;
    }

    @Override
    public UpLoadLocation getLocation() {
        return getData().location;
    }

    @Override
    public String getCreateTime() {
        return getData().mCreateTime;
    }

    @Override
    public String getSource() {
        return getData().mSource;
    }

    @Override
    public List<PostAttachment> getPicList() {
        // The three attachment getters share one rule: when the reply has no attachment holder
        // they return null, not an empty list, so callers must check for null.
        return getData().mAttachments != null ? getData().mAttachments.mAttachmentImg : null;
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        return getData().mAttachments != null ? getData().mAttachments.mAttachmentDoc : null;
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        return getData().mAttachments != null ? getData().mAttachments.mAttachmentFolders : null;
    }
}
