/*
 * Bundles an image selection result and a knowledge-node selection result, optionally tagged with
 * a Class and id so receivers can filter with check, plus two OCR flags. It is Parcelable:
 * writeToParcel and the Parcel constructor must stay in lockstep, since Parcel data has no field
 * names and a mismatch misreads every later field.
 */
package com.lorbedor.presentation.ui.post.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;

public class SelectKnowledgeAndImageEvent implements Parcelable {

    public ImageSelectResultEvent imageSelectResultEvent;
    public NodeSelectResultEvent nodeSelectResultEvent;
    public Class mClass;
    public String mId;
    public boolean isOcr;

    /**
     * mClass must be non-null here, as equals is called on it; mId may be null, since
     * TextUtils.equals treats two nulls as equal.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }

    /**
     * Neither isOcr nor isOcrControl is set by any constructor; both stay false until assigned
     * directly or restored from a Parcel.
     */
    public boolean isOcrControl;

    public SelectKnowledgeAndImageEvent(ImageSelectResultEvent imageSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, Class aClass, String id) {
        this.imageSelectResultEvent = imageSelectResultEvent;
        this.nodeSelectResultEvent = nodeSelectResultEvent;
        mClass = aClass;
        mId = id;
    }

    /**
     * Leaves mClass and mId null, so check needs mClass assigned before it is called on an event
     * built this way.
     */
    public SelectKnowledgeAndImageEvent(ImageSelectResultEvent imageSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent) {
        this.imageSelectResultEvent = imageSelectResultEvent;
        this.nodeSelectResultEvent = nodeSelectResultEvent;
    }

    public SelectKnowledgeAndImageEvent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.imageSelectResultEvent, flags);
        dest.writeParcelable(this.nodeSelectResultEvent, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        // Each boolean takes one byte, 1 or 0, and is restored as true for any non-zero byte.
        dest.writeByte(this.isOcr ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOcrControl ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes: image, node, class, id, flags.
     */
    protected SelectKnowledgeAndImageEvent(Parcel in) {
        this.imageSelectResultEvent = in.readParcelable(ImageSelectResultEvent.class.getClassLoader());
        this.nodeSelectResultEvent = in.readParcelable(NodeSelectResultEvent.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.isOcr = in.readByte() != 0;
        this.isOcrControl = in.readByte() != 0;
    }

    public static final Creator<SelectKnowledgeAndImageEvent> CREATOR = new Creator<SelectKnowledgeAndImageEvent>() {
        @Override
        public SelectKnowledgeAndImageEvent createFromParcel(Parcel source) {
            return new SelectKnowledgeAndImageEvent(source);
        }

        @Override
        public SelectKnowledgeAndImageEvent[] newArray(int size) {
            return new SelectKnowledgeAndImageEvent[size];
        }
    };
}
