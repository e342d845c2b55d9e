/*
 * Moves ScheduleListActivity's launch arguments in and out of Android Bundles and Intents. Builder
 * collects optional values, writes only the non-null ones under the Keys names, wraps them in an
 * Intent aimed at the activity and can start it with flags, options and transition animations.
 * Parser reads a Bundle or an Intent's extras, tolerates a missing bundle, and through into copies
 * only the keys that are present onto the activity's fields. saveState and restoreState keep no
 * fields of their own.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleListActivityBundler {
    public static final String TAG = "ScheduleListActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static void restoreState(ScheduleListActivity target, Bundle inState) {}

    public static Bundle saveState(ScheduleListActivity target, Bundle outState) {
        // Hands back the given bundle untouched, or a new empty one when it is null, so callers
        // always get a non-null Bundle.
        return outState != null ? outState : new Bundle();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over null, the same as an intent without extras, so every
     * has-method returns false and every getter returns null or the default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Builder.bundle and Parser must use the same names; renaming one key makes intents built with
     * the old name unreadable.
     */
    public interface Keys {
        String START_DATE = "start_date";
        String END_DATE = "end_date";
        String TYPE = "type";
        String CLAZZ = "clazz";
        String ID = "id";
        String MEMBERS = "members";
    }

    public static class Builder {
        private String startDate;
        private String endDate;
        /**
         * Boxed so an unset type can be told apart from 0 and left out of the bundle instead of
         * being written as 0.
         */
        private Integer type;
        private Class clazz;
        private String id;
        private ArrayList<Contact> members;
        /**
         * Starts at 0 and collects addFlag values; intent() applies it with setFlags, which
         * overwrites the intent's flags instead of adding to them.
         */
        private int flags;
        /**
         * -1 means unset; start overrides the transition only when at least one of the two was
         * set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder members(ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        /**
         * Ors the new flag in, so calls combine: 0x1 and then 0x4 leave 0x5.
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
         * Null fields are skipped rather than stored, so the Parser's has-methods show exactly
         * which values were set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (startDate != null) bundle.putString(Keys.START_DATE, startDate);
            if (endDate != null) bundle.putString(Keys.END_DATE, endDate);
            if (type != null) bundle.putInt(Keys.TYPE, type);
            if (clazz != null) bundle.putSerializable(Keys.CLAZZ, clazz);
            if (id != null) bundle.putString(Keys.ID, id);
            if (members != null) bundle.putParcelableArrayList(Keys.MEMBERS, members);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity; when started from any other Context the
            // animation values are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only for a Parser made over a null Bundle; every other method checks it before
         * touching the bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasStartDate() {
            return !isNull() && bundle.containsKey(Keys.START_DATE);
        }

        public String startDate() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.START_DATE);
        }

        public boolean hasEndDate() {
            return !isNull() && bundle.containsKey(Keys.END_DATE);
        }

        public String endDate() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.END_DATE);
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * Falls back to defaultVal both when there is no bundle and when no int is stored under
         * the key.
         */
        public int type(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getInt(Keys.TYPE, defaultVal);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Unlike the other getters it checks for the key first, so a missing key returns null
         * without reading the bundle; the stored Serializable is turned back into a Class through
         * Utils.silentCast.
         */
        public Class clazz() {
            if (hasClazz()) {
                return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.ID);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public ArrayList<Contact> members() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Each field is assigned only when its key is present, so values missing from the bundle
         * leave the activity's current field untouched; type passes the current value as its
         * default.
         */
        public void into(ScheduleListActivity target) {
            if (hasStartDate()) target.startDate = startDate();
            if (hasEndDate()) target.endDate = endDate();
            if (hasType()) target.type = type(target.type);
            if (hasClazz()) target.clazz = clazz();
            if (hasId()) target.id = id();
            if (hasMembers()) target.members = members();
        }
    }
}
