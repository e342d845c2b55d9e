/*
 * Moves ProjectDetailActivity's launch arguments between the activity's fields, bundles and
 * intents. Builder collects name, project id, company id and current page, writes only the values
 * that were set into a bundle under the Keys names, and start launches the activity with any
 * flags, options and transition animations. Parser reads those same keys back from an intent or a
 * bundle, and into copies only the keys that are present onto an activity. saveState and
 * restoreState copy the three string fields to and from a state bundle under keys spelled like the
 * field names.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectDetailActivityBundler {

  public static final String TAG = "ProjectDetailActivityBundler";

  public static Bundle saveState(ProjectDetailActivity target, Bundle state) {
    // A given bundle is written into so its other entries are kept; otherwise a new one is
    // created.
    Bundle bundle = (state != null) ? state : new Bundle();

    // Null fields are left out, so a later restoreState leaves the matching field as it was.
    if (target.name != null) {
      bundle.putString("name", target.name);
    }
    if (target.projectId != null) {
      bundle.putString("projectId", target.projectId);
    }
    if (target.companyId != null) {
      bundle.putString("companyId", target.companyId);
    }
    return bundle;
  }

  public static void restoreState(ProjectDetailActivity target, Bundle state) {
    // A null state, as on a first creation, leaves every field unchanged.
    if (state == null) {
      return;
    }

    // The containsKey guards keep the values of fields whose key was never saved.
    if (state.containsKey("name")) {
      target.name = state.getString("name");
    }
    if (state.containsKey("projectId")) {
      target.projectId = state.getString("projectId");
    }
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
  }

  /**
   * Extra names written by Builder.bundle and read by Parser, so an intent built here parses back
   * into the same fields.
   */
  public interface Keys {
    String NAME = "name";
    String PROJECT_ID = "project_id";
    String COMPANY_ID = "company_id";
    String CURRENT_PAGE = "current_page";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser whose getters return null or the default value and whose into
    // changes nothing.
    if (intent == null) {
      return new Parser(null);
    }

    // Extras can themselves be null, which leads to the same empty parser.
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

    public boolean hasName() {
      // into uses these presence checks so that extras which are absent do not overwrite the
      // activity's fields.
      return !isNull() && bundle.containsKey(Keys.NAME);
    }

    public String name() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.NAME);
    }

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCurrentPage() {
      return !isNull() && bundle.containsKey(Keys.CURRENT_PAGE);
    }

    /**
     * Returns defValue both for a null bundle and for a missing key; for example, currentPage(0)
     * with no extras gives 0.
     */
    public int currentPage(int defValue) {
      if (isNull()) {
        return defValue;
      }
      return bundle.getInt(Keys.CURRENT_PAGE, defValue);
    }


    public void into(ProjectDetailActivity target) {
      if (hasName()) {
        target.name = name();
      }
      if (hasProjectId()) {
        target.projectId = projectId();
      }
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasCurrentPage()) {
        // The field's current value is passed as the default, so it is kept if the stored entry
        // cannot be read as an int.
        target.currentPage = currentPage(target.currentPage);
      }
    }
  }

  public static class Builder {
    private String name;
    private String projectId;
    private String companyId;
    /**
     * Boxed so that an unset page (null) differs from page 0; only a page that was set is written
     * to the bundle.
     */
    private Integer currentPage;

    private int flags;
    /**
     * -1 means no animation was requested; start skips overridePendingTransition while both values
     * stay -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder currentPage(int currentPage) {
      this.currentPage = currentPage;
      return this;
    }

    public Builder addFlag(int addFlag) {
      // Flags add up by bitwise OR. For example, adding 0x1 and then 0x4 gives 0x5, and intent()
      // sets this total as the intent's flags.
      this.flags |= addFlag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }


    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (name != null) {
        bundle.putString(Keys.NAME, name);
      }
      if (projectId != null) {
        bundle.putString(Keys.PROJECT_ID, projectId);
      }
      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }
      if (currentPage != null) {
        bundle.putInt(Keys.CURRENT_PAGE, currentPage);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, ProjectDetailActivity.class);

      intent.putExtras(bundle());
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      // When options are given they go to the two-argument startActivity.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can be overridden only from an Activity context. If just one animation is set,
      // the other is passed as -1.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
