/*
 * Fills the three view fields of a picture row holder, mIvPicture, mRootLayout and mCardView, from
 * required views found in source, and returns an unbinder that nulls them again. Every field uses
 * findRequiredView, so the lookup fails if any of the three ids is missing. The unbinder works
 * only once and throws on a second call.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkLibraryPicturesViewHolder$$ViewBinder<T extends ApkLibraryPicturesViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.mIvPicture = finder.castView(finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'"), R.id.iv_picture, "field 'mIvPicture'");
        target.mRootLayout = finder.castView(finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'"), R.id.root_layout, "field 'mRootLayout'");
        target.mCardView = finder.castView(finder.findRequiredView(source, R.id.card_view, "field 'mCardView'"), R.id.card_view, "field 'mCardView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ApkLibraryPicturesViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The holder reference serves as the single-use flag: unbind clears the fields, then
            // sets the reference to null, so a repeat call is rejected.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mIvPicture = null;
            target.mRootLayout = null;
            target.mCardView = null;
        }
    }
}
