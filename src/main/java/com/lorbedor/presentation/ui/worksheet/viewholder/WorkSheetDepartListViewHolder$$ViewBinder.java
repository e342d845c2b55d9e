/*
 * Fills and clears the single view field of WorkSheetDepartListViewHolder. bind finds the required
 * view by id in source, casts it into mTvDepartName, and returns an unbinder that later sets that
 * field back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDepartListViewHolder$$ViewBinder<T extends WorkSheetDepartListViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, T target, Object source){
      InnerUnbinder<T> unbinder=createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so the row layout must contain tv_depart_name.
    view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
    target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");

  return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
      }

  protected static class InnerUnbinder<T extends WorkSheetDepartListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target){
        this.target=target;
      }

    @Override
    @CallSuper
    public final void unbind(){
        // Unbinding twice throws, because the first call nulls target only after unbind(T) has
        // cleared the holder's field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target=null;
      }

    protected void unbind(T target){
      target.mTvDepartName = null;
    }
  }
}
