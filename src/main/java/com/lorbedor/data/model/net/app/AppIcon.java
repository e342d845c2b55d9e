package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable choice in an icon picker, with its selection state.
 */
public class AppIcon implements Parcelable {
    public String iconUrl;
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        // Stored as one byte, 1 for true; any nonzero byte reads back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public AppIcon() {
    }

    protected AppIcon(Parcel in) {
        this.iconUrl = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<AppIcon> CREATOR = new Creator<AppIcon>() {
        @Override
        public AppIcon createFromParcel(Parcel source) {
            return new AppIcon(source);
        }

        @Override
        public AppIcon[] newArray(int size) {
            return new AppIcon[size];
        }
    };
}
