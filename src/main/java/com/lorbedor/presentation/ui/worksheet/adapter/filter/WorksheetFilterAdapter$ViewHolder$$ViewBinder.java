/*
 * Wires a filter row holder to its layout: bind finds the views with ids tv_value and
 * cb_check_item, fails if either is missing, and casts them into the holder's two fields. It
 * returns an unbinder that later sets those two fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetFilterAdapter$ViewHolder$$ViewBinder<T extends WorksheetFilterAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, and through createUnbinder, so a subclass can return
    // its own unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.cb_check_item, "field 'mCbCheckItem'");
    target.mCbCheckItem = finder.castView(view, R.id.cb_check_item, "field 'mCbCheckItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetFilterAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
      target.mCbCheckItem = null;
    }
  }
}
