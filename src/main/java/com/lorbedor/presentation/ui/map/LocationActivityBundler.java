/*
 * Moves the launch arguments of LocationActivity (an id, a clazz and an initial Location) into and
 * out of a Bundle under the names in Keys. Builder collects them along with intent flags, start
 * options and transition animations, and start launches the activity. Parser reads a Bundle or
 * Intent back and returns null for anything absent; into copies onto the activity only the values
 * whose keys are present. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class LocationActivityBundler {
  public static final String TAG = LocationActivityBundler.class.getSimpleName();

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null, so callers always get
   * a non-null Bundle.
   */
  public static Bundle saveState(LocationActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(LocationActivity target, Bundle bundle) {
  }

  public interface Keys {
    String ID = "id";

    String CLAZZ = "clazz";

    String INITIAL_LOCATION = "initial_location";
  }

  public static LocationActivityBundler.Builder build() {
    return new LocationActivityBundler.Builder();
  }

  public static LocationActivityBundler.Parser parse(Bundle bundle) {
    return new LocationActivityBundler.Parser(bundle);
  }

  public static LocationActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent gives a Parser over a null bundle, so every has* method returns false and
      // every getter returns null instead of throwing.
      return new LocationActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String id;

    /**
     * -1 means "not set"; start overrides the transition only when at least one of the two
     * animations was set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    /**
     * addFlag combines flags with OR (for example, adding 1 and then 4 gives 5), and intent()
     * replaces the intent's flags with this value.
     */
    private int flags;

    private Class clazz;

    private Location initialLocation;

    private Builder() {
    }

    public LocationActivityBundler.Builder id(String id) {
      this.id = id;
      return this;
    }

    public LocationActivityBundler.Builder clazz(Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public LocationActivityBundler.Builder initialLocation(Location initialLocation) {
      this.initialLocation = initialLocation;
      return this;
    }

    public LocationActivityBundler.Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public LocationActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public LocationActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public LocationActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null fields are left out of the bundle, so Parser's has* checks report them as absent
      // rather than present but null.
      if (id != null) {
        bundle.putString(Keys.ID, id);
      }
      if (clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, clazz);
      }
      if (initialLocation != null) {
        bundle.putParcelable(Keys.INITIAL_LOCATION, initialLocation);
      }
      return bundle;
    }

    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, LocationActivity.class);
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
      // The transition override needs an Activity, so launching from any other Context skips it.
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

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.ID);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    public Class clazz() {
      // Unlike id() and initialLocation(), this checks that the key is present before passing the
      // stored Serializable through Utils.silentCast.
      if (!hasClazz()) {
        return null;
      }
      return Utils.<Class>silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
    }

    public boolean hasInitialLocation() {
      return !isNull() && bundle.containsKey(Keys.INITIAL_LOCATION);
    }

    public Location initialLocation() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.INITIAL_LOCATION);
    }

    public void into(LocationActivity target) {
      // Each field is written only when its key is present, so values already on the activity
      // survive a bundle that lacks them.
      if (hasId()) {
        target.id = id();
      }
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasInitialLocation()) {
        target.initialLocation = initialLocation();
      }
    }
  }
}
