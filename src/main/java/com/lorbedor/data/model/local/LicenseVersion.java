/*
 * Stores one license edition as a DBFlow model with the string key id and flags for the contacts,
 * approval and attendance features. Gson fills it from JSON, accepting keys with either a
 * lower-case or an upper-case first letter through the alternate names. As a Parcelable it can
 * pass between Android components, and the Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

/**
 * 板本对象
 */

public class LicenseVersion extends BaseModel implements Parcelable {



	/**
	 * With source-only retention the annotation is not kept in compiled classes, but its int
	 * constants stay usable as plain values.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface VersionType {
		/**
		 * 未知
		 */
		int None = 0;
		/**
		 * 团队版
		 */
		int Team = 1;
		/**
		 * 企业版
		 */
		int Enterprise = 2;
		/**
		 * 旗舰版
		 */
		int Ultimate = 3;
	}

	/**
	 * Each new instance gets a fresh random UUID, so it has a distinct key unless Gson or the
	 * Parcel constructor replaces it with an id that was stored earlier.
	 */
	@PrimaryKey
	@SerializedName("id")
	public String id = UUID.randomUUID().toString();

	@SerializedName(value = "name", alternate = "Name")
	public boolean name;

	/**
	 * 是否有通讯录
	 */
	@SerializedName(value = "isHaveMain",alternate = "IsHaveMain")
	public boolean isHaveMain;
	/**
	 * 是否有审批
	 */
	@SerializedName(value = "isHaveApproval",alternate = "IsHaveApproval")
	public boolean isHaveApproval;
	/**
	 * 是否有考勤
	 */
	@SerializedName(value = "isHaveAttendance",alternate = "IsHaveAttendance")
	public boolean isHaveAttendance;
	/**
	 * 版本类型
	 */
	@SerializedName(value = "versionType",alternate = "VersionType")
	public int versionType;
	@SerializedName(value = "versionId",alternate = "VersionId")
	public int versionId;

	public LicenseVersion() {
	}

	protected LicenseVersion(Parcel in) {
		this.id = in.readString();
		// Each boolean travels as one byte, and any non-zero byte reads back as true.
		this.name = in.readByte() != 0;
		this.isHaveMain = in.readByte() != 0;
		this.isHaveApproval = in.readByte() != 0;
		this.isHaveAttendance = in.readByte() != 0;
		this.versionType = in.readInt();
		this.versionId = in.readInt();

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeByte(this.name ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isHaveMain ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isHaveApproval ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isHaveAttendance ? (byte) 1 : (byte) 0);
		dest.writeInt(this.versionType);
		dest.writeInt(this.versionId);

	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<LicenseVersion> CREATOR = new Creator<LicenseVersion>() {
		@Override
		public LicenseVersion createFromParcel(Parcel source) {
			return new LicenseVersion(source);
		}

		@Override
		public LicenseVersion[] newArray(int size) {
			return new LicenseVersion[size];
		}
	};
}
