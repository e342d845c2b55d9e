/*
 * Connects CopyTemplateSelectViewholder to its item layout through Butter Knife. bind finds the
 * required name TextView and CheckBox by id and stores them in the holder, and the unbinder it
 * returns later sets both fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CopyTemplateSelectViewholder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CopyTemplateSelectViewholder> implements ViewBinder<T> {

  /**
   * The name view is looked up first. A missing or mistyped id for either view fails the bind with
   * the quoted field name.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.cb_checked, "field 'mCbChecked'");
    target.mCbChecked = finder.castView(view, R.id.cb_checked, "field 'mCbChecked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.CopyTemplateSelectViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears only the two fields that bind set.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mCbChecked = null;
    }
  }
}
