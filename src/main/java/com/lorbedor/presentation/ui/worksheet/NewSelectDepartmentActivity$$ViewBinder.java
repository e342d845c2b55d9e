/*
 * Binds the department picker's container, horizontal list, confirm button and bottom bar into the
 * activity by resource id, and returns an unbinder that nulls the same four fields. Each lookup
 * throws when its view is missing or of the wrong type. A second unbind throws, because the
 * unbinder drops its target after the first one.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewSelectDepartmentActivity$$ViewBinder<T extends NewSelectDepartmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mFrameContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'"), R.id.frame_container, "field 'mFrameContainer'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvBtnConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'"), R.id.tv_btn_confirm, "field 'mTvBtnConfirm'");
    target.mLlBottomBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'"), R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    return unbinder;
  }

  /**
   * This is overridable, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewSelectDepartmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, which makes unbinding a one-time call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned, keeping bind and unbind in step.
     */
    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mRecyclerView = null;
      target.mTvBtnConfirm = null;
      target.mLlBottomBar = null;
    }
  }
}
