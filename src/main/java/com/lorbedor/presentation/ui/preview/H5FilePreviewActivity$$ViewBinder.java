/*
 * Binds the view with id webview to mWebView of an H5FilePreviewActivity and returns an Unbinder
 * that clears it again. bind() finds the view, casts it and stores it, and the returned
 * InnerUnbinder keeps the target until unbind() is called once.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class H5FilePreviewActivity$$ViewBinder<T extends H5FilePreviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails if the layout has no view with this id, and the string names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }




    protected static class InnerUnbinder<T extends H5FilePreviewActivity> implements Unbinder {
        private T target;

                            
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        
        @Override
        public final void unbind() {
            // A second unbind() throws, because the first one set target to null.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

                    
        protected void unbind(T target) {
            target.mWebView = null;

        }
    }
}
