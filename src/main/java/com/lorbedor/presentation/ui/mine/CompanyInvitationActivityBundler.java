/*
 * Carries three company strings (name, id, code) to and from the invitation screen over two
 * separate channels. Builder writes them into intent extras under the Keys constants, and Parser
 * reads them back. saveState and restoreState copy the activity's fields to and from a saved-state
 * Bundle under their own camel-case keys. Because the two key sets differ, Parser cannot read a
 * saved-state Bundle and restoreState cannot read an extras Bundle. Null fields are skipped on
 * every write, so readers see the key as absent rather than holding null.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CompanyInvitationActivityBundler {
  public static final String TAG = CompanyInvitationActivityBundler.class.getSimpleName();

  /**
   * Fills parcelable with data in activity instance
   *
   * @param target the activity to inspect data from
   * @param state  the parcelable to store the data
   * @return state with data filled
   */
  public static Bundle saveState(CompanyInvitationActivity target, Bundle state) {
    // A null state yields a fresh Bundle, so callers always get a non-null result back.
    if (state == null) state = new Bundle();

    // Only non-null fields are written; a field that is null at save time leaves no key, and
    // restoreState then keeps whatever value the activity already holds.
    if (target.companyName != null) {
      state.putString("companyName", target.companyName);
    }
    if (target.companyId != null) {
      state.putString("companyId", target.companyId);
    }
    if (target.companyCode != null) {
      state.putString("companyCode", target.companyCode);
    }

    return state;
  }

  /**
   * Sets appropriate instance variables to the preserved values
   *
   * @param target the activity to inspect save data to
   * @param state  the parcelable with state information
   */
  public static void restoreState(CompanyInvitationActivity target, Bundle state) {
    // With no saved state the activity's fields are left untouched, keeping whatever values they
    // already had.
    if (state == null) {
      return;
    }
    // Each field is assigned only when its key is present, so a partial bundle overwrites just the
    // fields it carries.
    if (state.containsKey("companyName")) {
      target.companyName = state.getString("companyName");
    }
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
    if (state.containsKey("companyCode")) {
      target.companyCode = state.getString("companyCode");
    }
  }

  /**
   * @return {@link com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler.Builder} object that can construct an Intent or bundle
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * @return {@link com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler.Parser} object that parses the data from an Intent or Bundle
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * @return {@link com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler.Parser} object that parses the data from an Intent or Bundle
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every has method returns false, every
    // getter returns null and into changes nothing.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Extra keys used by Builder and Parser; these snake-case names differ from the camel-case keys
   * used by saveState and restoreState.
   */
  public interface Keys {
    String COMPANY_NAME = "company_name";
    String COMPANY_ID = "company_id";
    String COMPANY_CODE = "company_code";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompanyName() {
      // Checks presence, not value, so into can tell an absent extra from one it should copy.
      return !isNull() && this.bundle.containsKey(CompanyInvitationActivityBundler.Keys.COMPANY_NAME);
    }

    public String companyName() {
      return isNull() ? null : this.bundle.getString(CompanyInvitationActivityBundler.Keys.COMPANY_NAME);
    }

    public boolean hasCompanyId() {
      return !isNull() && this.bundle.containsKey(CompanyInvitationActivityBundler.Keys.COMPANY_ID);
    }

    public String companyId() {
      return isNull() ? null : this.bundle.getString(CompanyInvitationActivityBundler.Keys.COMPANY_ID);
    }

    public boolean hasCompanyCode() {
      return !isNull() && this.bundle.containsKey(CompanyInvitationActivityBundler.Keys.COMPANY_CODE);
    }

    public String companyCode() {
      return isNull() ? null : this.bundle.getString(CompanyInvitationActivityBundler.Keys.COMPANY_CODE);
    }

    /**
     * Copies only extras that are present, so fields without a matching extra keep their current
     * values.
     */
    public void into(CompanyInvitationActivity target) {
      if (hasCompanyName()) {
        target.companyName = companyName();
      }
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasCompanyCode()) {
        target.companyCode = companyCode();
      }
    }
  }

  public static class Builder {

    private String companyName;
    private String companyId;
    private String companyCode;
    /**
     * Accumulated by addFlag with bitwise OR; for example, adding 0x1 then 0x4 leaves 0x5, which
     * intent() then applies with setFlags, replacing any flags already on the new intent.
     */
    private int flags;

    /**
     * -1 marks an animation as unset; start overrides the pending transition only when at least
     * one of the two differs from -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes  = -1;

    private Bundle options;

    private Builder() {
    }


    /**
     * @param value filed value in bundle.
     */
    public CompanyInvitationActivityBundler.Builder companyName(String value) {
      companyName = value;
      return this;
    }

    /**
     * @param value filed value in bundle.
     */
    public CompanyInvitationActivityBundler.Builder companyId(String value) {
      companyId = value;
      return this;
    }

    /**
     * @param value filed value in bundle.
     */
    public CompanyInvitationActivityBundler.Builder companyCode(String value) {
      companyCode = value;
      return this;
    }

    /**
     * @param value forwarding intent flags ({@link Intent#setFlags(int)}).
     */
    public CompanyInvitationActivityBundler.Builder addFlag(int value) {
      flags |= value;
      return this;
    }

    /**
     * @param enter Pending override transition enter animation resource ({@link Activity#overridePendingTransition(int, int)}).
     */
    public CompanyInvitationActivityBundler.Builder enterAnimRes(int enter) {
      enterAnimRes = enter;
      return this;
    }

    /**
     * @param exit Pending override transition exit animation resource ({@link Activity#overridePendingTransition(int, int)}).
     */
    public CompanyInvitationActivityBundler.Builder exitAnimRes(int exit) {
      exitAnimRes = exit;
      return this;
    }

    /**
     * @param bundle forwarding {@link android.app.ActivityOptions} from {@link android.app.Activity#startActivity(Intent, Bundle)}.
     */
    public CompanyInvitationActivityBundler.Builder options(Bundle bundle) {
      this.options = bundle;
      return this;
    }

    /**
     * @return constructed bundle.
     */
    public Bundle bundle() {
      // Builds a new Bundle on each call holding only the non-null strings; for example, setting
      // only companyName("A") gives a Bundle whose sole key is Keys.COMPANY_NAME.
      Bundle bundle = new Bundle();

      if (companyName != null) bundle.putString(Keys.COMPANY_NAME, companyName);
      if (companyId != null) bundle.putString(Keys.COMPANY_ID, companyId);
      if (companyCode != null) bundle.putString(Keys.COMPANY_CODE, companyCode);

      return bundle;
    }

    /**
     * @return constructed intent.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, CompanyInvitationActivity.class);
      // Extras come from bundle(), so Parser on the receiving side reads them back under the same
      // Keys constants.
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts activity with constructed intent.
     */
    public void start(Context context) {
      // Options are passed only when set; otherwise the one-argument startActivity is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a non-Activity context launches with
      // default transitions and the animation settings are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
