/*
 * Moves the activity's pageType, title, companyId and folderId in and out of Bundles in three
 * ways. saveState and restoreState save and restore the fields using keys named after the fields.
 * Builder turns chosen values into launch extras under the Keys names and starts the activity with
 * optional flags, options and transition animations. Parser reads those extras back, and into
 * copies the keys that are present onto the activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CommonProjectActivityBundler {
  public static final String TAG = "CommonProjectActivityBundler";

  /**
   * Creates a Bundle when given null. pageType is always written, and the strings only when
   * non-null. These keys ("pageType" and so on) differ from the launch-extra Keys, so only
   * restoreState reads them.
   */
  public static Bundle saveState(CommonProjectActivity target, Bundle state) {
    Bundle state_ = state;
    if (state_ == null) {
      state_ = new Bundle();
    }
    state_.putInt("pageType", target.pageType);
    if (target.title != null) {
      state_.putString("title", target.title);
    }
    if (target.companyId != null) {
      state_.putString("companyId", target.companyId);
    }
    if (target.folderId != null) {
      state_.putString("folderId", target.folderId);
    }
    return state_;
  }

  public static void restoreState(CommonProjectActivity target, Bundle state) {
    if (state == null) {
      return;
    }

    // A missing key leaves the target's current value; pageType falls back to its present value.
    target.pageType = state.getInt("pageType", target.pageType);
    if (state.containsKey("title")) {
      target.title = state.getString("title");
    }

    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }

    if (state.containsKey("folderId")) {
      target.folderId = state.getString("folderId");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * Extra names used by Builder.bundle and by Parser.
   */
  public interface Keys {
    String PAGE_TYPE = "page_type";

    String TITLE = "title";

    String COMPANY_ID = "company_id";

    String FOLDER_ID = "folder_id";
  }

  public static class Builder {
    /**
     * A boxed Integer, so a pageType that was never set is left out of the extras instead of being
     * written as 0.
     */
    private Integer pageType;

    private String title;

    private String companyId;

    private String folderId;

    private int flags;

    /**
     * -1 means no animation was set; the same applies to exitAnimRes.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder pageType(int pageType) {
      this.pageType = pageType;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder folderId(String folderId) {
      this.folderId = folderId;
      return this;
    }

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

    /**
     * Writes only the values that were set. Example: pageType(3) plus folderId("f1") gives a
     * bundle with just page_type=3 and folder_id="f1".
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (pageType != null) {
        bundle.putInt(Keys.PAGE_TYPE, pageType);
      }
      if (title != null) {
        bundle.putString(Keys.TITLE, title);
      }
      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }
      if (folderId != null) {
        bundle.putString(Keys.FOLDER_ID, folderId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CommonProjectActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the bits OR-ed together by addFlag, which is 0
      // when none were added.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Launches with options when they are given. The transition is overridden only when the
     * context is an Activity and at least one animation was set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // Start animation if we have one
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Wraps a possibly null Bundle. When it is null, every has method returns false, pageType
   * returns the given default, and the string getters return null.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasPageType() {
      return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
    }

    public int pageType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return this.bundle.getInt(Keys.PAGE_TYPE, defaultValue);
    }

    public boolean hasTitle() {
      return !isNull() && bundle.containsKey(Keys.TITLE);
    }

    public String title() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.TITLE);
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasFolderId() {
      return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
    }

    public String folderId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.FOLDER_ID);
    }

    public void into(CommonProjectActivity target) {
      // Copies only keys that are present. With extras page_type=3 and folder_id="f1", pageType
      // becomes 3 and folderId "f1", while title and companyId keep their values.
      if (CommonProjectActivityBundler.parse(this.bundle).hasPageType()) {
        target.pageType = CommonProjectActivityBundler.parse(this.bundle).pageType(target.pageType);
      }
      if (CommonProjectActivityBundler.parse(this.bundle).hasTitle()) {
        target.title = CommonProjectActivityBundler.parse(this.bundle).title();
      }
      if (CommonProjectActivityBundler.parse(this.bundle).hasCompanyId()) {
        target.companyId = CommonProjectActivityBundler.parse(this.bundle).companyId();
      }
      if (CommonProjectActivityBundler.parse(this.bundle).hasFolderId()) {
        target.folderId = CommonProjectActivityBundler.parse(this.bundle).folderId();
      }
    }
  }
}
