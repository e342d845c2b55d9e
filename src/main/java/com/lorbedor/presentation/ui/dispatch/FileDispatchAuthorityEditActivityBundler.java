/*
 * Packs and unpacks the arguments of FileDispatchAuthorityEditActivity. Builder collects a node,
 * class and id plus intent flags, start options and transition animations; it writes the non-null
 * arguments under the Keys names and starts the activity. Parser reads those keys back from a
 * Bundle or Intent, and into copies them onto the activity's fields. saveState and restoreState
 * carry the same fields across recreation under field-name keys, which are separate from the
 * launch keys.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

public class FileDispatchAuthorityEditActivityBundler {
  public static final String TAG = "FileDispatchAuthorityEditActivityBundler";

  
  /**
   * A null state gets a fresh Bundle, which is returned; null fields are skipped, so restoreState
   * leaves those fields untouched.
   */
  public static Bundle saveState(FileDispatchAuthorityEditActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    if (target.mNode != null) {
      state.putParcelable("mNode", target.mNode);
    }
    if (target.mClass != null) {
      state.putSerializable("mClass", target.mClass);
    }
    if (target.mId != null) {
      state.putString("mId", target.mId);
    }
    return state;
  }
  
  /**
   * Only keys present in the state overwrite fields; a null state changes nothing.
   */
  public static void restoreState(FileDispatchAuthorityEditActivity target, Bundle state) {
    if(state == null) {
      return;
    }
    if (state.containsKey("mNode")) {
      target.mNode = (Node) state.getParcelable("mNode");
    }
    if (state.containsKey("mClass")) {
      target.mClass = (Class) state.getSerializable("mClass");
    }
    if (state.containsKey("mId")) {
      target.mId = (String) state.getString("mId");
    }
  }

  
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
  
  /**
   * A null intent yields a Parser over null, whose has methods return false and getters return
   * null, so into changes nothing.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    } else {
      Bundle bundle = intent.getExtras();
      return FileDispatchAuthorityEditActivityBundler.parse(bundle);
    }
  }
  
  public static Builder build() {
    return new Builder();
  }
  
  public static class Builder {
    private Node mNode;

    private Class mClass;

    private String mId;

    private int flags;

    /**
     * -1 marks an animation as unset; start overrides the transition only when at least one of the
     * two is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }
    
    public Builder mNode(Node mNode) {
      this.mNode = mNode;
      return this;
    }
    
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }
    
    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    /**
     * Flags accumulate by bitwise OR, so adding 1 then 4 gives 5; intent then replaces the
     * intent's flags with this sum.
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
     * Writes only non-null arguments, so Parser's has checks report false for any argument that
     * was never set.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      
      if (mNode != null) {
        bundle.putParcelable("m_node", mNode);
      }
      if (mClass != null) {
        bundle.putSerializable("m_class", mClass);
      }
      if (mId != null) {
        bundle.putString("m_id", mId);
      }
      return bundle;
    }
    
    public Intent intent(Context context) {
      Intent intent = new Intent(context, FileDispatchAuthorityEditActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      
      return intent;
    }
    
    /**
     * options, when set, are passed to startActivity along with the intent.
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a non-Activity context starts
      // without custom animation; if only one animation is set, the other is passed as -1.
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * Launch keys used by bundle and Parser; they differ from the field-name keys used by saveState.
   */
  public interface Keys {
    String M_NODE = "m_node";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
  }
  
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }
    
    public boolean hasMNode() {
      return !isNull() && bundle.containsKey("m_node");
    }

    public Node mNode() {
      if(isNull()) {
        return null;
      } else {
        return (Node) bundle.getParcelable("m_node");
      }
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    /**
     * Unlike the other getters, this one checks for the key first and converts the value through
     * Utils.silentCast, returning null when the key is absent.
     */
    public Class mClass() {
      if(hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class",null, "FileDispatchAuthorityEditActivityBundler");
      } else {
        return null;
      }
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    public String mId() {
      if(isNull()) {
        return null;
      } else {
        return (String) bundle.getString("m_id");
      }
    }

    /**
     * Only keys present in the bundle overwrite fields, so existing values survive missing extras.
     */
    public void into(FileDispatchAuthorityEditActivity target) {
      if (hasMNode()) {
        target.mNode = mNode();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
    }
  }
}
