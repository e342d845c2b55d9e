/*
 * Carries a select or deselect action for one image as a Parcelable, turning the PreviewImage into
 * an ImageFile at construction. The PreviewImage itself isn't kept, so only the values copied into
 * the ImageFile travel.
 */
package com.lorbedor.presentation.ui.preview.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

public class EventOriginPreviewSelect implements Parcelable {
    public boolean mSelect;
    public ImageFile mImageFile;

    public EventOriginPreviewSelect(boolean select, PreviewImage previewImage) {
        mSelect = select;
        // Builds the ImageFile from the preview's getFilePath(), name, size and origin-selection
        // flag. The video flag and duration are copied afterwards because the constructor doesn't
        // take them. PreviewImage.from(ImageFile) performs the opposite conversion. getFilePath()
        // returns the local filePath, not the origin URL.
        mImageFile = new ImageFile(previewImage.getFilePath(), previewImage.getName(), 0,
                previewImage.getSize(), previewImage.isOriginFileSelected);
        mImageFile.isVideo = previewImage.isVideo;
        mImageFile.duration = previewImage.duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0, and any nonzero byte reads back as true. The
        // ImageFile is written after it and must be read after it.
        dest.writeByte(this.mSelect ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mImageFile, flags);
    }

    protected EventOriginPreviewSelect(Parcel in) {
        this.mSelect = in.readByte() != 0;
        this.mImageFile = in.readParcelable(ImageFile.class.getClassLoader());
    }

    public static final Creator<EventOriginPreviewSelect> CREATOR = new Creator<EventOriginPreviewSelect>() {
        @Override
        public EventOriginPreviewSelect createFromParcel(Parcel source) {
            return new EventOriginPreviewSelect(source);
        }

        @Override
        public EventOriginPreviewSelect[] newArray(int size) {
            return new EventOriginPreviewSelect[size];
        }
    };
}
