/*
 * Looks up the sort handle, the card name text and the show switch of an edit-card item by id.
 * Each is cast to its field type on an EditCooperationCardViewHolder, and the returned unbinder
 * nulls those three fields once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class EditCooperationCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so an item layout that lacks any of the three ids fails the whole
   * bind with Butter Knife's error naming the field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = (ImageView) finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'mTvCardName'");
    target.mTvCardName = (TextView) finder.castView(view, R.id.tv_card_name, "field 'mTvCardName'");
    view = finder.findRequiredView(source, R.id.swBtn, "field 'mSwBtn'");
    target.mSwBtn = (SwitchButton) finder.castView(view, R.id.swBtn, "field 'mSwBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the first call set target to null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this in step with the three assignments in bind.
     */
    protected void unbind(T target) {
      target.mIvSort = null;
      target.mTvCardName = null;
      target.mSwBtn = null;
    }
  }
}
