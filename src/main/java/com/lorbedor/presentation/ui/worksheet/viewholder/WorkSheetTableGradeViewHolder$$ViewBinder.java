/*
 * Extends the base table-control binder to bind the grade cell's seek bar, star bar and root
 * layout after the base views. bind casts the parent's unbinder to this class's nested type, which
 * createUnbinder supplies. unbind clears the inherited fields first, then the three fields bound
 * here.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class WorkSheetTableGradeViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder> extends com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binds the shared views first. The cast holds because createUnbinder is overridden
    // to return this nested type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seek_bar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder> extends com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are cleared before the seek bar, star bar and root.
      super.unbind(target);

      target.mSeekBar = null;
      target.mStarBar = null;
      target.mRootView = null;
    }
  }
}
