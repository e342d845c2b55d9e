/*
 * Builds and reads the launch extras for WorksheetRelateMoneyActivity: the caller's class, an id,
 * a list of WorksheetTemplateControl items and two field ids. Builder holds each value plus intent
 * flags, animations and start options. It writes only the non-null values into a Bundle under the
 * Keys constants, then starts the activity. Parser reads a received Bundle back, and into copies
 * each present value onto the activity's fields. restoreState and saveState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRelateMoneyActivityBundler {
  public static final String TAG = "WorksheetRelateMoneyActivityBundler";

  public interface Keys {
    /**
     * Builder.bundle and Parser share these key strings, so changing one stops bundles written
     * with the old key from being read.
     */
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_CONTROL_ARRAY_LIST = "m_control_array_list";

    String M_RELATE_FILED_ID = "m_relate_filed_id";

    String M_CAPITAL_MONEY_FILED_ID = "m_capital_money_filed_id";
  }

  public static void restoreState(WorksheetRelateMoneyActivity target,
      Bundle state) {
  }

  public static Bundle saveState(WorksheetRelateMoneyActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent gives a Parser over a null Bundle, so every getter returns null and every
   * has-check returns false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<WorksheetTemplateControl> mControlArrayList;

    private String mRelateFiledId;

    private String mCapitalMoneyFiledId;

    private int flags;

    /**
     * -1 marks an unset animation; start compares both values against it before overriding the
     * transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mControlArrayList(ArrayList<WorksheetTemplateControl> mControlArrayList) {
      this.mControlArrayList = mControlArrayList;
      return this;
    }

    public Builder mRelateFiledId(String mRelateFiledId) {
      this.mRelateFiledId = mRelateFiledId;
      return this;
    }

    public Builder mCapitalMoneyFiledId(String mCapitalMoneyFiledId) {
      this.mCapitalMoneyFiledId = mCapitalMoneyFiledId;
      return this;
    }

    public Builder addFlag(int flag) {
      // OR-ing lets several calls combine: addFlag(0x10) followed by addFlag(0x20) yields 0x30,
      // which intent applies with setFlags.
      this.flags = this.flags | flag;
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
     * Each value is written only when it is non-null, so a missing key later means that value was
     * never supplied.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        // Class is Serializable, so the caller's class travels through putSerializable.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mControlArrayList != null) {
        // putParcelableArrayList requires Parcelable elements, so WorksheetTemplateControl must
        // stay Parcelable.
        bundle.putParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST, mControlArrayList);
      }
      if (mRelateFiledId != null) {
        bundle.putString(Keys.M_RELATE_FILED_ID, mRelateFiledId);
      }
      if (mCapitalMoneyFiledId != null) {
        bundle.putString(Keys.M_CAPITAL_MONEY_FILED_ID, mCapitalMoneyFiledId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorksheetRelateMoneyActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are passed only when they are set, using the two-argument startActivity overload.
      if (options == null) {
        context.startActivity(intent(context));
      }
      else {
        context.startActivity(intent(context), options);
      }
      // Transitions are overridden only for an Activity context and only when at least one
      // animation is set; an unset animation is passed as -1.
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

    public Class mClass() {
      if (hasMClass()) {
        // The value read back as Serializable goes through Utils.silentCast, with the field name,
        // expected type and this class name, before the cast to Class.
        return (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetRelateMoneyActivityBundler");
      }
      return null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public ArrayList<WorksheetTemplateControl> mControlArrayList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
    }

    public boolean hasMControlArrayList() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ARRAY_LIST);
    }

    public String mRelateFiledId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_RELATE_FILED_ID);
    }

    public boolean hasMRelateFiledId() {
      return !isNull() && bundle.containsKey(Keys.M_RELATE_FILED_ID);
    }

    public String mCapitalMoneyFiledId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CAPITAL_MONEY_FILED_ID);
    }

    public boolean hasMCapitalMoneyFiledId() {
      return !isNull() && bundle.containsKey(Keys.M_CAPITAL_MONEY_FILED_ID);
    }

    /**
     * Each field is copied only when its key is present, so fields missing from the bundle keep
     * the target's current values, while a present key holding null still sets null.
     */
    public void into(WorksheetRelateMoneyActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMControlArrayList()) {
        target.mControlArrayList = mControlArrayList();
      }
      if (hasMRelateFiledId()) {
        target.mRelateFiledId = mRelateFiledId();
      }
      if (hasMCapitalMoneyFiledId()) {
        target.mCapitalMoneyFiledId = mCapitalMoneyFiledId();
      }
    }
  }
}
