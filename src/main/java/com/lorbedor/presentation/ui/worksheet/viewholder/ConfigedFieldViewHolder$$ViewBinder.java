/*
 * Connects ConfigedFieldViewHolder to its item layout through Butter Knife. bind looks up seven
 * required views by id in source, casts each one and stores it in the matching field of the
 * holder. It returns an InnerUnbinder that later sets those same fields back to null. Views that
 * the holder finds itself with findViewById are not handled here.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ConfigedFieldViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.ConfigedFieldViewHolder> implements ViewBinder<T> {

  /**
   * The unbinder is created before any lookup. Each pair of calls finds a view by id and casts it
   * to the field's type. The quoted field name only appears in the error raised when a required id
   * is missing or has the wrong type. If one lookup fails, the fields before it are already set.
   */
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_filter, "field 'mImageFilter'");
    target.mImageFilter = finder.castView(view, R.id.image_filter, "field 'mImageFilter'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImageIcon'");
    target.mImageIcon = finder.castView(view, R.id.image, "field 'mImageIcon'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_attribute, "field 'mIvAttribute'");
    target.mIvAttribute = finder.castView(view, R.id.iv_attribute, "field 'mIvAttribute'");
    return unbinder;
  }

  /**
   * Being protected and non-final, this method can be overridden by a subclass binder to return
   * its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbind, and the null target afterwards marks that the bindings are
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.ConfigedFieldViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws, so each unbinder can clear its holder only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the seven fields that bind set, leaving the findViewById fields of the holder
     * untouched.
     */
    protected void unbind(T target) {
      target.mImageFilter = null;
      target.mClRoot = null;
      target.mImageIcon = null;
      target.mIvBackground = null;
      target.mRlContent = null;
      target.mTvTitle = null;
      target.mIvAttribute = null;
    }
  }
}
