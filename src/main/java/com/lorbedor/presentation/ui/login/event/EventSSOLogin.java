/*
 * Wraps one AuthEntity so it can be written to and rebuilt from an Android Parcel. writeToParcel
 * writes the entity as a nested Parcelable. The Parcel constructor, reached through CREATOR, and
 * readFromParcel both read it back with AuthEntity's class loader. Both sides must therefore keep
 * to this single-field layout.
 */
package com.lorbedor.presentation.ui.login.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.login.AuthEntity;

public class EventSSOLogin implements Parcelable {
    public AuthEntity mAuthEntity;

    public EventSSOLogin(AuthEntity authEntity){
        mAuthEntity = authEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mAuthEntity, flags);
    }

    /**
     * Refills an existing instance in place from a parcel written by writeToParcel, instead of
     * creating a new one.
     */
    public void readFromParcel(Parcel source) {
        this.mAuthEntity = source.readParcelable(AuthEntity.class.getClassLoader());
    }

    protected EventSSOLogin(Parcel in) {
        this.mAuthEntity = in.readParcelable(AuthEntity.class.getClassLoader());
    }

    public static final Creator<EventSSOLogin> CREATOR = new Creator<EventSSOLogin>() {
        @Override
        public EventSSOLogin createFromParcel(Parcel source) {
            return new EventSSOLogin(source);
        }

        @Override
        public EventSSOLogin[] newArray(int size) {
            return new EventSSOLogin[size];
        }
    };
}
