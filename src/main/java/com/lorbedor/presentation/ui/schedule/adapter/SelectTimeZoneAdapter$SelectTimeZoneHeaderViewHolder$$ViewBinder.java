/*
 * Wires the header holder's nested RecyclerView and tab label by id, casting each to its field
 * type. It returns an unbinder that nulls both fields once, and throws if called a second time.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTimeZoneAdapter$SelectTimeZoneHeaderViewHolder$$ViewBinder<T extends SelectTimeZoneAdapter.SelectTimeZoneHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.recycler_view_common, "field 'mRecyclerViewCommon'");
    target.mRecyclerViewCommon = (RecyclerView) finder.castView(view, R.id.recycler_view_common, "field 'mRecyclerViewCommon'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'");
    target.mTvTab = (TextView) finder.castView(view, R.id.tv_tab, "field 'mTvTab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectTimeZoneAdapter.SelectTimeZoneHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this in step with the two assignments in bind.
     */
    protected void unbind(T target) {
      target.mRecyclerViewCommon = null;
      target.mTvTab = null;
    }
  }
}
