/*
 * A schedule category parsed from JSON by Gson and passed between Android components as a
 * Parcelable. Gson fills the four public fields by their annotated keys. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, color, name, display order,
 * id, or each later value is read into the wrong field. Identity rests only on categoryId, so two
 * instances with different names or colors but one id count as one category in lists and hash
 * sets.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleCategory implements Parcelable{
    @SerializedName("color")
    public int color;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("display_order")
    public int displayOrder ;
    @SerializedName("category_id")
    public String categoryId ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
        dest.writeString(this.categoryName);
        dest.writeInt(this.displayOrder);
        dest.writeString(this.categoryId);
    }

    /**
     * The no-argument constructor lets Gson and callers build an empty category, with all fields
     * at their defaults.
     */
    public ScheduleCategory() {
    }

    /**
     * Reads in the exact order writeToParcel wrote; a null string written earlier comes back as
     * null.
     */
    protected ScheduleCategory(Parcel in) {
        this.color = in.readInt();
        this.categoryName = in.readString();
        this.displayOrder = in.readInt();
        this.categoryId = in.readString();
    }
    /**
     * Two categories are equal when their categoryId matches. A null categoryId equals only another
     * null categoryId, and hashCode follows categoryId, so hash-based collections treat equal
     * categories as the same key.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ScheduleCategory){
            String otherId = ((ScheduleCategory)obj).categoryId;
            return this.categoryId == null ? otherId == null : this.categoryId.equals(otherId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return categoryId == null ? 0 : categoryId.hashCode();
    }

    /**
     * Android uses this creator to rebuild categories and typed arrays from a Parcel; it delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ScheduleCategory> CREATOR = new Parcelable.Creator<ScheduleCategory>() {
        @Override
        public ScheduleCategory createFromParcel(Parcel source) {
            return new ScheduleCategory(source);
        }

        @Override
        public ScheduleCategory[] newArray(int size) {
            return new ScheduleCategory[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }
}
