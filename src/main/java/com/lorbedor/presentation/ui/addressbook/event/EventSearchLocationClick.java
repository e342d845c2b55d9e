/*
 * Event holding a chosen location, the search keywords and the full result list. It implements
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

public class EventSearchLocationClick implements Parcelable{

    public Location mLocation;

    public String mKeyWords;

    public List<Location> mLocations;

    public EventSearchLocationClick(Location location, String keyWords, List<Location> locations) {
        mLocation = location;
        mKeyWords = keyWords;
        mLocations = locations;
    }
    /**
     * Leaves all three fields null.
     */
    public EventSearchLocationClick() {

    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<EventSearchLocationClick> CREATOR = new Creator<EventSearchLocationClick>() {
        @Override
        public EventSearchLocationClick createFromParcel(Parcel source) {
            return new EventSearchLocationClick(source);
        }

        @Override
        public EventSearchLocationClick[] newArray(int size) {
            return new EventSearchLocationClick[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is location, keywords, list; the Parcel constructor must read in exactly
        // this order, or fields get the wrong bytes.
        dest.writeParcelable(this.mLocation, flags);
        dest.writeString(this.mKeyWords);
        dest.writeTypedList(this.mLocations);
    }

    protected EventSearchLocationClick(Parcel in) {
        // Uses Location's class loader so the nested Parcelable can be found when unparcelling.
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
        this.mKeyWords = in.readString();
        // Pairs with writeTypedList; a null list written there comes back as null, not as an empty
        // list.
        this.mLocations = in.createTypedArrayList(Location.CREATOR);
    }

}
