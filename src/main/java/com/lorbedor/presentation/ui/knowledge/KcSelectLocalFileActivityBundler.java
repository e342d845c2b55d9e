/*
 * Carries the launch arguments of KcSelectLocalFileActivity: Builder collects them and writes them
 * as intent extras under the Keys names, Parser reads them back from an intent or bundle and
 * copies them onto the activity, and saveState/restoreState keep the same four fields across
 * recreation. The state methods use their own key strings, such as "fromClass", not the Keys
 * values, so a bundle written by saveState cannot be read through Parser and intent extras cannot
 * be read by restoreState.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

public class KcSelectLocalFileActivityBundler {
  public static final String TAG = "KcSelectLocalFileActivityBundler";

  public static Bundle saveState(KcSelectLocalFileActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (target.fromClass != null) {
      state.putSerializable("fromClass", target.fromClass);
    }
    if (target.fromId != null) {
      state.putString("fromId", target.fromId);
    }
    // isFromHome is a primitive, so it is written on every save, while the other fields are
    // skipped when null and their keys stay absent.
    state.putBoolean("isFromHome", target.isFromHome);
    if (target.mFolder != null) {
      state.putParcelable("mFolder", target.mFolder);
    }
    return state;
  }

  public static void restoreState(KcSelectLocalFileActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("fromClass")) {
      target.fromClass = (java.lang.Class) state.getSerializable("fromClass");
    }
    if (state.containsKey("fromId")) {
      target.fromId = state.getString("fromId");
    }
    // Passing the current field as the default keeps the activity's value when the key is absent.
    target.isFromHome = state.getBoolean("isFromHome", target.isFromHome);
    if (state.containsKey("mFolder")) {
      target.mFolder = (com.lorbedor.data.model.net.knowledge.Node) state.getParcelable("mFolder");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, so every has-method returns false and
    // every getter returns null or its default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public interface Keys {
    String FROM_CLASS = "from_class";

    String FROM_ID = "from_id";

    String IS_FROM_HOME = "is_from_home";

    String M_FOLDER = "m_folder";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasFromClass() {
      return !isNull() && bundle.containsKey(Keys.FROM_CLASS);
    }

    public java.lang.Class fromClass() {
      if(hasFromClass()) {
        // Unlike the other getters, this one checks for the key first and hands the cast to Utils
        // with the field name, expected type and TAG.
        return (java.lang.Class) Utils.silentCast("fromClass", bundle.getSerializable(Keys.FROM_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasFromId() {
      return !isNull() && bundle.containsKey(Keys.FROM_ID);
    }

    public String fromId() {
      if (isNull()) {
        return null;
      }
      // No presence check is made here, because Bundle.getString already returns null for a
      // missing key.
      return bundle.getString(Keys.FROM_ID);
    }

    public boolean hasIsFromHome() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_HOME);
    }

    public boolean isFromHome(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_FROM_HOME, defaultValue);
    }

    public boolean hasMFolder() {
      return !isNull() && bundle.containsKey(Keys.M_FOLDER);
    }

    public com.lorbedor.data.model.net.knowledge.Node mFolder() {
      if (isNull()) {
        return null;
      }
      return (com.lorbedor.data.model.net.knowledge.Node) bundle.getParcelable(Keys.M_FOLDER);
    }

    /**
     * Only keys that are present overwrite the target's fields, so values the activity already
     * holds survive when the caller left them out.
     */
    public void into(KcSelectLocalFileActivity target) {
      if (hasFromClass()) target.fromClass = fromClass();
      if (hasFromId()) target.fromId = fromId();
      // The target's current value is the fallback, though it is only used if the stored entry is
      // not a boolean.
      if (hasIsFromHome()) target.isFromHome = isFromHome(target.isFromHome);
      if (hasMFolder()) target.mFolder = mFolder();
    }
  }

  public static class Builder {
    private java.lang.Class fromClass;

    private String fromId;

    /**
     * Boxed so that "never set" (null) differs from false; bundle() then writes no IS_FROM_HOME
     * extra and Parser.into keeps the activity's own default.
     */
    private Boolean isFromHome;

    private Node mFolder;

    private int flags;

    /**
     * -1 marks "no animation requested"; start compares against it to decide whether to override
     * the transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * Note that the destination activity will have an extra with key
     * {@link com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler.Keys#FROM_CLASS}
     * @param fromClass Value
     */
    public Builder fromClass(java.lang.Class fromClass) {
      this.fromClass = fromClass;
      return this;
    }

    /**
     * Note that the destination activity will have an extra with key
     * {@link com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler.Keys#FROM_ID}
     * @param fromId Value
     */
    public Builder fromId(String fromId) {
      this.fromId = fromId;
      return this;
    }

    /**
     * Note that the destination activity will have an extra with key
     * {@link com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler.Keys#IS_FROM_HOME}
     * @param isFromHome Value
     */
    public Builder isFromHome(boolean isFromHome) {
      this.isFromHome = isFromHome;
      return this;
    }

    /**
     * Note that the destination activity will have an extra with key
     * {@link com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler.Keys#M_FOLDER}
     * @param mFolder Value
     */
    public Builder mFolder(Node mFolder) {
      this.mFolder = mFolder;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so addFlag(1) then addFlag(4) gives 5, and adding the same
      // flag twice changes nothing.
      this.flags = this.flags | flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle extras = new Bundle();
      if (fromClass != null) extras.putSerializable(Keys.FROM_CLASS, fromClass);
      if (fromId != null) extras.putString(Keys.FROM_ID, fromId);
      // Unboxing is safe here because the null check comes first.
      if (isFromHome != null) extras.putBoolean(Keys.IS_FROM_HOME, isFromHome);
      if (mFolder != null) extras.putParcelable(Keys.M_FOLDER, mFolder);
      return extras;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, KcSelectLocalFileActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces rather than merges, so only the flags gathered through addFlag reach the
      // intent.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // When options were given, the two-argument startActivity passes them along with the
        // intent.
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity and must come after startActivity, so it is
      // skipped for other contexts and for builders where neither animation was set.
      if(context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
