/*
 * Binds the comment edit screen's four views into a TaskCommentEditActivity's fields, and returns
 * an unbinder that later nulls those fields out. bind looks up each required id in the source
 * through the Finder, casts the view to the field's type and assigns it. The returned
 * InnerUnbinder holds the target until unbind clears the fields and drops its own reference.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskCommentEditActivity$$ViewBinder<T extends TaskCommentEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description is what the Finder reports if the id is missing or the view has
    // the wrong type, so a layout change shows up here by field name.
    target.mEtContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
    target.mRlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'"), R.id.rl_bottom, "field 'mRlBottom'");
    target.mBtnEdit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit'"), R.id.btn_edit, "field 'mBtnEdit'");
    target.mBtnCopyAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_copy_all, "field 'mBtnCopyAll'"), R.id.btn_copy_all, "field 'mBtnCopyAll'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskCommentEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtContent = null;
      target.mRlBottom = null;
      target.mBtnEdit = null;
      target.mBtnCopyAll = null;
    }
  }
}
