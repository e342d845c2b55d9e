/*
 * Carries the arguments of the origin-selection preview activity in Android Bundles, using two
 * separate key sets. Builder collects optional values and writes only the ones that were set into
 * a Bundle under the Keys names. It wraps that Bundle in an explicit Intent, which start()
 * launches. Parser reads the same keys back from an Intent or Bundle, and into() copies the keys
 * that are present onto the activity's fields. saveState and restoreState round-trip four activity
 * fields under plain field-name keys, which Parser never reads.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImagePreviewWithOriginSelectionActivityBundler {
	public static final String TAG = "ImagePreviewWithOriginSelectionActivityBundler";

	/**
	 * Writes into the given state bundle, or into a new one when it is null, and returns the one
	 * used. Null reference fields are skipped, but mIndex is always written.
	 */
	public static Bundle saveState(ImagePreviewWithOriginSelectionActivity target, Bundle state) {
		Bundle bundle = state;
		if (bundle == null) {
			bundle = new Bundle();
		}
		if (target.mImages != null){
			bundle.putParcelableArrayList("mImages", target.mImages);
		}
		bundle.putInt("mIndex", target.mIndex);
		if (target.mClass != null){
			bundle.putSerializable("mClass", target.mClass);
		}
		if (target.mId != null){
			bundle.putString("mId", target.mId);
		}

		return bundle;
	}

	/**
	 * A null state does nothing. Each reference field changes only when its key is present, and
	 * mIndex falls back to its current value, so any field missing from the bundle keeps what the
	 * activity already had.
	 */
	public static void restoreState(ImagePreviewWithOriginSelectionActivity target, Bundle state) {
		if (state == null) {
			return;
		}
		if (state.containsKey("mImages")) {
			target.mImages = state.getParcelableArrayList("mImages");
		}
		target.mIndex = state.getInt("mIndex", target.mIndex);
		if (state.containsKey("mClass")) {
			target.mClass = (Class) state.getSerializable("mClass");
		}
		if (state.containsKey("mId")) {
			target.mId = state.getString("mId");
		}

	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * A null intent gives a Parser whose isNull() is true, so every getter returns null or the
	 * caller's default instead of failing.
	 */
	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}

	/**
	 * Fields are boxed so that null means "never set": bundle() leaves those keys out, and
	 * Parser.into then leaves the matching activity fields alone. For example,
	 * build().mIndex(3).bundle() holds only m_index = 3.
	 */
	public static class Builder {
		private ArrayList<PreviewImage> mImages;

		private Integer mIndex;

		private Class mClass;

		private String mId;

		private Integer mMaxSelectCount;

		private Boolean mIsSelectOriginPic;

		private int flags;

		/**
		 * -1 marks "no animation given". start() overrides the transition only when at least one
		 * of the two differs from it.
		 */
		private int enterAnimRes = -1;

		private int exitAnimRes = -1;

		private Bundle options;

		private Builder() {

		}

		public Builder mImages(ArrayList<PreviewImage> mImages){
			this.mImages = mImages;
			return this;
		}

		public Builder mIndex(int mIndex){
			this.mIndex = mIndex;
			return this;
		}

		public Builder mClass(Class mClass){
			this.mClass = mClass;
			return this;
		}

		public Builder mId(String mId){
			this.mId = mId;
			return this;
		}

		public Builder mMaxSelectCount(int mMaxSelectCount){
			this.mMaxSelectCount = mMaxSelectCount;
			return this;
		}

		public Builder mIsSelectOriginPic(boolean mIsSelectOriginPic){
			this.mIsSelectOriginPic = mIsSelectOriginPic;
			return this;
		}

		/**
		 * Flags build up by bitwise OR, so addFlag(A).addFlag(B) gives A | B. intent() then
		 * replaces the intent's flags with this value.
		 */
		public Builder addFlag(int flag){
			flags |= flag;
			return this;
		}

		public Builder enterAnimRes(int enterAnimRes){
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		public Builder exitAnimRes(int exitAnimRes){
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		public Builder options(Bundle options){
			this.options = options;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mImages != null){
				bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
			}
			if (mIndex != null){
				bundle.putInt(Keys.M_INDEX, mIndex);
			}
			if (mClass != null){
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mId != null){
				bundle.putString(Keys.M_ID, mId);
			}
			if (mMaxSelectCount != null){
				bundle.putInt(Keys.M_MAX_SELECT_COUNT, mMaxSelectCount);
			}
			if (mIsSelectOriginPic != null){
				bundle.putBoolean(Keys.M_IS_SELECT_ORIGIN_PIC, mIsSelectOriginPic);
			}

			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, ImagePreviewWithOriginSelectionActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		/**
		 * When options are set, they go to startActivity(Intent, Bundle). The transition override
		 * applies only when context is an Activity, and an unset side is passed as -1.
		 */
		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}
	}

	/**
	 * Wraps a possibly null Bundle. Each has* check is false when the bundle is null or the key is
	 * absent, which lets into() tell a missing key from a stored default.
	 */
	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMImages(){
			return !isNull() && bundle.containsKey(Keys.M_IMAGES);
		}

		public ArrayList<PreviewImage> mImages() {
			if(isNull()) return null;
			return bundle.getParcelableArrayList(Keys.M_IMAGES);
		}

		public boolean hasMIndex(){
			return !isNull() && bundle.containsKey(Keys.M_INDEX);
		}

		public int mIndex(int defValue) {
			if(isNull()) return defValue;
			return bundle.getInt(Keys.M_INDEX, defValue);
		}

		public boolean hasMClass(){
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		/**
		 * Guarded by hasMClass rather than isNull. The stored value goes through Utils.silentCast
		 * with null as the fallback and TAG as the tag.
		 */
		public Class mClass() {
			if(hasMClass()){
				Object o = bundle.getSerializable(Keys.M_CLASS);
				return Utils.silentCast("mClass",o,"java.lang.Class",null,TAG);
			}
			return null;
		}

		public boolean hasMId(){
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}

		public String mId() {
			if(isNull()) return null;
			return bundle.getString(Keys.M_ID);
		}

		public boolean hasMMaxSelectCount(){
			return !isNull() && bundle.containsKey(Keys.M_MAX_SELECT_COUNT);
		}

		public int mMaxSelectCount(int defValue) {
			if(isNull()) return defValue;
			return bundle.getInt(Keys.M_MAX_SELECT_COUNT, defValue);
		}

		public boolean hasMIsSelectOriginPic(){
			return !isNull() && bundle.containsKey(Keys.M_IS_SELECT_ORIGIN_PIC);
		}

		public boolean mIsSelectOriginPic(boolean defValue) {
			if(isNull()) return defValue;
			return bundle.getBoolean(Keys.M_IS_SELECT_ORIGIN_PIC, defValue);
		}


		/**
		 * Copies only the keys that are present. For int and boolean fields, the current field
		 * value serves as the getter's default.
		 */
		public void into(ImagePreviewWithOriginSelectionActivity target) {
			if (hasMImages()){
				target.mImages = mImages();
			}
			if (hasMIndex()){
				target.mIndex = mIndex(target.mIndex);
			}
			if (hasMClass()){
				target.mClass = mClass();
			}
			if (hasMId()){
				target.mId = mId();
			}
			if (hasMMaxSelectCount()){
				target.mMaxSelectCount = mMaxSelectCount(target.mMaxSelectCount);
			}
			if (hasMIsSelectOriginPic()){
				target.mIsSelectOriginPic = mIsSelectOriginPic(target.mIsSelectOriginPic);
			}
		}
	}

	public interface Keys {
		String M_IMAGES = "m_images";
		String M_INDEX = "m_index";
		String M_CLASS = "m_class";
		String M_ID = "m_id";
		String M_MAX_SELECT_COUNT = "m_max_select_count";
		String M_IS_SELECT_ORIGIN_PIC = "m_is_select_origin_pic";
	}
}
