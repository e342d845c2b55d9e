/*
 * Assigns the type heading and the nested RecyclerView of a HomeAppGroupListViewHolder by id. It
 * returns an Unbinder that nulls both fields once; a repeated unbind throws because the target is
 * already cleared.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class HomeAppGroupListViewHolder$$ViewBinder<T extends HomeAppGroupListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup fails, naming the field, if the id is absent, and castView converts the view to
    // the TextView field type.
    target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    // The view is cast to RecyclerView, the type the holder calls setLayoutManager and setAdapter
    // on.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAppGroupListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind after target was nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields bind assigned.
     */
    protected void unbind(T target) {
      target.mTvType = null;
      target.mRecyclerView = null;
    }
  }
}
