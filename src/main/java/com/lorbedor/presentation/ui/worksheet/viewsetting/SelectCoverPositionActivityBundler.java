/*
 * Packs the launch arguments of SelectCoverPositionActivity into an Intent and unpacks them on
 * arrival. Builder gathers the event-bus id, the current position code and the WorkSheetView, and
 * writes only the non-null ones under the Keys names. It then launches the activity with optional
 * flags, options and transitions. Parser wraps a Bundle that may be null, and into copies each
 * present key onto the activity's package-access fields.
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

public class SelectCoverPositionActivityBundler {
  public static final String TAG = "SelectCoverPositionActivityBundler";

  /**
   * Leaves the target unchanged, since no field is read from savedInstanceState.
   */
  public static void restoreState(@NonNull SelectCoverPositionActivity target,
      @Nullable Bundle savedInstanceState) {
  }

  /**
   * Saves nothing. It hands back outState, or a new empty Bundle when outState is null.
   */
  public static Bundle saveState(@NonNull SelectCoverPositionActivity target,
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
   * Treats a null intent like an intent without extras: the Parser's isNull is true and its
   * getters return null.
   */
  public static Parser parse(@Nullable Intent intent) {
    if(intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    @Nullable private String mEventBusId;

    @Nullable private String mSelectPosition;

    @Nullable private WorkSheetView mWorkSheetView;

    private int flags;

    /**
     * Animations that are never set stay at -1, which start reads as no animation.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mEventBusId(@Nullable String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectPosition(@Nullable String mSelectPosition) {
      this.mSelectPosition = mSelectPosition;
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
     * Only non-null values are written. Leaving mSelectPosition unset therefore makes
     * hasMSelectPosition() false on the receiving side, and into does not touch the activity's
     * field.
     */
    private void bundle(Bundle bundler) {
      if(mEventBusId != null)
        bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      if(mSelectPosition != null)
        bundler.putString(Keys.M_SELECT_POSITION, mSelectPosition);
      if(mWorkSheetView != null)
        bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCoverPositionActivity.class);
      intent.putExtras(bundle());
      // setFlags overwrites rather than adds, so only the flags passed through addFlag end up on
      // the intent.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null)
        context.startActivity(intent(context));
      else
        context.startActivity(intent(context), options);
      // overridePendingTransition exists only on Activity, so launches from other contexts skip
      // it. Any value left at -1 is passed through unchanged.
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
     * Every getter checks this first, so a Parser over a null bundle answers null instead of
     * throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    @Nullable public String mEventBusId() {
      if(isNull())
        return null;
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMSelectPosition() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_POSITION);
    }

    @Nullable public String mSelectPosition() {
      if(isNull())
        return null;
      return bundle.getString(Keys.M_SELECT_POSITION);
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
     * A key present in the bundle overwrites the field even when its stored value is null. An
     * absent key leaves the field's current value.
     */
    public void into(@NonNull SelectCoverPositionActivity target) {
      if(hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if(hasMSelectPosition()) {
        target.mSelectPosition = mSelectPosition();
      }
      if(hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
    }
  }

  /**
   * M_EVENT_BUS_ID and M_WORK_SHEET_VIEW repeat the strings used by
   * SelectCardShowControlsActivityBundler, while M_SELECT_POSITION is specific to this screen.
   */
  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_SELECT_POSITION = "m_select_position";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

  }
}
