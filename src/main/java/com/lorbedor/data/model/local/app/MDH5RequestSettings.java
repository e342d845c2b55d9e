/*
 * Options attached to a request, filled from JSON by Gson and passed between components as a
 * Parcelable. Capture options (album, count, editing, camera, types, poi) sit in the same object
 * as target fields (action, the app, worksheet, view, row and page ids, url, openInBrowser) and an
 * optional nested AuthEntity. writeToParcel, readFromParcel and the Parcel constructor must follow
 * the same sixteen-field order. A field added to one must be added to all three at the same
 * position, or every later field is read from the wrong bytes.
 */
package com.lorbedor.data.model.local.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.login.AuthEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class MDH5RequestSettings implements Parcelable {
    @SerializedName("albumEnabled")
    public boolean albumEnabled = true;//是否支持拍摄|相册选择

    @SerializedName("scanType")
    public String scanType;

    /**
     * Declared as Integer, so it can hold null. The Parcel code writes it with writeValue to keep
     * that case.
     */
    @SerializedName("maxCount")
    public Integer maxCount = 10;//最大个数

    @SerializedName("editEnabled")
    public boolean editEnabled = true;//是否支持编辑

    @SerializedName("camera")
    public String camera;

    @SerializedName("types")
    public ArrayList<String> types = new ArrayList();
    @SerializedName("poi")
    public boolean poi = true;//是否获取周边地点

    @SerializedName("action")
    public String action;
    @SerializedName("appId")
    public String appId;
    @SerializedName("worksheetId")
    public String worksheetId;
    @SerializedName("viewId")
    public String viewId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("pageId")
    public String pageId;
    @SerializedName("url")
    public String url;

    @SerializedName("openInBrowser")
    public boolean openInBrowser;

    @SerializedName("accessTokenInfo")
    public AuthEntity mAuthEntity;

    /**
     * Gson uses this no-arg constructor, so the initial values (true, 10, an empty list) remain
     * when the JSON leaves out those keys. An explicit JSON null still replaces maxCount or types.
     */
    public MDH5RequestSettings() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.albumEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.scanType);
        // writeValue tags the value with its type, so a null maxCount survives the round trip.
        // readValue returns an Object, which is why the reader casts it.
        dest.writeValue(this.maxCount);
        dest.writeByte(this.editEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.camera);
        // A null list is written with a -1 length and comes back as null from
        // createStringArrayList, not as the empty default list.
        dest.writeStringList(this.types);
        dest.writeByte(this.poi ? (byte) 1 : (byte) 0);
        dest.writeString(this.action);
        dest.writeString(this.appId);
        dest.writeString(this.worksheetId);
        dest.writeString(this.viewId);
        dest.writeString(this.rowId);
        dest.writeString(this.pageId);
        dest.writeString(this.url);
        dest.writeByte(openInBrowser ? (byte) 1 : (byte) 0);
        // The nested AuthEntity is written with its class name so that readParcelable can find its
        // CREATOR. A null value reads back as null.
        dest.writeParcelable(this.mAuthEntity, flags);
    }

    /**
     * Refills this instance in place, using the same field order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.albumEnabled = source.readByte() != 0;
        this.scanType = source.readString();
        this.maxCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.editEnabled = source.readByte() != 0;
        this.camera = source.readString();
        this.types = source.createStringArrayList();
        this.poi = source.readByte() != 0;
        this.action = source.readString();
        this.appId = source.readString();
        this.worksheetId = source.readString();
        this.viewId = source.readString();
        this.rowId = source.readString();
        this.pageId = source.readString();
        this.url = source.readString();
        this.openInBrowser = source.readByte() != 0;
        // AuthEntity's class loader is used to resolve the class name that writeParcelable
        // recorded.
        this.mAuthEntity = source.readParcelable(AuthEntity.class.getClassLoader());
    }

    protected MDH5RequestSettings(Parcel in) {
        this.albumEnabled = in.readByte() != 0;
        this.scanType = in.readString();
        this.maxCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.editEnabled = in.readByte() != 0;
        this.camera = in.readString();
        this.types = in.createStringArrayList();
        this.poi = in.readByte() != 0;
        this.action = in.readString();
        this.appId = in.readString();
        this.worksheetId = in.readString();
        this.viewId = in.readString();
        this.rowId = in.readString();
        this.pageId = in.readString();
        this.url = in.readString();
        this.openInBrowser = in.readByte() != 0;
        this.mAuthEntity = in.readParcelable(AuthEntity.class.getClassLoader());
    }

    public static final Creator<MDH5RequestSettings> CREATOR = new Creator<MDH5RequestSettings>() {
        @Override
        public MDH5RequestSettings createFromParcel(Parcel source) {
            return new MDH5RequestSettings(source);
        }

        @Override
        public MDH5RequestSettings[] newArray(int size) {
            return new MDH5RequestSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Source-only values for action. The JSON value for SSOLogin is login.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface H5NativeOpenAction {
        String ROW = "row";
        String APP = "app";
        String WORKSHEET = "worksheet";
        String PAGE = "page";
        String URL = "url";
        String ADDROW = "addRow";
        String DELETE_ACCOUNT = "deleteAccount";
        String SSOLogin = "login";
    }
}
