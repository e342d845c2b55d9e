/*
 * Carries the launch arguments of WorkSheetCardFiledSettingActivity through Intent extras. Builder
 * collects the event-bus id, WorkSheetView and hidden control ids along with flags, options and
 * transition animations, and bundle, intent or start turn these into a launch. Parser reads the
 * same three entries back from a Bundle or Intent, and into assigns them to the activity's fields.
 * Builder and Parser write and read the literal key strings that Keys lists, so a renamed key has
 * to change in all three places.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetCardFiledSettingActivityBundler {
  
  public static final String TAG = "WorkSheetCardFiledSettingActivityBundler";

  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
  }

  /**
   * Stores nothing: it returns previousState, or a new empty Bundle when that is null.
   */
  public static Bundle saveState(WorkSheetCardFiledSettingActivity target, Bundle previousState) {
    Bundle bundle = previousState == null?new Bundle():previousState;
    return bundle;
  }

  public static WorkSheetCardFiledSettingActivityBundler.Builder build() {
    return new WorkSheetCardFiledSettingActivityBundler.Builder();
  }

  public static WorkSheetCardFiledSettingActivityBundler.Parser parse(Bundle bundle) {
    return new WorkSheetCardFiledSettingActivityBundler.Parser(bundle);
  }

  public static WorkSheetCardFiledSettingActivityBundler.Parser parse(Intent intent) {
    // A null intent gives a Parser whose bundle is null, so every has-check returns false and
    // every getter returns null.
    return intent == null?new WorkSheetCardFiledSettingActivityBundler.Parser((Bundle)null):parse(intent.getExtras());
  }

  /**
   * Does nothing, to match saveState, which stores nothing.
   */
  public static void restoreState(WorkSheetCardFiledSettingActivity target, Bundle bundle) {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMEventBusId() {
      return !this.isNull() && this.bundle.containsKey("m_event_bus_id");
    }

    /**
     * Returns null both for a null bundle and for a missing key; use hasMEventBusId to tell the
     * two apart.
     */
    public String mEventBusId() {
      return this.isNull()?null:this.bundle.getString("m_event_bus_id");
    }

    public boolean hasMWorkSheetView() {
      return !this.isNull() && this.bundle.containsKey("m_work_sheet_view");
    }

    public WorkSheetView mWorkSheetView() {
      return this.isNull()?null:(WorkSheetView)this.bundle.getParcelable("m_work_sheet_view");
    }

    public boolean hasMHideControlIds() {
      return !this.isNull() && this.bundle.containsKey("m_hide_control_ids");
    }

    public ArrayList<String> mHideControlIds() {
      return this.isNull()?null:this.bundle.getStringArrayList("m_hide_control_ids");
    }

    /**
     * Only keys present in the bundle are copied, so an absent key leaves the activity's field
     * default, such as its new WorkSheetView, in place.
     */
    public void into(WorkSheetCardFiledSettingActivity target) {
      if(this.hasMEventBusId()) {
        target.mEventBusId = this.mEventBusId();
      }

      if(this.hasMWorkSheetView()) {
        target.mWorkSheetView = this.mWorkSheetView();
      }

      if(this.hasMHideControlIds()) {
        target.mHideControlIds = this.mHideControlIds();
      }

    }
  }

  public static class Builder {
    private int flags;
    private String mEventBusId;
    private WorkSheetView mWorkSheetView;
    private ArrayList<String> mHideControlIds;
    private android.os.Bundle options;
    /**
     * -1 means no animation was given; start overrides the transition only when at least one of
     * the two is set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    public WorkSheetCardFiledSettingActivityBundler.Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public WorkSheetCardFiledSettingActivityBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public WorkSheetCardFiledSettingActivityBundler.Builder mHideControlIds(ArrayList<String> mHideControlIds) {
      this.mHideControlIds = mHideControlIds;
      return this;
    }

    public WorkSheetCardFiledSettingActivityBundler.Builder addFlag(int flag) {
      // Flags build up by bitwise OR, and intent replaces the intent's flags with this total
      // through setFlags.
      this.flags |= flag;
      return this;
    }

    public WorkSheetCardFiledSettingActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public WorkSheetCardFiledSettingActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public WorkSheetCardFiledSettingActivityBundler.Builder options(android.os.Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null values are skipped rather than stored, so Parser's has-check reports false for them.
     */
    public android.os.Bundle bundle() {
      android.os.Bundle bundle = new android.os.Bundle();
      if(this.mEventBusId != null) {
        bundle.putString("m_event_bus_id", this.mEventBusId);
      }

      if(this.mWorkSheetView != null) {
        bundle.putParcelable("m_work_sheet_view", this.mWorkSheetView);
      }

      if(this.mHideControlIds != null) {
        bundle.putStringArrayList("m_hide_control_ids", this.mHideControlIds);
      }

      return bundle;
    }

    public android.content.Intent intent(android.content.Context context) {
      Intent intent = new Intent(context, WorkSheetCardFiledSettingActivity.class);
      intent.putExtras(this.bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(android.content.Context context) {
      // The options Bundle is passed to startActivity only when one was set.
      if(this.options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), this.options);
      }

      // overridePendingTransition needs an Activity, so with any other Context the animations are
      // not applied.
      if(context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }

    }
  }
}
