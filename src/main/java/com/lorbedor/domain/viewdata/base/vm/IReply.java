/*
 * Read-only view of a reply: its id, text, author, the contact it answers, location, creation time
 * as a string, source, and attachments split into pictures, documents and folders.
 */
package com.lorbedor.domain.viewdata.base.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

public interface IReply {

    String getId();

    String getContent();

    Contact getUser();

    Contact getUserReplyTo();

    UpLoadLocation getLocation();

    String getCreateTime();

    String getSource();

    List<PostAttachment> getPicList();

    List<PostAttachment> getDocumentList();

    List<PostAttachmentFolder> getFolderList();
}
