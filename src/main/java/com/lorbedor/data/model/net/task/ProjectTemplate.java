/*
 * Holds a template's id, name, title and icon as Gson maps them from JSON. Parcelable passes the
 * template between components. The four strings are written and read in the same order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A template a project or app folder can be created from; an empty templateId stands for a blank project.
 */
public class ProjectTemplate implements Parcelable {

    /**
     * The JSON key is camel case here, unlike the snake_case keys of the other project models.
     */
    @SerializedName("templateId")
    public String templateId;

    @SerializedName("templateName")
    public String templateName;

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;

    public ProjectTemplate() {
    }

    /**
     * Reads templateId, templateName, title, icon, the order writeToParcel writes them; reordering
     * one side mixes up the strings.
     */
    protected ProjectTemplate(Parcel in) {
        templateId = in.readString();
        templateName = in.readString();
        title = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateId);
        dest.writeString(templateName);
        dest.writeString(title);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectTemplate> CREATOR = new Creator<ProjectTemplate>() {
        @Override
        public ProjectTemplate createFromParcel(Parcel source) {
            return new ProjectTemplate(source);
        }

        @Override
        public ProjectTemplate[] newArray(int size) {
            return new ProjectTemplate[size];
        }
    };
}
