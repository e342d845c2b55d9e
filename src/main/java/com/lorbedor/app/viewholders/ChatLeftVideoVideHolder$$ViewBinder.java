/*
 * Fills the picture and duration view fields of ChatLeftVideoVideHolder from a row's view tree,
 * and nulls them again on unbind. Both bind and unbind run the ChatLeftViewHolder binder first, so
 * the inherited fields are set and cleared along with the two fields here.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftVideoVideHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatLeftVideoVideHolder>
        extends com.lorbedor.app.viewholders.ChatLeftViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast assumes the parent's bind returns the object built by createUnbinder, which
        // this class overrides to give its own InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // findRequiredView fails with the quoted field description if the id is missing, and
        // castView fails the same way if the view is not an ImageView.
        target.sdvPic = finder.castView((View) finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'"),
                R.id.sdv_pic, "field 'sdvPic'");
        target.mTvVideoDuration = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'"),
                R.id.tv_video_duration, "field 'mTvVideoDuration'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatLeftVideoVideHolder>
            extends com.lorbedor.app.viewholders.ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.sdvPic = null;
            target.mTvVideoDuration = null;
        }
    }
}
