/*
 * Copies views out of the activity's layout into the SystemSettingActivity fields and later clears
 * them again. bind looks up each id in source with findRequiredView, casts the view to the field's
 * declared type, stores it on the target and returns an InnerUnbinder that holds that target.
 * Calling unbind on it sets every bound field back to null and drops the target, so the order is
 * bind first, then unbind at most once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target; createUnbinder is
    // where a subclass can supply an unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The id and a field description go to both the lookup and the cast, so a missing view or a
    // view of the wrong type is reported against the field named here.
    target.mTvLanguage = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_language, "field 'mTvLanguage'"), R.id.tv_language, "field 'mTvLanguage'");
    target.mRlSetLanguage = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_set_language, "field 'mRlSetLanguage'"), R.id.rl_set_language, "field 'mRlSetLanguage'");
    target.mTvSystemSettingClearCache = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_system_setting_clear_cache, "field 'mTvSystemSettingClearCache'"), R.id.tv_system_setting_clear_cache, "field 'mTvSystemSettingClearCache'");
    target.mRlSystemSettingClearCache = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_system_setting_clear_cache, "field 'mRlSystemSettingClearCache'"), R.id.rl_system_setting_clear_cache, "field 'mRlSystemSettingClearCache'");
    target.mTvSystemSettingUpdate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_system_setting_update, "field 'mTvSystemSettingUpdate'"), R.id.tv_system_setting_update, "field 'mTvSystemSettingUpdate'");
    target.mTvSystemSettingUpdateVersion = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_system_setting_update_version, "field 'mTvSystemSettingUpdateVersion'"), R.id.tv_system_setting_update_version, "field 'mTvSystemSettingUpdateVersion'");
    // There is no castView here because the field is declared as View, so the found view is
    // assigned directly.
    target.mllSystemSettingUpdate = (View) finder.findRequiredView(source, R.id.ll_system_setting_update, "field 'mllSystemSettingUpdate'");
    target.mTvSystemSettingUpdateLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_system_setting_update_label, "field 'mTvSystemSettingUpdateLabel'"), R.id.tv_system_setting_update_label, "field 'mTvSystemSettingUpdateLabel'");
    target.mTvSystemSettingResetAddressbook = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_system_setting_reset_addressbook, "field 'mTvSystemSettingResetAddressbook'"), R.id.tv_system_setting_reset_addressbook, "field 'mTvSystemSettingResetAddressbook'");
    target.mTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.textView, "field 'mTextView'"), R.id.textView, "field 'mTextView'");
    target.mTvMessageNotify = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'"), R.id.tv_message_notify, "field 'mTvMessageNotify'");
    target.mRlMessageNotify = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_message_notify, "field 'mRlMessageNotify'"), R.id.rl_message_notify, "field 'mRlMessageNotify'");
    target.mTvSystemSettingOtherLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_system_setting_other_label, "field 'mTvSystemSettingOtherLabel'"), R.id.tv_system_setting_other_label, "field 'mTvSystemSettingOtherLabel'");
    target.mTvPushSetting = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_push_setting, "field 'mTvPushSetting'"), R.id.tv_push_setting, "field 'mTvPushSetting'");
    target.mRlPushSetting = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_push_setting, "field 'mRlPushSetting'"), R.id.rl_push_setting, "field 'mRlPushSetting'");
    target.mLlCheckUpdate = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_check_update, "field 'mLlCheckUpdate'"), R.id.ll_check_update, "field 'mLlCheckUpdate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemSettingActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so if unbind(target) throws, the unbinder still
      // holds the target.
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind sets; a field added to bind but not here would keep
     * its view reference after unbinding.
     */
    protected void unbind(T target) {
      target.mTvLanguage = null;
      target.mRlSetLanguage = null;
      target.mTvSystemSettingClearCache = null;
      target.mRlSystemSettingClearCache = null;
      target.mTvSystemSettingUpdate = null;
      target.mTvSystemSettingUpdateVersion = null;
      target.mllSystemSettingUpdate = null;
      target.mTvSystemSettingUpdateLabel = null;
      target.mTvSystemSettingResetAddressbook = null;
      target.mTextView = null;
      target.mTvMessageNotify = null;
      target.mRlMessageNotify = null;
      target.mTvSystemSettingOtherLabel = null;
      target.mTvPushSetting = null;
      target.mRlPushSetting = null;
      target.mLlCheckUpdate = null;
    }
  }
}
