/*
 * Wires the settings activity's view fields to the views in its layout, and later clears them.
 * bind looks up each required view by resource id, casts it to the field's type and returns an
 * unbinder that holds the activity. Calling unbind nulls every bound field and drops the activity,
 * so a second call fails.
 */
package com.lorbedor.push;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

// Generated code from Butter Knife. Do not modify!
public class NewMessageNotificationSettingActivity$$ViewBinder<T extends NewMessageNotificationSettingActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the finder throw,
   * naming the field in the message, instead of leaving the field null. Fields are filled in the
   * order listed, so a failure partway through leaves the earlier ones set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first through an overridable factory, so a subclass binder can return
    // its own unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRbLorbedorSocket = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_lorbedor_socket, "field 'mRbLorbedorSocket'"), R.id.rb_lorbedor_socket, "field 'mRbLorbedorSocket'");
    target.mRbFcmNotify = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_fcm_notify, "field 'mRbFcmNotify'"), R.id.rb_fcm_notify, "field 'mRbFcmNotify'");
    target.mRbChinaNotify = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_china_notify, "field 'mRbChinaNotify'"), R.id.rb_china_notify, "field 'mRbChinaNotify'");
    target.mRbMiTouchuan = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'"), R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    target.mRgNotifyType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_notify_type, "field 'mRgNotifyType'"), R.id.rg_notify_type, "field 'mRgNotifyType'");
    // The two dividers are plain View fields, so they skip the cast step that the typed fields
    // need.
    target.mDividerFcm = (View) finder.findRequiredView(source, R.id.divider_fcm, "field 'mDividerFcm'");
    target.mDividerChinaNotify = (View) finder.findRequiredView(source, R.id.divider_china_notify, "field 'mDividerChinaNotify'");
    target.mNotifySoundSet8 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.notify_sound_set_8, "field 'mNotifySoundSet8'"), R.id.notify_sound_set_8, "field 'mNotifySoundSet8'");
    target.mSwSound = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_sound, "field 'mSwSound'"), R.id.sw_sound, "field 'mSwSound'");
    target.mSwShake = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_shake, "field 'mSwShake'"), R.id.sw_shake, "field 'mSwShake'");
    target.mLlSoundSetting = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sound_setting, "field 'mLlSoundSetting'"), R.id.ll_sound_setting, "field 'mLlSoundSetting'");
    target.mSwShowSocket = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sw_show_socket, "field 'mSwShowSocket'"), R.id.sw_show_socket, "field 'mSwShowSocket'");
    target.mLlOwnTest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_own_test, "field 'mLlOwnTest'"), R.id.ll_own_test, "field 'mLlOwnTest'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the activity until unbind is called; after that the reference is null and
   * this holder is spent.
   */
  protected static class InnerUnbinder<T extends NewMessageNotificationSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields are nulled, so if clearing throws, the holder
      // still has its target.
      this.target = null;
    }

    /**
     * Overridable step that nulls each of the thirteen fields bind set, so the views are no longer
     * held through the activity.
     */
    protected void unbind(T target) {
      target.mRbLorbedorSocket = null;
      target.mRbFcmNotify = null;
      target.mRbChinaNotify = null;
      target.mRbMiTouchuan = null;
      target.mRgNotifyType = null;
      target.mDividerFcm = null;
      target.mDividerChinaNotify = null;
      target.mNotifySoundSet8 = null;
      target.mSwSound = null;
      target.mSwShake = null;
      target.mLlSoundSetting = null;
      target.mSwShowSocket = null;
      target.mLlOwnTest = null;
    }
  }
}
