/*
 * Carries a PostFilter, set once through the constructor, to receivers.
 */
package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class UpdatePostEvent {
    public PostFilter mFilter;

    public UpdatePostEvent(PostFilter filter) {
        mFilter = filter;
    }
}
