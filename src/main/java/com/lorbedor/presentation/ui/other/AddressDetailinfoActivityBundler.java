/*
 * Carries the place shown by AddressDetailinfoActivity through intent extras under four keys.
 * Builder collects latitude, longitude, title and address plus intent flags, launch options and
 * transition animations, and start launches the activity. Parser reads a Bundle or Intent back,
 * and into copies only the keys that are present onto the activity's fields. saveState and
 * restoreState carry no fields: the first returns the given bundle or a new empty one, and the
 * second does nothing.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AddressDetailinfoActivityBundler {

  public static final String TAG = "AddressDetailinfoActivityBundler";

  public static Bundle saveState(AddressDetailinfoActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    
    return bundle;
  }

  public static void restoreState(AddressDetailinfoActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    
  }

  public static Builder build() {
    return new Builder();
  }
  
  public interface Keys {
    String M_LAT = "m_lat";
    String M_LNG = "m_lng";
    String M_TITLE = "m_title";
    String M_ADDRESS = "m_address";
  }
  
  public static class Builder {
    /**
     * Boxed so that an unset value stays null and is left out of the bundle, unlike an explicit
     * 0.0.
     */
    private Double mLat;

    private Double mLng;

    private String mTitle;

    private String mAddress;

    private int flags;

    private Bundle options;

    /**
     * -1 marks an animation as not set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;
    
    private Builder() { }

    public Builder mLat(double mLat) {
      this.mLat = mLat;
      return this;
    }

    public Builder mLng(double mLng) {
      this.mLng = mLng;
      return this;
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mAddress(String mAddress) {
      this.mAddress = mAddress;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate with bitwise OR, so addFlag(Intent.FLAG_ACTIVITY_NEW_TASK) followed by
      // addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP) keeps both.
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
      // These literals match the Keys constants that Parser reads with.
      if (mLat != null) bundle.putDouble("m_lat", mLat);
      if (mLng != null) bundle.putDouble("m_lng", mLng);
      if (mTitle != null) bundle.putString("m_title", mTitle);
      if (mAddress != null) bundle.putString("m_address", mAddress);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddressDetailinfoActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the new intent's flags with the accumulated value, which is 0 if addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    @SuppressWarnings("unchecked")
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity context. If either animation was set,
      // both are passed, so an unset one goes through as -1.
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

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent gives a Parser with no bundle, so every has check is false and the getters
      // return their defaults.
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

    public boolean hasMLat() {
      return !isNull() && bundle.containsKey("m_lat");
    }

    public double mLat(double defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      // getDouble also returns defaultVal when the key is absent.
      return bundle.getDouble(Keys.M_LAT, defaultVal);
    }

    public boolean hasMLng() {
      return !isNull() && bundle.containsKey("m_lng");
    }

    public double mLng(double defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getDouble(Keys.M_LNG, defaultVal);
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey("m_title");
    }

    public String mTitle() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMAddress() {
      return !isNull() && bundle.containsKey("m_address");
    }

    public String mAddress() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ADDRESS);
    }

    /**
     * Only present keys are written, so absent ones leave the target's values as they were; each
     * current value also serves as the default. Example: a bundle holding only m_title sets mTitle
     * and leaves mLat, mLng and mAddress untouched.
     */
    public void into(AddressDetailinfoActivity target) {
      if (hasMLat()) {
        target.mLat = mLat(target.mLat);
      }
      if (hasMLng()) {
        target.mLng = mLng(target.mLng);
      }
      if (hasMTitle()) {
        target.mTitle = mTitle();
      }
      if (hasMAddress()) {
        target.mAddress = mAddress();
      }
    }
  }
}
