/*
 * Resolves the selectable file row's name text, icon, selection mark and root layout by resource
 * id, casts each and stores it on the target holder, then returns an unbinder that nulls the same
 * four fields once. Some field names differ from their ids (title for tv_name, selected for
 * selected_icon), and the quoted descriptions use the field names.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileViewHolder$$ViewBinder<T extends SelectFileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing tv_name fails here with a message naming title, the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.img_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.selected_icon, "field 'selected'");
    target.selected = (ImageView) finder.castView(view, R.id.selected_icon, "field 'selected'");
    // rl_root is cast to RelativeLayout; if the layout declares another type at that id, castView
    // fails naming mRoot.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRoot'");
    target.mRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call, because the first call nulls target after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.icon = null;
      target.selected = null;
      target.mRoot = null;
    }
  }
}
