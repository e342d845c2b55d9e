/*
 * Moves ImageAlbumActivity's three inputs (origin class, origin id and image list) through Intents
 * and saved instance state. Builder puts the non-null values into extras under the Keys names and
 * starts the activity. Parser reads the extras back, and into copies only the keys that are
 * present onto the activity. saveState and restoreState use the field names as keys, a set
 * separate from the Keys constants, so saved state and launch extras never share a key.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImageAlbumActivityBundler {
  public static final String TAG = "ImageAlbumActivityBundler";

  /**
   * Restores a field only when saveState wrote it, which happens only when that field was non-null
   * at save time. A null state leaves the target as it is.
   */
  public static void restoreState(ImageAlbumActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("mFromClass")) {
      // A direct cast, unlike Parser.mFromClass, so a value under this key that is not a Class
      // throws ClassCastException.
      target.mFromClass = (java.lang.Class) state.getSerializable("mFromClass");
    }
    if (state.containsKey("mFromId")) {
      target.mFromId = state.getString("mFromId");
    }
    if (state.containsKey("mImages")) {
      target.mImages = state.getParcelableArrayList("mImages");
    }
  }

  /**
   * Skips null fields, so the containsKey checks in restoreState see only values that were
   * actually saved. A null state is replaced by a new Bundle before writing.
   */
  public static Bundle saveState(ImageAlbumActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (target.mFromClass != null) {
      state.putSerializable("mFromClass", target.mFromClass);
    }
    if (target.mFromId != null) {
      state.putString("mFromId", target.mFromId);
    }
    if (target.mImages != null) {
      state.putParcelableArrayList("mImages", target.mImages);
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent, or one without extras, gives a Parser whose has methods all return false and
   * whose getters return null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return parse((Bundle) null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle){
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    /**
     * Tests for the key itself, then passes the Serializable to Utils.silentCast with the expected
     * type name and TAG.
     */
    public Class mFromClass() {
      if (hasMFromClass()) {
        return Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMFromId() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_ID);
    }

    public String mFromId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_FROM_ID);
    }

    public boolean hasMImages() {
      return !isNull() && bundle.containsKey(Keys.M_IMAGES);
    }

    public ArrayList<PreviewImage> mImages() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_IMAGES);
    }

    /**
     * Each field is assigned only when its key exists, so missing extras leave the activity's
     * current values alone.
     */
    public void into(ImageAlbumActivity target) {
      if (hasMFromClass()) {
        target.mFromClass = mFromClass();
      }
      if (hasMFromId()) {
        target.mFromId = mFromId();
      }
      if (hasMImages()) {
        target.mImages = mImages();
      }
    }
  }

  public interface Keys {
    String M_FROM_CLASS = "m_from_class";
    String M_FROM_ID = "m_from_id";
    String M_IMAGES = "m_images";
  }

  public static class Builder {
    private Class mFromClass;

    private String mFromId;

    /**
     * Stored as given and only read when bundle() runs, so changes made to the list before that
     * call are what gets sent.
     */
    private ArrayList<PreviewImage> mImages;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Builder mFromId(String mFromId) {
      this.mFromId = mFromId;
      return this;
    }

    public Builder mImages(ArrayList<PreviewImage> mImages) {
      this.mImages = mImages;
      return this;
    }

    /**
     * ORs the flag into flags, so adding 0x1 then 0x4 gives 0x5, which intent() then sets on the
     * Intent.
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
     * Builds a new Bundle on each call and leaves out null fields, so hasMFromClass, hasMFromId
     * and hasMImages on the receiving side are true only for values that were set.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFromClass != null) {
       bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }
      if (mFromId != null) {
       bundle.putString(Keys.M_FROM_ID, mFromId);
      }
      if (mImages != null) {
       bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
      }
      return bundle;
    }

    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, ImageAlbumActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * options, when set, go to startActivity as its options Bundle. The transition is overridden
     * only when context is an Activity and at least one animation value is not -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if ((enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
