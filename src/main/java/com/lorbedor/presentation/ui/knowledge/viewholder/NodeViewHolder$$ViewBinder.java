/*
 * Binds the node row's icon, name and action views from the source by resource id onto the
 * holder's three fields, and returns an unbinder that clears exactly those three. The unbinder
 * refuses a second unbind call.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NodeViewHolder$$ViewBinder<T extends NodeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with the quoted field name in its message if the id is not in the
    // layout, before the cast is tried.
    view = finder.findRequiredView(source, R.id.iv_node_icon, "field 'mIvNodeIcon'");
    target.mIvNodeIcon = (ImageView) finder.castView(view, R.id.iv_node_icon, "field 'mIvNodeIcon'");
    view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
    target.mTvNodeName = (TextView) finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = (ImageView) finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NodeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after clearing is what makes the check above throw on a repeat call, and it
      // drops the reference to the holder.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvNodeIcon = null;
      target.mTvNodeName = null;
      target.mIvAction = null;
    }
  }
}
