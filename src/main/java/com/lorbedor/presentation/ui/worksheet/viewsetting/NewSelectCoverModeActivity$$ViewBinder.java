/*
 * Binds the five radio views of a NewSelectCoverModeActivity to its fields and returns an unbinder
 * that clears them again. bind looks up each view by id with findRequiredView, casts it to the
 * field's type with castView and stores it on the target. The returned InnerUnbinder holds that
 * target until unbind is called.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class NewSelectCoverModeActivity$$ViewBinder<T extends NewSelectCoverModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field, so the library's error message points at it if the id is
    // not found.
    view = finder.findRequiredView(source, R.id.rb_fit, "field 'mRbFit'");
    target.mRbFit = finder.castView(view, R.id.rb_fit, "field 'mRbFit'");
    view = finder.findRequiredView(source, R.id.rb_full_show, "field 'mRbFullShow'");
    target.mRbFullShow = finder.castView(view, R.id.rb_full_show, "field 'mRbFullShow'");
    view = finder.findRequiredView(source, R.id.rb_circle, "field 'mRbCircle'");
    target.mRbCircle = finder.castView(view, R.id.rb_circle, "field 'mRbCircle'");
    view = finder.findRequiredView(source, R.id.rb_square, "field 'mRbSquare'");
    target.mRbSquare = finder.castView(view, R.id.rb_square, "field 'mRbSquare'");
    view = finder.findRequiredView(source, R.id.rg_mode, "field 'mRgMode'");
    target.mRgMode = finder.castView(view, R.id.rg_mode, "field 'mRgMode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewSelectCoverModeActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws here instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulling every field drops the activity's references to its views after unbinding.
     */
    protected void unbind(T target) {
      target.mRbFit = null;
      target.mRbFullShow = null;
      target.mRbCircle = null;
      target.mRbSquare = null;
      target.mRgMode = null;
    }
  }
}
