/*
 * Request body that names an app, a worksheet and an access token. With no SerializedName
 * annotations, Gson uses the field names themselves as JSON keys, including access_token.
 * Parcelling writes and reads the three strings in declaration order, either into a new object
 * through CREATOR or into an existing one through readFromParcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkSheetAdvancedSettingReqBody implements Parcelable {

    public String appId;
    public String worksheetId;
    public String access_token;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.access_token);
    }

    /**
     * Must read appId, worksheetId and access_token in the order writeToParcel wrote them.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.worksheetId = source.readString();
        this.access_token = source.readString();
    }

    public WorkSheetAdvancedSettingReqBody() {
    }

    protected WorkSheetAdvancedSettingReqBody(Parcel in) {
        this.appId = in.readString();
        this.worksheetId = in.readString();
        this.access_token = in.readString();
    }

    public static final Creator<WorkSheetAdvancedSettingReqBody> CREATOR = new Creator<WorkSheetAdvancedSettingReqBody>() {
        @Override
        public WorkSheetAdvancedSettingReqBody createFromParcel(Parcel source) {
            return new WorkSheetAdvancedSettingReqBody(source);
        }

        @Override
        public WorkSheetAdvancedSettingReqBody[] newArray(int size) {
            return new WorkSheetAdvancedSettingReqBody[size];
        }
    };
}
