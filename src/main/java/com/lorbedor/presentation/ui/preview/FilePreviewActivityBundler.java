/*
 * Carries the arguments of FilePreviewActivity through Intent extras and part of its state through
 * a saved-instance Bundle. A caller chains Builder setters, then bundle(), intent() or start()
 * turn the set values into extras. On the receiving side, parse() wraps the extras in a Parser,
 * and its into() copies the values that are present onto the activity's fields. saveState and
 * restoreState handle only mPreviewFile and mFrom, under keys of their own that differ from the
 * extra keys, so the two kinds of Bundle are not interchangeable.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewFile;

public class FilePreviewActivityBundler {

        public static final String TAG = "FilePreviewActivityBundler";

        /**
         * Extra keys written by Builder.bundle() and read by Parser; a value put under any other
         * key is ignored by both.
         */
        public interface Keys {
    
            String M_PREVIEW_FILE = "m_preview_file";
    
            String M_FROM = "m_from";
    
            String M_EVENT_BUS_ID = "m_event_bus_id";
    
            String M_DELETE_POSITION = "m_delete_position";
    
            String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";

            String M_CAN_NOT_DOWNLOAD = "m_can_not_download";
        }

            

        /**
         * Creates a new Bundle when state is null, so the result is never null. mPreviewFile is
         * stored only when non-null, so a later restore never replaces a file with null; mFrom, a
         * primitive, is always stored.
         */
        public static Bundle saveState(FilePreviewActivity injectionTarget, Bundle state) {
            if (state == null) {
                state = new Bundle();
            }    
         if (null != injectionTarget.mPreviewFile) {
            state.putParcelable("mPreviewFile", injectionTarget.mPreviewFile);
        }
     
                state.putInt("mFrom", injectionTarget.mFrom);
                
                
                
        return state;
    }

    /**
     * A null state returns without touching any field.
     */
    public static void restoreState(FilePreviewActivity injectionTarget, Bundle state) {
        if (state == null) {
            return;
            
        }
        
            
        // The containsKey check keeps the current file when the Bundle carries none.
        if (state.containsKey("mPreviewFile")) {
                injectionTarget.mPreviewFile = state.getParcelable("mPreviewFile");
            }
        // The current mFrom is the fallback, so a Bundle without the key leaves it unchanged.
        injectionTarget.mFrom = state.getInt("mFrom", injectionTarget.mFrom);
            
        }
            

    
     public static Builder build() {
            return new Builder();
            
        }
            

    /**
     * Holds each argument in a boxed field so that null means not set; bundle() skips such fields,
     * which lets the receiver tell an absent argument from a false or 0 value.
     */
    public static class Builder {
            private PreviewFile mPreviewFile;
            private Integer mFrom;
            private String mEventBusId;
            private Integer mDeletePosition;
            private Boolean mHasDeleteWorkSheetPermission;
        private Boolean mCanNotDownload;
            // ActivityOptions-based params
            private Bundle options;
            private int flags;
            /**
             * -1 marks an animation resource as not chosen, and start() compares against it.
             */
            private int enterAnimRes = -1;
            private int exitAnimRes = -1;
    
            
            private Builder() {
            }

                
            
        public Builder mPreviewFile(PreviewFile mPreviewFile) {
                    this.mPreviewFile = mPreviewFile;
                    return this;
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
        public Builder mCanNotDownload(boolean mCanNotDownload) {
            this.mCanNotDownload = mCanNotDownload;
            return this;
        }

            
            /**
             * Flags accumulate by bitwise OR, e.g. addFlag(0x1) then addFlag(0x4) gives 5;
             * intent() applies them with setFlags, replacing any flags the Intent had.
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
             * Builds a fresh Bundle on each call that holds only the values that were set; with no
             * setter called it returns an empty Bundle.
             */
            public Bundle bundle() {
                Bundle extras = new Bundle();
                if(mPreviewFile != null) {
                    extras.putParcelable("m_preview_file", mPreviewFile);
                }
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
                if(mCanNotDownload != null) {
                    extras.putBoolean("m_can_not_download", mCanNotDownload);
                }
                return extras;
            }
    
            /**
             * Explicitly targets FilePreviewActivity and copies bundle() into the extras.
             */
            public Intent intent(Context context) {
                Intent intent = new Intent(context, FilePreviewActivity.class);
                intent.putExtras(bundle());
                intent.setFlags(flags);
                return intent;
            }
    
            /**
             * When options were set, they go to the two-argument startActivity.
             */
            public void start(Context context) {
                if(options == null) {
                    context.startActivity(intent(context));
                } else {
                    context.startActivity(intent(context), options);
                }
    
                // The transition override needs an Activity and runs only if enterAnimRes or
                // exitAnimRes was changed from -1; with any other Context type the animations are
                // ignored.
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
      * A null Intent yields a Parser over a null Bundle, on which every has method returns false
      * and every getter returns null or the given default; an Intent whose getExtras() is null
      * gives the same result.
      */
     public static Parser parse(Intent intent) {
            if(intent == null) {
                return new Parser(null);
            }
            return parse(intent.getExtras());
        }
            

    /**
     * Read-only view over one extras Bundle; every accessor checks isNull() first, so a Parser
     * built from null still answers with defaults.
     */
    public static class Parser {
            private final Bundle bundle;
    
     private Parser(Bundle bundle) {
                this.bundle = bundle;
            }

            
            public boolean isNull() {
                return bundle == null;
            }
    
            
        public boolean hasMPreviewFile() {
                return !isNull() && bundle.containsKey("m_preview_file");
            }
    
            public PreviewFile mPreviewFile() {
                if(isNull()) {
                    return null;
                }
                return bundle.getParcelable("m_preview_file");
            }
            
        public boolean hasMFrom() {
                return !isNull() && bundle.containsKey("m_from");
            }
    
            /**
             * Returns the default when there is no Bundle, when the key is missing, or when the
             * stored value is not an int.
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
            
        public boolean hasMCanNotDownload() {
            return !isNull() && bundle.containsKey("m_can_not_download");
        }

        public boolean mCanNotDownload(boolean defaultValue) {
            if(isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean("m_can_not_download", defaultValue);
        }

            
        /**
         * Copies only the keys present in the Bundle, so fields absent from the extras keep their
         * current values. Each primitive getter gets the field itself as its default, so a
         * mistyped value also leaves the field as it was.
         */
        public void into(FilePreviewActivity injectionTarget) {
                            
                
             if(hasMPreviewFile()) {
                    injectionTarget.mPreviewFile = mPreviewFile();
                }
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
                if(hasMCanNotDownload()) {
                    injectionTarget.mCanNotDownload = mCanNotDownload(injectionTarget.mCanNotDownload);
                }
        }
    }

            

            }
