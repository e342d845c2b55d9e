/*
 * Binds the five required views of a CustomPageButtonViewHolder: two spacers, the title, the
 * description and a nested RecyclerView. Each view is looked up by id in the source, cast to the
 * field type and stored on the holder. The returned unbinder keeps the holder until unbind, then
 * nulls all five fields. A missing id makes findRequiredView throw, with the quoted field
 * description in the message. createUnbinder is called before any lookup, so subclasses can
 * substitute their own unbinder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageButtonViewHolder$$ViewBinder<T extends CustomPageButtonViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  @UiThread
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first, so it exists before the fields it will later clear are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mSpace = finder.castView(view, R.id.space, "field 'mSpace'");
    view = finder.findRequiredView(source, R.id.space2, "field 'mSpace2'");
    target.mSpace2 = finder.castView(view, R.id.space2, "field 'mSpace2'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_btn_desc, "field 'mTvBtnDesc'");
    target.mTvBtnDesc = finder.castView(view, R.id.tv_btn_desc, "field 'mTvBtnDesc'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageButtonViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here because the first call cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The fields are nulled here so the holder releases the views, including the nested
     * RecyclerView.
     */
    protected void unbind(T target) {
      target.mSpace = null;
      target.mSpace2 = null;
      target.mTvTitle = null;
      target.mTvBtnDesc = null;
      target.mRecyclerView = null;
    }
  }
}
