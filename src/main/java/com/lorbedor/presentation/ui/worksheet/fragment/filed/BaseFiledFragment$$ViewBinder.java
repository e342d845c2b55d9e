/*
 * Binds and clears the view fields of BaseFiledFragment through Butter Knife's Finder. bind looks
 * each id up in the source, casts it to the field's type, assigns it and returns an unbinder that
 * holds the target. Calling unbind on that unbinder later nulls the same fields. Three views are
 * looked up as required, so binding fails in the finder if one is absent. The other five are
 * optional and may stay null, which is why the fragment null-checks them.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class BaseFiledFragment$$ViewBinder<T extends BaseFiledFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Required lookup: the description string names the field in the error raised when the view is
    // missing or has the wrong type.
    target.mTvTitlePreview = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_preview, "field 'mTvTitlePreview'"), R.id.tv_title_preview, "field 'mTvTitlePreview'");
    // Optional lookup passes a null description, so a layout without this id leaves the field null
    // instead of failing.
    target.mTvValuePreview = (DrawableBoundsTextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_value_preview, null), R.id.tv_value_preview, "field 'mTvValuePreview'");
    target.mTvFiledTextTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_text_title, "field 'mTvFiledTextTitle'"), R.id.tv_filed_text_title, "field 'mTvFiledTextTitle'");
    target.mTvFiledTextValue = (EditText) finder.castView((View) finder.findOptionalView(source, R.id.tv_filed_text_value, null), R.id.tv_filed_text_value, "field 'mTvFiledTextValue'");
    target.mLlValue = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.ll_value, null), R.id.ll_value, "field 'mLlValue'");
    target.mLLTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'mLLTitle'"), R.id.ll_title, "field 'mLLTitle'");
    target.mSbIsTitleFiled = (SwitchButton) finder.castView((View) finder.findOptionalView(source, R.id.sb_is_title_filed, null), R.id.sb_is_title_filed, "field 'mSbIsTitleFiled'");
    target.mRlTitleFiled = (RelativeLayout) finder.castView((View) finder.findOptionalView(source, R.id.rl_title_filed, null), R.id.rl_title_filed, "field 'mRlTitleFiled'");
    return unbinder;
  }

  /**
   * A separate hook so that a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind. Clearing it afterwards makes a second unbind call throw
   * rather than run again.
   */
  protected static class InnerUnbinder<T extends BaseFiledFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the eight fields that bind set. mSbInputMust and the description views are
     * assigned by the fragment itself and are not touched here.
     */
    protected void unbind(T target) {
      target.mTvTitlePreview = null;
      target.mTvValuePreview = null;
      target.mTvFiledTextTitle = null;
      target.mTvFiledTextValue = null;
      target.mLlValue = null;
      target.mLLTitle = null;
      target.mSbIsTitleFiled = null;
      target.mRlTitleFiled = null;
    }
  }
}
