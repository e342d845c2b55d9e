/*
 * Fills the icon, length bar and length text fields of ChatLeftVoiceViewHolder from a row's view
 * tree, and nulls them on unbind. In both bind and unbind the ChatLeftViewHolder binder runs
 * first, so the inherited fields are set and released together with these three.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftVoiceViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatLeftVoiceViewHolder>
        extends com.lorbedor.app.viewholders.ChatLeftViewHolder$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast assumes the parent's bind returns the object made by createUnbinder, which this
        // class overrides to supply its own InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        target.ivVoiceIcon = finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'"), R.id.iv_voice_icon,
                "field 'ivVoiceIcon'");
        // This field is declared as a plain View, so the result of findRequiredView is assigned
        // without castView. The lookup still fails with the quoted description if the id is
        // missing.
        target.vVoiceLength = finder.findRequiredView(source, R.id.v_voice_length, "field 'vVoiceLength'");
        target.tvVoiceLength = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'"),
                R.id.tv_voice_length, "field 'tvVoiceLength'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatLeftVoiceViewHolder>
            extends com.lorbedor.app.viewholders.ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The inherited fields are cleared first, then the three fields bound above.
            super.unbind(target);
            target.ivVoiceIcon = null;
            target.vVoiceLength = null;
            target.tvVoiceLength = null;
        }
    }
}
