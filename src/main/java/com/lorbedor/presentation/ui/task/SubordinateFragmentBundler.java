/*
 * Packs a company, a contact list and an origin class into a fragment argument Bundle, and unpacks
 * them again. Builder.create() makes a SubordinateFragment with those arguments. Parser reads a
 * Bundle back, and into() copies each value onto the fragment only when its key exists. Builder
 * values left null are omitted from the Bundle, so the fragment keeps its field defaults for them.
 * saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SubordinateFragmentBundler {
    public static final String TAG = "SubordinateFragmentBundler";

    public static Bundle saveState(final SubordinateFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(final SubordinateFragment target, final Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Each stays null until its setter is called, and bundle() writes only the non-null ones.
         */
        private Company mCompany;
        private ArrayList<Contact> list;
        private Class mFromClass;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder list(ArrayList<Contact> list) {
            this.list = list;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, this.mCompany);
            }
            if (this.list != null) {
                // Stored as a parcelable list, so the contacts travel as Parcelables and are
                // rebuilt on read.
                bundle.putParcelableArrayList(Keys.LIST, this.list);
            }
            if (this.mFromClass != null) {
                // A Class is Serializable, so the origin class is stored as a serializable value.
                bundle.putSerializable(Keys.M_FROM_CLASS, this.mFromClass);
            }
            return bundle;
        }

        public SubordinateFragment create() {
            SubordinateFragment fragment = new SubordinateFragment();
            // Setting arguments on the new instance keeps these values with the fragment when it
            // is recreated.
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * Key names shared by bundle() and Parser, so writes and reads line up.
     */
    public interface Keys {
        String M_COMPANY = "m_company";
        String LIST = "list";
        String M_FROM_CLASS = "m_from_class";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            // Returns null both for a missing bundle and, through getParcelable, for a missing
            // key.
            if (this.isNull()) return null;
            return bundle.getParcelable(Keys.M_COMPANY);
        }


        public boolean hasList() {
            return !isNull() && bundle.containsKey(Keys.LIST);
        }

        public ArrayList<Contact> list() {
            if (this.isNull()) return null;
            return bundle.getParcelableArrayList(Keys.LIST);
        }


        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Unlike the other getters, this one checks for the key itself, then passes the stored
            // value through Utils.silentCast with the field name, expected type name and TAG.
            if (hasMFromClass()) {
                return Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }


        /**
         * Missing keys leave the fragment's defaults in place; for example, list stays the empty
         * list it was initialised with.
         */
        public void into(final SubordinateFragment target) {

            if (hasMCompany()) {
                target.mCompany = mCompany();
            }

            if (hasList()) {
                target.list = list();
            }

            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
        }
    }
}
