/*
 * Looks up four views of an HRIconFragment in a source view by resource id and assigns them to its
 * fields, then returns an unbinder that later clears them. bind must run after the layout holding
 * these ids exists, since every lookup is required. The returned InnerUnbinder keeps the target
 * only until its single unbind call.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class HRIconFragment$$ViewBinder<T extends HRIconFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvApproval = finder.castView(finder.findRequiredView(source, R.id.iv_approval, "field 'mIvApproval'"), R.id.iv_approval, "field 'mIvApproval'");
    target.mIvCheck = finder.castView(finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'"), R.id.iv_check, "field 'mIvCheck'");
    target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    // No cast is needed here because the field is declared as a plain View.
    target.mUnreadView = finder.findRequiredView(source, R.id.unread_view, "field 'mUnreadView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HRIconFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already nulled by the line below and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvApproval = null;
      target.mIvCheck = null;
      target.mLlContainer = null;
      target.mUnreadView = null;
    }
  }
}
