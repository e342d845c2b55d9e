/*
 * Fills NewPasswordFragment's two password fields and confirm button by id from the given source
 * view. It returns an unbinder that nulls the same three fields later. Unbinding twice throws,
 * because the first call drops the target.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class NewPasswordFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.mine.NewPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the field name in its message if the id is missing from the
    // layout.
    target.mEtNewPassword = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'"), R.id.et_new_password, "field 'mEtNewPassword'");
    target.mEtPasswordConfirm = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'"), R.id.et_password_confirm, "field 'mEtPasswordConfirm'");
    target.mBtnConfirm = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.NewPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call reaches this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind, so the fragment holds no views after teardown.
     */
    protected void unbind(T target) {
      target.mEtNewPassword = null;
      target.mEtPasswordConfirm = null;
      target.mBtnConfirm = null;
    }
  }
}
