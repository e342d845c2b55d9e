/*
 * Carries the arguments of a WorkSheetFilterDialogFragment through an Android Bundle in both
 * directions. The Builder collects up to twelve optional values, writes only the ones that were
 * set into a fresh Bundle under the Keys constants, and create() attaches that Bundle as the new
 * fragment's arguments. On the receiving side, parse() wraps a Bundle in a Parser whose has-checks
 * and getters read the same keys, and into() copies each present value onto the fragment's fields.
 * Builder and Parser share nothing but the key strings, so a value survives the round trip only
 * while both sides read them from Keys.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetFilterDialogFragmentBundler {

    /**
     * Log tag handed to Utils.silentCast in Parser.mClass().
     */
    public static final String TAG = "WorkSheetFilterDialogFragmentBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null, so the caller always gets a
     * non-null Bundle; nothing from target is written into it.
     */
    public static Bundle saveState(final WorkSheetFilterDialogFragment target,
                                   final Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(final WorkSheetFilterDialogFragment target,
                                    final Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * Each call starts an independent Builder with every field unset.
     */
    public static Builder build() {
        return new Builder();
    }

    /*BUILDER CLASS BELOW*/

    public static class Builder {

        /**
         * Every field starts null, meaning not set; bundle() skips null fields, so the matching
         * key is absent from the Bundle rather than stored with a null value.
         */
        private String mWorkSheetId;

        private String mProjectId;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private ArrayList<WorkSheetFilterList> mFilters;

        /**
         * Boxed so that null can mean not set; the setter takes a primitive, so once set this can
         * never return to null.
         */
        private Boolean mIsUnread;

        private Boolean mIsMy;

        private String mFilterId;

        private Class mClass;

        private String mCurrentUserId;

        private String mAppId;

        private Integer mPermissionType;

        private ArrayList<WorkSheetFilterItem> mCustomFilterItems;

        /**
         * Private so builders are only obtained through build().
         */
        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mFilters(ArrayList<WorkSheetFilterList> mFilters) {
            this.mFilters = mFilters;
            return this;
        }

        /**
         * The primitive is autoboxed, which marks the flag as set even for false; e.g.
         * mIsUnread(false) still writes m_is_unread as false, and Parser.hasMIsUnread() then
         * returns true.
         */
        public Builder mIsUnread(boolean mIsUnread) {
            this.mIsUnread = mIsUnread;
            return this;
        }

        public Builder mIsMy(boolean mIsMy) {
            this.mIsMy = mIsMy;
            return this;
        }

        public Builder mFilterId(String mFilterId) {
            this.mFilterId = mFilterId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this; 
        }

        public Builder mCurrentUserId(String mCurrentUserId) {
            this.mCurrentUserId = mCurrentUserId;
            return this; 
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this; 
        }

        public Builder mPermissionType(int mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this; 
        }

        public Builder mCustomFilterItems(ArrayList<WorkSheetFilterItem> mCustomFilterItems) {
            this.mCustomFilterItems = mCustomFilterItems;
            return this;
        }

        /**
         * Builds a new Bundle on every call from the values set so far. Example: after
         * mWorkSheetId("w1").mIsMy(true) only m_work_sheet_id and m_is_my are present, so every
         * other has-check in Parser returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }

            if (mFilters != null) {
                bundle.putParcelableArrayList(Keys.M_FILTERS, mFilters);
            }

            if (mIsUnread != null) {
                bundle.putBoolean(Keys.M_IS_UNREAD, mIsUnread);
            }

            if (mIsMy != null) {
                bundle.putBoolean(Keys.M_IS_MY, mIsMy);
            }
            if (mFilterId != null) {
                bundle.putString(Keys.M_FILTER_ID, mFilterId);
            }
            if (mClass != null) {
                // Class is Serializable, so it is stored with putSerializable and read back
                // through getSerializable in Parser.mClass().
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mCurrentUserId != null) {
                bundle.putString(Keys.M_CURRENT_USER_ID, mCurrentUserId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            // Unboxed here; the reader supplies its own default for when this key was never
            // written.
            if (mPermissionType != null) {
                bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
            }
            if (mCustomFilterItems != null) {
                bundle.putParcelableArrayList(Keys.M_CUSTOM_FILTER_ITEMS, mCustomFilterItems);
            }
            return bundle;
        }

        /**
         * The fragment is brand new, so its arguments are attached before it is ever added; into()
         * later reads them back onto its fields.
         */
        public WorkSheetFilterDialogFragment create() {
            WorkSheetFilterDialogFragment fragment = new WorkSheetFilterDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Key strings shared by Builder.bundle() and Parser; renaming one changes writer and reader
     * together, but a Bundle written under the old string would no longer be found.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_PROJECT_ID = "m_project_id";

        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

        String M_FILTERS = "m_filters";

        String M_IS_UNREAD = "m_is_unread";

        String M_IS_MY = "m_is_my";

        String M_FILTER_ID = "m_filter_id";

        String M_CLASS = "m_class";

        String M_CURRENT_USER_ID = "m_current_user_id";

        String M_APP_ID = "m_app_id";

        String M_PERMISSION_TYPE = "m_permission_type";

        String M_CUSTOM_FILTER_ITEMS = "m_custom_filter_items";
    }

    /*PARSER CLASS BELOW*/

    public static Parser parse(Bundle bundle) {
        // Accepts null; the Parser then reports isNull(), every has-check returns false and every
        // getter returns null or the given default.
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * containsKey is true for any key that bundle() wrote, whatever its value, so a stored
         * false or null-free empty string still counts as present.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMFilters() {
            return !isNull() && bundle.containsKey(Keys.M_FILTERS);
        }

        public ArrayList<WorkSheetFilterList> mFilters() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_FILTERS);
        }

        public boolean hasMIsUnread() {
            return !isNull() && bundle.containsKey(Keys.M_IS_UNREAD);
        }

        /**
         * Returns andDefault both when there is no Bundle and when the key is absent; e.g.
         * mIsUnread(true) on a Bundle without m_is_unread gives true.
         */
        public boolean mIsUnread(boolean andDefault) {
            if (isNull())
                return andDefault;
            return bundle.getBoolean(Keys.M_IS_UNREAD, andDefault);
        }

        public boolean hasMIsMy() {
            return !isNull() && bundle.containsKey(Keys.M_IS_MY);
        }

        public boolean mIsMy(boolean andDefault) {
            if (isNull())
                return andDefault;
            return bundle.getBoolean(Keys.M_IS_MY, andDefault);
        }

        public boolean hasMFilterId() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_ID);
        }

        public String mFilterId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_FILTER_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters it checks hasMClass() first, so a missing key yields null
         * without calling Utils.silentCast; a present value goes through silentCast with the
         * expected type name java.lang.Class.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMCurrentUserId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_USER_ID);
        }

        public String mCurrentUserId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_CURRENT_USER_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        /**
         * Returns andDefault when there is no Bundle or no key; e.g. mPermissionType(3) without
         * m_permission_type gives 3.
         */
        public int mPermissionType(int andDefault) {
            if (isNull())
                return andDefault;
            return bundle.getInt(Keys.M_PERMISSION_TYPE, andDefault);
        }

        public boolean hasMCustomFilterItems() {
            return !isNull() && bundle.containsKey(Keys.M_CUSTOM_FILTER_ITEMS);
        }

        public ArrayList<WorkSheetFilterItem> mCustomFilterItems() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_CUSTOM_FILTER_ITEMS);
        }

        /**
         * Assigns only fields whose key is present, so absent arguments leave the fragment's
         * current values untouched. The boolean and int fields pass the fragment's current value
         * as the default, although the has-check already ensures the key exists. Target is
         * dereferenced for each present key.
         */
        public void into(WorkSheetFilterDialogFragment target) {
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMFilters()) {
                target.mFilters = mFilters();
            }
            if (hasMIsUnread()) {
                target.mIsUnread = mIsUnread(target.mIsUnread);
            }
            if (hasMIsMy()) {
                target.mIsMy = mIsMy(target.mIsMy);
            }
            if (hasMFilterId()) {
                target.mFilterId = mFilterId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMCurrentUserId()) {
                target.mCurrentUserId = mCurrentUserId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMPermissionType()) {
                target.mPermissionType = mPermissionType(target.mPermissionType);
            }
            if (hasMCustomFilterItems()) {
                target.mCustomFilterItems = mCustomFilterItems();
            }
        }
    }
}
