/*
 * Parcelable event that pairs one image file with a boolean select flag.
 */
package com.lorbedor.presentation.ui.image.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.app.entity.ImageFile;

public class ImageSelectEvent implements Parcelable {

    public boolean select;
    public ImageFile mImageFile;

    public ImageSelectEvent(boolean select, ImageFile imageFile) {
        this.select = select;
        mImageFile = imageFile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the flag as one byte, then the image. The Parcel constructor must read them in this
     * same order, and any nonzero byte reads back as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mImageFile, flags);
    }

    protected ImageSelectEvent(Parcel in) {
        this.select = in.readByte() != 0;
        // The ImageFile class loader is passed so the nested parcelable can be recreated.
        this.mImageFile = in.readParcelable(ImageFile.class.getClassLoader());
    }

    public static final Parcelable.Creator<ImageSelectEvent> CREATOR = new Parcelable.Creator<ImageSelectEvent>() {
        @Override
        public ImageSelectEvent createFromParcel(Parcel source) {
            return new ImageSelectEvent(source);
        }

        @Override
        public ImageSelectEvent[] newArray(int size) {
            return new ImageSelectEvent[size];
        }
    };

}
