/*
 * Carries the launch arguments of AttachmentUploadActivity through an Intent and back into the
 * activity's fields. A caller gets a Builder from build() and sets any subset of values. It then
 * takes bundle() or intent(), or calls start() to launch; only values that were set become extras,
 * under the names in Keys. On the receiving side parse() wraps the extras in a Parser, whose
 * has-methods tell absent keys from present ones and whose into() copies present values onto the
 * activity. saveState() and restoreState() keep a smaller set of six fields across recreation
 * under separate field-name keys.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Holds no state of its own; every entry point is static and works on a Builder, a Parser or the
 * activity passed in.
 */
public class AttachmentUploadActivityBundler {
    /**
     * Passed as the last argument to Utils.silentCast when the Parser reads mClass.
     */
    public static final String TAG = "AttachmentUploadActivityBundler";

    /**
     * Wraps the bundle as is, and a null bundle is allowed. With null, every has-method returns
     * false and every getter returns null or the caller's default.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent is handled here because getExtras() could not be called on it; the result
        // behaves the same as parsing a null bundle.
        if (intent == null) {
            return new Parser(null);
        }
        // getExtras() returns null when the intent carries no extras, which again yields a Parser
        // whose isNull() is true.
        return parse(intent.getExtras());
    }

    /**
     * Each setter stores one value and returns this, so calls chain in any order. Nothing is
     * checked until bundle(), intent() or start() reads the fields. Calling a setter again
     * overwrites its value, except addFlag, which accumulates.
     */
    public static class Builder {
        /**
         * -1 marks an animation resource as not set; start() overrides the pending transition only
         * when at least one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        /**
         * Private, so instances come only from the outer class's build().
         */
        private Builder() {}

        public Builder mUploadedList(ArrayList<AttachmentUploadInfo> mUploadedList) {
            this.mUploadedList = mUploadedList;
            return this;
        }

        private ArrayList<AttachmentUploadInfo> mUploadedList;

        public Builder mPreviewInfos(ArrayList<AttachmentPreviewInfo> mPreviewInfos) {
            this.mPreviewInfos = mPreviewInfos;
            return this;
        }

        private ArrayList<AttachmentPreviewInfo> mPreviewInfos;

        public Builder forUpload(boolean forUpload) {
            this.forUpload = forUpload;
            return this;
        }

        /**
         * Boxed rather than primitive so that null means never set. bundle() skips null fields, so
         * the receiver's hasForUpload() returns false and the activity keeps its own value instead
         * of reading false. The same holds for every Boolean and Integer field in this builder.
         */
        private Boolean forUpload;

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        private String mControlId;

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        private String mTaskId;

        public Builder mIsTaskUpload(boolean mIsTaskUpload) {
            this.mIsTaskUpload = mIsTaskUpload;
            return this;
        }

        private Boolean mIsTaskUpload;

        public Builder selectImageFiles(ArrayList<ImageFile> selectImageFiles) {
            this.selectImageFiles = selectImageFiles;
            return this;
        }

        private ArrayList<ImageFile> selectImageFiles;

        public Builder selectNodeList(ArrayList<Node> selectNodeList) {
            this.selectNodeList = selectNodeList;
            return this;
        }

        private ArrayList<Node> selectNodeList;

        public Builder localPath(String localPath) {
            this.localPath = localPath;
            return this;
        }

        private String localPath;

        public Builder linkFileTitle(String linkFileTitle) {
            this.linkFileTitle = linkFileTitle;
            return this;
        }

        private String linkFileTitle;

        public Builder linkFileLinkUrl(String linkFileLinkUrl) {
            this.linkFileLinkUrl = linkFileLinkUrl;
            return this;
        }

        private String linkFileLinkUrl;

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        private Integer mType;

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        private Boolean mCanEdit;

        public Builder maxImageCount(int maxImageCount) {
            this.maxImageCount = maxImageCount;
            return this;
        }

        private Integer maxImageCount;

        public Builder maxKnowledeCount(int maxKnowledeCount) {
            this.maxKnowledeCount = maxKnowledeCount;
            return this;
        }

        private Integer maxKnowledeCount;

        public Builder isFromApproval(boolean isFromApproval) {
            this.isFromApproval = isFromApproval;
            return this;
        }

        private Boolean isFromApproval;

        /**
         * The Class object travels as a Serializable, and the Parser reads it back through a cast
         * rather than a typed getter.
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        private Class mClass;

        public Builder mTypeFrom(int mTypeFrom) {
            this.mTypeFrom = mTypeFrom;
            return this;
        }

        private Integer mTypeFrom;

        public Builder mSourceName(String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        private String mSourceName;

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        private WorksheetTemplateControl mControl;

        public Builder mNeedClose(boolean mNeedClose) {
            this.mNeedClose = mNeedClose;
            return this;
        }

        private Boolean mNeedClose;

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        private String mProjectId;

        public Builder mCanDownload(boolean mCanDownload) {
            this.mCanDownload = mCanDownload;
            return this;
        }

        private Boolean mCanDownload;

        public Builder mHasDeleteControlPermission(boolean mHasDeleteControlPermission) {
            this.mHasDeleteControlPermission = mHasDeleteControlPermission;
            return this;
        }

        private Boolean mHasDeleteControlPermission;

        /**
         * Flags are ORed together, so repeated calls add bits rather than replace them:
         * addFlag(0x1) then addFlag(0x4) leaves flags at 0x5. This builder offers no way to clear
         * a bit once it is set.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Starts at 0, so an intent built without any addFlag call ends up with no flags.
         */
        private int flags;

        /**
         * Used only in start(), and only when the context is an Activity; bundle() and intent()
         * ignore both animation values.
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * start() passes this as the second argument of startActivity and uses the one-argument
         * overload when it is null. intent() does not read it.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        private Bundle options;

        /**
         * Builds a new Bundle on every call, with one entry per non-null field under its Keys
         * name; fields never set leave no key at all. Example:
         * build().forUpload(true).mTaskId("t").bundle() yields exactly two entries,
         * for_upload=true and m_task_id="t". Calling it twice gives two separate Bundle objects
         * filled from the same fields.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Lists are written with putParcelableArrayList, so the matching Parser getter must
            // read with getParcelableArrayList under the same key.
            if (mUploadedList != null) {
                bundle.putParcelableArrayList(Keys.M_UPLOADED_LIST, mUploadedList);
            }
            if (mPreviewInfos != null) {
                bundle.putParcelableArrayList(Keys.M_PREVIEW_INFOS, mPreviewInfos);
            }
            // Unboxed only after the null check, so an unset Boolean never reaches putBoolean.
            if (forUpload != null) {
                bundle.putBoolean(Keys.FOR_UPLOAD, forUpload);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (mTaskId != null) {
                bundle.putString(Keys.M_TASK_ID, mTaskId);
            }
            if (mIsTaskUpload != null) {
                bundle.putBoolean(Keys.M_IS_TASK_UPLOAD, mIsTaskUpload);
            }
            if (selectImageFiles != null) {
                bundle.putParcelableArrayList(Keys.SELECT_IMAGE_FILES, selectImageFiles);
            }
            if (selectNodeList != null) {
                bundle.putParcelableArrayList(Keys.SELECT_NODE_LIST, selectNodeList);
            }
            if (localPath != null) {
                bundle.putString(Keys.LOCAL_PATH, localPath);
            }
            if (linkFileTitle != null) {
                bundle.putString(Keys.LINK_FILE_TITLE, linkFileTitle);
            }
            if (linkFileLinkUrl != null) {
                bundle.putString(Keys.LINK_FILE_LINK_URL, linkFileLinkUrl);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mCanEdit != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            if (maxImageCount != null) {
                bundle.putInt(Keys.MAX_IMAGE_COUNT, maxImageCount);
            }
            if (maxKnowledeCount != null) {
                bundle.putInt(Keys.MAX_KNOWLEDE_COUNT, maxKnowledeCount);
            }
            if (isFromApproval != null) {
                bundle.putBoolean(Keys.IS_FROM_APPROVAL, isFromApproval);
            }
            // Stored with putSerializable; the Parser reads it with getSerializable and then casts
            // it.
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mTypeFrom != null) {
                bundle.putInt(Keys.M_TYPE_FROM, mTypeFrom);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            // A single control is written as one Parcelable, not a list, and read back with
            // getParcelable.
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mNeedClose != null) {
                bundle.putBoolean(Keys.M_NEED_CLOSE, mNeedClose);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mCanDownload != null) {
                bundle.putBoolean(Keys.M_CAN_DOWNLOAD, mCanDownload);
            }
            if (mHasDeleteControlPermission != null) {
                bundle.putBoolean(Keys.M_HAS_DELETE_CONTROL_PERMISSION, mHasDeleteControlPermission);
            }
            return bundle;
        }

        /**
         * Targets AttachmentUploadActivity explicitly and copies every entry of a fresh bundle()
         * into the extras.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AttachmentUploadActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags the intent already had, so the accumulated flags value
            // becomes the whole flag set of the returned intent.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The intent is built inside each branch, so the fields and flags are read at the moment
         * start() runs. The transition override follows the launch, as Android expects
         * overridePendingTransition right after startActivity.
         */
        public void start(Context context) {
            // The options bundle decides which of the two startActivity overloads is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity. A non-Activity context, such as
            // an application context, launches normally and skips the animation override.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Each call returns a new Builder with all fields unset; this is the only way to get one,
     * because the Builder constructor is private.
     */
    public static Builder build(
    ) {
        return new Builder(
        );
    }

    // Saved state is keyed by field name, unlike the intent extras in Keys
    public static Bundle saveState(
            AttachmentUploadActivity target,
            Bundle state
    ) {
        // A null state gets a new Bundle, so callers may pass null and use the returned one; a
        // non-null state is filled in place and returned.
        if (state == null) {
            state = new Bundle();
        }
        // Object fields are written only when non-null. A null list leaves no key, and
        // restoreState then keeps whatever the target already holds.
        if (target.mUploadedList != null) {
            state.putParcelableArrayList("mUploadedList", target.mUploadedList);
        }
        if (target.mPreviewInfos != null) {
            state.putParcelableArrayList("mPreviewInfos", target.mPreviewInfos);
        }
        // Booleans are written without a check, so a Bundle from saveState always carries
        // forUpload and mIsTaskUpload.
        state.putBoolean("forUpload", target.forUpload);
        if (target.mControlId != null) {
            state.putString("mControlId", target.mControlId);
        }
        if (target.mTaskId != null) {
            state.putString("mTaskId", target.mTaskId);
        }
        state.putBoolean("mIsTaskUpload", target.mIsTaskUpload);
        // Only the six fields above are written. selectImageFiles, localPath, mControl and the
        // other extras have no entry in this state bundle.
        return state;
    }

    /**
     * Uses the same field-name keys as saveState and never reads the Keys names used for intent
     * extras.
     */
    public static void restoreState(
            AttachmentUploadActivity target,
            Bundle state
    ) {
        // A null state leaves every target field untouched.
        if (state == null) {
            return;
        }
        // containsKey guards each object field, so a missing key does not overwrite the target's
        // current value with null.
        if (state.containsKey("mUploadedList")) {
            target.mUploadedList = 
                    state.getParcelableArrayList("mUploadedList");
        }
        if (state.containsKey("mPreviewInfos")) {
            target.mPreviewInfos = 
                    state.getParcelableArrayList("mPreviewInfos");
        }
        // The target's current value is the default, so a state bundle without forUpload leaves
        // the field as it was.
        target.forUpload = 
                state.getBoolean("forUpload", target.forUpload);
        if (state.containsKey("mControlId")) {
            target.mControlId = 
                    state.getString("mControlId");
        }
        if (state.containsKey("mTaskId")) {
            target.mTaskId = 
                    state.getString("mTaskId");
        }
        target.mIsTaskUpload = 
                state.getBoolean("mIsTaskUpload", target.mIsTaskUpload);
    }

    /**
     * Intent extra names, written by Builder.bundle() and read by Parser, so changing a value here
     * moves both sides together. They differ from the camelCase keys that saveState and
     * restoreState use.
     */
    public interface Keys {
        String M_UPLOADED_LIST = "m_uploaded_list";
        String M_PREVIEW_INFOS = "m_preview_infos";
        String FOR_UPLOAD = "for_upload";
        String M_CONTROL_ID = "m_control_id";
        String M_TASK_ID = "m_task_id";
        String M_IS_TASK_UPLOAD = "m_is_task_upload";
        String SELECT_IMAGE_FILES = "select_image_files";
        String SELECT_NODE_LIST = "select_node_list";
        String LOCAL_PATH = "local_path";
        String LINK_FILE_TITLE = "link_file_title";
        String LINK_FILE_LINK_URL = "link_file_link_url";
        String M_TYPE = "m_type";
        String M_CAN_EDIT = "m_can_edit";
        String MAX_IMAGE_COUNT = "max_image_count";
        String MAX_KNOWLEDE_COUNT = "max_knowlede_count";
        String IS_FROM_APPROVAL = "is_from_approval";
        String M_CLASS = "m_class";
        String M_TYPE_FROM = "m_type_from";
        String M_SOURCE_NAME = "m_source_name";
        String M_CONTROL = "m_control";
        String M_NEED_CLOSE = "m_need_close";
        String M_PROJECT_ID = "m_project_id";
        String M_CAN_DOWNLOAD = "m_can_download";
        String M_HAS_DELETE_CONTROL_PERMISSION = "m_has_delete_control_permission";
    }

    /**
     * Read-only view over one Bundle, which may be null. Each key has a has-method and a getter:
     * object getters return null when the key is absent, and primitive getters return the caller's
     * default.
     */
    public static class Parser {
        /**
         * Null when the intent or its extras were null; every accessor checks for this before
         * touching the bundle.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when there is no bundle at all. An empty non-null bundle gives false here, yet
         * every has-method still returns false for it.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Tests presence, not value, so a key stored with a null value would still count as
         * present.
         */
        public boolean hasMUploadedList(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_UPLOADED_LIST);
        }

        /**
         * Returns null both for a null bundle and for an absent key; hasMUploadedList() tells
         * those cases apart.
         */
        public ArrayList<AttachmentUploadInfo> mUploadedList(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getParcelableArrayList(Keys.M_UPLOADED_LIST);
        }

        public boolean hasMPreviewInfos(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_PREVIEW_INFOS);
        }

        public ArrayList<AttachmentPreviewInfo> mPreviewInfos(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getParcelableArrayList(Keys.M_PREVIEW_INFOS);
        }

        public boolean hasForUpload(
        ) {
            return !isNull() && bundle.containsKey(Keys.FOR_UPLOAD);
        }

        /**
         * Returns the default when the bundle is null or has no for_upload key; otherwise returns
         * the stored value.
         */
        public boolean forUpload(
                boolean defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getBoolean(Keys.FOR_UPLOAD, defaultValue);
        }

        public boolean hasMControlId(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMTaskId(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getString(Keys.M_TASK_ID);
        }

        public boolean hasMIsTaskUpload(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_IS_TASK_UPLOAD);
        }

        public boolean mIsTaskUpload(
                boolean defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getBoolean(Keys.M_IS_TASK_UPLOAD, defaultValue);
        }

        public boolean hasSelectImageFiles(
        ) {
            return !isNull() && bundle.containsKey(Keys.SELECT_IMAGE_FILES);
        }

        public ArrayList<ImageFile> selectImageFiles(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getParcelableArrayList(Keys.SELECT_IMAGE_FILES);
        }

        public boolean hasSelectNodeList(
        ) {
            return !isNull() && bundle.containsKey(Keys.SELECT_NODE_LIST);
        }

        public ArrayList<Node> selectNodeList(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getParcelableArrayList(Keys.SELECT_NODE_LIST);
        }

        public boolean hasLocalPath(
        ) {
            return !isNull() && bundle.containsKey(Keys.LOCAL_PATH);
        }

        public String localPath(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getString(Keys.LOCAL_PATH);
        }

        public boolean hasLinkFileTitle(
        ) {
            return !isNull() && bundle.containsKey(Keys.LINK_FILE_TITLE);
        }

        public String linkFileTitle(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getString(Keys.LINK_FILE_TITLE);
        }

        public boolean hasLinkFileLinkUrl(
        ) {
            return !isNull() && bundle.containsKey(Keys.LINK_FILE_LINK_URL);
        }

        public String linkFileLinkUrl(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getString(Keys.LINK_FILE_LINK_URL);
        }

        public boolean hasMType(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * Example: with no m_type key, mType(3) returns 3; after the Builder call mType(7), it
         * returns 7 whatever default is passed.
         */
        public int mType(
                int defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMCanEdit(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        public boolean mCanEdit(
                boolean defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
        }

        public boolean hasMaxImageCount(
        ) {
            return !isNull() && bundle.containsKey(Keys.MAX_IMAGE_COUNT);
        }

        public int maxImageCount(
                int defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getInt(Keys.MAX_IMAGE_COUNT, defaultValue);
        }

        public boolean hasMaxKnowledeCount(
        ) {
            return !isNull() && bundle.containsKey(Keys.MAX_KNOWLEDE_COUNT);
        }

        public int maxKnowledeCount(
                int defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getInt(Keys.MAX_KNOWLEDE_COUNT, defaultValue);
        }

        public boolean hasIsFromApproval(
        ) {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_APPROVAL);
        }

        public boolean isFromApproval(
                boolean defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getBoolean(Keys.IS_FROM_APPROVAL, defaultValue);
        }

        public boolean hasMClass(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, it checks hasMClass(), which already covers a null bundle, and
         * returns null when the key is absent. The stored Serializable goes through
         * Utils.silentCast with the field name, the expected type name, null and TAG.
         */
        public Class mClass(
        ) {
            if (hasMClass()) {
                return 
                        (Class) Utils.silentCast(
                                "mClass", 
                                        bundle.getSerializable(Keys.M_CLASS), 
                                        "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMTypeFrom(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_TYPE_FROM);
        }

        public int mTypeFrom(
                int defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getInt(Keys.M_TYPE_FROM, defaultValue);
        }

        public boolean hasMSourceName(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMControl(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        /**
         * The generic getParcelable infers its type from this method's return type, so a value of
         * another type stored under m_control fails with a ClassCastException at this return.
         */
        public WorksheetTemplateControl mControl(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMNeedClose(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_NEED_CLOSE);
        }

        public boolean mNeedClose(
                boolean defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getBoolean(Keys.M_NEED_CLOSE, defaultValue);
        }

        public boolean hasMProjectId(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId(
        ) {
            if (isNull()) {
                return null;
            }
            return 
                    bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMCanDownload(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_CAN_DOWNLOAD);
        }

        public boolean mCanDownload(
                boolean defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getBoolean(Keys.M_CAN_DOWNLOAD, defaultValue);
        }

        public boolean hasMHasDeleteControlPermission(
        ) {
            return !isNull() && bundle.containsKey(Keys.M_HAS_DELETE_CONTROL_PERMISSION);
        }

        public boolean mHasDeleteControlPermission(
                boolean defaultValue
        ) {
            if (isNull()) {
                return defaultValue;
            }
            return 
                    bundle.getBoolean(Keys.M_HAS_DELETE_CONTROL_PERMISSION, defaultValue);
        }

        /**
         * Copies each extra that is present onto the matching activity field and leaves the others
         * at their current values, so the activity's own initial values act as defaults. Any later
         * restoreState call overwrites the six fields it covers with the saved values.
         */
        public void into(AttachmentUploadActivity target) {
            // Each has-check runs before its getter, so an absent key never replaces an existing
            // list or string with null.
            if (hasMUploadedList()) {
                target.mUploadedList = 
                        mUploadedList();
            }
            if (hasMPreviewInfos()) {
                target.mPreviewInfos = 
                        mPreviewInfos();
            }
            // Passing the field's own value as the default means the field keeps that value in any
            // case where the getter would fall back.
            if (hasForUpload()) {
                target.forUpload = 
                        forUpload(target.forUpload);
            }
            if (hasMControlId()) {
                target.mControlId = 
                        mControlId();
            }
            if (hasMTaskId()) {
                target.mTaskId = 
                        mTaskId();
            }
            if (hasMIsTaskUpload()) {
                target.mIsTaskUpload = 
                        mIsTaskUpload(target.mIsTaskUpload);
            }
            if (hasSelectImageFiles()) {
                target.selectImageFiles = 
                        selectImageFiles();
            }
            if (hasSelectNodeList()) {
                target.selectNodeList = 
                        selectNodeList();
            }
            if (hasLocalPath()) {
                target.localPath = 
                        localPath();
            }
            if (hasLinkFileTitle()) {
                target.linkFileTitle = 
                        linkFileTitle();
            }
            if (hasLinkFileLinkUrl()) {
                target.linkFileLinkUrl = 
                        linkFileLinkUrl();
            }
            if (hasMType()) {
                target.mType = 
                        mType(target.mType);
            }
            if (hasMCanEdit()) {
                target.mCanEdit = 
                        mCanEdit(target.mCanEdit);
            }
            if (hasMaxImageCount()) {
                target.maxImageCount = 
                        maxImageCount(target.maxImageCount);
            }
            if (hasMaxKnowledeCount()) {
                target.maxKnowledeCount = 
                        maxKnowledeCount(target.maxKnowledeCount);
            }
            if (hasIsFromApproval()) {
                target.isFromApproval = 
                        isFromApproval(target.isFromApproval);
            }
            if (hasMClass()) {
                target.mClass = 
                        mClass();
            }
            if (hasMTypeFrom()) {
                target.mTypeFrom = 
                        mTypeFrom(target.mTypeFrom);
            }
            if (hasMSourceName()) {
                target.mSourceName = 
                        mSourceName();
            }
            if (hasMControl()) {
                target.mControl = 
                        mControl();
            }
            if (hasMNeedClose()) {
                target.mNeedClose = 
                        mNeedClose(target.mNeedClose);
            }
            if (hasMProjectId()) {
                target.mProjectId = 
                        mProjectId();
            }
            if (hasMCanDownload()) {
                target.mCanDownload = 
                        mCanDownload(target.mCanDownload);
            }
            // The last copy. Each block checks and writes only its own field, so their order does
            // not change the result.
            if (hasMHasDeleteControlPermission()) {
                target.mHasDeleteControlPermission = 
                        mHasDeleteControlPermission(target.mHasDeleteControlPermission);
            }
        }
    }
}
