/*
 * Moves the fragment's six arguments in and out of a Bundle under the string keys in Keys. Builder
 * collects values, bundle() writes only those that were set, and create() attaches the Bundle as a
 * new fragment's arguments. Parser reads a Bundle back, and into() copies each key present onto
 * the fragment's fields. saveState and restoreState keep no fragment state: saveState only returns
 * the given bundle, or a new empty one when it is null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ScheduleDateSelectListFragmentBundler {
  public static final String TAG = ScheduleDateSelectListFragmentBundler.class.getSimpleName();

  public static interface Keys {
    String CLAZZ = "clazz";
    String ID = "id";
    String TYPE = "type";
    String ROLE_TYPE = "role_type";
    String CONTACT_LIST = "contact_list";
    String MEMBERS = "members";
  }

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(ScheduleDateSelectListFragment target, Bundle state) {
  }

  public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle state) {
    // A null state gets a new empty Bundle, so callers always receive a non-null result.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static class Builder {

    private Class clazz;
    private String id;
    /**
     * Boxed so that null means "never set" and bundle() can skip it; a plain int could not tell
     * unset from 0.
     */
    private Integer type;
    private Integer roleType;
    private ArrayList<Contact> contactList;
    private ArrayList<Contact> members;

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

    public Builder type(int type) {
      this.type = type;
      return this;
    }

    public Builder roleType(int roleType) {
      this.roleType = roleType;
      return this;
    }

    public Builder contactList(ArrayList<Contact> contactList) {
      this.contactList = contactList;
      return this;
    }

    public Builder members(ArrayList<Contact> members) {
      this.members = members;
      return this;
    }

    public Bundle bundle() {
      Bundle args = new Bundle();
      // Only values that were set are written, so the Parser's has checks can tell an absent key
      // from 0 or an empty value.
      if (clazz != null) args.putSerializable(Keys.CLAZZ, clazz);
      if (id != null) args.putString(Keys.ID, id);
      if (type != null) args.putInt(Keys.TYPE, type);
      if (roleType != null) args.putInt(Keys.ROLE_TYPE, roleType);
      if (contactList != null) args.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
      if (members != null) args.putParcelableArrayList(Keys.MEMBERS, members);
      return args;
    }

    public ScheduleDateSelectListFragment create() {
      ScheduleDateSelectListFragment fragment = new ScheduleDateSelectListFragment();
      Bundle args = bundle();
      fragment.setArguments(args);
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null Bundle makes every has check false and every getter return null or its default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    public Class clazz() {
      if (hasClazz()) {
        return Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      if (isNull()) return null;
      return bundle.getString(Keys.ID);
    }

    public boolean hasType() {
      return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    /**
     * Returns defaultVal when the bundle is null or holds no TYPE key.
     */
    public int type(int defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getInt(Keys.TYPE, defaultVal);
    }

    public boolean hasRoleType() {
      return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
    }

    public int roleType(int defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getInt(Keys.ROLE_TYPE, defaultVal);
    }

    public boolean hasContactList() {
      return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
    }

    public ArrayList<Contact> contactList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.CONTACT_LIST);
    }

    public boolean hasMembers() {
      return !isNull() && bundle.containsKey(Keys.MEMBERS);
    }

    public ArrayList<Contact> members() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.MEMBERS);
    }

    /**
     * Each field is written only when its key is present, so absent keys keep the fragment's own
     * defaults, such as roleType 0. type and roleType also pass the current field value as the
     * fallback.
     */
    public void into(ScheduleDateSelectListFragment target) {
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasId()) {
        target.id = id();
      }
      if (hasType()) {
        target.type = type(target.type);
      }
      if (hasRoleType()) {
        target.roleType = roleType(target.roleType);
      }
      if (hasContactList()) {
        target.contactList = contactList();
      }
      if (hasMembers()) {
        target.members = members();
      }
    }
  }
}
