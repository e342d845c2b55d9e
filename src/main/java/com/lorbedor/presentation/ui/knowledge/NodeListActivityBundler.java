/*
 * Carries NodeListActivity's launch arguments and saved state through Bundles. The Builder
 * collects optional values, writes only the ones that were set under the Keys names, and wraps
 * them in an Intent aimed at NodeListActivity. The Parser reads such a bundle back, and into()
 * copies the values that are present onto the activity's fields. saveState and restoreState make a
 * separate round trip under their own literal key names, so a saved-state bundle and a launch
 * bundle cannot be read with each other's methods.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

public class NodeListActivityBundler {
	public static final String TAG = "NodeListActivityBundler";

	/**
	 * Writes the activity's fields into the given bundle, or into a new one when state is null,
	 * and returns it. rootNode is skipped when null, so restoreState can tell that it was absent;
	 * the primitives are always written.
	 */
	public static Bundle saveState(NodeListActivity target, Bundle state) {
		Bundle bundle = state;
		if(bundle == null) {
			bundle = new Bundle();
		}

		if (target.rootNode != null) {
			bundle.putParcelable("rootNode", target.rootNode);
		}
		bundle.putInt("type", target.type);
		bundle.putBoolean("outdated", target.outdated);
		bundle.putBoolean("editable", target.editable);
		bundle.putBoolean("isSharedClick", target.isSharedClick);
		bundle.putBoolean("isFromShareKCFolderUrl", target.isFromShareKCFolderUrl);

		return bundle;
	}

	/**
	 * Reverses saveState, and a null bundle leaves the activity untouched. Each primitive read
	 * defaults to the field's current value, so a missing key keeps whatever the activity already
	 * holds, and rootNode is overwritten only when its key exists.
	 */
	public static void restoreState(NodeListActivity target, Bundle state) {
		if(state == null) {
			return;
		}

		if (state.containsKey("rootNode")) {
			target.rootNode = state.getParcelable("rootNode");
		}
		target.type = state.getInt("type", target.type);
		target.outdated = state.getBoolean("outdated", target.outdated);
		target.editable = state.getBoolean("editable", target.editable);
		target.isSharedClick = state.getBoolean("isSharedClick", target.isSharedClick);
		target.isFromShareKCFolderUrl = state.getBoolean("isFromShareKCFolderUrl", target.isFromShareKCFolderUrl);
	}

	/**
	 * Key names used by Builder and Parser for launch extras. They differ from the literal keys in
	 * saveState and restoreState, for example "root_node" against "rootNode".
	 */
	public interface Keys {
		String ROOT_NODE = "root_node";
		String TYPE = "type";
		String OUTDATED = "outdated";
		String EDITABLE = "editable";
		String IS_SHARED_CLICK = "is_shared_click";
		String IS_FROM_SHARE_KC_FOLDER_URL = "is_from_share_kc_folder_url";
	}

	public static Builder build() {
		return new Builder();
	}

	/**
	 * Fluent launcher whose fields are boxed, so an unset value stays null and is left out of the
	 * bundle, letting the activity keep its own defaults.
	 */
	public static class Builder {
		private Node rootNode;
		private Integer type;
		private Boolean outdated;
		private Boolean editable;
		private Boolean isSharedClick;
		private Boolean isFromShareKCFolderUrl;

		/**
		 * Accumulated Intent flags, 0 until addFlag is called; the two animation fields use -1 to
		 * mean not set.
		 */
		private int flags;
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		private Bundle options;

		private Builder() {
		}

		public Builder rootNode(Node rootNode) {
			this.rootNode = rootNode;
			return this;
		}

		public Builder type(int type) {
			this.type = type;
			return this;
		}

		public Builder outdated(boolean outdated) {
			this.outdated = outdated;
			return this;
		}

		public Builder editable(boolean editable) {
			this.editable = editable;
			return this;
		}

		public Builder isSharedClick(boolean isSharedClick) {
			this.isSharedClick = isSharedClick;
			return this;
		}

		public Builder isFromShareKCFolderUrl(boolean isFromShareKCFolderUrl) {
			this.isFromShareKCFolderUrl = isFromShareKCFolderUrl;
			return this;
		}

		/**
		 * Flags are ORed in rather than replaced, so addFlag(0x1).addFlag(0x4) yields 0x5, and
		 * adding the same flag twice changes nothing.
		 */
		public Builder addFlag(int flag) {
			this.flags = flags | flag;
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
		 * Builds a fresh bundle on every call, holding only the values whose setters were called;
		 * with nothing set the bundle is empty.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();

			if(rootNode != null) {
				bundle.putParcelable(NodeListActivityBundler.Keys.ROOT_NODE, rootNode);
			}
			if(type != null) {
				bundle.putInt(NodeListActivityBundler.Keys.TYPE, type);
			}
			if(outdated != null) {
				bundle.putBoolean(NodeListActivityBundler.Keys.OUTDATED, outdated);
			}
			if(editable != null) {
				bundle.putBoolean(NodeListActivityBundler.Keys.EDITABLE, editable);
			}
			if(isSharedClick != null) {
				bundle.putBoolean(NodeListActivityBundler.Keys.IS_SHARED_CLICK, isSharedClick);
			}
			if(isFromShareKCFolderUrl != null) {
				bundle.putBoolean(NodeListActivityBundler.Keys.IS_FROM_SHARE_KC_FOLDER_URL, isFromShareKCFolderUrl);
			}
			return bundle;
		}

		/**
		 * setFlags replaces any flags on the intent with the accumulated value, which is 0 if
		 * addFlag was never used.
		 */
		public Intent intent(Context context) {
			Intent intent = new Intent(context, NodeListActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		/**
		 * Uses the startActivity overload that takes options only when options were given. The
		 * transition override needs an Activity, so other contexts, such as an application
		 * context, skip it even when animations are set.
		 */
		public void start(Context context) {
			if(options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}

			if(context instanceof Activity) {
				// Runs when either animation was set; the other value is passed as stored, -1
				// included.
				if(enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * A null intent yields a Parser over a null bundle, whose has checks return false and whose
	 * getters return their defaults, so callers need no null check of their own.
	 */
	public static Parser parse(Intent intent) {
		if(intent == null) {
			return new Parser(null);
		} else {
			return parse(intent.getExtras());
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * Every has check and getter tests this first, so nothing below dereferences a null
		 * bundle.
		 */
		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasRootNode() {
			return !isNull() && bundle.containsKey(NodeListActivityBundler.Keys.ROOT_NODE);
		}

		/**
		 * Returns null both when the bundle is null and when no node was stored.
		 */
		public Node rootNode() {
			if(isNull()) {
				return null;
			}
			return bundle.getParcelable(NodeListActivityBundler.Keys.ROOT_NODE);
		}

		public boolean hasType() {
			return !isNull() && bundle.containsKey(NodeListActivityBundler.Keys.TYPE);
		}

		/**
		 * Returns defaultVal when the bundle is null or holds no type entry.
		 */
		public int type(int defaultVal) {
			if(isNull()) {
				return defaultVal;
			}
			return bundle.getInt(NodeListActivityBundler.Keys.TYPE, defaultVal);
		}

		public boolean hasOutdated() {
			return !isNull() && bundle.containsKey(NodeListActivityBundler.Keys.OUTDATED);
		}

		public boolean outdated(boolean defaultVal) {
			if(isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(NodeListActivityBundler.Keys.OUTDATED, defaultVal);
		}

		public boolean hasEditable() {
			return !isNull() && bundle.containsKey(NodeListActivityBundler.Keys.EDITABLE);
		}

		public boolean editable(boolean defaultVal) {
			if(isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(NodeListActivityBundler.Keys.EDITABLE, defaultVal);
		}

		public boolean hasIsSharedClick() {
			return !isNull() && bundle.containsKey(NodeListActivityBundler.Keys.IS_SHARED_CLICK);
		}

		public boolean isSharedClick(boolean defaultVal) {
			if(isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(NodeListActivityBundler.Keys.IS_SHARED_CLICK, defaultVal);
		}

		public boolean hasIsFromShareKCFolderUrl() {
			return !isNull() && bundle.containsKey(NodeListActivityBundler.Keys.IS_FROM_SHARE_KC_FOLDER_URL);
		}

		public boolean isFromShareKCFolderUrl(boolean defaultVal) {
			if(isNull()) {
				return defaultVal;
			}
			return bundle.getBoolean(NodeListActivityBundler.Keys.IS_FROM_SHARE_KC_FOLDER_URL, defaultVal);
		}

		/**
		 * Copies only the values whose keys are present. Each getter receives the activity's
		 * current value as its default, so absent input leaves the fields as they are.
		 */
		public void into(NodeListActivity activity) {
			if (hasRootNode()) {
				activity.rootNode = rootNode();
			}
			if (hasType()) {
				activity.type = type(activity.type);
			}
			if (hasOutdated()) {
				activity.outdated = outdated(activity.outdated);
			}
			if (hasEditable()) {
				activity.editable = editable(activity.editable);
			}
			if (hasIsSharedClick()) {
				activity.isSharedClick = isSharedClick(activity.isSharedClick);
			}
			if (hasIsFromShareKCFolderUrl()) {
				activity.isFromShareKCFolderUrl = isFromShareKCFolderUrl(activity.isFromShareKCFolderUrl);
			}
		}
	}
}
