/*
 * Connects the row holder's annotated view fields to the views of an inflated record row and
 * returns a handle that later clears them. bind first creates the unbinder through createUnbinder,
 * then for each field looks up the required view by id in the source and casts it to the field's
 * type, so a missing or wrongly typed view stops binding with an error naming that field. The
 * unbinder keeps the holder until its single permitted unbind call, which nulls every field that
 * bind set.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SelectOcrRelevalceViewHolder$$ViewBinder<T extends SelectOcrRelevalceViewHolder> implements ViewBinder<T> {
  /**
   * Holds the bound holder so the fields can be released later; target becomes null after
   * unbinding, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends SelectOcrRelevalceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same seventeen fields that bind assigns; a field added to bind must be added here
     * too, or its view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mLlSubControl = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mLlThirdControl = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
      target.mLlFourControl = null;
      target.mLlValue = null;
      target.mViewLine = null;
      target.mIvCover = null;
      target.mLlImage = null;
      target.mClRoot = null;
      target.mIvSelected = null;
      target.mFlEditTag = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // castView converts the found view to the declared field type, here the custom title text
    // view; a view of another type ends binding with an error.
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'");
    target.mTvSubValue = finder.castView(view, R.id.tv_sub_value, "field 'mTvSubValue'");
    view = finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'");
    target.mLlSubControl = finder.castView(view, R.id.ll_sub_control, "field 'mLlSubControl'");
    view = finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdTitle = finder.castView(view, R.id.tv_third_title, "field 'mTvThirdTitle'");
    view = finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mTvThirdValue = finder.castView(view, R.id.tv_third_value, "field 'mTvThirdValue'");
    view = finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'");
    target.mLlThirdControl = finder.castView(view, R.id.ll_third_control, "field 'mLlThirdControl'");
    view = finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourTitle = finder.castView(view, R.id.tv_four_title, "field 'mTvFourTitle'");
    view = finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'");
    target.mTvFourValue = finder.castView(view, R.id.tv_four_value, "field 'mTvFourValue'");
    view = finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'");
    target.mLlFourControl = finder.castView(view, R.id.ll_four_control, "field 'mLlFourControl'");
    view = finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'");
    target.mLlValue = finder.castView(view, R.id.ll_value, "field 'mLlValue'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
    target.mLlImage = finder.castView(view, R.id.ll_image, "field 'mLlImage'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.fl_edit_tag, "field 'mFlEditTag'");
    target.mFlEditTag = finder.castView(view, R.id.fl_edit_tag, "field 'mFlEditTag'");
    return unbinder;
  }

  /**
   * Protected hook: a binder for a subclass of the holder can return its own unbinder that clears
   * extra fields, since bind obtains its unbinder only through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
