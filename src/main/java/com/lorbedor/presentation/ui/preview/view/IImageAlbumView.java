/*
 * View contract for the image album screen; it adds nothing beyond IBaseView.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IImageAlbumView extends IBaseView{

}
