/*
 * Moves GroupDetailActivity's two launch arguments, a group id and a GroupDetail, in and out of
 * Bundles under the Keys constants. Builder collects them along with intent flags, a start options
 * Bundle and transition animations, and turns them into an Intent or starts the activity. Parser
 * reads a Bundle or Intent back, and into copies the values that are present onto the activity's
 * fields. saveState and restoreState carry no state for this activity.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.group.GroupDetail;

public class GroupDetailActivityBundler {
  public static final String TAG = "GroupDetailActivityBundler";

  public static void restoreState(GroupDetailActivity activity, Bundle savedInstanceState) {
  }

  public static Bundle saveState(GroupDetailActivity activity, Bundle outBundle) {
    if (outBundle == null) {
      outBundle = new Bundle();
    }
    return outBundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static Parser parse(Intent intentState) {
    // A null Intent gives a Parser over a null bundle, for which every has method is false and
    // every getter returns null.
    if (intentState == null) return new Parser(null);
    return parse(intentState.getExtras());
  }

  public interface Keys {
    String M_GROUP_ID = "m_group_id";
    String M_GROUP_DETAIL = "m_group_detail";
  }

  public static class Builder {
    private String mGroupId;
    private GroupDetail mGroupDetail;

    private int flags;
    /**
     * -1 marks an animation as unset.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private android.os.Bundle options;

    private Builder() {
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder mGroupDetail(GroupDetail mGroupDetail) {
      this.mGroupDetail = mGroupDetail;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR: adding 0x1 then 0x4 yields 0x5. intent then replaces the
      // Intent's flags with this total.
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

    public Builder options(android.os.Bundle options) {
        this.options = options;
        return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out rather than stored, so the Parser's has methods report them as
      // absent and into keeps the activity's existing field.
      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }
      if (mGroupDetail != null) {
        bundle.putParcelable(Keys.M_GROUP_DETAIL, mGroupDetail);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GroupDetailActivity.class);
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
        // The transition override applies only when starting from an Activity and when at least
        // one animation was set.
        if (context instanceof android.app.Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
            ((android.app.Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasMGroupDetail() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_DETAIL);
    }

    public GroupDetail mGroupDetail() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_GROUP_DETAIL);
    }

    public void into(GroupDetailActivity activity) {
      // Each field is written only when its key exists, so a missing extra never overwrites a
      // value already on the activity.
      if (hasMGroupId()) {
        activity.mGroupId = mGroupId();
      }
      if (hasMGroupDetail()) {
        activity.mGroupDetail = mGroupDetail();
      }
    }
  }
}
