/*
 * Models a block of custom buttons: layout ints, an explain string and a list of ButtonListBean
 * entries. Each entry carries a label, color, icon, action code, target value and an optional
 * ComponentButtonConfig. Gson builds the tree from JSON. For Parcels, the scalars are written
 * first, then writeTypedList calls each bean's writeToParcel, which nests CustomComponentParam
 * items and the config. Reading walks the same order through the CREATOR constants, so each writer
 * and its readers must stay aligned.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 解析自定义按钮数据
 */
public class ComponentButton implements Parcelable {

    /**
     * Empty constructor; the ints start at 0, and explain and buttonList start at null.
     */
    public ComponentButton() {
    }

    /**
     * style : 2
     * width : 1
     * count : 0
     * mobileCount : 3
     * buttonList : [{"name":"新建","color":"#2196f3","icon":"add","action":1,"value":"addrecord","viewId":"","openMode":1},{"name":"WEB","color":"#FF7D6B","icon":"ml-icon-article","action":4,"value":"https://www.baidu.com","viewId":"","openMode":1},{"name":"测试扫码","color":"#00b9bc","icon":"fill_qrcode","action":5,"value":"addrecord","viewId":"","openMode":1,"param":[],"config":{"iconUrl":"","qrCodeIsOpen":true,"barCodeIsOpen":true}},{"name":"流程","color":"#2ECC71","icon":"done","action":6,"value":"temp","viewId":"1", "2"}
     */

    @SerializedName("style")
    public int style;
    @SerializedName("width")
    public int width;
    /**
     * explain is absent from the sample above; when the key is missing, Gson leaves it null.
     */
    @SerializedName("explain")
    public String explain;
    @SerializedName("count")
    public int count;
    @SerializedName("mobileCount")
    public int mobileCount;
    /**
     * Each JSON object in buttonList becomes a ButtonListBean. For Parcels, the list is written
     * with writeTypedList and rebuilt with ButtonListBean.CREATOR.
     */
    @SerializedName("buttonList")
    public List<ButtonListBean> buttonList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.style);
        dest.writeInt(this.width);
        dest.writeString(this.explain);
        dest.writeInt(this.count);
        dest.writeInt(this.mobileCount);
        dest.writeTypedList(this.buttonList);
    }

    /**
     * Refills this existing instance from a Parcel in the same order as the protected constructor,
     * and replaces buttonList with a newly created list.
     */
    public void readFromParcel(Parcel source) {
        this.style = source.readInt();
        this.width = source.readInt();
        this.explain = source.readString();
        this.count = source.readInt();
        this.mobileCount = source.readInt();
        this.buttonList = source.createTypedArrayList(ButtonListBean.CREATOR);
    }

    protected ComponentButton(Parcel in) {
        this.style = in.readInt();
        this.width = in.readInt();
        this.explain = in.readString();
        this.count = in.readInt();
        this.mobileCount = in.readInt();
        this.buttonList = in.createTypedArrayList(ButtonListBean.CREATOR);
    }

    public static final Parcelable.Creator<ComponentButton> CREATOR = new Parcelable.Creator<ComponentButton>() {
        @Override
        public ComponentButton createFromParcel(Parcel source) {
            return new ComponentButton(source);
        }

        @Override
        public ComponentButton[] newArray(int size) {
            return new ComponentButton[size];
        }
    };

    /**
     * Named style codes. SOURCE retention drops the annotation after compiling, and the int
     * constants are compile-time values inlined where they are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonStyle {
        int Rect = 1;
        int Corners = 2;
        int Text = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonWidth {
        int WrapContent = 1;
        int Weight = 2;
    }

    /**
     * Six named action codes, from 1 to 6; the sample entries use 1, 4, 5 and 6 in their action
     * field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonAction {
        int CreateRow = 1;
        int OpenWorkSheetView = 2;
        int OpenCustomPage = 3;
        int OpenUrl = 4;
        int ScanCode = 5;
        int StartProcess = 6;
    }

    /**
     * Two named open-mode codes; the sample entries that give openMode all use 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BtnOpenMode {
        int CurrentPage = 1;
        int NewPage = 2;
    }
    /**
     * name : 新建
     * color : #2196f3
     * icon : add
     * action : 1
     * value : addrecord
     * viewId :
     * openMode : 1
     * param : []
     * config : {}
     */

    public static class ButtonListBean implements Parcelable {

        /**
         * Bean for one button. After construction, only the keys present in the JSON are set on
         * it.
         */
        public ButtonListBean() {
        }

        @SerializedName("name")
        public String name;
        @SerializedName("color")
        public String color;
        @SerializedName("icon")
        public String icon;
        @SerializedName("action")
        public int action;
        @SerializedName("value")
        public String value;
        @SerializedName("viewId")
        public String viewId;
        @SerializedName("openMode")
        public int openMode;
        /**
         * The sample's param is an empty array, which Gson turns into an empty list rather than
         * null.
         */
        @SerializedName("param")
        public ArrayList<CustomComponentParam> params;
        /**
         * Only the scan sample supplies config; buttons without the key keep null here.
         */
        @SerializedName("config")
        public ComponentButtonConfig config;
        @SerializedName("filterId")
        public String filterId;
        @SerializedName("searchId")
        public String searchId;
        @SerializedName("processId")
        public String processId;
        /**
         * The JSON key id fills btnId, while the key btnId fills mCustomBtnId, so the Java names
         * do not follow the keys.
         */
        @SerializedName("id")
        public String btnId;
        @SerializedName("btnId")
        public String mCustomBtnId;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fourteen values in a fixed order: strings and ints first, then the typed param
         * list and the nested config, then five strings. Both readers below repeat this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.color);
            dest.writeString(this.icon);
            dest.writeInt(this.action);
            dest.writeString(this.value);
            dest.writeString(this.viewId);
            dest.writeInt(this.openMode);
            dest.writeTypedList(this.params);
            dest.writeParcelable(this.config, flags);
            dest.writeString(this.filterId);
            dest.writeString(this.searchId);
            dest.writeString(this.processId);
            dest.writeString(this.btnId);
            dest.writeString(this.mCustomBtnId);
        }

        public void readFromParcel(Parcel source) {
            this.name = source.readString();
            this.color = source.readString();
            this.icon = source.readString();
            this.action = source.readInt();
            this.value = source.readString();
            this.viewId = source.readString();
            this.openMode = source.readInt();
            this.params = source.createTypedArrayList(CustomComponentParam.CREATOR);
            // readParcelable is given the config's class loader to rebuild the nested
            // ComponentButtonConfig that writeParcelable stored.
            this.config = source.readParcelable(ComponentButtonConfig.class.getClassLoader());
            this.filterId = source.readString();
            this.searchId = source.readString();
            this.processId = source.readString();
            this.btnId = source.readString();
            this.mCustomBtnId = source.readString();
        }

        /**
         * Used by CREATOR. It mirrors readFromParcel field for field, so a change to one must be
         * copied to the other.
         */
        protected ButtonListBean(Parcel in) {
            this.name = in.readString();
            this.color = in.readString();
            this.icon = in.readString();
            this.action = in.readInt();
            this.value = in.readString();
            this.viewId = in.readString();
            this.openMode = in.readInt();
            this.params = in.createTypedArrayList(CustomComponentParam.CREATOR);
            this.config = in.readParcelable(ComponentButtonConfig.class.getClassLoader());
            this.filterId = in.readString();
            this.searchId = in.readString();
            this.processId = in.readString();
            this.btnId = in.readString();
            this.mCustomBtnId = in.readString();
        }

        public static final Parcelable.Creator<ButtonListBean> CREATOR = new Parcelable.Creator<ButtonListBean>() {
            @Override
            public ButtonListBean createFromParcel(Parcel source) {
                return new ButtonListBean(source);
            }

            @Override
            public ButtonListBean[] newArray(int size) {
                return new ButtonListBean[size];
            }
        };
    }
}
