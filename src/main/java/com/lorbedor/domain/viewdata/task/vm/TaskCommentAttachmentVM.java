/*
 * Presents a TaskCommentAttachment, a comment holding a single attachment field, as both a reply
 * and a list item. The three attachment getters wrap that one attachment in a new list, so the
 * shared TaskAttachment helpers, which take lists, can sort it into pictures, folders or
 * documents. Id, source, reply target and location have no backing field here and come back as
 * null, so IReply callers must allow for that.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskCommentAttachmentVM extends ViewModel<TaskCommentAttachment> implements IReply, IListItem {
    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().create_user;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getCreateTime() {
        return getData().create_time;
    }

    @Override
    public List<PostAttachment> getPicList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        // A null attachment leaves the list empty, so the helper gets an empty list rather than
        // null. The list is rebuilt on each call.
        if (getData().attachment != null)
            attachments.add(getData().attachment);
        return TaskAttachment.getPicList(attachments);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null)
            attachments.add(getData().attachment);
        return TaskAttachment.getFolderList(attachments);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData().attachment != null)
            attachments.add(getData().attachment);
        return TaskAttachment.getDocumentList(attachments);
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public Contact getUserReplyTo() {
        return null;
    }

    @Override
    public UpLoadLocation getLocation() {
        return null;
    }

    @Override
    public int getType() {
        // This is the same list item type value, 2, that the other plain view models in this
        // package return.
        return 2;
    }
}
