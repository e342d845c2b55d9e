/*
 * Fills the thirteen view fields of ChatRightCardViewHolder from a row's view tree, and nulls them
 * on unbind, on top of the ChatRightViewHolder binder. bind runs the parent binder first, then
 * looks up each view by its id and casts it to the type the field declares. A lookup fails with
 * the quoted field description when an id is missing or the view has the wrong type. unbind
 * likewise calls the parent first, then clears every field it set, so a released holder keeps no
 * reference to these views.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ChatRightCardViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatRightCardViewHolder>
        extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast assumes the parent's bind returns the object built by createUnbinder, which
        // this class overrides to give its own InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"),
                R.id.tv_content, "field 'mTvContent'");
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                R.id.tv_title, "field 'mTvTitle'");
        target.mIvType = finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"),
                R.id.iv_type, "field 'mIvType'");
        // castView takes its target type from the field, so dbtv_type must be a
        // DrawableBoundsTextView in the layout, not just any TextView.
        target.mDbtvType = finder.castView((View) finder.findRequiredView(source, R.id.dbtv_type, "field 'mDbtvType'"),
                R.id.dbtv_type, "field 'mDbtvType'");
        target.mIvAttachmentFlag = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_attachment_flag, "field 'mIvAttachmentFlag'"),
                R.id.iv_attachment_flag, "field 'mIvAttachmentFlag'");
        target.mLlContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"),
                R.id.ll_content, "field 'mLlContent'");
        target.mTvUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'"),
                R.id.tv_user, "field 'mTvUser'");
        target.mTvTime1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'"),
                R.id.tv_time1, "field 'mTvTime1'");
        target.mTvTime2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'"),
                R.id.tv_time2, "field 'mTvTime2'");
        // The vote container and all three option views are required lookups, so every layout
        // bound with this binder must contain all four ids.
        target.mLlVote = finder.castView((View) finder.findRequiredView(source, R.id.ll_vote, "field 'mLlVote'"),
                R.id.ll_vote, "field 'mLlVote'");
        // ChatRightCardViewHolder copies these three fields into its vote list in its constructor,
        // so that list holds the views only if this binding has already run by then.
        target.mDbtvVote1 = finder.castView((View) finder.findRequiredView(source, R.id.dbtv_vote1, "field 'mDbtvVote1'"),
                R.id.dbtv_vote1, "field 'mDbtvVote1'");
        target.mDbtvVote2 = finder.castView((View) finder.findRequiredView(source, R.id.dbtv_vote2, "field 'mDbtvVote2'"),
                R.id.dbtv_vote2, "field 'mDbtvVote2'");
        target.mDbtvVote3 = finder.castView((View) finder.findRequiredView(source, R.id.dbtv_vote3, "field 'mDbtvVote3'"),
                R.id.dbtv_vote3, "field 'mDbtvVote3'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatRightCardViewHolder>
            extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // Clearing these fields does not touch the holder's vote list, which keeps the
            // references it copied when the holder was built.
            super.unbind(target);
            target.mTvContent = null;
            target.mTvTitle = null;
            target.mIvType = null;
            target.mDbtvType = null;
            target.mIvAttachmentFlag = null;
            target.mLlContent = null;
            target.mTvUser = null;
            target.mTvTime1 = null;
            target.mTvTime2 = null;
            target.mLlVote = null;
            target.mDbtvVote1 = null;
            target.mDbtvVote2 = null;
            target.mDbtvVote3 = null;
        }
    }
}
