/*
 * Moves the fragment's three arguments, mClass, mId and members, into and out of a Bundle under
 * fixed keys. Builder gathers values and create returns a fragment whose arguments hold only the
 * non-null ones; Parser reads such a Bundle back and into copies each present key onto the
 * fragment. saveState and restoreState keep no fields: saveState returns the given bundle or a new
 * empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SearchScheduleDataListFragmentBundler {
  public static final String TAG = SearchScheduleDataListFragmentBundler.class.getSimpleName();

  public static Bundle saveState(SearchScheduleDataListFragment target, Bundle state) {
    Bundle bundle;
    if (state == null) {
      bundle = new Bundle();
    }
    else {
      bundle = state;
    }
    return bundle;
  }

  public static void restoreState(SearchScheduleDataListFragment target, Bundle saved) {
  }

  /**
   * A null bundle is accepted; isNull then reports true, every has check returns false and every
   * getter returns null.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Builder build() {
    return new Builder();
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
      if (hasMClass()) {
        // The Class was stored with putSerializable in bundle, so it is read back with
        // getSerializable and cast to Class.
        return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), Class.class.getName(), null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Unlike mClass this reads without a presence check; into still calls hasMId first, so a
     * missing key never overwrites the field.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMembers() {
      return !isNull() && bundle.containsKey(Keys.MEMBERS);
    }

    public ArrayList<Contact> members() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.MEMBERS);
    }

    /**
     * Only present keys overwrite fields; with a bundle holding just m_id, mId is set and mClass
     * and members keep their current values.
     */
    public void into(SearchScheduleDataListFragment target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMembers()) {
        target.members = members();
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<Contact> members;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder members(ArrayList<Contact> members) {
      this.members = members;
      return this;
    }

    /**
     * Null values are left out, so the matching has check returns false when this bundle is
     * parsed.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if(members != null) {
        bundle.putParcelableArrayList(Keys.MEMBERS, members);
      }
      return bundle;
    }

    /**
     * Each call builds a fresh argument bundle from the values set so far, so one Builder can make
     * several fragments.
     */
    public SearchScheduleDataListFragment create() {
      SearchScheduleDataListFragment fragment = new SearchScheduleDataListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Builder writes and Parser reads under these same strings, so a key changed on one side only
   * stops the value from being found.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String MEMBERS = "members";
  }
}
