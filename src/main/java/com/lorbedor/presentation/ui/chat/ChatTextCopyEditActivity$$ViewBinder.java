/*
 * Binds the two views of ChatTextCopyEditActivity by id and clears them again. bind looks up each
 * required view in the source and casts it into the target's field. The returned unbinder holds
 * the target until unbind.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatTextCopyEditActivity$$ViewBinder<T extends ChatTextCopyEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name is passed so that a failed lookup or cast can name the field it was meant
    // for.
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
    target.mEdit = (EditText) finder.castView(view, R.id.edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatTextCopyEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the target is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEdit = null;
      target.mTvValue = null;
    }
  }
}
