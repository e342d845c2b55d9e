/*
 * Packs and unpacks the signature fragment's arguments using the same keys as the rich-text
 * Bundler. Builder stores only non-null values under the m_class, m_id and m_template_control
 * keys. create attaches the result to a new WorkSheetSignatureFiledDetailFragment. Parser reads
 * those keys back and into copies each present key onto the target's fields. The state methods
 * hold nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetSignatureFiledDetailFragmentBundler {
    
    /**
     * This tag is handed to Utils.silentCast when mClass is read.
     */
    public static final String TAG = "WorkSheetSignatureFiledDetailFragmentBundler";

    
    
    /**
     * There are no saved-state fields to restore, so this is empty.
     */
    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment target, Bundle state) {
        
    }
    
    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment target, Bundle state) {
        // When given null, a new empty Bundle is returned; otherwise the caller's Bundle is
        // returned untouched.
        if (state == null) {
            state = new Bundle();
        }
        
        return state;
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    
    /**
     * Builder writes and Parser reads these keys, so both must use the same strings.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
    
    public static class Parser {
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        /**
         * A null bundle makes every has* check false and every getter return null.
         */
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public java.lang.Class mClass() {
            if (hasMClass()) {
                java.io.Serializable value = bundle.getSerializable(Keys.M_CLASS);
                // The value is passed through Utils.silentCast with null as the fallback.
                return Utils.silentCast("mClass", value, "java.lang.Class", null, TAG);
            }
            
            return null;
        }
        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public java.lang.String mId() {
            // There is no has-check here, because Bundle.getString returns null for a missing key.
            if (isNull()) {
                return null;
            }
            
            java.lang.String value = bundle.getString(Keys.M_ID);
            return value;
        }
        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            if (isNull()) {
                return null;
            }
            
            // Bundle.getParcelable returns null when the key is absent.
            WorksheetTemplateControl value = bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
            return value;
        }

        
        
        /**
         * Only the keys present in the bundle overwrite fields. For example, a bundle with only
         * m_template_control changes mTemplateControl and leaves mClass and mId untouched.
         */
        public void into(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment target) {
            
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMTemplateControl()) {
                target.mTemplateControl = mTemplateControl();
            }
            
        }
    }
    
    public static class Builder {
        private java.lang.Class mClass;
        private java.lang.String mId;
        private WorksheetTemplateControl mTemplateControl;

        
        private Builder() {
        
        }
        
        
        public Builder mClass(java.lang.Class mClass) {
            this.mClass = mClass;
            return this;
        }
        public Builder mId(java.lang.String mId) {
            this.mId = mId;
            return this;
        }
        public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        
        
        /**
         * Null values are left out. For example, if mClass was never set, there is no m_class
         * entry, and Parser.into skips that field.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            
            if (this.mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            }
            
            if (this.mId != null) {
                bundle.putString(Keys.M_ID, this.mId);
            }
            
            if (this.mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, this.mTemplateControl);
            }
            
            
            return bundle;
        }
        
        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment create() {
            com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment();
            // The arguments are attached to the new instance before it is returned, so injection
            // can read them later.
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
