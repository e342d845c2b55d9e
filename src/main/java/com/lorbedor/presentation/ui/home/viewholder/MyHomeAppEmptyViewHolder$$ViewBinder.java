/*
 * Binds and clears the six view fields of a MyHomeAppEmptyViewHolder. bind resolves each required
 * id in the source view and casts it to the declared field type, then returns an InnerUnbinder
 * tied to the target. unbind nulls the same six fields, so references to the detached layout are
 * released.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyHomeAppEmptyViewHolder$$ViewBinder<T extends MyHomeAppEmptyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // If any id is absent from the layout, findRequiredView throws, so a layout missing one of
    // these six views fails as soon as the holder is bound.
    target.mLlIvTv = finder.castView(finder.findRequiredView(source, R.id.ll_iv_tv, "field 'mLlIvTv'"), R.id.ll_iv_tv, "field 'mLlIvTv'");
    target.mRlRootContainer = finder.castView(finder.findRequiredView(source, R.id.rl_root_container, "field 'mRlRootContainer'"), R.id.rl_root_container, "field 'mRlRootContainer'");
    // No castView here, because the mDivider field is declared as a plain View and any view found
    // can be assigned to it.
    target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mTvJoinCompany = finder.castView(finder.findRequiredView(source, R.id.tv_join_company, "field 'mTvJoinCompany'"), R.id.tv_join_company, "field 'mTvJoinCompany'");
    target.mTvCreateCompany = finder.castView(finder.findRequiredView(source, R.id.tv_create_company, "field 'mTvCreateCompany'"), R.id.tv_create_company, "field 'mTvCreateCompany'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass binder return its own unbinder, for example one that also
   * clears fields the subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyHomeAppEmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws IllegalStateException, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLlIvTv = null;
      target.mRlRootContainer = null;
      target.mDivider = null;
      target.mLlContainer = null;
      target.mTvJoinCompany = null;
      target.mTvCreateCompany = null;
    }
  }
}
