/*
 * Callbacks through which a TagView reports typing, adding, checking and delete requests; onAddTag
 * returning true ends input.
 */
package com.lorbedor.presentation.util.view.tag.callback;

import com.lorbedor.presentation.util.view.tag.TagView;

public interface TagActionListener {
    boolean onAddTag(TagView tagView, String name);

    void onInputState(TagView tagView);

    void onInputting(String containKeyWord);

    void onChecked(TagView tagView);

    void onDeleteTag(TagView tagView);
}
