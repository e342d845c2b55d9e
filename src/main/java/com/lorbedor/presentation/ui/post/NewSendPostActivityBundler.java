/*
 * Carries the launch arguments of NewSendPostActivity through an Intent's extras. Builder collects
 * optional values, writes only the non-null ones under the Keys strings, then builds the Intent or
 * starts the activity with any flags, start options and transition animations that were set.
 * Parser reads the same keys back from an Intent or Bundle: a getter returns null or the caller's
 * default when there is no bundle, and into() copies only the keys that are present onto the
 * activity's fields. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

public class NewSendPostActivityBundler {
  public static final String TAG = "NewSendPostActivityBundler";

  /**
   * Builder.bundle() writes and Parser reads through these same constants, so each key's text is
   * defined once; the string values are what actually go into the extras.
   */
  public interface Keys {
    String M_SEND_TYPE = "m_send_type";

    String M_SOURCE_ID = "m_source_id";

    String M_SOURCE_NAME = "m_source_name";

    String M_REPLY_ID = "m_reply_id";

    String IS_SHARE = "is_share";

    String M_CLASS = "m_class";

    String M_REPLY2_USER_NAME = "m_reply2_user_name";

    String M_REPLY2_USER_ID = "m_reply2_user_id";

    String M_DEFAULT_SHARE_GROUP_ID = "m_default_share_group_id";

    String M_SELECTED_IMAGE_FILE_LIST = "m_selected_image_file_list";

    String M_SHARE_FILE_LIST = "m_share_file_list";

    String M_SELECT_NODE_LIST = "m_select_node_list";

    String M_SHARE_TEXT = "m_share_text";

    String M_SHARE_LINK_TITLE = "m_share_link_title";

    String M_SHARE_LINK_UR_L = "m_share_link_ur_l";

    String M_MEMBERS = "m_members";

    String M_EXTENDS_ID = "m_extends_id";

    String M_MEMBER_JSON = "m_member_json";

    String M_PROJECT_ID = "m_project_id";

    String M_RECUR_TIME = "m_recur_time";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent gives a Parser with no bundle, so every has-method returns false and every
   * getter returns null or the default; getExtras() returning null gives the same result.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Copies nothing from target; it only guarantees a non-null Bundle, returning the one passed in
   * or a new empty one.
   */
  public static Bundle saveState(NewSendPostActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Restores nothing, matching saveState, which stores nothing.
   */
  public static void restoreState(NewSendPostActivity target, Bundle state) {
  }

  /**
   * Wraps a bundle that may be null; the has-methods and getters check isNull first, so no call
   * here throws when there are no extras.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSendType() {
      return !isNull() && bundle.containsKey(Keys.M_SEND_TYPE);
    }

    /**
     * dflt comes back both when there is no bundle and when the key is missing, e.g. mSendType(0)
     * on extras without m_send_type returns 0.
     */
    public int mSendType(int dflt) {
      if (isNull()) return dflt;
      return bundle.getInt(Keys.M_SEND_TYPE, dflt);
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    /**
     * Returns null both for a missing key and for a missing bundle, so only hasMSourceId tells the
     * two apart; the other String getters below work the same way.
     */
    public String mSourceId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public String mSourceName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_NAME);
    }

    public boolean hasMReplyId() {
      return !isNull() && bundle.containsKey(Keys.M_REPLY_ID);
    }

    public String mReplyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_REPLY_ID);
    }

    public boolean hasIsShare() {
      return !isNull() && bundle.containsKey(Keys.IS_SHARE);
    }

    /**
     * As with mSendType, the caller's default covers both a missing bundle and a missing key.
     */
    public boolean isShare(boolean dflt) {
      if (isNull()) return dflt;
      return bundle.getBoolean(Keys.IS_SHARE, dflt);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this one checks hasMClass, so a missing key or bundle gives null
     * before anything is cast. The value is read as a Serializable, matching how Builder.bundle()
     * stores it, and then passed through silentCast.
     */
    public Class mClass() {
      if (hasMClass()) return in.workarounds.bundler.annotations.Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "NewSendPostActivityBundler");
      return null;
    }

    public boolean hasMReply2UserName() {
      return !isNull() && bundle.containsKey(Keys.M_REPLY2_USER_NAME);
    }

    public String mReply2UserName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_REPLY2_USER_NAME);
    }

    public boolean hasMReply2UserId() {
      return !isNull() && bundle.containsKey(Keys.M_REPLY2_USER_ID);
    }

    public String mReply2UserId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_REPLY2_USER_ID);
    }

    public boolean hasMDefaultShareGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_DEFAULT_SHARE_GROUP_ID);
    }

    public String mDefaultShareGroupId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_DEFAULT_SHARE_GROUP_ID);
    }

    public boolean hasMSelectedImageFileList() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_IMAGE_FILE_LIST);
    }

    /**
     * The Parcelable list getters return whatever list the bundle holds under the key, or null
     * when the key or bundle is missing.
     */
    public java.util.ArrayList<ImageFile> mSelectedImageFileList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_SELECTED_IMAGE_FILE_LIST);
    }

    public boolean hasMShareFileList() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_FILE_LIST);
    }

    /**
     * The File list is stored with putSerializable rather than as a Parcelable list, so it is read
     * back with getSerializable and cast through silentCast, returning null when the key is
     * absent.
     */
    public java.util.ArrayList<File> mShareFileList() {
      if (hasMShareFileList()) return in.workarounds.bundler.annotations.Utils.<java.util.ArrayList<File>>silentCast("mShareFileList", bundle.getSerializable(Keys.M_SHARE_FILE_LIST), "java.util.ArrayList<java.io.File>", null, "NewSendPostActivityBundler");
      return null;
    }

    public boolean hasMSelectNodeList() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_NODE_LIST);
    }

    public java.util.ArrayList<Node> mSelectNodeList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_SELECT_NODE_LIST);
    }

    public boolean hasMShareText() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
    }

    public String mShareText() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SHARE_TEXT);
    }

    public boolean hasMShareLinkTitle() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_LINK_TITLE);
    }

    public String mShareLinkTitle() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SHARE_LINK_TITLE);
    }

    public boolean hasMShareLinkURL() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_LINK_UR_L);
    }

    public String mShareLinkURL() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SHARE_LINK_UR_L);
    }

    public boolean hasMMembers() {
      return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
    }

    public java.util.ArrayList<Contact> mMembers() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_MEMBERS);
    }

    public boolean hasMExtendsId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
    }

    public String mExtendsId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_EXTENDS_ID);
    }

    public boolean hasMMemberJson() {
      return !isNull() && bundle.containsKey(Keys.M_MEMBER_JSON);
    }

    public java.util.ArrayList<WorkSheetMemberControl> mMemberJson() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_MEMBER_JSON);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMRecurTime() {
      return !isNull() && bundle.containsKey(Keys.M_RECUR_TIME);
    }

    public String mRecurTime() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_RECUR_TIME);
    }

    /**
     * Assigns a field only when its key is present, so a field the caller did not pass keeps its
     * current value. For the primitives mSendType and isShare, that current value is also the
     * fallback default. For example, extras holding only m_source_id change mSourceId and leave
     * every other field as it was.
     */
    public void into(NewSendPostActivity target) {
      if (hasMSendType()) target.mSendType = mSendType(target.mSendType);
      if (hasMSourceId()) target.mSourceId = mSourceId();
      if (hasMSourceName()) target.mSourceName = mSourceName();
      if (hasMReplyId()) target.mReplyId = mReplyId();
      if (hasIsShare()) target.isShare = isShare(target.isShare);
      if (hasMClass()) target.mClass = mClass();
      if (hasMReply2UserName()) target.mReply2UserName = mReply2UserName();
      if (hasMReply2UserId()) target.mReply2UserId = mReply2UserId();
      if (hasMDefaultShareGroupId()) target.mDefaultShareGroupId = mDefaultShareGroupId();
      if (hasMSelectedImageFileList()) target.mSelectedImageFileList = mSelectedImageFileList();
      if (hasMShareFileList()) target.mShareFileList = mShareFileList();
      if (hasMSelectNodeList()) target.mSelectNodeList = mSelectNodeList();
      if (hasMShareText()) target.mShareText = mShareText();
      if (hasMShareLinkTitle()) target.mShareLinkTitle = mShareLinkTitle();
      if (hasMShareLinkURL()) target.mShareLinkURL = mShareLinkURL();
      if (hasMMembers()) target.mMembers = mMembers();
      if (hasMExtendsId()) target.mExtendsId = mExtendsId();
      if (hasMMemberJson()) target.mMemberJson = mMemberJson();
      if (hasMProjectId()) target.mProjectId = mProjectId();
      if (hasMRecurTime()) target.mRecurTime = mRecurTime();
    }
  }

  /**
   * The boxed Integer and Boolean fields let "not set" (null) differ from 0 or false; bundle()
   * writes only the non-null fields, so unset values never reach the extras.
   */
  public static class Builder {
    private Integer mSendType;

    private String mSourceId;

    private String mSourceName;

    private String mReplyId;

    private Boolean isShare;

    private Class mClass;

    private String mReply2UserName;

    private String mReply2UserId;

    private String mDefaultShareGroupId;

    private java.util.ArrayList<ImageFile> mSelectedImageFileList;

    private java.util.ArrayList<File> mShareFileList;

    private java.util.ArrayList<Node> mSelectNodeList;

    private String mShareText;

    private String mShareLinkTitle;

    private String mShareLinkURL;

    private java.util.ArrayList<Contact> mMembers;

    private String mExtendsId;

    private java.util.ArrayList<WorkSheetMemberControl> mMemberJson;

    private String mProjectId;

    private String mRecurTime;

    /**
     * Starts at 0; addFlag ORs values in, and intent() applies the result with setFlags.
     */
    private int flags;

    /**
     * -1 marks "no animation chosen"; start() overrides the transition only when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mSendType(int arg) {
      this.mSendType = arg;
      return this;
    }

    public Builder mSourceId(String arg) {
      this.mSourceId = arg;
      return this;
    }

    public Builder mSourceName(String arg) {
      this.mSourceName = arg;
      return this;
    }

    public Builder mReplyId(String arg) {
      this.mReplyId = arg;
      return this;
    }

    public Builder isShare(boolean arg) {
      this.isShare = arg;
      return this;
    }

    public Builder mClass(Class arg) {
      this.mClass = arg;
      return this;
    }

    public Builder mReply2UserName(String arg) {
      this.mReply2UserName = arg;
      return this;
    }

    public Builder mReply2UserId(String arg) {
      this.mReply2UserId = arg;
      return this;
    }

    public Builder mDefaultShareGroupId(String arg) {
      this.mDefaultShareGroupId = arg;
      return this;
    }

    public Builder mSelectedImageFileList(java.util.ArrayList<ImageFile> arg) {
      this.mSelectedImageFileList = arg;
      return this;
    }

    public Builder mShareFileList(java.util.ArrayList<File> arg) {
      this.mShareFileList = arg;
      return this;
    }

    public Builder mSelectNodeList(java.util.ArrayList<Node> arg) {
      this.mSelectNodeList = arg;
      return this;
    }

    public Builder mShareText(String arg) {
      this.mShareText = arg;
      return this;
    }

    public Builder mShareLinkTitle(String arg) {
      this.mShareLinkTitle = arg;
      return this;
    }

    public Builder mShareLinkURL(String arg) {
      this.mShareLinkURL = arg;
      return this;
    }

    public Builder mMembers(java.util.ArrayList<Contact> arg) {
      this.mMembers = arg;
      return this;
    }

    public Builder mExtendsId(String arg) {
      this.mExtendsId = arg;
      return this;
    }

    public Builder mMemberJson(java.util.ArrayList<WorkSheetMemberControl> arg) {
      this.mMemberJson = arg;
      return this;
    }

    public Builder mProjectId(String arg) {
      this.mProjectId = arg;
      return this;
    }

    public Builder mRecurTime(String arg) {
      this.mRecurTime = arg;
      return this;
    }

    /**
     * Bitwise OR, so adding the same flag twice changes nothing, and no method here clears a flag
     * once it is added.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }

    /**
     * When non-null, start() passes this bundle to startActivity as the start options; otherwise
     * it uses the overload without options.
     */
    private Bundle options;

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a new Bundle on each call and skips every null field, so the matching Parser
     * has-method is false for anything that was never set. Setting mSendType(0) still writes 0,
     * because only null is skipped.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSendType != null) {
        bundle.putInt(Keys.M_SEND_TYPE, mSendType);
      }
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mSourceName != null) {
        bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      if (mReplyId != null) {
        bundle.putString(Keys.M_REPLY_ID, mReplyId);
      }
      if (isShare != null) {
        bundle.putBoolean(Keys.IS_SHARE, isShare);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mReply2UserName != null) {
        bundle.putString(Keys.M_REPLY2_USER_NAME, mReply2UserName);
      }
      if (mReply2UserId != null) {
        bundle.putString(Keys.M_REPLY2_USER_ID, mReply2UserId);
      }
      if (mDefaultShareGroupId != null) {
        bundle.putString(Keys.M_DEFAULT_SHARE_GROUP_ID, mDefaultShareGroupId);
      }
      if (mSelectedImageFileList != null) {
        bundle.putParcelableArrayList(Keys.M_SELECTED_IMAGE_FILE_LIST, mSelectedImageFileList);
      }
      // Stored as a Serializable, which is why Parser.mShareFileList reads it with
      // getSerializable.
      if (mShareFileList != null) {
        bundle.putSerializable(Keys.M_SHARE_FILE_LIST, mShareFileList);
      }
      if (mSelectNodeList != null) {
        bundle.putParcelableArrayList(Keys.M_SELECT_NODE_LIST, mSelectNodeList);
      }
      if (mShareText != null) {
        bundle.putString(Keys.M_SHARE_TEXT, mShareText);
      }
      if (mShareLinkTitle != null) {
        bundle.putString(Keys.M_SHARE_LINK_TITLE, mShareLinkTitle);
      }
      if (mShareLinkURL != null) {
        bundle.putString(Keys.M_SHARE_LINK_UR_L, mShareLinkURL);
      }
      if (mMembers != null) {
        bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
      }
      if (mExtendsId != null) {
        bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
      }
      if (mMemberJson != null) {
        bundle.putParcelableArrayList(Keys.M_MEMBER_JSON, mMemberJson);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mRecurTime != null) {
        bundle.putString(Keys.M_RECUR_TIME, mRecurTime);
      }
      return bundle;
    }

    /**
     * The Intent names NewSendPostActivity explicitly. setFlags replaces the Intent's flags, so
     * with no addFlag calls they are 0.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewSendPostActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options field picks which startActivity overload is used.
     */
    public void start(Context context) {
      if(options==null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition can only be overridden on an Activity, so a non-Activity context silently
      // skips it. If only one animation was set, the other is still passed as -1.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
