/*
 * Carries the four preview arguments from a caller to QRPreviewActivity through an Intent's
 * extras. Builder collects the values, writes only the ones that were set under the Keys names,
 * and starts the activity with optional flags, options and transition animations. Parser reads the
 * same keys back, and into copies the ones present onto the activity's fields. saveState and
 * restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class QRPreviewActivityBundler {

  public static final String TAG = "QRPreviewActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent gives a Parser over a null bundle. Its has-methods then return false, and its
   * getters return null or the given default.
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

  public static void restoreState(QRPreviewActivity activity, Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null, so callers always get
   * a non-null Bundle.
   */
  public static Bundle saveState(QRPreviewActivity activity, Bundle savedState) {
    if (savedState == null) {
      savedState = new Bundle();
    }
    return savedState;
  }

  public interface Keys {
    String M_URL = "m_url";
    String M_TITLE = "m_title";
    String M_QR_TYPE = "m_qr_type";
    String M_AVATAR_URL = "m_avatar_url";
  }

  public static class Builder {
    private String mUrl;
    private String mTitle;
    /**
     * Boxed so that an unset type can be told apart from 0 (SCHEDULE) and left out of the bundle.
     */
    private Integer mQRType;
    private String mAvatarUrl;

    private int flags;

    private Bundle options;

    /**
     * -1 marks an animation as not chosen; start overrides the transition only when at least one
     * of the two is set.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mUrl(
        String mUrl) {
      this.mUrl = mUrl;
      return this;
    }

    public Builder mTitle(
        String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mQRType(
        int mQRType) {
      this.mQRType = mQRType;
      return this;
    }

    public Builder mAvatarUrl(
        String mAvatarUrl) {
      this.mAvatarUrl = mAvatarUrl;
      return this;
    }

    /**
     * Flags accumulate by OR; intent then replaces the Intent's flags with the combined value.
     */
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

    /**
     * Null values are skipped, so the parser's has-methods report only the arguments that were
     * actually given.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mUrl != null) {
        bundle.putString(Keys.M_URL, mUrl);
      }
      if (mTitle != null) {
        bundle.putString(Keys.M_TITLE, mTitle);
      }
      if (mQRType != null) {
        bundle.putInt(Keys.M_QR_TYPE, mQRType);
      }
      if (mAvatarUrl != null) {
        bundle.putString(Keys.M_AVATAR_URL, mAvatarUrl);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, QRPreviewActivity.class);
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
      // overridePendingTransition exists only on Activity, so with any other Context the
      // animations are ignored.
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

    public boolean hasMUrl() {
      return !isNull() && bundle.containsKey(Keys.M_URL);
    }

    public String mUrl() {
      return isNull() ? null : bundle.getString(Keys.M_URL);
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      return isNull() ? null : bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMQRType() {
      return !isNull() && bundle.containsKey(Keys.M_QR_TYPE);
    }

    public int mQRType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_QR_TYPE, defaultValue);
    }

    public boolean hasMAvatarUrl() {
      return !isNull() && bundle.containsKey(Keys.M_AVATAR_URL);
    }

    public String mAvatarUrl() {
      return isNull() ? null : bundle.getString(Keys.M_AVATAR_URL);
    }

    /**
     * Assigns only the fields whose key is present; the others keep their current values.
     */
    public void into(QRPreviewActivity activity) {
      if (hasMUrl()) {
        activity.mUrl = mUrl();
      }
      if (hasMTitle()) {
        activity.mTitle = mTitle();
      }
      if (hasMQRType()) {
        // The field's current value is the fallback, so a key that holds a non-int value leaves
        // the field as it was.
        activity.mQRType = mQRType(activity.mQRType);
      }
      if (hasMAvatarUrl()) {
        activity.mAvatarUrl = mAvatarUrl();
      }
    }
  }
}
