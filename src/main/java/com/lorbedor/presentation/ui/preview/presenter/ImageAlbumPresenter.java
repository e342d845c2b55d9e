/*
 * Presenter for IImageAlbumView screens with no members of its own; all behaviour comes from
 * BasePresenter.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.view.IImageAlbumView;

public class ImageAlbumPresenter<T extends IImageAlbumView> extends BasePresenter<T> implements IImageAlbumPresenter {
}
