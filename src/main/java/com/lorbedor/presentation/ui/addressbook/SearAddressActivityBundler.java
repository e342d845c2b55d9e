package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("unused")
public class SearAddressActivityBundler {
	public static final String TAG = "SearAddressActivityBundler";

	// BEGIN Bundle Keys
	public interface Keys {
		/**
		 * These strings are the extra names on the wire; renaming one breaks senders and receivers
		 * that were built apart.
		 */
		String UNIQUE_ID = "unique_id";
		String M_KEY_WORDS = "m_key_words";
		String M_CLASS = "m_class";
		String M_ID = "m_id";
		String M_LOCATION_LIMIT = "m_location_limit";
	}

	// END Bundle Keys

	// BEGIN Activity ContractClass for setting values
	@Keep
	public static class Builder {
		private String uniqueId;
		private String mKeyWords;
		private Class mClass;
		private String mId;
		/**
		 * Boxed so that an unset limit is left out of the bundle rather than written as zero.
		 */
		private Integer mLocationLimit;

		private Builder() { }

		/**
		 * Set the stored value for field uniqueId
		 */
		@Keep
		public Builder uniqueId(String uniqueId) {
			this.uniqueId = uniqueId;
			return this;
		}

		/**
		 * Set the stored value for field mKeyWords
		 */
		@Keep
		public Builder mKeyWords(String mKeyWords) {
			this.mKeyWords = mKeyWords;
			return this;
		}

		/**
		 * Set the stored value for field mClass
		 */
		@Keep
		public Builder mClass(Class mClass) {
			this.mClass = mClass;
			return this;
		}

		/**
		 * Set the stored value for field mId
		 */
		@Keep
		public Builder mId(String mId) {
			this.mId = mId;
			return this;
		}

		/**
		 * Set the stored value for field mLocationLimit
		 */
		@Keep
		public Builder mLocationLimit(int mLocationLimit) {
			this.mLocationLimit = mLocationLimit;
			return this;
		}


		// BEGIN Intent Flags
		private int flags;

		public Builder addFlag(int flag) {
			flags |= flag;
			return this;
		}

		/**
		 * -1 means unset; a transition is overridden only if at least one animation was given, and
		 * only when starting from an Activity.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		private Bundle options;

		/**
		 * Set context specific enter Animation
		 */
		@Keep
		public Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		/**
		 * Set context specific exit animation
		 */
		@Keep
		public Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		/**
		 * Set {@link android.app.ActivityOptions}
		 */
		@Keep
		@RequiresApi(api = 16)
		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}
		// END Intent Flags

		@Keep
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// Null values are skipped, so the receiving field keeps its default rather than being
			// set to null.
			if (uniqueId != null) {
				bundle.putString(Keys.UNIQUE_ID, uniqueId);
			}
			if (mKeyWords != null) {
				bundle.putString(Keys.M_KEY_WORDS, mKeyWords);
			}
			if (mClass != null) {
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mId != null) {
				bundle.putString(Keys.M_ID, mId);
			}
			// Writes the int only when the setter was called; a receiver then sees zero, meaning
			// no radius, when it was not.
			if (mLocationLimit != null) {
				bundle.putInt(Keys.M_LOCATION_LIMIT, mLocationLimit);
			}
			return bundle;
		}

		@Keep
		public Intent intent(Context context) {
			Intent intent = new Intent(context, SearAddressActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		@Keep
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
	// END Activity ContractClass for setting values

	// BEGIN Retrieve saved values from bundle
	@Keep
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * A null intent gives a Parser over a null bundle, whose getters return null or the default
	 * instead of throwing.
	 */
	@Keep
	public static Parser parse(Intent intent) {
		if(intent == null) {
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

		/**
		 * @return {@code true} if bundle contains field uniqueId
		 */
		public boolean hasUniqueId() {
			return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
		}

		/**
		 * @return field uniqueId if present, else null
		 */
		@Keep
		public String uniqueId() {
			if (isNull())
				return null;

			return bundle.getString(Keys.UNIQUE_ID);
		}
		/**
		 * @return {@code true} if bundle contains field mKeyWords
		 */
		public boolean hasMKeyWords() {
			return !isNull() && bundle.containsKey(Keys.M_KEY_WORDS);
		}

		/**
		 * @return field mKeyWords if present, else null
		 */
		@Keep
		public String mKeyWords() {
			if (isNull())
				return null;

			return bundle.getString(Keys.M_KEY_WORDS);
		}

		/**
		 * @return {@code true} if bundle contains field mClass
		 */
		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		/**
		 * @return field mClass if present, else null
		 */
		@Keep
		public Class mClass() {
			// A value under the key that is not a Class is handed to silentCast with a null
			// fallback instead of being cast directly.
			if (hasMClass())
				return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SearAddressActivityBundler");
			else
				return null;
		}

		/**
		 * @return {@code true} if bundle contains field mId
		 */
		public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}

		/**
		 * @return field mId if present, else null
		 */
		@Keep
		public String mId() {
			if (isNull())
				return null;

			return bundle.getString(Keys.M_ID);
		}

		/**
		 * @return {@code true} if bundle contains field mLocationLimit
		 */
		public boolean hasMLocationLimit() {
			return !isNull() && bundle.containsKey(Keys.M_LOCATION_LIMIT);
		}

		/**
		 * @return field mLocationLimit if present, else defaultValue
		 */
		@Keep
		public int mLocationLimit(int defaultValue) {
			// Returns the caller's default both with no bundle and with a bundle lacking the key.
			if (isNull())
				return defaultValue;

			return bundle.getInt(Keys.M_LOCATION_LIMIT, defaultValue);
		}

		/**
		 * Assigns only keys that are present, so absent extras leave the target's field initial
		 * values as they are.
		 */
		@Keep
		public void into(SearAddressActivity target) {
			if(hasUniqueId())
				target.uniqueId = uniqueId();
			if(hasMKeyWords())
				target.mKeyWords = mKeyWords();
			if(hasMClass())
				target.mClass = mClass();
			if(hasMId())
				target.mId = mId();
			if(hasMLocationLimit())
				target.mLocationLimit = mLocationLimit(target.mLocationLimit);
		}
	}

	// END Retrieve saved values from bundle

	/**
	 * @return new {@link Builder} instance to build {@link Bundle} or {@link Intent} for {@link SearAddressActivity}
	 */
	@Keep
	public static Builder build() {
		return new Builder();
	}

	// BEGIN State Management

	/**
	 * Restore Bundle state into the annotated fields of {@code target}
	 * @param target should be an instance of {@link SearAddressActivity}
	 */
	@Keep
	public static void restoreState(SearAddressActivity target, Bundle savedInstanceState) {
	}

	/**
	 * Save fields of {@code target} into Bundle {@code bundle}, if {@code bundle} is {@code null} creates a new {@link Bundle} and returns it
	 * @param target should be an instance of {@link SearAddressActivity}
	 */
	@Keep
	public static Bundle saveState(SearAddressActivity target, Bundle outState) {
		// Nothing is written; a non-null bundle is always returned, newly created when none was
		// passed.
		if(outState == null)
			outState = new Bundle();
		return outState;
	}

	// END State Management

}
