/*
 * Signature reference made of a bucket number plus key and server strings, nested inside
 * RequestWork under its signature key. It is written and read as a Parcelable in the order bucket,
 * key, server. Both sides must keep that order, because RequestWork's parcel code hands off to it
 * through writeParcelable and readParcelable.
 */
package com.lorbedor.data.model.net.workflow.submit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkFlowSignature implements Parcelable {

    @SerializedName("bucket")
    public int bucket;

    @SerializedName("key")
    public String key;

    @SerializedName("server")
    public String server;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bucket);
        dest.writeString(this.key);
        dest.writeString(this.server);
    }

    public WorkFlowSignature() {
    }

    protected WorkFlowSignature(Parcel in) {
        this.bucket = in.readInt();
        this.key = in.readString();
        this.server = in.readString();
    }

    public static final Parcelable.Creator<WorkFlowSignature> CREATOR = new Parcelable.Creator<WorkFlowSignature>() {
        @Override
        public WorkFlowSignature createFromParcel(Parcel source) {
            return new WorkFlowSignature(source);
        }

        @Override
        public WorkFlowSignature[] newArray(int size) {
            return new WorkFlowSignature[size];
        }
    };
}
