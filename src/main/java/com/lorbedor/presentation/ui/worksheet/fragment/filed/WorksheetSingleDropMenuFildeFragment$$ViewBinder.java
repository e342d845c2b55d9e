/*
 * Binds the single-dropdown fragment's option list and add-option text view from its layout after
 * the base binder has bound the inherited field views, and nulls both references again on unbind,
 * after the base unbind has run.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetSingleDropMenuFildeFragment$$ViewBinder<T extends WorksheetSingleDropMenuFildeFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binding runs first so the inherited views exist before this subclass adds its own
    // two.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView fails with the quoted field name if the layout lacks this id, so a renamed
    // id surfaces at bind time.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvAddFile = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_file, "field 'mTvAddFile'"), R.id.tv_add_file, "field 'mTvAddFile'");
    return unbinder;
  }

  /**
   * Returns this subclass's unbinder so that unbinding also clears the two views bound here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetSingleDropMenuFildeFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T>  {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mRecyclerView = null;
      target.mTvAddFile = null;
    }
  }
}
