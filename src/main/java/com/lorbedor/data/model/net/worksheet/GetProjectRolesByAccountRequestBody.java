/*
 * Builds the JSON body for a request that takes one projectId and a list of account ids, and can
 * also be parceled. The parcel constructor and readFromParcel both read the project id and then
 * the string list, matching writeToParcel.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetProjectRolesByAccountRequestBody implements Parcelable
{
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("accountIds")
    public ArrayList<String> accountIds;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.projectId);
        // The list is stored with its size first; a null list is written so that
        // createStringArrayList returns null, and an empty list comes back empty.
        dest.writeStringList(this.accountIds);
    }

    public void readFromParcel(Parcel source)
    {
        this.projectId = source.readString();
        this.accountIds = source.createStringArrayList();
    }

    public GetProjectRolesByAccountRequestBody()
    {
    }

    protected GetProjectRolesByAccountRequestBody(Parcel in)
    {
        this.projectId = in.readString();
        this.accountIds = in.createStringArrayList();
    }

    public static final Creator<GetProjectRolesByAccountRequestBody> CREATOR = new Creator<GetProjectRolesByAccountRequestBody>()
    {
        @Override
        public GetProjectRolesByAccountRequestBody createFromParcel(Parcel source)
        {
            return new GetProjectRolesByAccountRequestBody(source);
        }

        @Override
        public GetProjectRolesByAccountRequestBody[] newArray(int size)
        {
            return new GetProjectRolesByAccountRequestBody[size];
        }
    };
}
