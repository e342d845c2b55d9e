/*
 * Carries the launch arguments of NewTableSelectCardCoverActivity. Builder collects the event-bus
 * id, the WorkSheetView and the hidden control ids, puts them in an Intent and starts the
 * activity. Parser reads them back from the extras and copies them onto the activity's fields, and
 * the names in Keys are the shared contract between the two sides. saveState and restoreState keep
 * no fields, so nothing beyond the extras is carried through this class.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class NewTableSelectCardCoverActivityBundler {
  public static final String TAG = "NewTableSelectCardCoverActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over a null bundle, whose getters return null and whose
   * has-checks return false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * No fields are saved: the given bundle, or a new empty one when it is null, is returned
   * unchanged.
   */
  public static Bundle saveState(NewTableSelectCardCoverActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(NewTableSelectCardCoverActivity target, Bundle savedState) {
    if (savedState == null) return;
  }

  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
  }

  public static class Builder {
    private String mEventBusId;

    private WorkSheetView mWorkSheetView;

    private ArrayList<String> mHideControlIds;

    private int flags;

    /**
     * A value of -1 marks an animation as unset, and start overrides the transition only when at
     * least one of the two is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
      this.mHideControlIds = mHideControlIds;
      return this;
    }

    /**
     * Flags accumulate by bitwise OR, and intent() then replaces the Intent's flags with this
     * combined value, so adding 0x1 and then 0x2 yields 0x3.
     */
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
     * Null values are left out rather than stored, so the Parser's has-checks report them as
     * absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mHideControlIds != null) {
        bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewTableSelectCardCoverActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are forwarded to startActivity only when they were set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context),options);
      }
      // overridePendingTransition needs an Activity, so launches from other contexts keep the
      // default transition.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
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

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMHideControlIds() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
    }

    public ArrayList<String> mHideControlIds() {
      if (isNull()) return null;
      return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
    }

    /**
     * Only keys present in the bundle are copied, so missing ones leave the activity's defaults,
     * such as the random mEventBusId and the empty WorkSheetView.
     */
    public void into(NewTableSelectCardCoverActivity target) {
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if (hasMHideControlIds()) {
        target.mHideControlIds = mHideControlIds();
      }
    }
  }
}
