/*
 * Carries the launch arguments and saved state of KcSelectPicActivity. Builder collects optional
 * arguments into a Bundle and Intent and starts the activity, and Parser reads those extras back
 * and copies them into the activity's fields with into(). restoreState and saveState keep the same
 * fields across recreation, but they use the field names as keys ("fromClass"), not the snake_case
 * Keys constants the Builder and Parser use, so the two Bundles cannot be swapped. Reference
 * fields are written only when non-null, and primitives are always written.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class KcSelectPicActivityBundler {
    public static final String TAG = "KcSelectPicActivityBundler";

    /**
     * Does nothing for a null Bundle, which is a first creation. Reference fields are assigned
     * only when their key exists, and primitives use the target's current value as the fallback,
     * so a missing key never changes a field.
     */
    public static void restoreState(KcSelectPicActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.containsKey("fromClass")) {
            // Stored with putSerializable in saveState, so it is cast back to Class here.
            target.fromClass = (java.lang.Class)savedInstanceState.getSerializable("fromClass");
        }

        if (savedInstanceState.containsKey("fromId")) {
            target.fromId = savedInstanceState.getString("fromId");
        }

        // If "isFromHome" is absent, getBoolean returns the current field value, which leaves the
        // field unchanged.
        target.isFromHome = savedInstanceState.getBoolean("isFromHome", target.isFromHome);

        target.mIsShowCamera = savedInstanceState.getBoolean("mIsShowCamera", target.mIsShowCamera);

        if (savedInstanceState.containsKey("mFolder")) {
            target.mFolder = savedInstanceState.getParcelable("mFolder");
        }

        target.mImageCount = savedInstanceState.getInt("mImageCount", target.mImageCount);

        target.selectMode = savedInstanceState.getInt("selectMode", target.selectMode);

        if (savedInstanceState.containsKey("defaultSelectedResult")) {
            target.defaultSelectedResult = savedInstanceState.getStringArrayList("defaultSelectedResult");
        }
    }

    /**
     * Creates a Bundle when none is passed and returns whichever one it filled. A null fromClass,
     * fromId, mFolder or defaultSelectedResult is skipped, so restoreState then leaves that field
     * at its initialised value.
     */
    public static Bundle saveState(KcSelectPicActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        if (target.fromClass != null) {
            savedInstanceState.putSerializable("fromClass", target.fromClass);
        }

        if (target.fromId != null) {
            savedInstanceState.putString("fromId", target.fromId);
        }

        savedInstanceState.putBoolean("isFromHome", target.isFromHome);

        savedInstanceState.putBoolean("mIsShowCamera", target.mIsShowCamera);

        if (target.mFolder != null) {
            savedInstanceState.putParcelable("mFolder", target.mFolder);
        }

        savedInstanceState.putInt("mImageCount", target.mImageCount);

        savedInstanceState.putInt("selectMode", target.selectMode);

        if (target.defaultSelectedResult != null) {
            savedInstanceState.putStringArrayList("defaultSelectedResult", target.defaultSelectedResult);
        }

        return savedInstanceState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over a null Bundle, so every accessor returns its default or
     * null instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Extra keys for the launch Intent, shared by Builder.bundle() and Parser. They differ from
     * the keys restoreState and saveState use.
     */
    public interface Keys {
        String FROM_CLASS = "from_class";
        String FROM_ID = "from_id";
        String IS_FROM_HOME = "is_from_home";
        String M_IS_SHOW_CAMERA = "m_is_show_camera";
        String M_FOLDER = "m_folder";
        String M_IMAGE_COUNT = "m_image_count";
        String SELECT_MODE = "select_mode";
        String DEFAULT_SELECTED_RESULT = "default_selected_result";
    }

    /**
     * The fields are boxed so that "never set" (null) differs from false or 0. Only values that
     * were set reach the Bundle, and the activity keeps its own defaults for the rest.
     */
    public static class Builder {
        private Class fromClass;
        private String fromId;
        private Boolean isFromHome;
        private Boolean mIsShowCamera;
        private Node mFolder;
        private Integer mImageCount;
        private Integer selectMode;
        private ArrayList<String> defaultSelectedResult;
        private int flags;
        /**
         * -1 marks "no transition requested". start() checks it before overriding the animation.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder fromClass(Class fromClass) {
            this.fromClass = fromClass;
            return this;
        }

        public Builder fromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder isFromHome(boolean isFromHome) {
            this.isFromHome = isFromHome;
            return this;
        }

        public Builder mIsShowCamera(boolean mIsShowCamera) {
            this.mIsShowCamera = mIsShowCamera;
            return this;
        }

        public Builder mFolder(Node mFolder) {
            this.mFolder = mFolder;
            return this;
        }

        public Builder mImageCount(int mImageCount) {
            this.mImageCount = mImageCount;
            return this;
        }

        public Builder selectMode(int selectMode) {
            this.selectMode = selectMode;
            return this;
        }

        public Builder defaultSelectedResult(ArrayList<String> defaultSelectedResult) {
            this.defaultSelectedResult = defaultSelectedResult;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls add to the set. Example: adding
            // 0x10000000 and then 0x04000000 gives 0x14000000.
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

        /**
         * Builds a fresh Bundle on each call from the values set so far. Unset arguments are left
         * out rather than written as zero or false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.fromClass != null) {
                bundle.putSerializable(Keys.FROM_CLASS, fromClass);
            }

            if (this.fromId != null) {
                bundle.putString(Keys.FROM_ID, fromId);
            }

            if (this.isFromHome != null) {
                bundle.putBoolean(Keys.IS_FROM_HOME, isFromHome);
            }

            if (this.mIsShowCamera != null) {
                bundle.putBoolean(Keys.M_IS_SHOW_CAMERA, mIsShowCamera);
            }

            if (this.mFolder != null) {
                bundle.putParcelable(Keys.M_FOLDER, mFolder);
            }

            if (this.mImageCount != null) {
                bundle.putInt(Keys.M_IMAGE_COUNT, mImageCount);
            }

            if (this.selectMode != null) {
                bundle.putInt(Keys.SELECT_MODE, selectMode);
            }

            if (this.defaultSelectedResult != null) {
                bundle.putStringArrayList(Keys.DEFAULT_SELECTED_RESULT, defaultSelectedResult);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, KcSelectPicActivity.class);

            intent.putExtras(this.bundle());
            // setFlags replaces any flags on the new Intent with exactly the accumulated set.
            intent.setFlags(this.flags);

            return intent;
        }

        /**
         * Uses the startActivity overload that takes options only when options were given. The
         * transition override needs an Activity context and runs only when at least one animation
         * was set. Both values are then passed as they stand, including a -1 for one that was not
         * set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }

            if (context instanceof Activity) {
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
                }
            }
        }
    }

    /**
     * Read-only view over a launch Bundle that may be null. Each hasX() checks for the key, and
     * each accessor returns a default or null when the Bundle or key is missing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasFromClass() {
            return !isNull() && this.bundle.containsKey(Keys.FROM_CLASS);
        }

        public java.lang.Class fromClass() {
            if (hasFromClass()) {
                // Hands the raw Serializable to the bundler library's silentCast with null as the
                // fallback and TAG for tagging. It is reached only when the key exists.
                return Utils.silentCast(
                        "fromClass",
                        this.bundle.getSerializable(Keys.FROM_CLASS),
                        "java.lang.Class",
                        null,
                        TAG
                );
            }
            return null;
        }

        public boolean hasFromId() {
            return !isNull() && this.bundle.containsKey(Keys.FROM_ID);
        }

        public String fromId() {
            // Unlike fromClass(), this does not check hasFromId(). A missing key still yields null
            // from getString.
            return isNull() ? null : this.bundle.getString(Keys.FROM_ID);
        }

        public boolean hasIsFromHome() {
            return !isNull() && this.bundle.containsKey(Keys.IS_FROM_HOME);
        }

        /**
         * The caller supplies the fallback. into() passes the target's current value so that an
         * absent key keeps it.
         */
        public boolean isFromHome(boolean defaultValue) {
            return isNull()
                ? defaultValue
                : this.bundle.getBoolean(Keys.IS_FROM_HOME, defaultValue);
        }

        public boolean hasMIsShowCamera() {
            return !isNull() && this.bundle.containsKey(Keys.M_IS_SHOW_CAMERA);
        }

        public boolean mIsShowCamera(boolean defaultValue) {
            return isNull()
                ? defaultValue
                : this.bundle.getBoolean(Keys.M_IS_SHOW_CAMERA, defaultValue);
        }

        public boolean hasMFolder() {
            return !isNull() && this.bundle.containsKey(Keys.M_FOLDER);
        }

        public Node mFolder() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_FOLDER);
        }

        public boolean hasMImageCount() {
            return !isNull() && this.bundle.containsKey(Keys.M_IMAGE_COUNT);
        }

        public int mImageCount(int defaultValue) {
            return isNull()
                ? defaultValue
                : this.bundle.getInt(Keys.M_IMAGE_COUNT, defaultValue);
        }

        public boolean hasSelectMode() {
            return !isNull() && this.bundle.containsKey(Keys.SELECT_MODE);
        }

        public int selectMode(int defaultValue) {
            return isNull()
                ? defaultValue
                : this.bundle.getInt(Keys.SELECT_MODE, defaultValue);
        }

        public boolean hasDefaultSelectedResult() {
            return !isNull() && this.bundle.containsKey(Keys.DEFAULT_SELECTED_RESULT);
        }

        public ArrayList<String> defaultSelectedResult() {
            if (isNull()) {
                return null;
            }
            return this.bundle.getStringArrayList(Keys.DEFAULT_SELECTED_RESULT);
        }

        /**
         * Copies only the extras that are present into the activity. For primitives the target's
         * own value is the fallback, so a field that was not passed keeps its initialised value.
         */
        public void into(KcSelectPicActivity target) {
            if (hasFromClass()) {
                target.fromClass = fromClass();
            }

            if (hasFromId()) {
                target.fromId = fromId();
            }

            if (hasIsFromHome()) {
                target.isFromHome = isFromHome(target.isFromHome);
            }

            if (hasMIsShowCamera()) {
                target.mIsShowCamera = mIsShowCamera(target.mIsShowCamera);
            }

            if (hasMFolder()) {
                target.mFolder = mFolder();
            }

            if (hasMImageCount()) {
                target.mImageCount = mImageCount(target.mImageCount);
            }

            if (hasSelectMode()) {
                target.selectMode = selectMode(target.selectMode);
            }

            if (hasDefaultSelectedResult()) {
                target.defaultSelectedResult = defaultSelectedResult();
            }
        }
    }
}
