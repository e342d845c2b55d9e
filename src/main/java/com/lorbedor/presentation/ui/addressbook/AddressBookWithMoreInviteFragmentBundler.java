/*
 * Carries the four launch arguments of AddressBookWithMoreInviteFragment through a Bundle under
 * the keys in Keys. Builder collects values through chained setters, bundle() writes only those
 * that were set, and create() attaches that bundle as the arguments of a new fragment. Parser
 * reads a bundle back: its has-methods test for a key, its getters fall back to a default or null,
 * and into() copies only the values that are present into a fragment's fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddressBookWithMoreInviteFragmentBundler {
  public static final String TAG = "AddressBookWithMoreInviteFragmentBundler";

  public static Bundle saveState(AddressBookWithMoreInviteFragment addressBookWithMoreInviteFragment,
      Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static void restoreState(AddressBookWithMoreInviteFragment addressBookWithMoreInviteFragment,
      Bundle bundle) {

  }

  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";

    String M_SOURCE_ID = "m_source_id";

    String M_CLASS = "m_class";

    String M_SOURCE_NAME = "m_source_name";
  }

  public static class Builder {
    private java.lang.Class mClass;

    /**
     * Boxed so that null means never set, in which case bundle() leaves the key out instead of
     * writing 0.
     */
    private java.lang.Integer mSelectType;

    private java.lang.String mSourceId;

    private java.lang.String mSourceName;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mSourceId(java.lang.String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mClass(java.lang.Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mSourceName(java.lang.String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    /**
     * Null fields are skipped, so a reader sees the key as absent; for example, a Builder given
     * only mSelectType(5) yields a bundle holding just m_select_type.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectType != null) bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      if (mSourceId != null) bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      // The Class object is stored as a Serializable and read back through Utils.silentCast in
      // Parser.mClass.
      if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
      if (mSourceName != null) bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      return bundle;
    }

    /**
     * The fragment is built with its no-argument constructor and gets all its values through
     * setArguments.
     */
    public AddressBookWithMoreInviteFragment create() {
      AddressBookWithMoreInviteFragment fragment = new AddressBookWithMoreInviteFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    /**
     * A null bundle is allowed, and every reader checks isNull, directly or through a has-method,
     * before touching it.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * defaultVal is returned both for a null bundle and for a missing key.
     */
    public int mSelectType(int defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getInt(Keys.M_SELECT_TYPE, defaultVal);
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public java.lang.String mSourceId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public java.lang.Class mClass() {
      // The field name, type name and class name are passed to silentCast along with the value; a
      // null bundle or a missing key gives null.
      if (hasMClass()) return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "AddressBookWithMoreInviteFragmentBundler");
      return null;
    }

    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public java.lang.String mSourceName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_NAME);
    }

    /**
     * Each field is written only when its key exists, so absent values keep what the fragment
     * already holds; for mSelectType the field's current value serves as the default.
     */
    public void into(AddressBookWithMoreInviteFragment addressBookWithMoreInviteFragment) {
      if (hasMSelectType()) {
        addressBookWithMoreInviteFragment.mSelectType = this.mSelectType(addressBookWithMoreInviteFragment.mSelectType);
      }
      if (hasMSourceId()) {
        addressBookWithMoreInviteFragment.mSourceId = this.mSourceId();
      }
      if (hasMClass()) {
        addressBookWithMoreInviteFragment.mClass = this.mClass();
      }
      if (hasMSourceName()) {
        addressBookWithMoreInviteFragment.mSourceName = this.mSourceName();
      }
    }
  }
}
