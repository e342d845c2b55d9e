/*
 * Butter Knife binder for ForceUpdateActivity. bind looks up eight required views in the source by
 * resource id, casts each to its field's type, assigns it on the target and returns an unbinder
 * that holds the target. Calling unbind on that object nulls the same eight fields and then drops
 * its reference, so the bindings can be cleared only once.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ForceUpdateActivity$$ViewBinder<T extends ForceUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups; a missing required view makes findRequiredView
    // throw, and fields already assigned stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field description is passed to both the lookup and the cast so that an error names the
    // field whose id is absent or whose view has the wrong type.
    target.mIvAppIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'"), R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mTvUpdateContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_update_content, "field 'mTvUpdateContent'"), R.id.tv_update_content, "field 'mTvUpdateContent'");
    target.mBtnUpdateNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_update_now, "field 'mBtnUpdateNow'"), R.id.btn_update_now, "field 'mBtnUpdateNow'");
    target.mTvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
    target.mTvSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'"), R.id.tv_size, "field 'mTvSize'");
    target.mTvForceTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_force_tips, "field 'mTvForceTips'"), R.id.tv_force_tips, "field 'mTvForceTips'");
    target.mTvNotMindCurrentUpdate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_not_mind_current_update, "field 'mTvNotMindCurrentUpdate'"), R.id.tv_not_mind_current_update, "field 'mTvNotMindCurrentUpdate'");
    target.mTvRemindLater = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remind_later, "field 'mTvRemindLater'"), R.id.tv_remind_later, "field 'mTvRemindLater'");
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ForceUpdateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target reference is cleared after the first call, so a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be garbage collected even if this unbinder object
      // is still held.
      this.target = null;
    }

    /**
     * Overridable hook; its field list must match the assignments in bind so that no bound view
     * stays referenced.
     */
    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mTvUpdateContent = null;
      target.mBtnUpdateNow = null;
      target.mTvVersion = null;
      target.mTvSize = null;
      target.mTvForceTips = null;
      target.mTvNotMindCurrentUpdate = null;
      target.mTvRemindLater = null;
    }
  }
}
