/*
 * Looks up the edit screen's name field and colour list by id in the inflated layout and stores
 * them in the activity's package-visible fields. It returns an unbinder that sets both fields back
 * to null. Both lookups are required, so a layout missing either id makes bind fail with a message
 * naming the field.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryEditActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the target until unbind clears it.
    // Subclasses can supply their own through the protected factory.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_frag_schedule_category_edit_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_frag_schedule_category_edit_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.lv_frag_schedule_category_edit, "field 'lvScheduleCategoryColor'");
    target.lvScheduleCategoryColor = (ListView) finder.castView(view, R.id.lv_frag_schedule_category_edit, "field 'lvScheduleCategoryColor'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: the first call nulls target, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the two bound view fields are cleared; other activity state is left as it is.
     */
    protected void unbind(T target) {
      target.etName = null;
      target.lvScheduleCategoryColor = null;
    }
  }
}
