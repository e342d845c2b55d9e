/*
 * Connects WorkSheetLogAdapterItem's avatar, message and time views to its fields, and returns an
 * unbinder that clears them again. bind() creates the unbinder first. It then finds each required
 * view by id in the source and casts it to the field's type, failing with the field's name if the
 * view is missing or of another type. unbind() nulls all three fields and refuses a second call.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class WorkSheetLogAdapterItem$$ViewBinder<T extends WorkSheetLogAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder keeps the target, so it is the only way to clear these fields later.
        WorkSheetLogAdapterItem$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.mIvAvatar = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvMessage = (MyTextViewEx)finder.castView((View)finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'"), R.id.tv_message, "field 'mTvMessage'");
        target.mTvTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        return unbinder;
    }

    protected WorkSheetLogAdapterItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetLogAdapterItem$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetLogAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target marks an earlier unbind. Throwing makes a double unbind visible
            // instead of silently passing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * This is a protected step so subclasses can clear extra fields. It must null each field
         * that bind() set.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvMessage = null;
            target.mTvTime = null;
        }
    }
}
