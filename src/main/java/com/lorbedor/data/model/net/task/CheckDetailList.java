/*
 * Models one named checklist with its CheckItemList entries, which Gson fills from "checklist_id",
 * "name" and "items", plus three flags set locally. getCheckedNum and getProgress both count
 * entries whose status is true. Only the id, name and items are parceled, so after a Parcel round
 * trip the three flags come back false.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CheckDetailList implements Parcelable {

    @SerializedName("checklist_id")
    public String checkListId;
    @SerializedName("name")
    public String name;
    @SerializedName("items")
    public ArrayList<CheckItemList> items = new ArrayList<>();

    /**
     * 是否正在添加item
     */
    public boolean isAddItemSuccess;

    /**
     * 是否处于展开状态
     */
    public boolean isExpend;

    /**
     * 是否是新添加的自定义分组
     */
    public boolean isNewCheckDetail;

    public CheckDetailList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkListId);
        dest.writeString(this.name);
        // writeList stores each element together with its class, so readList below needs
        // CheckItemList's class loader to rebuild the entries.
        dest.writeList(this.items);
    }

    protected CheckDetailList(Parcel in) {
        this.checkListId = in.readString();
        this.name = in.readString();
        // A new list is made first because readList fills an existing list rather than returning
        // one.
        this.items = new ArrayList<CheckItemList>();
        in.readList(this.items, CheckItemList.class.getClassLoader());
    }

    public static final Creator<CheckDetailList> CREATOR = new Creator<CheckDetailList>() {
        @Override
        public CheckDetailList createFromParcel(Parcel source) {
            return new CheckDetailList(source);
        }

        @Override
        public CheckDetailList[] newArray(int size) {
            return new CheckDetailList[size];
        }
    };

    /**
     * Returns "checked/total"; for example, 2 checked of 5 gives "2/5", and an empty list gives
     * "0/0".
     */
    public String getCheckedNum() {
        int check = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).status) {
                check++;
            }
        }
        return check + "/" + items.size();
    }

    /**
     * Percent checked, rounded to two decimals, then rounded to an int; for example 1 of 3 gives
     * 0.33, so 33. Empty gives 0.
     */
    public int getProgress() {
        int check = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).status) {
                check++;
            }
        }
        if (items == null || items.size() == 0)
            return 0;
        double all = items.size() * 1.0;
        // 固定区域格式，保证结果能被 Double.parseDouble 解析
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        double check1 = check * 1.0;
        // NumberFormat rounds half-even by default, so 1 of 8 (0.125) formats as "0.12" and the
        // result is 12, not 13; 3 of 3 formats as "1" and gives 100.
        String result = numberFormat.format(check1 / all);
        // Multiplied by 100 and rounded to the nearest whole number; 2 of 3 gives 0.67, so 67.
        return (int) Math.round(Double.parseDouble(result) * 100);

    }
}
