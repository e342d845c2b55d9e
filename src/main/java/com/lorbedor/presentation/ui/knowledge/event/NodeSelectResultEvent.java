/*
 * Carries the nodes picked in a selection screen, the requester's class and id for check, and an
 * OCR flag. It implements Parcelable, so it can be put into an Intent or Bundle and rebuilt
 * through CREATOR.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public class NodeSelectResultEvent implements Parcelable {

    public List<Node> mSelectedNodeList;
    public Class mClass;
    public String mId;
    public boolean isOcrControl;

    /**
     * Matches when the classes are equal and the ids are equal, with two null ids counting as
     * equal.
     */
    public boolean check(Class mClass, String mId) {
        return this.mClass.equals(mClass) && TextUtils.equals(this.mId, mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is node list, class, id, then flag byte. It must match the read order in
        // the Parcel constructor, or fields are read as the wrong types.
        dest.writeTypedList(this.mSelectedNodeList);
        // A Class has no Parcel writer of its own, so it goes in as a Serializable.
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isOcrControl ? (byte) 1 : (byte) 0);
    }

    public NodeSelectResultEvent() {
    }

    protected NodeSelectResultEvent(Parcel in) {
        // Reads in the exact order writeToParcel wrote. A nonzero byte is read as true.
        this.mSelectedNodeList = in.createTypedArrayList(Node.CREATOR);
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.isOcrControl = in.readByte() != 0;
    }

    /**
     * Android rebuilds instances through this static CREATOR field when it reads them from a
     * Parcel.
     */
    public static final Parcelable.Creator<NodeSelectResultEvent> CREATOR = new Parcelable.Creator<NodeSelectResultEvent>() {
        @Override
        public NodeSelectResultEvent createFromParcel(Parcel source) {
            return new NodeSelectResultEvent(source);
        }

        @Override
        public NodeSelectResultEvent[] newArray(int size) {
            return new NodeSelectResultEvent[size];
        }
    };
}
