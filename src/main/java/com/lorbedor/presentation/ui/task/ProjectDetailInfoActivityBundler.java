/*
 * Handles the same launch arguments for ProjectDetailInfoActivity, which has a single project id.
 * Builder writes the id under Keys.PROJECT_ID and launches the activity with optional flags,
 * options and animations. Parser reads the id back from an intent or a bundle, and saveState and
 * restoreState copy the field under the key "projectId".
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectDetailInfoActivityBundler {

  public static final String TAG = "ProjectDetailInfoActivityBundler";

  public static Bundle saveState(ProjectDetailInfoActivity target, Bundle state) {
    // A given state bundle is reused so its other entries survive; a null projectId is not
    // written.
    Bundle bundle = (state != null) ? state : new Bundle();

    if (target.projectId != null) {
      bundle.putString("projectId", target.projectId);
    }
    return bundle;
  }

  public static void restoreState(ProjectDetailInfoActivity target, Bundle state) {
    // A null state means nothing was saved, so the field keeps its value.
    if (state == null) {
      return;
    }

    if (state.containsKey("projectId")) {
      target.projectId = state.getString("projectId");
    }
  }

  public interface Keys {
    String PROJECT_ID = "project_id";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or null extras, gives a parser whose projectId is null and whose into does
    // nothing.
    if (intent == null) {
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

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.PROJECT_ID);
    }


    public void into(ProjectDetailInfoActivity target) {
      // Only a key that is present overwrites the field, so missing extras never clear a value the
      // activity already has.
      if (hasProjectId()) {
        target.projectId = projectId();
      }
    }
  }

  public static class Builder {
    private String projectId;

    private int flags;
    /**
     * -1 marks an animation as not requested.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder addFlag(int addFlag) {
      // Flags are ORed together and set on the intent in one call, which replaces any flags it
      // had.
      this.flags |= addFlag;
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

      // Left out when null, so Parser.hasProjectId then reports false.
      if (projectId != null) {
        bundle.putString(Keys.PROJECT_ID, projectId);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, ProjectDetailInfoActivity.class);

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
      // Transitions apply only when starting from an Activity and when at least one animation was
      // given.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
