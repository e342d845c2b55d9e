/*
 * Presenter contract for the all-posts screen, adding only getHasProject to IPresenter.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAllPostPresenter extends IPresenter {
    void getHasProject();
}
