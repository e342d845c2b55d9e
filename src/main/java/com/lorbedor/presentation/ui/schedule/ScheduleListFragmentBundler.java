/*
 * Packs a ScheduleListFragment's arguments into a Bundle and reads them back out. Builder collects
 * optional values, bundle() writes only the ones that were set under the key strings in Keys, and
 * create() attaches that Bundle to a new fragment as its arguments. Parser wraps a Bundle that may
 * be null and offers a has/get pair for each key. Its into() copies only the keys that are present
 * onto the fragment's fields. saveState and restoreState carry no fields at all.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleListFragmentBundler {
    public static final String TAG = "ScheduleListFragmentBundler";

    /**
     * Writes nothing from target: it returns the given state unchanged, or a new empty Bundle when
     * state is null, so the caller always gets a non-null Bundle.
     */
    public static Bundle saveState(ScheduleListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Does nothing, so no fragment field comes back from saved state this way.
     */
    public static void restoreState(ScheduleListFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Builder.bundle() writes under these strings and Parser reads under them, so renaming one
     * stops Bundles written under the old name from being read.
     */
    public interface Keys {
        String MEMBERS = "members";
        String TYPE = "type";
        String CONTACT_LIST = "contact_list";
        String ROLE_TYPE = "role_type";
        String START_DATE = "start_date";
        String END_DATE = "end_date";
        String ID = "id";
        String CLAZZ = "clazz";
    }

    public static class Builder {
        private Class clazz;

        private String id;

        /**
         * Boxed so that null can mean "not set"; bundle() skips null fields, which leaves the
         * fragment's own field values in place when the Bundle is parsed.
         */
        private Integer type;

        private Integer roleType;

        private String startDate;

        private String endDate;

        private java.util.ArrayList<Contact> contactList;

        private java.util.ArrayList<Contact> members;

        private Builder() {
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * The int is autoboxed, so every call marks type as set, even a call with 0, and bundle()
         * will then write it.
         */
        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder roleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder contactList(java.util.ArrayList<Contact> contactList) {
            this.contactList = contactList;
            return this;
        }

        public Builder members(java.util.ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        /**
         * Each field is put only when it is non-null, so a Builder with nothing set yields an
         * empty Bundle. The class is stored as a Serializable, and both contact lists are stored
         * as parcelable array lists under separate keys.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (clazz != null) {
                bundler.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundler.putString(Keys.ID, id);
            }
            if (type != null) {
                bundler.putInt(Keys.TYPE, type);
            }
            if (roleType != null) {
                bundler.putInt(Keys.ROLE_TYPE, roleType);
            }
            if (startDate != null) {
                bundler.putString(Keys.START_DATE, startDate);
            }
            if (endDate != null) {
                bundler.putString(Keys.END_DATE, endDate);
            }
            if (contactList != null) {
                bundler.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
            }
            if (members != null) {
                bundler.putParcelableArrayList(Keys.MEMBERS, members);
            }
            return bundler;
        }

        /**
         * Arguments are set on the fragment right after construction, so Parser.into() can later
         * read them from getArguments().
         */
        public ScheduleListFragment create() {
            ScheduleListFragment fragmentForBundler = new ScheduleListFragment();
            fragmentForBundler.setArguments(bundle());
            return fragmentForBundler;
        }
    }

    /**
     * bundle may be null, and every accessor checks isNull() first, so parsing a missing Bundle
     * gives null or the supplied default instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Unlike the other getters, this one returns null as soon as the key is absent. Otherwise
         * it hands the stored Serializable to Utils.silentCast together with the expected type
         * name and TAG.
         */
        public Class clazz() {
            if (!hasClazz()) {
                return null;
            }
            return Utils.silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            if (isNull()) return null;
            return bundle.getString(Keys.ID);
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * Returns defaultValue when the Bundle is null or has no "type" entry; for example,
         * type(3) on an empty Bundle returns 3.
         */
        public int type(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasRoleType() {
            return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
        }

        public int roleType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.ROLE_TYPE, defaultValue);
        }

        public boolean hasStartDate() {
            return !isNull() && bundle.containsKey(Keys.START_DATE);
        }

        public String startDate() {
            if (isNull()) return null;
            return bundle.getString(Keys.START_DATE);
        }

        public boolean hasEndDate() {
            return !isNull() && bundle.containsKey(Keys.END_DATE);
        }

        public String endDate() {
            if (isNull()) return null;
            return bundle.getString(Keys.END_DATE);
        }

        public boolean hasContactList() {
            return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
        }

        /**
         * A null Bundle returns null, and getParcelableArrayList also returns null when the key is
         * absent.
         */
        public java.util.ArrayList<Contact> contactList() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.CONTACT_LIST);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public java.util.ArrayList<Contact> members() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Only keys that are present overwrite fields, so absent ones keep whatever the fragment
         * already holds. type and roleType pass the current field value as the default, so a
         * stored entry that is not an int leaves the field unchanged. The fields are assigned
         * directly, so they must stay visible to this package.
         */
        public void into(ScheduleListFragment target) {
            if (hasClazz()) target.clazz = clazz();
            if (hasId()) target.id = id();
            if (hasType()) target.type = type(target.type);
            if (hasRoleType()) target.roleType = roleType(target.roleType);
            if (hasStartDate()) target.startDate = startDate();
            if (hasEndDate()) target.endDate = endDate();
            if (hasContactList()) target.contactList = contactList();
            if (hasMembers()) target.members = members();
        }
    }
}
