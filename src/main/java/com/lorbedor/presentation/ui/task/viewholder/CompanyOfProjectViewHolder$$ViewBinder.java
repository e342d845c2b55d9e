/*
 * Looks up the company icon image and the title text by resource id in the source, casts them onto
 * the target's public fields, and returns an unbinder that holds the target until unbind nulls
 * both fields.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyOfProjectViewHolder$$ViewBinder<T extends CompanyOfProjectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.companyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_company_icon, "field 'companyIcon'"), R.id.img_company_icon, "field 'companyIcon'");
    target.companyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_project_title, "field 'companyName'"), R.id.tv_item_project_title, "field 'companyName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompanyOfProjectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws rather than nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same two fields that bind assigned, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.companyIcon = null;
      target.companyName = null;
    }
  }
}
