package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Stores and restores the arguments of <code>InviteExtendFragment</code> in a <code>Bundle</code>.
 */
public class InviteExtendFragmentBundler {
    /**
     * Log tag passed to Utils.silentCast when a stored value has the wrong type.
     */
    public static final String TAG = "InviteExtendFragmentBundler";

    /**
     * Stores the state of the passed object into <code>outState</code><br/>
     * Note: The callee should be <code>InviteExtendFragment</code>
     */
    public static Bundle saveState(final InviteExtendFragment inviteExtendFragment, Bundle outState) {
        // No fields are saved, so this only guarantees a non-null Bundle is returned.
        if (outState == null)
            outState = new Bundle();
        
        
        return outState;
    }

    /**
     * Restores object's state from <code>savedInstanceState</code><br/>
     * Note: The callee should be <code>InviteExtendFragment</code>
     */
    public static void restoreState(InviteExtendFragment inviteExtendFragment, Bundle savedInstanceState) {
    }

    /**
     * Builder to set the values to <code>Bundle</code>
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Parser to retrieve the values from a <code>Bundle</code>
     * @param bundle Bundle to be parsed
     * @return a <code>Parser</code>
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private String sourceId;
        private Class clazz;
        private String sourceName;
        /**
         * Boxed so that "never set" (null) can be told apart from 0, and the key is then left out
         * of the bundle.
         */
        private Integer inviteType;
        private Integer mode;
        
        private Builder() {
            super();
        }

        /**
         * To set value for field <code>sourceId</code> to bundle
         *
         * @param sourceId Parameter argument.
         */
        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            
            return this;
        }

        /**
         * To set value for field <code>clazz</code> to bundle
         *
         * @param clazz Parameter argument.
         */
        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            
            return this;
        }

        /**
         * To set value for field <code>sourceName</code> to bundle
         *
         * @param sourceName Parameter argument.
         */
        public Builder sourceName(String sourceName) {
            this.sourceName = sourceName;
            
            return this;
        }

        /**
         * To set value for field <code>inviteType</code> to bundle
         */
        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            
            return this;
        }

        /**
         * To set value for field <code>mode</code> to bundle
         */
        public Builder mode(int mode) {
            this.mode = mode;
            
            return this;
        }


        /**
         * Packs all the field values to a <b>non-null</b> Bundle
         * @return The Bundle to be saved/passed
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            
            // Null values are skipped rather than stored, so hasX() later reports them as absent.
            if (sourceId != null) bundle.putString(Keys.SOURCE_ID, sourceId);

            if (clazz != null) bundle.putSerializable(Keys.CLAZZ, clazz);

            if (sourceName != null) bundle.putString(Keys.SOURCE_NAME, sourceName);

            if (inviteType != null) bundle.putInt(Keys.INVITE_TYPE, inviteType);

            if (mode != null) bundle.putInt(Keys.MODE, mode);

            
            return bundle;
        }

        /**
         * Creates a new <code>InviteExtendFragment</code> with the packed values as its arguments
         */
        public InviteExtendFragment create() {
            InviteExtendFragment inviteExtendFragment = new InviteExtendFragment();
            // The arguments are set before the fragment is attached, which is when Android
            // requires them.
            inviteExtendFragment.setArguments(bundle());
            return inviteExtendFragment;
        }
    }

    /**
     * Class to manage an incoming <code>Bundle</code> and retrieve saved values from it.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /** @return true if bundle is null, else false */
        public boolean isNull() {
            return bundle == null;
        }

        /** @return true if bundle is not-null and contains the field <i>{@link InviteExtendFragment#sourceId}</i>, else false */
        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        
        /**
         *  Returns the value stored for field <b>sourceId</b> from the bundle
         *  Call only if <code>!isNull() && hasSourceId()</code> returns true.
         */
        public String sourceId() {
            // Only null-checks the bundle. A missing key still returns null through getString.
            if(isNull()) {
                return null;
            }

            return bundle.getString(Keys.SOURCE_ID);
        }

        /** @return true if bundle is not-null and contains the field <i>{@link InviteExtendFragment#clazz}</i>, else false */
        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        
        /**
         *  Returns the value stored for field <b>clazz</b> from the bundle
         *  Call only if <code>!isNull() && hasClazz()</code> returns true.
         */
        public Class clazz() {
            // A value stored under the key with another type yields null from silentCast instead
            // of a ClassCastException.
            if(hasClazz()) {
                return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
            }

            return null;
        }

        /** @return true if bundle is not-null and contains the field <i>{@link InviteExtendFragment#sourceName}</i>, else false */
        public boolean hasSourceName() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_NAME);
        }

        
        /**
         *  Returns the value stored for field <b>sourceName</b> from the bundle
         *  Call only if <code>!isNull() && hasSourceName()</code> returns true.
         */
        public String sourceName() {
            if(isNull()) {
                return null;
            }

            return bundle.getString(Keys.SOURCE_NAME);
        }

        /** @return true if bundle is not-null and contains the field <i>{@link InviteExtendFragment#inviteType}</i>, else false */
        public boolean hasInviteType() {
            return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
        }

        
        /**
         *  Returns the value stored for field <b>inviteType</b> from the bundle
         *  Call only if <code>!isNull() && hasInviteType()</code> returns true.
         */
        public int inviteType(int defaultValue) {
            if(isNull()) {
                return defaultValue;
            }

            // With the key absent this returns defaultValue, e.g. inviteType(0) gives 0.
            return bundle.getInt(Keys.INVITE_TYPE, defaultValue);
        }

        /** @return true if bundle is not-null and contains the field <i>{@link InviteExtendFragment#mode}</i>, else false */
        public boolean hasMode() {
            return !isNull() && bundle.containsKey(Keys.MODE);
        }

        
        /**
         *  Returns the value stored for field <b>mode</b> from the bundle
         *  Call only if <code>!isNull() && hasMode()</code> returns true.
         */
        public int mode(int defaultValue) {
            if(isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.MODE, defaultValue);
        }


        /**
         * Injects the values from the Bundle into the passed <code>InviteExtendFragment inviteExtendFragment</code>
         * @param inviteExtendFragment The inviteExtendFragment whose field(s) to be set with Bundle values
         */
        public void into(InviteExtendFragment inviteExtendFragment) {
            // Each field is overwritten only when its key exists, so absent keys keep the
            // fragment's current value.
            if(hasSourceId()) {
                inviteExtendFragment.sourceId = sourceId();
            }

            if(hasClazz()) {
                inviteExtendFragment.clazz = clazz();
            }

            if(hasSourceName()) {
                inviteExtendFragment.sourceName = sourceName();
            }

            if(hasInviteType()) {
                // The current field value is the fallback, so the field is left unchanged if the
                // read falls back.
                inviteExtendFragment.inviteType = inviteType(inviteExtendFragment.inviteType);
            }

            if(hasMode()) {
                inviteExtendFragment.mode = mode(inviteExtendFragment.mode);
            }
        }
    }

    /**
     * A list of (key) strings to be used to save/retrieve values
     * from <code>Bundle</code>.
     */
    public interface Keys {
        /**
         * Key for field <code>sourceId</code>
         */
        String SOURCE_ID = "source_id";
        /**
         * Key for field <code>clazz</code>
         */
        String CLAZZ = "clazz";
        /**
         * Key for field <code>sourceName</code>
         */
        String SOURCE_NAME = "source_name";
        /**
         * Key for field <code>inviteType</code>
         */
        String INVITE_TYPE = "invite_type";
        /**
         * Key for field <code>mode</code>
         */
        String MODE = "mode";
    }
}
