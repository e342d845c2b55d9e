/*
 * Presenter contract for the post range picker, adding only getSelectableRange to IPresenter.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectPostRangePresenter extends IPresenter{
    void getSelectableRange();
}
