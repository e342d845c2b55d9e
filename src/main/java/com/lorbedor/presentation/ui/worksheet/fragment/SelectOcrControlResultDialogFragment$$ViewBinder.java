/*
 * Looks up five required views by resource id and assigns them to the fields of a
 * SelectOcrControlResultDialogFragment, casting four of them and storing the divider as a plain
 * View. The returned InnerUnbinder nulls the same five fields and drops its fragment reference, so
 * a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectOcrControlResultDialogFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The field is declared as View, so the found view is stored without a cast.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder subtype that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment> implements Unbinder {
    /**
     * Non-null until the first unbind; the null value marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Fields are cleared before the reference is dropped, and a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable so a subclass can clear more fields and call super for these five.
     */
    protected void unbind(T target) {
      target.mTvConfirm = null;
      target.mRlTop = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
      target.mLlEmpty = null;
    }
  }
}
