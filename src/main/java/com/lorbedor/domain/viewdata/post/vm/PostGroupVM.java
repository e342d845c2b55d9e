package com.lorbedor.domain.viewdata.post.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A group a post can be sent to or filtered by. Its type: 0 a group (it has a group id), 1 all
 * colleagues of a project (a project id without a group id), 2 a range of no group and no
 * project. isCommon and isPersonalAll are set by the screens that list it.
 */
public class PostGroupVM extends ViewModel<PostGroup> implements Parcelable {

    public boolean isCommon;
    public boolean isPersonalAll;
    private String mName;

    public PostGroupVM() {
    }

    public int getType() {
        PostGroup group = getData();
        if (group != null && !TextUtils.isEmpty(group.groupId)) {
            return 0;
        }
        if (group != null && !TextUtils.isEmpty(group.projectId)) {
            return 1;
        }
        return 2;
    }

    public String getId() {
        return getData() != null ? getData().groupId : null;
    }

    public String getProjectId() {
        return getData() != null ? getData().projectId : null;
    }

    /**
     * A name set on the VM wins over the group's own.
     */
    public String getName() {
        if (mName != null) {
            return mName;
        }
        return getData() != null ? getData().groupName : null;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAvatar() {
        return getData() != null ? getData().avatar : null;
    }

    protected PostGroupVM(Parcel in) {
        mT = in.readParcelable(PostGroup.class.getClassLoader());
        mIsSelected = in.readByte() != 0;
        isCommon = in.readByte() != 0;
        isPersonalAll = in.readByte() != 0;
        mName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mT, flags);
        dest.writeByte((byte) (mIsSelected ? 1 : 0));
        dest.writeByte((byte) (isCommon ? 1 : 0));
        dest.writeByte((byte) (isPersonalAll ? 1 : 0));
        dest.writeString(mName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostGroupVM> CREATOR = new Creator<PostGroupVM>() {
        @Override
        public PostGroupVM createFromParcel(Parcel in) {
            return new PostGroupVM(in);
        }

        @Override
        public PostGroupVM[] newArray(int size) {
            return new PostGroupVM[size];
        }
    };
}
