/*
 * Connects the four views of a radio or check option row to the holder's fields, and later clears
 * them. bind looks up each id in source through the Finder, casts the view to the field's widget
 * type and stores it on target. It then returns an InnerUnbinder that keeps target only until its
 * one allowed unbind call nulls those same four fields.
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

public class SelectRowRadioOptionViewHolder$$ViewBinder<T extends SelectRowRadioOptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // supply its own unbind logic. If a required id is absent, findRequiredView throws and no
    // unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRbChecked = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'"), R.id.rb_checked, "field 'mRbChecked'");
    target.mTvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mRlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    target.mCbChecked = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_checked, "field 'mCbChecked'"), R.id.cb_checked, "field 'mCbChecked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectRowRadioOptionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook. It must null every field that bind assigned, so the holder no longer
     * references the row's views.
     */
    protected void unbind(T target) {
      target.mRbChecked = null;
      target.mTvValue = null;
      target.mRlBg = null;
      target.mCbChecked = null;
    }
  }
}
