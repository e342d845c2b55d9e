/*
 * Binds the three mode radio buttons and their three rows from the layout into
 * CustomAppGuideConfigActivity's fields, and returns an unbinder that sets all six back to null.
 * bind resolves each id in turn and casts the view to the field's type. unbind clears the fields
 * once and rejects a second call.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomAppGuideConfigActivity$$ViewBinder<T extends CustomAppGuideConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so the layout must contain all six ids. castView also needs each
    // view to match its field's type, RadioButton or LinearLayout.
    target.mRbList = finder.castView(finder.<View>findRequiredView(source, R.id.rb_list, "field 'mRbList'"), R.id.rb_list, "field 'mRbList'");
    target.mRbGrade = finder.castView(finder.<View>findRequiredView(source, R.id.rb_grade, "field 'mRbGrade'"), R.id.rb_grade, "field 'mRbGrade'");
    target.mRbBottomGuide = finder.castView(finder.<View>findRequiredView(source, R.id.rb_bottom_guide, "field 'mRbBottomGuide'"), R.id.rb_bottom_guide, "field 'mRbBottomGuide'");
    target.mLlList = finder.castView(finder.<View>findRequiredView(source, R.id.ll_list, "field 'mLlList'"), R.id.ll_list, "field 'mLlList'");
    target.mLlGrad = finder.castView(finder.<View>findRequiredView(source, R.id.ll_grad, "field 'mLlGrad'"), R.id.ll_grad, "field 'mLlGrad'");
    target.mLlBottomGuide = finder.castView(finder.<View>findRequiredView(source, R.id.ll_bottom_guide, "field 'mLlBottomGuide'"), R.id.ll_bottom_guide, "field 'mLlBottomGuide'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomAppGuideConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRbList = null;
      target.mRbGrade = null;
      target.mRbBottomGuide = null;
      target.mLlList = null;
      target.mLlGrad = null;
      target.mLlBottomGuide = null;
    }
  }
}
