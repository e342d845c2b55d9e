/*
 * Builds and parses the launch intent for InviteRecordsActivity, whose only extra is the company
 * id stored under Keys.COMPANY_ID. Builder.bundle() writes the id, intent() wraps that bundle with
 * the accumulated flags, and start() launches with optional options and transition animations.
 * Parser reads the id back and copies it into the activity. saveState and restoreState carry no
 * fields, so the activity's companyId is not written to saved state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unused")
public class InviteRecordsActivityBundler {
  public static final String TAG = "InviteRecordsActivityBundler";

  public static void restoreState(InviteRecordsActivity act, Bundle b) {
  }

  public static Bundle saveState(InviteRecordsActivity act, Bundle b) {
    if (b == null)
      b = new Bundle();
    return b;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private String companyId;
    private int flags;
    private Bundle options;

    private Builder() {
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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
      Bundle b = new Bundle();
      // A null id is left out entirely rather than stored as null, so the key exists only when an
      // id was set.
      if (companyId != null)
        b.putString(Keys.COMPANY_ID, companyId);
      return b;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, InviteRecordsActivity.class);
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
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public interface Keys {
    String COMPANY_ID = "company_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompanyId() {
      // This checks for the key, not the value, so an id that was explicitly stored as null would
      // still count as present.
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      // Without a bundle there is nothing to read; with a bundle but no key, getString also
      // returns null.
      if (isNull())
        return null;
      return bundle.getString(Keys.COMPANY_ID);
    }

    public void into(InviteRecordsActivity activity) {
      // The field is overwritten only when the key is present, so a parse without the id keeps the
      // activity's current companyId.
      if (hasCompanyId())
        activity.companyId = companyId();
    }
  }
}
