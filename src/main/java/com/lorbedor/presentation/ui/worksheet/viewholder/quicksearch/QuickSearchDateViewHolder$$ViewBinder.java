/*
 * Binds the seven view fields of a QuickSearchDateViewHolder to views found by resource id in an
 * inflated layout. It also returns an unbinder that clears those same fields. bind looks up each
 * view through the Finder and casts it to the field's declared type. createUnbinder is the hook a
 * subclass can override to supply its own InnerUnbinder. The unbinder keeps the target until its
 * first unbind call and rejects any later call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;

public class QuickSearchDateViewHolder$$ViewBinder<T extends QuickSearchDateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is ButterKnife's required lookup, so a layout without this id fails here.
    // The description string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    // castView receives the same id and description, so a type mismatch is reported against the
    // same field.
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvSelectedContent = finder.castView(view, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'mTvDateStart'");
    target.mTvDateStart = finder.castView(view, R.id.tv_date_start, "field 'mTvDateStart'");
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'mTvDateEnd'");
    target.mTvDateEnd = finder.castView(view, R.id.tv_date_end, "field 'mTvDateEnd'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchDateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target is null, which makes unbind single-use: a second call
      // throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set so the holder keeps no view references after unbinding. A
     * field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
      target.mTvDateStart = null;
      target.mTvDateEnd = null;
      target.mRecyclerView = null;
    }
  }
}
