package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonPrimitive;

/**
 * des  子表列的数据
 */

public class WorkSheetSunRowControlUploadBean implements Parcelable {

    public String controlid;
    public String controlname;
    public int type;
    public String value;

    @Override
    public String toString() {
        // Builds a JSON object by hand: an empty or null value becomes "", a value that is a whole
        // JSON array or object is embedded raw, and anything else goes in as an escaped JSON string.
        // For example value abc gives "value":"abc", while [1] stays [1] and [1] abc gives
        // "[1] abc". controlname is not included.
        return "{" +
                "\"controlid\":\"" + controlid + '\"' +
                ",\"type\":" + type +
                ",\"value\":" + (TextUtils.isEmpty(value) ? "\"\"" : (value.startsWith("[") || value.startsWith("{")) && WorkSheetControlUploadBean.isJson(value)
                ? value : new JsonPrimitive(value).toString()) +
                '}';
    }


    public int describeContents() {
        return 0;
    }

    public WorkSheetSunRowControlUploadBean() {
    }

    /**
     * The int type sits between the strings, so reading must follow the same string, string, int,
     * string order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlid);
        dest.writeString(this.controlname);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    protected WorkSheetSunRowControlUploadBean(Parcel in) {
        this.controlid = in.readString();
        this.controlname = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
    }

    public static final Creator<WorkSheetSunRowControlUploadBean> CREATOR = new Creator<WorkSheetSunRowControlUploadBean>() {
        @Override
        public WorkSheetSunRowControlUploadBean createFromParcel(Parcel source) {
            return new WorkSheetSunRowControlUploadBean(source);
        }

        @Override
        public WorkSheetSunRowControlUploadBean[] newArray(int size) {
            return new WorkSheetSunRowControlUploadBean[size];
        }
    };
}
