/*
 * Carries the launch arguments of InviteContactsActivity through an Intent's extras under four
 * fixed keys. Callers chain Builder setters and then call intent or start. The receiving side
 * calls parse on its Intent or Bundle, and into copies whichever keys are present onto the
 * activity's fields. Only keys set on the Builder are written, and into only overwrites fields
 * whose keys exist, so an omitted argument leaves the activity's own field value in place. Launch
 * flags, transition animations and the options bundle affect only how start launches, never the
 * extras.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InviteContactsActivityBundler {
    public static final String TAG = "InviteContactsActivityBundler";

    public interface Keys {
        String INVITE_TYPE = "invite_type";

        String SOURCE_ID = "source_id";

        String IS_MULTIPLE_CHOICE = "is_multiple_choice";

        String IS_FROM_GUIDE_TO_CONTACT_PAGE = "is_from_guide_to_contact_page";
    }

    /**
     * Adds no keys; it only guarantees a non-null bundle, creating one when outState is null.
     */
    public static Bundle saveState(InviteContactsActivity injectable, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(InviteContactsActivity injectable, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over null, whose has methods all return false and whose getters
     * return their defaults, so into then changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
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
         * into passes the activity's current field value as defaultVal, so a missing key or a
         * value stored under another type keeps the field unchanged.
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

        /**
         * Returns null both when there is no bundle and when the key is absent; hasSourceId tells
         * the two apart from a stored value.
         */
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

        public boolean hasIsFromGuideToContactPage() {
            return isNull() ? false : bundle.containsKey(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE);
        }

        public boolean isFromGuideToContactPage(boolean defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getBoolean(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE, defaultVal);
        }

        /**
         * Each field is written only when its key exists, so applying into to an activity whose
         * fields already hold initial values does not reset the others.
         */
        public void into(InviteContactsActivity injectable) {
            if (hasInviteType()) {
                injectable.inviteType = inviteType(injectable.inviteType);
            }
            if (hasSourceId()) {
                injectable.sourceId = sourceId();
            }
            if (hasIsMultipleChoice()) {
                injectable.isMultipleChoice = isMultipleChoice(injectable.isMultipleChoice);
            }
            if (hasIsFromGuideToContactPage()) {
                injectable.isFromGuideToContactPage = isFromGuideToContactPage(injectable.isFromGuideToContactPage);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed types let null mean not set, and bundle skips null fields. For example,
         * build().isMultipleChoice(true) yields extras holding only is_multiple_choice, and the
         * parser then leaves the other three activity fields untouched.
         */
        private Integer inviteType;
        private String sourceId;
        private Boolean isMultipleChoice;
        private Boolean isFromGuideToContactPage;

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

        public Builder isFromGuideToContactPage(boolean isFromGuideToContactPage) {
            this.isFromGuideToContactPage = isFromGuideToContactPage;
            return this;
        }

        // The flags to set on the launch intent
        private int flags;

        /**
         * Flags accumulate by bitwise OR: addFlag(1).addFlag(4) leaves 5, and adding the same flag
         * twice changes nothing.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        // The enter animation resource if available
        private int enterAnimRes = -1;
        /**
         * -1 marks an animation as unset, as for enterAnimRes; start overrides the transition when
         * either one differs from -1.
         */
        private int exitAnimRes = -1;

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        private Bundle options;

        public Builder options(Bundle options) {
            this.options = options;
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
            if (isFromGuideToContactPage != null) {
                bundle.putBoolean(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE, isFromGuideToContactPage);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, InviteContactsActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which stays 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Overriding the transition needs an Activity, so with any other Context the animation
            // settings are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
