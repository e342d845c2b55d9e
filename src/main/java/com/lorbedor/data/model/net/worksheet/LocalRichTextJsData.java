/*
 * Gathers seven strings parsed by Gson: html content, upload and preview server values, a token, a
 * login token, a key and a getUrl value, and parcels them. The parcel constructor reads them back
 * in exactly the order that writeToParcel writes them, so a new field must go in the same position
 * in both.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocalRichTextJsData implements Parcelable
{
    @SerializedName("uploadServer")
    public String uploadServer;
    @SerializedName("token")
    public String token;
    @SerializedName("html")
    public String html;
    @SerializedName("key")
    public String mKey;
    @SerializedName("previewServer")
    public String previewServer;
    @SerializedName("loginToken")
    public String loginToken;
    @SerializedName("getUrl")
    public String getUrl;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parcel layout: uploadServer, token, html, mKey, previewServer, loginToken, getUrl; any
        // of them may be null.
        dest.writeString(uploadServer);
        dest.writeString(token);
        dest.writeString(html);
        dest.writeString(mKey);
        dest.writeString(previewServer);
        dest.writeString(loginToken);
        dest.writeString(getUrl);
    }

    public LocalRichTextJsData()
    {
    }

    protected LocalRichTextJsData(Parcel in)
    {
        uploadServer = in.readString();
        token = in.readString();
        html = in.readString();
        mKey = in.readString();
        previewServer = in.readString();
        loginToken = in.readString();
        getUrl = in.readString();
    }

    public static final Parcelable.Creator<LocalRichTextJsData> CREATOR = new Parcelable.Creator<LocalRichTextJsData>()
    {
        @Override
        public LocalRichTextJsData createFromParcel(Parcel source)
        {
            return new LocalRichTextJsData(source);
        }

        @Override
        public LocalRichTextJsData[] newArray(int size)
        {
            return new LocalRichTextJsData[size];
        }
    };
}
