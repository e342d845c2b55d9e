/*
 * Binds RichEditorActivity's view fields by resource id and clears them again. bind looks up each
 * id under source through Finder, requires the view to exist, casts it to the field's type and
 * assigns it. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * InnerUnbinder nulls the same fields. The fields must stay non-private, and any id or field
 * renamed in the layout or activity has to be changed here as well.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorActivity$$ViewBinder<T extends RichEditorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and only holds the target. If a required view is missing,
    // findRequiredView throws, using the quoted description to name the field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIbBold = finder.castView(finder.<View>findRequiredView(source, R.id.ib_bold, "field 'mIbBold'"), R.id.ib_bold, "field 'mIbBold'");
    target.mIbItalic = finder.castView(finder.<View>findRequiredView(source, R.id.ib_italic, "field 'mIbItalic'"), R.id.ib_italic, "field 'mIbItalic'");
    target.mIbUnderline = finder.castView(finder.<View>findRequiredView(source, R.id.ib_underline, "field 'mIbUnderline'"), R.id.ib_underline, "field 'mIbUnderline'");
    target.mIbHeading1 = finder.castView(finder.<View>findRequiredView(source, R.id.ib_heading1, "field 'mIbHeading1'"), R.id.ib_heading1, "field 'mIbHeading1'");
    target.mIbHeading2 = finder.castView(finder.<View>findRequiredView(source, R.id.ib_heading2, "field 'mIbHeading2'"), R.id.ib_heading2, "field 'mIbHeading2'");
    target.mIbHeading3 = finder.castView(finder.<View>findRequiredView(source, R.id.ib_heading3, "field 'mIbHeading3'"), R.id.ib_heading3, "field 'mIbHeading3'");
    target.mIbHeading4 = finder.castView(finder.<View>findRequiredView(source, R.id.ib_heading4, "field 'mIbHeading4'"), R.id.ib_heading4, "field 'mIbHeading4'");
    target.mIbHeading5 = finder.castView(finder.<View>findRequiredView(source, R.id.ib_heading5, "field 'mIbHeading5'"), R.id.ib_heading5, "field 'mIbHeading5'");
    target.mIbHeading6 = finder.castView(finder.<View>findRequiredView(source, R.id.ib_heading6, "field 'mIbHeading6'"), R.id.ib_heading6, "field 'mIbHeading6'");
    target.mIbTxtColor = finder.castView(finder.<View>findRequiredView(source, R.id.ib_txt_color, "field 'mIbTxtColor'"), R.id.ib_txt_color, "field 'mIbTxtColor'");
    target.mIbAlignLeft = finder.castView(finder.<View>findRequiredView(source, R.id.ib_align_left, "field 'mIbAlignLeft'"), R.id.ib_align_left, "field 'mIbAlignLeft'");
    target.mIbAlignCenter = finder.castView(finder.<View>findRequiredView(source, R.id.ib_align_center, "field 'mIbAlignCenter'"), R.id.ib_align_center, "field 'mIbAlignCenter'");
    target.mIbAlignRight = finder.castView(finder.<View>findRequiredView(source, R.id.ib_align_right, "field 'mIbAlignRight'"), R.id.ib_align_right, "field 'mIbAlignRight'");
    target.mIbInsertLink = finder.castView(finder.<View>findRequiredView(source, R.id.ib_insert_link, "field 'mIbInsertLink'"), R.id.ib_insert_link, "field 'mIbInsertLink'");
    target.mReEditor = finder.castView(finder.<View>findRequiredView(source, R.id.re_editor, "field 'mReEditor'"), R.id.re_editor, "field 'mReEditor'");
    // mVSpace is declared as a plain View, so no cast is needed.
    target.mVSpace = finder.<View>findRequiredView(source, R.id.v_space, "field 'mVSpace'");
    target.mHsvController = finder.castView(finder.<View>findRequiredView(source, R.id.hsv_controller, "field 'mHsvController'"), R.id.hsv_controller, "field 'mHsvController'");
    target.mIvCover = finder.castView(finder.<View>findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
    target.mWebView = finder.castView(finder.<View>findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RichEditorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any second call throw instead of nulling
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer holds those view
     * references.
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
      target.mReEditor = null;
      target.mVSpace = null;
      target.mHsvController = null;
      target.mIvCover = null;
      target.mWebView = null;
    }
  }
}
