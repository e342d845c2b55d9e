/*
 * Parcelable holder for a file to dispatch, given as a knowledge Node, a PreviewModel or a
 * MsgFileEntity. Any of the three fields may be null, since writeParcelable records null and
 * readParcelable restores it.
 */
package com.lorbedor.presentation.ui.dispatch.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

public class FileDispatchEntity implements Parcelable {

    public Node mNode;
    public PreviewModel mPreviewModel;
    public MsgFileEntity mMsgFileEntity;

    public FileDispatchEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional, so this write order must match the read order in the Parcel
        // constructor exactly.
        dest.writeParcelable(this.mNode, flags);
        dest.writeParcelable(this.mPreviewModel, flags);
        dest.writeParcelable(this.mMsgFileEntity, flags);
    }

    protected FileDispatchEntity(Parcel in) {
        // Each nested value is read with its own class's loader so the matching Parcelable creator
        // can be found.
        this.mNode = in.readParcelable(Node.class.getClassLoader());
        this.mPreviewModel = in.readParcelable(PreviewModel.class.getClassLoader());
        this.mMsgFileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; without it, unparceling
     * fails.
     */
    public static final Parcelable.Creator<FileDispatchEntity> CREATOR = new Parcelable.Creator<FileDispatchEntity>() {
        @Override
        public FileDispatchEntity createFromParcel(Parcel source) {
            return new FileDispatchEntity(source);
        }

        @Override
        public FileDispatchEntity[] newArray(int size) {
            return new FileDispatchEntity[size];
        }
    };
}
