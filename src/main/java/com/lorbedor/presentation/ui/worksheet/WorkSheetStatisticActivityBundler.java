/*
 * Carries the statistic activity's four launch values through an Intent's extras under fixed
 * string keys. Builder collects the values, and bundle() writes only the non-null ones. intent()
 * attaches those extras and the accumulated flags, and start() launches the activity and can apply
 * transition animations. On the receiving side, parse wraps the extras in a Parser, and into()
 * copies each present key into the activity's fields. saveState and restoreState carry no field
 * values.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetStatisticActivityBundler {
  public static final String TAG = "WorkSheetStatisticActivityBundler";

  /**
   * Writes no fields; it returns the given bundle unchanged, or a new empty one when the argument
   * is null.
   */
  public static Bundle saveState(WorkSheetStatisticActivity target, Bundle state) {
    Bundle extras = state;
    if (extras == null) {
      extras = new Bundle();
    }
    return extras;
  }

  /**
   * Does nothing, so after recreation the fields come back only from the intent extras, not from
   * saved state.
   */
  public static void restoreState(WorkSheetStatisticActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent source) {
    // A null intent yields a Parser over a null bundle: every getter returns null and every has
    // check returns false.
    if (source == null) {
      return new Parser(null);
    }
    // getExtras returns null when the intent carries no extras, which also leads to a null-bundle
    // Parser.
    return parse(source.getExtras());
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle source) {
      this.bundle = source;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Tests key presence only; Builder never stores a key with a null value, so presence here
     * means a value was set.
     */
    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey("m_worksheet_id");
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      // getString returns null if the key is missing or holds a non-String value.
      return bundle.getString("m_worksheet_id");
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_app_id");
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_project_id");
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey("m_worksheet_template_entity");
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return (WorksheetTemplateEntity) bundle.getParcelable("m_worksheet_template_entity");
    }

    /**
     * Copies only the keys that are present, so fields absent from the extras keep their current
     * values instead of being overwritten with null.
     */
    public void into(WorkSheetStatisticActivity target) {
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
    }
  }

  public static class Builder {
    private String mWorksheetId;

    private String mAppId;

    private String mProjectId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * Starts at 0 and accumulates bits through addFlag.
     */
    private int flags;

    /**
     * -1 marks an animation as not set; start() only overrides the transition when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags combine with OR: addFlag(0x10000000) then addFlag(0x04000000) gives 0x14000000, and
      // adding the same flag twice changes nothing.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Skips null fields, so on the receiving side the Parser's has checks report them absent and
     * into() leaves those target fields untouched.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mWorksheetId != null) {
        bundler.putString("m_worksheet_id", mWorksheetId);
      }
      if (mAppId != null) {
        bundler.putString("m_app_id", mAppId);
      }
      if (mProjectId != null) {
        bundler.putString("m_project_id", mProjectId);
      }
      if (mWorksheetTemplateEntity != null) {
        bundler.putParcelable("m_worksheet_template_entity", mWorksheetTemplateEntity);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetStatisticActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the accumulated value, which is 0
      // if addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transition overrides need an Activity, so a non-Activity context launches with the default
      // animation.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * Lists the same literals that Parser and Builder write inline; editing a constant here does not
   * change the key they use.
   */
  public interface Keys {
    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_APP_ID = "m_app_id";

    String M_PROJECT_ID = "m_project_id";

    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
  }
}
