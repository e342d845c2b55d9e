/*
 * Passes the launch arguments of AssociatedControlsActivity through intent extras: two ints, two
 * string ids, a Class value and a list of Contact. Builder keeps each value nullable, puts only
 * those that were set into a Bundle, and can then return an Intent or start the activity with
 * optional flags, options and transition animations. Parser reads the keys back, and into copies
 * only the keys that are present onto the target. saveState and restoreState store nothing for
 * this activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class AssociatedControlsActivityBundler {
    public static final String TAG = "AssociatedControlsActivityBundler";

    /**
     * The string values match the literal keys used below.
     */
    public interface Keys {
        String TYPE = "type";
        String SOURCE_TYPE = "source_type";
        String SOURCE_ID = "source_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_MEMBERS = "m_members";
    }

    /**
     * Nothing is written; the given bundle is returned, or a new empty one when null.
     */
    public static Bundle saveState(AssociatedControlsActivity target, Bundle state) {
        Bundle bundle = state;
        if (state == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AssociatedControlsActivity target, Bundle savedState){
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a parser with no bundle, so has… checks return false and accessors
     * return null or the default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) { this.bundle = bundle; }
        public boolean isNull() { return bundle == null; }

        public boolean hasType() { return !isNull() && bundle.containsKey("type"); }
        /**
         * @param defaultValue - Will return when key has not found in parsed bundle.
         * @return Value for {@link AssociatedControlsActivity#type}
         */
        public int type(int defaultValue) {
            // With no bundle, or a bundle without the key, the caller's default comes back; for
            // example, type(3) on an empty bundle returns 3.
            if (isNull()) { return defaultValue; }
            return bundle.getInt("type", defaultValue);
        }

        public boolean hasSourceType() { return !isNull() && bundle.containsKey("source_type"); }
        /**
         * @param defaultValue - Will return when key has not found in parsed bundle.
         * @return Value for {@link AssociatedControlsActivity#source_type}
         */
        public int source_type(int defaultValue) {
            if (isNull()) { return defaultValue; }
            return bundle.getInt("source_type", defaultValue);
        }

        public boolean hasSourceId() { return !isNull() && bundle.containsKey("source_id"); }
        @Nullable public String source_id() {
            if (isNull()) { return null; }
            return bundle.getString("source_id");
        }
        public boolean hasMClass() { return !isNull() && bundle.containsKey("m_class"); }
        /**
         * Unlike the other accessors, this one checks for the key, not only the bundle, so a
         * missing key returns null without reading anything.
         */
        @Nullable public Class mClass() {
            if (hasMClass()) {
                // The stored Serializable is passed to Utils.silentCast with the field name, the
                // expected type name, null and TAG.
                return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            }

            return null;
        }
        public boolean hasMId() { return !isNull() && bundle.containsKey("m_id"); }
        @Nullable public String mId() {
            if (isNull()) { return null; }
            return bundle.getString("m_id");
        }
        public boolean hasMMembers() { return !isNull() && bundle.containsKey("m_members"); }
        @Nullable public ArrayList<Contact> mMembers() {
            if (isNull()) { return null; }
            return bundle.getParcelableArrayList("m_members");
        }

        /**
         * Ints pass the target's current value as the default, so the field is left as it was
         * whenever no int is found.
         */
        public void into(AssociatedControlsActivity target) {
            if (hasType()) { target.type = type(target.type); }
            if (hasSourceType()) { target.source_type = source_type(target.source_type); }
            if (hasSourceId()) { target.source_id = source_id(); }
            if (hasMClass()) { target.mClass = mClass(); }
            if (hasMId()) { target.mId = mId(); }
            if (hasMMembers()) { target.mMembers = mMembers(); }
        }
    }

    public static class Builder {
        /**
         * Boxed Integer rather than int, so a value that was never set stays null and is left out
         * of the bundle instead of being written as 0.
         */
        private Integer type;
        private Integer source_type;
        private String source_id;
        private Class mClass;
        private String mId;
        private ArrayList<Contact> mMembers;
        private int flags;
        /**
         * -1 means no animation was chosen.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {  }

        /**
         * @param type - Value for {@link AssociatedControlsActivity#type}
         * @return this {@link Builder}
         */
        public Builder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * @param source_type - Value for {@link AssociatedControlsActivity#source_type}
         * @return this {@link Builder}
         */
        public Builder source_type(int source_type) {
            this.source_type = source_type;
            return this;
        }

        public Builder source_id(String source_id) {
            this.source_id = source_id;
            return this;
        }
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }
        public Builder mMembers(ArrayList<Contact> mMembers) {
            this.mMembers = mMembers;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each value is written only when set, so Parser's has… methods see exactly the values
            // that were supplied.
            if (type != null) { bundle.putInt("type", type); }
            if (source_type != null) { bundle.putInt("source_type", source_type); }
            if (source_id != null) { bundle.putString("source_id", source_id); }
            if (mClass != null) { bundle.putSerializable("m_class", mClass); }
            if (mId != null) { bundle.putString("m_id", mId); }
            if (mMembers != null) { bundle.putParcelableArrayList("m_members", mMembers); }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AssociatedControlsActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces all intent flags with those collected by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options are passed only when some were given.
            if (options == null) {
                context.startActivity(intent(context));
            }else{
                context.startActivity(intent(context), options);
            }
            // The transition can only be overridden on an Activity, and only when an enter or exit
            // animation was set.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
