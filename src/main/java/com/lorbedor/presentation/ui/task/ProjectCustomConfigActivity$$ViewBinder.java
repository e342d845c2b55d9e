/*
 * Finds the three required views of the custom config screen by id, casts them and assigns them to
 * the activity's fields. It returns an unbinder that later sets those fields back to null. The
 * unbinder works once; after it forgets its target, a second unbind throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectCustomConfigActivity$$ViewBinder<T extends ProjectCustomConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so a subclass can swap it in; a missing required view throws
    // before it is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRbOnlyNextLevelShow = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_only_next_level_show, "field 'mRbOnlyNextLevelShow'"), R.id.rb_only_next_level_show, "field 'mRbOnlyNextLevelShow'");
    target.mRbAllShow = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_all_show, "field 'mRbAllShow'"), R.id.rb_all_show, "field 'mRbAllShow'");
    // The container is typed as LinearLayout, so the two buttons are kept exclusive by the
    // activity's own code.
    target.mRgProjectConfig = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rg_project_config, "field 'mRgProjectConfig'"), R.id.rg_project_config, "field 'mRgProjectConfig'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectCustomConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the target reference after clearing is what turns a repeated unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind set.
     */
    protected void unbind(T target) {
      target.mRbOnlyNextLevelShow = null;
      target.mRbAllShow = null;
      target.mRgProjectConfig = null;
    }
  }
}
