/*
 * Wires the six view fields of CooperationCardAdapter.ViewHolder to their views in the item layout
 * and returns an Unbinder that clears them again. bind looks up each id through the Finder, casts
 * the view to the field's type and assigns it. createUnbinder lets a subclass supply its own
 * InnerUnbinder. The returned Unbinder can be used once, because a second unbind call throws.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationCardAdapter$ViewHolder$$ViewBinder<T extends CooperationCardAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned after every field has
        // been assigned.
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        // findRequiredView fails with the given field description when source has no view with
        // this id, so a layout lacking any of the six ids stops binding at that field.
        view = finder.findRequiredView(source, R.id.card_image, "field 'mCardImage'");
        // castView converts to the field's declared type, ImageView here. A view of an
        // incompatible class makes the cast fail.
        target.mCardImage = finder.castView(view, R.id.card_image, "field 'mCardImage'");
        view = finder.findRequiredView(source, R.id.card_title, "field 'mCardTitle'");
        target.mCardTitle = finder.castView(view, R.id.card_title, "field 'mCardTitle'");
        view = finder.findRequiredView(source, R.id.tv_beta, "field 'mTvBeta'");
        target.mTvBeta = finder.castView(view, R.id.tv_beta, "field 'mTvBeta'");
        view = finder.findRequiredView(source, R.id.card_desc, "field 'mCardDescription'");
        target.mCardDescription = finder.castView(view, R.id.card_desc, "field 'mCardDescription'");
        view = finder.findRequiredView(source, R.id.card_sub_desc, "field 'mCardSubDesc'");
        target.mCardSubDesc = finder.castView(view, R.id.card_sub_desc, "field 'mCardSubDesc'");
        view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
        target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CooperationCardAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a repeated call throws instead of
            // clearing a holder that was already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets each of the six fields back to null so the holder no longer references its views. A
         * subclass may override this method to clear more fields.
         */
        protected void unbind(T target) {
            target.mCardImage = null;
            target.mCardTitle = null;
            target.mTvBeta = null;
            target.mCardDescription = null;
            target.mCardSubDesc = null;
            target.mCard = null;
        }
    }
}
