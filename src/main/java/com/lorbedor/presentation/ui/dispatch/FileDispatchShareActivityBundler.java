/*
 * Passes the arguments of FileDispatchShareActivity through Intent extras and reads them back.
 * Builder collects an optional source class, preview model, node and downloaded flag, plus launch
 * settings. It writes only the values that were set into a Bundle under the names in Keys, and can
 * start the activity with flags, options and a transition. On the receiving side, parse wraps the
 * extras in a Parser, whose into copies each present value onto the activity's fields. saveState
 * and restoreState add and restore nothing.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

import in.workarounds.bundler.annotations.Utils;

public class FileDispatchShareActivityBundler {
  public static final String TAG = "FileDispatchShareActivityBundler";

  /**
   * Reads nothing from state, so these fields are not restored here after the activity is
   * recreated.
   */
  public static void restoreState(FileDispatchShareActivity activity, Bundle state) {
  }

  public static Bundle saveState(FileDispatchShareActivity activity, Bundle state) {
    // Returns the given bundle unchanged, or a fresh empty one when none is passed, so callers
    // always get a non-null Bundle.
    return state == null ? new Bundle() : state;
  }

  public static FileDispatchShareActivityBundler.Builder build() {
    return new FileDispatchShareActivityBundler.Builder();
  }

  public static FileDispatchShareActivityBundler.Parser parse(Bundle bundle) {
    return new FileDispatchShareActivityBundler.Parser(bundle);
  }

  public static FileDispatchShareActivityBundler.Parser parse(Intent intent) {
    // A null Intent yields a Parser over no bundle. Its getters then return null or the supplied
    // default instead of throwing.
    return intent == null ? new FileDispatchShareActivityBundler.Parser(null) : parse(intent.getExtras());
  }

  /**
   * Builder.bundle writes with these strings and Parser reads with them, so changing a key affects
   * both sides.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_PREVIEW_MODEL = "m_preview_model";

    String M_NODE = "m_node";

    String M_IS_DOWNLOADED = "m_is_downloaded";
  }

  public static class Builder {
    private int flags;

    /**
     * -1 marks an animation as not chosen.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Class mClass;

    private PreviewModel mPreviewModel;

    private Node mNode;

    /**
     * Boxed so that never calling mIsDownloaded leaves the key out of the bundle, which is
     * distinct from an explicit false.
     */
    private Boolean mIsDownloaded;

    private Builder() {
    }

    public FileDispatchShareActivityBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public FileDispatchShareActivityBundler.Builder mPreviewModel(PreviewModel mPreviewModel) {
      this.mPreviewModel = mPreviewModel;
      return this;
    }

    public FileDispatchShareActivityBundler.Builder mNode(Node mNode) {
      this.mNode = mNode;
      return this;
    }

    public FileDispatchShareActivityBundler.Builder mIsDownloaded(boolean mIsDownloaded) {
      this.mIsDownloaded = mIsDownloaded;
      return this;
    }

    /**
     * Flags accumulate by bitwise OR. intent later applies them with setFlags, which replaces any
     * flags the Intent already had.
     */
    public FileDispatchShareActivityBundler.Builder addFlag(int flag) {
      this.flags = this.flags | flag;
      return this;
    }

    public FileDispatchShareActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public FileDispatchShareActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public FileDispatchShareActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Each value is written only when non-null, so the Parser's has checks can tell set values
      // from unset ones.
      if (mClass != null) {
        bundle.putSerializable(FileDispatchShareActivityBundler.Keys.M_CLASS, mClass);
      }
      if (mPreviewModel != null) {
        bundle.putParcelable(FileDispatchShareActivityBundler.Keys.M_PREVIEW_MODEL, mPreviewModel);
      }
      if (mNode != null) {
        bundle.putParcelable(FileDispatchShareActivityBundler.Keys.M_NODE, mNode);
      }
      if (mIsDownloaded != null) {
        bundle.putBoolean(FileDispatchShareActivityBundler.Keys.M_IS_DOWNLOADED, mIsDownloaded);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, FileDispatchShareActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // The options bundle is passed to startActivity only when one was given.
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity and runs only when at least one animation was
      // chosen. With a plain Context it is skipped.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    /*
     * mClass
     */
    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(FileDispatchShareActivityBundler.Keys.M_CLASS);
    }

    public Class mClass() {
      if (hasMClass()) {
        // The stored Serializable is cast through Utils.silentCast, with null as the fallback
        // argument.
        return Utils.silentCast("mClass", bundle.getSerializable(FileDispatchShareActivityBundler.Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    /*
     * mPreviewModel
     */
    public boolean hasMPreviewModel() {
      return !isNull() && bundle.containsKey(FileDispatchShareActivityBundler.Keys.M_PREVIEW_MODEL);
    }

    public PreviewModel mPreviewModel() {
      if (isNull()) {
        return null;
      }
      // Returns null when the key is absent, so use hasMPreviewModel to tell absence apart from a
      // stored null.
      return bundle.getParcelable(FileDispatchShareActivityBundler.Keys.M_PREVIEW_MODEL);
    }

    /*
     * mNode
     */
    public boolean hasMNode() {
      return !isNull() && bundle.containsKey(FileDispatchShareActivityBundler.Keys.M_NODE);
    }

    public Node mNode() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(FileDispatchShareActivityBundler.Keys.M_NODE);
    }

    /*
     * mIsDownloaded
     */
    public boolean hasMIsDownloaded() {
      return !isNull() && bundle.containsKey(FileDispatchShareActivityBundler.Keys.M_IS_DOWNLOADED);
    }

    public boolean mIsDownloaded(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      // Falls back to defaultVal when the key is missing, just as it does for a null bundle above.
      return bundle.getBoolean(FileDispatchShareActivityBundler.Keys.M_IS_DOWNLOADED, defaultVal);
    }

    /**
     * Copies only keys present in the bundle, so fields without an extra keep the value the
     * activity already had. mIsDownloaded passes the current field value as its default.
     */
    public void into(FileDispatchShareActivity activity) {
      if (hasMClass()) activity.mClass = mClass();
      if (hasMPreviewModel()) activity.mPreviewModel = mPreviewModel();
      if (hasMNode()) activity.mNode = mNode();
      if (hasMIsDownloaded()) activity.mIsDownloaded = mIsDownloaded(activity.mIsDownloaded);
    }
  }
}
