/*
 * Builds and parses the launch extras for ContactMoreInfoActivity. A Builder collects the contact
 * card, intent flags, transition animations and start options, then makes the Bundle, the Intent
 * or starts the activity. A Parser reads the same key back and copies the card into the activity.
 * The state save and restore hooks add nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.contact.ContactCard;

public class ContactMoreInfoActivityBundler {

    public interface Keys {
        /**
         * The single extras key under which the contact card is stored as a Parcelable.
         */
        String M_CONTACT_CARD = "m_contact_card";
    }

    public static final String TAG = "ContactMoreInfoActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            // A null intent yields a parser over a null bundle, so isNull is true and every getter
            // returns null instead of throwing.
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {

        private ContactCard mContactCard;
        /**
         * Flags accumulate with bitwise OR; addFlag(0x1).addFlag(0x4) leaves 0x5.
         */
        private int flags;
        /**
         * -1 marks an animation as not set; a set value of 0 means no animation.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {}

        public Builder mContactCard(ContactCard value) {
            mContactCard = value;
            return this;
        }

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * @param anim A resource ID of the animation resource to use for
         * the incoming activity.  Use 0 for no animation.
         */
        public Builder enterAnimRes(int anim) {
            enterAnimRes = anim;
            return this;
        }

        /**
         * @param anim A resource ID of the animation resource to use for
         * the outgoing activity.  Use 0 for no animation.
         */
        public Builder exitAnimRes(int anim) {
            exitAnimRes = anim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // The key is written only for a non-null card, so a parser over this bundle reports
            // hasMContactCard false when no card was given.
            if (mContactCard != null) {
                bundle.putParcelable(Keys.M_CONTACT_CARD, mContactCard);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ContactMoreInfoActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value instead of adding to
            // them.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options decide which startActivity overload is used; without them the plain one is
            // called.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is overridden only when the context is an Activity and at least one
            // animation was set.
            if (context instanceof Activity) {
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
                }
            }
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMContactCard() {
            // A missing bundle and a missing key both count as absent.
            return !isNull() && bundle.containsKey(Keys.M_CONTACT_CARD);
        }

        public ContactCard mContactCard() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_CONTACT_CARD);
        }

        public void into(ContactMoreInfoActivity activity) {
            // The field is written only when the key is present, so otherwise the activity keeps
            // its current value.
            if (hasMContactCard()) activity.mContactCard = mContactCard();
        }
    }

    public static Bundle saveState(ContactMoreInfoActivity activity, Bundle state) {
        // Returns the given bundle, or a new empty one when null; nothing is added to it.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ContactMoreInfoActivity activity, Bundle savedInstanceState) {
    }
}
