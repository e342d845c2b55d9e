/*
 * Models one log entry of a worksheet record: ids for the entry, its entity and its template, raw
 * params and message strings, an integer type, two time strings and an account id. Gson fills it
 * from the JSON keys in @SerializedName. It is parceled as nine values in declaration order.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkSheetLog implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("templateId")
    public String templateId;
    @SerializedName("params")
    public String params;
    @SerializedName("message")
    public String message;
    @SerializedName("type")
    public int type;
    /**
     * Both time fields are kept as the strings they arrive as, with no date parsing.
     */
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("cTime")
    public String cTime;
    @SerializedName("accountId")
    public String accountId;

    public static final Creator<WorkSheetLog> CREATOR = new Creator<WorkSheetLog>() {
        @Override
        public WorkSheetLog createFromParcel(Parcel source) {
            return new WorkSheetLog(source);
        }

        @Override
        public WorkSheetLog[] newArray(int size) {
            return new WorkSheetLog[size];
        }
    };

    public WorkSheetLog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.entityId);
        dest.writeString(this.templateId);
        dest.writeString(this.params);
        dest.writeString(this.message);
        // type is the only int field. It sits between the message and the time strings, so the
        // reader must call readInt at this same position.
        dest.writeInt(this.type);
        dest.writeString(this.createTime);
        dest.writeString(this.cTime);
        dest.writeString(this.accountId);
    }

    /**
     * Reads the nine values back in the order writeToParcel wrote them. Changing the order on one
     * side without the other would put strings into the wrong fields.
     */
    protected WorkSheetLog(Parcel in) {
        this.id = in.readString();
        this.entityId = in.readString();
        this.templateId = in.readString();
        this.params = in.readString();
        this.message = in.readString();
        this.type = in.readInt();
        this.createTime = in.readString();
        this.cTime = in.readString();
        this.accountId = in.readString();
    }
}
