/*
 * Packs the image selector fragment's launch options into an Android Bundle and reads them back
 * into the fragment's fields. Builder collects optional values in fields where null means "not
 * set". Its bundle() writes only the values that were set, under the names in Keys, and create()
 * attaches that bundle to a new fragment as its arguments. Parser wraps whatever bundle it is
 * given, which may be null, and into() copies each entry that is present onto the fragment,
 * leaving fields for absent keys untouched. Both sides take their names only from Keys, so writer
 * and reader stay matched.
 */
package com.lorbedor.presentation.ui.image;

import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImageSelectorFragmentBundler {

	public static final String TAG = "ImageSelectorFragmentBundler";

	/**
	 * Entry point for writing. Each setter returns the same Builder, so options can be chained
	 * before calling bundle() or create().
	 */
	public static Builder build() {
		return new Builder();
	}

	/**
	 * The bundle may be null; every Parser getter then returns null or its default instead of
	 * reading.
	 */
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static class Builder {

		/**
		 * Options are kept as wrappers or references so that null means the caller never set them,
		 * which keeps that key out of the bundle entirely.
		 */
		private ArrayList<ImageFile> resultList;
		private Class mClass;
		private String mId;
		private Boolean isSingleSelect;
		private Integer mMaxSelectCount;
		private Boolean isShowCamera;
		private Boolean mHasVideoFile;
		private Boolean mShowTakeVideo;
		private Boolean mHasImageFile;
		private ArrayList<ImageFile> mAlreadySelectedPicList;
		private Boolean mOrigin;
		private ArrayList<PreviewImage> mOldImages;

		private Builder() {
		}

		public Builder resultList(ArrayList<ImageFile> resultList) {
			this.resultList = resultList;
			return this;
		}
		public Builder mClass(Class mClass) {
			this.mClass = mClass;
			return this;
		}
		public Builder mId(String mId) {
			this.mId = mId;
			return this;
		}
		public Builder isSingleSelect(boolean isSingleSelect) {
			this.isSingleSelect = isSingleSelect;
			return this;
		}
		public Builder mMaxSelectCount(int mMaxSelectCount) {
			this.mMaxSelectCount = mMaxSelectCount;
			return this;
		}
		public Builder isShowCamera(boolean isShowCamera) {
			this.isShowCamera = isShowCamera;
			return this;
		}
		public Builder mHasVideoFile(boolean mHasVideoFile) {
			this.mHasVideoFile = mHasVideoFile;
			return this;
		}
		public Builder mShowTakeVideo(boolean mShowTakeVideo) {
			this.mShowTakeVideo = mShowTakeVideo;
			return this;
		}
		public Builder mHasImageFile(boolean mHasImageFile) {
			this.mHasImageFile = mHasImageFile;
			return this;
		}
		public Builder mAlreadySelectedPicList(ArrayList<ImageFile> mAlreadySelectedPicList) {
			this.mAlreadySelectedPicList = mAlreadySelectedPicList;
			return this;
		}
		public Builder mOrigin(boolean mOrigin) {
			this.mOrigin = mOrigin;
			return this;
		}
		public Builder mOldImages(ArrayList<PreviewImage> mOldImages) {
			this.mOldImages = mOldImages;
			return this;
		}

		/**
		 * Builds a new Bundle on each call, holding only the options set so far. For example,
		 * build().isSingleSelect(true).mMaxSelectCount(9).bundle() holds exactly two entries, so a
		 * Parser over it reports hasIsSingleSelect() and hasMMaxSelectCount() as true and every
		 * other has method as false.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (resultList != null) {
				bundle.putParcelableArrayList(Keys.RESULT_LIST, resultList);
			}
			if (mClass != null) {
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mId != null) {
				bundle.putString(Keys.M_ID, mId);
			}
			if (isSingleSelect != null) {
				bundle.putBoolean(Keys.IS_SINGLE_SELECT, isSingleSelect);
			}
			if (mMaxSelectCount != null) {
				bundle.putInt(Keys.M_MAX_SELECT_COUNT, mMaxSelectCount);
			}
			if (isShowCamera != null) {
				bundle.putBoolean(Keys.IS_SHOW_CAMERA, isShowCamera);
			}
			if (mHasVideoFile != null) {
				bundle.putBoolean(Keys.M_HAS_VIDEO_FILE, mHasVideoFile);
			}
			if (mShowTakeVideo != null) {
				bundle.putBoolean(Keys.M_SHOW_TAKE_VIDEO, mShowTakeVideo);
			}
			if (mHasImageFile != null) {
				bundle.putBoolean(Keys.M_HAS_IMAGE_FILE, mHasImageFile);
			}
			if (mAlreadySelectedPicList != null) {
				bundle.putParcelableArrayList(Keys.M_ALREADY_SELECTED_PIC_LIST, mAlreadySelectedPicList);
			}
			if (mOrigin != null) {
				bundle.putBoolean(Keys.M_ORIGIN, mOrigin);
			}
			if (mOldImages != null) {
				bundle.putParcelableArrayList(Keys.M_OLD_IMAGES, mOldImages);
			}
			return bundle;
		}

		/**
		 * Each call makes a new fragment whose arguments come from a fresh bundle(), so later
		 * setter calls on this Builder do not change the arguments of a fragment already created.
		 */
		public ImageSelectorFragment create() {
			ImageSelectorFragment fragment = new ImageSelectorFragment();
			fragment.setArguments(bundle());
			return fragment;
		}

	}

	public static class Parser {

		/**
		 * Held as given, possibly null; isNull() guards every read.
		 */
		private Bundle bundle;
		private Parser(Bundle bundle){
			this.bundle = bundle;
		}

		public boolean isNull(){
			return bundle == null;
		}

		/**
		 * Each has method is false on a null bundle and otherwise tells whether the key was
		 * written at all. into() relies on this to decide whether to touch a field.
		 */
		public boolean hasResultList() {
			return !isNull() && bundle.containsKey(Keys.RESULT_LIST);
		}
		public ArrayList<ImageFile> resultList() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList(Keys.RESULT_LIST);
		}
		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}
		/**
		 * Unlike the other reference getters, this one checks for the key first, so a missing
		 * entry returns null without reading the bundle.
		 */
		public Class mClass() {
			if (!hasMClass()) {
				return null;
			}
			return (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "ImageSelectorFragmentBundler");
		}
		public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}
		public String mId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_ID);
		}
		public boolean hasIsSingleSelect() {
			return !isNull() && bundle.containsKey(Keys.IS_SINGLE_SELECT);
		}
		/**
		 * The boolean and int getters take a default, which is returned when the bundle is null or
		 * the key is absent. Bundle also returns the default when the key holds a value of another
		 * type.
		 */
		public boolean isSingleSelect(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.IS_SINGLE_SELECT, defaultVal);
		}
		public boolean hasMMaxSelectCount() {
			return !isNull() && bundle.containsKey(Keys.M_MAX_SELECT_COUNT);
		}
		public int mMaxSelectCount(int defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getInt(Keys.M_MAX_SELECT_COUNT, defaultVal);
		}
		public boolean hasIsShowCamera() {
			return !isNull() && bundle.containsKey(Keys.IS_SHOW_CAMERA);
		}
		public boolean isShowCamera(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.IS_SHOW_CAMERA, defaultVal);
		}
		public boolean hasMHasVideoFile() {
			return !isNull() && bundle.containsKey(Keys.M_HAS_VIDEO_FILE);
		}
		public boolean mHasVideoFile(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.M_HAS_VIDEO_FILE, defaultVal);
		}
		public boolean hasMShowTakeVideo() {
			return !isNull() && bundle.containsKey(Keys.M_SHOW_TAKE_VIDEO);
		}
		public boolean mShowTakeVideo(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.M_SHOW_TAKE_VIDEO, defaultVal);
		}
		public boolean hasMHasImageFile() {
			return !isNull() && bundle.containsKey(Keys.M_HAS_IMAGE_FILE);
		}
		public boolean mHasImageFile(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.M_HAS_IMAGE_FILE, defaultVal);
		}
		public boolean hasMAlreadySelectedPicList() {
			return !isNull() && bundle.containsKey(Keys.M_ALREADY_SELECTED_PIC_LIST);
		}
		public ArrayList<ImageFile> mAlreadySelectedPicList() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList(Keys.M_ALREADY_SELECTED_PIC_LIST);
		}
		public boolean hasMOrigin() {
			return !isNull() && bundle.containsKey(Keys.M_ORIGIN);
		}
		public boolean mOrigin(boolean defaultVal) {
			if (isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(Keys.M_ORIGIN, defaultVal);
		}
		public boolean hasMOldImages() {
			return !isNull() && bundle.containsKey(Keys.M_OLD_IMAGES);
		}
		public ArrayList<PreviewImage> mOldImages() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList(Keys.M_OLD_IMAGES);
		}

		/**
		 * Copies each present entry onto the fragment, checking the key with its has method first.
		 * Primitive fields pass their own current value as the default, so they keep it if the
		 * stored value cannot be read. Reference fields are assigned only when the key exists, so
		 * a value set before this call is not replaced by null.
		 */
		public void into(ImageSelectorFragment injectionTarget) {
			if (hasResultList()) {
				injectionTarget.resultList = resultList();
			}
			if (hasMClass()) {
				injectionTarget.mClass = mClass();
			}
			if (hasMId()) {
				injectionTarget.mId = mId();
			}
			if (hasIsSingleSelect()) {
				injectionTarget.isSingleSelect = isSingleSelect(injectionTarget.isSingleSelect);
			}
			if (hasMMaxSelectCount()) {
				injectionTarget.mMaxSelectCount = mMaxSelectCount(injectionTarget.mMaxSelectCount);
			}
			if (hasIsShowCamera()) {
				injectionTarget.isShowCamera = isShowCamera(injectionTarget.isShowCamera);
			}
			if (hasMHasVideoFile()) {
				injectionTarget.mHasVideoFile = mHasVideoFile(injectionTarget.mHasVideoFile);
			}
			if (hasMShowTakeVideo()) {
				injectionTarget.mShowTakeVideo = mShowTakeVideo(injectionTarget.mShowTakeVideo);
			}
			if (hasMHasImageFile()) {
				injectionTarget.mHasImageFile = mHasImageFile(injectionTarget.mHasImageFile);
			}
			if (hasMAlreadySelectedPicList()) {
				injectionTarget.mAlreadySelectedPicList = mAlreadySelectedPicList();
			}
			if (hasMOrigin()) {
				injectionTarget.mOrigin = mOrigin(injectionTarget.mOrigin);
			}
			if (hasMOldImages()) {
				injectionTarget.mOldImages = mOldImages();
			}
		}

	}

	/**
	 * Names shared by Builder.bundle() for writing and by Parser for reading; fields of an
	 * interface are implicitly public, static and final.
	 */
	public static interface Keys {
		public String RESULT_LIST = "result_list";
		public String M_CLASS = "m_class";
		public String M_ID = "m_id";
		public String IS_SINGLE_SELECT = "is_single_select";
		public String M_MAX_SELECT_COUNT = "m_max_select_count";
		public String IS_SHOW_CAMERA = "is_show_camera";
		public String M_HAS_VIDEO_FILE = "m_has_video_file";
		public String M_SHOW_TAKE_VIDEO = "m_show_take_video";
		public String M_HAS_IMAGE_FILE = "m_has_image_file";
		public String M_ALREADY_SELECTED_PIC_LIST = "m_already_selected_pic_list";
		public String M_ORIGIN = "m_origin";
		public String M_OLD_IMAGES = "m_old_images";
	}

	public static Bundle saveState(ImageSelectorFragment injectionTarget, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(ImageSelectorFragment injectionTarget,
			Bundle state) {
		if (state == null) {
			return;
		}
		return;
	}

}
