/*
 * Creates NewCooperationFragment with an optional shortcut APK id in its arguments and reads that
 * id back. It also saves and restores the fragment's mOnBoardUpdated flag across recreation.
 * Builder.create attaches the arguments Bundle. Parser.into copies the id only when the key is
 * present, and the Keys constant is the name both sides use.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;

public class NewCooperationFragmentBundler {
    public static final String TAG = NewCooperationFragmentBundler.class.getSimpleName();

    public static void restoreState(NewCooperationFragment fragment, Bundle savedState) {
        // No saved state means a first creation, so the flag keeps its current value.
        if (savedState == null) return;

        // The field's current value is the default, so a Bundle without the key leaves it
        // unchanged.
        fragment.mOnBoardUpdated = savedState.getBoolean("mOnBoardUpdated", fragment.mOnBoardUpdated);
    }

    public static Bundle saveState(NewCooperationFragment fragment, Bundle outState) {
        if (outState == null) outState = new Bundle();

        // The literal key must match the one restoreState reads, or the flag is lost on
        // recreation.
        outState.putBoolean("mOnBoardUpdated", fragment.mOnBoardUpdated);
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String shortcutApkId;

        private Builder() {

        }

        public Builder shortcutApkId(String shortcutApkId) {
            this.shortcutApkId = shortcutApkId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null id leaves the key out, so hasShortcutApkId() is false and into() keeps the
            // fragment's own value.
            if (shortcutApkId != null) {
                bundle.putString(Keys.SHORTCUT_APK_ID, shortcutApkId);
            }

            return bundle;
        }

        public NewCooperationFragment create() {
            NewCooperationFragment fragment = new NewCooperationFragment();
            // The arguments are set right after construction, before the fragment is used
            // anywhere.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public interface Keys {
        public static final String SHORTCUT_APK_ID = "shortcut_apk_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasShortcutApkId() {
            return !isNull() && bundle.containsKey(Keys.SHORTCUT_APK_ID);
        }

        public String shortcutApkId() {
            if (isNull()) return null;

            return bundle.getString(Keys.SHORTCUT_APK_ID);
        }

        public void into(NewCooperationFragment fragment) {

            if (hasShortcutApkId()) {
                fragment.shortcutApkId = shortcutApkId();
            }

        }
    }
}
