/*
 * Binds the activity's mRlAddRecord field to the rl_add_record view and returns an Unbinder that
 * clears it once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageActivity$$ViewBinder<T extends CustomPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id, or a view that is not a RelativeLayout, makes binding fail with the quoted
    // field name.
    target.mRlAddRecord = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_add_record, "field 'mRlAddRecord'"), R.id.rl_add_record, "field 'mRlAddRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target is nulled after the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRlAddRecord = null;
    }
  }
}
