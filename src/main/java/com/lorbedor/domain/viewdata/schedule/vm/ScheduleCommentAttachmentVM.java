/*
 * Presents one attachment from a schedule discussion as a reply entry and list item. Content,
 * author and time come from the attachment record, the id is the attached file's id, and the type
 * is always 2. Each of the picture, folder and document getters puts the single attachment into a
 * new list and lets TaskAttachment pick out the matching kind.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCommentAttachmentVM extends ViewModel<ScheduleCommentAttachment> implements IReply,IListItem {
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

    /**
     * An attachment entry carries no location, source or reply target, so these getters return
     * null.
     */
    @Override
    public UpLoadLocation getLocation() {
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getId() {
        return getData().attachment.mFileId;
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * With no data the helper receives an empty list rather than one holding null.
     */
    @Override
    public List<PostAttachment> getPicList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData() != null) {
            attachments.add(getData().attachment);
        }
        return TaskAttachment.getPicList(attachments);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData() != null) {
            attachments.add(getData().attachment);
        }
        return TaskAttachment.getFolderList(attachments);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        List<TaskAttachment> attachments = new ArrayList<>();
        if (getData() != null) {
            attachments.add(getData().attachment);
        }
        return TaskAttachment.getDocumentList(attachments);
    }

    @Override
    public Contact getUserReplyTo() {
        return null;
    }
}
