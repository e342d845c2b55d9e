/*
 * Binds the seven view fields of a GroupCreateActivity to views looked up by resource ID, and
 * returns an unbinder that clears them again. bind creates the unbinder first, then finds each
 * required view through the Butter Knife Finder and casts it to the field's type. The unbinder
 * nulls the same fields and drops its own target reference, so it can only be used once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class GroupCreateActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.GroupCreateActivity> implements butterknife.internal.ViewBinder<T> {
  /**
   * findRequiredView makes each of these IDs mandatory, so a layout without one of them fails here
   * with the quoted field name in the message. castView then checks that the found view matches
   * the field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbarCreate = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarCreate'"), R.id.toolbar, "field 'mToolbarCreate'");
    target.mLlGroupCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_group_company, "field 'mLlGroupCompany'"), R.id.ll_group_company, "field 'mLlGroupCompany'");
    target.mEtGroupName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_group_name, "field 'mEtGroupName'"), R.id.et_group_name, "field 'mEtGroupName'");
    target.mEtGroupIntroduce = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_group_introduce, "field 'mEtGroupIntroduce'"), R.id.et_group_introduce, "field 'mEtGroupIntroduce'");
    target.mIvGroupAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'"), R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    target.mTvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mIvToolbarBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_toolbar_bg, "field 'mIvToolbarBg'"), R.id.iv_toolbar_bg, "field 'mIvToolbarBg'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.GroupCreateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target doubles as the "still bound" flag: it is nulled after the first call, so a second
     * unbind throws IllegalStateException instead of repeating the work.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields assigned in bind, so a field added there needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mToolbarCreate = null;
      target.mLlGroupCompany = null;
      target.mEtGroupName = null;
      target.mEtGroupIntroduce = null;
      target.mIvGroupAvatar = null;
      target.mTvCompanyName = null;
      target.mIvToolbarBg = null;
    }
  }
}
