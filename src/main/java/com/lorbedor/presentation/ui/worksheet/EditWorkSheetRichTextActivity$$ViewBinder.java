/*
 * Connects each view field of the rich-text activity to its layout view and later clears those
 * fields again. bind looks up every required view by resource id, casts it to the field's type and
 * assigns it directly on the target, then returns an unbinder that holds the target. Calling
 * unbind on that object sets every bound field back to null and drops its reference to the
 * activity. The string passed with each lookup names the field, so a missing or mistyped view
 * reports which field failed.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

import jp.wasabeef.richeditor.RichEditor;

public class EditWorkSheetRichTextActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups and gets the same target the fields are written
    // to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, so
    // every field assigned here is non-null afterwards.
    view = finder.findRequiredView(source, R.id.ib_bold, "field 'mIbBold'");
    // castView checks the found view against the declared type and reports the field name when it
    // does not match.
    target.mIbBold = finder.<ImageButton>castView(view, R.id.ib_bold, "field 'mIbBold'");
    view = finder.findRequiredView(source, R.id.ib_italic, "field 'mIbItalic'");
    target.mIbItalic = finder.<ImageButton>castView(view, R.id.ib_italic, "field 'mIbItalic'");
    view = finder.findRequiredView(source, R.id.ib_underline, "field 'mIbUnderline'");
    target.mIbUnderline = finder.<ImageButton>castView(view, R.id.ib_underline, "field 'mIbUnderline'");
    view = finder.findRequiredView(source, R.id.ib_heading1, "field 'mIbHeading1'");
    target.mIbHeading1 = finder.<ImageButton>castView(view, R.id.ib_heading1, "field 'mIbHeading1'");
    view = finder.findRequiredView(source, R.id.ib_heading2, "field 'mIbHeading2'");
    target.mIbHeading2 = finder.<ImageButton>castView(view, R.id.ib_heading2, "field 'mIbHeading2'");
    view = finder.findRequiredView(source, R.id.ib_heading3, "field 'mIbHeading3'");
    target.mIbHeading3 = finder.<ImageButton>castView(view, R.id.ib_heading3, "field 'mIbHeading3'");
    view = finder.findRequiredView(source, R.id.ib_heading4, "field 'mIbHeading4'");
    target.mIbHeading4 = finder.<ImageButton>castView(view, R.id.ib_heading4, "field 'mIbHeading4'");
    view = finder.findRequiredView(source, R.id.ib_heading5, "field 'mIbHeading5'");
    target.mIbHeading5 = finder.<ImageButton>castView(view, R.id.ib_heading5, "field 'mIbHeading5'");
    view = finder.findRequiredView(source, R.id.ib_heading6, "field 'mIbHeading6'");
    target.mIbHeading6 = finder.<ImageButton>castView(view, R.id.ib_heading6, "field 'mIbHeading6'");
    view = finder.findRequiredView(source, R.id.ib_txt_color, "field 'mIbTxtColor'");
    target.mIbTxtColor = finder.<ImageButton>castView(view, R.id.ib_txt_color, "field 'mIbTxtColor'");
    view = finder.findRequiredView(source, R.id.ib_align_left, "field 'mIbAlignLeft'");
    target.mIbAlignLeft = finder.<ImageButton>castView(view, R.id.ib_align_left, "field 'mIbAlignLeft'");
    view = finder.findRequiredView(source, R.id.ib_align_center, "field 'mIbAlignCenter'");
    target.mIbAlignCenter = finder.<ImageButton>castView(view, R.id.ib_align_center, "field 'mIbAlignCenter'");
    view = finder.findRequiredView(source, R.id.ib_align_right, "field 'mIbAlignRight'");
    target.mIbAlignRight = finder.<ImageButton>castView(view, R.id.ib_align_right, "field 'mIbAlignRight'");
    view = finder.findRequiredView(source, R.id.ib_insert_link, "field 'mIbInsertLink'");
    target.mIbInsertLink = finder.<ImageButton>castView(view, R.id.ib_insert_link, "field 'mIbInsertLink'");
    view = finder.findRequiredView(source, R.id.hsv_controller, "field 'mHsvController'");
    target.mHsvController = finder.<HorizontalScrollView>castView(view, R.id.hsv_controller, "field 'mHsvController'");
    // The editor is bound last, after all the buttons and the scroll container.
    view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
    target.mReEditor = finder.<RichEditor>castView(view, R.id.re_editor, "field 'mReEditor'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity> implements Unbinder {
    /**
     * Cleared after the first unbind, which is also what marks the bindings as already released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target ends this object's reference to the activity.
      target = null;
    }

    /**
     * Clears the same sixteen fields that bind assigned, so after this the activity holds no view
     * references through them.
     */
    protected void unbind(T target) {
      target.mIbBold = null;
      target.mIbItalic = null;
      target.mIbUnderline = null;
      target.mIbHeading1 = null;
      target.mIbHeading2 = null;
      target.mIbHeading3 = null;
      target.mIbHeading4 = null;
      target.mIbHeading5 = null;
      target.mIbHeading6 = null;
      target.mIbTxtColor = null;
      target.mIbAlignLeft = null;
      target.mIbAlignCenter = null;
      target.mIbAlignRight = null;
      target.mIbInsertLink = null;
      target.mHsvController = null;
      target.mReEditor = null;
    }
  }
}
