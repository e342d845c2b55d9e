package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

/**
 * Generated stateless bundler for {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment}
 *
 * @see com.lorbedor.presentation.ui.worksheet.fragment.filed
 */
@SuppressWarnings("unused")
public class WorksheetAttachmentFiledFragmentBundler {

  /**
   * Log tag.
   */
  public static final String TAG = "WorksheetAttachmentFiledFragmentBundler";

  /**
   * The keys for each field which can be stored into a Bundle.
   */
  public interface Keys {

    /**
     * Key for the field
     * {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mClass}
     */
    String M_CLASS = "m_class";

    /**
     * Key for the field
     * {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mId}
     */
    String M_ID = "m_id";

    /**
     * Key for the field
     * {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mTemplateControl}
     */
    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  /**
   * A builder class to aid constructing a new {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment} with type-safe setters.
   *
   * <p>To use this builder, create one with {@link #build()} and set the fields. Then call
   * {@link #bundle()} or {@link #create()}. If {@link #create()} is used, the current configuration
   * of the builder will be immediately used to construct a new fragment, otherwise, {@link #bundle()} will return a new
   * {@link Bundle} holding the non-null values.
   */
  public static class Builder {

    /**
     * Builder fields are copied into the fragment arguments only when they are non-null.
     */
    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

    private Builder() { }

    /**
     * Set the field
     * {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mClass}
     *
     * @return The current {@link Builder} instance, for chaining.
     */
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /**
     * Set the field
     * {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mId}
     *
     * @return The current {@link Builder} instance, for chaining.
     */
    public Builder mId(String value) {
      this.mId = value;
      return this;
    }

    /**
     * Set the field
     * {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mTemplateControl}
     *
     * @return The current {@link Builder} instance, for chaining.
     */
    public Builder mTemplateControl(WorksheetTemplateControl value) {
      this.mTemplateControl = value;
      return this;
    }


    /**
     * Add the desired values to a {@link Bundle}.
     *
     * @return A {@link Bundle} with the configured values of this builder.
     */
    public Bundle bundle() {
      // Keys whose values are null are left out, so hasX on the parser tells "unset" apart from
      // "set".
      Bundle args = new Bundle();
      if (mClass != null) {
        // The Class is stored as Serializable, and the parser casts it back with silentCast.
        args.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        args.putString(Keys.M_ID, mId);
      }
      if (mTemplateControl != null) {
        // The control goes in as a Parcelable, so the fragment gets its own unparcelled instance
        // on restore.
        args.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      return args;
    }

    /**
     * Creates a new fragment with the values configured in this builder.
     *
     * @return The created {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment} with the builder's values set into the fragment's arguments.
     */
    public com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment create() {
      com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment fragment =
          new com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment();
      // Values travel as fragment arguments, so they survive fragment recreation by the framework.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * A static helper which returns a new {@link Builder} instance.
   */
  public static Builder build(){
    return new Builder();
  }

  /**
   * The fragment keeps no state, so nothing is restored.
   *
   * @param instance the {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment}.
   * @param args {@link Bundle} holding saved state.
   */
  public static void restoreState(
      com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment instance,
      Bundle args) {
  }

  /**
   * The fragment keeps no state, so nothing is stored; returns the given {@link Bundle}, or a new {@link Bundle} if {@code null} is provided.
   *
   * @param instance the {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment}
   * @param args {@link Bundle} which will be used as output
   * @return the given {@link Bundle}, or a new one.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment instance,
      Bundle args) {
    // Never returns null: a null input gives a fresh empty Bundle.
    return args == null ? new Bundle() : args;
  }

  /**
   * Static helper which creates a new {@link Parser} for the provided argument {@link Bundle}
   *
   * @param arg any {@link Bundle}.
   * @return a new {@link Parser} to extract field values from the provided argument {@link Bundle}
   */
  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  /**
   * A parser which contains handy typesafe methods to retrieve field values from an arguments
   * {@link Bundle}.
   *
   * <p>An arguments bundle may not contain all values, in which case the developer must use the
   * {@link #isNull()}, or {@code hasX} methods to determine if parsing was successful.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle arguments) {
      this.bundle = arguments;
    }

    /**
     * @return {@code true} if the argument {@link Bundle} was {@code null}, and all {@code hasX} will return {@code false}.
     * {@code false} otherwise.
     */
    public boolean isNull() {
      // A null bundle makes every hasX return false and every getter return null.
      return this.bundle == null;
    }

    /**
     * @return {@code true} if field {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mClass} is set in the arguments bundle. Then call {@link #mClass}
     * to return the field's value.
     */
    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Return the value of {@link #mClass} from the argument
     * {@link Bundle} and return it. May return {@code null}.
     *
     * @return the value for {@link #mClass} if it exists in the arguments bundle, {@code null} otherwise
     */
    public Class mClass() {
      if (hasMClass()) {
        // If the stored value is not a Class, silentCast returns the fallback null instead of
        // throwing.
        return (Class) Utils.silentCast(
            "mClass", 
            bundle.getSerializable(Keys.M_CLASS), 
            "java.lang.Class", 
            null, 
            "WorksheetAttachmentFiledFragmentBundler");
      } else {
        return null;
      }
    }

    /**
     * @return {@code true} if field {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mId} is set in the arguments bundle. Then call {@link #mId}
     * to return the field's value.
     */
    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Return the value of {@link #mId} from the argument
     * {@link Bundle} and return it. May return {@code null}.
     *
     * @return the value for {@link #mId} if it exists in the arguments bundle, {@code null} otherwise
     */
    public String mId() {
      // Unlike mClass(), this getter does not check hasMId(). A missing key still yields null,
      // because getString returns null for a missing key.
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    /**
     * @return {@code true} if field {@link com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment#mTemplateControl} is set in the arguments bundle. Then call {@link #mTemplateControl}
     * to return the field's value.
     */
    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Return the value of {@link #mTemplateControl} from the argument
     * {@link Bundle} and return it. May return {@code null}.
     *
     * @return the value for {@link #mTemplateControl} if it exists in the arguments bundle, {@code null} otherwise
     */
    public WorksheetTemplateControl mTemplateControl() {
      // getParcelable returns null for a missing key, so the result is null when the field was
      // never set.
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Copies field values from the {@link Parser} to the given fragment.
     * No null checks are applied. If a field is missing in the arguments bundle the
     * value will not be assigned.
     */
    public void into(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment instance) {
      // Each field is assigned only when its key is present, so fields the bundle lacks keep their
      // current values.
      if (hasMClass()) {
        instance.mClass = mClass();
      }
      if (hasMId()) {
        instance.mId = mId();
      }
      if (hasMTemplateControl()) {
        instance.mTemplateControl = mTemplateControl();
      }
    }
  }
}
