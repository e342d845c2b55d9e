/*
 * Contract for the post-type filter page; selectPostType takes the type as an int code.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPostFilterTypeView extends IBaseView {
    void initCheckBoxes();
    void selectPostType(int postType);
}
