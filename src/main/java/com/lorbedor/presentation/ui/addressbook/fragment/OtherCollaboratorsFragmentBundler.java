package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

/**
 * A set of utility classes to easily:
 * <ul>
 * <li>Pack values into an {@link Bundle}</li>
 * <li>Unpack the values from the given {@link Bundle}</li>
 * <li>Save the unpacked values into an instance of {@link OtherCollaboratorsFragment}'s fields.</li>
 * </ul>
 */
public class OtherCollaboratorsFragmentBundler {
  public static final String TAG = "OtherCollaboratorsFragmentBundler";

  /**
   * Fields annotated for {@link OtherCollaboratorsFragmentBundler}
   */
  public interface Keys {
    String M_SELECT_MODE = "m_select_mode";

    String M_SELECTED_CONTACTS = "m_selected_contacts";
  }

  /**
   * Builder for creating an instance of OtherCollaboratorsFragment.
   * You can set resulting bundle to any available bundle using {@link OtherCollaboratorsFragmentBundler.Builder#bundle()}
   */
  public static class Builder {
    private Integer mSelectMode;

    private ArrayList<Contact> mSelectedContacts;

    private Builder() {
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Builder mSelectedContacts(ArrayList<Contact> mSelectedContacts) {
      this.mSelectedContacts = mSelectedContacts;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only a select mode that was set is written, so a reader can tell it apart from the default
      // 0.
      if (mSelectMode != null) {
        bundle.putInt("m_select_mode", mSelectMode);
      }
      if (mSelectedContacts != null) {
        // The list goes in as a Parcelable list, so the fragment gets parcelled copies of the
        // contacts when arguments are restored.
        bundle.putParcelableArrayList("m_selected_contacts", mSelectedContacts);
      }
      return bundle;
    }

    /**
     * @return new instance of {@link OtherCollaboratorsFragment} with parameters passed to builder
     */
    public OtherCollaboratorsFragment create() {
      OtherCollaboratorsFragment fragment = new OtherCollaboratorsFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Injects saved state into {@link OtherCollaboratorsFragment}'s fields
   *
   * @param target      - fragment that fields should be injected
   * @param savedState  - stored saved state
   *
   * @see OtherCollaboratorsFragmentBundler#saveState(OtherCollaboratorsFragment, Bundle)
   */
  public static void restoreState(OtherCollaboratorsFragment target, Bundle savedState) {
  }

  /**
   * Saves state of {@link OtherCollaboratorsFragment}'s fields in {@link Bundle}
   *
   * @param target      - fragment that stores fields
   * @param bundle      - to put fields for
   *
   * @see OtherCollaboratorsFragmentBundler#restoreState(OtherCollaboratorsFragment, Bundle)
   */
  public static Bundle saveState(OtherCollaboratorsFragment target, Bundle bundle) {
    // A null bundle gets a fresh one, so the caller always receives a non-null Bundle even though
    // nothing is added to it.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * @return new instance of {@link OtherCollaboratorsFragmentBundler.Builder}
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   *
   * @param bundle - stored state of the {@link OtherCollaboratorsFragment}
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Parses {@link Bundle} and restores it into target {@link OtherCollaboratorsFragment}'s fields.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * @return true if the bundle contains field with key: m_select_mode
     */
    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey("m_select_mode");
    }

    /**
     * @return the value with key m_select_mode, or given {@code defaultVal} if no such field in bundle
     */
    public int mSelectMode(int defaultVal) {
      // A null bundle or a missing key both return the caller's default.
      if (isNull()) return defaultVal;
      return bundle.getInt("m_select_mode", defaultVal);
    }

    public boolean hasMSelectedContacts() {
      return !isNull() && bundle.containsKey("m_selected_contacts");
    }

    public ArrayList<Contact> mSelectedContacts() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList("m_selected_contacts");
    }

    /**
     * Puts all matching values from internal {@link Bundle} to target's fields.
     *
     * @param target fields of which should get values from internal {@link Bundle}
     */
    public void into(OtherCollaboratorsFragment target) {
      // Fields are changed only when their key is present; a contacts key holding null sets the
      // field to null.
      if (hasMSelectMode()) {
        target.mSelectMode = mSelectMode(target.mSelectMode);
      }
      if (hasMSelectedContacts()) {
        target.mSelectedContacts = mSelectedContacts();
      }
    }
  }
}
