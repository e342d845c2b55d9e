/*
 * Binds PostActivity's toolbar field using ButterKnife. bind looks up the required view
 * toolbar_base, casts it into mToolbarPost and returns an InnerUnbinder that holds the activity
 * until unbind clears the field.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostActivity$$ViewBinder<T extends PostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarPost'");
    target.mToolbarPost = finder.castView(view, R.id.toolbar_base, "field 'mToolbarPost'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T activity) {
    return new InnerUnbinder<>(activity);
  }

  protected static class InnerUnbinder<T extends PostActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the bound field and then drops the target, so a second unbind throws
     * IllegalStateException instead of acting on a released activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbarPost = null;
    }
  }
}
