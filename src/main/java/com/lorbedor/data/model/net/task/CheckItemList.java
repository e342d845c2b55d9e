/*
 * Models one checklist entry: an id, a name and a done status read by Gson. Through ItemDrag it
 * also acts as a draggable row in the multi-item list. The three drag flags default to true, the
 * setters let callers lock a single row, and the ItemDrag getters return those flags.
 * CheckDetailList counts entries whose status is true.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.freelib.multiitem.item.BaseItemData;
import com.freelib.multiitem.item.ItemDrag;
import com.google.gson.annotations.SerializedName;

public class CheckItemList extends BaseItemData implements  Parcelable ,ItemDrag {

    @SerializedName("item_id")
    public String itemId;
    @SerializedName("name")
    public String name;
    @SerializedName("status")
    public boolean status;

    /**
     * 在拖动排序时，是否可以移动
     */
    private boolean isCanMove = true;

    /**
     * 在拖动排序时，是否能够换组
     */
    private boolean isCanChangeRecycler = true;

    /**
     * 在拖动排序过程中是否能够拖动
     */
    private boolean isCanDrag = true;

    public CheckItemList() {
    }

    public void setCanMove(boolean canMove) {
        isCanMove = canMove;
    }

    public void setCanChangeRecycler(boolean canChangeRecycler) {
        isCanChangeRecycler = canChangeRecycler;
    }

    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.name);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads id, name and then the status byte, the order writeToParcel wrote them. The drag flags
     * are not in the Parcel, but their field initializers still run here, so an unparceled entry
     * is movable, regroupable and draggable again.
     */
    protected CheckItemList(Parcel in) {
        this.itemId = in.readString();
        this.name = in.readString();
        this.status = in.readByte() != 0;
    }

    public static final Creator<CheckItemList> CREATOR = new Creator<CheckItemList>() {
        @Override
        public CheckItemList createFromParcel(Parcel source) {
            return new CheckItemList(source);
        }

        @Override
        public CheckItemList[] newArray(int size) {
            return new CheckItemList[size];
        }
    };

    @Override
    public boolean isCanMove() {
        return isCanMove;
    }

    @Override
    public boolean isCanChangeRecycler() {
        return isCanChangeRecycler;
    }

    @Override
    public boolean isCanDrag() {
        return isCanDrag;
    }
}
