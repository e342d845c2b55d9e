package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.PermissionType;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds launch intents for EditMemberPermissionThirdActivity and reads their extras back into its fields.
 */
public class EditMemberPermissionThirdActivityBundler {
  public static final String TAG = "EditMemberPermissionThirdActivityBundler";

  public static void restoreState(EditMemberPermissionThirdActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(EditMemberPermissionThirdActivity target, Bundle outState) {
    return outState != null ? outState : new Bundle();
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
    private Class mClass;
    private String mId;
    private PermissionType mPermissionType;

    private int flags;

    private int enterAnimRes = -1, exitAnimRes = -1;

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

    public Builder mPermissionType(PermissionType mPermissionType) {
      this.mPermissionType = mPermissionType;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mPermissionType != null) {
        bundle.putParcelable(Keys.M_PERMISSION_TYPE, mPermissionType);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditMemberPermissionThirdActivity.class);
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (isNull()) {
        return null;
      }
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMPermissionType() {
      return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
    }

    public PermissionType mPermissionType() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_PERMISSION_TYPE);
    }

    public void into(EditMemberPermissionThirdActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMPermissionType()) {
        target.mPermissionType = mPermissionType();
      }
    }
  }

  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_PERMISSION_TYPE = "m_permission_type";
  }
}
