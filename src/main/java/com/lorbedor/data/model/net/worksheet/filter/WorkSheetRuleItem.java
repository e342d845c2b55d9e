/*
 * Models one field rule: a type code from RuleItemType, the isAll flag, a message, and
 * ControlsBean entries linking each controlling id to the ids it affects. Gson fills the annotated
 * fields; ruleItemId has no annotation, so Gson uses the field name as its key. Both this class
 * and ControlsBean are Parcelable, and the outer writeToParcel writes each ControlsBean through
 * that bean's own writeToParcel.
 */
package com.lorbedor.data.model.net.worksheet.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 显隐字段ITEM
 */
public class WorkSheetRuleItem implements Parcelable {

    /**
     * 工作表显示隐藏字段控制描述
     */
    @SerializedName("controls")
    public List<ControlsBean> controls;

    /**
     * true-所有 false-满足条件
     */
    @SerializedName("isAll")
    public boolean isAll;

    /**
     * 修改提示信息
     */
    @SerializedName("message")
    public String message;

    /**
     * item id
     */
    public String ruleItemId;

    /**
     * 规则类型, 见 RuleItemType
     */
    @SerializedName("type")
    public int type;

    /**
     * 工作表显示隐藏字段控制描述
     */
    public static class ControlsBean implements Parcelable {
        @SerializedName("controlId")
        public String controlId; //控制者id

        @SerializedName("childControlIds")
        public ArrayList<String> childControlIds;//被控制者

        /**
         * Reads controlId and then childControlIds, the order that writeToParcel uses.
         */
        protected ControlsBean(Parcel in) {
            this.controlId = in.readString();
            this.childControlIds = in.createStringArrayList();
        }

        public ControlsBean() {
        }

        /**
         * Sets only controlId; childControlIds stays null until assigned.
         */
        public ControlsBean(String controlId) {
            this.controlId = controlId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.controlId);
            dest.writeStringList(this.childControlIds);
        }

        public static final Parcelable.Creator<ControlsBean> CREATOR = new Parcelable.Creator<ControlsBean>() {
            @Override
            public ControlsBean createFromParcel(Parcel source) {
                return new ControlsBean(source);
            }

            @Override
            public ControlsBean[] newArray(int size) {
                return new ControlsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Codes for the type field, 1 to 7. The annotation is not placed on type, so it does not limit
     * what the field holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RuleItemType {
        int Show = 1;//显示
        int Hide = 2;//隐藏
        int Edit = 3;//允许修改
        int Read = 4;//只读
        int Required = 5;//必填
        int ShowError = 6;//提示后冻结,不允许本次修改
        int ClockRow = 7;//锁定该行
    }

    public WorkSheetRuleItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is type, isAll, message, controls, ruleItemId, which differs from the
        // declaration order. The constructor follows this write order, not the field order.
        dest.writeInt(this.type);
        dest.writeByte(this.isAll ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        // A null controls list is written as a marker that createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.controls);
        dest.writeString(this.ruleItemId);
    }

    protected WorkSheetRuleItem(Parcel in) {
        this.type = in.readInt();
        this.isAll = in.readByte() != 0;
        this.message = in.readString();
        this.controls = in.createTypedArrayList(ControlsBean.CREATOR);
        this.ruleItemId = in.readString();
    }

    public static final Parcelable.Creator<WorkSheetRuleItem> CREATOR = new Parcelable.Creator<WorkSheetRuleItem>() {
        @Override
        public WorkSheetRuleItem createFromParcel(Parcel source) {
            return new WorkSheetRuleItem(source);
        }

        @Override
        public WorkSheetRuleItem[] newArray(int size) {
            return new WorkSheetRuleItem[size];
        }
    };
}
