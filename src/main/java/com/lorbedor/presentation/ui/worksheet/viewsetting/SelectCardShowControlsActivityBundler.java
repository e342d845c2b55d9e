/*
 * Packs the launch arguments for SelectCardShowControlsActivity into an Intent and reads them back
 * out on arrival. Builder collects the selected id list, event-bus id, card show type and
 * WorkSheetView, and writes only the non-null ones under the Keys names. It then starts the
 * activity with optional flags, options and transition animations. Parser wraps a Bundle that may
 * be null, and into copies each present key onto the activity's fields. Builder and Parser share
 * only the Keys strings, so a key renamed in one place must match the other.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class SelectCardShowControlsActivityBundler {
  public static final String TAG = "SelectCardShowControlsActivityBundler";

  /**
   * Reads nothing from savedInstanceState, so the target is left exactly as it is.
   */
  public static void restoreState(@NonNull SelectCardShowControlsActivity target,
      @Nullable Bundle savedInstanceState) {
  }

  /**
   * Stores no fields. It returns the given bundle, or a new empty one when outState is null, so
   * the result is never null.
   */
  public static Bundle saveState(@NonNull SelectCardShowControlsActivity target,
      @Nullable Bundle outState) {
    return outState != null ? outState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(@Nullable Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over a null bundle, so every has method returns false and every
   * getter returns null instead of throwing.
   */
  public static Parser parse(@Nullable Intent intent) {
    if(intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    @Nullable private ArrayList<String> mSelectedIds;

    @Nullable private String mEventBusId;

    @Nullable private String mAppCardShowType;

    @Nullable private WorkSheetView mWorkSheetView;

    /**
     * Intent flags accumulated by addFlag with bitwise OR. intent() then replaces the intent's
     * flags with this value.
     */
    private int flags;

    /**
     * -1 means no animation was chosen. start overrides the transition only when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mSelectedIds(@Nullable ArrayList<String> mSelectedIds) {
      this.mSelectedIds = mSelectedIds;
      return this;
    }

    public Builder mEventBusId(@Nullable String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mAppCardShowType(@Nullable String mAppCardShowType) {
      this.mAppCardShowType = mAppCardShowType;
      return this;
    }

    public Builder mWorkSheetView(@Nullable WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(@AnimRes int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(@AnimRes int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(@Nullable Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      bundle(bundler);
      return bundler;
    }

    /**
     * Null fields are skipped rather than written, so the receiving Parser reports has...() as
     * false for them and into leaves the target's field untouched. Example: a Builder given only
     * mEventBusId("a") produces a bundle with that one key.
     */
    private void bundle(Bundle bundler) {
      if(mSelectedIds != null)
        bundler.putStringArrayList(Keys.M_SELECTED_IDS, mSelectedIds);
      if(mEventBusId != null)
        bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      if(mAppCardShowType != null)
        bundler.putString(Keys.M_APP_CARD_SHOW_TYPE, mAppCardShowType);
      if(mWorkSheetView != null)
        bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCardShowControlsActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options bundle, when set, goes to startActivity as activity options, not as extras.
     */
    public void start(Context context) {
      if(options == null)
        context.startActivity(intent(context));
      else
        context.startActivity(intent(context), options);
      // Only an Activity can override its pending transition, so for other contexts the animation
      // values are ignored. Both values are passed as stored, so one left at -1 reaches
      // overridePendingTransition as -1.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(@Nullable Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True when the Parser was built from a null bundle or a null intent. Every getter checks it
     * first so that none dereferences a null bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectedIds() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_IDS);
    }

    @Nullable public ArrayList<String> mSelectedIds() {
      if(isNull())
        return null;
      return bundle.getStringArrayList(Keys.M_SELECTED_IDS);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    @Nullable public String mEventBusId() {
      if(isNull())
        return null;
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMAppCardShowType() {
      return !isNull() && bundle.containsKey(Keys.M_APP_CARD_SHOW_TYPE);
    }

    @Nullable public String mAppCardShowType() {
      if(isNull())
        return null;
      return bundle.getString(Keys.M_APP_CARD_SHOW_TYPE);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    @Nullable public WorkSheetView mWorkSheetView() {
      if(isNull())
        return null;
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    /**
     * Each field is assigned only when its key is present, so a missing key keeps the activity's
     * existing value. A key present with a null value still overwrites the field with null.
     */
    public void into(@NonNull SelectCardShowControlsActivity target) {
      if(hasMSelectedIds()) {
        target.mSelectedIds = mSelectedIds();
      }
      if(hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if(hasMAppCardShowType()) {
        target.mAppCardShowType = mAppCardShowType();
      }
      if(hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
    }
  }

  /**
   * Extra names shared by Builder and Parser. M_EVENT_BUS_ID and M_WORK_SHEET_VIEW carry the same
   * strings as in SelectCoverPositionActivityBundler.
   */
  public interface Keys {
    String M_SELECTED_IDS = "m_selected_ids";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_APP_CARD_SHOW_TYPE = "m_app_card_show_type";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

  }
}
