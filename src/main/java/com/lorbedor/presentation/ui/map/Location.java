/*
 * Holds one picked place and turns map POI search results into a list of these places. The list
 * can move between Android components through Parcel or through Java serialization. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order. getLocationShow
 * depends on currentCity, which the POI converter never sets, so converted places show with their
 * city in front until a caller sets it.
 */
package com.lorbedor.presentation.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A picked place: its title, address (position), district and city, and coordinates.
 */
public class Location implements Parcelable, Serializable {

    private String title;
    /**
     * Holds the POI snippet, the address text of the place, when filled by
     * transformPoiItemList2LocationList.
     */
    private String position;
    private String district;
    private String city;
    private String cityCode;
    private double latitude;
    private double longitude;
    /**
     * Stays false unless setCurrentCity is called; it decides whether getLocationShow puts the
     * city in front of the title.
     */
    private boolean currentCity;

    public Location() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing the order on
     * either side mixes the values up; the boolean comes back as a byte, where any non-zero value
     * means true.
     */
    protected Location(Parcel in) {
        this.title = in.readString();
        this.position = in.readString();
        this.district = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.currentCity = in.readByte() != 0;
    }

    /**
     * A null list gives an empty list, not null; each POI gives exactly one Location, in the same
     * order.
     */
    public static ArrayList<Location> transformPoiItemList2LocationList(List<PoiItem> poiItems) {
        ArrayList<Location> locations = new ArrayList<>();
        if (poiItems == null) {
            return locations;
        }
        for (PoiItem poiItem : poiItems) {
            Location location = new Location();
            location.title = poiItem.getTitle();
            location.position = poiItem.getSnippet();
            location.district = poiItem.getAdName();
            location.city = poiItem.getCityName();
            location.cityCode = poiItem.getCityCode();
            // A POI without a point keeps latitude and longitude at their default of 0.0.
            if (poiItem.getLatLonPoint() != null) {
                location.latitude = poiItem.getLatLonPoint().getLatitude();
                location.longitude = poiItem.getLatLonPoint().getLongitude();
            }
            locations.add(location);
        }
        return locations;
    }

    /**
     * Inside the current city only the title; otherwise the city and title joined by "·".
     */
    public String getLocationShow() {
        if (currentCity) {
            return title;
        }
        // For example, city "Hangzhou" and title "West Lake" give "Hangzhou·West Lake".
        return city + "·" + title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.position);
        dest.writeString(this.district);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // Writes 1 or 0 so that the constructor's non-zero test reads the same value back.
        dest.writeByte(this.currentCity ? (byte) 1 : (byte) 0);
    }

    /**
     * Android uses this to rebuild a Location from a Parcel, through the protected constructor,
     * and to make typed arrays.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
