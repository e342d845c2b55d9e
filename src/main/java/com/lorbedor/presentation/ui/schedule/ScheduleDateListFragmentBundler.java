/*
 * Packs the fragment's six launch arguments into a Bundle under fixed keys and reads them back.
 * Builder keeps every value nullable, with type and roleType boxed, and writes only the values
 * that were set, so an unset int is absent rather than 0. create attaches that bundle as the new
 * fragment's arguments. Parser wraps a bundle that may be null: each hasX checks whether its key
 * is present, and into copies only present keys, leaving field defaults such as roleType 0
 * untouched. saveState and restoreState carry no fields; saveState only makes sure a non-null
 * bundle is returned.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleDateListFragmentBundler {

    /**
     * Builder writes and Parser reads with these same strings, so the two sides must agree on
     * every key.
     */
    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String TYPE = "type";
        String ROLE_TYPE = "role_type";
        String CONTACT_LIST = "contact_list";
        String MEMBERS = "members";
    }

    public static final String TAG = "ScheduleDateListFragmentBundler";

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null state yields a fresh empty Bundle; a non-null one is returned unchanged.
     */
    public static Bundle saveState(ScheduleDateListFragment target, final Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ScheduleDateListFragment target, final Bundle state) {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public  boolean isNull() {
            return bundle == null;
        }

        public  boolean hasClazz() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Builder stores the Class with putSerializable, so it is read back through
         * getSerializable and converted by Utils.silentCast. A missing key gives null.
         */
        public  Class clazz() {
            if (hasClazz()) {
                return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public  boolean hasId() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.ID);
        }

        public  String id() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.ID);
        }

        public  boolean hasType() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.TYPE);
        }

        /**
         * defaultReturn is used both for a null bundle and for a missing key. into passes the
         * field's current value, so an absent key leaves the field unchanged.
         */
        public  int type(int defaultReturn) {
            if (isNull()) {
                return defaultReturn;
            }
            return bundle.getInt(Keys.TYPE, defaultReturn);
        }

        public  boolean hasRoleType() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.ROLE_TYPE);
        }

        public  int roleType(int defaultReturn) {
            if (isNull()) {
                return defaultReturn;
            }
            return bundle.getInt(Keys.ROLE_TYPE, defaultReturn);
        }

        public  boolean hasContactList() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.CONTACT_LIST);
        }

        /**
         * Returns null both for a null bundle and for a missing key.
         */
        public  ArrayList<Contact> contactList() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.CONTACT_LIST);
        }

        public  boolean hasMembers() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.MEMBERS);
        }

        public  ArrayList<Contact> members() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Each field is assigned only if its key exists. For example, a bundle that holds only
         * type=2 sets type to 2 and leaves roleType at 0 and the other fields as they were.
         */
        public  void into(ScheduleDateListFragment target) {
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasRoleType()) {
                target.roleType = roleType(target.roleType);
            }
            if (hasContactList()) {
                target.contactList = contactList();
            }
            if (hasMembers()) {
                target.members = members();
            }
        }
    }

    public static class Builder {

        private Class clazz;
        private String id;
        /**
         * Boxed so that null means "not set". type(0) still writes an explicit 0 into the bundle.
         */
        private Integer type;
        private Integer roleType;
        private ArrayList<Contact> contactList;
        private ArrayList<Contact> members;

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

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder roleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder contactList(ArrayList<Contact> contactList) {
            this.contactList = contactList;
            return this;
        }

        public Builder members(ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        /**
         * Only non-null values are written, so Parser's hasX reports false for anything left
         * unset.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (roleType != null) {
                bundle.putInt(Keys.ROLE_TYPE, roleType);
            }
            if (contactList != null) {
                bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
            }
            if (members != null) {
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }
            return bundle;
        }

        /**
         * Each call builds a new fragment with a freshly made bundle as its arguments.
         */
        public ScheduleDateListFragment create() {
            ScheduleDateListFragment fragment = new ScheduleDateListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
