/*
 * Holds an account id and display name pair and lets it travel through Android Parcels, for
 * example in an Intent or saved state. The parcel constructor reads the two strings in exactly the
 * order writeToParcel writes them.
 */
package com.lorbedor.presentation.ui.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatDraftAtEntity implements Parcelable {
    public String accountId;
    public String name;

    public ChatDraftAtEntity(String accountId, String name) {
        this.accountId = accountId;
        this.name = name;
    }

    /**
     * Reads accountId, then name. This order must match writeToParcel, or the two values come back
     * swapped; a null written for either is read back as null.
     */
    protected ChatDraftAtEntity(Parcel in) {
        accountId = in.readString();
        name = in.readString();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(name);
    }

    /**
     * Parcelable requires a public static field with exactly this name; the framework calls it to
     * rebuild single instances and arrays.
     */
    public static final Creator<ChatDraftAtEntity> CREATOR = new Creator<ChatDraftAtEntity>() {
        @Override
        public ChatDraftAtEntity createFromParcel(Parcel in) {
            return new ChatDraftAtEntity(in);
        }

        @Override
        public ChatDraftAtEntity[] newArray(int size) {
            return new ChatDraftAtEntity[size];
        }
    };

    @Override
    public String toString() {
        return "ChatDraftAtEntity{" +
                "accountId='" + accountId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
