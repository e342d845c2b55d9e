/*
 * Wires the views of one SendPostDocumentAdapter.DocumentViewHolder: bind finds the icon, name,
 * progress text, delete button and container by id in the source and assigns them to the holder,
 * and the returned unbinder later nulls the same five fields. A missing id or a view of the wrong
 * type fails at bind time, and calling unbind twice throws.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendPostDocumentAdapter$DocumentViewHolder$$ViewBinder<T extends SendPostDocumentAdapter.DocumentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvDocIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_doc_icon, "field 'mIvDocIcon'"), R.id.iv_doc_icon, "field 'mIvDocIcon'");
    target.mTvDocName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_doc_name, "field 'mTvDocName'"), R.id.tv_doc_name, "field 'mTvDocName'");
    target.mTvUploadProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_upload_progress, "field 'mTvUploadProgress'"), R.id.tv_upload_progress, "field 'mTvUploadProgress'");
    target.mIvDel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'"), R.id.iv_del, "field 'mIvDel'");
    // The container view is stored in mLayout, which the holder uses as its tap target for opening
    // the document.
    target.mLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLayout'"), R.id.ll_container, "field 'mLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendPostDocumentAdapter.DocumentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind, because the reference is dropped right after the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields drops the holder's references to the views while the holder object
     * itself may still be referenced.
     */
    protected void unbind(T target) {
      target.mIvDocIcon = null;
      target.mTvDocName = null;
      target.mTvUploadProgress = null;
      target.mIvDel = null;
      target.mLayout = null;
    }
  }
}
