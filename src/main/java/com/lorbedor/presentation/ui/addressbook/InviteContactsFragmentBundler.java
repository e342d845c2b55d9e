/*
 * Packs InviteContactsFragment's three arguments into a Bundle and reads them back. Builder.create
 * makes the fragment and sets the bundle as its arguments. Parser reads an arguments bundle, and
 * into copies only the keys present onto the fragment's fields. The key strings equal the first
 * three of InviteContactsActivityBundler.Keys, so a bundle written with either class's keys is
 * read by the other for those three.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class InviteContactsFragmentBundler {
    public static final String TAG = "InviteContactsFragmentBundler";

    public interface Keys {
        String INVITE_TYPE = "invite_type";

        String SOURCE_ID = "source_id";

        String IS_MULTIPLE_CHOICE = "is_multiple_choice";
    }

    /**
     * Writes nothing; it only guarantees a non-null bundle.
     */
    public static Bundle saveState(InviteContactsFragment injectable, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(InviteContactsFragment injectable, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasInviteType() {
            return isNull() ? false : bundle.containsKey(Keys.INVITE_TYPE);
        }

        /**
         * into passes the field's current value as defaultVal, so an absent key or a value of
         * another type keeps it; with no bundle at all, defaultVal comes straight back.
         */
        public int inviteType(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getInt(Keys.INVITE_TYPE, defaultVal);
        }

        public boolean hasSourceId() {
            return isNull() ? false : bundle.containsKey(Keys.SOURCE_ID);
        }

        public String sourceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasIsMultipleChoice() {
            return isNull() ? false : bundle.containsKey(Keys.IS_MULTIPLE_CHOICE);
        }

        public boolean isMultipleChoice(boolean defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getBoolean(Keys.IS_MULTIPLE_CHOICE, defaultVal);
        }

        /**
         * Fields whose keys are missing are left alone. For example, arguments holding only
         * source_id leave isMultipleChoice at its false initial value.
         */
        public void into(InviteContactsFragment injectable) {
            if (hasInviteType()) {
                injectable.inviteType = inviteType(injectable.inviteType);
            }
            if (hasSourceId()) {
                injectable.sourceId = sourceId();
            }
            if (hasIsMultipleChoice()) {
                injectable.isMultipleChoice = isMultipleChoice(injectable.isMultipleChoice);
            }
        }
    }

    public static class Builder {
        /**
         * Null means not set, and such a field is left out of the bundle, so the receiving
         * fragment keeps its own initial value for it.
         */
        private Integer inviteType;
        private String sourceId;
        private Boolean isMultipleChoice;

        private Builder() {
        }

        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            return this;
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder isMultipleChoice(boolean isMultipleChoice) {
            this.isMultipleChoice = isMultipleChoice;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (inviteType != null) {
                bundle.putInt(Keys.INVITE_TYPE, inviteType);
            }
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            if (isMultipleChoice != null) {
                bundle.putBoolean(Keys.IS_MULTIPLE_CHOICE, isMultipleChoice);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a new arguments bundle, so one Builder can create
         * several fragments.
         */
        public InviteContactsFragment create() {
            InviteContactsFragment fragment = new InviteContactsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
