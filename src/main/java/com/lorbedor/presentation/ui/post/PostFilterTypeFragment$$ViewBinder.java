/*
 * Looks up each required view of the post-type filter fragment, namely a header, six type
 * checkboxes and a back icon, and assigns it to that fragment's package-visible fields. It returns
 * an unbinder that later nulls those same eight fields. The assignment list in bind and the
 * clearing list in InnerUnbinder must name the same fields. An unbinder works once: after
 * clearing, its target is null, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterTypeFragment$$ViewBinder<T extends PostFilterTypeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the source, and castView fails when the
    // view is not of the field's type (CheckBox for the six type boxes); the quoted string names
    // the field in that error.
    target.mFlHeader = finder.castView(finder.<View>findRequiredView(source, R.id.fl_header, "field 'mFlHeader'"), R.id.fl_header, "field 'mFlHeader'");
    target.mChbTypeVote = finder.castView(finder.<View>findRequiredView(source, R.id.chb_type_vote, "field 'mChbTypeVote'"), R.id.chb_type_vote, "field 'mChbTypeVote'");
    target.mChbTypeDocument = finder.castView(finder.<View>findRequiredView(source, R.id.chb_type_document, "field 'mChbTypeDocument'"), R.id.chb_type_document, "field 'mChbTypeDocument'");
    target.mChbTypePicture = finder.castView(finder.<View>findRequiredView(source, R.id.chb_type_picture, "field 'mChbTypePicture'"), R.id.chb_type_picture, "field 'mChbTypePicture'");
    target.mChbTypeLink = finder.castView(finder.<View>findRequiredView(source, R.id.chb_type_link, "field 'mChbTypeLink'"), R.id.chb_type_link, "field 'mChbTypeLink'");
    target.mChbTypeQuestion = finder.castView(finder.<View>findRequiredView(source, R.id.chb_type_question, "field 'mChbTypeQuestion'"), R.id.chb_type_question, "field 'mChbTypeQuestion'");
    target.mChbTypeVideo = finder.castView(finder.<View>findRequiredView(source, R.id.chb_type_video, "field 'mChbTypeVideo'"), R.id.chb_type_video, "field 'mChbTypeVideo'");
    target.mIvBack = finder.castView(finder.<View>findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder subclass that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostFilterTypeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an unbinder that has already run, so repeated calls throw rather
      // than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with the fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mFlHeader = null;
      target.mChbTypeVote = null;
      target.mChbTypeDocument = null;
      target.mChbTypePicture = null;
      target.mChbTypeLink = null;
      target.mChbTypeQuestion = null;
      target.mChbTypeVideo = null;
      target.mIvBack = null;
    }
  }
}
