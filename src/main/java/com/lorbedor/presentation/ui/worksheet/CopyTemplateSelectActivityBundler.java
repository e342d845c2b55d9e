package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * Generated class to help inject extras into android components
 */
public class CopyTemplateSelectActivityBundler {

  public static final String TAG = "CopyTemplateSelectActivityBundler";

  /**
   * List of keys for data stored in bundle/extras
   */
  public interface Keys {
    public static final String M_DATA_LIST = "m_data_list";
  }

  /**
   * Stores nothing, so after recreation mDataList comes only from the intent extras.
   */
  public static Bundle saveState(CopyTemplateSelectActivity dst, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }


  /**
   * The builder is used to construct an intent for starting an activity, used when starting activity from another activity.
   */
  public static Builder build() {
    return new Builder();
  }


  /**
   * The parser helps parsing bundle, used when starting activity through intent.
   */
  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }


  /**
   * The parser helps parsing bundle, used when starting activity through intent.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }


  public static void restoreState(CopyTemplateSelectActivity dst, Bundle state) {
  }


  /**
   * Parser is used in an activity to parse the incoming intent/bundle.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Check parser's bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Check bundle for Key<ArrayList<WorksheetTemplateControl>> {@link CopyTemplateSelectActivityBundler.Keys#M_DATA_LIST}.
     */
    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    /**
     * Retrieve Key<ArrayList<WorksheetTemplateControl>> {@link CopyTemplateSelectActivityBundler.Keys#M_DATA_LIST} from bundle.
     * @return ArrayList<WorksheetTemplateControl>, or null if the key doesn't exists
     */
    public ArrayList<WorksheetTemplateControl> mDataList() {
      // Null when the bundle or key is missing; items are read back as Parcelable values.
      return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelableArrayList(Keys.M_DATA_LIST);
    }

    /**
     * Method used to inject to CopyTemplateSelectActivity
     */
    public void into(CopyTemplateSelectActivity activity) {
      // Assigned only when the key is present, so without it mDataList stays null, which setView
      // does not handle.
      if (hasMDataList()) {
        activity.mDataList = mDataList();
      }
    }
  }


  /**
   * Builder class is used to construct the intent(bundle) starting an activity(component)
   */
  public static class Builder {
    /**
     * Sent only when non-null; an empty list is still written and leads to an empty screen.
     */
    private ArrayList<WorksheetTemplateControl> mDataList;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {}

    public Builder mDataList(ArrayList<WorksheetTemplateControl> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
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
      if (this.mDataList != null) {
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CopyTemplateSelectActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags already on the intent with the ones from addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Animations are applied only for an Activity context and only if either resource is not -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
