package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A control value to send to the server; editType is not parceled and reads back as 0.
 */
public class WorkSheetControlUploadBean implements Parcelable {

    public String controlid;
    public String controlname;
    public int type;
    public String value;
    public int editType;

    public WorkSheetControlUploadBean() {
    }

    @Override
    public String toString() {
        // Builds a JSON object by hand with controlid, type and value; controlname and editType
        // are left out. A value that is a whole JSON array or object is embedded as it is; any
        // other value goes in as an escaped JSON string.
        return "{" +
                "\"controlid\":\"" + controlid + '"' +
                ",\"type\":" + type +
                ",\"value\":" + (TextUtils.isEmpty(value) ? "\"\"" : (value.startsWith("[") || value.startsWith("{")) && isJson(value) ? value : new JsonPrimitive(value).toString()) +
                '}';
    }

    /** Whether value is one well-formed JSON value and nothing more. */
    static boolean isJson(String value) {
        JsonReader reader = new JsonReader(new StringReader(value));
        try {
            reader.skipValue();
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (IOException | IllegalStateException e) {
            return false;
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlid);
        dest.writeString(this.controlname);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    protected WorkSheetControlUploadBean(Parcel in) {
        this.controlid = in.readString();
        this.controlname = in.readString();
        this.type = in.readInt();
        this.value = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkSheetControlUploadBean> CREATOR = new Creator<WorkSheetControlUploadBean>() {
        public WorkSheetControlUploadBean createFromParcel(Parcel source) {
            return new WorkSheetControlUploadBean(source);
        }

        public WorkSheetControlUploadBean[] newArray(int size) {
            return new WorkSheetControlUploadBean[size];
        }
    };

    /**
     * Allowed editType values; there is no code between 2 and 9.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditType {
        int EditRow = 0;
        int AddRow = 1;
        int DeleteRow = 2;
        int AllSave = 9;
    }
}
