/*
 * Fetches the required avatar, action icon, name and apk-name views from a source view and puts
 * them on a member row holder. The unbinder it returns nulls all four fields on its single
 * permitted unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetNormalViewHolder$$ViewBinder<T extends WorkSheetNormalViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from a protected factory, so a subclass can return one that also
        // clears its own bindings.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mIvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'"), R.id.iv_action, "field 'mIvAction'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvApkName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'"), R.id.tv_apk_name, "field 'mTvApkName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetNormalViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once bindings are cleared the target is null, so calling unbind again throws instead
            // of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the four fields assigned in bind; the two lists must stay in step when
         * views are added.
         */
        protected void unbind(final T target) {
            target.mIvAvatar = null;
            target.mIvAction = null;
            target.mTvName = null;
            target.mTvApkName = null;
        }
    }
}
