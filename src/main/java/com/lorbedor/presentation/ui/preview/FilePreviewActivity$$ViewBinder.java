/*
 * Binds FilePreviewActivity's view fields to the views of its layout by id, and clears them again
 * on unbind. bind looks up each id with findRequiredView, which fails when the id is missing from
 * the layout, casts the view to the field's type and stores it on the target, then returns an
 * InnerUnbinder holding that target. Calling unbind on it sets the same fields back to null, and
 * it can run only once.
 */
package com.lorbedor.presentation.ui.preview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type parameter lets a subclass of the activity be bound with the same field list.
 */
public class FilePreviewActivity$$ViewBinder<T extends FilePreviewActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_file_type, "field 'mIvFileType'");
        target.mIvFileType = finder.castView(view, R.id.iv_file_type, "field 'mIvFileType'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
        target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
        target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
        target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
        view = finder.findRequiredView(source, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
        target.mLlProgressLayout = finder.castView(view, R.id.ll_progress_layout, "field 'mLlProgressLayout'");
        view = finder.findRequiredView(source, R.id.tv_file_size, "field 'mTvFileSize'");
        target.mTvFileSize = finder.castView(view, R.id.tv_file_size, "field 'mTvFileSize'");
        view = finder.findRequiredView(source, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
        target.mTvFileUnauthorized = finder.castView(view, R.id.tv_file_unauthorized, "field 'mTvFileUnauthorized'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
        target.mMyToolbar = finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
        view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mBottomBar'");
        target.mBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mBottomBar'");
        view = finder.findRequiredView(source, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
        target.mLlLayoutCommonFile = finder.castView(view, R.id.ll_layout_common_file, "field 'mLlLayoutCommonFile'");
        view = finder.findRequiredView(source, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
        target.mLlLayoutLinkFile = finder.castView(view, R.id.ll_layout_link_file, "field 'mLlLayoutLinkFile'");
        view = finder.findRequiredView(source, R.id.btn_link_open, "field 'mBtnLinkOpen'");
        target.mBtnLinkOpen = finder.castView(view, R.id.btn_link_open, "field 'mBtnLinkOpen'");
        view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
        target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
        view = finder.findRequiredView(source, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
        target.mTvLinkUnauthorized = finder.castView(view, R.id.tv_link_unauthorized, "field 'mTvLinkUnauthorized'");
        view = finder.findRequiredView(source, R.id.tv_message_notify, "field 'mTvMessageNotify'");
        target.mTvMessageNotify = finder.castView(view, R.id.tv_message_notify, "field 'mTvMessageNotify'");
        view = finder.findRequiredView(source, R.id.markdown_view, "field 'mMarkdownView'");
        target.mMarkdownView = finder.castView(view, R.id.markdown_view, "field 'mMarkdownView'");
        view = finder.findRequiredView(source, R.id.btn_preview_online, "field 'mBtnPreviewOnline'");
        target.mBtnPreviewOnline = finder.castView(view, R.id.btn_preview_online, "field 'mBtnPreviewOnline'");
        view = finder.findRequiredView(source, R.id.btn_preview_other_app, "field 'mBtnPreviewOtherApp'");
        target.mBtnPreviewOtherApp = finder.castView(view, R.id.btn_preview_other_app, "field 'mBtnPreviewOtherApp'");
        view = finder.findRequiredView(source, R.id.btn_preview_local_folder, "field 'mBtnPreviewLocalFolder'");
        target.mBtnPreviewLocalFolder = finder.castView(view, R.id.btn_preview_local_folder, "field 'mBtnPreviewLocalFolder'");
        view = finder.findRequiredView(source, R.id.ll_file_preview_other, "field 'mLlFilePreviewOther'");
        target.mLlFilePreviewOther = finder.castView(view, R.id.ll_file_preview_other, "field 'mLlFilePreviewOther'");
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
        return unbinder;
    }

    /**
     * Protected so a binder for a subclass can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target only until unbind, so it does not hold on to the activity after that.
     */
    protected static class InnerUnbinder<T extends FilePreviewActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Cleared last, which is what makes the next unbind call throw.
            this.target = null;
        }

        /**
         * Must list exactly the fields bind sets; a field bound but left out here keeps its view
         * referenced after unbind.
         */
        protected void unbind(T target) {
            target.mIvFileType = null;
            target.mBtnConfirm = null;
            target.mPbProgress = null;
            target.mTvProgress = null;
            target.mLlProgressLayout = null;
            target.mTvFileSize = null;
            target.mTvFileUnauthorized = null;
            target.mToolbarTitle = null;
            target.mMyToolbar = null;
            target.mBottomBar = null;
            target.mLlLayoutCommonFile = null;
            target.mLlLayoutLinkFile = null;
            target.mBtnLinkOpen = null;
            target.mTvLink = null;
            target.mTvLinkUnauthorized = null;
            target.mTvMessageNotify = null;
            target.mMarkdownView = null;
            target.mBtnPreviewOnline = null;
            target.mBtnPreviewOtherApp = null;
            target.mBtnPreviewLocalFolder = null;
            target.mLlFilePreviewOther = null;
            target.mWebView = null;
        }
    }
}
