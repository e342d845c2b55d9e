/*
 * Moves the fragment's single argument, an AppDetailData, into and out of a Bundle. Builder puts
 * it as a Parcelable under Keys.M_APP_DETAIL_DATA, and create sets that bundle as the new
 * fragment's arguments. Parser reads the same key back, and into copies the value onto the
 * fragment. saveState and restoreState write and read no fields, so the value reaches the fragment
 * only through its arguments.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppBottomGuideStyleMoreSettingFragmentBundler {
    public static final String TAG = "AppBottomGuideStyleMoreSettingFragmentBundler";
    
    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
    }
    
    public static void restoreState(AppBottomGuideStyleMoreSettingFragment instance, Bundle savedInstanceState) {
        
    }
    
    /**
     * Only makes sure a non-null bundle is returned; nothing is added to it.
     */
    public static Bundle saveState(AppBottomGuideStyleMoreSettingFragment instance, Bundle outState) {
        outState = (outState == null) ? new Bundle() : outState;
        return outState;
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    
    public static class Builder  {
        private AppDetailData mAppDetailData;
        
        private Builder() {
        }
        
        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }
        
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value leaves the key out, so hasMAppDetailData later reports false instead of
            // finding a stored null.
            if (this.mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, this.mAppDetailData);
            }
            return bundle;
        }
        
        public AppBottomGuideStyleMoreSettingFragment create() {
            AppBottomGuideStyleMoreSettingFragment fragment = new AppBottomGuideStyleMoreSettingFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
        
    }
    
    public static class Parser {
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMAppDetailData() {
            return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }
        
        /**
         * Returns null when the bundle or the key is missing.
         */
        public AppDetailData mAppDetailData() {
            if (isNull()) {
                return null;
            }
            return (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }
        
        public void into(AppBottomGuideStyleMoreSettingFragment instance) {
            // Without the key, the fragment's current value is left in place instead of being
            // cleared.
            if(hasMAppDetailData()) {
                instance.mAppDetailData = mAppDetailData();
            }
        }
        
    }
}
