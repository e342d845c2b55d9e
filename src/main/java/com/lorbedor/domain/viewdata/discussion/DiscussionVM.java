/*
 * Adapts a Discussion network model to the IReply shape used to draw discussion rows. Most getters
 * read a field of the wrapped model directly. The attachment getters pass the model's attachment
 * list to the TaskAttachment helpers, which split it into pictures, folders and documents. A
 * location whose two coordinates are both exactly zero is reported as absent.
 */
package com.lorbedor.domain.viewdata.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

public class DiscussionVM extends ViewModel<Discussion> implements IReply, IListItem, Parcelable {
    @Override
    public String getId() {
        // Unlike DiscussionAttachmentVM, a discussion has a real id, taken from discussionId.
        return getData().discussionId;
    }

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
    public List<PostAttachment> getPicList() {
        // The model's whole attachments list is handed on unchanged, so what an empty or null list
        // gives depends on the helper.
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
        return getData().appName;
    }

    @Override
    public Contact getUserReplyTo() {
        // The account being replied to; it is shown as the reply target of this row.
        return getData().replyAccount;
    }

    @Override
    public UpLoadLocation getLocation() {
        // The model's location must be non-null here, because it is dereferenced before the check.
        // Coordinates (0, 0) count as "no location" and give null, while (0, 31.2) is returned as
        // is.
        return getData().location.longitude == 0 && getData().location.latitude == 0 ? null : getData().location;
    }

    @Override
    public int getType() {
        // Shares view type 2 with DiscussionAttachmentVM.
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public DiscussionVM() {
    }

    protected DiscussionVM(Parcel in) {
    }

    public static final Parcelable.Creator<DiscussionVM> CREATOR = new Parcelable.Creator<DiscussionVM>() {
        @Override
        public DiscussionVM createFromParcel(Parcel source) {
            return new DiscussionVM(source);
        }

        @Override
        public DiscussionVM[] newArray(int size) {
            return new DiscussionVM[size];
        }
    };
}
