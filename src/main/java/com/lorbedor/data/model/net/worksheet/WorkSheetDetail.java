/*
 * Holds the details of one worksheet as read by Gson from a server response, and lets them move
 * between Android components as a Parcelable. The raw "switches" list arrives as WorkSheetSwitch
 * entries. parseSwitch copies each entry into a boolean flag and, for some types, a list of view
 * ids, so callers must run parseSwitch before reading those flags. writeToParcel, readFromParcel
 * and the Parcel constructor share one fixed field order. The nested annotation types hold the int
 * codes for permission, sheet type, switch type and share range.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Every field written in writeToParcel must be read back at the same position and with the same
 * type in both readFromParcel and the Parcel constructor. If one is out of step, every field after
 * it gets misread.
 */
public class WorkSheetDetail implements Parcelable {

    /**
     * Kept apart from mApk below, which has the same type but is filled from the "apk" key.
     */
    @SerializedName("apkEntity")
    public ApkEntity apkEntity;

    @SerializedName("worksheetId")
    public String mWorksheetId;

    @SerializedName("templateId")
    public String mTemplateId;

    @SerializedName("name")
    public String mName;

    @SerializedName("pyName")
    public String mPyName;

    /**
     * Gson writes the "entityname" key but accepts either "entityname" or "entityName" when
     * reading.
     */
    @SerializedName(value = "entityname", alternate = {"entityName"})
    public String mEntityname;

    @SerializedName("desc")
    public String mDesc;

    @SerializedName("status")
    public int mStatus;

    @SerializedName("chargeAccount")
    public Contact mChargeAccount;

    @SerializedName("btnName")
    public String mBtnName;

    @SerializedName("sourceType")
    public int mSourceType;

    @SerializedName("projectId")
    public String mProjectId;

    @SerializedName("projectName")
    public String mProjectName;

    @SerializedName("createTime")
    public String mCreateTime;

    @SerializedName("createAccount")
    public Contact mCreateAccount;

    @SerializedName("updateTime")
    public String mUpdateTime;

    @SerializedName("browseNum")
    public int mBrowseNum;

    @SerializedName("downloadNum")
    public int mDownloadNum;

    @SerializedName("shareRange")
    public int mShareRange;

    @SerializedName("industryId")
    public String mIndustryId;

    @SerializedName("isPublic")
    public boolean mIsPublic;

    /**
     * Starts as an empty list when built through the no-arg constructor. The Parcel readers
     * replace it with the result of createTypedArrayList, which is null if a null list was
     * written.
     */
    @SerializedName("member")
    public ArrayList<WorksheetMember> member = new ArrayList<>();

    // 权限
    public int mPermissionType = WorksheetPermissionType.VISITOR;

    /**
     * This member list and the six below have no JSON key of their own. They start empty, are
     * filled by other code, and are carried through the parcel at the very end of writeToParcel.
     */
    public ArrayList<Contact> mAllMembers = new ArrayList<>();

    public ArrayList<Contact> mAdminMembers = new ArrayList<>();

    public ArrayList<Contact> mAdminMembersFromApk = new ArrayList<>();

    public ArrayList<Contact> mNormalMembers = new ArrayList<>();

    public ArrayList<Contact> mNoticeMembers = new ArrayList<>();

    public ArrayList<Contact> mApplyMembers = new ArrayList<>();

    public ArrayList<Contact> mApkMembers = new ArrayList<>();

    @SerializedName("template")
    public WorksheetTemplateEntity template;

    @SerializedName("resultCode")
    public int mResultCode;

    @SerializedName("apk")
    public ApkEntity mApk;

    /**
     * Has no initializer, so it is null when the response lacks the "views" key.
     */
    @SerializedName("views")
    public ArrayList<WorkSheetView> mWorkSheetViews;

    /**
     * Returns the negation of the private master flag, which only parseSwitch sets, from a switch
     * of type PiliangHasOpen (25). Before parseSwitch runs, or when no such switch exists, the
     * flag is false and this returns true. The flag is not written to the parcel. On a copy read
     * from a Parcel it is therefore false until parseSwitch runs on that copy.
     */
    public boolean isPiliangAllClose() {
        return !mSwitchWorkSheetPiliangAllOpen;
    }

    // 是否允许新建
    @SerializedName("allowAdd")
    public boolean allowAdd;

    @SerializedName("roleType")
    public int mRoleType;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("appId")
    public String appId;

    @SerializedName("visibleType")
    public int visibleType;

    @SerializedName("publicShareUrl")
    public String publicShareUrl;

    @SerializedName("publicWorksheetName")
    public String publicWorksheetName;

    @SerializedName("publicDesc")
    public String publicDesc;

    @SerializedName("type")
    public int type;

    /**
     * Has no JSON key; it travels only through the parcel as a nested Parcelable.
     */
    public SunRowData sunRowData;

    /**
     * Raw switch entries from the response, package-private and without an initializer.
     * parseSwitch turns them into the flag fields below, and isSwitchEmpty tests them directly.
     * They are written to the parcel as well, so a receiving copy can run parseSwitch again.
     */
    @SerializedName("switches")
    ArrayList<WorkSheetSwitch> mWorkSheetSwitches;

    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * When this is null, isOpenDrafts treats drafts as open.
     */
    @SerializedName("advancedSetting")
    public WorkSheetDetailAdvanceSetting mWorkSheetDetailAdvanceSetting;

    /**
     * This flag and the ones after it start false. Only parseSwitch sets them, and only for switch
     * types that appear in mWorkSheetSwitches.
     */
    public boolean mSwitchCreateRowOpen;

    public boolean mSwitchWorkSheetCommentOpen;

    public boolean mSwitchWorkSheetLogOpen;

    public boolean mSwitchViewShareOpen;

    public boolean mSwitchRowShareOpen;

    /**
     * The view id lists are assigned by reference from the matching switch entry, not copied. They
     * stay null when that switch is absent or has no "viewIds".
     */
    public ArrayList<String> mRowShareOpenViewIds;

    public boolean mSwitchRowSendInputOpen;

    public boolean mSwitchRowFileDownloadOpen;

    public ArrayList<String> mRowFileDownViewIds;

    public boolean mSwitchRowLogOpen;

    public ArrayList<String> mRowLogOpenViewIds;

    public boolean mSwitchRowCommentOpen;

    public ArrayList<String> mRowCommentOpenViewIds;

    public boolean mSwitchRowCopyOpen;

    public ArrayList<String> mRowCopyOpenViewIds;

    /**
     * Filled by the ViewShare case together with mSwitchViewShareOpen. In the parcel it sits after
     * mRowCopyOpenViewIds, not beside its flag.
     */
    public ArrayList<String> mViewShareOpenViewIds;

    /**
     * Set by the ShowWorkFlow case, but neither this list nor mSwitchShowWorkFlowOpen is written
     * to the parcel. A copy read from a Parcel has null and false here until parseSwitch runs
     * again.
     */
    public ArrayList<String> mShowWorkFlowOpenOpenViewIds;

    /**
     * Private and read only through isPiliangAllClose.
     */
    private boolean mSwitchWorkSheetPiliangAllOpen;

    public boolean mSwitchWorkSheetPiliangEdit;

    public ArrayList<String> mPiliangEditViewIds;

    public boolean mSwitchWorkSheetPiliangDelete;

    public ArrayList<String> mPiliangDeleteViewIds;

    public ArrayList<String> mPiliangCustomBtnViewIds;

    /**
     * Nothing in this class sets this flag. It is only written to and read from the parcel.
     */
    public boolean mInWorksheet;

    public boolean mSwitchShowWorkFlowOpen;

    public boolean mSwitchWorkSheetPiliangCustomBtn;

    /**
     * Walks the switches in list order and copies each entry's state into the flag for its type.
     * For the types that carry them, it also copies the view id list. Later entries of the same
     * type overwrite earlier ones. Flags whose type is missing keep their previous values, because
     * nothing is reset first. Types with no case, such as ViewExport 21 or RowPrint 32, are
     * skipped. Example: [{type 24, state true, viewIds ["v1"]}, {type 25, state false}] gives
     * mSwitchWorkSheetPiliangEdit true, mPiliangEditViewIds ["v1"], and isPiliangAllClose true.
     */
    public void parseSwitch() {
        try {
            // A null or empty list leaves every flag as it was.
            if (mWorkSheetSwitches != null && mWorkSheetSwitches.size() > 0) {
                for (WorkSheetSwitch workSheetSwitch : mWorkSheetSwitches) {
                    // The WorkSheetSwitchType members are implicit static final ints, so they are
                    // compile-time constants usable as case labels. Duplicate values among them
                    // would not compile.
                    switch (workSheetSwitch.mSwitchType) {
                        case WorkSheetSwitchType.CreateRow:
                            mSwitchCreateRowOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.WorkSheetComment:
                            mSwitchWorkSheetCommentOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.WorkSheetLog:
                            mSwitchWorkSheetLogOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.ViewShare:
                            mSwitchViewShareOpen = workSheetSwitch.mOpenState;
                            mViewShareOpenViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.ShowWorkFlow:
                            mSwitchShowWorkFlowOpen = workSheetSwitch.mOpenState;
                            mShowWorkFlowOpenOpenViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.RowShare:
                            mSwitchRowShareOpen = workSheetSwitch.mOpenState;
                            mRowShareOpenViewIds = workSheetSwitch.viewIds;
                            break;
                        // RowSendInput keeps only its state; any view ids on that entry are
                        // dropped.
                        case WorkSheetSwitchType.RowSendInput:
                            mSwitchRowSendInputOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.RowFileDownload:
                            mSwitchRowFileDownloadOpen = workSheetSwitch.mOpenState;
                            mRowFileDownViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.RowLog:
                            mSwitchRowLogOpen = workSheetSwitch.mOpenState;
                            mRowLogOpenViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.RowComment:
                            mSwitchRowCommentOpen = workSheetSwitch.mOpenState;
                            mRowCommentOpenViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.RowCopy:
                            mSwitchRowCopyOpen = workSheetSwitch.mOpenState;
                            mRowCopyOpenViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.PiliangEdit:
                            mSwitchWorkSheetPiliangEdit = workSheetSwitch.mOpenState;
                            mPiliangEditViewIds = workSheetSwitch.viewIds;
                            break;
                        // The batch master switch keeps only its state, in the private field read
                        // by isPiliangAllClose.
                        case WorkSheetSwitchType.PiliangHasOpen:
                            mSwitchWorkSheetPiliangAllOpen = workSheetSwitch.mOpenState;
                            break;
                        case WorkSheetSwitchType.PiliangeDelete:
                            mSwitchWorkSheetPiliangDelete = workSheetSwitch.mOpenState;
                            mPiliangDeleteViewIds = workSheetSwitch.viewIds;
                            break;
                        case WorkSheetSwitchType.PiliangeCustomBtn:
                            mSwitchWorkSheetPiliangCustomBtn = workSheetSwitch.mOpenState;
                            mPiliangCustomBtnViewIds = workSheetSwitch.viewIds;
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // A null element in the list throws at the mSwitchType read. That ends the loop here,
            // and flags set from earlier entries stay set.
            e.printStackTrace();
        }
    }

    /**
     * Looks only at the raw list, so the result does not depend on whether parseSwitch has run. It
     * is true for both null and empty.
     */
    public boolean isSwitchEmpty() {
        return mWorkSheetSwitches == null || mWorkSheetSwitches.isEmpty();
    }

    /**
     * A missing advanced setting counts as drafts open. Otherwise the answer comes from
     * getOpenDrafts on that object.
     */
    public boolean isOpenDrafts() {
        return mWorkSheetDetailAdvanceSetting == null || mWorkSheetDetailAdvanceSetting.getOpenDrafts();
    }

    /**
     * One entry of the "switches" array: a type code matched against WorkSheetSwitchType, an
     * on/off state, and the view ids it applies to. Its parcel layout is an int, then a byte, then
     * a string list, and the protected constructor reads them in that order.
     */
    public static class WorkSheetSwitch implements Parcelable {
        @SerializedName("type")
        public int mSwitchType;
        @SerializedName("state")
        public boolean mOpenState;

        @SerializedName("viewIds")
        public ArrayList<String> viewIds;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mSwitchType);
            // The boolean is stored as 1 or 0, and read back as true for any nonzero byte.
            dest.writeByte(this.mOpenState ? (byte) 1 : (byte) 0);
            // Parcel writes a null list as a length of -1. createStringArrayList then returns
            // null, so a null viewIds survives the round trip.
            dest.writeStringList(this.viewIds);
        }

        public WorkSheetSwitch() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        protected WorkSheetSwitch(Parcel in) {
            this.mSwitchType = in.readInt();
            this.mOpenState = in.readByte() != 0;
            this.viewIds = in.createStringArrayList();
        }

        /**
         * WorkSheetDetail passes this creator to createTypedArrayList when it rebuilds
         * mWorkSheetSwitches.
         */
        public static final Creator<WorkSheetSwitch> CREATOR = new Creator<WorkSheetSwitch>() {
            @Override
            public WorkSheetSwitch createFromParcel(Parcel source) {
                return new WorkSheetSwitch(source);
            }

            @Override
            public WorkSheetSwitch[] newArray(int size) {
                return new WorkSheetSwitch[size];
            }
        };
    }

    /**
     * An account record keyed by snake_case JSON names. Unlike the other types here it does not
     * implement Parcelable.
     */
    public static class CreateAccountBean {
        @SerializedName("account_id")
        public String mAccountId;

        @SerializedName("full_name")
        public String mFullName;

        @SerializedName("en_full_name")
        public String mEnFullName;

        @SerializedName("profession")
        public String mProfession;

        @SerializedName("company_name")
        public String mCompanyName;

        @SerializedName("mobile_phone")
        public String mMobilePhone;

        @SerializedName("email")
        public String mEmail;

        @SerializedName("avatar")
        public String mAvatar;

        @SerializedName("status")
        public int mStatus;
    }

    /**
     * Int codes for mPermissionType, which defaults to VISITOR (100). The SOURCE retention means
     * the annotation itself is dropped at compile time, while the constants remain usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorksheetPermissionType {
        // 负责人
        int PRINCIPAL = 1;
        // 管理员
        int ADMIN = 2;
        // 成员
        int MEMBER = 3;
        // 通知用户
        int NOTICE_USER = 5;
        // 访客
        int VISITOR = 100;
    }

    /**
     * Int codes 1 and 2 for the two sheet kinds named in the comments.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetType {
        // 表格视图
        int Normal = 1;
        // 空视图
        int Empty = 2;
    }

    /**
     * Codes compared with WorkSheetSwitch.mSwitchType in parseSwitch. Fifteen of these twenty-two
     * have a case there. ViewExport, QuickAction, QrCodePrint, WorkSheetImport, PiliangeCopy,
     * PiliangeExport and RowPrint have none and are ignored.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetSwitchType {
        // 新建
        int CreateRow = 10;
        // 视图-分享
        int ViewShare = 20;
        // 视图-导出
        int ViewExport = 21;
        // 快捷操作
        int QuickAction = 22;
        // 二维码打印
        int QrCodePrint = 23;
        // 工作表-评论
        int WorkSheetComment = 11;
        // 工作表-操作记录
        int WorkSheetLog = 12;
        // 工作表-导入
        int WorkSheetImport = 13;
        // 批量-编辑
        int PiliangEdit = 24;
        // 批量-批量编辑总开关
        int PiliangHasOpen = 25;
        // 批量-复制
        int PiliangeCopy = 26;
        // 批量-导出
        int PiliangeExport = 27;
        // 批量-删除
        int PiliangeDelete = 28;
        // 批量-自定义按钮
        int PiliangeCustomBtn = 29;
        // 工作表-行级-分享
        int RowShare = 30;
        // 工作表-行级-录入
        int RowSendInput = 31;
        // 工作表-行级-打印
        int RowPrint = 32;
        // 工作表-行级-下载
        int RowFileDownload = 33;
        // 工作表-行级-查看行操作记录
        int RowLog = 34;

        // 工作表-行级-查看评论
        int RowComment = 35;

        // 工作表-行级-复制
        int RowCopy = 36;
        // 工作表-展示工作流
        int ShowWorkFlow = 41;
    }

    /**
     * Two codes, 1 and 2, for off and on.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareRange {
        // 关
        int CLOSE = 1;
        // 开
        int OPEN = 2;
    }


    /**
     * Gson can build instances through this constructor, so the field initializers apply to parsed
     * objects: empty member lists and the VISITOR permission.
     */
    public WorkSheetDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Nested objects go through writeParcelable, which records the class name and allows null.
     * Lists go through writeTypedList, and booleans are written as single bytes. The order here is
     * the contract for both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.apkEntity, flags);
        dest.writeString(this.mWorksheetId);
        dest.writeString(this.mTemplateId);
        dest.writeString(this.mName);
        dest.writeString(this.mPyName);
        dest.writeString(this.mEntityname);
        dest.writeString(this.mDesc);
        dest.writeInt(this.mStatus);
        dest.writeParcelable(this.mChargeAccount, flags);
        dest.writeString(this.mBtnName);
        dest.writeInt(this.mSourceType);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mProjectName);
        dest.writeString(this.mCreateTime);
        dest.writeParcelable(this.mCreateAccount, flags);
        dest.writeString(this.mUpdateTime);
        dest.writeInt(this.mBrowseNum);
        dest.writeInt(this.mDownloadNum);
        dest.writeInt(this.mShareRange);
        dest.writeString(this.mIndustryId);
        // Written as 1 or 0 and read back as "not equal to 0".
        dest.writeByte(this.mIsPublic ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.member);
        dest.writeInt(this.mPermissionType);
        dest.writeParcelable(this.template, flags);
        dest.writeInt(this.mResultCode);
        dest.writeParcelable(this.mApk, flags);
        dest.writeTypedList(this.mWorkSheetViews);
        dest.writeByte(this.allowAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mRoleType);
        dest.writeString(this.groupId);
        dest.writeString(this.appId);
        dest.writeInt(this.visibleType);
        dest.writeString(this.publicShareUrl);
        dest.writeString(this.publicWorksheetName);
        dest.writeString(this.publicDesc);
        dest.writeInt(this.type);
        dest.writeParcelable(this.sunRowData, flags);
        // The raw switches are written ahead of the derived flags below. A receiver therefore gets
        // both the flags and the list it could re-parse.
        dest.writeTypedList(this.mWorkSheetSwitches);
        dest.writeString(this.iconUrl);
        dest.writeParcelable(this.mWorkSheetDetailAdvanceSetting, flags);
        // These flags are written one by one, each list right after its flag. The exception is
        // mViewShareOpenViewIds, which follows the row copy list.
        dest.writeByte(this.mSwitchCreateRowOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchWorkSheetCommentOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchWorkSheetLogOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchViewShareOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowShareOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowShareOpenViewIds);
        dest.writeByte(this.mSwitchRowSendInputOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mSwitchRowFileDownloadOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowFileDownViewIds);
        dest.writeByte(this.mSwitchRowLogOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowLogOpenViewIds);
        dest.writeByte(this.mSwitchRowCommentOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowCommentOpenViewIds);
        dest.writeByte(this.mSwitchRowCopyOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mRowCopyOpenViewIds);
        // Its position here must match where both readers call createStringArrayList for it.
        dest.writeStringList(this.mViewShareOpenViewIds);
        dest.writeByte(this.mSwitchWorkSheetPiliangEdit ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mPiliangEditViewIds);
        dest.writeByte(this.mSwitchWorkSheetPiliangDelete ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mPiliangDeleteViewIds);
        dest.writeByte(this.mSwitchWorkSheetPiliangCustomBtn ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mPiliangCustomBtnViewIds);
        dest.writeByte(this.mInWorksheet ? (byte) 1 : (byte) 0);
        // The seven local member lists close the parcel, in the same order as in both readers.
        dest.writeTypedList(this.mAllMembers);
        dest.writeTypedList(this.mAdminMembers);
        dest.writeTypedList(this.mAdminMembersFromApk);
        dest.writeTypedList(this.mNormalMembers);
        dest.writeTypedList(this.mNoticeMembers);
        dest.writeTypedList(this.mApplyMembers);
        dest.writeTypedList(this.mApkMembers);
    }

    /**
     * Fills this existing instance from a Parcel, with the same steps as the Parcel constructor.
     * Any change to writeToParcel must be made here and there alike. Every list field is replaced,
     * possibly with null, rather than appended to.
     */
    public void readFromParcel(Parcel source) {
        // readParcelable uses the given class loader to load the concrete class whose name
        // writeParcelable stored.
        this.apkEntity = source.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorksheetId = source.readString();
        this.mTemplateId = source.readString();
        this.mName = source.readString();
        this.mPyName = source.readString();
        this.mEntityname = source.readString();
        this.mDesc = source.readString();
        this.mStatus = source.readInt();
        this.mChargeAccount = source.readParcelable(Contact.class.getClassLoader());
        this.mBtnName = source.readString();
        this.mSourceType = source.readInt();
        this.mProjectId = source.readString();
        this.mProjectName = source.readString();
        this.mCreateTime = source.readString();
        this.mCreateAccount = source.readParcelable(Contact.class.getClassLoader());
        this.mUpdateTime = source.readString();
        this.mBrowseNum = source.readInt();
        this.mDownloadNum = source.readInt();
        this.mShareRange = source.readInt();
        this.mIndustryId = source.readString();
        this.mIsPublic = source.readByte() != 0;
        // Rebuilt through WorksheetMember.CREATOR. The list is null when a null list was written.
        this.member = source.createTypedArrayList(WorksheetMember.CREATOR);
        this.mPermissionType = source.readInt();
        this.template = source.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mResultCode = source.readInt();
        this.mApk = source.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorkSheetViews = source.createTypedArrayList(WorkSheetView.CREATOR);
        this.allowAdd = source.readByte() != 0;
        this.mRoleType = source.readInt();
        this.groupId = source.readString();
        this.appId = source.readString();
        this.visibleType = source.readInt();
        this.publicShareUrl = source.readString();
        this.publicWorksheetName = source.readString();
        this.publicDesc = source.readString();
        this.type = source.readInt();
        this.sunRowData = source.readParcelable(SunRowData.class.getClassLoader());
        // Restores the raw switches. The derived flags come from their own bytes further on, not
        // from re-running parseSwitch.
        this.mWorkSheetSwitches = source.createTypedArrayList(WorkSheetSwitch.CREATOR);
        this.iconUrl = source.readString();
        this.mWorkSheetDetailAdvanceSetting = source.readParcelable(WorkSheetDetailAdvanceSetting.class.getClassLoader());
        this.mSwitchCreateRowOpen = source.readByte() != 0;
        this.mSwitchWorkSheetCommentOpen = source.readByte() != 0;
        this.mSwitchWorkSheetLogOpen = source.readByte() != 0;
        this.mSwitchViewShareOpen = source.readByte() != 0;
        this.mSwitchRowShareOpen = source.readByte() != 0;
        this.mRowShareOpenViewIds = source.createStringArrayList();
        this.mSwitchRowSendInputOpen = source.readByte() != 0;
        this.mSwitchRowFileDownloadOpen = source.readByte() != 0;
        this.mRowFileDownViewIds = source.createStringArrayList();
        this.mSwitchRowLogOpen = source.readByte() != 0;
        this.mRowLogOpenViewIds = source.createStringArrayList();
        this.mSwitchRowCommentOpen = source.readByte() != 0;
        this.mRowCommentOpenViewIds = source.createStringArrayList();
        this.mSwitchRowCopyOpen = source.readByte() != 0;
        this.mRowCopyOpenViewIds = source.createStringArrayList();
        this.mViewShareOpenViewIds = source.createStringArrayList();
        this.mSwitchWorkSheetPiliangEdit = source.readByte() != 0;
        this.mPiliangEditViewIds = source.createStringArrayList();
        this.mSwitchWorkSheetPiliangDelete = source.readByte() != 0;
        this.mPiliangDeleteViewIds = source.createStringArrayList();
        this.mSwitchWorkSheetPiliangCustomBtn = source.readByte() != 0;
        this.mPiliangCustomBtnViewIds = source.createStringArrayList();
        this.mInWorksheet = source.readByte() != 0;
        // The member lists read back as new ArrayLists built through Contact.CREATOR, or null if a
        // null list was written.
        this.mAllMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembersFromApk = source.createTypedArrayList(Contact.CREATOR);
        this.mNormalMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mNoticeMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mApplyMembers = source.createTypedArrayList(Contact.CREATOR);
        this.mApkMembers = source.createTypedArrayList(Contact.CREATOR);
    }

    /**
     * Used by CREATOR. It reads field for field the same sequence as readFromParcel, so a copy
     * built either way holds the same values.
     */
    protected WorkSheetDetail(Parcel in) {
        this.apkEntity = in.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorksheetId = in.readString();
        this.mTemplateId = in.readString();
        this.mName = in.readString();
        this.mPyName = in.readString();
        this.mEntityname = in.readString();
        this.mDesc = in.readString();
        this.mStatus = in.readInt();
        this.mChargeAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mBtnName = in.readString();
        this.mSourceType = in.readInt();
        this.mProjectId = in.readString();
        this.mProjectName = in.readString();
        this.mCreateTime = in.readString();
        this.mCreateAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mUpdateTime = in.readString();
        this.mBrowseNum = in.readInt();
        this.mDownloadNum = in.readInt();
        this.mShareRange = in.readInt();
        this.mIndustryId = in.readString();
        this.mIsPublic = in.readByte() != 0;
        this.member = in.createTypedArrayList(WorksheetMember.CREATOR);
        this.mPermissionType = in.readInt();
        this.template = in.readParcelable(WorksheetTemplateEntity.class.getClassLoader());
        this.mResultCode = in.readInt();
        this.mApk = in.readParcelable(ApkEntity.class.getClassLoader());
        this.mWorkSheetViews = in.createTypedArrayList(WorkSheetView.CREATOR);
        this.allowAdd = in.readByte() != 0;
        this.mRoleType = in.readInt();
        this.groupId = in.readString();
        this.appId = in.readString();
        this.visibleType = in.readInt();
        this.publicShareUrl = in.readString();
        this.publicWorksheetName = in.readString();
        this.publicDesc = in.readString();
        this.type = in.readInt();
        this.sunRowData = in.readParcelable(SunRowData.class.getClassLoader());
        // Only the raw list is restored here. Values parseSwitch sets that are not in the parcel
        // stay at their defaults until parseSwitch is called on this copy.
        this.mWorkSheetSwitches = in.createTypedArrayList(WorkSheetSwitch.CREATOR);
        this.iconUrl = in.readString();
        this.mWorkSheetDetailAdvanceSetting = in.readParcelable(WorkSheetDetailAdvanceSetting.class.getClassLoader());
        this.mSwitchCreateRowOpen = in.readByte() != 0;
        this.mSwitchWorkSheetCommentOpen = in.readByte() != 0;
        this.mSwitchWorkSheetLogOpen = in.readByte() != 0;
        this.mSwitchViewShareOpen = in.readByte() != 0;
        this.mSwitchRowShareOpen = in.readByte() != 0;
        this.mRowShareOpenViewIds = in.createStringArrayList();
        this.mSwitchRowSendInputOpen = in.readByte() != 0;
        this.mSwitchRowFileDownloadOpen = in.readByte() != 0;
        this.mRowFileDownViewIds = in.createStringArrayList();
        this.mSwitchRowLogOpen = in.readByte() != 0;
        this.mRowLogOpenViewIds = in.createStringArrayList();
        this.mSwitchRowCommentOpen = in.readByte() != 0;
        this.mRowCommentOpenViewIds = in.createStringArrayList();
        this.mSwitchRowCopyOpen = in.readByte() != 0;
        this.mRowCopyOpenViewIds = in.createStringArrayList();
        this.mViewShareOpenViewIds = in.createStringArrayList();
        this.mSwitchWorkSheetPiliangEdit = in.readByte() != 0;
        this.mPiliangEditViewIds = in.createStringArrayList();
        this.mSwitchWorkSheetPiliangDelete = in.readByte() != 0;
        this.mPiliangDeleteViewIds = in.createStringArrayList();
        this.mSwitchWorkSheetPiliangCustomBtn= in.readByte() != 0;
        this.mPiliangCustomBtnViewIds = in.createStringArrayList();
        this.mInWorksheet =  in.readByte() != 0;
        this.mAllMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mAdminMembersFromApk = in.createTypedArrayList(Contact.CREATOR);
        this.mNormalMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mNoticeMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mApplyMembers = in.createTypedArrayList(Contact.CREATOR);
        this.mApkMembers = in.createTypedArrayList(Contact.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. newArray gives the
     * typed array that Parcel uses for arrays of this class.
     */
    public static final Creator<WorkSheetDetail> CREATOR = new Creator<WorkSheetDetail>() {
        @Override
        public WorkSheetDetail createFromParcel(Parcel source) {
            return new WorkSheetDetail(source);
        }

        @Override
        public WorkSheetDetail[] newArray(int size) {
            return new WorkSheetDetail[size];
        }
    };
}
