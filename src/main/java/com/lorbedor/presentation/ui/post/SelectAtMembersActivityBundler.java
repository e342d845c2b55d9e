/*
 * Builds the launch Intent for SelectAtMembersActivity and reads its extras back. Builder collects
 * the four arguments plus intent flags, an options Bundle and transition animations. bundle()
 * writes only the arguments that were set, intent() adds them together with the flags, and start()
 * launches the result. Parser, created from a Bundle or an Intent, offers a has/get pair per key,
 * and into() copies the present ones onto the activity.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectAtMembersActivityBundler {
  public static final String TAG = "SelectAtMembersActivityBundler";

  public interface Keys {
    String M_TYPE = "m_type";
    String M_DATA_LIST = "m_data_list";
    String M_CLASS = "m_class";
    String M_SOURCE_ID = "m_source_id";
  }

  /**
   * Returns the passed state, or a new empty Bundle when it is null. No activity fields are
   * written into it.
   */
  public static Bundle saveState(SelectAtMembersActivity injectionTarget, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SelectAtMembersActivity injectionTarget, Bundle savedState) {
    
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private Integer mType;
    private ArrayList<Contact> mDataList;
    private Class mClass;
    private String mSourceId;
    private Bundle options;
    /**
     * Bit mask built by addFlag. Left at 0, it sets no flags on the Intent.
     */
    private int flags;
    /**
     * -1 marks "not set". start() overrides the transition only when at least one of the two
     * resources was given.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder mDataList(ArrayList<Contact> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    /**
     * ORs the flag into the mask, so repeated calls accumulate; for example, 0x1 and then 0x4 give
     * 0x5.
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
     * mDataList is stored as a parcelable list and mClass as a Serializable. Unset fields add no
     * key.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mType != null) {
        bundler.putInt(Keys.M_TYPE, mType);
      }
      if (mDataList != null) {
        bundler.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      if (mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mSourceId != null) {
        bundler.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectAtMembersActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces whatever flags the new Intent had with the mask.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * With an options Bundle, the two-argument startActivity is used. The transition override runs
     * only for an Activity context, and if only one resource was set, the other is passed as -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent yields a Parser over null, whose getters return their defaults or null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    public int mType(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.M_TYPE, defaultVal);
    }

    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    public ArrayList<Contact> mDataList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this one checks key presence first. The stored Serializable is
     * passed through Utils.silentCast with null as the fallback argument.
     */
    public Class mClass() {
      if (hasMClass()) {
        Class cast = (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        return cast;
      }
      return null;
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    /**
     * Copies only the keys that are present. mType uses the activity's current value as its
     * default.
     */
    public void into(SelectAtMembersActivity injectionTarget) {
      if (hasMType()) {
        injectionTarget.mType = mType(injectionTarget.mType);
      }
      if (hasMDataList()) {
        injectionTarget.mDataList = mDataList();
      }
      if (hasMClass()) {
        injectionTarget.mClass = mClass();
      }
      if (hasMSourceId()) {
        injectionTarget.mSourceId = mSourceId();
      }
    }
  }
}
