/*
 * Packs the activity's two arguments, a template entity and a list of hidden control ids, into
 * intent extras and unpacks them into the activity's fields. Builder collects the arguments plus
 * flags, launch options and transition animations; bundle(), intent() or start() then produce the
 * extras, the intent or the launch. Parser wraps a Bundle taken from an intent and reports which
 * keys are present, and into() copies only the present values to the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;

public class SetWorkSheetViewControlHideActivityBundler {
  public static final String TAG = "SetWorkSheetViewControlHideActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent gives a Parser over a null bundle, whose isNull is true and whose getters return
   * null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }else{
      return parse(intent.getExtras());
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Nothing is written: the given state, or a new empty Bundle when it is null, is returned as is;
   * restoreState likewise reads nothing.
   */
  public static Bundle saveState(SetWorkSheetViewControlHideActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SetWorkSheetViewControlHideActivity target, Bundle state) {
  }

  @SuppressWarnings("all")
  public interface Keys {
    /**
     * These values match the literal keys used by Builder.bundle and by Parser's getters.
     */
    public static final String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
    public static final String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
  }

  public static class Builder {
    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private ArrayList<String> mHideControlIds;

    private int flags;

    /**
     * -1 marks an animation as not set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
      this.mHideControlIds = mHideControlIds;
      return this;
    }

    /**
     * Flags are OR-ed, so calling addFlag twice keeps both bits; intent() then sets them with
     * setFlags, replacing any flags the intent had.
     */
    public Builder addFlag(int flag) {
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null arguments are left out of the bundle, so Parser reports them as absent and into()
      // leaves those activity fields untouched.
      if (mWorksheetTemplateEntity != null) bundle.putParcelable("m_worksheet_template_entity", mWorksheetTemplateEntity);
      if (mHideControlIds != null) bundle.putStringArrayList("m_hide_control_ids", mHideControlIds);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions are overridden only for an Activity context and only when at least one
      // animation was set; if just one was, the other is still passed as -1.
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

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable("m_worksheet_template_entity");
    }

    public boolean hasMHideControlIds() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
    }

    public ArrayList<String> mHideControlIds() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList("m_hide_control_ids");
    }

    public void into(SetWorkSheetViewControlHideActivity target) {
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMHideControlIds()) {
        target.mHideControlIds = mHideControlIds();
      }
    }
  }
}
