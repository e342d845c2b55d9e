/*
 * Holds a login token, an upload server value and a getUrl value, and parcels them. It has no Gson
 * annotations, so any JSON mapping uses the field names as they stand.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

public class NewH5WebViewEditorParam implements Parcelable
{
    public String loginToken;
    public String uploadServer;
    public String getUrl;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order loginToken, uploadServer, getUrl is the parcel layout, and the constructor
        // reads it back in the same order.
        dest.writeString(this.loginToken);
        dest.writeString(this.uploadServer);
        dest.writeString(this.getUrl);
    }

    public NewH5WebViewEditorParam()
    {
    }

    protected NewH5WebViewEditorParam(Parcel in)
    {
        this.loginToken = in.readString();
        this.uploadServer = in.readString();
        this.getUrl = in.readString();
    }

    public static final Parcelable.Creator<NewH5WebViewEditorParam> CREATOR = new Parcelable.Creator<NewH5WebViewEditorParam>()
    {
        @Override
        public NewH5WebViewEditorParam createFromParcel(Parcel source)
        {
            return new NewH5WebViewEditorParam(source);
        }

        @Override
        public NewH5WebViewEditorParam[] newArray(int size)
        {
            return new NewH5WebViewEditorParam[size];
        }
    };
}
