/*
 * Binds the six view fields of ProjectOpennessActivity to their layout ids and later clears them.
 * bind looks up each id as a required view under source, casts it to the field's type and stores
 * it on the target. It returns an unbinder that holds the target until unbind is called.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOpennessActivity$$ViewBinder<T extends ProjectOpennessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field name is passed along so that a view that is missing or of the wrong type fails
    // with a message naming that field.
    target.rbPrivate = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_frag_task_project_visibility_private, "field 'rbPrivate'"), R.id.rb_frag_task_project_visibility_private, "field 'rbPrivate'");
    target.rlPrivate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_visibility_private, "field 'rlPrivate'"), R.id.rl_frag_task_project_visibility_private, "field 'rlPrivate'");
    target.mTvFragTaskProjectVisibilityPublic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_task_project_visibility_public, "field 'mTvFragTaskProjectVisibilityPublic'"), R.id.tv_frag_task_project_visibility_public, "field 'mTvFragTaskProjectVisibilityPublic'");
    target.rbPublic = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_frag_task_project_visibility_public, "field 'rbPublic'"), R.id.rb_frag_task_project_visibility_public, "field 'rbPublic'");
    target.tvPublicGroup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_frag_task_project_visibility_public_group, "field 'tvPublicGroup'"), R.id.tv_frag_task_project_visibility_public_group, "field 'tvPublicGroup'");
    target.rlPublic = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_frag_task_project_visibility_public, "field 'rlPublic'"), R.id.rl_frag_task_project_visibility_public, "field 'rlPublic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind. After the first call the reference is dropped, and a
   * second call throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends ProjectOpennessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only nulls the field references and does not touch the views; subclasses can override it to
     * clear more fields.
     */
    protected void unbind(T target) {
      target.rbPrivate = null;
      target.rlPrivate = null;
      target.mTvFragTaskProjectVisibilityPublic = null;
      target.rbPublic = null;
      target.tvPublicGroup = null;
      target.rlPublic = null;
    }
  }
}
