/*
 * Parcelable event naming how an APK should be found or opened: a load mode, an APK id and,
 * optionally, APK data. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package com.lorbedor.presentation.ui.apk.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.lorbedor.data.model.net.apk.ApkOutData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventApkInboxJump implements Parcelable {

    /**
     * With SOURCE retention, the IntDef is checked only by lint at build time; mLoadType is a
     * plain int at runtime and can hold any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LoadType.FIND_APK_IN_LOCAL, LoadType.UPDATE_LOCAL_APK_AND_OPEN, LoadType.FIND_APK_IN_LOCAL_FROM_LAUNCHER})
    public @interface LoadType {
        int FIND_APK_IN_LOCAL = 0;
        int UPDATE_LOCAL_APK_AND_OPEN = 1;
        int FIND_APK_IN_LOCAL_FROM_LAUNCHER = 2;
    }

    public int mLoadType;
    public String mApkId;
    /**
     * Stays null when the two-argument constructor is used; writeParcelable writes a null marker,
     * and readParcelable gives null back.
     */
    public ApkOutData mApkOutData;

    public EventApkInboxJump(@LoadType int loadType, String apkId) {
        mLoadType = loadType;
        mApkId = apkId;
    }

    public EventApkInboxJump(@LoadType int loadType, String apkId, ApkOutData apkOutData) {
        mLoadType = loadType;
        mApkId = apkId;
        mApkOutData = apkOutData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mLoadType);
        dest.writeString(this.mApkId);
        dest.writeParcelable(this.mApkOutData, flags);
    }

    /**
     * Reads must follow writeToParcel's order (int, string, parcelable); reordering either side
     * would misread every later field.
     */
    protected EventApkInboxJump(Parcel in) {
        this.mLoadType = in.readInt();
        this.mApkId = in.readString();
        // ApkOutData's class loader is passed so that unparceling can resolve that class.
        this.mApkOutData = in.readParcelable(ApkOutData.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventApkInboxJump> CREATOR = new Parcelable.Creator<EventApkInboxJump>() {
        @Override
        public EventApkInboxJump createFromParcel(Parcel source) {
            return new EventApkInboxJump(source);
        }

        @Override
        public EventApkInboxJump[] newArray(int size) {
            return new EventApkInboxJump[size];
        }
    };
}
