/*
 * Carries the launch arguments of NewWorkSheetBtnListActivity, a list of WorkSheetRowBtn and an
 * event bus id, across an Intent. Builder stores each non-null value under a Keys constant in
 * bundle(), and intent() or start() launches the activity with those extras. parse() wraps the
 * received extras in a Parser, and into() copies the keys that are present onto the activity's
 * public fields. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

import java.util.ArrayList;

public class NewWorkSheetBtnListActivityBundler {
  public static final String TAG = "NewWorkSheetBtnListActivityBundler";

  /**
   * Returns state, or a new empty Bundle when state is null; nothing is saved into it.
   */
  public static Bundle saveState(NewWorkSheetBtnListActivity object, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(NewWorkSheetBtnListActivity object, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent, or an intent without extras, ends in a Parser over a null bundle whose getters
   * return null.
   */
  public static Parser parse(Intent intent){
    if(intent == null) {
        return new Parser(null);
    } else {
        return parse(intent.getExtras());
    }
  }

  public static class Builder {
    private ArrayList<WorkSheetRowBtn> mDataList;

    private String mEventBusId;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    public Builder mDataList(ArrayList<WorkSheetRowBtn> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Flags are ORed together, so several calls combine, and setFlags in intent() applies their
     * union.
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

    /**
     * A null list or id is left out of the Bundle, so after into() the activity keeps its own
     * default, such as the empty mDataList.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mDataList != null) {
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, this.mDataList);
      }
      if (this.mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, this.mEventBusId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewWorkSheetBtnListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Options go to startActivity when set. The pending transition is overridden only for an
     * Activity context with at least one animation value other than -1.
     */
    public void start(Context context) {
      if (this.options != null) {
        context.startActivity(intent(context), this.options);
      } else {
        context.startActivity(intent(context));
      }
      if (context instanceof Activity) {
        if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
      }
    }
  }

  public interface Keys {
    String M_DATA_LIST = "m_data_list";

    String M_EVENT_BUS_ID = "m_event_bus_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMDataList() {
      return !isNull() && this.bundle.containsKey(Keys.M_DATA_LIST);
    }

    public ArrayList<WorkSheetRowBtn> mDataList() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMEventBusId() {
      return !isNull() && this.bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Assigns a field only when its key exists in the bundle; a missing key never overwrites the
     * activity's current value.
     */
    public void into(NewWorkSheetBtnListActivity object) {
      if (hasMDataList()) {
        object.mDataList = mDataList();
      }
      if (hasMEventBusId()) {
        object.mEventBusId = mEventBusId();
      }
    }
  }
}
