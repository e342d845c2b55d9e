/*
 * Binds and unbinds the VideoPlayView field of VideoPlayerActivity. bind looks up
 * R.id.jz_video_player in the source, casts it and assigns mJzVideoPlayer, then returns an
 * Unbinder that later clears that field.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.custom.VideoPlayView;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView and castView both receive the field name, which they use to describe a
        // failed lookup or cast.
        target.mJzVideoPlayer = (VideoPlayView) finder.castView((View) finder.findRequiredView(source, R.id.jz_video_player, "field 'mJzVideoPlayer'"), R.id.jz_video_player, "field 'mJzVideoPlayer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VideoPlayerActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws here instead of
            // clearing the field twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mJzVideoPlayer = null;
        }
    }
}
