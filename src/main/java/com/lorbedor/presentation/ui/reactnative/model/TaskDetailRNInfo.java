/*
 * Carries the four strings a task detail screen needs between Android components as a Parcelable:
 * page name, access token, server address and current account id. Each field has a plain getter
 * and setter. writeToParcel and the Parcel constructor must keep the same field order, since
 * Parcel strings are read by position rather than by name.
 */
package com.lorbedor.presentation.ui.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskDetailRNInfo implements Parcelable {

    public String page;
    public String accessToken;
    public String serverAddress;
    public String currentAccountID;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getCurrentAccountID() {
        return currentAccountID;
    }

    public void setCurrentAccountID(String currentAccountID) {
        this.currentAccountID = currentAccountID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the strings in this same order.
        dest.writeString(this.page);
        dest.writeString(this.accessToken);
        dest.writeString(this.serverAddress);
        dest.writeString(this.currentAccountID);
    }

    /**
     * No-argument constructor for callers that set the fields through the setters or directly.
     */
    public TaskDetailRNInfo() {

    }

    protected TaskDetailRNInfo(Parcel in) {
        this.page = in.readString();
        this.accessToken = in.readString();
        this.serverAddress = in.readString();
        this.currentAccountID = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<TaskDetailRNInfo> CREATOR = new Creator<TaskDetailRNInfo>() {
        @Override
        public TaskDetailRNInfo createFromParcel(Parcel source) {return new TaskDetailRNInfo(source);}

        @Override
        public TaskDetailRNInfo[] newArray(int size) {return new TaskDetailRNInfo[size];}
    };
}
