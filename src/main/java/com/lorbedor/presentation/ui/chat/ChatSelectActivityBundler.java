/*
 * Packs the launch arguments of ChatSelectActivity into an Intent and reads them back into the
 * activity's fields. Builder collects optional values and writes only the ones that were set into
 * a Bundle, under the names in Keys. It then starts the activity with any flags, options and
 * transition animations. Parser wraps the received Bundle, which may be null, and into copies each
 * present key onto the target, leaving fields without a key at their current values. Both sides
 * depend on the same Keys strings, so changing a key in one place changes what the other finds.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ChatSelectActivityBundler {
  public static final String TAG = "ChatSelectActivityBundler";

  /**
   * Nothing is restored from saved state; the arguments are read only through Parser.
   */
  public static void restoreState(ChatSelectActivity target, Bundle savedState) {}

  /**
   * Adds nothing to the state and returns the given Bundle, or a new empty one when outState is
   * null, so callers always get a non-null Bundle.
   */
  public static Bundle saveState(ChatSelectActivity target, Bundle outState) {
    return outState == null ? new Bundle() : outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null intent, or one with no extras, yields a Parser whose isNull is true, so every has
   * method returns false and every getter returns its default or null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser((Bundle) null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    /**
     * Boxed types let null mean "not set", which bundle uses to leave the key out entirely rather
     * than writing 0 or false.
     */
    private Integer mFromSourceType;

    private String mId;

    private Class mClass;

    private String mShareText;

    private String mShareURL;

    private ArrayList<File> mShareFiles;

    private ChatShareEntity mShareEntity;

    private Boolean shareThanIntoChat;

    private Builder() {}

    public Builder mFromSourceType(int mFromSourceType) {
      this.mFromSourceType = mFromSourceType;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mShareText(String mShareText) {
      this.mShareText = mShareText;
      return this;
    }

    public Builder mShareURL(String mShareURL) {
      this.mShareURL = mShareURL;
      return this;
    }

    public Builder mShareFiles(ArrayList<File> mShareFiles) {
      this.mShareFiles = mShareFiles;
      return this;
    }

    public Builder mShareEntity(ChatShareEntity mShareEntity) {
      this.mShareEntity = mShareEntity;
      return this;
    }

    public Builder shareThanIntoChat(boolean shareThanIntoChat) {
      this.shareThanIntoChat = shareThanIntoChat;
      return this;
    }

    /**
     * Flags accumulate with bitwise OR, so addFlag(A).addFlag(B) yields A|B; intent then replaces
     * any flags the Intent held with this total.
     */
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

    /**
     * Writes only non-null values. For example, build().mId("x").bundle() holds only the m_id key,
     * so the receiving into leaves every other field of the activity unchanged.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mFromSourceType != null) {
        bundler.putInt(Keys.M_FROM_SOURCE_TYPE, mFromSourceType);
      }
      if (mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mShareText != null) {
        bundler.putString(Keys.M_SHARE_TEXT, mShareText);
      }
      if (mShareURL != null) {
        bundler.putString(Keys.M_SHARE_UR_L, mShareURL);
      }
      if (mShareFiles != null) {
        bundler.putSerializable(Keys.M_SHARE_FILES, mShareFiles);
      }
      if (mShareEntity != null) {
        bundler.putParcelable(Keys.M_SHARE_ENTITY, mShareEntity);
      }
      if (shareThanIntoChat != null) {
        bundler.putBoolean(Keys.SHARE_THAN_INTO_CHAT, shareThanIntoChat);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatSelectActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options Bundle is passed only when set. The transition override runs after
     * startActivity, and only when the context is an Activity and at least one animation was
     * changed from -1.
     */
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True when the intent was null or carried no extras.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFromSourceType() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_FROM_SOURCE_TYPE);
    }

    /**
     * The caller's default comes back both when there is no Bundle and when the key is missing.
     */
    public int mFromSourceType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_FROM_SOURCE_TYPE, defaultValue);
    }

    public boolean hasMId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Checks hasMClass rather than isNull alone, so a missing key returns null without reading the
     * Bundle; a present value goes through Utils.silentCast with null as the fallback.
     */
    public Class mClass() {
      if (hasMClass()) {
        Serializable serializabled = bundle.getSerializable(Keys.M_CLASS);
        return Utils.silentCast("mClass", serializabled, "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMShareText() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SHARE_TEXT);
    }

    public String mShareText() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SHARE_TEXT);
    }

    public boolean hasMShareURL() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SHARE_UR_L);
    }

    public String mShareURL() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SHARE_UR_L);
    }

    public boolean hasMShareFiles() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SHARE_FILES);
    }

    /**
     * Same pattern as mClass: the stored Serializable is handed to Utils.silentCast with a null
     * fallback.
     */
    public ArrayList<File> mShareFiles() {
      if (hasMShareFiles()) {
        Serializable serializabled = bundle.getSerializable(Keys.M_SHARE_FILES);
        return Utils.silentCast("mShareFiles", serializabled, "java.util.ArrayList<java.io.File>", null, TAG);
      }
      return null;
    }

    public boolean hasMShareEntity() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SHARE_ENTITY);
    }

    public ChatShareEntity mShareEntity() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_SHARE_ENTITY);
    }

    public boolean hasShareThanIntoChat() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.SHARE_THAN_INTO_CHAT);
    }

    public boolean shareThanIntoChat(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.SHARE_THAN_INTO_CHAT, defaultValue);
    }

    /**
     * Each field is assigned only if its key is present, so values the activity already holds stay
     * as they are. For the int and the boolean, the field's own value serves as the default, so a
     * present key always wins.
     */
    public void into(ChatSelectActivity target) {
      if (hasMFromSourceType()) {
        target.mFromSourceType = mFromSourceType(target.mFromSourceType);
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMShareText()) {
        target.mShareText = mShareText();
      }
      if (hasMShareURL()) {
        target.mShareURL = mShareURL();
      }
      if (hasMShareFiles()) {
        target.mShareFiles = mShareFiles();
      }
      if (hasMShareEntity()) {
        target.mShareEntity = mShareEntity();
      }
      if (hasShareThanIntoChat()) {
        target.shareThanIntoChat = shareThanIntoChat(target.shareThanIntoChat);
      }
    }
  }

  /**
   * Key strings shared by Builder.bundle and Parser; an intent built without Builder must use
   * these same strings to be read.
   */
  public interface Keys {
    String M_FROM_SOURCE_TYPE = "m_from_source_type";

    String M_ID = "m_id";

    String M_CLASS = "m_class";

    String M_SHARE_TEXT = "m_share_text";

    String M_SHARE_UR_L = "m_share_ur_l";

    String M_SHARE_FILES = "m_share_files";

    String M_SHARE_ENTITY = "m_share_entity";

    String SHARE_THAN_INTO_CHAT = "share_than_into_chat";
  }
}
