/*
 * Binds two views of a ScheduleDateSelectListFragment. bind looks up the recycler and the refresh
 * layout by id in the source, casts each into the target's field, and returns an unbinder that
 * later sets both fields back to null. Unbinding works once, because the unbinder forgets its
 * target after the first call.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ScheduleDateSelectListFragment$$ViewBinder<T extends ScheduleDateSelectListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the target from here on, so the fields assigned below are the ones it
    // will clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRvCommonRecycler = finder.castView((View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'"), R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRflCommonLayout = finder.castView((View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'"), R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call fails here instead of touching a
      // fragment whose views were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called by unbind() while the target is still set; a subclass can override it to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mRflCommonLayout = null;
    }
  }
}
