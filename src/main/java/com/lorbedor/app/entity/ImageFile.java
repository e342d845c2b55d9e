package com.lorbedor.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A picture or video picked from the device or just shot: its path, whether it is a video (with
 * duration and size), whether it goes up as the original, and whether it is ticked in the picker.
 */
public class ImageFile implements Parcelable {

    public String path;
    public boolean click;
    public boolean isOriginFile;
    public boolean isVideo;
    public long duration;
    public int width;
    public int height;
    /** Name, date taken (the media store's, for newest-first sorting) and size in bytes of a picked file. */
    public String name;
    public long time;
    public long size;
    /** When the user ticked it, so uploads keep the order of picking. */
    public long clickSelectTime;

    public ImageFile() {
    }

    public ImageFile(File file) {
        this.path = file.getAbsolutePath();
    }

    public ImageFile(String path) {
        this.path = path;
    }

    public ImageFile(String path, String name, long time, long size) {
        this(path, name, time, size, false);
    }

    public ImageFile(String path, String name, long time, long size, boolean isOriginFile) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.size = size;
        this.isOriginFile = isOriginFile;
    }

    /** A recorded clip ({@code isVideo}) of {@code duration}. */
    public ImageFile(String path, long duration, boolean isVideo) {
        this.path = path;
        this.duration = duration;
        this.isVideo = isVideo;
    }

    protected ImageFile(Parcel in) {
        path = in.readString();
        click = in.readByte() != 0;
        isOriginFile = in.readByte() != 0;
        isVideo = in.readByte() != 0;
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        name = in.readString();
        time = in.readLong();
        size = in.readLong();
        clickSelectTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (click ? 1 : 0));
        dest.writeByte((byte) (isOriginFile ? 1 : 0));
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeLong(size);
        dest.writeLong(clickSelectTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
