/*
 * Describes one home-screen app: ids, name, icon data, permission level, goods and lock flags,
 * display options and group ids. Gson fills the annotated fields from JSON, and DBFlow's BaseModel
 * is the superclass. The Parcelable support lets the whole object, including a selected
 * WorkFlowProcess, move between components. writeToParcel fixes a field order that readFromParcel
 * and the Parcel constructor repeat exactly. isLock() and isExpire() derive the lock and expiry
 * states from the raw flags.
 */
package com.lorbedor.data.model.net.apk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class HomeApp extends BaseModel implements Parcelable {
    @SerializedName("distributeId")
    public boolean distributeId;
    @SerializedName("projectId")
    public String projectId;
    /**
     * The JSON keys id and appId both fill appId. When serializing, Gson writes the key id.
     */
    @SerializedName(value = "id", alternate = "appId")
    public String appId;
    @SerializedName(value = "name", alternate = "appName")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("iconColor")
    public String iconColor;
    @SerializedName("permissionType")
    public int permissionType;
    @SerializedName("describe")
    public String describe;
    @SerializedName("isNew")
    public boolean isNew;
    @SerializedName("endTime")
    public boolean endTime;
    @SerializedName("isLock")
    public boolean isLock;
    @SerializedName("goodsId")
    public boolean goodsId;
    /**
     * projectName, isSelected, mSelectedProcess and mHomeAppType carry no SerializedName, so any
     * Gson mapping uses the field names themselves. All four are still written to the parcel.
     */
    public String projectName;
    public boolean isSelected;
    @SerializedName("isMarked")
    public boolean isMarked;
    @SerializedName("isExternal")
    public boolean isExternal;
    @SerializedName("isGoods")
    public boolean isGoods;
    @SerializedName("isGoodsStatus")
    public boolean isGoodsStatus = true; // 服务项状态
    @SerializedName("appNaviStyle")
    public int mShowMode; // 显示方式

    @SerializedName("fixed")
    public boolean fixed;

    @SerializedName("fixRemark")
    public String fixRemark;

    @SerializedName("appDisplay")
    public boolean appDisplayHide; // 是否显隐藏

    @SerializedName("groupIds")
    public ArrayList<String> groupIds;

    public WorkFlowProcess mSelectedProcess; // 公共的应用->流程 选中
    public int mHomeAppType;

    public HomeApp() {

    }

    public HomeApp(String appId) {
        this.appId = appId;
    }

    /**
     * Reports locked only when the isLock flag is set and permissionType is not LOCKBUTCANDO. For
     * example, isLock true with permissionType 100 gives true, and with 300 gives false. isLock
     * false always gives false.
     */
    public boolean isLock() {
        return isLock && permissionType != PermissionType.LOCKBUTCANDO;
    }

    /**
     * Expired is the inverse of isGoodsStatus, so the default of true reads as not expired.
     */
    public boolean isExpire() {
        return !isGoodsStatus;
    }

    /**
     * Permission levels compared against permissionType, as isLock() does with LOCKBUTCANDO. The
     * annotation has source retention, but the int constants are inlined into callers as plain
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionType {
        int CUSTOM = 0; // 自定义
        int READ = 10; //只读
        int MEMBER = 50; // 成员
        int ADMIN = 100; //管理员
        int OWNER = 200; // 拥有者
        int LOCKBUTCANDO = 300; // 锁定+可操作
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeAppType {
        int Marked = 1; // 置顶
        int NormalProject = 2; // 普通项目
        int Alone = 3; // 单独授权
        int External = 4; // 外部访问
        int Expire = 5; // 过期应用
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel format. Each boolean goes out as a byte of 1 or 0,
     * and the last three items are groupIds, mSelectedProcess and mHomeAppType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.appId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.iconColor);
        dest.writeString(this.iconUrl);
        dest.writeByte(this.isMarked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permissionType);
        dest.writeString(this.projectName);
        dest.writeString(this.describe);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoodsStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.endTime ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.goodsId ? (byte) 1 : (byte) 0);
        dest.writeByte(this.distributeId ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mShowMode);
        dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
        dest.writeString(this.fixRemark);
        dest.writeByte(this.appDisplayHide ? (byte) 1 : (byte) 0);
        // A null groupIds list is written as a marker and read back as null rather than empty.
        dest.writeStringList(this.groupIds);
        // mSelectedProcess is written with its class name and may be null. WorkFlowProcess's class
        // loader is used to read it back.
        dest.writeParcelable(this.mSelectedProcess, flags);
        dest.writeInt(this.mHomeAppType);
    }

    /**
     * Refills an existing instance in exactly the writer's order, taking any non-zero byte as
     * true. Adding a field means updating writeToParcel, this method and the Parcel constructor
     * together.
     */
    public void readFromParcel(Parcel source) {
        this.projectId = source.readString();
        this.appId = source.readString();
        this.name = source.readString();
        this.icon = source.readString();
        this.iconColor = source.readString();
        this.iconUrl = source.readString();
        this.isMarked = source.readByte() != 0;
        this.permissionType = source.readInt();
        this.projectName = source.readString();
        this.describe = source.readString();
        this.isNew = source.readByte() != 0;
        this.isGoods = source.readByte() != 0;
        this.isGoodsStatus = source.readByte() != 0;
        this.endTime = source.readByte() != 0;
        this.isLock = source.readByte() != 0;
        this.goodsId = source.readByte() != 0;
        this.distributeId = source.readByte() != 0;
        this.isSelected = source.readByte() != 0;
        this.mShowMode = source.readInt();
        this.fixed = source.readByte() != 0;
        this.fixRemark = source.readString();
        this.appDisplayHide = source.readByte() != 0;
        this.groupIds = source.createStringArrayList();
        this.mSelectedProcess = source.readParcelable(WorkFlowProcess.class.getClassLoader());
        this.mHomeAppType = source.readInt();
    }

    /**
     * Builds a new instance using the same reads as readFromParcel. CREATOR calls it.
     */
    protected HomeApp(Parcel in) {
        this.projectId = in.readString();
        this.appId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.iconColor = in.readString();
        this.iconUrl = in.readString();
        this.isMarked = in.readByte() != 0;
        this.permissionType = in.readInt();
        this.projectName = in.readString();
        this.describe = in.readString();
        this.isNew = in.readByte() != 0;
        this.isGoods = in.readByte() != 0;
        this.isGoodsStatus = in.readByte() != 0;
        this.endTime = in.readByte() != 0;
        this.isLock = in.readByte() != 0;
        this.goodsId = in.readByte() != 0;
        this.distributeId = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.mShowMode = in.readInt();
        this.fixed = in.readByte() != 0;
        this.fixRemark = in.readString();
        this.appDisplayHide = in.readByte() != 0;
        this.groupIds = in.createStringArrayList();
        this.mSelectedProcess = in.readParcelable(WorkFlowProcess.class.getClassLoader());
        this.mHomeAppType = in.readInt();
    }

    public static final Creator<HomeApp> CREATOR = new Creator<HomeApp>() {
        @Override
        public HomeApp createFromParcel(Parcel source) {
            return new HomeApp(source);
        }

        @Override
        public HomeApp[] newArray(int size) {
            return new HomeApp[size];
        }
    };
}
