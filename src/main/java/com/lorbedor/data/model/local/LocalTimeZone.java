/*
 * Describes one time zone with its country and zone names in simplified Chinese, traditional
 * Chinese, English and pinyin, filled by Gson, plus fields for sorting, grouping and selection in
 * a list. compareTo orders zones by compareToChar and places "#" after every other key.
 * searchContains matches a query against the name fields. Equality and the hash code rest on
 * zoneName alone, and writeToParcel and the Parcel constructor pass the fields in one shared
 * order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 国家时区信息
 */

public class LocalTimeZone implements Parcelable, Comparable<LocalTimeZone>{

    @SerializedName(value = "county_hans")public String countyHans;
    @SerializedName(value = "GMTOffset")public String GMTOffset;
    @SerializedName(value = "hantName")public String hantName;
    @SerializedName(value = "hansPY")public String hansPY;
    @SerializedName(value = "county_hant")public String countyHant;
    @SerializedName(value = "zoneName_Hans")public String zoneNameHans;
    @SerializedName(value = "county_en")public String countyEn;
    @SerializedName(value = "secondsFromGMT")public long secondsFromGMT;
    @SerializedName(value = "zoneName_Hant")public String zoneNameHant;
    @SerializedName(value = "enName")public String enName;
    @SerializedName(value = "hansName")public String hansName;/*简体中文*/
    @SerializedName(value = "zoneName")public String zoneName;/*时区名*/
    @SerializedName(value = "countryPY")public String countryPY;
    public String hourMinute;

    public String firstChineseChar;//第一个字,拼音\汉字
    public String firstEnChar;//第一个字 英文
    /**
     * Sort key read by compareTo, where "#" marks entries that sort last.
     */
    public String compareToChar;

    public ArrayList<LocalTimeZone> mSubTimeZone; //包含的时区
    public ArrayList<String> mSubZoneNmaes;
    public boolean mIsSelected ;  //是否选中
    public boolean isSubSelected;  //子时区是否选中
    public boolean isSub;  //子时区

    @Override
    public int compareTo(LocalTimeZone timeZone) {
        // Entries keyed "#" come after all others and tie with each other, so "A", "#", "B" sorts
        // to "A", "B", "#"; other keys compare as plain case-sensitive strings.
        if ("#".equals(compareToChar)) {
            return "#".equals(timeZone.compareToChar) ? 0 : 1;
        }
        if ("#".equals(timeZone.compareToChar)) {
            return -1;
        }
        return compareToChar.compareTo(timeZone.compareToChar);
    }

    public boolean searchContains(String searchKey) {
        // Only the key is lower-cased up front. The Latin-script fields (English names, zone name,
        // pinyin) are lower-cased one by one, while the Chinese fields are compared as stored. For
        // example, "TOK" becomes "tok" and matches an enName of "Tokyo".
        searchKey = searchKey.toLowerCase();
        return countyHans.contains(searchKey)
                || countyHant.contains(searchKey)
                || countyEn.toLowerCase().contains(searchKey)
                || hantName.contains(searchKey)
                || hansName.contains(searchKey)
                || enName.toLowerCase().contains(searchKey)
                || zoneName.toLowerCase().contains(searchKey)
                || zoneNameHans.contains(searchKey)
                || zoneNameHant.contains(searchKey)
                || hansPY.toLowerCase().contains(searchKey)
                || countryPY.toLowerCase().contains(searchKey);
    }

    @Override
    public boolean equals(Object o) {
        // Two zones are equal when their zoneName strings match or both are null, whatever their
        // other fields hold; hashCode uses the same field, so hash-based collections agree with
        // equals.
        if (this == o) return true;
        if (!(o instanceof LocalTimeZone)) return false;

        LocalTimeZone that = (LocalTimeZone) o;

        return zoneName != null ? zoneName.equals(that.zoneName) : that.zoneName == null;
    }

    @Override
    public int hashCode() {
        return zoneName != null ? zoneName.hashCode() : 0;
    }

    public LocalTimeZone() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field. mSubTimeZone,
        // mSubZoneNmaes, isSubSelected and isSub are not written, so a copy read from a Parcel has
        // them null or false.
        dest.writeString(this.countyHans);
        dest.writeString(this.GMTOffset);
        dest.writeString(this.hantName);
        dest.writeString(this.hansPY);
        dest.writeString(this.countyHant);
        dest.writeString(this.zoneNameHans);
        dest.writeString(this.countyEn);
        dest.writeLong(this.secondsFromGMT);
        dest.writeString(this.zoneNameHant);
        dest.writeString(this.enName);
        dest.writeString(this.hansName);
        dest.writeString(this.zoneName);
        dest.writeString(this.countryPY);
        dest.writeString(this.hourMinute);
        dest.writeString(this.firstChineseChar);
        dest.writeString(this.firstEnChar);
        dest.writeString(this.compareToChar);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    protected LocalTimeZone(Parcel in) {
        this.countyHans = in.readString();
        this.GMTOffset = in.readString();
        this.hantName = in.readString();
        this.hansPY = in.readString();
        this.countyHant = in.readString();
        this.zoneNameHans = in.readString();
        this.countyEn = in.readString();
        this.secondsFromGMT = in.readLong();
        this.zoneNameHant = in.readString();
        this.enName = in.readString();
        this.hansName = in.readString();
        this.zoneName = in.readString();
        this.countryPY = in.readString();
        this.hourMinute = in.readString();
        this.firstChineseChar = in.readString();
        this.firstEnChar = in.readString();
        this.compareToChar = in.readString();
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Creator<LocalTimeZone> CREATOR = new Creator<LocalTimeZone>() {
        @Override
        public LocalTimeZone createFromParcel(Parcel source) {
            return new LocalTimeZone(source);
        }

        @Override
        public LocalTimeZone[] newArray(int size) {
            return new LocalTimeZone[size];
        }
    };
}
