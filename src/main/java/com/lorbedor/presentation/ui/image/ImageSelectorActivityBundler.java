/*
 * Carries the launch arguments of ImageSelectorActivity through an Intent's extras. A caller fills
 * a Builder, whose bundle() writes each set option under its Keys constant, and whose intent() and
 * start() wrap that bundle in an Intent and launch it. On the receiving side, parse() wraps the
 * extras in a Parser, and into() copies every present key onto the activity's fields. Both sides
 * must use the same Keys strings and value types, because a value is only read back from the same
 * key with the matching getter.
 */
package com.lorbedor.presentation.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImageSelectorActivityBundler {

    /**
     * Renaming one of these strings on one side only makes the receiver see that option as absent,
     * so the activity keeps its own initial value.
     */
    public interface Keys {
        String IS_SINGLE_SELECT = "is_single_select";

        String M_MAX_SELECT_COUNT = "m_max_select_count";

        String IS_SHOW_CAMERA = "is_show_camera";

        String M_SELECTED_PIC_PATH_LIST = "m_selected_pic_path_list";

        String IS_SELECT_FOR_POST = "is_select_for_post";

        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_HAS_VIDEO_FILE = "m_has_video_file";

        String M_HAS_IMAGE_FILE = "m_has_image_file";

        String M_SHOW_TAKE_VIDEO = "m_show_take_video";

        String M_OLD_IMAGES = "m_old_images";

        String M_ORIGIN = "m_origin";

        String M_IS_OCR = "m_is_ocr";
    }

    /**
     * Passed to Utils.silentCast when the stored class value is read back.
     */
    public static final String TAG = "ImageSelectorActivityBundler";

    /**
     * Restores nothing; the activity's fields are set only through Parser.into, not from a
     * saved-instance bundle.
     */
    public static void restoreState(ImageSelectorActivity target, Bundle savedState) {
    }

    /**
     * Hands back the given bundle, or a new empty one when it is null, without writing any field
     * into it, so callers always get a non-null Bundle.
     */
    public static Bundle saveState(ImageSelectorActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is allowed: the Parser then reports isNull() and every getter returns its
     * default or null.
     */
    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        // Extras can themselves be null when nothing was put in the intent, which leads to the
        // same null-bundle Parser.
        return parse(intent.getExtras());
    }

    /**
     * Holds launch options in boxed fields so that null means not set. bundle() leaves unset
     * options out entirely, and into() on the receiving side then leaves the matching activity
     * fields at their initial values. Every setter returns this for chaining.
     */
    public static class Builder {
        private Boolean isSingleSelect;

        private Integer mMaxSelectCount;

        private Boolean isShowCamera;

        private ArrayList<ImageFile> mSelectedPicPathList;

        private Boolean isSelectForPost;

        private Class mClass;

        private String mId;

        private Boolean mHasVideoFile;

        private Boolean mHasImageFile;

        private Boolean mShowTakeVideo;

        private ArrayList<PreviewImage> mOldImages;

        private Boolean mOrigin;

        private Boolean mIsOcr;

        /**
         * Intent flags, OR-ed together by addFlag and applied by intent() with setFlags, which
         * replaces any flags the Intent had.
         */
        private int flags;

        /**
         * -1 means no transition animation was requested; start() skips overridePendingTransition
         * while both stay -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * Optional activity options passed to startActivity; null selects the one-argument
         * overload.
         */
        private Bundle options;

        private Builder() {
        }

        public ImageSelectorActivityBundler.Builder isSingleSelect(final boolean isSingleSelect) {
            this.isSingleSelect = isSingleSelect;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mMaxSelectCount(final int mMaxSelectCount) {
            this.mMaxSelectCount = mMaxSelectCount;
            return this;
        }

        public ImageSelectorActivityBundler.Builder isShowCamera(final boolean isShowCamera) {
            this.isShowCamera = isShowCamera;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mSelectedPicPathList(final ArrayList<ImageFile> mSelectedPicPathList) {
            this.mSelectedPicPathList = mSelectedPicPathList;
            return this;
        }

        public ImageSelectorActivityBundler.Builder isSelectForPost(final boolean isSelectForPost) {
            this.isSelectForPost = isSelectForPost;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mClass(final Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mId(final String mId) {
            this.mId = mId;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mHasVideoFile(final boolean mHasVideoFile) {
            this.mHasVideoFile = mHasVideoFile;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mHasImageFile(final boolean mHasImageFile) {
            this.mHasImageFile = mHasImageFile;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mShowTakeVideo(final boolean mShowTakeVideo) {
            this.mShowTakeVideo = mShowTakeVideo;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mOldImages(final ArrayList<PreviewImage> mOldImages) {
            this.mOldImages = mOldImages;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mOrigin(final boolean mOrigin) {
            this.mOrigin = mOrigin;
            return this;
        }

        public ImageSelectorActivityBundler.Builder mIsOcr(final boolean mIsOcr) {
            this.mIsOcr = mIsOcr;
            return this;
        }

        /**
         * Bits accumulate: addFlag(0x1) then addFlag(0x4) leaves flags at 0x5, and adding the same
         * flag twice has no further effect.
         */
        public ImageSelectorActivityBundler.Builder addFlag(final int flag) {
            this.flags |= flag;
            return this;
        }

        public ImageSelectorActivityBundler.Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public ImageSelectorActivityBundler.Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public ImageSelectorActivityBundler.Builder options(final Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and writes only the options that were set. The two
         * lists are stored with putParcelableArrayList and the class with putSerializable, so the
         * Parser must read them with the matching getters.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isSingleSelect != null) {
                bundle.putBoolean(Keys.IS_SINGLE_SELECT, isSingleSelect);
            }
            if (mMaxSelectCount != null) {
                bundle.putInt(Keys.M_MAX_SELECT_COUNT, mMaxSelectCount);
            }
            if (isShowCamera != null) {
                bundle.putBoolean(Keys.IS_SHOW_CAMERA, isShowCamera);
            }
            if (mSelectedPicPathList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_PIC_PATH_LIST, mSelectedPicPathList);
            }
            if (isSelectForPost != null) {
                bundle.putBoolean(Keys.IS_SELECT_FOR_POST, isSelectForPost);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mHasVideoFile != null) {
                bundle.putBoolean(Keys.M_HAS_VIDEO_FILE, mHasVideoFile);
            }
            if (mHasImageFile != null) {
                bundle.putBoolean(Keys.M_HAS_IMAGE_FILE, mHasImageFile);
            }
            if (mShowTakeVideo != null) {
                bundle.putBoolean(Keys.M_SHOW_TAKE_VIDEO, mShowTakeVideo);
            }
            if (mOldImages != null) {
                bundle.putParcelableArrayList(Keys.M_OLD_IMAGES, mOldImages);
            }
            if (mOrigin != null) {
                bundle.putBoolean(Keys.M_ORIGIN, mOrigin);
            }
            if (mIsOcr != null) {
                bundle.putBoolean(Keys.M_IS_OCR, mIsOcr);
            }
            return bundle;
        }

        public Intent intent(final Context context) {
            // The target is always ImageSelectorActivity, and the extras come from bundle(), so
            // they reflect the builder state at the moment of this call.
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches the intent built from the current state, then applies any requested transition
         * animation.
         */
        public void start(final Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so a non-activity context starts
            // without it. It is also called only when at least one animation resource was set.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Reads launch options back from a Bundle that may be null. Each option has a has... check for
     * key presence and a getter. Primitive getters take a default, which is returned when the
     * bundle is null or the key is absent.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when parse() got no bundle or the intent carried no extras; every has... check then
         * returns false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIsSingleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_SINGLE_SELECT);
        }

        /**
         * Bundle.getBoolean also returns the default when the stored value is not a boolean, so a
         * key present with another type yields _default.
         */
        public boolean isSingleSelect(final boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.IS_SINGLE_SELECT, _default);
        }

        public boolean hasMMaxSelectCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECT_COUNT);
        }

        public int mMaxSelectCount(final int _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getInt(Keys.M_MAX_SELECT_COUNT, _default);
        }

        public boolean hasIsShowCamera() {
            return !isNull() && bundle.containsKey(Keys.IS_SHOW_CAMERA);
        }

        public boolean isShowCamera(final boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.IS_SHOW_CAMERA, _default);
        }

        public boolean hasMSelectedPicPathList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_PIC_PATH_LIST);
        }

        /**
         * Returns null both for a null bundle and for a missing key, so callers that need to tell
         * those apart call hasMSelectedPicPathList first.
         */
        public ArrayList<ImageFile> mSelectedPicPathList() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_SELECTED_PIC_PATH_LIST);
        }

        public boolean hasIsSelectForPost() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_FOR_POST);
        }

        public boolean isSelectForPost(final boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.IS_SELECT_FOR_POST, _default);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one checks key presence before reading, and returns null
         * when the bundle or key is missing. Otherwise it passes the serialized value to
         * Utils.silentCast along with the field name, the expected type name, a null fallback and
         * TAG.
         */
        public Class mClass() {
            if (hasMClass()) {
                return ((Class)Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG));
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * Null for a null bundle or a missing key.
         */
        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMHasVideoFile() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_VIDEO_FILE);
        }

        public boolean mHasVideoFile(final boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.M_HAS_VIDEO_FILE, _default);
        }

        public boolean hasMHasImageFile() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_IMAGE_FILE);
        }

        public boolean mHasImageFile(final boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.M_HAS_IMAGE_FILE, _default);
        }

        public boolean hasMShowTakeVideo() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_TAKE_VIDEO);
        }

        public boolean mShowTakeVideo(final boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.M_SHOW_TAKE_VIDEO, _default);
        }

        public boolean hasMOldImages() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_IMAGES);
        }

        /**
         * Same null rules as mSelectedPicPathList.
         */
        public ArrayList<PreviewImage> mOldImages() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_OLD_IMAGES);
        }

        public boolean hasMOrigin() {
            return !isNull() && bundle.containsKey(Keys.M_ORIGIN);
        }

        public boolean mOrigin(final boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.M_ORIGIN, _default);
        }

        public boolean hasMIsOcr() {
            return !isNull() && bundle.containsKey(Keys.M_IS_OCR);
        }

        public boolean mIsOcr(final boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.M_IS_OCR, _default);
        }

        /**
         * Copies each option onto target only when its key is present, so absent options keep the
         * activity's current values. Primitive getters receive the target field itself as the
         * default. For example, if target.mMaxSelectCount is 9 and the stored value cannot be read
         * as an int, it stays 9.
         */
        public void into(final ImageSelectorActivity target) {
            if (hasIsSingleSelect()) {
                target.isSingleSelect = isSingleSelect(target.isSingleSelect);
            }
            if (hasMMaxSelectCount()) {
                target.mMaxSelectCount = mMaxSelectCount(target.mMaxSelectCount);
            }
            if (hasIsShowCamera()) {
                target.isShowCamera = isShowCamera(target.isShowCamera);
            }
            // For object fields, a present key overwrites the field even when it maps to null,
            // because key presence, not the value, decides.
            if (hasMSelectedPicPathList()) {
                target.mSelectedPicPathList = mSelectedPicPathList();
            }
            if (hasIsSelectForPost()) {
                target.isSelectForPost = isSelectForPost(target.isSelectForPost);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMHasVideoFile()) {
                target.mHasVideoFile = mHasVideoFile(target.mHasVideoFile);
            }
            if (hasMHasImageFile()) {
                target.mHasImageFile = mHasImageFile(target.mHasImageFile);
            }
            if (hasMShowTakeVideo()) {
                target.mShowTakeVideo = mShowTakeVideo(target.mShowTakeVideo);
            }
            if (hasMOldImages()) {
                target.mOldImages = mOldImages();
            }
            if (hasMOrigin()) {
                target.mOrigin = mOrigin(target.mOrigin);
            }
            if (hasMIsOcr()) {
                target.mIsOcr = mIsOcr(target.mIsOcr);
            }
        }
    }
}
