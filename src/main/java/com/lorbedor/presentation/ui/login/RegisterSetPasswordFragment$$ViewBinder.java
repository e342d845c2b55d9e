/*
 * Fills the three view fields of the set-password fragment with views looked up by resource id in
 * a source, and returns an unbinder that later sets those same fields back to null. bind creates
 * the unbinder first and then assigns each field through a required lookup followed by a cast. The
 * unbinder works once: after the first unbind, a second call throws.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterSetPasswordFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // The quoted field description is passed to both the lookup and the cast, so a missing or
    // wrongly typed view can be reported by field name.
    target.mEtRegisterSetPasswordName = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_register_set_password_name, "field 'mEtRegisterSetPasswordName'"), R.id.et_register_set_password_name, "field 'mEtRegisterSetPasswordName'");
    target.mEtRegisterSetPassword = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_register_set_password, "field 'mEtRegisterSetPassword'"), R.id.et_register_set_password, "field 'mEtRegisterSetPassword'");
    target.mBtnRegisterFinish = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_register_finish, "field 'mBtnRegisterFinish'"), R.id.btn_register_finish, "field 'mBtnRegisterFinish'");

    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the fragment stops holding references to
     * the views.
     */
    protected void unbind(T target) {
      target.mEtRegisterSetPasswordName = null;
      target.mEtRegisterSetPassword = null;
      target.mBtnRegisterFinish = null;
    }
  }
}
