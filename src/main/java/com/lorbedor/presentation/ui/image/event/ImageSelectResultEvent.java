/*
 * Parcelable event that carries a list of chosen image files, together with a class and an id
 * identifying the receiver, plus an OCR flag. check lets a listener accept only events whose class
 * equals its own and whose id matches by TextUtils.equals, which treats two null ids as equal.
 */
package com.lorbedor.presentation.ui.image.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.app.entity.ImageFile;

import java.util.List;

public class ImageSelectResultEvent implements Parcelable {

    private List<ImageFile> mSelectedImagePaths;
    public Class mClass;
    public String mId;
    public boolean mIsOcr;

    /**
     * This constructor leaves mIsOcr false.
     */
    public ImageSelectResultEvent(List<ImageFile> paths, Class aClass, String projectId) {
        mSelectedImagePaths = paths;
        mClass = aClass;
        mId = projectId;
    }

    public ImageSelectResultEvent(List<ImageFile> paths, Class aClass, String projectId, boolean isOcr) {
        mSelectedImagePaths = paths;
        mClass = aClass;
        mId = projectId;
        mIsOcr = isOcr;
    }

    public List<ImageFile> getSelectedImages() {
        return mSelectedImagePaths;
    }

    /**
     * Returns the path of the first image, or null when the list is null or empty.
     */
    public String getSingleSelectedImagePath() {
        if (mSelectedImagePaths != null && mSelectedImagePaths.size() > 0) {
            return mSelectedImagePaths.get(0).path;
        }
        return null;
    }

    public boolean check(Class aClass, String string) {
        return mClass.equals(aClass) && TextUtils.equals(mId, string);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor: flag byte, class, id, then the typed
     * list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mIsOcr ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeTypedList(this.mSelectedImagePaths);
    }

    protected ImageSelectResultEvent(Parcel in) {
        this.mIsOcr = in.readByte() != 0;
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        // Rebuilds the list as an ArrayList through ImageFile.CREATOR; a list written as null
        // reads back as null.
        this.mSelectedImagePaths = in.createTypedArrayList(ImageFile.CREATOR);
    }

    public static final Parcelable.Creator<ImageSelectResultEvent> CREATOR = new Parcelable.Creator<ImageSelectResultEvent>() {
        @Override
        public ImageSelectResultEvent createFromParcel(Parcel source) {
            return new ImageSelectResultEvent(source);
        }

        @Override
        public ImageSelectResultEvent[] newArray(int size) {
            return new ImageSelectResultEvent[size];
        }
    };

}
