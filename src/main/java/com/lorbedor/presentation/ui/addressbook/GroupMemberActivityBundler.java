/*
 * Builds and reads the intent extras for GroupMemberActivity. Builder collects optional values and
 * bundle() writes only the non-null ones under Keys. start() launches the activity with any flags,
 * options and transition animations set on it. Parser reads a Bundle back, and into() copies only
 * the keys that are present, so missing extras leave the activity's field defaults as they are.
 * saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.group.GroupDetail;

import in.workarounds.bundler.annotations.Utils;

public class GroupMemberActivityBundler {

  public static final String TAG = "GroupMemberActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle, whose getters then return null or the
    // given default.
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static Bundle saveState(GroupMemberActivity target, Bundle state) {
    Bundle savedState = state == null ? new Bundle() : state;
    return savedState;
  }

  public static void restoreState(GroupMemberActivity target, Bundle savedState) {
    if (savedState == null) {
      return;
    }
    /*no op*/
  }

  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TYPE = "m_type";
    String M_GROUP_ID = "m_group_id";
    String M_GROUP_DETAIL = "m_group_detail";
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    /**
     * Boxed so an unset type can be told apart from CHAT, which is 0; bundle() skips it while
     * null.
     */
    @GroupMemberActivity.Type
    private Integer mType;

    private String mGroupId;

    private GroupDetail mGroupDetail;

    private Bundle options;

    /**
     * -1 means no custom animation; start() overrides the transition only when at least one is
     * set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Builder() {
    }

    public Builder mClass(Class value) {
      this.mClass = value;
      return this;
    }

    public Builder mId(String value) {
      this.mId = value;
      return this;
    }

    public Builder mType(@GroupMemberActivity.Type int value) {
      this.mType = value;
      return this;
    }

    public Builder mGroupId(String value) {
      this.mGroupId = value;
      return this;
    }

    public Builder mGroupDetail(GroupDetail value) {
      this.mGroupDetail = value;
      return this;
    }

    /**
     * Add a flag to the {@link Intent} that will be used to start the {@link
     * android.app.Activity}
     */
    public Builder addFlag(int flag) {
      // Flags are ORed together, so repeated calls add up; intent() then sets the combined value
      // with setFlags.
      this.flags |= flag;
      return this;
    }

    /**
     * Set the custom enter animation resource that should run when this activity is opened.
     */
    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    /**
     * Set the custom exit animation resource for the activity that is left when this activity is opened.
     */
    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    /**
     * Set the custom options specific to the Activity Animation Context.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if (mType != null) {
        bundler.putInt(Keys.M_TYPE, mType);
      }
      if (mGroupId != null) {
        bundler.putString(Keys.M_GROUP_ID, mGroupId);
      }
      if (mGroupDetail != null) {
        bundler.putParcelable(Keys.M_GROUP_DETAIL, mGroupDetail);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GroupMemberActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // The options bundle goes to startActivity only when one was set.
        context.startActivity(intent(context), options);
      }
      // Transition overrides need an Activity, so other contexts start without them.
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (!hasMClass()) {
        return null;
      }
      Object val = bundle.getSerializable(Keys.M_CLASS);
      // Reads the serializable and casts it to Class through Utils.silentCast, passing null as the
      // fallback value.
      return Utils.silentCast("mClass", val, "java.lang.Class", null, TAG);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    /**
     * The default is returned when there is no bundle and is passed to getInt for the missing-key
     * case; into() passes the target's current mType.
     */
    public int mType(@GroupMemberActivity.Type int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.M_TYPE, defaultVal);
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasMGroupDetail() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_DETAIL);
    }

    public GroupDetail mGroupDetail() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_GROUP_DETAIL);
    }

    /**
     * Each field is assigned only when its key exists, so a key absent from the bundle never
     * overwrites a field with null or 0.
     */
    public void into(GroupMemberActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMType()) {
        target.mType = mType(target.mType);
      }
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      if (hasMGroupDetail()) {
        target.mGroupDetail = mGroupDetail();
      }
    }
  }
}
