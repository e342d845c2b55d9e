/*
 * Carries the launch arguments of WorkSheetProjectRolesListActivity through an Intent extras
 * Bundle. A caller chains Builder setters and then calls bundle, intent or start. On the receiving
 * side, a Parser wraps the extras and its into method copies them onto the activity's fields. Both
 * sides use the same Keys constants, so a value is read back only under the key it was written
 * with. Builder leaves out null values and Parser then reports those keys as absent, so into keeps
 * the activity's own values for them.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetProjectRolesListActivityBundler
{

    public static final String TAG = "WorkSheetProjectRolesListActivityBundler";

    @NonNull
    public static Parser parse(Bundle bundle)
    {
        // A null bundle is accepted; the Parser then reports every key as absent and every getter
        // returns null.
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent)
    {
        // A null intent yields the same empty Parser as a null extras bundle, so callers need no
        // null check of their own.
        if (intent == null)
        {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Nothing is restored here; the activity's arguments come only from the launch intent.
     */
    public static void restoreState(WorkSheetProjectRolesListActivity target,
                                    Bundle state)
    {
    }

    public static Bundle saveState(WorkSheetProjectRolesListActivity target,
                                   Bundle state)
    {
        // Returns the caller's bundle unchanged, or a new empty one when none was given, so the
        // result is never null.
        if (state == null)
        {
            state = new Bundle();
        }

        return state;
    }

    @NonNull
    public static Builder build()
    {
        return new Builder();
    }

    public static class Parser
    {
        /**
         * May be null; isNull guards every read from it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle)
        {
            this.bundle = bundle;
        }

        public boolean isNull()
        {
            return bundle == null;
        }

        public boolean hasMControl()
        {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        @Nullable
        public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl()
        {
            if (isNull())
            {
                return null;
            }
            // Returns null both when the bundle is null and when the key is missing.
            return bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMClass()
        {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        @Nullable
        public java.lang.Class mClass()
        {
            // Unlike the other getters, this one checks the key first; silentCast receives the
            // stored Serializable, the expected type name, null as the fallback and TAG.
            if (hasMClass())
            {
                return Utils.silentCast(
                        "mClass",
                        bundle.getSerializable(Keys.M_CLASS),
                        "java.lang.Class",
                        null,
                        TAG
                );
            }
            return null;
        }

        public boolean hasMId()
        {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        @Nullable
        public java.lang.String mId()
        {
            if (isNull())
            {
                return null;
            }
            return (java.lang.String) bundle.getString(Keys.M_ID);
        }

        public boolean hasMProjectId()
        {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        @Nullable
        public java.lang.String mProjectId()
        {
            if (isNull())
            {
                return null;
            }
            return (java.lang.String) bundle.getString(Keys.M_PROJECT_ID);
        }

        public void into(WorkSheetProjectRolesListActivity target)
        {
            // Each field is assigned only when its key is present, so a missing extra leaves the
            // field's current value rather than setting it to null.
            if (hasMControl())
            {
                target.mControl = mControl();
            }
            if (hasMClass())
            {
                target.mClass = mClass();
            }
            if (hasMId())
            {
                target.mId = mId();
            }
            if (hasMProjectId())
            {
                target.mProjectId = mProjectId();
            }
        }
    }

    public static class Builder
    {
        private com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl;

        private java.lang.Class mClass;

        private java.lang.String mId;

        private java.lang.String mProjectId;

        /**
         * -1 means no animation was chosen; start checks for this value before overriding the
         * transition.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        /**
         * addFlag combines values with bitwise OR, e.g. adding 0x1 then 0x4 gives 0x5, and intent
         * applies the result in one call.
         */
        private int flags;

        private Builder()
        {
        }

        public Builder mControl(com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl)
        {
            this.mControl = mControl;
            return this;
        }

        public Builder mClass(java.lang.Class mClass)
        {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(java.lang.String mId)
        {
            this.mId = mId;
            return this;
        }

        public Builder mProjectId(java.lang.String mProjectId)
        {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder addFlag(int flag)
        {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes)
        {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes)
        {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options)
        {
            this.options = options;
            return this;
        }

        @NonNull
        public Bundle bundle()
        {
            Bundle bundle = new Bundle();
            // Null values are not written, so Parser's has-checks return false for them instead of
            // finding a null entry.
            if (mControl != null)
            {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mClass != null)
            {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null)
            {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mProjectId != null)
            {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundle;
        }

        @NonNull
        public Intent intent(Context context)
        {
            Intent intent = new Intent(context, WorkSheetProjectRolesListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value; with no addFlag
            // calls this is 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context)
        {
            // When an options bundle was set it goes to the two-argument startActivity; otherwise
            // the plain overload is used.
            if (options == null)
            {
                context.startActivity(intent(context));
            }
            else
            {
                context.startActivity(intent(context), options);
            }

            // Transition overrides need an Activity, so with any other Context the animation
            // values are ignored; if only one of the two was set, the other is passed as -1.
            if (context instanceof Activity)
            {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Builder writes and Parser reads under these names, so renaming one stops extras written
     * under the old name from being found.
     */
    public interface Keys
    {

        String M_CONTROL = "m_control";

        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_PROJECT_ID = "m_project_id";
    }
}
