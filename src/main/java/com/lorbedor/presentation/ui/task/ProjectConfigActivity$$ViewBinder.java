/*
 * Looks up four required views in the source by resource id, casts each one to the type of its
 * field and stores it on the activity. It then returns an unbinder that clears those same fields.
 * bind and unbind act as a pair: the unbinder drops its target after the first unbind, so a second
 * call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectConfigActivity$$ViewBinder<T extends ProjectConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
    // supplies its own. If a required id is missing, the lookup throws before anything is
    // returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRbAdminCanEdit = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_admin_can_edit, "field 'mRbAdminCanEdit'"), R.id.rb_admin_can_edit, "field 'mRbAdminCanEdit'");
    target.mLlAdminCanEdit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_admin_can_edit, "field 'mLlAdminCanEdit'"), R.id.ll_admin_can_edit, "field 'mLlAdminCanEdit'");
    target.mRbAllCanEdit = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_all_can_edit, "field 'mRbAllCanEdit'"), R.id.rb_all_can_edit, "field 'mRbAllCanEdit'");
    // The container is held as a plain LinearLayout, and the activity keeps the two radio buttons
    // in step itself.
    target.mRgProjectConfig = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rg_project_config, "field 'mRgProjectConfig'"), R.id.rg_project_config, "field 'mRgProjectConfig'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind is what makes a repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned; a subclass can override this to clear
     * more.
     */
    protected void unbind(T target) {
      target.mRbAdminCanEdit = null;
      target.mLlAdminCanEdit = null;
      target.mRbAllCanEdit = null;
      target.mRgProjectConfig = null;
    }
  }
}
