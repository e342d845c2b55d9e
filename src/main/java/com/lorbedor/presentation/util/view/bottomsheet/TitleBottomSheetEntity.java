package com.lorbedor.presentation.util.view.bottomsheet;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a TitleBottomSheet: its id (handed back on tap), text, icon (0 for none), text
 * colour, and whether it is shown and enabled. Ids -1 and -2 mark a title row and a separator.
 */
public class TitleBottomSheetEntity implements Cloneable, Parcelable {

    public int id;
    public String value;
    public int iconId;
    public int valueColor = Color.parseColor("#333333");
    public boolean show = true;
    public boolean enable = true;

    public TitleBottomSheetEntity(int id, String value, int iconId) {
        this.id = id;
        this.value = value;
        this.iconId = iconId;
    }

    public TitleBottomSheetEntity(int id, String value, int iconId, int valueColor) {
        this(id, value, iconId);
        this.valueColor = valueColor;
    }

    /**
     * A copy, so a sheet can change its rows without touching the caller's list.
     */
    @Override
    public TitleBottomSheetEntity clone() {
        try {
            return (TitleBottomSheetEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected TitleBottomSheetEntity(Parcel in) {
        id = in.readInt();
        value = in.readString();
        iconId = in.readInt();
        valueColor = in.readInt();
        show = in.readByte() != 0;
        enable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(value);
        dest.writeInt(iconId);
        dest.writeInt(valueColor);
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TitleBottomSheetEntity> CREATOR = new Creator<TitleBottomSheetEntity>() {
        @Override
        public TitleBottomSheetEntity createFromParcel(Parcel in) {
            return new TitleBottomSheetEntity(in);
        }

        @Override
        public TitleBottomSheetEntity[] newArray(int size) {
            return new TitleBottomSheetEntity[size];
        }
    };
}
