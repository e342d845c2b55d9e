/*
 * Adapts one DiscussionAttachment to the IReply shape used for discussion rows, so an attachment
 * can be listed next to discussions. The text, author and time come straight from the wrapped
 * model. The single optional attachment is sorted into pictures, folders or documents by the
 * TaskAttachment list helpers. It is Parcelable by hand, and the writer and the reading
 * constructor must keep the same field order.
 */
package com.lorbedor.domain.viewdata.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAttachmentVM extends ViewModel<DiscussionAttachment> implements IReply, IListItem, Parcelable {
    /**
     * An attachment row has no id of its own, so IReply callers must expect null here.
     */
    @Override
    public String getId() {
        return null;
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
        // The one optional attachment is put in a list so the list-based TaskAttachment helper can
        // be reused; with no attachment the helper gets an empty list.
        List<TaskAttachment> taskAttachmentList = new ArrayList<>();
        if (getData().attachment != null) {
            taskAttachmentList.add(getData().attachment);
        }
        return TaskAttachment.getPicList(taskAttachmentList);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        // Same single-item wrapping as getPicList, here picking out folders.
        List<TaskAttachment> taskAttachmentList= new ArrayList<>();
        if (getData().attachment != null) {
            taskAttachmentList.add(getData().attachment);
        }
        return TaskAttachment.getFolderList(taskAttachmentList);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        // Same single-item wrapping as getPicList, here picking out documents.
        List<TaskAttachment> taskAttachmentList = new ArrayList<>();
        if (getData().attachment != null) {
            taskAttachmentList.add(getData().attachment);
        }
        return TaskAttachment.getDocumentList(taskAttachmentList);
    }

    /**
     * Attachment rows carry no source, reply target or location, so these three getters return
     * null.
     */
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
        // Returns the same view type 2 as DiscussionVM, so both kinds of reply share one row
        // layout.
        return 2;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the wrapped attachment's fields, so a parcelled copy comes back with its data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mT.message);
        dest.writeParcelable(mT.createAccount, flags);
        dest.writeString(mT.createTime);
        dest.writeParcelable(mT.attachment, flags);
    }

    public DiscussionAttachmentVM() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the field order here and there must
     * stay in step.
     */
    protected DiscussionAttachmentVM(Parcel in) {
        // A fresh DiscussionAttachment is built here, so the VM owns the model that the parcel's
        // fields are read into.
        mT = new DiscussionAttachment();
        mT.message = in.readString();
        // readParcelable needs each class's loader to rebuild the nested Contact and
        // TaskAttachment objects.
        mT.createAccount = in.readParcelable(Contact.class.getClassLoader());
        mT.createTime = in.readString();
        mT.attachment = in.readParcelable(TaskAttachment.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the VM from a Parcel.
     */
    public static final Parcelable.Creator<DiscussionAttachmentVM> CREATOR = new Parcelable.Creator<DiscussionAttachmentVM>() {
        @Override
        public DiscussionAttachmentVM createFromParcel(Parcel source) {
            return new DiscussionAttachmentVM(source);
        }

        @Override
        public DiscussionAttachmentVM[] newArray(int size) {
            return new DiscussionAttachmentVM[size];
        }
    };
}
