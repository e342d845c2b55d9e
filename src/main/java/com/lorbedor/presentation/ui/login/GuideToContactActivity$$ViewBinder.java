/*
 * Finds the start button in a source view, stores it in the activity's field and returns an
 * Unbinder that clears it again. findRequiredView fails if the id is absent from the layout,
 * quoting the field name in the message.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GuideToContactActivity$$ViewBinder<T extends GuideToContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBtnGuideToContactStart = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_guide_to_contact_start, "field 'mBtnGuideToContactStart'"), R.id.btn_guide_to_contact_start, "field 'mBtnGuideToContactStart'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideToContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, calling unbind again throws rather than
      // clearing a released activity twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnGuideToContactStart = null;
    }
  }
}
