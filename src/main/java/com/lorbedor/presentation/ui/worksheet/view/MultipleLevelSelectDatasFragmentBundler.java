/*
 * Moves the fragment's five arguments into and out of a Bundle. Builder collects values, writes
 * each non-null one under its key, and create attaches that bundle as the fragment's arguments.
 * Parser reads a bundle back, and into copies only the keys that are present, so absent ones leave
 * the fragment's defaults. The strings in Keys match the literals used by Builder and Parser, so
 * both sides must change together.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

public class MultipleLevelSelectDatasFragmentBundler {
    public static final String TAG = "MultipleLevelSelectDatasFragmentBundler";

    /**
     * The same strings appear as literals in bundle() and in the Parser methods.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CONTROL_ID = "m_control_id";
        String MORE_ENTITY = "more_entity";
        String M_SELECT_ROW_ID = "m_select_row_id";
    }

    
    public static Builder build() {
        return new Builder();
    }
    
    
    /**
     * No state is saved; returns the given bundle, or a new one if it is null.
     *
     * @param target the fragment
     * @param state the bundle to return
     *
     */
    public static Bundle saveState(MultipleLevelSelectDatasFragment target, Bundle state) {
        if(state==null){
            state = new Bundle();
        }
        
        return state;
    }

    /**
     * No state is restored.
     *
     * @param target the fragment
     * @param state the saved bundle
     *
     */
    public static void restoreState(MultipleLevelSelectDatasFragment target, Bundle state) {
    }
    
    /**
     * Fields start null; each setter returns the builder so calls chain, and a setter never called
     * omits its key.
     */
    public static class Builder {
            private String mAppId;
                private String mWorkSheetId;
                private String mControlId;
                private WorksheetRecordListEntity moreEntity;
                private String mSelectRowId;

        private Builder(){
        }
        
        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder moreEntity(WorksheetRecordListEntity moreEntity) {
            this.moreEntity = moreEntity;
            return this;
        }

        public Builder mSelectRowId(String mSelectRowId) {
            this.mSelectRowId = mSelectRowId;
            return this;
        }

        
        public Bundle bundle() {
            Bundle bundle = new Bundle();
                            // The null checks matter because Parser.into tests containsKey: an
                            // absent key keeps the fragment's field, while a stored null would
                            // overwrite it with null.
                            if(mAppId != null ) {
                                bundle.putString("m_app_id", mAppId);
                            }
                            if(mWorkSheetId != null ) {
                                bundle.putString("m_work_sheet_id", mWorkSheetId);
                            }
                            if(mControlId != null ) {
                                bundle.putString("m_control_id", mControlId);
                            }
                            if(moreEntity != null ) {
                                // Stored with putParcelable, so WorksheetRecordListEntity must
                                // implement Parcelable for this call to compile.
                                bundle.putParcelable("more_entity", moreEntity);
                            }
                            if(mSelectRowId != null ) {
                                bundle.putString("m_select_row_id", mSelectRowId);
                            }
            return bundle;
        }
        
        public MultipleLevelSelectDatasFragment create() {
            MultipleLevelSelectDatasFragment fragment = new MultipleLevelSelectDatasFragment();
            // Arguments are set right after construction, before the fragment is shown, so they
            // are in place when it reads them.
            fragment.setArguments(bundle());
            return fragment;
        }
    }
    
    public static Parser parse(Bundle args) {
        return new Parser(args);
    }
    
    public static class Parser {
        private Bundle bundle;
        
        private Parser(Bundle args) {
            bundle = args;
        }
        
        /**
         * A null bundle, such as a fragment built without create, makes every has method return
         * false and every getter return null.
         */
        public boolean isNull() {
            return bundle == null;
        }
        
                
                public boolean hasMAppId() {
                    return !isNull() && bundle.containsKey("m_app_id");
                }

                public String mAppId() {
                    if (isNull()) {
                        return null;
                    }
                    return bundle.getString("m_app_id");
                }
        
                public boolean hasMWorkSheetId() {
                    return !isNull() && bundle.containsKey("m_work_sheet_id");
                }

                public String mWorkSheetId() {
                    if (isNull()) {
                        return null;
                    }
                    return bundle.getString("m_work_sheet_id");
                }
        
                public boolean hasMControlId() {
                    return !isNull() && bundle.containsKey("m_control_id");
                }

                public String mControlId() {
                    if (isNull()) {
                        return null;
                    }
                    return bundle.getString("m_control_id");
                }
        
                public boolean hasMoreEntity() {
                    return !isNull() && bundle.containsKey("more_entity");
                }

                public WorksheetRecordListEntity moreEntity() {
                    if (isNull()) {
                        return null;
                    }
                    // The cast is not checked at compile time; a different Parcelable stored under
                    // this key would throw ClassCastException here.
                    return (WorksheetRecordListEntity) bundle.getParcelable("more_entity");
                }
        
                public boolean hasMSelectRowId() {
                    return !isNull() && bundle.containsKey("m_select_row_id");
                }

                public String mSelectRowId() {
                    if (isNull()) {
                        return null;
                    }
                    return bundle.getString("m_select_row_id");
                }
                
        /**
         * Each field is assigned only when its key exists, so an empty or null bundle changes
         * nothing. Example: a bundle holding only m_control_id sets mControlId and leaves the
         * other four fields as they were.
         */
        public void into(MultipleLevelSelectDatasFragment target) {
            
                            if (hasMAppId()) {
                                target.mAppId = mAppId();
                            }
                            if (hasMWorkSheetId()) {
                                target.mWorkSheetId = mWorkSheetId();
                            }
                            if (hasMControlId()) {
                                target.mControlId = mControlId();
                            }
                            if (hasMoreEntity()) {
                                target.moreEntity = moreEntity();
                            }
                            if (hasMSelectRowId()) {
                                target.mSelectRowId = mSelectRowId();
                            }
        }
    }
}
