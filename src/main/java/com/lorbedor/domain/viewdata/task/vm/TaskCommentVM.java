/*
 * Adapts a TaskComment to IReply and IListItem. Text, author, time and location come straight from
 * the comment, the id is its topic_id, the source is app_source and the reply target is
 * reply_user. The attachment getters hand the comment's attachments list to TaskAttachment helpers
 * that each pick out one kind, pictures, folders or documents, computed afresh on every call.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

public class TaskCommentVM extends ViewModel<TaskComment> implements IReply, IListItem {
    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().create_user;
    }

    @Override
    public String getCreateTime() {
        return getData().create_time;
    }

    @Override
    public String getId() {
        return getData().topic_id;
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
        return getData().app_source;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().reply_user;
    }

    @Override
    public UpLoadLocation getLocation() {
        return getData().location;
    }

    @Override
    public int getType() {
        // This returns 2, like TaskVM and TaskLogVM, so these items share one list item type.
        return 2;
    }
}
