/*
 * Packs the arguments of a NewSelectDepartmentFragment into a Bundle and unpacks them onto the
 * fragment again. Builder holds each optional value in a nullable field. bundle() writes only the
 * values that were set, under the string constants in Keys, and create() attaches that Bundle to a
 * new fragment as its arguments. Parser wraps a Bundle, which may be null, and offers a has/get
 * pair for each key. into() copies only the keys that are present onto the fragment's fields, so a
 * field whose key is missing keeps its own initial value. saveState and restoreState carry no
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class NewSelectDepartmentFragmentBundler {
    /**
     * Passed to Utils.silentCast in Parser.mCanCancelSelected() as its final argument.
     */
    public static final String TAG = "NewSelectDepartmentFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    /**
     * The bundle may be null, for example when a fragment has no arguments; every Parser getter
     * then returns null or the caller's default instead of failing.
     */
    public static Parser parse( Bundle bundle ) {
        return new Parser(bundle);
    }

    /**
     * Returns the caller's bundle, or a new empty Bundle when given null, so the result is never
     * null; nothing from src is written into it.
     */
    public static Bundle saveState(NewSelectDepartmentFragment src, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * Restore fields
     * @param target Target object
     * @param savedState State
     */
    public static void restoreState(NewSelectDepartmentFragment target, Bundle savedState) {

    }

    /**
     * Keys for the bundle
     * */
    public interface Keys {
        /**
         * These strings are the actual Bundle keys shared by Builder.bundle() and Parser. Renaming
         * one means arguments already written under the old value are no longer found.
         */
        String M_COMPANY_ID = "m_company_id";

        String IS_MULITIPLE_SELECT = "is_mulitiple_select";

        String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";

        String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";

        String M_PARENT_DEPART = "m_parent_depart";

        String M_HIDE_SELECT_CURRENT_DEPARTMENT = "m_hide_select_current_department";

        String M_SHOW_ALL_GROUP_DEPARTMENT = "m_show_all_group_department";

        String M_SELECTED_DEPARTMENT_TABS = "m_selected_department_tabs";

        String M_IS_TREE_SELECT_MODE = "m_is_tree_select_mode";

    }

    /**
     * Builder
     * */
    public static class Builder {
        /**
         * Every field is a reference type so that null can mean "not set". Because bundle() skips
         * null fields, Parser's has methods can tell an omitted value from an explicit false.
         */
        private String mCompanyId;

        private Boolean isMulitipleSelect;

        private ArrayList<SelectDepartment> mSelectedDepartMents;

        private Boolean mCanCancelSelected;

        private SelectDepartment mParentDepart;

        private Boolean mHideSelectCurrentDepartment;

        private Boolean mShowAllGroupDepartment;

        private ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs;

        private Boolean mIsTreeSelectMode;


        private Builder() {
        }

        /**
         * m_company_id
         */
        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        /**
         * is_mulitiple_select
         */
        public Builder isMulitipleSelect(boolean isMulitipleSelect) {
            // The primitive argument is boxed here, so after this call the key is always written,
            // even for false; the other boolean setters except mCanCancelSelected behave the same
            // way.
            this.isMulitipleSelect = isMulitipleSelect;
            return this;
        }

        /**
         * m_selected_depart_ments
         */
        public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
            this.mSelectedDepartMents = mSelectedDepartMents;
            return this;
        }

        /**
         * m_can_cancel_selected
         */
        public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
            // Unlike the other flags, this setter takes a Boolean, so passing null leaves the key
            // out. bundle() stores the value with putSerializable rather than putBoolean.
            this.mCanCancelSelected = mCanCancelSelected;
            return this;
        }

        /**
         * m_parent_depart
         */
        public Builder mParentDepart(SelectDepartment mParentDepart) {
            this.mParentDepart = mParentDepart;
            return this;
        }

        /**
         * m_hide_select_current_department
         */
        public Builder mHideSelectCurrentDepartment(boolean mHideSelectCurrentDepartment) {
            this.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment;
            return this;
        }

        /**
         * m_show_all_group_department
         */
        public Builder mShowAllGroupDepartment(boolean mShowAllGroupDepartment) {
            this.mShowAllGroupDepartment = mShowAllGroupDepartment;
            return this;
        }

        /**
         * m_selected_department_tabs
         */
        public Builder mSelectedDepartmentTabs(ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs) {
            this.mSelectedDepartmentTabs = mSelectedDepartmentTabs;
            return this;
        }

        /**
         * m_is_tree_select_mode
         */
        public Builder mIsTreeSelectMode(boolean mIsTreeSelectMode) {
            this.mIsTreeSelectMode = mIsTreeSelectMode;
            return this;
        }


        /**
         * Builds a fresh Bundle on each call, so the same builder can feed several create() calls.
         * Example: build().mCompanyId("c1").isMulitipleSelect(false).bundle() yields exactly two
         * entries, m_company_id="c1" and is_mulitiple_select=false, and every other key is absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }

            if (this.isMulitipleSelect != null) {
                bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
            }

            if (this.mSelectedDepartMents != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
            }

            if (this.mCanCancelSelected != null) {
                // Stored as a Serializable, so Parser.mCanCancelSelected() must read it back with
                // getSerializable and cast it to Boolean rather than using getBoolean.
                bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
            }

            if (this.mParentDepart != null) {
                bundle.putParcelable(Keys.M_PARENT_DEPART, mParentDepart);
            }

            if (this.mHideSelectCurrentDepartment != null) {
                bundle.putBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, mHideSelectCurrentDepartment);
            }

            if (this.mShowAllGroupDepartment != null) {
                bundle.putBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, mShowAllGroupDepartment);
            }

            if (this.mSelectedDepartmentTabs != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_DEPARTMENT_TABS, mSelectedDepartmentTabs);
            }

            if (this.mIsTreeSelectMode != null) {
                bundle.putBoolean(Keys.M_IS_TREE_SELECT_MODE, mIsTreeSelectMode);
            }
            return bundle;
        }

        public NewSelectDepartmentFragment create() {
            NewSelectDepartmentFragment fragment = new NewSelectDepartmentFragment();
            // The arguments are set before the fragment is handed out, so a Parser built over its
            // getArguments() can read them back.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Parser
     * */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every getter checks this first; a Parser over null reports false from every has method.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasIsMulitipleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
        }

        /**
         * Returns defaultValue when the bundle is null, the key is missing or the stored value is
         * not a boolean; the other boolean getters follow the same pattern.
         */
        public boolean isMulitipleSelect(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultValue);
        }

        public boolean hasMSelectedDepartMents() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
        }

        /**
         * Returns null both for a null bundle and for a missing key; call
         * hasMSelectedDepartMents() to tell those apart from a stored list.
         */
        public ArrayList<SelectDepartment> mSelectedDepartMents() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
        }

        public boolean hasMCanCancelSelected() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
        }

        public Boolean mCanCancelSelected() {
            // Checks for the key, not just for a non-null bundle, before reading. The stored
            // Serializable is passed to Utils.silentCast along with the expected type name
            // java.lang.Boolean, null as the fallback, and TAG.
            if (hasMCanCancelSelected()) {
                return Utils.silentCast("mCanCancelSelected", bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED),
                        "java.lang.Boolean", null, TAG);
            }
            return null;
        }

        public boolean hasMParentDepart() {
            return !isNull() && bundle.containsKey(Keys.M_PARENT_DEPART);
        }

        public SelectDepartment mParentDepart() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_PARENT_DEPART);
        }

        public boolean hasMHideSelectCurrentDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT);
        }

        public boolean mHideSelectCurrentDepartment(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, defaultValue);
        }

        public boolean hasMShowAllGroupDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_ALL_GROUP_DEPARTMENT);
        }

        public boolean mShowAllGroupDepartment(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_SHOW_ALL_GROUP_DEPARTMENT, defaultValue);
        }

        public boolean hasMSelectedDepartmentTabs() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPARTMENT_TABS);
        }

        public ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPARTMENT_TABS);
        }

        public boolean hasMIsTreeSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_IS_TREE_SELECT_MODE);
        }

        public boolean mIsTreeSelectMode(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_TREE_SELECT_MODE, defaultValue);
        }


        /**
         * Inject the supported fields into the target
         *
         * @param target Target object
         */
        public void into(NewSelectDepartmentFragment target) {
            // Each field is assigned only when its key exists, so the fragment's initial values
            // survive for omitted arguments. Example: a bundle holding only
            // is_mulitiple_select=true sets target.isMulitipleSelect to true and leaves
            // mCompanyId, mParentDepart and the rest untouched. The target must not be null.
            if (this.hasMCompanyId()) {
                target.mCompanyId = this.mCompanyId();
            }

            if (this.hasIsMulitipleSelect()) {
                // The target's current value is passed as the default, so a value of the wrong
                // type under this key leaves the field as it was instead of resetting it to false.
                target.isMulitipleSelect = this.isMulitipleSelect(target.isMulitipleSelect);
            }

            if (this.hasMSelectedDepartMents()) {
                target.mSelectedDepartMents = this.mSelectedDepartMents();
            }

            if (this.hasMCanCancelSelected()) {
                target.mCanCancelSelected = this.mCanCancelSelected();
            }

            if (this.hasMParentDepart()) {
                target.mParentDepart = this.mParentDepart();
            }

            if (this.hasMHideSelectCurrentDepartment()) {
                target.mHideSelectCurrentDepartment = this.mHideSelectCurrentDepartment(target.mHideSelectCurrentDepartment);
            }

            if (this.hasMShowAllGroupDepartment()) {
                target.mShowAllGroupDepartment = this.mShowAllGroupDepartment(target.mShowAllGroupDepartment);
            }

            if (this.hasMSelectedDepartmentTabs()) {
                target.mSelectedDepartmentTabs = this.mSelectedDepartmentTabs();
            }

            if (this.hasMIsTreeSelectMode()) {
                target.mIsTreeSelectMode = this.mIsTreeSelectMode(target.mIsTreeSelectMode);
            }

        }

    }

}
