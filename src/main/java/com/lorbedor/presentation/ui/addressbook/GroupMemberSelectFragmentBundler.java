/*
 * Moves the member-select fragment's four arguments into and out of a Bundle under fixed string
 * keys. Builder keeps values in boxed fields so unset ones stay null and are left out of the
 * Bundle, and create attaches that Bundle as the fragment's arguments. Parser reads the values
 * back, and into copies only the keys that are present, leaving the fragment's current values for
 * the rest. saveState and restoreState carry no fields, so saveState only supplies a new Bundle
 * when given null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

@SuppressWarnings("unused")
public class GroupMemberSelectFragmentBundler {
    public static final String TAG = "GroupMemberSelectFragmentBundler";
    
    /**
     * These literals must match the strings used in bundle() and in Parser; changing only one side
     * breaks the round trip.
     */
    public static interface Keys {
        String M_GROUP_ID = "m_group_id";
        String HAS_OPERATE_PERMISSION = "has_operate_permission";
        String M_SELECT_MODE = "m_select_mode";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    
    public static Bundle saveState(GroupMemberSelectFragment $fragment,
                                   Bundle $bundle) {
        if ($bundle == null) {
            $bundle = new Bundle();
        }
        
        return $bundle;
    }
    
    public static void restoreState(final GroupMemberSelectFragment $fragment,
                                    Bundle $bundle) {
    }
    
    public static class Builder {
        private String mGroupId;
        
        /**
         * The value is boxed so that an unset value stays distinct from false or 0 and can be left
         * out of the Bundle.
         */
        private Boolean hasOperatePermission;
        
        private Integer mSelectMode;
        
        private Integer mMaxSelectableCount;
        
        private Builder() {
        }
        
        public Builder mGroupId(String mGroupId) {
            this.mGroupId = mGroupId;
            return this;
        }
        
        public Builder hasOperatePermission(boolean hasOperatePermission) {
            this.hasOperatePermission = hasOperatePermission;
            return this;
        }
        
        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }
        
        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }
        
        public Bundle bundle() {
            Bundle $ = new Bundle();
            
            // Skipping null values means the Parser's has* checks return false for any argument
            // the caller never set.
            if (mGroupId != null) {
                $.putString("m_group_id", mGroupId);
            }
            
            if (hasOperatePermission != null) {
                $.putBoolean("has_operate_permission", hasOperatePermission);
            }
            
            if (mSelectMode != null) {
                $.putInt("m_select_mode", mSelectMode);
            }
            
            if (mMaxSelectableCount != null) {
                $.putInt("m_max_selectable_count", mMaxSelectableCount);
            }
            
            return $;
        }
        
        /**
         * The Bundle becomes the fragment's arguments, from which Parser can later read the same
         * keys.
         */
        public GroupMemberSelectFragment create() {
            GroupMemberSelectFragment fragment = new GroupMemberSelectFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
    
    public static class Parser {
        
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        /**
         * With a null Bundle, every has* method returns false and every getter returns null or the
         * default it was given.
         */
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMGroupId() {
            return !isNull() && bundle.containsKey("m_group_id");
        }
        
        public String mGroupId() {
            if (isNull()) return null;
            return bundle.getString("m_group_id");
        }
        
        public boolean hasHasOperatePermission() {
            return !isNull() && bundle.containsKey("has_operate_permission");
        }
        
        /**
         * The default is returned both when the Bundle is null and when the key is missing.
         */
        public boolean hasOperatePermission(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean("has_operate_permission", defaultValue);
        }
        
        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey("m_select_mode");
        }
        
        public int mSelectMode(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt("m_select_mode", defaultValue);
        }
        
        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey("m_max_selectable_count");
        }
        
        public int mMaxSelectableCount(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt("m_max_selectable_count", defaultValue);
        }
        
        /**
         * Only present keys are written. For example, a Bundle holding just m_select_mode=2 sets
         * mSelectMode to 2 and leaves mGroupId untouched.
         */
        public void into(GroupMemberSelectFragment $fragment) {
            if (hasMGroupId()) {
                $fragment.mGroupId = mGroupId();
            }
            
            if (hasHasOperatePermission()) {
                // The fragment's current value is the fallback, which Bundle.getBoolean returns
                // only if the stored value has another type.
                $fragment.hasOperatePermission = hasOperatePermission($fragment.hasOperatePermission);
            }
            
            if (hasMSelectMode()) {
                $fragment.mSelectMode = mSelectMode($fragment.mSelectMode);
            }
            
            if (hasMMaxSelectableCount()) {
                $fragment.mMaxSelectableCount = mMaxSelectableCount($fragment.mMaxSelectableCount);
            }
        }
    }
}
