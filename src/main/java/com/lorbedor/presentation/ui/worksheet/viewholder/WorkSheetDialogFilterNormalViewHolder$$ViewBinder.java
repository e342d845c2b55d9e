/*
 * Fills the three row views of WorkSheetDialogFilterNormalViewHolder (selection icon, filter name,
 * edit label) from source by id. It returns an unbinder that nulls all three fields again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDialogFilterNormalViewHolder$$ViewBinder<T extends WorkSheetDialogFilterNormalViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, T target, Object source){
      InnerUnbinder<T> unbinder=createUnbinder(target);
    View view;
    // Each lookup fails with its field description if the id is missing, so the filter row layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'mTvFilterName'");
    target.mTvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'mTvFilterName'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");

  return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
      }

  protected static class InnerUnbinder<T extends WorkSheetDialogFilterNormalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target){
        this.target=target;
      }

    @Override
    @CallSuper
    public final void unbind(){
        // A second unbind throws, because target is set to null only after unbind(T) has cleared
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target=null;
      }

    /**
     * Clears exactly the fields that bind assigned, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target){
      target.mIvSelected = null;
      target.mTvFilterName = null;
      target.mTvEdit = null;
    }
  }
}
