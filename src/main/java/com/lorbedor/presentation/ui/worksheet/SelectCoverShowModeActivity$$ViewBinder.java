/*
 * Connects SelectCoverShowModeActivity's two radio buttons and its radio group to the views with
 * the matching ids, and returns an Unbinder that clears those fields again. bind fetches each
 * required view from source and casts it to the field's type; the field label passed with each
 * lookup names the field when a lookup fails.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class SelectCoverShowModeActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRbFit = finder.castView((View) finder.findRequiredView(source, R.id.rb_fit, "field 'mRbFit'"), R.id.rb_fit, "field 'mRbFit'");
    target.mRbFullShow = finder.castView((View) finder.findRequiredView(source, R.id.rb_full_show, "field 'mRbFullShow'"), R.id.rb_full_show, "field 'mRbFullShow'");
    target.mRgMode = finder.castView((View) finder.findRequiredView(source, R.id.rg_mode, "field 'mRgMode'"), R.id.rg_mode, "field 'mRgMode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call drops its reference to the target after
      // nulling the three view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRbFit = null;
      target.mRbFullShow = null;
      target.mRgMode = null;
    }
  }
}
