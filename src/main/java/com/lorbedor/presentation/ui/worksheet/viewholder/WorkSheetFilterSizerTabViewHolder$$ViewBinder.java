/*
 * Binds and releases the single tab label of the filter header holder. bind finds the required
 * view by id, casts it to TextView and stores it on the target. The returned unbinder nulls that
 * field.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterSizerTabViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterSizerTabViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, ButterKnife reports the error with this field description when
    // binding.
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'");
    target.mTvTab = (TextView) finder.castView(view, R.id.tv_tab, "field 'mTvTab'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterSizerTabViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbind usable once. A second call throws because the target was nulled by
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields. The public unbind handles the guard and
     * the clearing of the target.
     */
    protected void unbind(T target) {
      target.mTvTab = null;
    }
  }
}
