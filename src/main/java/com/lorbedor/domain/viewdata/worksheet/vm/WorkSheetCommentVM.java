/*
 * Adapts a WorkSheetComment to the IReply interface, so reply lists can read its message, author,
 * reply target, time, source, attachments and location, and shows it as list item type 2. Every
 * getter reads from getData() at call time, so changes to the wrapped comment show up without
 * rebuilding the view model.
 */
package com.lorbedor.domain.viewdata.worksheet.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.worksheet.WorkSheetComment;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

public class WorkSheetCommentVM extends ViewModel<WorkSheetComment> implements IReply, IListItem {
    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().createAccount;
    }

    @Override
    public String getCreateTime() {
        return getData().createTime;
    }

    @Override
    public String getId() {
        return getData().discussionId;
    }

    /**
     * Each attachment getter passes the same attachments list to a different TaskAttachment helper
     * for pictures, folders or documents.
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
    public String getSource() {
        return getData().appSource;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().replyAccount;
    }

    /**
     * Coordinates of exactly 0,0 count as no location and yield null; longitude 0 with latitude
     * 31.2 is still returned as is.
     */
    @Override
    public UpLoadLocation getLocation() {
        return getData().location.longitude == 0 && getData().location.latitude == 0 ? null : getData().location;
    }

    @Override
    public int getType() {
        return 2;
    }
}
