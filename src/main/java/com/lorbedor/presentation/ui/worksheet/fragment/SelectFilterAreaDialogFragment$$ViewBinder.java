/*
 * Binds the five view fields of SelectFilterAreaDialogFragment by id from the given source, and
 * returns an Unbinder that later sets them back to null. findRequiredView fails when an id is
 * missing from the layout, and castView checks the found view against the field type. The unbinder
 * holds the target only until the first unbind() call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class SelectFilterAreaDialogFragment$$ViewBinder<T extends SelectFilterAreaDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // mView is a plain View, so it needs no castView type check, unlike the other four fields.
    target.mView = (View) finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mBtnRemove = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'"), R.id.btn_remove, "field 'mBtnRemove'");
    target.mMyViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.my_view_pager, "field 'mMyViewPager'"), R.id.my_view_pager, "field 'mMyViewPager'");
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Protected, so the unbinder type can be swapped by overriding this method while bind() stays
   * the same.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectFilterAreaDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind() the target is null, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the fields drops the fragment's references to the old view tree. The fields
      // should be used only while a view is bound.
      target.mView = null;
      target.mTabLayout = null;
      target.mBtnRemove = null;
      target.mMyViewPager = null;
      target.mIvBack = null;
    }
  }
}
