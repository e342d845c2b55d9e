/*
 * Describes an app library entry parsed by Gson: names, intro, icon data, a category list and
 * media held as AppCategoryFileUrl objects (cover, pictures, mobilePictures and video). It is
 * Parcelable, and writeToParcel and the Parcel constructor handle its fourteen fields in one fixed
 * order that ends with shareUrl.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppLibrary implements Parcelable {

    @SerializedName("libraryId")
    public String libraryId;
    @SerializedName("name")
    public String name;
    @SerializedName("nameEn")
    public String nameEn;
    @SerializedName("intro")
    public String intro;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconColor")
    public String iconColor;
    @SerializedName("iconUrl")
    public String iconUrl;
    /**
     * Gson fills this list from "categoryInfo", and each entry carries a category id and a name.
     */
    @SerializedName("categoryInfo")
    public ArrayList<AppLibraryCategoryInfo> mCategoryInfos;

    @SerializedName("cover")
    public AppCategoryFileUrl cover;

    @SerializedName("pictures")
    public ArrayList<AppCategoryFileUrl> pictures;

    @SerializedName("mobilePictures")
    public ArrayList<AppCategoryFileUrl> mobilePictures;

    @SerializedName("video")
    public AppCategoryFileUrl video;

    /**
     * Parcelled last, so any field added after it must also be read after it.
     */
    @SerializedName("shareUrl")
    public String shareUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.libraryId);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeString(this.intro);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.iconUrl);
        // Lists go through writeTypedList and single objects through writeParcelable. Reading must
        // mirror each pairing, because createTypedArrayList cannot read what writeParcelable
        // wrote.
        dest.writeTypedList(this.mCategoryInfos);
        dest.writeParcelable(this.cover, flags);
        dest.writeTypedList(this.pictures);
        dest.writeTypedList(this.mobilePictures);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.shareUrl);
    }

    public AppLibrary() {
    }

    protected AppLibrary(Parcel in) {
        this.libraryId = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.intro = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.iconUrl = in.readString();
        this.mCategoryInfos = in.createTypedArrayList(AppLibraryCategoryInfo.CREATOR);
        // Single media objects are rebuilt with the AppCategoryFileUrl class loader, while the
        // picture lists use its CREATOR directly. A null cover or video comes back as null.
        this.cover = in.readParcelable(AppCategoryFileUrl.class.getClassLoader());
        this.pictures = in.createTypedArrayList(AppCategoryFileUrl.CREATOR);
        this.mobilePictures = in.createTypedArrayList(AppCategoryFileUrl.CREATOR);
        this.video = in.readParcelable(AppCategoryFileUrl.class.getClassLoader());
        this.shareUrl = in.readString();
    }

    public static final Parcelable.Creator<AppLibrary> CREATOR = new Parcelable.Creator<AppLibrary>() {
        @Override
        public AppLibrary createFromParcel(Parcel source) {
            return new AppLibrary(source);
        }

        @Override
        public AppLibrary[] newArray(int size) {
            return new AppLibrary[size];
        }
    };
}
