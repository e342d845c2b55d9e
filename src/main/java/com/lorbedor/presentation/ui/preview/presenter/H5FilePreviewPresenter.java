/*
 * Presenter for IH5FilePreviewView screens; its behaviour comes only from BasePresenter.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.view.IH5FilePreviewView;

public class H5FilePreviewPresenter<T extends IH5FilePreviewView> extends BasePresenter<T> implements IH5FilePreviewPresenter {
}
