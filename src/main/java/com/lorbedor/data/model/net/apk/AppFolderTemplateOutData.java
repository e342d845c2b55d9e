/*
 * Groups a template type's id and name with its list of ProjectTemplate objects, read from JSON
 * and sent between Android components as a Parcelable. The writer and the Parcel constructor
 * handle the three fields in the same order.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.ProjectTemplate;

import java.util.ArrayList;

public class AppFolderTemplateOutData implements Parcelable {
    @SerializedName("template_type_id")
    public String mTemplateTypeId;
    @SerializedName("template_type_name")
    public String mTemplateTypeName;
    @SerializedName("templates")
    public ArrayList<ProjectTemplate> mTemplates;

    public AppFolderTemplateOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTemplateTypeId);
        dest.writeString(this.mTemplateTypeName);
        // writeTypedList writes each element's contents without a class name, so the reader must
        // supply ProjectTemplate.CREATOR. A null list is written as a marker and read back as null
        // rather than empty.
        dest.writeTypedList(this.mTemplates);
    }

    protected AppFolderTemplateOutData(Parcel in) {
        this.mTemplateTypeId = in.readString();
        this.mTemplateTypeName = in.readString();
        this.mTemplates = in.createTypedArrayList(ProjectTemplate.CREATOR);
    }

    public static final Parcelable.Creator<AppFolderTemplateOutData> CREATOR = new Parcelable.Creator<AppFolderTemplateOutData>() {
        @Override
        public AppFolderTemplateOutData createFromParcel(Parcel source) {
            return new AppFolderTemplateOutData(source);
        }

        @Override
        public AppFolderTemplateOutData[] newArray(int size) {
            return new AppFolderTemplateOutData[size];
        }
    };
}
