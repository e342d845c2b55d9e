/*
 * Looks up the seven views that SelectAtMemberViewHolder's annotated fields need, casts each to
 * its field type, and assigns it into the target holder. It then returns an unbinder that later
 * sets those same fields back to null. bind has to run before the holder reads any of its view
 * fields. The returned unbinder may be used once: a second unbind call throws.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectAtMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.viewholder.SelectAtMemberViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first and keeps the target. createUnbinder is protected, so a
        // subclass binder can return its own InnerUnbinder subclass that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each line finds a required view by id and casts it. The quoted string names the field,
        // so a missing id or a view of the wrong type is reported against that field.
        target.mLlTab = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tab, "field 'mLlTab'"), R.id.ll_tab, "field 'mLlTab'");
        target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'"), R.id.iv_select, "field 'mIvSelect'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'"), R.id.tv_des, "field 'mTvDes'");
        target.mLlContactContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_contact_content, "field 'mLlContactContent'"), R.id.ll_contact_content, "field 'mLlContactContent'");
        target.mTvTab = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'"), R.id.tv_tab, "field 'mTvTab'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind, so the views can be released without the caller keeping
     * its own reference.
     */
    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.viewholder.SelectAtMemberViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigned, so the holder no longer keeps the views.
         * This list must stay in step with bind.
         */
        protected void unbind(T target) {
            target.mLlTab = null;
            target.mIvAvatar = null;
            target.mIvSelect = null;
            target.mTvName = null;
            target.mTvDes = null;
            target.mLlContactContent = null;
            target.mTvTab = null;
        }
    }
}
