/*
 * Binds the search fragment's label row, texts and invite container to views looked up by id, and
 * returns an Unbinder that clears all six fields. The unbinder is one-shot: it clears the fields,
 * drops its fragment reference, and throws if it is used again.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactSearchFragment$$ViewBinder<T extends ContactSearchFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // The label row is kept as a plain View, so the lookup result is assigned without a cast.
        target.mSearchLabel = finder.findRequiredView(source, R.id.rl_search_label, "field 'mSearchLabel'");
        // castView converts the required view to the field's declared type, such as TextView or
        // LinearLayout, using the field description in any failure message.
        target.mTvContactSearchLabel = finder.castView(finder.<View>findRequiredView(source, R.id.tv_contact_search_label, "field 'mTvContactSearchLabel'"), R.id.tv_contact_search_label, "field 'mTvContactSearchLabel'");
        target.mTvInviteLink = finder.castView(finder.<View>findRequiredView(source, R.id.tv_invite_link, "field 'mTvInviteLink'"), R.id.tv_invite_link, "field 'mTvInviteLink'");
        target.mTvAccount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_account, "field 'mTvAccount'"), R.id.tv_account, "field 'mTvAccount'");
        target.mLlInviteAccountContainer = finder.castView(finder.<View>findRequiredView(source, R.id.ll_invite_account_container, "field 'mLlInviteAccountContainer'"), R.id.ll_invite_account_container, "field 'mLlInviteAccountContainer'");
        target.mTvInviteDes = finder.castView(finder.<View>findRequiredView(source, R.id.tv_invite_des, "field 'mTvInviteDes'"), R.id.tv_invite_des, "field 'mTvInviteDes'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContactSearchFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind twice throws, because the first call nulls target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Every field set in bind is reset here, so the fragment keeps no view references after
         * onDestroyView.
         */
        protected void unbind(T target) {

            target.mSearchLabel = null;
            target.mTvContactSearchLabel = null;
            target.mTvInviteLink = null;
            target.mTvAccount = null;
            target.mLlInviteAccountContainer = null;
            target.mTvInviteDes = null;

        }
    }
}
