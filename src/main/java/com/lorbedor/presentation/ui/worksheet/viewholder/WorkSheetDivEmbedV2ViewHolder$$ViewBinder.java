/*
 * Fills the embed row's web view and its height container from source by id. It returns an
 * unbinder that nulls both fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;

public class WorkSheetDivEmbedV2ViewHolder$$ViewBinder<T extends WorkSheetDivEmbedV2ViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, T target, Object source){
      InnerUnbinder<T> unbinder=createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    // castView requires the view with id webView to be a RecyclerViewFitWebView, the declared type
    // of mWebView.
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.rl_embed_container, "field 'mRlEmbedContainer'");
    target.mRlEmbedContainer = finder.castView(view, R.id.rl_embed_container, "field 'mRlEmbedContainer'");

  return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
      }

  protected static class InnerUnbinder<T extends WorkSheetDivEmbedV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target){
        this.target=target;
      }

    @Override
    @CallSuper
    public final void unbind(){
        // A second unbind throws, because target is nulled only after unbind(T) has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target=null;
      }

    /**
     * Clears the same two fields that bind set, in the same order.
     */
    protected void unbind(T target){
      target.mWebView = null;
      target.mRlEmbedContainer = null;
    }
  }
}
