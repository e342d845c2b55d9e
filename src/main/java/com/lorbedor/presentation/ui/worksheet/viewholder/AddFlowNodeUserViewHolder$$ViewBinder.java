/*
 * Assigns the avatar, name and delete-icon views of AddFlowNodeUserViewHolder by id, and hands
 * back an Unbinder that nulls all three of them. Binding has to happen before the holder reads its
 * views.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AddFlowNodeUserViewHolder$$ViewBinder<T extends AddFlowNodeUserViewHolder> implements ViewBinder<T> {
    /**
     * findRequiredView fails when the id is missing from source; castView then converts the view
     * to the field's declared type, with the quoted string naming the field in any error.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.mIvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mIvDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to clear further fields through its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AddFlowNodeUserViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls target after clearing, which makes a repeated unbind throw IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvValue = null;
            target.mIvDelete = null;
        }
    }
}
