/*
 * Binds and releases the four view fields of CardKnowledgeDataViewHolder. bind finds each required
 * view by id under source, casts it to its field type and stores it on the target. The returned
 * Unbinder later nulls those same fields, and it works once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CardKnowledgeDataViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CardKnowledgeDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps the target, so the fields it clears are exactly the
    // ones assigned below.
    InnerUnbinder<T> binding = createUnbinder(target);
    // The description string names the field in the failure raised when the id is missing from the
    // layout or the view is of the wrong type.
    target.mIvImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'"), R.id.iv_image, "field 'mIvImage'");
    target.mTvFileName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'"), R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvOpenClient = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_open_client, "field 'mTvOpenClient'"), R.id.tv_open_client, "field 'mTvOpenClient'");
    target.mTvOpenTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'"), R.id.tv_open_time, "field 'mTvOpenTime'");
    return binding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CardKnowledgeDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target releases the holder and makes a second unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvFileName = null;
      target.mTvOpenClient = null;
      target.mTvOpenTime = null;
    }
  }
}
