/*
 * Describes one control entry in JSON: a numeric type, the control id, a defsource string and the
 * pid, cid and subid keys. The same six values can be flattened to a Parcel and rebuilt either
 * through CREATOR or by calling readFromParcel on an existing instance. All three paths use one
 * field order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * type arrives in the sample as the quoted "14"; Gson's int reading accepts such a numeric string
 * and stores 14 in mType.
 */
public class ApiQueryControlRequestMap implements Parcelable {

    /**
     * {
     * "type":"14",
     * "id":"e645a865-bb76-4682-8ab2-57f810943676",
     * "defsource":"{"controlId": "e645a865-bb76-4682-8ab2-57f810943676", "cid": "root"}",
     * "pid":"",
     * "cid":"root",
     * "subid":""
     * }
     */

    @SerializedName("type")
    public int mType;
    @SerializedName("id")
    public String mControlId;
    /**
     * Kept as raw text: in the sample the value is itself a JSON object written inside a string,
     * and it is not parsed further here.
     */
    @SerializedName("defsource")
    public String defsource;
    @SerializedName("pid")
    public String parentId;
    @SerializedName("cid")
    public String respCid;
    @SerializedName("subid")
    public String respSubCid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeString(this.mControlId);
        dest.writeString(this.defsource);
        dest.writeString(this.parentId);
        dest.writeString(this.respCid);
        dest.writeString(this.respSubCid);
    }

    /**
     * Overwrites every field of this instance from the Parcel, in writeToParcel's order, so an
     * existing object can be refilled without a new allocation.
     */
    public void readFromParcel(Parcel source) {
        this.mType = source.readInt();
        this.mControlId = source.readString();
        this.defsource = source.readString();
        this.parentId = source.readString();
        this.respCid = source.readString();
        this.respSubCid = source.readString();
    }

    public ApiQueryControlRequestMap() {
    }

    protected ApiQueryControlRequestMap(Parcel in) {
        this.mType = in.readInt();
        this.mControlId = in.readString();
        this.defsource = in.readString();
        this.parentId = in.readString();
        this.respCid = in.readString();
        this.respSubCid = in.readString();
    }

    public static final Parcelable.Creator<ApiQueryControlRequestMap> CREATOR = new Parcelable.Creator<ApiQueryControlRequestMap>() {
        @Override
        public ApiQueryControlRequestMap createFromParcel(Parcel source) {
            return new ApiQueryControlRequestMap(source);
        }

        @Override
        public ApiQueryControlRequestMap[] newArray(int size) {
            return new ApiQueryControlRequestMap[size];
        }
    };
}
