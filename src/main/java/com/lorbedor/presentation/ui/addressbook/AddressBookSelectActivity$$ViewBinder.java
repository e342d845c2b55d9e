/*
 * Binds the three views of AddressBookSelectActivity that carry @BindView. bind looks up each view
 * by id in the source, casts it and stores it on the target, and fails if a view is missing. The
 * unbinder it returns sets the same three fields back to null, and it does this only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressBookSelectActivity$$ViewBinder<T extends AddressBookSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBtnConfirm = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mRvSelected = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_selected, "field 'mRvSelected'"), R.id.rv_selected, "field 'mRvSelected'");
    target.mRlSelectView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_view, "field 'mRlSelectView'"), R.id.rl_select_view, "field 'mRlSelectView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressBookSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard makes a second call fail
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnConfirm = null;
      target.mRvSelected = null;
      target.mRlSelectView = null;
    }
  }
}
