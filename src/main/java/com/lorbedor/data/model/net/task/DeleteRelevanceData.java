/*
 * Bundles four plain values for passing between Android components: an int type, the strings sid
 * and sidext, and a boolean isd. None of the fields carries a SerializedName key. Parceling writes
 * type, sid, the isd byte and sidext in that order, and the Parcel constructor must read them in
 * exactly that order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteRelevanceData implements Parcelable {

    public int type;

    public String sid;

    public boolean isd;

    public String sidext;

    public DeleteRelevanceData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.sid);
        // isd goes in as a single byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isd ? (byte) 1 : (byte) 0);
        dest.writeString(this.sidext);
    }

    protected DeleteRelevanceData(Parcel in) {
        this.type = in.readInt();
        this.sid = in.readString();
        this.isd = in.readByte() != 0;
        this.sidext = in.readString();
    }

    public static final Creator<DeleteRelevanceData> CREATOR = new Creator<DeleteRelevanceData>() {
        @Override
        public DeleteRelevanceData createFromParcel(Parcel source) {
            return new DeleteRelevanceData(source);
        }

        @Override
        public DeleteRelevanceData[] newArray(int size) {
            return new DeleteRelevanceData[size];
        }
    };
}
