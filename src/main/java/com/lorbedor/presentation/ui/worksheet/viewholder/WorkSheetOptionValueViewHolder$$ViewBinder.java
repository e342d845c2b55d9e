/*
 * Connects a WorkSheetOptionValueViewHolder's four view fields to the views with matching ids in
 * an inflated layout, and hands back an Unbinder that later clears them. bind looks up each id in
 * source through the Finder, casts the view to the field's widget type and assigns it. The
 * returned InnerUnbinder keeps the target until unbind, which nulls the same four fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetOptionValueViewHolder$$ViewBinder<T extends WorkSheetOptionValueViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mRlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    target.mRbCheck = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_check, "field 'mRbCheck'"), R.id.rb_check, "field 'mRbCheck'");
    target.mCbCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'"), R.id.cb_check, "field 'mCbCheck'");
    return unbinder;
  }

  /**
   * Protected and overridable, so a binder for a subclass holder can return an InnerUnbinder
   * subclass that also clears that subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetOptionValueViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // an already-released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
      target.mRlBg = null;
      target.mRbCheck = null;
      target.mCbCheck = null;
    }
  }
}
