/*
 * Looks up five views by id in the source and assigns them to a SelectDepartmentFragment's list,
 * empty-state icon, error text, empty container and fast-scroller fields. It returns an unbinder
 * that sets the same five fields back to null. The unbinder holds the fragment only until its
 * first unbind(); a second unbind() throws IllegalStateException because the target has already
 * been dropped. Subclasses can override createUnbinder, or the protected unbind(T), to clear
 * further fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectDepartmentFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required and is cast to the field's declared type. The quoted field name
    // labels the lookup in its error.
    target.mRecyclerView = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvIcon = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvErrorMessage = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.tv_error_message, "field 'mTvErrorMessage'"), R.id.tv_error_message, "field 'mTvErrorMessage'");
    target.mLlEmpty = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mFastScroller = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind() already ran once on this unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This must clear every field assigned in bind; otherwise the fragment keeps references to its
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvIcon = null;
      target.mTvErrorMessage = null;
      target.mLlEmpty = null;
      target.mFastScroller = null;
    }
  }
}
