/*
 * Carries the input for a query: a map of field values from JSON, plus the ids and names for the
 * worksheet, control, API template, project and apk, and parcels all of them. writeToParcel writes
 * the map as a count followed by key and value pairs, then eight strings. The parcel constructor
 * and readFromParcel each read that exact sequence, so any change to the writer must be made in
 * both readers too.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The data map holds arbitrary values from JSON, and the parcel form stores each value in the
 * generic value form of Parcel.
 */
public class ExcuteApiQueryRequest implements Parcelable
{
    /**
     * Gson fills this map with whatever JSON values arrive, so under Gson's default settings
     * numbers come in as Double and nested objects come in as maps.
     */
    @SerializedName("data")
    public Map<String, Object> data;
    @SerializedName("workSheetId")
    public String workSheetId;
    @SerializedName("workSheetName")
    public String workSheetName;
    @SerializedName("controlId")
    public String controlId;
    @SerializedName("controlName")
    public String controlName;
    @SerializedName("apiTemplateId")
    public String apiTemplateId;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("apkId")
    public String apkId;
    @SerializedName("apkName")
    public String apkName;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The entry count comes first so that the reader knows how many key and value pairs to
        // read; for example, a map with two entries writes 2, then key, value, key, value.
        dest.writeInt(this.data.size());
        for (Map.Entry<String, Object> entry : this.data.entrySet())
        {
            dest.writeString(entry.getKey());
            // Each value is written with its type tag, so Strings, numbers, lists, maps and
            // Parcelables from Gson or the app are all kept; a null value is written as null.
            dest.writeValue(entry.getValue());
        }
        // The eight strings follow the map in a fixed order that both readers repeat.
        dest.writeString(this.workSheetId);
        dest.writeString(this.workSheetName);
        dest.writeString(this.controlId);
        dest.writeString(this.controlName);
        dest.writeString(this.apiTemplateId);
        dest.writeString(this.projectId);
        dest.writeString(this.apkId);
        dest.writeString(this.apkName);
    }

    /**
     * Replaces the map with a new one, so any entries held before the call are dropped, and then
     * overwrites every string field.
     */
    public void readFromParcel(Parcel source)
    {
        int dataSize = source.readInt();
        // A count of 0 gives an empty map, not null.
        this.data = new HashMap<String, Object>(dataSize);
        for (int i = 0; i < dataSize; i++)
        {
            String key = source.readString();
            // Values are restored with the loader that loaded this class, which must be able to
            // resolve every value's class.
            Object value = source.readValue(ExcuteApiQueryRequest.class.getClassLoader());
            this.data.put(key, value);
        }
        this.workSheetId = source.readString();
        this.workSheetName = source.readString();
        this.controlId = source.readString();
        this.controlName = source.readString();
        this.apiTemplateId = source.readString();
        this.projectId = source.readString();
        this.apkId = source.readString();
        this.apkName = source.readString();
    }

    public ExcuteApiQueryRequest()
    {
    }

    /**
     * Reads the same layout as readFromParcel; this is the path that CREATOR uses.
     */
    protected ExcuteApiQueryRequest(Parcel in)
    {
        int dataSize = in.readInt();
        this.data = new HashMap<String, Object>(dataSize);
        for (int i = 0; i < dataSize; i++)
        {
            String key = in.readString();
            Object value = in.readValue(ExcuteApiQueryRequest.class.getClassLoader());
            this.data.put(key, value);
        }
        this.workSheetId = in.readString();
        this.workSheetName = in.readString();
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.apiTemplateId = in.readString();
        this.projectId = in.readString();
        this.apkId = in.readString();
        this.apkName = in.readString();
    }

    public static final Parcelable.Creator<ExcuteApiQueryRequest> CREATOR = new Parcelable.Creator<ExcuteApiQueryRequest>()
    {
        @Override
        public ExcuteApiQueryRequest createFromParcel(Parcel source)
        {
            return new ExcuteApiQueryRequest(source);
        }

        @Override
        public ExcuteApiQueryRequest[] newArray(int size)
        {
            return new ExcuteApiQueryRequest[size];
        }
    };
}
