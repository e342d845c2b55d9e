/*
 * Builds intents that start HomeAppGroupListActivity with an optional Company, and copies that
 * company from the extras back into the activity. The company travels as a Parcelable under the
 * key "m_company", which Builder.bundle writes and Parser reads. Builder also gathers intent
 * flags, launch options and transition animations for start. saveState and restoreState keep
 * nothing.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

public class HomeAppGroupListActivityBundler {
  public static final String TAG = "HomeAppGroupListActivityBundler";

  public static Bundle saveState(final HomeAppGroupListActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(final HomeAppGroupListActivity target,
      final Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(final Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private Company mCompany;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private Builder() {
    }

    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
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

    public Builder options(Bundle bundle) {
      options = bundle;
      return this;
    }

    public Bundle bundle() {
      final Bundle out = new Bundle();
      // A null company is left out of the bundle entirely, so hasMCompany then reports false and
      // into leaves the field alone.
      if (mCompany != null) {
        out.putParcelable("m_company", mCompany);
      }
      return out;
    }

    public Intent intent(final Context context) {
      final Intent out = new Intent(context, HomeAppGroupListActivity.class);
      out.putExtras(bundle());
      out.setFlags(flags);
      return out;
    }

    public void start(final Context context) {
      // The activity is started first and the transition overridden after, because
      // overridePendingTransition only affects a start that has already been requested.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        // A value of -1 means unset; the override runs when either animation was chosen and the
        // context is an Activity.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMCompany() {
      // Returns false for a null bundle as well as for a missing key.
      return !isNull() && bundle.containsKey("m_company");
    }

    public Company mCompany() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable("m_company");
    }

    public void into(final HomeAppGroupListActivity target) {
      if (isNull()) {
        return;
      }
      // Only a present key overwrites target.mCompany, so an existing value is kept when the extra
      // is absent.
      if (hasMCompany()) {
        target.mCompany = mCompany();
      }
    }
  }

  public interface Keys {
    /**
     * bundle() and Parser use this same literal directly, so all three must change together.
     */
    String M_COMPANY = "m_company";
  }
}
