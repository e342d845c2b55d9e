/*
 * Binds FileTransferDetailActivity's transfer button and history text into its fields. It returns
 * an InnerUnbinder that nulls both fields on the first unbind and throws on any later call.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileTransferDetailActivity$$ViewBinder<T extends FileTransferDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing btn_transform or tv_history id, or a view of the wrong type, makes bind throw with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.btn_transform, "field 'mBtnTransform'");
    target.mBtnTransform = (Button) finder.castView(view, R.id.btn_transform, "field 'mBtnTransform'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'mTvHistory'");
    target.mTvHistory = (TextView) finder.castView(view, R.id.tv_history, "field 'mTvHistory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FileTransferDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same two fields that bind set.
     */
    protected void unbind(T target) {
      target.mBtnTransform = null;
      target.mTvHistory = null;
    }
  }
}
