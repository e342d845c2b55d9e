/*
 * Carries IMGEditActivity's launch arguments through an Intent's extras. A caller chains Builder
 * setters and calls intent or start, which put every non-null field into a Bundle under the Keys
 * names. On the receiving side, parse wraps the extras and Parser.into copies back only the keys
 * that are present, so a field with no extra keeps its initial value. Builder and Parser agree
 * only through the Keys constants. restoreState and saveState carry no fields for this activity.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewModel;

import in.workarounds.bundler.annotations.Utils;

import me.alnerix.imaging.core.IMGMode;

public class IMGEditActivityBundler {
  public static final String TAG = "IMGEditActivityBundler";

  /**
   * Returns at once on a null state, and otherwise also leaves target unchanged: no field is read
   * back from the saved state.
   */
  public static void restoreState(IMGEditActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  /**
   * Puts nothing into state. A null argument is replaced by a new empty Bundle, so the caller
   * always gets a non-null Bundle back.
   */
  public static Bundle saveState(IMGEditActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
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
   * A null Intent gives a Parser over a null Bundle, as does an Intent without extras, since
   * getExtras then returns null. Every has method on that Parser returns false, and every getter
   * returns null or its default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return parse((Bundle) null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Wraps one Bundle. Each value has a has method that tests whether the key is present and a
   * getter that reads it, so a key holding null can be told apart from a missing key.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle){
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMUri() {
      return !isNull() && bundle.containsKey(Keys.M_URI);
    }

    public Uri mUri() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_URI);
    }

    public boolean hasMSavePath() {
      return !isNull() && bundle.containsKey(Keys.M_SAVE_PATH);
    }

    public String mSavePath() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SAVE_PATH);
    }

    public boolean hasMPreviewModel() {
      return !isNull() && bundle.containsKey(Keys.M_PREVIEW_MODEL);
    }

    public PreviewModel mPreviewModel() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_PREVIEW_MODEL);
    }

    public boolean hasMTypeFrom() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE_FROM);
    }

    /**
     * Bundle.getInt returns defVal both when the key is absent and when it holds a non-int value,
     * so only hasMTypeFrom shows whether an int was really sent.
     */
    public int mTypeFrom(int defVal) {
      if (isNull()) {
        return defVal;
      }
      return bundle.getInt(Keys.M_TYPE_FROM, defVal);
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public String mSourceName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SOURCE_NAME);
    }

    public boolean hasMRootId() {
      return !isNull() && bundle.containsKey(Keys.M_ROOT_ID);
    }

    public String mRootId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROOT_ID);
    }

    public boolean hasMParentId() {
      return !isNull() && bundle.containsKey(Keys.M_PARENT_ID);
    }

    public String mParentId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PARENT_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * This getter tests for the key itself, not only for a null Bundle. It hands the Serializable
     * read from the bundle to Utils.silentCast along with the expected type name and TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMExtendsId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
    }

    public String mExtendsId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EXTENDS_ID);
    }

    public boolean hasMDefaultMode() {
      return !isNull() && bundle.containsKey(Keys.M_DEFAULT_MODE);
    }

    public IMGMode mDefaultMode() {
      if (hasMDefaultMode()) {
        return Utils.<IMGMode>silentCast("mDefaultMode", bundle.getSerializable(Keys.M_DEFAULT_MODE), "me.alnerix.imaging.core.IMGMode", null, TAG);
      }
      return null;
    }

    public boolean hasMisOcr() {
      return !isNull() && bundle.containsKey(Keys.MIS_OCR);
    }

    /**
     * As with mTypeFrom, defVal comes back both for a missing key and for a value that is not a
     * boolean.
     */
    public boolean misOcr(boolean defVal) {
      if (isNull()) {
        return defVal;
      }
      return bundle.getBoolean(Keys.MIS_OCR, defVal);
    }

    /**
     * Assigns a field only when its key exists, so absent extras leave the activity's initial
     * values in place. For the int and the boolean, the field's current value serves as the
     * default. For example, a String stored under m_type_from makes getInt fall back, and
     * mTypeFrom stays as it was.
     */
    public void into(IMGEditActivity target) {
      if (hasMUri()) {
        target.mUri = mUri();
      }
      if (hasMSavePath()) {
        target.mSavePath = mSavePath();
      }
      if (hasMPreviewModel()) {
        target.mPreviewModel = mPreviewModel();
      }
      if (hasMTypeFrom()) {
        target.mTypeFrom = mTypeFrom(target.mTypeFrom);
      }
      if (hasMSourceId()) {
        target.mSourceId = mSourceId();
      }
      if (hasMSourceName()) {
        target.mSourceName = mSourceName();
      }
      if (hasMRootId()) {
        target.mRootId = mRootId();
      }
      if (hasMParentId()) {
        target.mParentId = mParentId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMExtendsId()) {
        target.mExtendsId = mExtendsId();
      }
      if (hasMDefaultMode()) {
        target.mDefaultMode = mDefaultMode();
      }
      if (hasMisOcr()) {
        target.misOcr = misOcr(target.misOcr);
      }
    }
  }

  /**
   * Extra names shared by Builder.bundle and Parser. Changing one changes what the caller writes
   * and what the activity looks for.
   */
  public interface Keys {
    String M_URI = "m_uri";
    String M_SAVE_PATH = "m_save_path";
    String M_PREVIEW_MODEL = "m_preview_model";
    String M_TYPE_FROM = "m_type_from";
    String M_SOURCE_ID = "m_source_id";
    String M_SOURCE_NAME = "m_source_name";
    String M_ROOT_ID = "m_root_id";
    String M_PARENT_ID = "m_parent_id";
    String M_CLASS = "m_class";
    String M_EXTENDS_ID = "m_extends_id";
    String M_DEFAULT_MODE = "m_default_mode";
    String MIS_OCR = "mis_ocr";
  }

  public static class Builder {
    private Uri mUri;

    private String mSavePath;

    private PreviewModel mPreviewModel;

    /**
     * Boxed, so an unset value stays null and bundle() skips it instead of sending 0. misOcr is a
     * Boolean for the same reason, so false is sent only when it was set explicitly.
     */
    private Integer mTypeFrom;

    private String mSourceId;

    private String mSourceName;

    private String mRootId;

    private String mParentId;

    private Class mClass;

    private String mExtendsId;

    private IMGMode mDefaultMode;

    private Boolean misOcr;

    /**
     * Accumulated by addFlag and applied by intent() through setFlags, which replaces whatever
     * flags the Intent had. It is 0 when no flag was added.
     */
    private int flags;

    /**
     * -1 marks "not requested". start overrides the transition only when at least one of the two
     * animation values differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mUri(Uri mUri) {
      this.mUri = mUri;
      return this;
    }

    public Builder mSavePath(String mSavePath) {
      this.mSavePath = mSavePath;
      return this;
    }

    public Builder mPreviewModel(PreviewModel mPreviewModel) {
      this.mPreviewModel = mPreviewModel;
      return this;
    }

    public Builder mTypeFrom(int mTypeFrom) {
      this.mTypeFrom = mTypeFrom;
      return this;
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    public Builder mRootId(String mRootId) {
      this.mRootId = mRootId;
      return this;
    }

    public Builder mParentId(String mParentId) {
      this.mParentId = mParentId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mExtendsId(String mExtendsId) {
      this.mExtendsId = mExtendsId;
      return this;
    }

    public Builder mDefaultMode(IMGMode mDefaultMode) {
      this.mDefaultMode = mDefaultMode;
      return this;
    }

    public Builder misOcr(boolean misOcr) {
      this.misOcr = misOcr;
      return this;
    }

    /**
     * ORs bits together, so addFlag(0x1) followed by addFlag(0x4) leaves 0x5. A flag cannot be
     * removed once added.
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
     * Makes a new Bundle on each call and puts only non-null fields, so calling a setter with null
     * has the same effect as not calling it.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mUri != null) {
       bundle.putParcelable(Keys.M_URI, mUri);
      }
      if (mSavePath != null) {
       bundle.putString(Keys.M_SAVE_PATH, mSavePath);
      }
      if (mPreviewModel != null) {
       bundle.putParcelable(Keys.M_PREVIEW_MODEL, mPreviewModel);
      }
      if (mTypeFrom != null) {
       bundle.putInt(Keys.M_TYPE_FROM, mTypeFrom);
      }
      if (mSourceId != null) {
       bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mSourceName != null) {
       bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      if (mRootId != null) {
       bundle.putString(Keys.M_ROOT_ID, mRootId);
      }
      if (mParentId != null) {
       bundle.putString(Keys.M_PARENT_ID, mParentId);
      }
      if (mClass != null) {
       bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mExtendsId != null) {
       bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
      }
      if (mDefaultMode != null) {
       bundle.putSerializable(Keys.M_DEFAULT_MODE, mDefaultMode);
      }
      if (misOcr != null) {
       bundle.putBoolean(Keys.MIS_OCR, misOcr);
      }
      return bundle;
    }

    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, IMGEditActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * options, when set, go to startActivity as its options Bundle. The transition override runs
     * after startActivity and is skipped when context is not an Activity. Both animation values
     * are passed as they stand, so one left unset is passed as -1.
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
