/*
 * Holds one app-library category that Gson fills from JSON and that can be passed through a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them:
 * id, name, then the nested picture.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the app library, with its picture.
 */
public class AppCategory implements Parcelable {

    @SerializedName("categoryId")
    public String categoryId;

    @SerializedName("name")
    public String name;

    @SerializedName("picture")
    public AppCategoryFileUrl picture;

    public AppCategory() {
    }

    protected AppCategory(Parcel in) {
        categoryId = in.readString();
        name = in.readString();
        // The class loader of AppCategoryFileUrl lets the nested object be rebuilt. A null picture
        // written below comes back null.
        picture = in.readParcelable(AppCategoryFileUrl.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(name);
        // The flags are passed on so the nested picture is written under the same conditions as
        // its parent.
        dest.writeParcelable(picture, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppCategory> CREATOR = new Creator<AppCategory>() {
        @Override
        public AppCategory createFromParcel(Parcel source) {
            return new AppCategory(source);
        }

        @Override
        public AppCategory[] newArray(int size) {
            return new AppCategory[size];
        }
    };
}
