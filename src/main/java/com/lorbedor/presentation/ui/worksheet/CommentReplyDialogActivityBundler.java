package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Generated class to help inject extras into android components
 */
public class CommentReplyDialogActivityBundler {

  public static final String TAG = "CommentReplyDialogActivityBundler";

  /**
   * List of keys for data stored in bundle/extras
   */
  public interface Keys {
    public static final String M_REPLY_MESSAGE_ID = "m_reply_message_id";

    public static final String M_SOURCE_TYPE = "m_source_type";

    public static final String M_IS_FROM_BIN = "m_is_from_bin";

    public static final String M_CLASS = "m_class";

    public static final String M_EVENT_BUS_ID = "m_event_bus_id";

    public static final String M_IMG_TYPE_FROM = "m_img_type_from";

    public static final String M_SOURCE_ID = "m_source_id";

    public static final String M_SOURCE_NAME = "m_source_name";
  }

  /**
   * Only guarantees a non-null bundle; no field of the activity is written to it, so a recreated
   * activity gets its values again from the intent extras alone.
   */
  public static Bundle saveState(CommentReplyDialogActivity dst, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }


  /**
   * The builder is used to construct an intent for starting an activity, used when starting activity from another activity.
   */
  public static Builder build() {
    return new Builder();
  }


  /**
   * The parser helps parsing bundle, used when starting activity through intent.
   */
  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }


  /**
   * The parser helps parsing bundle, used when starting activity through intent.
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a parser whose getters return null or the caller's default instead of
    // throwing.
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }


  /**
   * Does nothing, matching saveState, which stores no fields.
   */
  public static void restoreState(CommentReplyDialogActivity dst, Bundle state) {
  }


  /**
   * Parser is used in an activity to parse the incoming intent/bundle.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Check parser's bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Check bundle for Key<String> {@link CommentReplyDialogActivityBundler.Keys#M_REPLY_MESSAGE_ID}.
     */
    public boolean hasMReplyMessageId() {
      return !isNull() && bundle.containsKey(Keys.M_REPLY_MESSAGE_ID);
    }

    /**
     * Retrieve Key<String> {@link CommentReplyDialogActivityBundler.Keys#M_REPLY_MESSAGE_ID} from bundle.
     * @return String, or null if the key doesn't exists
     */
    public String mReplyMessageId() {
      // Null when the key is absent or the bundle is null, so callers cannot tell a missing key
      // from a stored null without hasMReplyMessageId.
      return isNull() ? null : bundle.getString(Keys.M_REPLY_MESSAGE_ID);
    }

    /**
     * Check bundle for Key<Integer> {@link CommentReplyDialogActivityBundler.Keys#M_SOURCE_TYPE}.
     */
    public boolean hasMSourceType() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_TYPE);
    }

    /**
     * Retrieve Key<Integer> {@link CommentReplyDialogActivityBundler.Keys#M_SOURCE_TYPE} from bundle.
     * @return int
     */
    public int mSourceType(int defaultReturn) {
      // The default covers both a null bundle and a missing key; a key holding a non-int value
      // also yields the default.
      return isNull() ? defaultReturn : bundle.getInt(Keys.M_SOURCE_TYPE, defaultReturn);
    }

    /**
     * Check bundle for Key<Boolean> {@link CommentReplyDialogActivityBundler.Keys#M_IS_FROM_BIN}.
     */
    public boolean hasMIsFromBin() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_BIN);
    }

    /**
     * Retrieve Key<Boolean> {@link CommentReplyDialogActivityBundler.Keys#M_IS_FROM_BIN} from bundle.
     * @return boolean
     */
    public boolean mIsFromBin(boolean defaultReturn) {
      return isNull() ? defaultReturn : bundle.getBoolean(Keys.M_IS_FROM_BIN, defaultReturn);
    }

    /**
     * Check bundle for Key<Class> {@link CommentReplyDialogActivityBundler.Keys#M_CLASS}.
     */
    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Retrieve Key<Class> {@link CommentReplyDialogActivityBundler.Keys#M_CLASS} from bundle.
     * @return Class, or null if the key doesn't exists
     */
    public Class mClass() {
      // Goes through hasMClass so a missing key skips the cast; a value that is not a Class is
      // passed to silentCast with a null fallback.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    /**
     * Check bundle for Key<String> {@link CommentReplyDialogActivityBundler.Keys#M_EVENT_BUS_ID}.
     */
    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Retrieve Key<String> {@link CommentReplyDialogActivityBundler.Keys#M_EVENT_BUS_ID} from bundle.
     * @return String, or null if the key doesn't exists
     */
    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Check bundle for Key<Integer> {@link CommentReplyDialogActivityBundler.Keys#M_IMG_TYPE_FROM}.
     */
    public boolean hasMImgTypeFrom() {
      return !isNull() && bundle.containsKey(Keys.M_IMG_TYPE_FROM);
    }

    /**
     * Retrieve Key<Integer> {@link CommentReplyDialogActivityBundler.Keys#M_IMG_TYPE_FROM} from bundle.
     * @return int
     */
    public int mImgTypeFrom(int defaultReturn) {
      return isNull() ? defaultReturn : bundle.getInt(Keys.M_IMG_TYPE_FROM, defaultReturn);
    }

    /**
     * Check bundle for Key<String> {@link CommentReplyDialogActivityBundler.Keys#M_SOURCE_ID}.
     */
    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    /**
     * Retrieve Key<String> {@link CommentReplyDialogActivityBundler.Keys#M_SOURCE_ID} from bundle.
     * @return String, or null if the key doesn't exists
     */
    public String mSourceId() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
    }

    /**
     * Check bundle for Key<String> {@link CommentReplyDialogActivityBundler.Keys#M_SOURCE_NAME}.
     */
    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    /**
     * Retrieve Key<String> {@link CommentReplyDialogActivityBundler.Keys#M_SOURCE_NAME} from bundle.
     * @return String, or null if the key doesn't exists
     */
    public String mSourceName() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
    }

    /**
     * Method used to inject to CommentReplyDialogActivity
     */
    public void into(CommentReplyDialogActivity activity) {
      // Each field is written only when its key is present, so fields the caller left out keep the
      // activity's own initial values.
      if (hasMReplyMessageId()) {
        activity.mReplyMessageId = mReplyMessageId();
      }
      if (hasMSourceType()) {
        // The activity's current value is passed as the default, so a present key that cannot be
        // read as an int leaves the field unchanged.
        activity.mSourceType = mSourceType(activity.mSourceType);
      }
      if (hasMIsFromBin()) {
        activity.mIsFromBin = mIsFromBin(activity.mIsFromBin);
      }
      if (hasMClass()) {
        activity.mClass = mClass();
      }
      if (hasMEventBusId()) {
        activity.mEventBusId = mEventBusId();
      }
      if (hasMImgTypeFrom()) {
        activity.mImgTypeFrom = mImgTypeFrom(activity.mImgTypeFrom);
      }
      if (hasMSourceId()) {
        activity.mSourceId = mSourceId();
      }
      if (hasMSourceName()) {
        activity.mSourceName = mSourceName();
      }
    }
  }


  /**
   * Builder class is used to construct the intent(bundle) starting an activity(component)
   */
  public static class Builder {
    /**
     * Boxed types let null mean "not set", so bundle() writes only keys a caller actually
     * supplied; zero or false is still written.
     */
    private String mReplyMessageId;

    private Integer mSourceType;

    private Boolean mIsFromBin;

    private Class mClass;

    private String mEventBusId;

    private Integer mImgTypeFrom;

    private String mSourceId;

    private String mSourceName;

    private int flags;

    /**
     * -1 marks "no animation requested"; start overrides the transition only if either value
     * differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {}

    public Builder mReplyMessageId(String mReplyMessageId) {
      this.mReplyMessageId = mReplyMessageId;
      return this;
    }

    public Builder mSourceType(int mSourceType) {
      this.mSourceType = mSourceType;
      return this;
    }

    public Builder mIsFromBin(boolean mIsFromBin) {
      this.mIsFromBin = mIsFromBin;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mImgTypeFrom(int mImgTypeFrom) {
      this.mImgTypeFrom = mImgTypeFrom;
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

    public Builder addFlag(int flag) {
      // Flags are ORed together, so calling addFlag twice with different values keeps both.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mReplyMessageId != null) {
        bundle.putString(Keys.M_REPLY_MESSAGE_ID, mReplyMessageId);
      }
      if (this.mSourceType != null) {
        bundle.putInt(Keys.M_SOURCE_TYPE, mSourceType);
      }
      if (this.mIsFromBin != null) {
        bundle.putBoolean(Keys.M_IS_FROM_BIN, mIsFromBin);
      }
      if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (this.mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (this.mImgTypeFrom != null) {
        bundle.putInt(Keys.M_IMG_TYPE_FROM, mImgTypeFrom);
      }
      if (this.mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (this.mSourceName != null) {
        bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CommentReplyDialogActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent, leaving exactly the ones gathered by addFlag (0
      // when none).
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Launch options are passed only when given, using the single-argument overload otherwise.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition can only be overridden on an Activity; any other context skips it silently.
      // With only one resource set, the other is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
