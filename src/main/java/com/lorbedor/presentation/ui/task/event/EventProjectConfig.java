/*
 * Holds a source class and an int stage configuration, and can be parcelled with the class stored
 * as a Serializable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProjectConfig implements Parcelable {

    public static final Creator<EventProjectConfig> CREATOR = new Creator<EventProjectConfig>() {
        @Override
        public EventProjectConfig createFromParcel(Parcel source) {
            return new EventProjectConfig(source);
        }

        @Override
        public EventProjectConfig[] newArray(int size) {
            return new EventProjectConfig[size];
        }
    };

    public Class mFromClass;

    public int stageConfig;

    /**
     * Fields start as null and zero; callers set them directly.
     */
    public EventProjectConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Class implements Serializable, so it is written whole; the read order must stay class
        // first, then the int.
        dest.writeSerializable(this.mFromClass);
        dest.writeInt(this.stageConfig);
    }

    protected EventProjectConfig(Parcel in) {
        this.mFromClass = (Class) in.readSerializable();
        this.stageConfig = in.readInt();
    }
}
