/*
 * Presenter contract for choosing a post address; it adds nothing to IPresenter.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectPostAddressPresenter extends IPresenter{
}
