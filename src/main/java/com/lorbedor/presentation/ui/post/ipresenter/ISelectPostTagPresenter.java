/*
 * Presenter contract for post tag selection, adding only getCommonTag with a tag string.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectPostTagPresenter extends IPresenter {
    void getCommonTag(String tag);
}
