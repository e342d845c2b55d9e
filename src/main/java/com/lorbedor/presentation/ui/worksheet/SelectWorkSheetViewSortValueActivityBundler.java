/*
 * Carries four launch arguments for the sort-value picker: the sort item and the current sort
 * control as Parcelables, an id string, and a Class as a Serializable. Builder.bundle() writes
 * only the values that were set, under the names in Keys. intent() targets
 * SelectWorkSheetViewSortValueActivity explicitly, and start() launches it with optional options
 * and transition animations. Parser reads the same keys back and treats a null Bundle as empty,
 * and into() copies present values onto the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds launch intents for SelectWorkSheetViewSortValueActivity and reads their extras back into its fields.
 */
public class SelectWorkSheetViewSortValueActivityBundler {
  public static final String TAG = "SelectWorkSheetViewSortValueActivityBundler";

  /**
   * Empty: nothing comes back from savedInstanceState through this class.
   */
  public static void restoreState(SelectWorkSheetViewSortValueActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(SelectWorkSheetViewSortValueActivity target, Bundle outState) {
    // Never returns null; a missing outState becomes a new empty Bundle.
    return outState != null ? outState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Covers both a null Intent and one whose getExtras() returns null, since both lead to a Parser
   * over null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private WorkSheetFilterItem mSortItem;
    private WorksheetTemplateControl mCurrentSortControl;
    private String mId;
    private Class mClass;

    /**
     * Combined by addFlag and applied with setFlags, replacing rather than merging the Intent's
     * own flags.
     */
    private int flags;

    /**
     * -1 means "not set" for each animation resource.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mSortItem(WorkSheetFilterItem mSortItem) {
      this.mSortItem = mSortItem;
      return this;
    }

    public Builder mCurrentSortControl(WorksheetTemplateControl mCurrentSortControl) {
      this.mCurrentSortControl = mCurrentSortControl;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Keys are written only for non-null fields; for example, leaving the sort item unset leaves
     * M_SORT_ITEM absent, and hasMSortItem() reports false on the receiving side.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSortItem != null) {
        bundle.putParcelable(Keys.M_SORT_ITEM, mSortItem);
      }
      if (mCurrentSortControl != null) {
        bundle.putParcelable(Keys.M_CURRENT_SORT_CONTROL, mCurrentSortControl);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetViewSortValueActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * From a non-Activity context the custom transition is skipped without error, and it is also
     * skipped when both animations are still -1.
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Lets callers tell an absent key apart from a getter that returns null.
     */
    public boolean hasMSortItem() {
      return !isNull() && bundle.containsKey(Keys.M_SORT_ITEM);
    }

    public WorkSheetFilterItem mSortItem() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_SORT_ITEM);
    }

    public boolean hasMCurrentSortControl() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_SORT_CONTROL);
    }

    public WorksheetTemplateControl mCurrentSortControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CURRENT_SORT_CONTROL);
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (isNull()) {
        return null;
      }
      // The stored value passes through Utils.silentCast with null as its fallback value and TAG
      // as the label.
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    /**
     * Absent keys leave the target's fields untouched, so into() never clears values the activity
     * already holds.
     */
    public void into(SelectWorkSheetViewSortValueActivity target) {
      if (hasMSortItem()) {
        target.mSortItem = mSortItem();
      }
      if (hasMCurrentSortControl()) {
        target.mCurrentSortControl = mCurrentSortControl();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
    }
  }

  /**
   * Shared by the writer and the reader; an Intent built elsewhere must use these exact strings to
   * be read back.
   */
  public interface Keys {
    String M_SORT_ITEM = "m_sort_item";
    String M_CURRENT_SORT_CONTROL = "m_current_sort_control";
    String M_ID = "m_id";
    String M_CLASS = "m_class";
  }
}
