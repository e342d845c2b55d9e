/*
 * Typed launch helper for SelectWorkSheetViewSortControlActivity's three arguments. Builder stores
 * the sort item, the id and the class. bundle() writes only the non-null ones under the Keys
 * names, intent() wraps them with the flags, and start() launches, optionally with options and a
 * transition override. Parser reads the same keys back from a bundle or intent, and its into()
 * copies only the keys present into the activity's fields, so a missing key leaves that field
 * unchanged. restoreState and saveState do not store these arguments, so they are not written to
 * the saved instance state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetViewSortControlActivityBundler {
  public static final String TAG = "SelectWorkSheetViewSortControlActivityBundler";

  public static void restoreState(
      SelectWorkSheetViewSortControlActivity activity, Bundle savedInstanceState) {
  }

  public static Bundle saveState(
      SelectWorkSheetViewSortControlActivity activity, Bundle outState) {
    if (outState == null) {
      return new Bundle();
    }
    return outState;
  }

  public interface Keys {
    /**
     * Builder.bundle() and Parser both use these keys, so a key changed on one side is no longer
     * found by the other.
     */
    String M_SORT_ITEM = "m_sort_item";
    String M_ID = "m_id";
    String M_CLASS = "m_class";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static class Builder {
    private WorkSheetFilterItem mSortItem;

    private String mId;

    private Class mClass;

    private int flags;
    /**
     * -1 marks an animation as not set; see start().
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder mSortItem(WorkSheetFilterItem mSortItem) {
      this.mSortItem = mSortItem;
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
      // Null values are skipped, so the matching has-method returns false and into() leaves the
      // activity's field as it was.
      if (mSortItem != null) {
        bundle.putParcelable(Keys.M_SORT_ITEM, mSortItem);
      }

      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }

      if (mClass != null) {
        // A Class object is Serializable, so it travels through putSerializable.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetViewSortControlActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any existing intent flags with the OR-ed set from addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition is overridden only for an Activity context and only when at least one
      // animation was set.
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

    public boolean hasMSortItem() {
      // Returns false both for a null bundle and for a missing key.
      return !isNull() && bundle.containsKey(Keys.M_SORT_ITEM);
    }

    public WorkSheetFilterItem mSortItem() {
      if (isNull()) {
        return null;
      }
      return (WorkSheetFilterItem) bundle.getParcelable(Keys.M_SORT_ITEM);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return (String) bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this one checks the key first, so a missing key returns null
      // without reading from the bundle. The stored object then goes through Utils.silentCast with
      // a null fallback.
      if (hasMClass()) {
        Object obj = bundle.getSerializable(Keys.M_CLASS);
        return (Class) Utils.<Class>silentCast("mClass", obj, "java.lang.Class", null, TAG);
      }
      return null;
    }

    public void into(SelectWorkSheetViewSortControlActivity activity) {
      // Each field is copied only when its key is present, so absent extras do not overwrite
      // values the activity already holds.
      if (hasMSortItem()) {
        activity.mSortItem = this.mSortItem();
      }
      if (hasMId()) {
        activity.mId = this.mId();
      }
      if (hasMClass()) {
        activity.mClass = this.mClass();
      }
    }
  }
}
