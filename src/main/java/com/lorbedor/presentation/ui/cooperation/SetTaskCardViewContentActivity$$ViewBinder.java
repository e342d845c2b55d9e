/*
 * Connects SetTaskCardViewContentActivity's mSwOnlyShowMyCharge field to the SwitchButton with id
 * sw_only_show_my_charge, and returns an InnerUnbinder that nulls the field later. The unbinder
 * keeps the target only until its first unbind.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SetTaskCardViewContentActivity$$ViewBinder<T extends SetTaskCardViewContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The required lookup fails if the layout lacks this id. The text names the field for the
    // error message.
    view = finder.findRequiredView(source, R.id.sw_only_show_my_charge, "field 'mSwOnlyShowMyCharge'");
    // The cast is typed explicitly to SwitchButton, the type of the field being assigned.
    target.mSwOnlyShowMyCharge = finder.<SwitchButton>castView(view, R.id.sw_only_show_my_charge, "field 'mSwOnlyShowMyCharge'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetTaskCardViewContentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: the held target is nulled after clearing, so a repeat call throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    /**
     * Hook that clears the bound field. unbind() calls it while the target is still set.
     */
    protected void unbind(T target) {
      target.mSwOnlyShowMyCharge = null;
    }
  }
}
