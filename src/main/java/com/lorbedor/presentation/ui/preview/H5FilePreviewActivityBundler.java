/*
 * Carries the launch arguments of H5FilePreviewActivity through Intent extras and its mFrom
 * through a saved-instance Bundle. Builder collects mFrom, mEventBusId, mDeletePosition and
 * mHasDeleteWorkSheetPermission, and bundle(), intent() or start() turn the set ones into extras.
 * parse() wraps the extras in a Parser, and its into() writes the present values onto the
 * activity. No key carries a preview file, which the activity reads from WeakDataHolder instead.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class H5FilePreviewActivityBundler {

        public static final String TAG = "H5FilePreviewActivityBundler";

        /**
         * Keys used by Builder.bundle() and Parser; saveState uses the separate key mFrom.
         */
        public interface Keys {
    
        
            String M_FROM = "m_from";
    
            String M_EVENT_BUS_ID = "m_event_bus_id";
    
            String M_DELETE_POSITION = "m_delete_position";
    
            String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";
        }

            

        /**
         * A null state gets a new Bundle, so the result is never null, and mFrom is always
         * written, even when it is 0.
         */
        public static Bundle saveState(H5FilePreviewActivity injectionTarget, Bundle state) {
            if (state == null) {
                state = new Bundle();
            }        
                state.putInt("mFrom", injectionTarget.mFrom);
                
                
                
        return state;
    }

    /**
     * Without a state nothing changes, and a Bundle lacking mFrom leaves the field as it was,
     * because the current value is the default.
     */
    public static void restoreState(H5FilePreviewActivity injectionTarget, Bundle state) {
        if (state == null) {
            return;
            
        }
        
            
        injectionTarget.mFrom = state.getInt("mFrom", injectionTarget.mFrom);
            
        }
            

    
     public static Builder build() {
            return new Builder();
            
        }
            

    /**
     * Boxed fields stay null until their setter runs, and bundle() leaves null ones out, so an
     * unset argument is absent from the extras rather than 0 or false.
     */
    public static class Builder {
            
            private Integer mFrom;
            private String mEventBusId;
            private Integer mDeletePosition;
            private Boolean mHasDeleteWorkSheetPermission;
            // ActivityOptions-based params
            private Bundle options;
            private int flags;
            /**
             * -1 means no animation was chosen.
             */
            private int enterAnimRes = -1;
            private int exitAnimRes = -1;
    
            
            private Builder() {
            }

                
            
        
            public Builder mFrom(int mFrom) {
                    this.mFrom = mFrom;
                    return this;
                }
            public Builder mEventBusId(String mEventBusId) {
                    this.mEventBusId = mEventBusId;
                    return this;
                }
            public Builder mDeletePosition(int mDeletePosition) {
                    this.mDeletePosition = mDeletePosition;
                    return this;
                }
            public Builder mHasDeleteWorkSheetPermission(boolean mHasDeleteWorkSheetPermission) {
                    this.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission;
                    return this;
                }
            
            /**
             * Flags are ORed together, e.g. 0x2 then 0x8 give 0xA, and intent() sets them as the
             * Intent's whole flag set.
             */
            public Builder addFlag(int flag) {
                flags |= flag;
                return this;
            }
    
            public Builder enterAnimRes(int enterAnimRes) {
                this.enterAnimRes = enterAnimRes;
                return this;
            }
    
            public Builder exitAnimRes(int exitAnimRes) {
                this.exitAnimRes = exitAnimRes;
                return this;
            }
    
            public Builder options(Bundle options) {
                this.options = options;
                return this;
            }
    
            /**
             * Returns a new Bundle on each call with only the set values; for example, mFrom(9)
             * alone yields a Bundle whose single key is m_from.
             */
            public Bundle bundle() {
                Bundle extras = new Bundle();
                
                if(mFrom != null) {
                    extras.putInt("m_from", mFrom);
                }
                if(mEventBusId != null) {
                    extras.putString("m_event_bus_id", mEventBusId);
                }
                if(mDeletePosition != null) {
                    extras.putInt("m_delete_position", mDeletePosition);
                }
                if(mHasDeleteWorkSheetPermission != null) {
                    extras.putBoolean("m_has_delete_work_sheet_permission", mHasDeleteWorkSheetPermission);
                }
                return extras;
            }
    
            /**
             * Explicitly targets H5FilePreviewActivity, with bundle() as extras and the collected
             * flags.
             */
            public Intent intent(Context context) {
                Intent intent = new Intent(context, H5FilePreviewActivity.class);
                intent.putExtras(bundle());
                intent.setFlags(flags);
                return intent;
            }
    
            /**
             * Passes options only when they were set. Then, for an Activity context with at least
             * one animation chosen, it overrides the pending transition; other contexts start
             * without it.
             */
            public void start(Context context) {
                if(options == null) {
                    context.startActivity(intent(context));
                } else {
                    context.startActivity(intent(context), options);
                }
    
                if(context instanceof Activity) {
                    if(enterAnimRes != -1 || exitAnimRes != -1) {
                        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                    }
                }
            }
            
        }

            

    
     public static Parser parse(Bundle bundle) {
            return new Parser(bundle);
            
        }
            
     /**
      * A null Intent and an Intent with no extras both give a Parser over null, on which every has
      * method is false and every getter returns null or its default.
      */
     public static Parser parse(Intent intent) {
            if(intent == null) {
                return new Parser(null);
            }
            return parse(intent.getExtras());
        }
            

    /**
     * Wraps one extras Bundle, possibly null, and each accessor checks isNull() before touching
     * it.
     */
    public static class Parser {
            private final Bundle bundle;
    
     private Parser(Bundle bundle) {
                this.bundle = bundle;
            }

            
            public boolean isNull() {
                return bundle == null;
            }
    
            
            
        public boolean hasMFrom() {
                return !isNull() && bundle.containsKey("m_from");
            }
    
            /**
             * Falls back to defaultValue when there is no Bundle, when the key is missing, or when
             * the value is not an int.
             */
            public int mFrom(int defaultValue) {
                if(isNull()) {
                    return defaultValue;
                }
                return bundle.getInt("m_from", defaultValue);
            }
            
        public boolean hasMEventBusId() {
                return !isNull() && bundle.containsKey("m_event_bus_id");
            }
    
            public String mEventBusId() {
                if(isNull()) {
                    return null;
                }
                return bundle.getString("m_event_bus_id");
            }
            
        public boolean hasMDeletePosition() {
                return !isNull() && bundle.containsKey("m_delete_position");
            }
    
            public int mDeletePosition(int defaultValue) {
                if(isNull()) {
                    return defaultValue;
                }
                return bundle.getInt("m_delete_position", defaultValue);
            }
            
        public boolean hasMHasDeleteWorkSheetPermission() {
                return !isNull() && bundle.containsKey("m_has_delete_work_sheet_permission");
            }
    
            public boolean mHasDeleteWorkSheetPermission(boolean defaultValue) {
                if(isNull()) {
                    return defaultValue;
                }
                return bundle.getBoolean("m_has_delete_work_sheet_permission", defaultValue);
            }
            
        /**
         * Writes only the keys that are present and leaves other fields untouched. Each primitive
         * read uses the field's current value as its fallback, so a missing key never turns a
         * field into 0 or false.
         */
        public void into(H5FilePreviewActivity injectionTarget) {
                                        
                
        
             if(hasMFrom()) {
                    injectionTarget.mFrom = mFrom(injectionTarget.mFrom);
                }
            if(hasMEventBusId()) {
                    injectionTarget.mEventBusId = mEventBusId();
                }
            if(hasMDeletePosition()) {
                    injectionTarget.mDeletePosition = mDeletePosition(injectionTarget.mDeletePosition);
                }
            if(hasMHasDeleteWorkSheetPermission()) {
                    injectionTarget.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission(injectionTarget.mHasDeleteWorkSheetPermission);
                }
        }
    }

            

            }
