/*
 * Settings record kept in the AppSetting table keyed by curUserId and filled by Gson from the
 * named JSON keys. It also passes between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and CREATOR rebuilds instances
 * from that stream.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

public class AppSetting extends BaseDbModel implements Parcelable{

    @SerializedName("fileUploadLimitSize")
    public int fileUploadLimitSize; //附件最大上传大小
    @SerializedName("workflowBatchGetDataLimitCount")
    public int workflowBatchGetDataLimitCount;// 工作流批量获取数据的条数上限
    @SerializedName("worktableBatchOperateDataLimitCount")
    public int worktableBatchOperateDataLimitCount;//工作表批量操作数据的条数上限
    @SerializedName("downloadAppRedirectUrl")
    public String downloadAppRedirectUrl;//下载客户端跳转的地址
    @SerializedName("onlyAdminCreateApp")
    public boolean onlyAdminCreateApp;//只允许管理员创建应用
    @SerializedName("hideDownloadApp")
    public boolean hideDownloadApp;//是否隐藏下载App的入口
    @SerializedName("forbidSuites")
    public String  forbidSuites;//禁用应用
    /**
     * Without SerializedName, Gson maps this field through its naming policy, which by default
     * uses the field name itself.
     */
    public String  createAppDicts;//可创建应用的套件


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order, and the Parcel constructor reads in
        // exactly this sequence, so any change must be mirrored there; curUserId is not part of
        // the stream.
        dest.writeInt(this.workflowBatchGetDataLimitCount);
        dest.writeInt(this.worktableBatchOperateDataLimitCount);
        dest.writeInt(this.fileUploadLimitSize);
        dest.writeString(this.downloadAppRedirectUrl);
        // Each boolean goes as one byte, 1 or 0, and is decoded by a non-zero test.
        dest.writeByte(this.onlyAdminCreateApp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideDownloadApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.forbidSuites);
        dest.writeString(this.createAppDicts);
    }

    public AppSetting() {
    }

    protected AppSetting(Parcel in) {
        this.workflowBatchGetDataLimitCount = in.readInt();
        this.worktableBatchOperateDataLimitCount = in.readInt();
        this.fileUploadLimitSize = in.readInt();
        this.downloadAppRedirectUrl = in.readString();
        this.onlyAdminCreateApp = in.readByte() != 0;
        this.hideDownloadApp = in.readByte() != 0;
        this.forbidSuites = in.readString();
        this.createAppDicts = in.readString();
    }

    public static final Parcelable.Creator<AppSetting> CREATOR = new Parcelable.Creator<AppSetting>() {
        @Override
        public AppSetting createFromParcel(Parcel source) {
            return new AppSetting(source);
        }

        @Override
        public AppSetting[] newArray(int size) {
            return new AppSetting[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }
}
