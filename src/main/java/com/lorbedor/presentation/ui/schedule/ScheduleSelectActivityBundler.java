/*
 * Carries ScheduleSelectActivity's launch arguments through an Intent. Builder collects clazz, id
 * and memberList, plus launch flags, options and transition animations, writes them under the Keys
 * names and starts the activity. Parser reads the same keys back from an Intent or a Bundle, and
 * into copies them onto the activity's fields. No instance state is saved or restored.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Generated bundler for {@link ScheduleSelectActivity}
 */
@SuppressWarnings({"ResourceType", "WeakerAccess"})
public class ScheduleSelectActivityBundler {

  public static final String TAG = "ScheduleSelectActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull is true, so each getter returns null and into
    // assigns nothing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  // Returns the given bundle, or a new empty one when it is null, without writing any field to it.
  public static Bundle saveState(ScheduleSelectActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(ScheduleSelectActivity target, Bundle state) {
  }

  public static class Builder {
    private Class clazz;

    private String id;

    private ArrayList<Contact> memberList;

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

    public Builder clazz(Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder memberList(ArrayList<Contact> memberList) {
      this.memberList = memberList;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags build up by OR, so two calls keep both bits. intent then replaces any flags on the
      // Intent with this combined value.
      this.flags = this.flags | flag;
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null arguments are left out of the bundle, so on the receiving side hasClazz, hasId and
      // hasMemberList report them as absent.
      if(clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, this.clazz);
      }
      if(id != null) {
        bundle.putString(Keys.ID, this.id);
      }
      if(memberList != null) {
        bundle.putParcelableArrayList(Keys.MEMBER_LIST, this.memberList);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleSelectActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      }else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so starting from a plain Context uses
      // no custom animations.
      if(context instanceof Activity) {
        if(enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public interface Keys {
    String CLAZZ = "clazz";
    String ID = "id";
    String MEMBER_LIST = "member_list";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    public Class clazz() {
      return hasClazz() ? Utils.silentCast(Keys.CLAZZ, this.bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      // Unlike clazz, id and memberList skip the presence check; Bundle getters return null for a
      // missing key, so the result is the same.
      return this.isNull() ? null : this.bundle.getString(Keys.ID);
    }

    public boolean hasMemberList() {
      return !isNull() && bundle.containsKey(Keys.MEMBER_LIST);
    }

    public ArrayList<Contact> memberList() {
      return this.isNull() ? null : this.bundle.getParcelableArrayList(Keys.MEMBER_LIST);
    }

    public void into(ScheduleSelectActivity target) {
      // Each field is assigned only when its key is present, so a missing extra keeps the field's
      // current value instead of overwriting it with null.
      if(hasClazz()) {
        target.clazz = clazz();
      }
      if(hasId()) {
        target.id = id();
      }
      if(hasMemberList()) {
        target.memberList = memberList();
      }
    }
  }
}
