package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.LimitedRelativeLayout;

/**
 * Binds the sender avatar, name and bubble that every left-side message row needs.
 */
public class ChatLeftViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatLeftViewHolder> extends com.lorbedor.app.viewholders.ChatBaseViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base-class views are bound first; the unbinder it creates is returned unchanged.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each view below is required: a layout without the id throws when binding.
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder clears the fields declared on this level as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatLeftViewHolder> extends com.lorbedor.app.viewholders.ChatBaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the parent fields first, then the bubble, avatar and name references; rl_card is not
     * bound here, so it is not cleared.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.rlMessage = null;
      target.ivAvatar = null;
      target.tvName = null;
    }
  }
}
