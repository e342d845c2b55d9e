/*
 * Empty presenter contract for the image album screen; adds nothing to IPresenter.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IImageAlbumPresenter extends IPresenter {
}
