/*
 * Builds and reads the argument Bundle for KCRecentUsedFileFragment, which carries no keys. The
 * Builder always produces an empty Bundle and attaches it in create(), and the Parser can only
 * report whether it wraps a null Bundle. into() and restoreState() leave the fragment unchanged,
 * and saveState() hands back the caller's Bundle, or a new empty one when given null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class KCRecentUsedFileFragmentBundler {
	public static final String TAG = "KCRecentUsedFileFragmentBundler";

	public interface Keys {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static void restoreState(KCRecentUsedFileFragment target, Bundle savedInstanceState) {
	}

	public static Bundle saveState(KCRecentUsedFileFragment target, Bundle toSave) {
		return toSave == null ? new Bundle() : toSave;
	}

	public static class Builder {
		private Builder() {
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			return bundle;
		}

		public KCRecentUsedFileFragment create() {
			KCRecentUsedFileFragment createdFragment = new KCRecentUsedFileFragment();
			// Arguments are attached even though they are empty, so getArguments() on the new
			// fragment returns a non-null Bundle.
			createdFragment.setArguments(bundle());
			return createdFragment;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public void into(KCRecentUsedFileFragment object) {
		}

		public boolean isNull() {
			return (bundle == null);
		}
	}
}
