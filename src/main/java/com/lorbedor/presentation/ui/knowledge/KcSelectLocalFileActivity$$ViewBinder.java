/*
 * ButterKnife view binder for KcSelectLocalFileActivity. bind() finds five views by id (the list,
 * the empty-state text, the folder label and the two buttons), casts each one to its field's type,
 * and assigns it to the activity. The InnerUnbinder it returns nulls all five fields once, and a
 * second call throws.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class KcSelectLocalFileActivity$$ViewBinder<T extends KcSelectLocalFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing, so every one of these ids must be in the
    // activity's layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    // castView casts to the field's declared type, ListView or TextView; a view of another type in
    // the layout makes the cast fail.
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
    target.mTvFolder = finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
    view = finder.findRequiredView(source, R.id.btn_folder, "field 'mFolderButton'");
    target.mFolderButton = finder.castView(view, R.id.btn_folder, "field 'mFolderButton'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton'");
    target.mSubmitButton = finder.castView(view, R.id.btn_submit, "field 'mSubmitButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KcSelectLocalFileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is cleared after the first unbind, so a repeat call is refused rather than
      // silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each field bound in bind() has a matching null assignment here; a view added there needs one
     * here too.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.emptyView = null;
      target.mTvFolder = null;
      target.mFolderButton = null;
      target.mSubmitButton = null;
    }
  }
}
