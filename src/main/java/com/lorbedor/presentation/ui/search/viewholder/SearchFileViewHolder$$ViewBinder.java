/*
 * Attaches SearchFileViewHolder's icon, time, name, size and creator views to ids found in a given
 * source, and returns an Unbinder that releases them. Each lookup requires the view to exist and
 * to cast to its field's type. Otherwise binding stops there with an error naming that field. The
 * InnerUnbinder keeps a reference to the holder until its first unbind call. That call nulls all
 * five fields and drops the reference, so a second call throws.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearchFileViewHolder$$ViewBinder<T extends SearchFileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchFileViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name only labels the error raised when iv_icon is absent or of the wrong
    // type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_creator, "field 'mTvCreator'");
    return unbinder;
  }

  protected SearchFileViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SearchFileViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as released; throwing here prevents a double release from
      // passing unnoticed.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(target);
        this.target = null;
      }
    }

    /**
     * Clears exactly the five fields set in bind, in the same order.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTime = null;
      target.mTvName = null;
      target.mTvSize = null;
      target.mTvCreator = null;
    }
  }
}
