/*
 * Looks up each required view of a ProjectFilterSubTaskSortFragment by id from the given source,
 * casts it to the type of the matching field and stores it on the fragment. The returned unbinder
 * later sets those same fields back to null. The fragment's view fields are only usable between
 * bind and unbind, and each bind's unbinder can be used once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectFilterSubTaskSortFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string passed with each id names the target field, so a lookup or cast
    // message says which field was being bound.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is declared as a plain View, so the found view is stored directly without
    // castView.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_last_modified, "field 'mRbSubTaskSortLastModified'");
    target.mRbSubTaskSortLastModified = finder.castView(view, R.id.rb_sub_task_sort_last_modified, "field 'mRbSubTaskSortLastModified'");
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_expire_date, "field 'mRbSubTaskSortExpireDate'");
    target.mRbSubTaskSortExpireDate = finder.castView(view, R.id.rb_sub_task_sort_expire_date, "field 'mRbSubTaskSortExpireDate'");
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_create_time, "field 'mRbSubTaskSortCreateTime'");
    target.mRbSubTaskSortCreateTime = finder.castView(view, R.id.rb_sub_task_sort_create_time, "field 'mRbSubTaskSortCreateTime'");
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_charger, "field 'mRbSubTaskSortCharger'");
    target.mRbSubTaskSortCharger = finder.castView(view, R.id.rb_sub_task_sort_charger, "field 'mRbSubTaskSortCharger'");
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_letter, "field 'mRbSubTaskSortLetter'");
    target.mRbSubTaskSortLetter = finder.castView(view, R.id.rb_sub_task_sort_letter, "field 'mRbSubTaskSortLetter'");
    view = finder.findRequiredView(source, R.id.rg_sub_task_sort, "field 'mRgSubTaskSort'");
    target.mRgSubTaskSort = finder.castView(view, R.id.rg_sub_task_sort, "field 'mRgSubTaskSort'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass that also clears its
   * own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call on the same unbinder throws instead
      // of clearing fields silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and marks this unbinder as used.
      target = null;
    }

    /**
     * Must null every field that bind assigns; a view added to bind also has to be cleared here,
     * or the fragment keeps holding it after unbind.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mFlTop = null;
      target.mVDivider = null;
      target.mRbSubTaskSortLastModified = null;
      target.mRbSubTaskSortExpireDate = null;
      target.mRbSubTaskSortCreateTime = null;
      target.mRbSubTaskSortCharger = null;
      target.mRbSubTaskSortLetter = null;
      target.mRgSubTaskSort = null;
    }
  }
}
