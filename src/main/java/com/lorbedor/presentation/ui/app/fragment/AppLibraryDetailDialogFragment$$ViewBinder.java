/*
 * Binds the six views of the app library dialog (icon, background, name, content, install button
 * and intro) onto the fragment's fields. bind resolves each view by id in the source, casts it to
 * the field's declared type and assigns it. The returned unbinder keeps the fragment and later
 * sets all six fields back to null. Clearing is allowed only once.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppLibraryDetailDialogFragment$$ViewBinder<T extends AppLibraryDetailDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so it is ready to return once all six lookups succeed; a subclass
    // may override createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field name in the description string appears in the error thrown when the id is missing
    // or the cast fails.
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mRlBg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mBtnInstall = finder.castView((View) finder.findRequiredView(source, R.id.btn_install, "field 'mBtnInstall'"), R.id.btn_install, "field 'mBtnInstall'");
    target.mTvIntro = finder.castView((View) finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'"), R.id.tv_intro, "field 'mTvIntro'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppLibraryDetailDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call fails here instead of
      // silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field assigned in bind must be nulled here. A field added to bind but not to this
     * method would keep its view after the view is destroyed.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvContent = null;
      target.mBtnInstall = null;
      target.mTvIntro = null;
    }
  }
}
