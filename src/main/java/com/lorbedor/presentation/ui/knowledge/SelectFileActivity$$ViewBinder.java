/*
 * Butter Knife binder for SelectFileActivity. bind looks up the cancel, confirm and
 * option-container views by id, fails if any is missing, and casts them into the activity fields.
 * The returned unbinder later sets those three fields back to null. Each unbinder works only once,
 * because it drops its target after clearing.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileActivity$$ViewBinder<T extends SelectFileActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  @NonNull
  public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, @Nullable Object source) {
    // The unbinder is created before the lookups, so a subclass overriding createUnbinder supplies
    // its own clearing logic.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_node_cancel, "field 'mTvCancel'"), R.id.tv_file_node_cancel, "field 'mTvCancel'");
    target.mTvConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_node_confirm, "field 'mTvConfirm'"), R.id.tv_file_node_confirm, "field 'mTvConfirm'");
    target.mOptionContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.option_container, "field 'mOptionContainer'"), R.id.option_container, "field 'mOptionContainer'");
    return unbinder;
  }

  @NonNull
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectFileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call already released the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears only the fields that bind set; the views themselves are not touched.
     */
    protected void unbind(T target) {
      target.mTvCancel = null;
      target.mTvConfirm = null;
      target.mOptionContainer = null;
    }
  }
}
