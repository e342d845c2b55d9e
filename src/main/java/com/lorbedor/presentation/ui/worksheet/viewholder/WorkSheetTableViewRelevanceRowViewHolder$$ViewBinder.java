/*
 * Butter Knife binder for the relevance-row cell holder. It first lets the base binder bind the
 * shared fields, then finds the count text, recycler_view and root_view in the source and assigns
 * them. Its unbinder clears the base fields first, then these three.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableViewRelevanceRowViewHolder$$ViewBinder<T extends WorkSheetTableViewRelevanceRowViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if super.bind returns the unbinder made by createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_relevance_num, "field 'mTvRelevanceNum'");
    target.mTvRelevanceNum = finder.castView(view, R.id.tv_relevance_num, "field 'mTvRelevanceNum'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder that bind returns also clears this holder's three fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableViewRelevanceRowViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared before this class's own fields.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvRelevanceNum = null;
      target.mRecyclerView = null;
      target.mRootView = null;
    }
  }
}
