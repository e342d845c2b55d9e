/*
 * Packs and unpacks the rich-text fragment's arguments. Builder collects a Class, an id and a
 * WorksheetTemplateControl, and writes into a Bundle only the values that are non-null. create
 * attaches that Bundle to a new fragment. Parser reads the same keys back, and into copies each
 * present key onto the fragment's fields. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRichTextFiledDetailFragmentBundler {
    
    /**
     * This tag is passed to Utils.silentCast when reading mClass.
     */
    public static final String TAG = "WorkSheetRichTextFiledDetailFragmentBundler";

    
    
    /**
     * There are no saved-state fields, so this does nothing.
     */
    public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment target, Bundle state) {
        
    }
    
    public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment target, Bundle state) {
        // When given null, a new empty Bundle is returned; otherwise the given Bundle is returned
        // unchanged.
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
     * Builder and Parser share these keys, so any rename must keep both sides in step.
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
         * With a null bundle every has* check is false and every getter returns null.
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
                // The stored value goes through Utils.silentCast with null as the fallback,
                // instead of a plain cast.
                return Utils.silentCast("mClass", value, "java.lang.Class", null, TAG);
            }
            
            return null;
        }
        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public java.lang.String mId() {
            // Unlike mClass, this skips the has-check, because Bundle.getString already returns
            // null for a missing key.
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
            
            // Bundle.getParcelable returns null when the key is missing.
            WorksheetTemplateControl value = bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
            return value;
        }

        
        
        /**
         * A field is overwritten only when its key is present. For example, a bundle holding only
         * m_id sets target.mId and leaves mClass and mTemplateControl as they were.
         */
        public void into(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment target) {
            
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
         * Null values get no key at all. For example, calling mId(null) produces no m_id entry, so
         * Parser.hasMId is false and into leaves the field alone.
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
        
        public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment create() {
            com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment fragment = new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment();
            // The arguments are set on a fresh instance before it is returned, so they are in
            // place before the fragment is attached.
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
