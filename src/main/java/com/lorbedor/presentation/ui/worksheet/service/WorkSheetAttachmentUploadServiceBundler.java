/*
 * Carries the upload service's start arguments as Intent extras under fixed keys. Builder collects
 * values, writes only those that were set into a Bundle, wraps them in an Intent aimed at
 * WorkSheetAttachmentUploadService, and start sends it with startService. Parser reads the same
 * keys back, and into copies only the keys that are present onto a service instance, so absent
 * keys leave the service's current values. restoreState leaves the target unchanged, and saveState
 * only makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class WorkSheetAttachmentUploadServiceBundler {

    public static final String TAG = "WorkSheetAttachmentUploadServiceBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over no bundle, for which every has method is false and every
     * getter returns null or its default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    @SuppressWarnings({"unchecked", "synthetic-access"})
    public static void restoreState(
            WorkSheetAttachmentUploadService target,
            Bundle source) {
    }

    public static Bundle saveState(
            WorkSheetAttachmentUploadService into,
            Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Key names shared by Builder.bundle and Parser; changing one on only one side would make into
     * skip that field.
     */
    public interface Keys {
        String M_UPLOAD_INFOS = "m_upload_infos";
        String M_PAUSE_ALL = "m_pause_all";
        String M_ROW_ID = "m_row_id";
        String M_CONTROL_ID = "m_control_id";
        String IS_RE_UPLOAD = "is_re_upload";
        String RE_UPLOAD_INFO = "re_upload_info";
    }

    /**
     * Wraps a possibly null Bundle; each getter checks isNull first, so a missing bundle never
     * throws.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.M_UPLOAD_INFOS);
        }

        public ArrayList<AttachmentUploadInfo> mUploadInfos() {
            if (isNull()) {
                return null;
            }
            return bundle.<AttachmentUploadInfo>getParcelableArrayList(Keys.M_UPLOAD_INFOS);
        }

        public boolean hasMPauseAll() {
            return !isNull() && bundle.containsKey(Keys.M_PAUSE_ALL);
        }

        /**
         * The caller's default is returned when the bundle is null or has no boolean under the
         * key.
         */
        public boolean mPauseAll(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_PAUSE_ALL, defaultValue);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasIsReUpload() {
            return !isNull() && bundle.containsKey(Keys.IS_RE_UPLOAD);
        }

        public boolean isReUpload(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_RE_UPLOAD, defaultValue);
        }

        public boolean hasReUploadInfo() {
            return !isNull() && bundle.containsKey(Keys.RE_UPLOAD_INFO);
        }

        public AttachmentUploadInfo reUploadInfo() {
            if (isNull()) {
                return null;
            }
            return bundle.<AttachmentUploadInfo>getParcelable(Keys.RE_UPLOAD_INFO);
        }

        /**
         * Each field is assigned only when its key exists. For example, extras holding only
         * is_re_upload and re_upload_info set those two fields and leave mPauseAll, mRowId and the
         * rest as they were on the target.
         */
        public void into(WorkSheetAttachmentUploadService target) {
            if (hasMUploadInfos()) {
                target.mUploadInfos = mUploadInfos();
            }
            if (hasMPauseAll()) {
                // The target's current value is the default, so a present key with a non-boolean
                // value leaves the field unchanged.
                target.mPauseAll = mPauseAll(target.mPauseAll);
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
            if (hasIsReUpload()) {
                target.isReUpload = isReUpload(target.isReUpload);
            }
            if (hasReUploadInfo()) {
                target.reUploadInfo = reUploadInfo();
            }
        }

    }

    /**
     * Booleans are boxed so an unset flag (null) can be told apart from false and left out of the
     * bundle.
     */
    public static class Builder {

        private ArrayList<AttachmentUploadInfo> mUploadInfos;
        private Boolean mPauseAll;
        private String mRowId;
        private String mControlId;
        private Boolean isReUpload;
        private AttachmentUploadInfo reUploadInfo;

        private Builder() {
        }

        public Builder mUploadInfos(ArrayList<AttachmentUploadInfo> mUploadInfos) {
            this.mUploadInfos = mUploadInfos;
            return this;
        }

        public Builder mPauseAll(boolean mPauseAll) {
            this.mPauseAll = mPauseAll;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder isReUpload(boolean isReUpload) {
            this.isReUpload = isReUpload;
            return this;
        }

        public Builder reUploadInfo(AttachmentUploadInfo reUploadInfo) {
            this.reUploadInfo = reUploadInfo;
            return this;
        }

        /**
         * Only non-null values are written; an unset field produces no key, so the service keeps
         * its previous value for it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.M_UPLOAD_INFOS, mUploadInfos);
            }
            if (mPauseAll != null) {
                bundle.putBoolean(Keys.M_PAUSE_ALL, mPauseAll);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (isReUpload != null) {
                bundle.putBoolean(Keys.IS_RE_UPLOAD, isReUpload);
            }
            if (reUploadInfo != null) {
                bundle.putParcelable(Keys.RE_UPLOAD_INFO, reUploadInfo);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent =
                    new Intent(context, WorkSheetAttachmentUploadService.class);
            // A new Bundle is built on each call, so later Builder changes do not affect intents
            // already made.
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Each call delivers a new command to the running service, or creates it first if it is
         * not running.
         */
        public void start(Context context) {
            context.startService(intent(context));
        }
    }
}
