/*
 * Binds and unbinds the views of a MessageBaseViewHolder. bind looks up each required view in
 * source by id, casts it to the field's type and stores it on the target. The returned unbinder
 * later nulls those same fields. It holds the target until unbind runs, and a second unbind call
 * throws.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

@SuppressWarnings("ALL")
public class MessageBaseViewHolder$$ViewBinder<T extends MessageBaseViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookups; createUnbinder is protected so a subclass binder can return
        // an InnerUnbinder subclass that also clears its own fields.
        InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the layout, and the quoted field
        // description is what its error names; castView then checks the view against the field's
        // declared type.
        target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvStar = finder.castView(finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar'"), R.id.iv_star, "field 'mIvStar'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mNglImages = finder.castView(finder.findRequiredView(source, R.id.ngl_images, "field 'mNglImages'"), R.id.ngl_images, "field 'mNglImages'");
        target.mLlOtherContainer = finder.castView(finder.findRequiredView(source, R.id.ll_other_container, "field 'mLlOtherContainer'"), R.id.ll_other_container, "field 'mLlOtherContainer'");
        target.mTvOriginContent = finder.castView(finder.findRequiredView(source, R.id.tv_origin_content, "field 'mTvOriginContent'"), R.id.tv_origin_content, "field 'mTvOriginContent'");
        target.mLlBottomContainer = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'"), R.id.ll_bottom_container, "field 'mLlBottomContainer'");
        target.mTvOrigin = finder.castView(finder.findRequiredView(source, R.id.tv_origin, "field 'mTvOrigin'"), R.id.tv_origin, "field 'mTvOrigin'");
        target.mIvComment = finder.castView(finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'"), R.id.iv_comment, "field 'mIvComment'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MessageBaseViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second call: after the first call target is null and the fields are
            // already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clears through the overridable hook before dropping the reference, so the hook still
            // receives the target.
            unbind(target);
            target = null;
        }

        /**
         * Nulls each of the eleven fields that bind assigned, so the holder no longer references
         * those views.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mIvStar = null;
            target.mTvTitle = null;
            target.mTvTime = null;
            target.mTvContent = null;
            target.mNglImages = null;
            target.mLlOtherContainer = null;
            target.mTvOriginContent = null;
            target.mLlBottomContainer = null;
            target.mTvOrigin = null;
            target.mIvComment = null;
        }
    }
}
