/*
 * Empty presenter contract for the H5 file preview; adds nothing to IPresenter.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IH5FilePreviewPresenter extends IPresenter {
}
