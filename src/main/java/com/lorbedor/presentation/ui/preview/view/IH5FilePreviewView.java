/*
 * View contract for the H5 file preview screen; it adds nothing beyond IBaseView.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IH5FilePreviewView extends IBaseView{
}
