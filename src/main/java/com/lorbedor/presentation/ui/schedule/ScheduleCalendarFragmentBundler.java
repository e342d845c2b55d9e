/*
 * Packs the fragment's five arguments into a Bundle under fixed keys and reads them back into the
 * fragment's fields. Builder collects values, bundle() writes only the ones that were set, and
 * create() attaches them as the fragment's arguments. Later, parse(...).into(fragment) copies back
 * only the keys that are present, so field defaults such as 0 survive. saveState and restoreState
 * carry no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ScheduleCalendarFragmentBundler {

  public static final String TAG = "ScheduleCalendarFragmentBundler";

  public interface Keys {
    String M_TYPE = "m_type";
    String CONTACT_LIST = "contact_list";
    String CLAZZ = "clazz";
    String ID = "id";
    String LIST_TYPE = "list_type";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(ScheduleCalendarFragment target, Bundle state) {
    // Saves nothing and returns the given bundle, or a new empty one when none is given.
    return state == null ? new Bundle() : state;
  }

  public static void restoreState(ScheduleCalendarFragment target, Bundle state) {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    /**
     * An absent key yields defaultVal; into passes the field's current value, so that value is
     * kept.
     */
    public int mType(int defaultVal) {
      if(isNull()) return defaultVal;
      return bundle.getInt(Keys.M_TYPE, defaultVal);
    }

    public boolean hasContactList() {
      return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
    }

    public ArrayList<Contact> contactList() {
      if(isNull()) return null;
      return bundle.getParcelableArrayList(Keys.CONTACT_LIST);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    public Class clazz() {
      // Reads the class back as a Serializable and casts it through Utils.silentCast; when the key
      // is absent the result is null.
      return !hasClazz() ? null : Utils.<Class>silentCast(
          "clazz", 
          bundle.getSerializable(Keys.CLAZZ), 
          "java.lang.Class", 
          null, 
          "ScheduleCalendarFragmentBundler");
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      if(isNull()) return null;
      return bundle.getString(Keys.ID);
    }

    public boolean hasListType() {
      return !isNull() && bundle.containsKey(Keys.LIST_TYPE);
    }

    public int listType(int defaultVal) {
      if(isNull()) return defaultVal;
      return bundle.getInt(Keys.LIST_TYPE, defaultVal);
    }

    /**
     * Only keys present in the bundle overwrite fields. For example, a bundle holding only "id"
     * leaves mType and listType at 0 and contactList at null.
     */
    public void into(ScheduleCalendarFragment target) {
      if (hasMType()) {
        target.mType = mType(target.mType);
      }
      if (hasContactList()) {
        target.contactList = contactList();
      }
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasId()) {
        target.id = id();
      }
      if (hasListType()) {
        target.listType = listType(target.listType);
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed Integers let null mean "not set", so bundle() skips those keys, while an explicit 0 is
     * still written.
     */
    private Integer mType;
    private ArrayList<Contact> contactList;
    private Class clazz;
    private String id;
    private Integer listType;

    private Builder() {
    }

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder contactList(ArrayList<Contact> contactList) {
      this.contactList = contactList;
      return this;
    }

    public Builder clazz(Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder listType(int listType) {
      this.listType = listType;
      return this;
    }

    /**
     * Writes a key only for a value that was set, so an untouched builder produces an empty
     * Bundle.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if(mType != null) bundler.putInt(Keys.M_TYPE, mType);
      if(contactList != null) bundler.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
      if(clazz != null) bundler.putSerializable(Keys.CLAZZ, clazz);
      if(id != null) bundler.putString(Keys.ID, id);
      if(listType != null) bundler.putInt(Keys.LIST_TYPE, listType);

      return bundler;
    }

    /**
     * Attaches the arguments at creation, which is where parse and into later read them from.
     */
    public ScheduleCalendarFragment create() {
      ScheduleCalendarFragment fragment = new ScheduleCalendarFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
