/*
 * Fills the two view fields of a ProjectBoardSettingActivity by looking up required views through
 * the Finder and casting them to their field types. It returns an unbinder that holds the target.
 * Unbinding nulls both fields and then drops the target, so a second unbind call throws
 * IllegalStateException instead of running again.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayout;

public class ProjectBoardSettingActivity$$ViewBinder<T extends ProjectBoardSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProjectBoardSettingActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView is given the field description so that a missing view can be reported
    // against the field it was meant for; castView then converts it to the field's declared type.
    target.dllMain = finder.castView(finder.findRequiredView(source, R.id.dll_frag_task_project_stage, "field 'dllMain'"), R.id.dll_frag_task_project_stage, "field 'dllMain'");
    target.svMain = finder.castView(finder.findRequiredView(source, R.id.sv_frag_task_project_stage, "field 'svMain'"), R.id.sv_frag_task_project_stage, "field 'svMain'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected ProjectBoardSettingActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ProjectBoardSettingActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectBoardSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      // Clearing the target here is what makes a repeated unbind hit the "already cleared" check.
      this.target = null;
    }

    protected void unbind(T target) {
      target.dllMain = null;
      target.svMain = null;
    }
  }
}
