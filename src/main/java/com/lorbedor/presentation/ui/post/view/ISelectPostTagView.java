/*
 * Contract for tag selection. The presenter supplies PostTag entries, and selectTag acts on a
 * tag's text.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISelectPostTagView extends IBaseView {
    void updateTagList(List<PostTag> tagList);

    void selectTag(String tagText);
}
