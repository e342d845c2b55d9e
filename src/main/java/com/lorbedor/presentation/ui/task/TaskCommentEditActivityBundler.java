/*
 * Carries the one optional launch argument of TaskCommentEditActivity, the comment text, between
 * the caller and the activity. A Builder collects the text, intent flags, transition animations
 * and activity options, and turns them into a Bundle, an Intent or a started activity. A Parser
 * reads the same Bundle back under the shared key in Keys and copies the text onto the activity.
 * saveState and restoreState keep no fields; saveState only makes sure a non-null Bundle is
 * returned.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TaskCommentEditActivityBundler {
  public static final String TAG = "TaskCommentEditActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull is true, so callers can use the same checks with
    // no separate null test.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static Bundle saveState(TaskCommentEditActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(TaskCommentEditActivity target, Bundle state) {
  }

  public static class Builder {
    private String mContent;

    private int flags;

    /**
     * -1 marks an animation as not chosen; start overrides the transition when either value
     * differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mContent(String something) {
      mContent = something;
      return this;
    }

    public Builder addFlag(int flags) {
      // Flags are ORed in, so repeated calls add to the set, e.g. 0x1 then 0x4 gives 0x5, and none
      // can be taken away.
      this.flags |= flags;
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

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so when started from a plain Context the
      // screen opens with its default transition.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TaskCommentEditActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null text leaves the key out, so hasMContent on the receiving side reports false instead
      // of true with a null value.
      if (mContent != null) {
        bundle.putString(Keys.M_CONTENT, mContent);
      }
      return bundle;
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

    public boolean hasMContent() {
      // Tells an absent key apart from a stored null string, which mContent() alone cannot do.
      return !isNull() && bundle.containsKey(Keys.M_CONTENT);
    }

    public String mContent() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CONTENT);
    }

    public void into(TaskCommentEditActivity target) {
      // mContent is only overwritten when the key exists, so a value the field already held is
      // kept when the extra is absent.
      if (hasMContent()) {
        target.mContent = mContent();
      }
    }
  }

  public interface Keys {
    String M_CONTENT = "m_content";
  }
}
