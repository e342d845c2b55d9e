/*
 * Adapts a ProjectComment to the IReply interface, so reply views can read its text, author, reply
 * target, time, source and location without knowing the comment's field names. The three
 * attachment getters each pass the same attachments list to a TaskAttachment helper that picks out
 * pictures, folders or documents. Every getter reads getData() on each call, so the data must be
 * set first; a null result from getData() makes the call throw NullPointerException.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.task.ProjectComment;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

public class ProjectCommentVM extends ViewModel<ProjectComment> implements IReply {
    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().create_account;
    }

    @Override
    public String getCreateTime() {
        return getData().create_time;
    }

    @Override
    public String getId() {
        return getData().comment_id;
    }

    @Override
    public List<PostAttachment> getPicList() {
        return TaskAttachment.getPicList(getData().attachments);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        return TaskAttachment.getFolderList(getData().attachments);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        return TaskAttachment.getDocumentList(getData().attachments);
    }

    @Override
    public String getSource() {
        return getData().source;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().user_replied;
    }

    @Override
    public UpLoadLocation getLocation() {
        return getData().mLocation;
    }
}
