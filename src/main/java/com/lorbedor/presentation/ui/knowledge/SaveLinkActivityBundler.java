/*
 * Carries the arguments for SaveLinkActivity in two ways. A Builder packs link, title, folder,
 * linkNode and two booleans into intent extras under the Keys names and starts the activity. A
 * Parser reads those extras back and copies present values into the activity through into.
 * Separately, saveState and restoreState move the same six fields through a Bundle across
 * instance-state saves, keyed by field name. Only non-null values are written, and readers set a
 * field only when its key is present, so absent arguments leave the activity's own defaults
 * untouched.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

public class SaveLinkActivityBundler {
  public static final String TAG = "SaveLinkActivityBundler";

  // Saved state is keyed by field name, not by the Keys constants used for intent extras.
  public static Bundle saveState(SaveLinkActivity object, Bundle outState) {
    // Callers may pass null to get a fresh Bundle, so the caller must keep the returned Bundle,
    // not the argument.
    if (outState == null) {
      outState = new Bundle();
    }
    // Null references are skipped rather than stored, so restoreState later leaves the matching
    // field as it is.
    if(object.link != null) {
        outState.putString("link", object.link);
    }
    if(object.title != null) {
        outState.putString("title", object.title);
    }
    if(object.folder != null) {
        outState.putParcelable("folder", object.folder);
    }
    if(object.linkNode != null) {
        outState.putParcelable("linkNode", object.linkNode);
    }
    // Booleans are always written, so a saved state always carries both flags.
    outState.putBoolean("forCreate", object.forCreate);
    outState.putBoolean("isShare", object.isShare);
    return outState;
  }

  /**
   * A null bundle, as on a first launch, changes nothing.
   */
  public static void restoreState(SaveLinkActivity object, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    if(savedInstanceState.containsKey("link")) {
        object.link = savedInstanceState.getString("link");
    }
    if(savedInstanceState.containsKey("title")) {
        object.title = savedInstanceState.getString("title");
    }
    if(savedInstanceState.containsKey("folder")) {
        object.folder = savedInstanceState.getParcelable("folder");
    }
    if(savedInstanceState.containsKey("linkNode")) {
        object.linkNode = savedInstanceState.getParcelable("linkNode");
    }
    // The current field value is the fallback, so a bundle lacking the key keeps whatever the
    // activity already holds.
    object.forCreate = savedInstanceState.getBoolean("forCreate", object.forCreate);
    object.isShare = savedInstanceState.getBoolean("isShare", object.isShare);
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  /**
   * A null intent and an intent without extras both end in a Parser over null, whose getters
   * return null or the given fallback.
   */
  public static Parser parse(Intent source) {
    if (source == null) {
      return new Parser(null);
    }
    return parse(source.getExtras());
  }

  /**
   * These snake-case names are written by Builder and read by Parser. A saved-state bundle passed
   * to parse would match only on link, title and folder.
   */
  public static interface Keys {
    String LINK = "link";

    String TITLE = "title";

    String FOLDER = "folder";

    String LINK_NODE = "link_node";

    String FOR_CREATE = "for_create";

    String IS_SHARE = "is_share";

  }

  /**
   * Read-only view over one bundle that may be null; every accessor checks isNull first, so a
   * missing bundle never throws here.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasLink() {
      return !isNull() && this.bundle.containsKey(Keys.LINK);
    }

    public String link() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.LINK);
    }

    public boolean hasTitle() {
      return !isNull() && this.bundle.containsKey(Keys.TITLE);
    }

    public String title() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.TITLE);
    }

    public boolean hasFolder() {
      return !isNull() && this.bundle.containsKey(Keys.FOLDER);
    }

    public Node folder() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getParcelable(Keys.FOLDER);
    }

    public boolean hasLinkNode() {
      return !isNull() && this.bundle.containsKey(Keys.LINK_NODE);
    }

    public Node linkNode() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getParcelable(Keys.LINK_NODE);
    }

    public boolean hasForCreate() {
      return !isNull() && this.bundle.containsKey(Keys.FOR_CREATE);
    }

    /**
     * Returns fallback both when there is no bundle and when the key is absent; for example,
     * forCreate(true) on empty extras yields true.
     */
    public boolean forCreate(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return this.bundle.getBoolean(Keys.FOR_CREATE, fallback);
    }

    public boolean hasIsShare() {
      return !isNull() && this.bundle.containsKey(Keys.IS_SHARE);
    }

    public boolean isShare(boolean fallback) {
      if (isNull()) {
        return fallback;
      }
      return this.bundle.getBoolean(Keys.IS_SHARE, fallback);
    }

    /**
     * Copies only keys that are present, so extras holding just link leave title, folder, linkNode
     * and both flags unchanged.
     */
    public void into(SaveLinkActivity object) {
      if (hasLink()) {
        object.link = link();
      }
      if (hasTitle()) {
        object.title = title();
      }
      if (hasFolder()) {
        object.folder = folder();
      }
      if (hasLinkNode()) {
        object.linkNode = linkNode();
      }
      if (hasForCreate()) {
        object.forCreate = forCreate(object.forCreate);
      }
      if (hasIsShare()) {
        object.isShare = isShare(object.isShare);
      }
    }
  }

  /**
   * Collects arguments and launch options. bundle, intent and start may be called repeatedly,
   * since each builds a new Bundle and Intent.
   */
  public static class Builder {
    private Bundle options;

    private String link;

    private String title;

    private Node folder;

    private Node linkNode;

    /**
     * Boxed so that an unset flag stays null and is left out of the extras, letting the receiving
     * activity keep its default.
     */
    private Boolean forCreate;

    private Boolean isShare;

    /**
     * Accumulated by addFlag and applied with setFlags, which replaces any flags on the intent;
     * zero means no flags.
     */
    private int flags;

    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one of the
     * two was set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder link(String link) {
      this.link = link;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder folder(Node folder) {
      this.folder = folder;
      return this;
    }

    public Builder linkNode(Node linkNode) {
      this.linkNode = linkNode;
      return this;
    }

    public Builder forCreate(boolean forCreate) {
      this.forCreate = forCreate;
      return this;
    }

    public Builder isShare(boolean isShare) {
      this.isShare = isShare;
      return this;
    }

    /**
     * Flags combine by bitwise OR, so addFlag(a) then addFlag(b) stores a|b, and repeating a flag
     * has no effect.
     */
    public Builder addFlag(int flag) {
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.link != null) {
        bundle.putString(Keys.LINK, this.link);
      }
      if (this.title != null) {
        bundle.putString(Keys.TITLE, this.title);
      }
      if (this.folder != null) {
        bundle.putParcelable(Keys.FOLDER, this.folder);
      }
      if (this.linkNode != null) {
        bundle.putParcelable(Keys.LINK_NODE, this.linkNode);
      }
      if (this.forCreate != null) {
        bundle.putBoolean(Keys.FOR_CREATE, this.forCreate);
      }
      if (this.isShare != null) {
        bundle.putBoolean(Keys.IS_SHARE, this.isShare);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SaveLinkActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Passes the options Bundle only when one was given. The transition override runs after
     * startActivity and only when the context is an Activity.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
