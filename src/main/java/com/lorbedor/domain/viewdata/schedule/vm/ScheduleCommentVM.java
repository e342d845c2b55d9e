/*
 * Adapts a schedule discussion comment to the IReply contract, mapping each getter onto one
 * ScheduleComment field: creator and reply accounts, time, location, source app name and
 * discussion id.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

public class ScheduleCommentVM extends ViewModel<ScheduleComment> implements IReply {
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
    public UpLoadLocation getLocation() {
        return getData().mLocation;
    }

    @Override
    public String getSource() {
        return getData().appname;
    }

    @Override
    public String getId() {
        return getData().discussionid;
    }

    /**
     * The three attachment getters pass the same attachments list to TaskAttachment, which picks
     * out pictures, folders and documents respectively.
     */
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
    public Contact getUserReplyTo() {
        return  getData().reply_account;
    }
}
