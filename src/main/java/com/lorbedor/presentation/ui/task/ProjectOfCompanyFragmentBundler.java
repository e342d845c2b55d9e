/*
 * Moves ProjectOfCompanyFragment's five settings (companyId, companyName, parent, isEnable,
 * isFromMain) into and out of Bundles. Builder collects values and writes them into the arguments
 * Bundle of a new fragment under the snake_case Keys. Parser reads such a Bundle and writes the
 * values it contains into a fragment. saveState and restoreState use their own camelCase keys, so
 * a saved-state Bundle and an arguments Bundle cannot stand in for each other.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectOfCompanyFragmentBundler {
  public static final String TAG = "ProjectOfCompanyFragmentBundler";

  public interface Keys {
    String COMPANY_ID = "company_id";

    String COMPANY_NAME = "company_name";

    String PARENT = "parent";

    String IS_ENABLE = "is_enable";

    String IS_FROM_MAIN = "is_from_main";
  }

  public static Bundle saveState(ProjectOfCompanyFragment object, Bundle bundle) {
    // A null bundle is replaced by a new one. Null strings are left out, while both flags are
    // always written.
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (object.companyId != null) {
      bundle.putString("companyId", object.companyId);
    }
    if (object.companyName != null) {
      bundle.putString("companyName", object.companyName);
    }
    if (object.parent != null) {
      bundle.putString("parent", object.parent);
    }
    bundle.putBoolean("isEnable", object.isEnable);
    bundle.putBoolean("isFromMain", object.isFromMain);
    return bundle;
  }

  public static void restoreState(ProjectOfCompanyFragment object, Bundle savedState) {
    // Only keys that are present overwrite fields, and a missing flag keeps the field's current
    // value, so restoring an empty Bundle changes nothing.
    if (savedState == null) return;
    if (savedState.containsKey("companyId")) {
      object.companyId = savedState.getString("companyId");
    }
    if (savedState.containsKey("companyName")) {
      object.companyName = savedState.getString("companyName");
    }
    if (savedState.containsKey("parent")) {
      object.parent = savedState.getString("parent");
    }
    object.isEnable = savedState.getBoolean("isEnable", object.isEnable);
    object.isFromMain = savedState.getBoolean("isFromMain", object.isFromMain);
    
  }

  /**
   * Using the inner builder class, starts building the arguments Bundle for ProjectOfCompanyFragment
   */
  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private String companyId;

    private String companyName;

    private String parent;

    /**
     * The flags are boxed, so an unset flag stays null and is left out of the Bundle; the
     * fragment's own defaults, isEnable true and isFromMain false, then stand.
     */
    private Boolean isEnable;

    private Boolean isFromMain;

    
    private Builder() {
    }

    /**
     * companyId - company_id
     * @param companyId companyId.
     */
    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    /**
     * companyName - company_name
     * @param companyName companyName.
     */
    public Builder companyName(String companyName) {
      this.companyName = companyName;
      return this;
    }

    /**
     * parent - parent
     * @param parent parent.
     */
    public Builder parent(String parent) {
      this.parent = parent;
      return this;
    }

    /**
     * isEnable - is_enable
     * @param isEnable isEnable.
     */
    public Builder isEnable(boolean isEnable) {
      this.isEnable = isEnable;
      return this;
    }

    /**
     * isFromMain - is_from_main
     * @param isFromMain isFromMain.
     */
    public Builder isFromMain(boolean isFromMain) {
      this.isFromMain = isFromMain;
      return this;
    }

    /**
     * The Bundle with all of the builder data
     */
    public Bundle bundle() {
      // Example: build().companyId("c1").create() gives arguments holding only company_id, so
      // isEnable keeps its true default in the fragment.
      Bundle args = new Bundle();
      if (companyId != null) {
        args.putString(Keys.COMPANY_ID, companyId);
      }
      if (companyName != null) {
        args.putString(Keys.COMPANY_NAME, companyName);
      }
      if (parent != null) {
        args.putString(Keys.PARENT, parent);
      }
      if (isEnable != null) {
        args.putBoolean(Keys.IS_ENABLE, isEnable);
      }
      if (isFromMain != null) {
        args.putBoolean(Keys.IS_FROM_MAIN, isFromMain);
      }
      return args;
    }

    /**
     * @return a ProjectOfCompanyFragment instance with the specified arguments
     */
    public ProjectOfCompanyFragment create() {
      ProjectOfCompanyFragment fragment = new ProjectOfCompanyFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle args) {
      bundle = args;
    }

    /**
     * A Parser over a null Bundle gives false from every has check, null from every String getter
     * and the passed default from each flag getter.
     */
    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasCompanyId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) return null;
      return (String) bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCompanyName() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.COMPANY_NAME);
    }

    public String companyName() {
      if (isNull()) return null;
      return (String) bundle.getString(Keys.COMPANY_NAME);
    }

    public boolean hasParent() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.PARENT);
    }

    public String parent() {
      if (isNull()) return null;
      return (String) bundle.getString(Keys.PARENT);
    }

    public boolean hasIsEnable() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.IS_ENABLE);
    }

    /**
     * The default comes back both when there is no Bundle and when the key is missing; into passes
     * the field's current value as this default.
     */
    public boolean isEnable(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return (boolean) bundle.getBoolean(Keys.IS_ENABLE, defaultValue);
    }

    public boolean hasIsFromMain() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.IS_FROM_MAIN);
    }

    public boolean isFromMain(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return (boolean) bundle.getBoolean(Keys.IS_FROM_MAIN, defaultValue);
    }

    /**
     * Performs an injection on a ProjectOfCompanyFragment instance
     *
     * @param target the fragment to be injected
     */
    public void into(ProjectOfCompanyFragment target) {
      // Each field is written only if its key is present, so arguments that leave a value out keep
      // the field's initial value.
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasCompanyName()) {
        target.companyName = companyName();
      }
      if (hasParent()) {
        target.parent = parent();
      }
      if (hasIsEnable()) {
        target.isEnable = isEnable(target.isEnable);
      }
      if (hasIsFromMain()) {
        target.isFromMain = isFromMain(target.isFromMain);
      }
    }
  }
}
