/*
 * Models a custom page: app and apk ids, a version, a list of components, a screen-fit flag, a
 * description and the linked HomeApp, filled by Gson and parceled in a fixed field order. Each
 * CustomPageComponent carries its server fields plus client-side state for report and knowledge
 * loading, and implements Comparable so components can be sorted by mobile grid position, top row
 * first, then left to right. LayoutBean holds grid position and size, and MobileLayoutData wraps
 * it with a mobile title and visibility. Every class rebuilds itself from a Parcel by reading
 * fields in exactly the order writeToParcel writes them.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.appworksheet.CustomPageComponentConfig;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CustomPageData implements Parcelable {

    public static final Creator<CustomPageData> CREATOR = new Creator<CustomPageData>() {
        public CustomPageData createFromParcel(Parcel source) {
            return new CustomPageData(source);
        }

        public CustomPageData[] newArray(int size) {
            return new CustomPageData[size];
        }
    };

    @SerializedName("appId")
    public String appId;
    @SerializedName("apkId")
    public String apkId;
    @SerializedName("version")
    public int version;
    @SerializedName("components")
    public List<CustomPageComponent> components;
    @SerializedName("adjustScreen")
    public boolean adjustScreen;
    @SerializedName("desc")
    public String desc;
    @SerializedName("apk")
    public HomeApp apk;

    public CustomPageData() {
    }

    public static class CustomPageComponent implements Parcelable,Comparable<CustomPageComponent>{

        @SerializedName("id")
        public String id;
        @SerializedName("titleVisible")
        public boolean titleVisible;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
        @SerializedName("value")
        public String value;
        @SerializedName("mobile")
        public MobileLayoutData mobile;
        @SerializedName("button")
        public ComponentButton mComponentButton;
        @SerializedName("reportType")
        public int reportType;
        @SerializedName("showChartType")
        public int showChartType;
        @SerializedName("name")
        public String name;
        @SerializedName("param")
        public ArrayList<CustomComponentParam> params;
        @SerializedName("config")
        public CustomPageComponentConfig config;

        //report
        public WorkSheetReportDetail mWorkSheetReportDetail;
        /**
         * Starts true for an instance built with the no-arg constructor, and it is parceled, so
         * its value survives a Parcel round trip.
         */
        public boolean isFirstLoadDetail = true;
        public boolean showLoadError;

        //knowledge
        public boolean isKnowledgeLoaded;
        /**
         * Both transient fields are skipped by Gson and left out of writeToParcel, so after the
         * Parcel constructor node is null and isKnowledgeUrl is false.
         */
        public transient Node node;
        public transient boolean isKnowledgeUrl;

        public CustomPageComponent() {
        }

        /*
         *是否显示在H5 reportType为4的时候不显示在H5上
         * */
        public boolean isH5TypeShow() {
            // Tests reportType, not type, against ComponentType.Button (4): a reportType of 4
            // gives false; any other value, including the default 0, gives true.
            return reportType != ComponentType.Button;
        }


        /**
         * Integer codes 0 to 5 for a component's kind; isH5TypeShow compares reportType with the
         * Button code from this set.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ComponentType {
            int Empty = 0;
            //报表
            int Report = 1;
            //富文本
            int RichText = 2;
            //Html
            int Html = 3;

            /*
             * 按钮
             * */
            int Button = 4;

            //自定义视图
            int WorkSheetView = 5;
        }

        /**
         * Components with no mobile data or no layout sort after placed ones, and two unplaced
         * ones compare equal. Placed ones sort by lower y first, then lower x; for example (x=2,
         * y=1) comes after (x=0, y=1) and before (x=0, y=3). Equal x and y give 0, and a stable
         * sort such as Collections.sort keeps such ties in their original order.
         */
        @Override
        public int compareTo(CustomPageComponent o) {
            if (mobile == null || mobile.layout == null) {
                return (o.mobile == null || o.mobile.layout == null) ? 0 : 1;
            }
            if (o.mobile == null || o.mobile.layout == null) {
                return -1;
            }
            int result = 0;
            // Comparing with > and == rather than subtracting avoids int overflow on extreme
            // coordinates.
            if (mobile.layout.y > o.mobile.layout.y) {
                result = 1;
            } else if (mobile.layout.y == o.mobile.layout.y) {
                if (mobile.layout.x > o.mobile.layout.x) {
                    result = 1;
                } else if (mobile.layout.x == o.mobile.layout.x) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else {
                result = -1;
            }
            return result;
        }

        public static final Creator<CustomPageComponent> CREATOR = new Creator<CustomPageComponent>() {
            public CustomPageComponent createFromParcel(Parcel source) {
                return new CustomPageComponent(source);
            }

            public CustomPageComponent[] newArray(int size) {
                return new CustomPageComponent[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 16 values; readFromParcel and the Parcel constructor read them back in the same
         * order, so a new field must be added at the same place in all three. node and
         * isKnowledgeUrl are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.titleVisible ? (byte) 1 : (byte) 0);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.value);
            // Nested Parcelables are written with their class name, so each read passes the class
            // loader of the expected type; a null field comes back as null.
            dest.writeParcelable(this.mobile, flags);
            dest.writeParcelable(this.mComponentButton, flags);
            dest.writeInt(this.reportType);
            dest.writeInt(this.showChartType);
            dest.writeString(this.name);
            dest.writeTypedList(this.params);
            dest.writeParcelable(this.config, flags);
            dest.writeParcelable(this.mWorkSheetReportDetail, flags);
            dest.writeByte(this.isFirstLoadDetail ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showLoadError ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isKnowledgeLoaded ? (byte) 1 : (byte) 0);
        }

        /**
         * Overwrites this instance with the same reads as the Parcel constructor, but leaves node
         * and isKnowledgeUrl holding their previous values because nothing was written for them.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.titleVisible = source.readByte() != 0;
            this.title = source.readString();
            this.type = source.readInt();
            this.value = source.readString();
            this.mobile = source.readParcelable(MobileLayoutData.class.getClassLoader());
            this.mComponentButton = source.readParcelable(ComponentButton.class.getClassLoader());
            this.reportType = source.readInt();
            this.showChartType = source.readInt();
            this.name = source.readString();
            this.params = source.createTypedArrayList(CustomComponentParam.CREATOR);
            this.config = source.readParcelable(CustomPageComponentConfig.class.getClassLoader());
            this.mWorkSheetReportDetail = source.readParcelable(WorkSheetReportDetail.class.getClassLoader());
            this.isFirstLoadDetail = source.readByte() != 0;
            this.showLoadError = source.readByte() != 0;
            this.isKnowledgeLoaded = source.readByte() != 0;
        }

        protected CustomPageComponent(Parcel in) {
            this.id = in.readString();
            this.titleVisible = in.readByte() != 0;
            this.title = in.readString();
            this.type = in.readInt();
            this.value = in.readString();
            this.mobile = in.readParcelable(MobileLayoutData.class.getClassLoader());
            this.mComponentButton = in.readParcelable(ComponentButton.class.getClassLoader());
            this.reportType = in.readInt();
            this.showChartType = in.readInt();
            this.name = in.readString();
            this.params = in.createTypedArrayList(CustomComponentParam.CREATOR);
            this.config = in.readParcelable(CustomPageComponentConfig.class.getClassLoader());
            this.mWorkSheetReportDetail = in.readParcelable(WorkSheetReportDetail.class.getClassLoader());
            this.isFirstLoadDetail = in.readByte() != 0;
            this.showLoadError = in.readByte() != 0;
            this.isKnowledgeLoaded = in.readByte() != 0;
        }

        /**
         * Grid placement and size of a component on mobile; x and y are the values compareTo sorts
         * by. staticX maps the JSON key static, which cannot be a field name because it is a Java
         * keyword.
         */
        public static class LayoutBean implements Parcelable {

            @SerializedName("x")
            public int x;
            @SerializedName("y")
            public int y;
            @SerializedName("w")
            public int w;
            @SerializedName("h")
            public int h;
            @SerializedName("minW")
            public int minW;
            @SerializedName("minH")
            public int minH;
            @SerializedName("static")
            public boolean staticX;

            public static final Parcelable.Creator<LayoutBean> CREATOR = new Parcelable.Creator<LayoutBean>() {
                @Override
                public LayoutBean createFromParcel(Parcel source) {
                    return new LayoutBean(source);
                }

                @Override
                public LayoutBean[] newArray(int size) {
                    return new LayoutBean[size];
                }
            };

            public LayoutBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.x);
                dest.writeInt(this.y);
                dest.writeInt(this.w);
                dest.writeInt(this.h);
                dest.writeInt(this.minW);
                dest.writeInt(this.minH);
                dest.writeByte(this.staticX ? (byte) 1 : (byte) 0);
            }

            protected LayoutBean(Parcel in) {
                this.x = in.readInt();
                this.y = in.readInt();
                this.w = in.readInt();
                this.h = in.readInt();
                this.minW = in.readInt();
                this.minH = in.readInt();
                this.staticX = in.readByte() != 0;
            }
        }


        /**
         * Mobile display data for one component: its own title flag, title, visibility and grid
         * layout. A null layout makes compareTo place the component last.
         */
        public static class MobileLayoutData implements Parcelable {


            @SerializedName("titleVisible")
            public boolean titleVisible;
            @SerializedName("title")
            public String title;
            @SerializedName("visible")
            public boolean visible;
            @SerializedName("layout")
            public LayoutBean layout;

            public static final Parcelable.Creator<MobileLayoutData> CREATOR = new Parcelable.Creator<MobileLayoutData>() {
                @Override
                public MobileLayoutData createFromParcel(Parcel in) {
                    return new MobileLayoutData(in);
                }

                @Override
                public MobileLayoutData[] newArray(int size) {
                    return new MobileLayoutData[size];
                }
            };

            public MobileLayoutData() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte(this.titleVisible ? (byte) 1 : (byte) 0);
                dest.writeString(this.title);
                dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
                // Layout is nested last; a null layout is written as a null marker and read back
                // as null.
                dest.writeParcelable(this.layout, flags);
            }

            protected MobileLayoutData(Parcel in) {
                this.titleVisible = in.readByte() != 0;
                this.title = in.readString();
                this.visible = in.readByte() != 0;
                this.layout = in.readParcelable(LayoutBean.class.getClassLoader());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order appId, apkId, version, components, adjustScreen, desc, apk must be kept by
     * readFromParcel and the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.apkId);
        dest.writeInt(this.version);
        // Each component writes its own fields through CustomPageComponent.writeToParcel and is
        // rebuilt through its CREATOR, so its transient knowledge fields come back as defaults.
        dest.writeTypedList(this.components);
        dest.writeByte(this.adjustScreen ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
        dest.writeParcelable(this.apk, flags);
    }

    /**
     * Refills this instance in place, replacing the components list with a new one built from the
     * Parcel.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.apkId = source.readString();
        this.version = source.readInt();
        this.components = source.createTypedArrayList(CustomPageComponent.CREATOR);
        this.adjustScreen = source.readByte() != 0;
        this.desc = source.readString();
        this.apk = source.readParcelable(HomeApp.class.getClassLoader());
    }

    protected CustomPageData(Parcel in) {
        this.appId = in.readString();
        this.apkId = in.readString();
        this.version = in.readInt();
        this.components = in.createTypedArrayList(CustomPageComponent.CREATOR);
        this.adjustScreen = in.readByte() != 0;
        this.desc = in.readString();
        this.apk = in.readParcelable(HomeApp.class.getClassLoader());
    }
}
