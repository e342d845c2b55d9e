/*
 * Packs the launch arguments for ShareTaskListActivity into a Bundle or Intent, and reads them
 * back out. Builder collects optional values and writes only the non-null ones, under the names in
 * Keys. Parser wraps a Bundle that may be null, and into() copies onto the activity only the keys
 * that are present, so unset extras leave the activity's own field values untouched. saveState and
 * restoreState keep no fields: the first only guarantees a non-null Bundle, and the second does
 * nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

public class ShareTaskListActivityBundler {
	public static final String TAG = "ShareTaskListActivityBundler";

	public static Builder build() {
		return new Builder();
	}

	/**
	 * A null intent becomes a Parser over a null bundle. Every has...() check then returns false
	 * and every getter returns its default or null instead of throwing.
	 */
	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		} else {
			return parse(intent.getExtras());
		}
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static void restoreState(ShareTaskListActivity target, Bundle state) {
	}

	/**
	 * No activity field is written here. The only work is replacing a null state with an empty
	 * Bundle so callers always get one back.
	 */
	public static Bundle saveState(ShareTaskListActivity target, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static class Builder {
		/**
		 * These fields are boxed Integer and Boolean rather than int and boolean, so "never set"
		 * stays null and bundle() can skip it, instead of writing 0 or false.
		 */
		private Integer mFromSourceType;

		private Class mClass;

		private String mId;

		private ArrayList<Contact> mTaskMembers;

		private Boolean mIsShare;

		private String mShareText;

		private ArrayList<File> mShareFiles;

		private ArrayList<ImageFile> mShareImages;

		/**
		 * Starts at 0 and builds up by OR in addFlag. For example, addFlag(0x1) then addFlag(0x4)
		 * leaves 0x5, which is applied to the Intent.
		 */
		private int flags;

		/**
		 * -1 means no animation was requested. start() calls overridePendingTransition only when
		 * at least one of the two differs from -1.
		 */
		private int enterAnimRes = -1;

		private int exitAnimRes = -1;

		private Bundle options;

		private Builder() {

		}

		public Builder mFromSourceType(final int fromSourceType) {
			mFromSourceType = fromSourceType;
			return this;
		}

		public Builder mClass(final Class clazz) {
			mClass = clazz;
			return this;
		}

		public Builder mId(final String id) {
			mId = id;
			return this;
		}

		public Builder mTaskMembers(final ArrayList<Contact> taskMembers) {
			mTaskMembers = taskMembers;
			return this;
		}

		public Builder mIsShare(final boolean isShare) {
			mIsShare = isShare;
			return this;
		}

		public Builder mShareText(final String shareText) {
			mShareText = shareText;
			return this;
		}

		public Builder mShareFiles(final ArrayList<File> shareFiles) {
			mShareFiles = shareFiles;
			return this;
		}

		public Builder mShareImages(final ArrayList<ImageFile> shareImages) {
			mShareImages = shareImages;
			return this;
		}

		public Builder addFlag(final int flag) {
			flags = flags | flag;
			return this;
		}

		public Builder enterAnimRes(final int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		public Builder exitAnimRes(final int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		public Builder options(final Bundle options) {
			this.options = options;
			return this;
		}

		/**
		 * Only setters called with non-null values produce keys, so the Parser's has...() checks
		 * show exactly which arguments the caller supplied. The file list goes in as Serializable,
		 * while contacts and images use putParcelableArrayList, and the Parser reads each back the
		 * same way.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mFromSourceType != null) {
				bundle.putInt(Keys.M_FROM_SOURCE_TYPE, mFromSourceType);
			}
			if (mClass != null) {
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mId != null) {
				bundle.putString(Keys.M_ID, mId);
			}
			if (mTaskMembers != null) {
				bundle.putParcelableArrayList(Keys.M_TASK_MEMBERS, mTaskMembers);
			}
			if (mIsShare != null) {
				bundle.putBoolean(Keys.M_IS_SHARE, mIsShare);
			}
			if (mShareText != null) {
				bundle.putString(Keys.M_SHARE_TEXT, mShareText);
			}
			if (mShareFiles != null) {
				bundle.putSerializable(Keys.M_SHARE_FILES, mShareFiles);
			}
			if (mShareImages != null) {
				bundle.putParcelableArrayList(Keys.M_SHARE_IMAGES, mShareImages);
			}
			return bundle;
		}

		public Intent intent(final Context context) {
			Intent intent = new Intent(context, ShareTaskListActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces the Intent's flags with the OR-ed value rather than adding to
			// them.
			intent.setFlags(flags);
			return intent;
		}

		public void start(final Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// overridePendingTransition exists only on Activity, so when the context is not an
			// Activity the requested animations are silently skipped.
			if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return (bundle == null);
		}

		public boolean hasMFromSourceType() {
			return !isNull() && bundle.containsKey(Keys.M_FROM_SOURCE_TYPE);
		}

		/**
		 * Returns the given default when the bundle is null or the key is missing, because
		 * Bundle.getInt falls back to it.
		 */
		public int mFromSourceType(int defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getInt(Keys.M_FROM_SOURCE_TYPE, defaultValue);
		}

		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		/**
		 * Reads the stored Serializable and returns the result of Utils.silentCast on it. Returns
		 * null when the key is absent.
		 */
		public Class mClass() {
			if (hasMClass()) {
				return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
			}
			return null;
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

		public boolean hasMTaskMembers() {
			return !isNull() && bundle.containsKey(Keys.M_TASK_MEMBERS);
		}

		public ArrayList<Contact> mTaskMembers() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList(Keys.M_TASK_MEMBERS);
		}

		public boolean hasMIsShare() {
			return !isNull() && bundle.containsKey(Keys.M_IS_SHARE);
		}

		public boolean mIsShare(boolean defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getBoolean(Keys.M_IS_SHARE, defaultValue);
		}

		public boolean hasMShareText() {
			return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
		}

		public String mShareText() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_SHARE_TEXT);
		}

		public boolean hasMShareFiles() {
			return !isNull() && bundle.containsKey(Keys.M_SHARE_FILES);
		}

		public ArrayList<File> mShareFiles() {
			if (hasMShareFiles()) {
				return Utils.silentCast("mShareFiles", bundle.getSerializable(Keys.M_SHARE_FILES), "java.util.ArrayList<java.io.File>", null, TAG);
			}
			return null;
		}

		public boolean hasMShareImages() {
			return !isNull() && bundle.containsKey(Keys.M_SHARE_IMAGES);
		}

		public ArrayList<ImageFile> mShareImages() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList(Keys.M_SHARE_IMAGES);
		}

		/**
		 * Each field is assigned only when its key is present, so the activity's initial values
		 * survive missing extras. For the int and boolean fields, the target's current value is
		 * passed as the default.
		 */
		public void into(ShareTaskListActivity target) {
			if (hasMFromSourceType()) {
				target.mFromSourceType = mFromSourceType(target.mFromSourceType);
			}
			if (hasMClass()) {
				target.mClass = mClass();
			}
			if (hasMId()) {
				target.mId = mId();
			}
			if (hasMTaskMembers()) {
				target.mTaskMembers = mTaskMembers();
			}
			if (hasMIsShare()) {
				target.mIsShare = mIsShare(target.mIsShare);
			}
			if (hasMShareText()) {
				target.mShareText = mShareText();
			}
			if (hasMShareFiles()) {
				target.mShareFiles = mShareFiles();
			}
			if (hasMShareImages()) {
				target.mShareImages = mShareImages();
			}
		}
	}

	/**
	 * Builder writes and Parser reads with these same names, so renaming one changes both sides
	 * together.
	 */
	public interface Keys {
		String M_FROM_SOURCE_TYPE = "m_from_source_type";

		String M_CLASS = "m_class";

		String M_ID = "m_id";

		String M_TASK_MEMBERS = "m_task_members";

		String M_IS_SHARE = "m_is_share";

		String M_SHARE_TEXT = "m_share_text";

		String M_SHARE_FILES = "m_share_files";

		String M_SHARE_IMAGES = "m_share_images";
	}
}
